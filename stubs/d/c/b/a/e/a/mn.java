// Stand-in for the ads SDK's wrapper that hands a full-screen callback to the remote ad.
package d.c.b.a.e.a;

import d.c.b.a.a.k;

public class mn {
    public final k a;

    public mn(k callback) {
        a = callback;
    }
}

// Stand-in for the ads SDK's interstitial load callback.
package d.c.b.a.a.y;

import d.c.b.a.a.l;

public abstract class b_2 {
    /** An ad was loaded. */
    public void a(Object ad) {
    }

    /** The load failed. */
    public void a(l error) {
    }
}

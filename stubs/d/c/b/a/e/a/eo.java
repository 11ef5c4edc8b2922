// Stand-in for the ads SDK's remote interstitial: keeps the full-screen callback registered.
package d.c.b.a.e.a;

import android.os.RemoteException;

public class eo {
    /** The registered callback, or null. */
    public mn callback;

    public void a(mn callback) throws RemoteException {
        this.callback = callback;
    }
}

// Stand-in for the ads SDK's loaded interstitial: showing it reports "shown", then "dismissed",
// later on the main thread, to the callback registered with its remote ad c.
package d.c.b.a.e.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.a.y.a_2;

/**
 * Draws no ad and ignores the activity; showing only fires the callbacks.
 */
public class ez extends a_2 {
    public eo c;

    public ez(eo remote) {
        c = remote;
    }

    @Override
    public void a(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c != null && c.callback != null) {
                c.callback.a.b();
                c.callback.a.a();
            }
        });
    }
}

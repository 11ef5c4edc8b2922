// Stand-in for the ads SDK's interstitial ad (no network): a load reports later, on the main
// thread, a loaded ad, or a load error when the ad unit id is empty.
package d.c.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.a.e_2;
import d.c.b.a.a.l;
import d.c.b.a.e.a.eo;
import d.c.b.a.e.a.ez;

/**
 * Ignores the context and request, and any non-empty unit id loads, where the SDK would ask its
 * servers.
 */
public abstract class a_2 {

    /** Loads an interstitial for this ad unit. */
    public static void a(Context context, String adUnitId, e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.a(new l(1, "Invalid ad unit id"));
            } else {
                callback.a(new ez(new eo()));
            }
        });
    }

    /** Shows the ad over this activity. */
    public abstract void a(Activity activity);
}

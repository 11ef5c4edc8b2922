// Stand-in for the ads SDK's logger.
package d.c.b.a.b.l;

import android.util.Log;

public class d_2 {
    /** Logs an error. */
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

// Stand-in for the ads SDK's entry point (no network): initializing reports a ready status to the
// listener, later on the main thread.
package d.c.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.a.w.b_2;
import d.c.b.a.a.w.c_2;

/**
 * Ignores the context and app id and always reports ready, with no adapters set up.
 */
public class dq {
    private static final dq INSTANCE = new dq();

    /** The one instance. */
    public static dq c() {
        return INSTANCE;
    }

    /** Initializes the SDK. */
    public void a(Context context, String appId, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(new b_2(true));
            }
        });
    }
}

// Stand-in for the support library's AlertController: only its parameter holder b_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** An alert dialog's parameters. */
    public static class b_2 {
        public final Context a;
        /** Icon resource id. */
        public int c;
        /** Title and message. */
        public CharSequence f, h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        /** Layout id of the custom view, used when t is null. */
        public int s;
        /** The custom view. */
        public View t;
        /** Whether spacing around the custom view is given. */
        public boolean u;

        public b_2(Context context) {
            a = context;
        }
    }
}

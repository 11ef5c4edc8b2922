// Stand-in for the support library's AlertDialog: a framework AlertDialog, and its builder a_2,
// which gathers the parameters in AlertController.b_2 and makes the dialog from them.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;

/**
 * Unlike the support library's AlertDialog, which extends AppCompatDialog, this is a framework
 * AlertDialog, and the builder applies only some parameters.
 */
public class h extends AlertDialog {

    protected h(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Creates the dialog from the parameters. */
        public h a() {
            h dialog = new h(a.a);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            dialog.setCancelable(a.m);
            if (a.t != null) {
                dialog.setView(a.t);
            } else if (a.s != 0) {
                dialog.setView(LayoutInflater.from(a.a).inflate(a.s, null));
            }
            return dialog;
        }
    }
}

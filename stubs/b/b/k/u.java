// Stand-in for the support library's dialog fragment: hands on to the framework's DialogFragment.
package b.b.k;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Extends the framework DialogFragment, unlike the support library's, which builds on its own
 * Fragment.
 */
public class u extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return f(savedInstanceState);
    }

    /** Makes the dialog. */
    public Dialog f(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public Activity P() {
        return getActivity();
    }

    public Context j() {
        return getContext();
    }

    public Context Q() {
        return getContext();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public String a(int resId) {
        return getString(resId);
    }
}

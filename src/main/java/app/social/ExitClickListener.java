/*
 * Dialog button listener that calls finishAffinity on the host, which finishes it and the
 * activities below it in its task with the same affinity.
 */
package app.social;

import android.content.DialogInterface;

import com.bravalia.sub4sub.webview;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final webview host;
    public ExitClickListener(webview activity){
        host = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        host.finishAffinity();
    }
}

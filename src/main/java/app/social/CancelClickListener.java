/*
 * Dialog button listener that only cancels the clicked dialog; the host activity keeps running.
 */
package app.social;

import android.content.DialogInterface;

import com.bravalia.sub4sub.webview;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final webview host;
    public CancelClickListener(webview activity){
        host = activity;
    }
    @Override
    public void onClick(DialogInterface dialog,int id) {
        dialog.cancel();
    }
}

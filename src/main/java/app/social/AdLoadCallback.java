/*
 * Handles the result of an interstitial ad load for a webview activity. On success it dismisses
 * the host's loading dialog, stores the ad in the shared static field, passes the host to the ad,
 * and registers an AdListenerReset so later events clear that field again. On failure it clears
 * the field and dismisses the dialog.
 */
package app.social;

import android.os.RemoteException;

import com.bravalia.sub4sub.webview;

import d.c.b.a.a.l;
import d.c.b.a.e.a.eo;
import d.c.b.a.e.a.ez;
import d.c.b.a.e.a.mn;

public class AdLoadCallback extends d.c.b.a.a.y.b_2 {
    public final webview host;

    @Override
    public void a(Object interstitialAd) {
        d.c.b.a.a.y.a_2 loadedAd = (d.c.b.a.a.y.a_2) interstitialAd;
        host.loadingDialog.dismiss();
        webview.interstitialAd = loadedAd;
        loadedAd.a(host);
        AdListenerReset resetCallback = new AdListenerReset(this);
        ez ad = (ez) webview.interstitialAd;
        // Register the reset callback on the loaded ad
        try {
            eo remoteAd = ad.c;
            // When c is null, no reset callback is registered, and the stored ad is only cleared
            // by a later load.
            if (remoteAd != null) {
                remoteAd.a(new mn(resetCallback));
            }
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown, so the ad stays stored without the
            // reset callback.
            d.c.b.a.b.l.d_2.e("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void a(l loadAdError) {
        webview.interstitialAd = null;
        host.loadingDialog.dismiss();
    }

    public AdLoadCallback(webview host){
        this.host = host;
    }
}

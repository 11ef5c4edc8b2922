/*
 * Clears the shared static webview.interstitialAd field in each of its three overridden callbacks,
 * so any of these events drops the stored ad.
 */
package app.social;

import com.bravalia.sub4sub.webview;

import d.c.b.a.a.k;

public class AdListenerReset extends k {

    public AdListenerReset(AdLoadCallback adLoadCallback) {
        //Outer this
    }

    @Override
    public void a() {
        webview.interstitialAd = null;
    }

    @Override
    public void a(d.c.b.a.a.a_2 adError) {
        webview.interstitialAd = null;
    }

    @Override
    public void b() {
        webview.interstitialAd = null;
    }
}

/*
 * Drives the webview activity's interstitial handling: the static webview.interstitialAd holds a
 * loaded ad, loadingDialog shows while a load runs, and AdLoadCallback is handed to a_2.a to
 * receive the outcome. The tests check four cases. A load stores the ad with an AdListenerReset on
 * it and dismisses the dialog. A failed load clears the ad and dismisses the dialog. A
 * RemoteException while attaching the listener is logged and the ad is still kept. The second
 * drawer row shows a held ad. Because interstitialAd is static it outlives each activity, so every
 * test sets or checks it itself.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import com.bravalia.sub4sub.R;
import com.bravalia.sub4sub.webview;

import d.c.b.a.a.y.a_2;
import d.c.b.a.e.a.eo;
import d.c.b.a.e.a.ez;
import d.c.b.a.e.a.mn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The interstitial flow of the app, through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadCallbackTest {

    private final webview activity = Robolectric.buildActivity(webview.class).setup().get();

    @Test
    public void startShowsTheLoadingDialogUntilTheAdLoads() {
        // getShownDialogs lists every dialog ever shown, so this proves the start showed it, while
        // the next line proves it was already dismissed.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void loadedAdIsStoredShownAndClearedByItsCallbacks() {
        activity.loadingDialog.show();
        a_2.a(activity, activity.getString(R.string.admob_interstitial), webview.adRequest, new AdLoadCallback(activity));
        // Runs queued tasks one at a time until the load has reported, before the ad's own reports.
        for (int i = 0; i < 10 && webview.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ez ad = (ez) webview.interstitialAd;
        assertTrue(ad.c.callback.a instanceof AdListenerReset);
        assertFalse(activity.loadingDialog.isShowing());

        // idle runs everything still queued, including the ad's own reports, after which the
        // stored ad must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(webview.interstitialAd);
    }

    @Test
    public void failedLoadClearsTheAdAndDismissesTheDialog() {
        // An ad is set beforehand so that the null check below shows the failure clearing it, not
        // that it was never set.
        webview.interstitialAd = new ez(null);
        activity.loadingDialog.show();
        a_2.a(activity, "", webview.adRequest, new AdLoadCallback(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(webview.interstitialAd);
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void remoteFailureIsLoggedAndTheAdKept() {
        ez ad = new ez(new eo() {
            @Override
            public void a(mn callback) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        // Calls the callback directly, without a_2.a, with an ad whose remote throws as soon as it
        // is handed a listener.
        new AdLoadCallback(activity).a(ad);
        assertSame(ad, webview.interstitialAd);
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);

        // An ad with no remote is stored too, so a null remote does not stop the callback.
        ez withoutRemote = new ez(null);
        new AdLoadCallback(activity).a(withoutRemote);
        assertSame(withoutRemote, webview.interstitialAd);
    }

    @Test
    public void submitGroupShowsAHeldAd() throws RemoteException {
        eo remote = new eo();
        // Gives the remote an AdListenerReset ahead of time, as a completed load leaves it, so the
        // ad's reports after showing can clear the stored ad.
        remote.a(new mn(new AdListenerReset(null)));
        webview.interstitialAd = new ez(remote);
        activity.navigationView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(webview.interstitialAd);
    }
}

/*
 * Exercises the webview activity's main screen, launched fresh for each test. It covers the home
 * button and drawer rows, the back key, the WebView's page and chrome clients, the connection
 * check, pull-to-refresh and the download prompt. The helpers tap a drawer row by its title and
 * return the intent it started, tap an AlertDialog button and let the main looper deliver the
 * click, and read the last URL the WebView was asked to load. Results are read from Robolectric's
 * shadows: started intents, load, reload and back calls on the WebView, shown dialogs and toasts,
 * and queued download requests.
 */
package com.bravalia.sub4sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, through the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    private webview activity;

    /**
     * A new activity for each test keeps drawer state and WebView call counts from passing between
     * tests.
     */
    @Before
    public void launch() {
        activity = Robolectric.buildActivity(webview.class).setup().get();
    }

    /**
     * Opens the start drawer first so the row is shown. The returned intent is the next one the
     * activity started, or null if the row started none.
     */
    private Intent tapDrawerItem(String title) {
        activity.drawerLayout.e(Gravity.START);
        for (int i = 0; i < activity.navigationView.getChildCount(); i++) {
            TextView row = (TextView) activity.navigationView.getChildAt(i);
            // contentEquals matches any CharSequence, such as styled text, where equals would need
            // a String. There is no break, so every row with this title is clicked.
            if (title.contentEquals(row.getText())) {
                row.performClick();
            }
        }
        // Each row click must also close the drawer.
        assertFalse(activity.drawerLayout.d(Gravity.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a dialog button; the dialog hands the click on through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String loaded() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void homeButtonTogglesTheDrawer() {
        // The home item returns true, meaning the activity handled it, and it toggles the drawer
        // through the drawer toggle.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.drawerLayout.d(Gravity.START));
        // The toggle sets its indicator level to round(offset × 10000), so open, offset 1, gives
        // 10000 and closed, offset 0, gives 0.
        assertEquals(10000, activity.drawerToggle.c.getLevel());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(activity.drawerLayout.d(Gravity.START));
        assertEquals(0, activity.drawerToggle.c.getLevel());
    }

    @Test
    public void drawerItemsLoadPortalPages() {
        // Each portal row loads its page into the same WebView. Home comes last, so the final
        // check shows the start page returning after three other loads.
        tapDrawerItem("Privacy Policy");
        assertEquals("https://portal.example/privacy-policy", loaded());
        tapDrawerItem("Contact Us");
        assertEquals("https://portal.example/contact", loaded());
        tapDrawerItem("Submit Group");
        assertEquals("https://portal.example/submit", loaded());
        tapDrawerItem("Home");
        assertEquals("https://portal.example/home", loaded());
    }

    @Test
    public void facebookOpensTheAppWhenInstalledElseTheWeb() {
        // Without the app the row opens the web page; after installPackage the same row gives the
        // app's page address instead.
        assertEquals("https://facebook.com/examplepage", tapDrawerItem("Facebook").getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/000000000000000", tapDrawerItem("Facebook").getDataString());
    }

    @Test
    public void shareOpensAChooserWithThePackageName() {
        // The started intent is a chooser that wraps an ACTION_SEND of plain text: the share_app
        // string followed by the package name.
        Intent chooser = tapDrawerItem("Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_app) + "com.bravalia.sub4sub", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        // Robolectric starts any intent by default, so the store app's address is tried and
        // recorded first.
        assertEquals("market://details?id=com.bravalia.sub4sub", tapDrawerItem("Rate us").getDataString());
        // With no activity for the market address, the web page is opened instead.
        String web = "https://play.google.com/store/apps/details?id=com.bravalia.sub4sub";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that no activity resolves. Only the web address has a resolver here, so the store
        // address fails and the activity falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web, tapDrawerItem("Rate us").getDataString());
    }

    @Test
    public void backClosesTheDrawerThenGoesBackThenAsksBeforeExit() {
        // Back is handled in three stages, tested in order: an open drawer is closed, then the
        // WebView goes back while it can, and only then is the exit dialog shown.
        activity.drawerLayout.e(Gravity.START);
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.d(Gravity.START));

        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        // Counts goBack calls; exactly one shows the drawer stage did not also go back.
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle());
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage());
        assertEquals(R.drawable.ic_close_red, shadowOf(exit).getIconId());
        // Not cancelable, so only its buttons close it, and back or an outside touch do not.
        assertFalse(shadowOf(exit).isCancelable());
        // The negative button only dismisses the dialog and leaves the activity running.
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // A second back builds a new dialog, whose positive button finishes the activity.
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageClientLoadsLinksAndFollowsThePage() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // true means the client handled the link itself, here by loading the portal link into the
        // same WebView.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://portal.example/other"));
        assertEquals("https://portal.example/other", loaded());
        // A WhatsApp link goes to another activity, and the WebView keeps its last page, as the
        // next check shows.
        client.shouldOverrideUrlLoading(activity.webView, "https://chat.whatsapp.com/invite");
        assertEquals("https://chat.whatsapp.com/invite", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("https://portal.example/other", loaded());

        // Page start shows the progress bar, and the chrome client's progress callback sets the
        // bar to that value, 40 here.
        client.onPageStarted(activity.webView, "https://portal.example/submit?id=2", null);
        assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.loadingBar.getProgress());
        activity.swipeRefresh.setRefreshing(true);
        // Page finish hides the bar, stops the refresh spinner and titles the screen from the
        // page: the submit page gives Submit Group even with a query string, and a page off the
        // portal gives back the app's name.
        client.onPageFinished(activity.webView, "https://portal.example/submit?id=2");
        assertEquals("Submit Group", activity.getTitle());
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertFalse(activity.swipeRefresh.isRefreshing());
        client.onPageFinished(activity.webView, "https://elsewhere.example/");
        assertEquals("subs4subs", activity.getTitle());

        // A one-item array lets the anonymous handler record the call, since a local captured by
        // it must be effectively final.
        final boolean[] cancelled = {false};
        // The error is passed as null, so the check also shows the client cancels without reading
        // the error object.
        client.onReceivedSslError(activity.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void lostConnectionShowsTheNoInternetScreenWhoseButtonReloads() {
        // With both network types set to null the activity sees no connection.
        // updateConnectionState is static and takes the activity to update.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        webview.updateConnectionState(activity);
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());

        // The no-internet button reloads the WebView.
        activity.noInternetButton.performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        // With Wi-Fi connected again, a finished page load rechecks the connection and swaps the
        // screens back.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://portal.example/home");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
    }

    @Test
    public void pullingDownReloads() {
        // A down and then a move 390 pixels lower (400 − 10) in one gesture passes the 64 dp pull
        // at the default density of 1. The WebView cannot scroll up, so a refresh starts and its
        // listener reloads.
        long now = SystemClock.uptimeMillis();
        activity.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        activity.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertTrue(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void downloadAsksThenEnqueues() {
        // A download start opens a prompt. Its message is the file name from the URL's last path
        // segment, and its title begins with the size.
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://portal.example/files/list.pdf",
                "agent", null, "application/pdf", 2048);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("list.pdf", shadowOf(prompt).getMessage());
        // Only the prefix is checked, so the size's format and unit stay free; 2048 bytes gives a
        // title starting Size 2.
        assertTrue(shadowOf(prompt).getTitle().toString().startsWith("Size 2"));
        assertEquals(R.drawable.ic_download, shadowOf(prompt).getIconId());
        // Cancelling with the negative button queues no request.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://portal.example/files/list.pdf",
                "agent", null, "application/pdf", 2048);
        // A second start confirmed with the positive button queues one request. The request is
        // titled with the file name, saved under the public Downloads folder, and announced by a
        // toast.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("list.pdf", shadowOf(request).getTitle());
        // endsWith keeps the check independent of the storage root, which differs between devices.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/list.pdf"));
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
    }
}

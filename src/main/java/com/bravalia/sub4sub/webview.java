/*
 * Hosts a web portal inside a WebView, with a navigation drawer, pull-to-refresh, a progress bar,
 * a download prompt and a panel shown when there is no connection. onCreate sets everything up: it
 * shows a loading dialog, starts the ad SDK and an interstitial load, loads homeUrl and attaches
 * the WebView clients. Navigation goes through the WebViewClient, which checks connectivity, sends
 * whatsapp.com links to an outside app, and on each finished page records the URL, stops the
 * refresh spinner and picks the title from the URL. The static helpers take the activity as a
 * parameter so the nested drawer listener can call them with the activity it holds.
 */
package com.bravalia.sub4sub;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.b.k.h;
import b.b.k.k;

import com.google.android.material.navigation.NavigationView;

import ui.loading.dialog.LoadingDialog;

import d.c.b.a.a.e_2;
import d.c.b.a.e.a.dq;

import app.social.AdLoadCallback;
import app.social.CancelClickListener;
import app.social.ExitClickListener;

import java.util.ArrayList;

public class webview extends k {

    /**
     * Read from outside instance methods too: the static helpers and NavigationItemListener reach
     * it through their activity reference.
     */
    public WebView webView;
    /**
     * onPageFinished sets both fields to each finished URL.
     */
    public String pageUrl, lastUrl;

    /**
     * The same host and paths are hard-coded in onPageFinished and NavigationItemListener, so all
     * three must change together.
     */
    public String homeUrl = "https://portal.example/home";

    public b.b.k.b_2 drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public RelativeLayout noInternetLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Button noInternetButton;
    public ProgressBar loadingBar;
    public LoadingDialog loadingDialog;
    /**
     * Static, so the nested listener can read it without an instance; when it is null, the Submit
     * item just loads the submit page again.
     */
    public static d.c.b.a.a.y.a_2 interstitialAd;
    /**
     * Built once in onCreate and kept statically; the same object is passed to the interstitial
     * load.
     */
    public static e_2 adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Same fallback title that onPageFinished uses for URLs it does not recognise.
        setTitle("subs4subs");

        drawerLayout = findViewById(R.id.drawer);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        // Kept in drawerToggle so onOptionsItemSelected can forward home-button taps to it.
        b.b.k.b_2 toggle = new b.b.k.b_2(this, drawerLayout, R.string.Open_drawer, R.string.Closel_drawer);
        drawerToggle = toggle;

        // set drawerListener for the DrawerLayout
        if (drawerLayout.v == null) {
            // Created only when absent, so entries added earlier are kept.
            drawerLayout.v = new ArrayList<>();
        }
        drawerLayout.v.add(toggle);

        // sync the toggle indicator with the current drawer state
        toggle.a(toggle.b.d(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            if (!toggle.h && !toggle.a.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.h = true;
            }
            toggle.a.a(toggle.c, toggle.b.d(Gravity.START) ? toggle.g : toggle.f);
        }

        // get ActionBar and set display options to enable support for toggling the
        // navigation drawer

        l().c(true);

        navigationView = findViewById(R.id.nav_view);

        webView = findViewById(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        // An initial scale of 1 percent together with the wide viewport set below opens pages at
        // their most zoomed-out fit.
        webView.setInitialScale(1);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // In compatibility mode the WebView decides case by case whether insecure subresources may
        // load on HTTPS pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        // Builder fields are assigned directly and the builder is then passed to the LoadingDialog
        // constructor.
        LoadingDialog.Builder dialogBuilder = new LoadingDialog.Builder(webview.this);
        dialogBuilder.rate = 100;
        dialogBuilder.primaryColor = Color.WHITE;
        dialogBuilder.text = "Loading...";
        dialogBuilder.secondaryColor = Color.DKGRAY;

        this.loadingDialog = new LoadingDialog(dialogBuilder, null);

        this.loadingDialog.show();


        // Initialize the ads SDK
        dq.c().a(this, null, new d.c.b.a.a.w.c_2() {
            // The interstitial load below starts right after this call and does not wait for this
            // callback.
            @Override
            public void a(d.c.b.a.a.w.b_2 status) {

            }
        });

        adRequest = new e_2(new e_2.a_2());

        // Uses the ad unit id from string resources; the callback is given this activity.
        d.c.b.a.a.y.a_2.a(this, getString(R.string.admob_interstitial), adRequest, new AdLoadCallback(this));


        loadingBar = findViewById(R.id.progressBar);
        noInternetLayout = findViewById(R.id.relativeLayout);
        noInternetButton = findViewById(R.id.btnNoInternet);


        // Holds this activity and its drawer so item taps can drive the WebView and close the
        // drawer.
        NavigationItemListener itemListener = new NavigationItemListener(webview.this, navigationView);

        navigationView.setNavigationItemSelectedListener(itemListener);

        // The clients are attached further down in this same onCreate call.
        webView.loadUrl(homeUrl);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            @Keep
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                updateConnectionState(webview.this);

                if (url.contains("whatsapp.com")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageUrl = url;
                lastUrl = url;
                // Rechecking here lets a reload from the no-connection button switch the panel
                // back to the page.
                updateConnectionState(webview.this);

                // set SwipeRefresh In-Active
                swipeRefresh.setRefreshing(false);

                if (url.contains("portal.example/home"))
                    setTitle("Home");
                else if (url.contains("portal.example/submit"))
                    setTitle("Submit Group");
                else if (url.contains("portal.example/contact"))
                    setTitle("Contact Us");
                else if (url.contains("portal.example/privacy-policy"))
                    setTitle("Privacy Policy");
                else
                    setTitle("subs4subs");

                // The bar is hidden and left at full progress once the page is done.
                loadingBar.setVisibility(View.GONE);
                loadingBar.setProgress(100);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page start shows the bar again from zero.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // The default handling cancels the load, so pages with certificate errors are not
                // shown.
                super.onReceivedSslError(view, handler, error);

            }

        });

        noInternetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading ends in onPageFinished, which rechecks connectivity and shows or hides
                // the panel.
                webView.reload();
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Each progress update shows the bar at that value, for example 40. At 100 the bar
                // is hidden again, as onPageFinished also does.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(newProgress);

                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                }

                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, final String contentDisposition, final String mimetype, long contentLength) {

                // The request is prepared up front but is configured and enqueued only if the user
                // confirms.
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                // The guessed name appears in the dialog and is used as the destination file name.
                final String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                // Formats the byte count into a short size string for the dialog.
                final String size = Formatter.formatShortFileSize(getApplicationContext(), contentLength);

                h.a_2 builder = new h.a_2(webview.this);
                builder.a.f = "Size " + size;
                builder.a.c = R.drawable.ic_download;
                builder.a.h = fileName;
                builder.a.m =     false;
                builder.a.i = "Yes, download";
                builder.a.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All request options are set only inside the confirm handler, just before
                        // the request is enqueued.
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                        // Computes the same guessed name again for the download notification
                        // title.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                        // Saves into the public Downloads directory under the guessed name.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        // Hands the request to the system DownloadManager; the completion
                        // notification comes from the visibility setting above.
                        dm.enqueue(request);
                        Toast.makeText(webview.this, "Downloading...", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.a.k = "cancel";
                builder.a.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                // Nothing is downloaded unless the confirm button is pressed; cancel only closes
                // the dialog.
                builder.a().show();

            }
        });

        // Found last in onCreate; onPageFinished uses it when page loads finish later.
        swipeRefresh = findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.h() {
                    @Override
                    public void a() {
                        // A pull reloads the current page, and onPageFinished turns the spinner
                        // off.
                        webView.reload();
                    }
                }
        );

    }

    /**
     * Order of precedence: an open drawer is closed first, then WebView history is walked back,
     * and the exit confirmation appears only when neither applies.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.d(Gravity.START)) {
            drawerLayout.a(Gravity.START);
        } else if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            // Both dialog buttons get listeners that hold this activity.
            h.a_2 exit = new h.a_2(this);
            exit.a.f = "Exit";
            exit.a.c = R.drawable.ic_close_red;
            exit.a.h = "Are you sure you want to exit?";
            exit.a.m = false;
            exit.a.i = "Yes";
            exit.a.j = new ExitClickListener(webview.this);
            exit.a.k = "No";
            exit.a.l = new CancelClickListener(webview.this);
            exit.a().show();
        }
    }


    /**
     * Home taps go to the drawer toggle only when its e flag is set; every other item falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.e) {
            drawerToggle.a();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looking up the Facebook app package throws when it is not installed; the catch then switches
     * to the web page URL.
     */
    public static Intent openFacebookIntent(webview activity) {
        Intent facebookIntent;
        try {
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplepage"));
        }

        return facebookIntent;
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose body is the share_app string followed by the
     * package name, and opens it in a chooser titled "Share Via".
     */
    public static void shareApp(webview activity) {

        b.i.d.k shareBuilder = new b.i.d.k(activity);
        shareBuilder.b.setType("text/plain");
        shareBuilder.c = "Share Via";
        String body = activity.getString(R.string.share_app) + activity.getPackageName();
        shareBuilder.b.putExtra(Intent.EXTRA_TEXT, (CharSequence)body);
        if (shareBuilder.d != null) {
            shareBuilder.a(Intent.EXTRA_EMAIL, shareBuilder.d);
            shareBuilder.d = null;
        }
        if (shareBuilder.e != null) {
            shareBuilder.a(Intent.EXTRA_CC, shareBuilder.e);
            shareBuilder.e = null;
        }
        if (shareBuilder.f != null) {
            shareBuilder.a(Intent.EXTRA_BCC, shareBuilder.f);
            shareBuilder.f = null;
        }
        shareBuilder.b.setAction(Intent.ACTION_SEND);
        shareBuilder.b.removeExtra(Intent.EXTRA_STREAM);
        shareBuilder.b.setClipData(null);
        // clear the read-URI permission grant flag
        shareBuilder.b.setFlags(shareBuilder.b.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareBuilder.a.startActivity(Intent.createChooser(shareBuilder.b, shareBuilder.c));
    }

    /**
     * The rate_us1 URL plus the package name is tried first, and the rate_us2 URL is used when no
     * activity can handle the first.
     */
    public static void rateUs(webview activity) {

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_us1) + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_us2) + activity.getPackageName())));
        }
    }

    /**
     * A static nested class that holds the activity explicitly and casts it to webview in each
     * branch that needs the WebView or the drawer.
     */
    private static class NavigationItemListener implements NavigationView.b_2 {
        Activity activity = null;
        NavigationView navigationView = null;

        NavigationItemListener(Activity act, NavigationView nav) {
            this.activity = act;
            navigationView = nav;
        }

        @Override
        public boolean a(MenuItem item) {
            // Items with no matching case still reach the drawer close below.
            switch (item.getItemId()) {
                case R.id.nav_item_home:
                    webview web = (webview) activity;
                    web.webView.loadUrl("https://portal.example/home");
                    break;

                case R.id.nav_item_submit_group:
                    web = (webview) activity;
                    web.webView.loadUrl("https://portal.example/submit");


                    // Copies the static field into a local before the null test.
                    d.c.b.a.a.y.a_2 mInterstitialAd = interstitialAd;
                    if (mInterstitialAd != null) {
                        // With an ad object present it is given the activity; otherwise the submit
                        // URL is loaded again.
                        mInterstitialAd.a(activity);
                    } else {
                        web.webView.loadUrl("https://portal.example/submit");
                    }

                    break;

                case R.id.nav_item_privacy_policy:
                    web = (webview) activity;
                    web.webView.loadUrl("https://portal.example/privacy-policy");
                    break;

                case R.id.nav_item_contact_us:
                    web = (webview) activity;
                    web.webView.loadUrl("https://portal.example/contact");
                    break;

                case R.id.nav_item_facebook:
                    Intent openFbIntent = openFacebookIntent((webview) activity);
                    activity.startActivity(openFbIntent);
                    break;

                case R.id.nav_item_share:
                    shareApp((webview) activity);
                    break;

                case R.id.nav_item_rate_us:
                    rateUs((webview) activity);
                    break;
            }

            ((webview) activity).drawerLayout.a(Gravity.START);
            // Returns false for every item, after the drawer has been closed.
            return false;
        }

    }

    /**
     * Only Wi-Fi and mobile networks are checked. For example, a connected Wi-Fi shows the WebView
     * and hides the panel, while a device on neither network hides the WebView and shows the
     * no-connection panel.
     */
    public static void updateConnectionState(webview activity) {

        ConnectivityManager connMgr = (ConnectivityManager)activity. getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
            activity.webView.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.GONE);
        } else {
            activity.webView.setVisibility(View.GONE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Launches the webview activity through Robolectric's create, start and resume setup, and prints
 * what its main views show. It then checks the start state: the WebView was asked to load the
 * portal home page, the title is the app's, the WebView shows, the no-internet layout is hidden
 * and the start drawer is closed. The printed lines are only for reading in the test output; only
 * the assertions decide the result.
 */
package com.bravalia.sub4sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a launcher would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheHomePage() {
        webview activity = Robolectric.buildActivity(webview.class).setup().get();
        // getLastLoadedUrl reports the last load request; Robolectric's WebView fetches no page.
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The progress bar and loading dialog states are printed but not asserted, so they can
        // change without failing this test.
        System.out.println("title: " + activity.getTitle()
                + "\nWebView asked to load: " + url
                + "\nWebView shows: " + shown(activity.webView)
                + "\nno-internet screen shows: " + shown(activity.noInternetLayout)
                + "\nprogress bar shows: " + shown(activity.loadingBar)
                + "\ndrawer open: " + activity.drawerLayout.d(android.view.Gravity.START)
                + "\nloading dialog shows: " + activity.loadingDialog.isShowing());
        assertEquals("https://portal.example/home", url);
        assertEquals("subs4subs", activity.getTitle());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        assertFalse(activity.drawerLayout.d(android.view.Gravity.START));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}

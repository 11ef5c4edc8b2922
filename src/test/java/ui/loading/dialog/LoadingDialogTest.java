/*
 * Tests LoadingDialog's timer against the real clock, and DotRingView's measured size. The first
 * test builds a dialog with a 20 ms rate and checks that the ring's first and last dot colours
 * come from the builder. It then shows the dialog, waits, and checks that the phase rose, and
 * after dismiss checks that the phase stays still. The second test measures a 100-pixel ring: with
 * text, each side is 110 plus textHeight; without text, each side is exactly 100.
 */
package ui.loading.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import app.ring.DotRingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void ringTurnsWhileShownAndStopsWhenDismissed() throws InterruptedException {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.rate = 20;
        builder.primaryColor = Color.WHITE;
        builder.secondaryColor = Color.DKGRAY;
        builder.text = "Loading...";
        // No cancel listener is given, since nothing here cancels the dialog.
        LoadingDialog dialog = new LoadingDialog(builder, null);
        DotRingView ring = dialog.view;
        assertEquals(Color.WHITE, ring.colors[0]);
        // The primary colour fills dot 0 and the secondary colour the last dot, index dotCount −
        // 1.
        assertEquals(Color.DKGRAY, ring.colors[ring.dotCount - 1]);

        dialog.show();
        // At 20 ms a tick, 200 ms allows about ten ticks; asking for only 3 leaves room for a slow
        // timer thread.
        Thread.sleep(200);
        // The phase rises on the timer thread, and idle runs the redraw messages that the ticks
        // queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ring.phase >= 3);

        // Dismissing runs onStop, which cancels the timer.
        dialog.dismiss();
        // The first 50 ms lets a tick already running finish before the phase is read. After that,
        // 100 ms, five periods, must pass with no change.
        Thread.sleep(50);
        int stopped = ring.phase;
        Thread.sleep(100);
        assertEquals(stopped, ring.phase);
    }

    @Test
    public void ringMeasuresTextBelowItOnlyWhenItHasText() {
        DotRingView withText = new DotRingView(activity, 100, Color.BLACK, 0.5f, 10, 4, 8, 1, 0.5f, 0.9f,
                Color.WHITE, Color.GRAY, "Wait", 20, Color.WHITE, 1, 10, true);
        // Both specs 0 are UNSPECIFIED with size 0, so the view reports the size it wants for
        // itself.
        withText.measure(0, 0);
        assertEquals(110 + withText.textHeight, withText.getMeasuredWidth());
        assertEquals(110 + withText.textHeight, withText.getMeasuredHeight());

        DotRingView plain = new DotRingView(activity, 100, Color.BLACK, 0.5f, 10, 4, 8, 1, 0.5f, 0.9f,
                Color.WHITE, Color.GRAY, null, 20, Color.WHITE, 1, 10, true);
        plain.measure(0, 0);
        // Without text no space is added, so the measured size is the ring's 100 pixels.
        assertEquals(100, plain.getMeasuredWidth());
        assertEquals(100, plain.getMeasuredHeight());
    }
}

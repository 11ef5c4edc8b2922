/*
 * Shows a DotRingView as a loading indicator and keeps it turning while the dialog is on screen.
 * The constructor reads the Builder's rate, colours and text once, so later changes to a Builder
 * do not reach a dialog already made. onStart starts a timer that raises the ring's phase every
 * rate milliseconds and has the view redraw through its handler. onStop cancels that timer. Each
 * start makes a new timer, so the dialog can be shown again after it has been hidden.
 */
package ui.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.ring.DotRingView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A dialog that shows a DotRingView on a clear, untitled window and turns the ring's colours
 * every rate milliseconds while it shows.
 */
public class LoadingDialog extends Dialog {

	public final DotRingView view;
	public final int rate;
	public Timer timer;

	public LoadingDialog(Builder builder, DialogInterface.OnCancelListener cancelListener) {
		super(builder.context);
		rate = builder.rate;
		// Every number here is fixed; only the two colours and the text come from the Builder.
		view = new DotRingView(builder.context, 200, Color.BLACK, 0.5f, 20, 8, 12, 1.0f, 0.5f, 0.9f,
				builder.primaryColor, builder.secondaryColor, builder.text, 30, Color.WHITE, 1.0f, 20, true);
		// requestWindowFeature has to run before setContentView, because Android refuses window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(view);
		setOnCancelListener(cancelListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A cancelled Timer takes no new tasks, which is why each start makes its own; true runs
		// it on a daemon thread. rate must be above 0 or scheduleAtFixedRate throws
		// IllegalArgumentException, and the first tick comes one rate after the start.
		timer = new Timer(true);
		// The timer thread raises the phase; the view's handler redraws on the main thread.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				view.phase++;
				view.invalidateHandler.sendEmptyMessage(0);
			}
		}, rate, rate);
	}

	@Override
	protected void onStop() {
		// Stops further ticks, so the phase stops changing once the dialog is no longer shown.
		timer.cancel();
		super.onStop();
	}

	public static class Builder {
		public final Context context;
		public int rate;
		public int primaryColor;
		public int secondaryColor;
		public String text;

		public Builder(Context context) {
			this.context = context;
		}
	}
}

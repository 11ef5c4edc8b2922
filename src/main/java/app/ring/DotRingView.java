package app.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import ui.loading.dialog.shape.LineSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixed-size view that draws a rounded background, a ring of radial line dots colored along a
 * gradient, and optional text. Raising phase rotates the colors around the ring.
 */
public final class DotRingView extends View {

	public Paint dotPaint;
	public List<LineSegment> dots;
	public int[] colors;
	public int dotCount;
	public int size;
	public int phase;
	public Handler invalidateHandler = new ViewInvalidateHandler(this);
	public float cornerRadius;
	public Paint backgroundPaint;
	public RectF bounds;
	public String text;
	public int textHeight = 0;
	public int textWidth = 0;
	public int gap = 0;
	public Paint textPaint;
	public boolean hasText;
	public int dim;


	/**
	 * Construct a new DotRingView with the provided configuration.
	 * @param context current context and theme
	 * @param size ring size in pixels
	 * @param backgroundColor background circle color
	 * @param backgroundAlpha background circle opacity
	 * @param cornerRadius background circle corner radius
	 * @param dotStrokeWidth size of the dotting in pixels
	 * @param dotCount number of dots to use for this ring
	 * @param dotAlpha opacity of the dots (0-1.0)
	 * @param innerRadiusScale distance from the middle for inner radius
	 * @param outerRadiusScale distance from the middle for outer radius
	 * @param startGradient color to use for the color gradient start
	 * @param endGradient color to use for the color gradient end
	 * @param text text
	 */
	public DotRingView(Context context, int size , int backgroundColor, float backgroundAlpha, float cornerRadius,
	                   int dotStrokeWidth, int dotCount, float dotAlpha, float innerRadiusScale,
	                   float outerRadiusScale, int startGradient, int endGradient, final String text,
					   float textSize, int textColor, float textAlpha, int gap, boolean hasText) {
		super(context);

		this.gap = gap;

		// Text only widens the view when the flag is set and the text is non-empty.
		if (text != null && !text.isEmpty() && hasText) {
			this.hasText = true;
		} else {
			this.hasText = false;
		}

		this.size = size;
		this.dotCount = dotCount;
		this.cornerRadius = cornerRadius;

		// Initialize the background paint
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(backgroundColor);
		// Alphas are fractions from 0 to 1 scaled to 0-255, so 0.5 becomes 127.
		backgroundPaint.setAlpha((int)(255 * backgroundAlpha));

		// Initialize the dot paint
		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setStrokeWidth(dotStrokeWidth);
		dotPaint.setStrokeCap(Paint.Cap.ROUND);

		if (text != null && !text.isEmpty()) {
			this.text = text;
			textPaint = new Paint();
			textPaint.setAntiAlias(true);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255 * textAlpha));
			textPaint.setTextSize(textSize);

			Rect textBounds = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), textBounds);

			textHeight = textBounds.bottom - textBounds.top;
			textWidth = textBounds.right - textBounds.left;
		} else {
			// With no text the gap is forced to 0, so the view measures exactly size by size.
			this.gap = 0;
		}

		final int dim;

		if (this.hasText) {
			this.bounds = new RectF(0, 0, size + textHeight + this.gap, size + textHeight + this.gap);
			dim = size + textHeight + this.gap;
		} else {
			// If text exists but hasText is false, the height still adds text height and gap while
			// the width stays at size. This matches onMeasure.
			this.bounds = new RectF(0, 0, size, size + textHeight + this.gap);
			dim = size;
		}

		this.dim = dim;

		final double[] cosVals = new double[dotCount];
		final double[] sinVals = new double[dotCount];
		// A dotCount of 0 leaves every array empty, so no dots are drawn and onDraw never takes a
		// modulo by zero.
		final double angleDelta = (2 * Math.PI) / dotCount;

		for (int i = 0; i < dotCount; i++) {
			double angle = i * angleDelta;
			cosVals[i] = Math.cos(angle);
			sinVals[i] = Math.sin(angle);
		}

		// Figure out the radius to place the dots and place them
		final double halfSize = size / 2.0;
		final double halfDim = dim / 2.0;
		// A larger innerRadiusScale gives a smaller inner radius. With size 100 and scale 0.6 it
		// is (100 - 60) / 2 = 20, and outerRadiusScale 0.9 gives 90 / 2 = 45.
		final double innerRadius = (size - (int) (size * innerRadiusScale)) / 2.0;
		final double outerRadius = (int) (size * outerRadiusScale) / 2.0;

		final List<LineSegment> dots = new ArrayList<LineSegment>(dotCount);
		for (int i = 0; i < dotCount; i++) {
			// Dot 0 sits left of center. Because canvas y grows downward, later dots pass through
			// the bottom, so the order runs counterclockwise. x is centered on dim and y on size,
			// so the ring stays in the top square when text widens the view.
			final int ax = (int) (halfDim - innerRadius * cosVals[i]);
			final int ay = (int) (halfSize + innerRadius * sinVals[i]);
			final int bx = (int) (halfDim - outerRadius * cosVals[i]);
			final int by = (int) (halfSize + outerRadius * sinVals[i]);
			dots.add(new LineSegment(ax, ay, bx, by));
		}

		// Place the dots here
		this.dots = dots;


		// Determine the colors to use for the dots here
		final int alpha = (int)(255 * dotAlpha);
		final int[] colors = new int[this.dotCount];

		final int rStart = Color.red(startGradient);
		final int gStart = Color.green(startGradient);
		final int bStart = Color.blue(startGradient);

		final int rEnd = Color.red(endGradient);
		final int gEnd = Color.green(endGradient);
		final int bEnd = Color.blue(endGradient);

		// Example with 5 dots and red going from 0 to 200: the delta is 50, giving 0, 50, 100,
		// 150, 200. The last dot lands exactly on endGradient.
		final double rDelta = (rEnd - rStart) / (double)(dotCount - 1);
		final double gDelta = (gEnd - gStart) / (double)(dotCount - 1);
		final double bDelta = (bEnd - bStart) / (double)(dotCount - 1);

		for (int i = 0; i < this.dotCount; i++)
			colors[i] = Color.argb(alpha, (int)(rStart + (i * rDelta)), (int)(gStart + (i * gDelta)), (int)(bStart + (i * bDelta)));

		this.colors = colors;
	}


	@Override
	public void	onDraw (Canvas canvas) {
		// Draw the background
		canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius,
				backgroundPaint);

		// Draw the dots
		for (int d = 0; d < dotCount; ++d) {
			LineSegment dot = dots.get(d);
			// phase must stay non-negative, because Java's % keeps the sign and a negative sum
			// would index outside colors. Adding one to phase shifts every color one dot along.
			final int j = (phase+d) % dotCount;
			dotPaint.setColor(colors[j]);
			canvas.drawLine(dot.startX, dot.startY, dot.endX, dot.endY, dotPaint);
		}

		// Integer halves: dim 120 and textWidth 51 give 60 - 25 = 35. The baseline sits at y =
		// size.
		if (text != null)
			canvas.drawText(text, dim / 2 - textWidth / 2, size, textPaint);
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		if (hasText) {
			setMeasuredDimension(size + textHeight + gap, size + textHeight + gap);
		} else {
			setMeasuredDimension(size, size + textHeight + gap);
		}
	}

	/**
	 * Holds the view weakly, so queued messages do not keep it alive. A message that arrives after
	 * the view is collected is dropped.
	 */
	public static class ViewInvalidateHandler extends Handler {
		public WeakReference<DotRingView> viewRef;

		public ViewInvalidateHandler(DotRingView view) {
			viewRef = new WeakReference<DotRingView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			DotRingView view = viewRef.get();
			if (view != null)
				view.invalidate();
		}
	}
}

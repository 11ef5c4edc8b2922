/*
 * Holds one straight segment as four pixel coordinates, set once in the constructor and never
 * changed.
 */
package ui.loading.dialog.shape;

/**
 * A straight line from a start point to an end point, in pixels.
 */
public final class LineSegment {
	public final int startX, startY, endX, endY;

	public LineSegment(int startX, int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
}

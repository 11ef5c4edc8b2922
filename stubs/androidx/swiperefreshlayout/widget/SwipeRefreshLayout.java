// Stand-in for AndroidX's SwipeRefreshLayout: a FrameLayout around one scrolling child; pulling
// down while that child is at its top starts a refresh and tells the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface h {
        void a();
    }

    private h listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(h listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            View child = getChildAt(0);
            if (child == null || !child.canScrollVertically(-1)) {
                // Here the refresh starts during the move, once the pull passes 64 dp; AndroidX's
                // layout starts it only when the finger lifts past that distance.
                refreshing = true;
                if (listener != null) {
                    listener.a();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose children with a horizontal
// layout_gravity are drawers, hidden while closed and shown while open.
package androidx.drawerlayout.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** Told where a drawer stands after it moves: 0 closed, 1 open. */
    public interface d {
        void a(View drawer, float offset);
    }

    /** The drawer listeners. */
    public List<d> v;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void setStatusBarBackgroundColor(int color) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setStatusBarColor(color);
        }
    }

    /** Whether the drawer at this gravity is open. */
    public boolean d(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer at this gravity. */
    public void a(int gravity) {
        move(drawer(gravity), false);
    }

    /** Opens the drawer at this gravity. */
    public void e(int gravity) {
        move(drawer(gravity), true);
    }

    private void move(View drawer, boolean open) {
        // Moves at once by showing or hiding the child and tells listeners only 0 or 1; AndroidX's
        // DrawerLayout slides and reports offsets all along. A missing drawer is ignored here,
        // where AndroidX's openDrawer and closeDrawer throw IllegalArgumentException.
        if (drawer == null || d(gravityOf(drawer)) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (v != null) {
            for (d listener : v) {
                listener.a(drawer, open ? 1 : 0);
            }
        }
    }

    /** The horizontal side of a gravity, 0 for none. */
    private int side(int gravity) {
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int gravityOf(View child) {
        return side(((LayoutParams) child.getLayoutParams()).gravity);
    }

    private View drawer(int gravity) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }
}

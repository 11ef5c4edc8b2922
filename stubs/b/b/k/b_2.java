// Stand-in for the support library's drawer toggle: keeps the action bar's home indicator in step
// with the start drawer of a DrawerLayout.
package b.b.k;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.d {
    public final a a;
    public final DrawerLayout b;
    /** The indicator, a white square; its level is the drawer's position, 0 closed to 10000 open. */
    public final ShapeDrawable c = new ShapeDrawable();
    public boolean e = true;
    public final int f, g;
    /** Set once the missing home button has been warned of. */
    public boolean h;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        a = new a(activity.getActionBar());
        b = drawerLayout;
        f = openDescription;
        g = closeDescription;
        // The indicator is a plain 48-pixel white square; AndroidX's toggle draws a three-bar icon
        // that turns into an arrow as the drawer opens.
        c.setIntrinsicWidth(48);
        c.setIntrinsicHeight(48);
        c.getPaint().setColor(Color.WHITE);
    }

    /** Moves the indicator to the drawer's position. */
    public void a(float offset) {
        c.setLevel(Math.round(offset * 10000));
    }

    /** Opens a closed drawer and closes an open one. */
    public void a() {
        if (b.d(Gravity.START)) {
            b.a(Gravity.START);
        } else {
            b.e(Gravity.START);
        }
    }

    @Override
    public void a(View drawer, float offset) {
        a(offset);
        if (e) {
            a.a(c, b.d(Gravity.START) ? g : f);
        }
    }
}

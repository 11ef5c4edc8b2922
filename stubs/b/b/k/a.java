// Stand-in for the support library's action bar: hands on to the framework's ActionBar.
package b.b.k;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the home/up button. */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Whether the home/up button shows. */
    public boolean a() {
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** Sets the home/up indicator and the description read for it. */
    public void a(Drawable indicator, int descriptionRes) {
        bar.setHomeAsUpIndicator(indicator);
        bar.setHomeActionContentDescription(descriptionRes);
    }
}

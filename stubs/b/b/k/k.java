// Stand-in for the support library's action-bar activity: a framework Activity.
package b.b.k;

import android.app.Activity;

/**
 * Extends the framework Activity rather than AppCompatActivity.
 */
public class k extends Activity {

    /** The action bar, as the support library's wrapper. */
    public a l() {
        return new a(getActionBar());
    }
}

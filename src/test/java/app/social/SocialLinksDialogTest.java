/*
 * Opens SocialLinksDialog over the webview activity and checks where each row sends the user, by
 * reading the data of the next activity started after a click. With no apps installed, the rows
 * open web addresses. Once the Facebook and Instagram packages are installed, those two rows
 * switch to app addresses. The positive button closes the dialog.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bravalia.sub4sub.R;
import com.bravalia.sub4sub.webview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialLinksDialogTest {

    private final webview activity = Robolectric.buildActivity(webview.class).setup().get();

    private AlertDialog show() {
        SocialLinksDialog dialog = new SocialLinksDialog();
        dialog.show(activity.getFragmentManager(), "social");
        // DialogFragment.show only commits a fragment transaction; idling the main looper runs it,
        // so getDialog returns the built dialog and not null.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    private String tap(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads its own intent.
        // If a click starts nothing it returns null, and getDataString then throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void linksOpenTheirWebPagesAndCloseCloses() {
        AlertDialog dialog = show();
        assertEquals("https://facebook.com/examplechannel", tap(dialog, R.id.fb));
        assertEquals("https://www.instagram.com/examplechannel", tap(dialog, R.id.insta));
        assertEquals("https://twitter.com/examplechannel", tap(dialog, R.id.twitter));
        // The website row takes its address from the string resources rather than from a fixed
        // value.
        assertEquals(activity.getString(R.string.website), tap(dialog, R.id.hyperLink));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installedAppsGetTheirAppAddresses() {
        for (String app : new String[] {"com.facebook.katana", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Registering these packages with the package manager is what makes the dialog choose
            // app addresses over web ones.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        AlertDialog dialog = show();
        assertEquals("fb://page/100000000000000", tap(dialog, R.id.fb));
        assertEquals("https://instagram.com/_u/examplechannel", tap(dialog, R.id.insta));
    }
}

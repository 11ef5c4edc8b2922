// Stand-in for the support library's share intent builder: a SEND intent, a chooser title and
// address lists.
package b.i.d;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class k {
    public final Context a;
    public final Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;
    /** To, CC and BCC addresses. */
    public ArrayList<String> d, e, f;

    public k(Context context) {
        a = context;
    }

    /** Adds the list to the intent's string array extra under this key. */
    public void a(String key, ArrayList<String> list) {
        String[] old = b.getStringArrayExtra(key);
        int count = old == null ? 0 : old.length;
        String[] all = list.toArray(new String[count + list.size()]);
        if (old != null) {
            System.arraycopy(old, 0, all, list.size(), count);
        }
        b.putExtra(key, all);
    }
}

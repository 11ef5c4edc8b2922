// Stand-in for the ads SDK's full-screen content callback.
package d.c.b.a.a;

public abstract class k {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void a(a_2 error) {
    }

    /** The ad was shown. */
    public void b() {
    }
}

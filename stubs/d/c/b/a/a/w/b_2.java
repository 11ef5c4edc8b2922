// Stand-in for the ads SDK's initialization status.
package d.c.b.a.a.w;

/**
 * Holds one ready flag, not per-adapter statuses.
 */
public class b_2 {
    /** Whether the SDK is ready. */
    public final boolean a;

    public b_2(boolean ready) {
        a = ready;
    }
}

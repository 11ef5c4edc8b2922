// Stand-in for the ads SDK's ad request and its builder a_2; the stand-in sends no request.
package d.c.b.a.a;

/**
 * Ignores its builder and carries no targeting.
 */
public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

// Stand-in for the ads SDK's load error.
package d.c.b.a.a;

public class l extends a_2 {

    public l(int code, String message) {
        super(code, message);
    }
}

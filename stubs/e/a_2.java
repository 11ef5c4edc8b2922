// Stand-in for a type that e.c_2 names; nothing uses its members.
package e;

public class a_2 {
}

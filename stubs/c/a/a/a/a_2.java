// Stand-in for a shrunk library helper: l(text) starts a StringBuilder.
package c.a.a.a;

public class a_2 {

    public static StringBuilder l(String text) {
        return new StringBuilder(text);
    }
}

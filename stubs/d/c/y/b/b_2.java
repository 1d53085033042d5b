// Stand-in for RxJava's ObjectHelper under its shrunk name: a is a not-null check.
package d.c.y.b;

public class b_2 {

    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

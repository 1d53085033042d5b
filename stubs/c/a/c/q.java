// Stand-in for Volley's Response under its shrunk name: a_2 is the error listener, b_2 the
// response listener.
package c.a.c;

public class q {

    public interface a_2 {
        void a(u error);
    }

    public interface b_2<T> {
        void a(T response);
    }
}

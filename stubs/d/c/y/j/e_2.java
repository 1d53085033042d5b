// Stand-in for RxJava's ExceptionHelper under its shrunk name: d rethrows an Error and wraps a
// checked Throwable in a RuntimeException.
package d.c.y.j;

public class e_2 {

    public static RuntimeException d(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}

// Stand-in for RxJava's trampoline scheduler under its shrunk name; a is its one instance.
package d.c.y.g;

public class j extends d.c.p {

    public static final j a = new j();
}

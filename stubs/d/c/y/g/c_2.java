// Stand-in for RxJava's new-thread scheduler under its shrunk name.
package d.c.y.g;

public class c_2 extends d.c.p {
}

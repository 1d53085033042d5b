// Stand-in for RxJava's computation scheduler under its shrunk name.
package d.c.y.g;

public class i_2 extends d.c.p {
}

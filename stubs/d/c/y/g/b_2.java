// Stand-in for RxJava's io scheduler under its shrunk name.
package d.c.y.g;

public class b_2 extends d.c.p {
}

// Stand-in for RxJava's single scheduler under its shrunk name.
package d.c.y.g;

public class a_2 extends d.c.p {
}

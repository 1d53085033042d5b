// Stand-in for the image loader's centre-crop transformation under its shrunk name.
package c.c.a.m.w.c;

public class i_2 {
}

// Stand-in for the image loader's downsample strategy under its shrunk name; c_4 is the one
// the callers pass.
package c.c.a.m.w.c;

public class l {

    public static final l c_4 = new l();
}

// Stand-in for the image loader's request options under its shrunk name: j(int) placeholder,
// f(int) error image.
package c.c.a.q;

public class e_2 {

    public int placeholder;
    public int error;

    public e_2 j(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public e_2 f(int resourceId) {
        error = resourceId;
        return this;
    }
}

// Ad stand-in: a native ad under its shrunk name; a_2 hears of a loaded one (none ever loads).
package c.e.b.c.a.u;

public class j {

    public interface a_2 {
        void c(j nativeAd);
    }
}

// Ad stand-in: an ad request and its builder under their shrunk names.
package c.e.b.c.a;

public class e_2 {

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}

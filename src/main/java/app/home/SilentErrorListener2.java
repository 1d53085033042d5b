package app.home;

public class SilentErrorListener2 implements c.a.c.q.a_2 {
    public final MainActivity host;

    public SilentErrorListener2(MainActivity host) {
        this.host = host;
    }

    /**
     * Every error is dropped. No log and no message is produced.
     */
    @Override
    public void a(c.a.c.u error) {
        //Do NOTHING
    }
}

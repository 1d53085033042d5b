package app.home;

public class AddressErrorListener implements c.a.c.q.a_2 {

    public final MainActivity mainActivity;


    public AddressErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(c.a.c.u error) {
        // errors are ignored
    }
}

// Stand-in for the support action bar, handed on to the platform ActionBar: m home as up,
// n show home, o show title, q title.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void n(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void o(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void q(CharSequence title) {
        bar.setTitle(title);
    }
}

// Messaging stand-in: an incoming message under its shrunk name: f() its data, h() its
// notification (a title, b body) or null.
package c.e.e.a0;

import java.util.Map;

public class t {

    private final Map<String, String> data;
    private final a_2 notification;

    public t(Map<String, String> data, a_2 notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> f() {
        return data;
    }

    public a_2 h() {
        return notification;
    }

    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}

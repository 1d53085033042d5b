// Stand-in for Volley's RequestQueue under its shrunk name, handed on to com.android.volley.
// The system property content.base (scheme://host:port) points every request at one server:
// scheme, host and port are replaced, path and query kept. Unset, the code's own URLs stand.
package c.a.c;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class p {

    public final RequestQueue queue;

    public p() {
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(p::rewrite)), 1);
        queue.start();
    }

    public <T> o<T> a(o<T> request) {
        if (request.o_2 != null) {
            request.setRetryPolicy(request.o_2);
        }
        queue.add(request);
        return request;
    }

    public static String rewrite(String url) {
        String base = System.getProperty("content.base");
        if (base == null || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}

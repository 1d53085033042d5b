// Stand-in for Volley's DefaultRetryPolicy under its shrunk name: timeout ms, retries, backoff.
package c.a.c;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {

    public f_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}

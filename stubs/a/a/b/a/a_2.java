// Stand-in for a shrunk library helper class: j0 makes the Volley request queue, k is a not-null
// check for the image loader, N0 checks a store purchase signature against the licence key.
// The system property content.base (scheme://host:port) points every request of the queue and the
// image loader at one server: scheme, host and port are replaced, path and query kept. Unset, the
// code's own URLs stand.
package a.a.b.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class a_2 {

    public static RequestQueue j0(Context context) {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(a_2::rewrite)), 1);
        queue.start();
        return queue;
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

    public static <T> T k(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** True only when signature is data signed by the RSA key that base64Key holds. */
    public static boolean N0(String productId, String base64Key, String data, String signature) {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}

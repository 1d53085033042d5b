// Billing stand-in: a purchase under its shrunk name, made from the store's purchase data and
// signature; e is the parsed data (e its purchase token).
package c.b.a.a.a;

import org.json.JSONObject;

public class e_2 {

    public final Data e;

    public e_2(String data, String signature) {
        this.e = new Data(data);
    }

    public static class Data {
        public final String e;
        public final String orderId;

        Data(String data) {
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (Exception ex) {
                // Bad data gives null fields; the library's Purchase throws JSONException.
                json = new JSONObject();
            }
            e = json.optString("purchaseToken", null);
            orderId = json.optString("orderId", null);
        }
    }
}

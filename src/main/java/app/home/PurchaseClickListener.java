/*
 * Starts a subscription purchase on click, working through host.billingProcessor. It first makes
 * sure subscriptions are supported. Then, if processor.j() holds and the product_id resource is
 * non-empty, it asks processor.b.f6 for a bundle keyed by the payload "subs:<productId>". A zero
 * RESPONSE_CODE launches the returned BUY_INTENT for a result, and code 7 reconciles the two
 * product caches before checking the stored details. Other codes and any exception are reported
 * through processor.m.
 */
package app.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import teltavo.upsc.ias.R;

public class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity host;

    public PurchaseClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        c.b.a.a.a.c_2 processor = host.billingProcessor;
        boolean supported = true;
        // Subscription support is queried once and cached on the processor.
        if (!processor.i) {
            try {
                if (processor.b.K6(5, processor.c_4, "subs") != 0) {
                    supported = false;
                }
                processor.i = supported;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            supported = processor.i;
        }
        if (supported) {
            String productId = host.getResources().getString(R.string.product_id);
            // An empty product_id string or a false j() ends the click silently, with no log and
            // no call to m.
            if (processor.j() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("subs")) {
                try {
                    String payload = "subs:" + productId;
                    processor.n(payload);
                    Bundle bundle = processor.b.f6(3, processor.c_4, productId, "subs", payload);
                    // A null bundle also ends the click with nothing reported.
                    if (bundle != null) {
                        int responseCode = bundle.getInt("RESPONSE_CODE");
                        if (responseCode == 0) {
                            PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                            if (buyIntent != null) {
                                // The result returns to the host's onActivityResult with request
                                // code 32459, so that handler must match this exact number.
                                host.startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0,
                                        0);
                            } else {
                                processor.m(103, null);
                            }
                        } else if (responseCode == 7) {
                            // Already owned: refresh the caches if the product is in neither of them.
                            c.b.a.a.a.b_2 productCache = processor.e;
                            productCache.j();
                            if (!productCache.b.containsKey(productId)) {
                                c.b.a.a.a.b_2 subscriptionCache = processor.f;
                                subscriptionCache.j();
                                if (!subscriptionCache.b.containsKey(productId)) {
                                    processor.k();
                                }
                            }
                            c.b.a.a.a.g_2 details = processor.i(productId, processor.e);
                            if (!processor.h(details)) {
                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                processor.m(104, null);
                            } else if (processor.g != null) {
                                if (details == null) {
                                    processor.i(productId, processor.f);
                                }
                                // This line runs only when processor.g is set. It casts g to
                                // MainActivity just to read logTag, so g must be a MainActivity
                                // here.
                                Log.d(((MainActivity) processor.g).logTag, "onProductPurchased: ");
                            }
                        } else {
                            processor.m(101, null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("iabv3", "Error in purchase", e);
                    processor.m(110, e);
                }
            }

        } else {
            Log.d(host.logTag, "Not Supported");
        }

    }
}

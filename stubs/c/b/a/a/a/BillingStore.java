// Billing stand-in: the store's billing service. It answers unpaid: K6 reports subscriptions
// supported (0) and f6 answers a purchase with RESPONSE_CODE 1 (cancelled, nothing paid) and no
// buy intent. Only a test's own call may change these answers.
package c.b.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

public class BillingStore {

    public int supportAnswer = 0;
    public int buyAnswer = 1;

    public int K6(int apiVersion, String packageName, String type) throws RemoteException {
        return supportAnswer;
    }

    public Bundle f6(int apiVersion, String packageName, String productId, String type, String payload) throws RemoteException {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", buyAnswer);
        return answer;
    }
}

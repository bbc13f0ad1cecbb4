/*
 * Stand-in for Play Billing's call for the buy intent with extra params under its shrunk name:
 * a Bundle with RESPONSE_CODE and the PendingIntent BUY_INTENT, as the store answers it.
 */
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    private final d client;
    private final j skuDetails;

    public n(d client, int requestType, j skuDetails, String type, f params, Bundle extraParams) {
        this.client = client;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails);
    }
}

/*
 * Stand-in for Play Billing's SKU details query under its shrunk name: the details of each
 * listed SKU of the type go to the listener on the main thread.
 */
package b.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class z implements Callable<Void> {
    private final d client;
    private final String type;
    private final List<String> skus;
    private final k listener;

    /** extraParams: sent along to the store when given; null here. */
    public z(d client, String type, List<String> skus, Bundle extraParams, k listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<j> details = new ArrayList<>();
        // Every listed SKU gets details here without asking the store, unlike Play Billing.
        for (String sku : skus) {
            details.add(new j(sku, type));
        }
        client.handler.post(() -> listener.a(v.k, details));
        return null;
    }
}

/*
 * Stand-in for Play Billing's acknowledge call under its shrunk name: the store marks the
 * purchase with the token acknowledged, then the listener hears it on the main thread.
 */
package b.a.a.a;

import org.json.JSONException;

import java.util.concurrent.Callable;

public class d0 implements Callable<Void> {
    private final d client;
    private final a_2 params;
    private final b_2 listener;

    public d0(d client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        g result = v.of(8, "Item is not owned by the user.");
        synchronized (d.ownedPurchases) {
            for (h purchase : d.ownedPurchases) {
                if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                    purchase.c.put("acknowledged", true);
                    result = v.k;
                }
            }
        }
        g answer = result;
        client.handler.post(() -> listener.a(answer));
        return null;
    }
}

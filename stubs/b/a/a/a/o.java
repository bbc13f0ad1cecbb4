/*
 * Stand-in for Play Billing's owned purchases query under its shrunk name: the store's
 * purchases of the type (in-app ones only; no subscription is sold).
 */
package b.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class o implements Callable<h.a_2> {
    private final String type;

    public o(d client, String type) {
        this.type = type;
    }

    @Override
    public h.a_2 call() {
        List<h> purchases = new ArrayList<>();
        if ("inapp".equals(type)) {
            synchronized (d.ownedPurchases) {
                purchases.addAll(d.ownedPurchases);
            }
        }
        return new h.a_2(v.k, purchases);
    }
}

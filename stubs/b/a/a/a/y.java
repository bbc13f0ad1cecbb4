/*
 * Stand-in for Play Billing's purchases-updated receiver under its shrunk name: what it
 * receives goes to the purchases listener (a); b_4 is set once it is registered.
 */
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class y extends BroadcastReceiver {
    public final i a;
    public boolean b_4;
    public final x c;

    public y(x manager, i listener) {
        this.c = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        g result = v.of(b.b.b.a.e.e.b_2.a(intent.getExtras(), "BillingBroadcastManager"),
                b.b.b.a.e.e.b_2.b(intent.getExtras(), "BillingBroadcastManager"));
        List<h> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new h(new JSONObject(json)));
                } catch (JSONException ex) {
                    b.b.b.a.e.e.b_2.b("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + ex);
                }
            }
        }
        a.a(result, purchases);
    }
}

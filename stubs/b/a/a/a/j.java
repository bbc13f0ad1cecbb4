/*
 * Stand-in for Play Billing's SkuDetails under its shrunk name: its JSON (b).
 */
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class j {
    public final JSONObject b;

    public j(String sku, String type) {
        try {
            b = new JSONObject().put("productId", sku).put("type", type);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /** The SKU. */
    public String a() {
        return b.optString("productId");
    }

    /** The SKU type. */
    public String b() {
        return b.optString("type");
    }

    /** The package name, empty when not given. */
    public String c() {
        return b.optString("packageName");
    }
}

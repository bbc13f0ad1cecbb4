/*
 * Stand-in for Play Billing's Purchase under its shrunk name: its JSON (c); a_2 is a purchases
 * result.
 */
package b.a.a.a;

import org.json.JSONObject;

import java.util.List;

public class h {
    public final JSONObject c;

    public h(JSONObject json) {
        this.c = json;
    }

    public static class a_2 {
        public final List<h> a;
        public final g b;

        public a_2(g result, List<h> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}

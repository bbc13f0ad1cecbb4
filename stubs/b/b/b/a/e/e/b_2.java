/*
 * Stand-in for Play Billing's logging and Bundle helper under its shrunk name.
 */
package b.b.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public class b_2 {

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in the Bundle: 0 when it has none, 6 (error) when it is no Integer. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            a(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        b(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message in the Bundle, or an empty one. */
    public static String b(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }
}

/*
 * Stand-in for AndroidX's ActivityResultRegistry under its shrunk name: gives each key a request
 * code, launches with startActivityForResult and hands results from onActivityResult to the
 * callback registered for their key, keeping a result that comes while none is registered.
 */
package a.a.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e {

    /** The lifecycle and observers kept for a key. */
    public static class c_2 {
        public final a.n.e a;
        public final java.util.ArrayList<a.n.f> b = new java.util.ArrayList<>();

        public c_2(a.n.e lifecycle) {
            this.a = lifecycle;
        }
    }

    public final Map<String, c_2> d = new HashMap<>();

    private final Activity activity;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, b_2<Object>> callbacks = new HashMap<>();
    private final Map<String, a.a.e.h.b_2> contracts = new HashMap<>();
    private final Map<String, Intent> pendingData = new HashMap<>();
    private final Map<String, Integer> pendingCodes = new HashMap<>();
    private int nextCode = 0x10000;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** The request code of the key: a new one for a new key, else the one it was given. */
    public int a(String key) {
        Integer code = codes.get(key);
        if (code == null) {
            code = nextCode++;
            codes.put(key, code);
            keys.put(code, key);
        }
        return code;
    }

    public void launch(int requestCode, Intent intent, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    /** Lets results for the key reach the callback, with any that came while none was. */
    @SuppressWarnings("unchecked")
    public void register(String key, b_2<?> callback, a.a.e.h.b_2 contract) {
        callbacks.put(key, (b_2<Object>) callback);
        contracts.put(key, contract);
        if (pendingCodes.containsKey(key)) {
            int resultCode = pendingCodes.remove(key);
            callback(key, resultCode, pendingData.remove(key));
        }
    }

    /** Keeps later results for the key until it registers again. */
    public void unregister(String key) {
        callbacks.remove(key);
    }

    /** Drops the key and all that is kept for it. */
    public void drop(String key) {
        unregister(key);
        Integer code = codes.remove(key);
        keys.remove(code);
        contracts.remove(key);
        pendingCodes.remove(key);
        pendingData.remove(key);
        d.remove(key);
    }

    /** Hands a result on; false when no key has its request code. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        if (callbacks.containsKey(key)) {
            callback(key, resultCode, data);
        } else {
            pendingCodes.put(key, resultCode);
            pendingData.put(key, data);
        }
        return true;
    }

    private void callback(String key, int resultCode, Intent data) {
        callbacks.get(key).a(contracts.get(key).a(resultCode, data));
    }
}

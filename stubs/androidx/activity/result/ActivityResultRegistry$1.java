/*
 * Stand-in for the lifecycle observer that AndroidX's ActivityResultRegistry registers for a
 * key: from the start on, results for the key reach the callback; after stop they wait; on
 * destroy the key is dropped.
 */
package androidx.activity.result;

import a.n.e.b_2;

public class ActivityResultRegistry$1 implements a.n.f {
    private final a.a.e.e registry;
    private final String key;
    private final a.a.e.b_2<?> callback;
    private final a.a.e.h.b_2 contract;

    public ActivityResultRegistry$1(a.a.e.e registry, String key, a.a.e.b_2<?> callback, a.a.e.h.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void a(b_2 state) {
        if (state.a(b_2.STARTED)) {
            registry.register(key, callback, contract);
        } else if (state == b_2.DESTROYED) {
            registry.drop(key);
        } else {
            registry.unregister(key);
        }
    }
}

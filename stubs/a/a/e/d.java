/*
 * Stand-in for the launcher that AndroidX's ActivityResultRegistry makes, under its shrunk
 * name: starts the contract's intent for result under the key's request code.
 */
package a.a.e;

import android.os.Bundle;

public class d extends c_2<String[]> {
    private final e registry;
    private final int requestCode;
    private final a.a.e.h.b_2 contract;
    private final String key;

    public d(e registry, int requestCode, a.a.e.h.b_2 contract, String key) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
        this.key = key;
    }

    @Override
    public void a(String[] input, Bundle options) {
        registry.launch(requestCode, contract.a(null, input), options);
    }
}

/*
 * Stand-in for Play Billing's ProxyBillingActivity, the store's purchase screen here: Google's
 * store is not rebuilt, so this screen buys nothing. It answers through its result_receiver
 * extra that the user cancelled, and finishes.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 1);
            answer.putString("DEBUG_MESSAGE", "Nothing was bought.");
            receiver.send(1, answer);
        }
        finish();
    }
}

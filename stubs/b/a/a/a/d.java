/*
 * Stand-in for Play Billing's BillingClientImpl under its shrunk name. Play Billing is Google's
 * service and is not rebuilt: this client binds to the store's billing service when the device
 * has one and answers its calls itself, off the main thread as the store does. The store it
 * stands for owns no purchase unless a test's own call puts one in ownedPurchases, and its
 * purchase screen (ProxyBillingActivity) buys nothing.
 */
package b.a.a.a;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c_2 {

    /** The purchases that the store owns for this user; empty unless a test puts one in. */
    public static final List<h> ownedPurchases = Collections.synchronizedList(new ArrayList<>());

    /** Connection state: 0 none, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** The library version sent to the store. */
    public final String b_4 = "3.0.3";
    public final x d_3;
    public final Context e;
    public a_2 g;
    /** Features: subscriptions (h), subscription update (i), extra buy params (j), acknowledge (l). */
    public volatile boolean h, i, j, l;
    /** SKU details with extra params (o); pending purchases enabled (p). */
    public volatile boolean o, p;
    /** The account name sent with a purchase, if any. */
    public String r;
    /** Hands purchase results to the purchases listener. */
    public final ResultReceiver s;

    final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public d(boolean enablePendingPurchases, Context context, i listener) {
        this.e = context.getApplicationContext();
        this.p = enablePendingPurchases;
        this.d_3 = new x(e, listener);
        this.s = new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                d_3.b.a.a(v.of(resultCode, b.b.b.a.e.e.b_2.b(resultData, "BillingClient")), null);
            }
        };
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    /** The result for a call that could not be queued. */
    public g b() {
        return a == 0 || a == 3 ? v.l : v.j;
    }

    /** Hands a failed result to the purchases listener, on the main thread. */
    public void a(g result) {
        handler.post(() -> d_3.b.a.a(result, null));
    }

    /**
     * Runs the call off the main thread; onTimeout, if given, runs on the main thread when the
     * call has not finished in time. Null when the call can't be queued.
     */
    public Future<?> a(Callable<?> call, long timeoutMs, Runnable onTimeout) {
        try {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(runnable -> {
                        Thread thread = new Thread(runnable, "billing");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            Future<?> future = executor.submit(call);
            if (onTimeout != null) {
                handler.postDelayed(() -> {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeoutMs);
            }
            return future;
        } catch (Exception ex) {
            b.b.b.a.e.e.b_2.b("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** The buy intent for the SKU, as the store answers it. */
    Bundle buyIntent(j skuDetails) {
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("sku", skuDetails.a());
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** The connection to the store's billing service. */
    public class a_2 implements ServiceConnection {
        private final e listener;
        private final Handler answer;

        /** The listener hears the setup result on the handler (the main thread when null). */
        public a_2(e listener, Handler handler) {
            this.listener = listener;
            this.answer = handler != null ? handler : d.this.handler;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            d.this.a(() -> {
                h = true;
                i = true;
                j = true;
                l = true;
                o = true;
                a = 2;
                answer.post(() -> listener.a(v.k));
                return null;
            }, 30000L, null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
        }
    }
}

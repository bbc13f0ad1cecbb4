package app.convert;

import android.text.TextUtils;

import b.a.a.a.b0;
import b.a.a.a.v;
import b.a.a.a.z;

import com.melvalin.convertpdftojpg.PdftoJpgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class PurchaseHistoryListener implements b.a.a.a.e {
    public final PdftoJpgActivity  activity;
    public PurchaseHistoryListener(PdftoJpgActivity  activity)
    {
        this.activity = activity;
    }
    public void a (b.a.a.a.g result)
    {
        // Copies activity.skuList as it is at this point, so the query works on a snapshot.
        List<String> unmodifiedSkus = new ArrayList<>(activity.skuList);
        b.a.a.a.k listener = new b.a.a.a.k()
        {
            public void a (b.a.a.a.g result, List<b.a.a.a.j> list)
            {
                // Only a zero code stores the list and re-checks the remove-ads purchase; any
                // other code is ignored.
                if(result.a==0)
                {
                    activity.skuDetailsList =list;
                    activity.checkRemoveAdsPurchase(activity);
                }
            }
        };
        b.a.a.a.d client = (b.a.a.a.d) activity.billingClient;
        b.a.a.a.g flowResult;
        if (!client.a()) {
            flowResult = v.l;
        } else if (TextUtils.isEmpty("inapp")) {
            b.b.b.a.e.e.b_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            flowResult = v.g_3;
        } else {
            Future<?> future = (Future<?>) client.a(new z(client, "inapp", unmodifiedSkus, null, listener), 30000L, new b0(listener));
            // On a non-null future this method returns without calling the listener itself.
            if (future != null)
                return;
            else
                flowResult = client.b();
        }
        // Every path that did not return reports its result to the same listener with a null list.
        listener.a(flowResult, null);
    }
}

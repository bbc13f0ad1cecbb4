/*
 * Checks the no-ads purchase flow and the rate and share menu items on an activity launched with
 * the store service that Device installs. Purchases are put into the static d.ownedPurchases,
 * which the After method empties so that none carries into the next test. noAdsPurchase builds one
 * for the app's no-ads product, acknowledged or not. Ads count as removed when the banner is
 * hidden and the Remove Ads menu item is disabled.
 */
package com.melvalin.convertpdftojpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

import b.a.a.a.d;
import b.a.a.a.h;
import b.a.a.a.v;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void emptyTheStore() {
        d.ownedPurchases.clear();
    }

    private static h noAdsPurchase(PdftoJpgActivity activity, boolean acknowledged) throws Exception {
        return new h(new JSONObject().put("productId", activity.getString(R.string.sku_noads))
                .put("purchaseToken", "token-1").put("purchaseState", 0).put("acknowledged", acknowledged));
    }

    private static boolean bannerShown(PdftoJpgActivity activity) {
        return activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
    }

    private static boolean removeAdsEnabled(PdftoJpgActivity activity) {
        return activity.menu.findItem(R.id.remove_ads).isEnabled();
    }

    @Test
    public void unpaidTheBannerAndRemoveAdsStay() {
        PdftoJpgActivity activity = Device.launch(true);
        // Device.launch waits until skuDetailsList is set, so its first entry can be read at once.
        assertEquals(activity.getString(R.string.sku_noads), activity.skuDetailsList.get(0).a());
        assertEquals("inapp", activity.skuDetailsList.get(0).b());
        assertTrue(((d) activity.billingClient).a());
        assertTrue(bannerShown(activity));
        assertTrue(removeAdsEnabled(activity));
    }

    @Test
    public void anOwnedRemoveAdsPurchaseHidesTheBannerAndDisablesRemoveAds() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        d.ownedPurchases.add(noAdsPurchase(activity, true));
        // Nothing is awaited after the check, so it must update the banner and the menu before it
        // returns here.
        PdftoJpgActivity.checkRemoveAdsPurchase(activity);
        assertTrue(activity.adsRemoved);
        assertFalse(bannerShown(activity));
        assertFalse(removeAdsEnabled(activity));
    }

    @Test
    public void removeAdsReachesThePurchaseScreenWhichBuysNothing() {
        PdftoJpgActivity activity = Device.launch(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.remove_ads));
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), purchase.getComponent().getClassName());
        assertTrue(purchase.getParcelableExtra("BUY_INTENT") instanceof PendingIntent);

        // Creating the proxy activity from the recorded intent finishes it at once; the single
        // idle pass that await(() -> true) makes then runs whatever it posted, and no purchase has
        // been added.
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, purchase).create().get().isFinishing());
        Device.await(() -> true);
        assertTrue(d.ownedPurchases.isEmpty());
        assertTrue(bannerShown(activity));
        assertTrue(removeAdsEnabled(activity));
    }

    @Test
    public void anUnacknowledgedPurchaseIsAcknowledgedAndChecked() throws Exception {
        PdftoJpgActivity activity = Device.launch(true);
        h purchase = noAdsPurchase(activity, false);
        d.ownedPurchases.add(purchase);
        // The purchase is handed to activity.a with v.k; the test then waits until adsRemoved
        // turns true and finds the purchase marked acknowledged.
        activity.a(v.k, Collections.singletonList(purchase));
        Device.await(() -> activity.adsRemoved);
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertFalse(bannerShown(activity));
    }

    @Test
    public void rateAppOpensTheStorePageOrElseTheWebPage() {
        PdftoJpgActivity activity = Device.launch(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        // With no activity checks, the store link starts even though nothing handles it.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());

        // From here, starting an intent that no activity resolves fails, so the store link cannot
        // start and the web page is opened instead; a browser with an http view filter is
        // registered to take it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        assertEquals("http", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void shareAppOffersATextShareOfTheAppsPage() {
        PdftoJpgActivity activity = Device.launch(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must contain the store path with this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }
}

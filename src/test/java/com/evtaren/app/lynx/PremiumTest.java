/*
 * Checks the premium upgrade from the billing callbacks through to the browser's stored skip-ads
 * flag. Tests call onPurchaseSuccess and checkProUpgradePurchase directly with purchases built
 * from JSON by bought and results built by result, then check the in-memory flag, the stored
 * preference, the thank-you dialog and the restart. The last test replaces the activity's billing
 * manager with one that records the parameters of each purchase flow. It then shows that the
 * upgrade menu item uses product details only once they were cached from an OK result. field reads
 * private state by reflection.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.evtaren.app.commons.billing.BillingManager;
import com.evtaren.app.commons.billing.BillingProductDetails;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    static LittleBrowserActivity start() {
        return Robolectric.buildActivity(LittleBrowserActivity.class).setup().get();
    }

    static List<Purchase> bought(String product) throws Exception {
        // Only productId varies. The token and signature are fixed strings, and purchaseState is
        // kept the same for every purchase.
        return Arrays.asList(new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "s"));
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * getDeclaredField finds only fields declared on c itself, so c must be the class that
     * declares the field, not a subclass.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void startQueriesBillingAndAProUpgradePurchaseIsStoredThankedAndReadBack() throws Exception {
        LittleBrowserActivity a = start();
        // Running the main looper lets work posted during start finish before the manager's
        // pending list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((List<?>) field(BillingManager.class, a.billingManager, "pending")).size());
        assertFalse(a.skipAds);
        assertFalse(a.prefs.skipAds());

        a.onPurchaseSuccess(bought("pro_upgrade"));
        assertTrue(a.prefs.skipAds());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals(a.getString(R.string.thank_upgraded), shadowOf(alert).getMessage());
        // A successful upgrade restarts the browser. The new instance built from that intent reads
        // skipAds back from the stored preference.
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(LittleBrowserActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(LittleBrowserActivity.class, restart).setup().get().skipAds);
    }

    @Test
    public void onlyProUpgradeAndOkResultsChangePremium() throws Exception {
        LittleBrowserActivity a = start();
        a.onPurchaseSuccess(bought("other"));
        assertFalse(a.prefs.skipAds());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(a.isFinishing());
        // With OK and a pro_upgrade purchase, premium is set. A SERVICE_UNAVAILABLE result leaves
        // it unchanged even with an empty list. An OK result without pro_upgrade clears both the
        // flag and the preference.
        a.checkProUpgradePurchase(result(BillingResponseCode.OK), bought("pro_upgrade"));
        assertTrue(a.skipAds && a.prefs.skipAds());
        a.checkProUpgradePurchase(result(BillingResponseCode.SERVICE_UNAVAILABLE), new ArrayList<>());
        assertTrue(a.skipAds && a.prefs.skipAds());
        a.checkProUpgradePurchase(result(BillingResponseCode.OK), bought("other"));
        assertFalse(a.skipAds || a.prefs.skipAds());
    }

    @Test
    public void upgradeButtonHandsCachedProUpgradeDetailsToTheBillingFlow() throws Exception {
        LittleBrowserActivity a = start();
        ((Map<?, ?>) field(BillingProductDetails.class, BillingProductDetails.get(), "details")).clear();
        List<ArrayList<ProductDetailsParams>> flows = new ArrayList<>();
        // Records each parameter list before delegating, so the test can inspect what the upgrade
        // button handed over.
        a.billingManager = new BillingManager(a, a) {
            @Override
            public void startPurchaseFlow(ArrayList<ProductDetailsParams> p) {
                flows.add(p);
                super.startPurchaseFlow(p);
            }
        };
        // ProductDetails has no public constructor, so one is built by reflection from a JSON
        // description with a single offer token "ot".
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        ProductDetails d = c.newInstance("{\"productId\":\"pro_upgrade\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"ot\",\"pricingPhases\":[]}]}");
        // An ERROR result does not cache the details, so the first upgrade tap starts a flow with
        // an empty list.
        LittleBrowserActivity.cacheProductDetails(result(BillingResponseCode.ERROR), Arrays.asList(d));
        TabsTest.menu(a, LittleBrowserActivity.ACTION_UPGRADE);
        assertTrue(flows.get(0).isEmpty());
        LittleBrowserActivity.cacheProductDetails(result(BillingResponseCode.OK), Arrays.asList(d));
        TabsTest.menu(a, LittleBrowserActivity.ACTION_UPGRADE);
        // After the OK result, the first parameter carries the same details object d and the offer
        // token "ot".
        assertSame(d, flows.get(1).get(0).zza());
        assertEquals("ot", flows.get(1).get(0).zzb());
    }
}

/*
 * Receives successful purchases from BillingManager's client listener and supplies a list of
 * product ids.
 */
package com.evtaren.app.commons.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingCallback {
    /** Called with the purchases of a successful purchase flow. */
    void onPurchaseSuccess(List<Purchase> purchases);

    List<String> getBillingProductIdList();
}

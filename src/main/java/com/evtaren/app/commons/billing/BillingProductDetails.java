/*
 * Process-wide map from product id to the latest ProductDetails; adding a second entry with the
 * same id replaces the first.
 */
package com.evtaren.app.commons.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Cache of queried product details, keyed by product id. */
public class BillingProductDetails {
    private static final BillingProductDetails INSTANCE = new BillingProductDetails();
    /**
     * ConcurrentHashMap lets callback threads add entries while other threads read.
     */
    private final Map<String, ProductDetails> details = new ConcurrentHashMap<>();

    public static BillingProductDetails get() {
        return INSTANCE;
    }

    public void addProductDetails(ProductDetails productDetails) {
        details.put(productDetails.getProductId(), productDetails);
    }

    public ProductDetails getProductDetails(String productId) {
        // ConcurrentHashMap rejects null keys, so a null id returns null here, as an unknown id
        // does.
        return productId == null ? null : details.get(productId);
    }
}

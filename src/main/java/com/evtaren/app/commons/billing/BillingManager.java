/*
 * Connects to the billing service as soon as it is built. Query and purchase requests wait in a
 * queue until setup reports OK, and then run in the order they were made. Product ids go through
 * asProductList to queryProductDetails, and a chosen ProductDetails goes through
 * asProductDetailsParams to startPurchaseFlow. The result of the purchase returns through the
 * client listener to BillingCallback. The connection listener and whenReady share the ready flag
 * and the pending list.
 */
package com.evtaren.app.commons.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/** Wraps a BillingClient; requests made before the connection is set up run once it is. */
public class BillingManager {

    /**
     * Takes the same two arguments as the client's purchases listener, so queryPurchasesAsync can
     * hand a method reference straight to the client.
     */
    public interface PurchaseResultListener {
        void onPurchaseResult(BillingResult billingResult, List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingClient client;
    /**
     * Requests waiting for a successful setup, kept in call order; the list is emptied when they
     * run or on destroy.
     */
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * True only between an OK setup and a disconnect or destroy; whenReady reads it to decide
     * between running a request now and queueing it.
     */
    private boolean ready;

    public BillingManager(Activity activity, BillingCallback callback) {
        this.activity = activity;
        client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> {
                    // Failed or cancelled flows and null purchase lists reach no callback; only an
                    // OK result with purchases calls onPurchaseSuccess.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        callback.onPurchaseSuccess(purchases);
                    }
                })
                .enablePendingPurchases()
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // On a non-OK result, ready stays false and the queued requests stay in pending.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ready = true;
                    // The queue is copied and cleared before the run, so the requests run from a
                    // snapshot and pending can change without disturbing the iteration.
                    List<Runnable> requests = new ArrayList<>(pending);
                    pending.clear();
                    requests.forEach(Runnable::run);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Requests made after this queue again until another setup callback reports OK.
                ready = false;
            }
        });
    }

    /**
     * Builds one Product per id, all with the same type; an empty id list gives an empty list,
     * which queryProductDetails then ignores.
     */
    public static List<QueryProductDetailsParams.Product> asProductList(List<String> productIds, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        return products;
    }

    /** Returns an empty list when productDetails is null. */
    public static ArrayList<BillingFlowParams.ProductDetailsParams> asProductDetailsParams(ProductDetails productDetails) {
        ArrayList<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        if (productDetails != null) {
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails);
            // Subscriptions use the first offer's token; one-time products have no offer list and
            // get no token.
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                builder.setOfferToken(offers.get(0).getOfferToken());
            }
            params.add(builder.build());
        }
        return params;
    }

    public void queryProductDetails(List<QueryProductDetailsParams.Product> products, ProductDetailsResponseListener listener) {
        // With a null or empty list it returns without querying, and the listener is never called.
        if (products == null || products.isEmpty()) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        whenReady(() -> client.queryProductDetailsAsync(params, listener));
    }

    public void queryPurchasesAsync(String productType, PurchaseResultListener listener) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        whenReady(() -> client.queryPurchasesAsync(params, listener::onPurchaseResult));
    }

    public void startPurchaseFlow(ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParams) {
        // For example, a null ProductDetails gives an empty list from asProductDetailsParams,
        // which stops here, so no flow starts.
        if (productDetailsParams == null || productDetailsParams.isEmpty()) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();
        // The client needs the activity to show the purchase screen; the outcome comes back
        // through the listener set in the constructor.
        whenReady(() -> client.launchBillingFlow(activity, params));
    }

    public void destroy() {
        // Queued requests are dropped first, so none runs after destroy even if a setup callback
        // still arrives.
        pending.clear();
        ready = false;
        client.endConnection();
    }

    private void whenReady(Runnable request) {
        if (ready) {
            request.run();
        } else {
            pending.add(request);
        }
    }
}

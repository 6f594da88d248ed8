/*
 * Keeps one billing client per manager and a connected flag that the connection listener sets and
 * clears. Each purchase runs at once when connected, or after a fresh connection otherwise.
 * Purchase lists from the startup query and from updates, consume results and errors all go to the
 * one PurchaseListener.
 */
package com.email.mailonline.gmomail.common;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * In-app purchases through the billing client. On creation it connects and reports the purchases
 * the store already holds; launchPurchaseFlow starts a purchase and its result comes back through
 * onPurchasesUpdated. Every failure except a cancel by the user is reported as a billing error.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Activity activity;
    private final PurchaseListener listener;
    private final BillingClient billingClient;
    /**
     * Set true only after a setup that answers OK, and false when the service disconnects;
     * launchPurchaseFlow reads it to decide whether to reconnect first.
     */
    private boolean connected;

    public BillingManager(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startConnection(this::queryPurchases);
    }

    /**
     * onConnected runs only on an OK setup; any other code reports a billing error, and the
     * pending action is dropped.
     */
    private void startConnection(Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    connected = true;
                    onConnected.run();
                } else {
                    listener.onBillingError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    /**
     * A non-OK result or a null list reports nothing to the listener.
     */
    private void queryPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK && result.getPurchasesList() != null) {
            listener.onPurchasesReceived(result.getPurchasesList());
        }
    }

    /**
     * Example: after a disconnect connected is false, so the flow launches only once a new
     * connection reports OK.
     */
    public void launchPurchaseFlow(String skuId) {
        Runnable purchase = () -> billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSku(skuId)
                .setType(BillingClient.SkuType.INAPP)
                .build());
        if (connected) {
            purchase.run();
        } else {
            startConnection(purchase);
        }
    }

    /**
     * The listener gets the token first and the response code second, the reverse of the client's
     * callback order.
     */
    public void consume(String purchaseToken) {
        billingClient.consumeAsync(purchaseToken, (responseCode, token) -> listener.onConsumed(token, responseCode));
    }

    /**
     * Example: OK with a null list falls to the second branch and is reported as an error, while
     * USER_CANCELED reports nothing.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            listener.onPurchasesReceived(purchases);
        } else if (responseCode != BillingClient.BillingResponse.USER_CANCELED) {
            listener.onBillingError();
        }
    }

    public interface PurchaseListener {
        void onBillingError();

        void onConsumed(String purchaseToken, int resultCode);

        void onPurchasesReceived(List<Purchase> purchases);
    }
}

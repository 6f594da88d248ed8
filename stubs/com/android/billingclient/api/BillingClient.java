// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 1.x, not served by any registry): a
// store that answers unpaid. The connection succeeds, but nothing can be bought: launchBillingFlow answers
// BILLING_UNAVAILABLE (also to the PurchasesUpdatedListener), and queryPurchases finds no purchase. Only a test may
// put purchases in the store, through setPurchasesForTest; they are then owned (queryPurchases lists them, buying
// their sku again answers ITEM_ALREADY_OWNED) until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored, whereas the library's builder keeps it to bind to the billing
        // service on the device.
        return new Builder();
    }

    /** Test hook: the purchases the store holds from now on. */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            ownedPurchases.addAll(purchases);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Here the client is ready at once and setup always reports OK on a later main-looper
        // turn, while the library becomes ready only when its billing service connects and can
        // report a failure code.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response = !ready ? BillingResponse.SERVICE_DISCONNECTED
                : findOwned(params.getSku(), null) != null ? BillingResponse.ITEM_ALREADY_OWNED
                : BillingResponse.BILLING_UNAVAILABLE;
        listener.onPurchasesUpdated(response, null);
        return response;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        synchronized (ownedPurchases) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(ownedPurchases));
        }
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int response = BillingResponse.SERVICE_DISCONNECTED;
        if (ready) {
            synchronized (ownedPurchases) {
                response = ownedPurchases.remove(findOwned(null, purchaseToken))
                        ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
            }
        }
        int result = response;
        mainHandler.post(() -> consumeListener.onConsumeResponse(result, purchaseToken));
    }

    private static Purchase findOwned(String sku, String purchaseToken) {
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getSku().equals(sku) || purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}

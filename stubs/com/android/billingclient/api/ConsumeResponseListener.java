// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing Library 1.x, not served by any
// registry).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}

// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served by any registry): with no ad
// ever loading here, the listeners only ever hear onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

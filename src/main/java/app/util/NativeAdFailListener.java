/*
 * Retries a failed native ad load with the next ad unit in the same array, keeping the same
 * activity, container and layout.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

final class NativeAdFailListener extends AdListener {

    final Activity activity;
    final ViewGroup container;
    final int adIndex, layoutId;
    final String[] adUnitIds;

    NativeAdFailListener(Activity activity, String[] adUnitIds, ViewGroup container, int layoutId, int adIndex) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        this.container = container;
        this.layoutId = layoutId;
        this.adIndex = adIndex;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The error code is not inspected. NativeAdLoader stops once adIndex + 1 reaches the array
        // length.
        NativeAdLoader.loadNativeAd(activity, adUnitIds, container, layoutId, adIndex + 1);
    }
}

/*
 * Handles one banner load attempt made by AdHelper.showAd, and moves the chain to the next ad unit
 * if the attempt fails.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {

    final ViewGroup container;
    final int adIndex, visibility;
    final Context context;

    BannerAdListener(ViewGroup container, Context context, int visibility, int adIndex) {
        this.context = context;
        this.container = container;
        this.adIndex = adIndex;
        this.visibility = visibility;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The error code is not inspected. Any failure retries with adIndex + 1 and the same
        // visibility.
        AdHelper.showAd(context, container, visibility, adIndex + 1);
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }
}

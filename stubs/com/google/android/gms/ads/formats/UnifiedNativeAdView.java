// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView (Google Mobile Ads SDK, not served by any
// registry): the frame of a native ad, keeping which child view shows which asset of the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Child views are only remembered by asset name. setNativeAd just stores the ad, with none of the
 * SDK's click or impression tracking. There is no price or store setter, so getPriceView and
 * getStoreView always return null.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setMediaView(MediaView view) {
        assetViews.put("media", view);
    }

    public void setHeadlineView(View view) {
        assetViews.put("headline", view);
    }

    public void setBodyView(View view) {
        assetViews.put("body", view);
    }

    public void setCallToActionView(View view) {
        assetViews.put("callToAction", view);
    }

    public void setIconView(View view) {
        assetViews.put("icon", view);
    }

    public void setStarRatingView(View view) {
        assetViews.put("starRating", view);
    }

    public void setAdvertiserView(View view) {
        assetViews.put("advertiser", view);
    }

    public View getHeadlineView() {
        return assetViews.get("headline");
    }

    public View getBodyView() {
        return assetViews.get("body");
    }

    public View getCallToActionView() {
        return assetViews.get("callToAction");
    }

    public View getIconView() {
        return assetViews.get("icon");
    }

    public View getPriceView() {
        return assetViews.get("price");
    }

    public View getStoreView() {
        return assetViews.get("store");
    }

    public View getStarRatingView() {
        return assetViews.get("starRating");
    }

    public View getAdvertiserView() {
        return assetViews.get("advertiser");
    }
}

/*
 * Runnable that asks the ad helper to show an ad in the save-to-device activity's banner view,
 * reading that view field at the moment it runs.
 */
package com.email.mailonline.gmomail.userinterface.detail.downloadattachment;

import app.util.AdHelper;

class LoadBannerAdsRunnable implements Runnable {
    final SaveToDeviceActivity activity;

    LoadBannerAdsRunnable(SaveToDeviceActivity saveToDeviceActivity) {
        this.activity = saveToDeviceActivity;
    }

    @Override
    public void run() {
        AdHelper.showAd(this.activity, this.activity.viewBannerAds);
    }
}

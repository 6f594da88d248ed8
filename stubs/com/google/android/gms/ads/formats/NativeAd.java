// Stand-in for com.google.android.gms.ads.formats.NativeAd (Google Mobile Ads SDK, not served by any registry): only
// its Image type, the icon of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

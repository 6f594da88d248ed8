// Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads SDK, not served by any registry): the
// empty frame a native ad's image or video would fill.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

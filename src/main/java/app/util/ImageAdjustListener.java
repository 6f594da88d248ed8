/*
 * Turns on adjustViewBounds for each ImageView added to the watched group, so images keep their
 * aspect ratio; NativeAdLoader attaches it to the ad's media view.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {

    @Override
    public void onChildViewRemoved(View parent, View child) {}

    @Override
    public void onChildViewAdded(View parent, View child) {
        if(child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }
}

/*
 * Bridges ViewPropertyAnimatorCompat events to a ViewAnimator.AnimationCallback for fadeIn. It
 * toggles the drawing cache unless the callback returns true, and it ignores cancellation.
 */
package app.util;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class ViewPropertyListener implements ViewPropertyAnimatorListener {

    final ViewAnimator.AnimationCallback callback;

    ViewPropertyListener(ViewAnimator.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Returning false lets this listener turn the drawing cache off, matching the enable in
        // onAnimationStart.
        if(!callback.onEnd(view)) {
            view.setDrawingCacheEnabled(false);
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if(!callback.onStart(view)) {
            view.setDrawingCacheEnabled(true);
        }
    }
}

/*
 * Forwards Animator start, end and cancel events, together with the animated view, to a
 * ViewAnimator.AnimationCallback; ViewAnimator.circularReveal attaches it.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    /**
     * Must be non-null, because every forwarded event calls it. Its boolean results are ignored
     * here.
     */
    final ViewAnimator.AnimationCallback callback;
    final View view;

    AnimatorCallbackAdapter(ViewAnimator.AnimationCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        callback.onCancel(view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.onEnd(view);
    }

    /**
     * Repeats are not forwarded.
     */
    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {
        callback.onStart(view);
    }
}

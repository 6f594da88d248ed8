package app.util;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewAnimator {

    public static int defaultDuration = 400;

    public static void fadeIn(final View view, int duration, AnimationCallback callback) {
        // Init alpha and make visible for fade in animation
        view.setVisibility(View.VISIBLE);
        // Alpha starts at 0 so the animation to 1 is a visible fade even for an already opaque
        // view.
        view.setAlpha(0);

        // Without a callback no listener is built, and null is passed on.
        ViewPropertyListener viewListener = null;

        if(callback != null) {
            viewListener = new ViewPropertyListener(callback);
        }

        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.alpha(1f);
        animator.setDuration(duration);
        animator.setListener(viewListener);
    }

    /**
     * The circular reveal needs API 21; the annotation does not guard callers on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularReveal(View target, AnimationCallback callback) {
        // Longest side as the end radius; e.g. a 1080x200 view gives 1080.
        int endRadius = Math.max(target.getWidth(), target.getHeight());
        // 24dp in pixels; at density 3.0 this is 72 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, target.getResources().getDisplayMetrics());

        // Origin sits 24dp in from the right edge at mid-height, e.g. (1008, 100) for 1080x200 at
        // density 3.
        int x = target.getWidth() - padding;
        int y = target.getHeight() / 2;

        Animator animator = ViewAnimationUtils.createCircularReveal(target, x, y, 0, endRadius);
        // The view must be visible before start so the growing circle is drawn.
        target.setVisibility(View.VISIBLE);
        // callback must be non-null; the adapter calls it without a check.
        animator.addListener(new AnimatorCallbackAdapter(callback, target));
        animator.start();
    }


    public interface AnimationCallback {
        /**
         * on animation started
         * @param view view which animation applied to.
         * @return true to skip the default drawing-cache handling.
         */
        boolean onStart(View view);

        /**
         * on animation finished
         * @param view view which animation applied to.
         * @return true to skip the default drawing-cache handling.
         */
        boolean onEnd(View view);

        /**
         * on animation canceled
         * @param view view which animation applied to.
         * @return result is ignored by the built-in listeners.
         */
        boolean onCancel(View view);
    }
}

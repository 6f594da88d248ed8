package app.util;

import android.view.View;

/**
 * Fades a view in or out; a faded-out view ends GONE.
 */
public class AnimationHelper {

    public static void animateVisibility(View view, boolean visible) {
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(300).start();
        } else {
            view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}

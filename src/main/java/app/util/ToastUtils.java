/*
 * Shows short toasts on the application context, cancelling the previous toast first so a new
 * message replaces it instead of queueing.
 */
package app.util;

import android.widget.Toast;

import com.email.mailonline.gmomail.common.MyApplication;

public class ToastUtils {

    /**
     * The last toast shown, kept so the next call can cancel it.
     */
    private static Toast toast = null;

    public static void showToast(CharSequence message) {
        cancelToast();
        toast =  Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(int messageResId) {
        cancelToast();
        toast = Toast.makeText(MyApplication.getAppContext(), messageResId, Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}

package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

import shared.graphics.drawable.LetterDrawable;

/**
 * Small view helpers: letter avatars, keyboard, visibility and image loading.
 */
public class UiUtils {
    private static final int[] LETTER_COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7,
            0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65, 0xFFA1887F, 0xFF90A4AE
    };
    private static long lastClickTime;

    /**
     * True for a click within a second of the one before.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    public static boolean isValidEmail(String email) {
        return EmailValidator.isValidEmail(email);
    }

    /**
     * True for the domains of other mail services, which the Outlook and Exchange sign-in does not
     * take.
     */
    public static boolean isSupportedFormat(String domain) {
        return Arrays.asList(EmailDomains.domains).contains(domain);
    }

    /**
     * The first letter of the text on a colour that the text chooses, so one name always gets the
     * same colour.
     */
    public static LetterDrawable buildLetterThumbnail(String text) {
        String trimmed = text == null ? "" : text.trim();
        String letter = trimmed.isEmpty() ? "?" : trimmed.substring(0, 1).toUpperCase(Locale.getDefault());
        return new LetterDrawable(letter, LETTER_COLORS[Math.abs(trimmed.hashCode() % LETTER_COLORS.length)], Gravity.CENTER);
    }

    public static void setLetterThumbnail(ImageView imageView, String text) {
        imageView.setImageDrawable(buildLetterThumbnail(text));
    }

    public static Bitmap createLetterBitmap(Context context, String letter, int gravity) {
        int size = dpToPixels(context, 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        LetterDrawable drawable = new LetterDrawable(letter,
                LETTER_COLORS[Math.abs(letter.hashCode() % LETTER_COLORS.length)], gravity);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFor(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void setMenuItemsVisible(boolean visible, MenuItem... items) {
        for (MenuItem item : items) {
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Keeps hyphens and spaces from breaking the lines of the texts.
     */
    public static void applyTransformation(TextView... views) {
        for (TextView view : views) {
            view.setTransformationMethod(NonBreakingTransformation.getInstance());
        }
    }

    /**
     * Shows the image file, decoded at a scale near 256 pixels; a file that cannot be read leaves
     * the view as it is.
     */
    public static void loadImageFromFile(Context context, String path, ImageView imageView) {
        Bitmap bitmap = FileUtils.createThumbnail(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Fetches the picture at url on a background thread and shows it when it has arrived.
     */
    public static void loadImageFromUri(Activity activity, String url, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Logger.errorObjects("UiUtils", "loadImageFromUri: ", e.getMessage());
            }
        }).start();
    }
}

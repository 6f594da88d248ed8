package app.util;

import android.text.Html;
import android.text.Spanned;

import java.text.Normalizer;

/**
 * Text helpers: emptiness tests, joining message parts with spaces, and the accent-free forms
 * that the local search compares.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String join(String... parts) {
        return joinWith(" ", parts);
    }

    public static String joinStrings(String... parts) {
        return joinWith(" ", parts);
    }

    public static String concat(String... parts) {
        return joinWith(" ", parts);
    }

    public static String joinMessage(String first, String second) {
        return first + second;
    }

    /**
     * For example "3 files (1.2 MB)".
     */
    public static String format(int count, String unit, String size) {
        return count + " " + unit + " (" + size + ")";
    }

    /**
     * For example "Password must have at least 4 characters".
     */
    public static String formatMessage(String message, int number, String unit) {
        return message + " " + number + " " + unit;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * Lower case without accents, for matching typed text against names and addresses.
     */
    public static String normalize(String text) {
        String plain = removeAccents(text);
        return plain == null ? null : plain.toLowerCase();
    }

    public static String removeAccent(String text) {
        return removeAccents(text);
    }

    /**
     * Strips diacritics, e.g. "Tiếng Việt" gives "Tieng Viet"; null stays null.
     */
    public static String removeAccents(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd').replace('Đ', 'D');
    }

    private static String joinWith(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }
}

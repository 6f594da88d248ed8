/*
 * Looks for any opening or closing tag of one of the listed elements, ignoring case.
 */
package app.core.lib.shared.util;

import java.util.regex.Pattern;

/**
 * Tells HTML mail bodies from plain text ones.
 */
public class HtmlUtils {
    /**
     * The \b keeps tags such as "<bold>" or "<pre>" from matching as b or p.
     */
    private static final Pattern HTML_TAG = Pattern.compile(
            "<\\s*/?\\s*(html|head|body|div|p|br|table|span|a|img|font|b|i|ul|ol|li|h[1-6])\\b[^>]*>",
            Pattern.CASE_INSENSITIVE);

    public static boolean isHtmlContent(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }
}

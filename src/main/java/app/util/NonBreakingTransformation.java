/*
 * Display transformation that swaps hyphens and spaces for their non-breaking versions, so a
 * TextView does not wrap at them. It is served through one lazily created shared instance.
 */
package app.util;

import android.text.method.ReplacementTransformationMethod;

public class NonBreakingTransformation extends ReplacementTransformationMethod {

    private static NonBreakingTransformation instance;

    private static char[] dashChars = {'-', '\u2011'};
    private static char[] spaceChars = {' ', '\u00A0'};

    /**
     * Index-aligned with replacementChars: position 0 maps the hyphen to U+2011, and position 1
     * maps the space to U+00A0.
     */
    private static char[] originalChars = { dashChars[0], spaceChars[0]};
    private static char[] replacementChars = {dashChars[1], spaceChars[1]};

    private NonBreakingTransformation() {}

    public static NonBreakingTransformation getInstance() {
        if(instance == null) {
            instance = new NonBreakingTransformation();
        }
        return instance;
    }

    @Override
    protected char[] getOriginal() {
        return originalChars;
    }

    @Override
    protected char[] getReplacement() {
        return replacementChars;
    }

}

/*
 * Display transformation that maps each character of the first array to the character at the same
 * index in the second.
 */
package com.dalsazo.resid.text;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the lower-case letters a-z of a field as upper case; the text itself is unchanged.
 */
public class UpperCaseTransformation extends ReplacementTransformationMethod {
    /**
     * Only ASCII a-z are listed, so other letters, accented ones included, show unchanged.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

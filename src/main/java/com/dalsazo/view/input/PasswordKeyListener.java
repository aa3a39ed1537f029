/*
 * Key listener that limits a field to a fixed set of accepted characters and reports a password
 * text input type.
 */
package com.dalsazo.view.input;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets a password field take only English letters, digits and the printable ASCII symbols.
 */
public class PasswordKeyListener extends NumberKeyListener {
    private static final char[] ACCEPTED = buildAccepted();

    private static char[] buildAccepted() {
        // Covers every printable ASCII character from '!' to '~', 94 in all. Space is left out
        // because it comes just before '!'.
        char[] chars = new char['~' - '!' + 1];
        for (char c = '!'; c <= '~'; c++) {
            chars[c - '!'] = c;
        }
        return chars;
    }

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}

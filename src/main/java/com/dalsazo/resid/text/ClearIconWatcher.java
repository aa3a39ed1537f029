/*
 * TextWatcher that toggles an ImageView after every edit of the watched field.
 */
package com.dalsazo.resid.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the icon beside a text field while the field holds text, and hides it when it is empty.
 */
public class ClearIconWatcher implements TextWatcher {
    private final ImageView icon;

    public ClearIconWatcher(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space. Only edits change the icon,
        // so before the first edit it keeps whatever visibility it already had.
        icon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows a message supplied by the caller, and its one button only dismisses the dialog.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;

/**
 * Tells the user that a function is not available to the company; the button closes it.
 */
public class NotServiceDialog extends BaseDialog {
    private final String message;

    public NotServiceDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_not_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = findViewById(R.id.tv_content);
        content.setText(message);
        // The button has no callback; the caller learns nothing beyond the dialog closing.
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}

/*
 * Edits one text value for a caller-chosen position. The dialog fills the field, puts the cursor
 * at its end, and on confirm dismisses itself and passes the position and the raw text to the
 * listener. Cancel closes it without a callback.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.dalsazo.pmanagement.R;

/**
 * Asks for a count. The field starts with the current value; the confirm button hands the text,
 * as typed and possibly empty, back with the position the dialog was opened for.
 */
public class InputDialog extends BaseDialog {

    public interface OnInputListener {
        void onInputConfirmed(int position, String text);
    }

    private final OnInputListener listener;
    private final String initialText;
    /**
     * Passed through unchanged to the listener, so the caller knows which item the text belongs
     * to.
     */
    private final int position;

    public InputDialog(Context context, OnInputListener listener, String initialText, int position) {
        super(context);
        this.listener = listener;
        this.initialText = initialText;
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = findViewById(R.id.edittext);
        input.setText(initialText);
        // With initial text "12", the cursor sits after the "2", so typing appends to the value.
        input.setSelection(input.getText().length());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // No parsing or checking happens here; input such as "" or "abc" reaches the listener
            // as it is.
            listener.onInputConfirmed(position, input.getText().toString());
        });
    }
}

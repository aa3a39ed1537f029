/*
 * Builds a titled dialog with one text box. onCreate fills the title and hint from the
 * constructor, Cancel only dismisses, and Sure trims the text. An empty result is refused with a
 * toast of the hint; otherwise the dialog closes and the listener gets the opening view and the
 * text.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.ToastUtils;

/**
 * Asks for a remark (a reason, a description). The view that opened the dialog is handed back
 * with the text, so one listener can serve several buttons. An empty remark is not accepted: the
 * hint is shown and the dialog stays open.
 */
public class RemarksDialog extends BaseDialog {

    public interface OnRemarkListener {
        void onRemarkSubmitted(View view, String remark);
    }

    /**
     * The dialog never reads this itself; it is only passed back in onRemarkSubmitted.
     */
    private final View view;
    private final OnRemarkListener listener;
    private final String title;
    private final String hint;

    public RemarksDialog(View view, Context context, OnRemarkListener listener, String title, String hint) {
        super(context);
        this.view = view;
        this.listener = listener;
        this.title = title;
        this.hint = hint;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        EditText remarks = findViewById(R.id.ed_remarks);
        remarks.setHint(hint);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Trimming makes a remark of only spaces count as empty, so "  " is refused just like
            // "".
            String remark = remarks.getText().toString().trim();
            if (remark.isEmpty()) {
                ToastUtils.show(getContext(), hint, -1);
                return;
            }
            // The dialog is dismissed before the listener runs, so the listener acts with the
            // dialog already closing.
            dismiss();
            listener.onRemarkSubmitted(view, remark);
        });
    }
}

/*
 * Looks up the five child views of a document row by id, checks each view's type, and stores it in
 * the matching holder field. unbind later releases those references, and it can do so only once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class DocumentsAdapter$DocumentsHold_ViewBinding implements Unbinder {
    private DocumentsAdapter.DocumentsHold holder;

    /**
     * Each lookup fails if the id is missing or the view has another class. The quoted field name
     * labels that error.
     */
    public DocumentsAdapter$DocumentsHold_ViewBinding(DocumentsAdapter.DocumentsHold holder, View view) {
        this.holder = holder;
        holder.mImgFileType = Utils.findRequiredViewAsType(view, R.id.img_file_type, "field 'mImgFileType'", ImageView.class);
        holder.mTv_title = Utils.findRequiredViewAsType(view, R.id.tv_file_title, "field 'mTv_title'", TextView.class);
        holder.mTv_type = Utils.findRequiredViewAsType(view, R.id.tv_file_type, "field 'mTv_type'", TextView.class);
        holder.mTv_time = Utils.findRequiredViewAsType(view, R.id.tv_file_time, "field 'mTv_time'", TextView.class);
        holder.mBtn_details = Utils.findRequiredViewAsType(view, R.id.btn_details, "field 'mBtn_details'", Button.class);
    }

    @Override
    public void unbind() {
        DocumentsAdapter.DocumentsHold holder = this.holder;
        // A second unbind call finds the holder already null and throws instead of clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder is dropped first, which marks the binding as cleared before its view
            // fields are nulled.
            this.holder = null;
            holder.mImgFileType = null;
            holder.mTv_title = null;
            holder.mTv_type = null;
            holder.mTv_time = null;
            holder.mBtn_details = null;
        }
    }
}

/*
 * Butter Knife binding for DocumentsActivity: the constructor looks up four views in source and
 * writes them into the activity's fields, and unbind sets those fields back to null.
 */
package com.dalsazo.pmanagement.activity.main.documents;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class DocumentsActivity_ViewBinding implements Unbinder {
  private DocumentsActivity target;

  public DocumentsActivity_ViewBinding(DocumentsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mEd_documents = Utils.findRequiredViewAsType(source, R.id.et_documents, "field 'mEd_documents'", EditText.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.layout_nodata, "field 'view'");
  }

  @Override
  public void unbind() {
    DocumentsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_documents = null;
    target.mTab = null;
    target.recyclerView = null;
    target.view = null;
  }
}

/*
 * Callbacks through which the documents presenter delivers document lists and file types;
 * showMessage comes from BaseView.
 */
package com.dalsazo.pmanagement.activity.main.documents;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.FileLibBean;
import com.dalsazo.pmanagement.entity.FileLibTypeBean;

import java.util.List;

public interface DocumentsView extends BaseView {

  void showDocuments(List<FileLibBean> fileLibBeans);

  void showFileTypes(List<FileLibTypeBean> fileTypeBeans);
}

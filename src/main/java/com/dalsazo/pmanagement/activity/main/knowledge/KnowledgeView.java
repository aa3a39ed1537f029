/*
 * Callbacks the presenter uses to deliver document types and documents to the screen, added to
 * BaseView's.
 */
package com.dalsazo.pmanagement.activity.main.knowledge;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.DocLibBean;
import com.dalsazo.pmanagement.entity.DocLibTypeBean;

import java.util.List;

public interface KnowledgeView extends BaseView {
    void showDocTypes(List<DocLibTypeBean> docLibTypes);

    void showDocLibs(List<DocLibBean> docLibs);
}

/*
 * Declares no methods; the details presenter uses only BaseView's showMessage through it.
 */
package com.dalsazo.pmanagement.activity.main.documents.details;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface DocumentsDetailsView extends BaseView {
}

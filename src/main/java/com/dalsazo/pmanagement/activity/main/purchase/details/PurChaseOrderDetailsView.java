/*
 * Callbacks for the order-detail presenter: a loaded order, which the activity ignores if null,
 * and a completed operation.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.PurChaseBean;

public interface PurChaseOrderDetailsView extends BaseView {

    void onOrderLoaded(PurChaseBean purChaseBean);
    void onOperationSuccess();
}

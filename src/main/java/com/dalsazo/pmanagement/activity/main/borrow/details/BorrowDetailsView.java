/*
 * View callbacks that the borrow details presenter uses to deliver a loaded record or operation
 * success.
 */
package com.dalsazo.pmanagement.activity.main.borrow.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;

public interface BorrowDetailsView extends BaseView {
    void onBorrowLoaded(AssetsBorrowBean bean);

    void onOperationSuccess();
}

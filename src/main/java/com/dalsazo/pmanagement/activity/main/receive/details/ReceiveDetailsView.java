/*
 * Callbacks through which the details presenter reports a finished approve or delete and a loaded
 * order.
 */
package com.dalsazo.pmanagement.activity.main.receive.details;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.OutOrderBean;

public interface ReceiveDetailsView  extends BaseView{
    void        onOperationSuccess();
    void        showOrderDetails(OutOrderBean outOrder);
}

/*
 * Callback contract the notice presenter uses to hand the fetched notice list to its screen.
 */
package com.dalsazo.pmanagement.activity.main.notify;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.PropertyBean;

import java.util.List;

public interface NotificationView extends BaseView {
    public void showNoticeList(List<PropertyBean> propertyBeans);

}

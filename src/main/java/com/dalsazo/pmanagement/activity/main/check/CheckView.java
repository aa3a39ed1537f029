/*
 * Callback contract through which CheckPresenter hands loaded check records, or an error via
 * BaseView, to the screen.
 */
package com.dalsazo.pmanagement.activity.main.check;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckRecordBean;

import java.util.List;

public interface CheckView extends BaseView {
    void onRecordsLoaded(List<CheckRecordBean> records);
}

/*
 * Defines the contract through which the quality presenter delivers loaded records to the screen.
 */
package com.dalsazo.pmanagement.activity.main.quality;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.QualityBean;

import java.util.List;

public interface QualityView extends BaseView {
    void showQualities(List<QualityBean> list);
}

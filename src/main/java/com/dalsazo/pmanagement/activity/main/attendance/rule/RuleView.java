/*
 * Callbacks the rule presenter uses to display a fetched check-in group, along with BaseView's
 * message method.
 */
package com.dalsazo.pmanagement.activity.main.attendance.rule;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.CheckinGroupBean;

public interface RuleView extends BaseView{

    void showCheckinRule(CheckinGroupBean checkinGroupBean);

}

/*
 * Shows one attendance group's check-in rule. onCreate reads the group number from the launching
 * intent and asks RulePresenter to fetch the rule, and the presenter answers through
 * showCheckinRule or showMessage. showGroup fills the bound text views from the bean, and helper
 * methods build the rest-day text and the day-by-day schedule text.
 */
package com.dalsazo.pmanagement.activity.main.attendance.rule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.entity.CheckinGroupBean;
import com.dalsazo.pmanagement.entity.CheckinSchedulingBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

public class RuleActivity extends BaseActivity<RulePresenter> implements RuleView{

    @BindView(R.id.tv_sc_date)
    TextView mTv_sc_date;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.tv_sc_cycle)
    TextView mTv_sc_cycle;
    @BindView(R.id.tv_sc_cycle_info)
    TextView mTv_sc_cycle_info;
    @BindView(R.id.tv_sc_calendar_rule)
    TextView mTv_calendar_rule;
    @BindView(R.id.tv_rest_label)
    TextView mTv_rest_label;
    @BindView(R.id.tv_rest)
    TextView mTv_rest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, which loadRule treats as having no group.
        loadRule(getIntent().getIntExtra("groupNumber", -1));
    }

    private void loadRule(int groupNumber){
        // Negative numbers skip the request, so the views stay unfilled and no message is shown.
        if (groupNumber < 0){
            return;
        }
        getPresenter().queryRule(groupNumber);
    }

    @Override
    public RulePresenter createPresenter() {
        return new RulePresenter(this);
    }

    @Override
    public void showCheckinRule(CheckinGroupBean bean) {
        // A null bean is ignored, and the views keep their current text.
        if (bean != null){
            showGroup(bean);
        }
    }

    private void showGroup(CheckinGroupBean bean){
        mTv_sc_date.setText(bean.getFristTimeSeheduling());
        mTv_department.setText(bean.getGroupName());
        mTv_sc_cycle.setText(bean.getCycleName() + "一循环");
        // Only an auto-sync flag of exactly 1 shows the calendar rule line. Any other value sets
        // it to GONE, so it takes no space.
        mTv_calendar_rule.setVisibility(bean.getIsAutoSyn() == 1 ? View.VISIBLE : View.GONE);
        showRestDay(bean);
        showSchedules(bean.getCheckinSchedulingList());
    }

    private void showRestDay(CheckinGroupBean bean){
        // Type 1 shows week days formatted by DateUtils, and type 2 shows the month-day text as
        // received. Any other type changes only the label, so mTv_rest keeps whatever text it
        // already had.
        switch (bean.getDayOffType()){
            case 1:
                mTv_rest_label.setText("每周固定休息日：");
                mTv_rest.setText(DateUtils.formatWeekDays(bean.getRestDayWeek()));
                break;
            case 2:
                mTv_rest_label.setText("每月固定休息日：");
                mTv_rest.setText(bean.getRestDayMonth());
                break;
            default:
                mTv_rest_label.setText("无固定休息日");
                break;
        }
    }

    /**
     * Builds one line per schedule entry, numbered from day 1. For example, entry 0 named A with
     * 09:00 to 18:00 and a count of 2 gives 第1天   A（09:00-18:00） followed by a newline.
     */
    private void showSchedules(List<CheckinSchedulingBean> list){
        StringBuilder result = new StringBuilder();
        int len = list.size();
        CheckinSchedulingBean scheduling;
        for (int i=0; i<len; i++){
            scheduling = list.get(i);
            result.append("第" + (i+1) + "天   ");
            result.append(scheduling.getSchedulingName());
            result.append("（");
            // A count of 2 appends only the first time range. Any other count appends both ranges,
            // joined as （start1-end1）-（start2-end2）.
            if (scheduling.getCount() == 2){
                result.append(scheduling.getStartTime1());
                result.append("-");
                result.append(scheduling.getEndTime1());
            } else {
                result.append(scheduling.getStartTime1());
                result.append("-");
                result.append(scheduling.getEndTime1());
                result.append("）");
                result.append("-");
                result.append("（");
                result.append(scheduling.getStartTime2());
                result.append("-");
                result.append(scheduling.getEndTime2());
            }
            result.append("）");
            result.append("\n");
        }
        // An empty list sets empty text.
        mTv_sc_cycle_info.setText(result);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

}

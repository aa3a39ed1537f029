/*
 * Form for creating or editing an attendance remedy application. The user picks a type from a
 * dialog, a start and end point from a calendar of check-in plans, an approving leader from an
 * embedded contacts fragment, and a remark; the presenter then submits the application. When a
 * CheckinLeaveBean arrives in the intent, its values prefill the form and supply the data and plan
 * numbers. Each calendar pick stores the chosen clock time, plan day and plan number, and
 * refreshDuration then recomputes the length, either locally or from plans the presenter loads. A
 * successful submit closes this screen and ApplyDetailsActivity.
 */
package com.dalsazo.pmanagement.activity.main.attendance.create;

import static android.text.format.DateUtils.DAY_IN_MILLIS;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.attendance.details.ApplyDetailsActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.dialog.CalendarDialog;
import com.dalsazo.pmanagement.dialog.ChooseTypeDialog;
import com.dalsazo.pmanagement.entity.CheckinLeaveBean;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.BorrowPresenterView;
import com.dalsazo.resid.listener.OnItemClickListener3;

import java.util.ArrayList;
import java.util.List;

public class CreateApplyActivity
        extends BaseActivity<CreateApplyPresenter>
        implements CreateApplyView, BorrowPresenterView
        , CalendarDialog.OnSubmitListener, OnItemClickListener3 {
    @BindView(R.id.layout_leader)
    ViewGroup mLayout_leader;
    @BindView(R.id.layout_start_time)
    ViewGroup mLayout_start;
    @BindView(R.id.layout_end_time)
    ViewGroup mLayout_end;

    @BindView(R.id.tv_type)
    TextView mTv_type;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.tv_start_time)
    TextView mTv_start_time;
    @BindView(R.id.tv_end_time)
    TextView mTv_end_time;
    @BindView(R.id.tv_duration_time)
    TextView mTv_duration_time;

    @BindView(R.id.ed_description)
    EditText mEd_Remark;
    @BindView(R.id.layout_choose_leader)
    ViewGroup mLayout_choose_leader;

    /**
     * The fragment is created in init and added to the container once in onCreate. Its companies
     * are loaded lazily on the first leader click, which contactsLoaded tracks.
     */
    private ContactsFragment contactsFragment;
    /**
     * These hold the clock times as the calendar delivers them. They are compared with equals
     * against the plan's start and end times, so the break and period branches in
     * subtractBreakDuration and sumPlanDurations fire only when both strings have the same format.
     */
    private String startClockTime;
    private String endClockTime;
    /**
     * Plan count of the chosen start point. The value 4 is treated as a day with two periods.
     */
    private int startPlanCount;
    /**
     * refreshDuration compares the start and end plan days: when they are equal the duration is
     * computed locally, otherwise it is computed from the plan list loaded between them.
     */
    private String startPlanDay;
    private String endPlanDay;
    private String startPlanNumber;
    private String endPlanNumber;
    /**
     * This is the first plan of the latest list from onPlansLoaded; subtractBreakDuration takes
     * the break boundaries from it.
     */
    private CheckinPlanBean firstPlan;
    private CalendarDialog calendarDialog;
    private CheckinLeaveBean checkinLeave;
    private boolean contactsLoaded = false;
    /**
     * remedyTypes and remedyNames come from the same resource array. The list feeds the type
     * dialog, and the array turns a prefilled type code back into its name.
     */
    private List<String> remedyTypes = new ArrayList<>();
    private CharSequence[] remedyNames;
    /**
     * The type code is 1-based: onItemClick stores position + 1, and initView reads remedyNames at
     * type - 1. The value -1 means no type is chosen yet, which submitApply rejects.
     */
    private int remedyType = -1;
    /**
     * checkByNumber is set by the prefill or by a leader pick. dataNumber is set only by the
     * prefill, so it stays null for a new application.
     */
    private String checkByNumber;
    private String dataNumber;

    /**
     * 扣除午休时间
     */
    private long subtractBreakDuration(long duration) {
        if (startPlanCount == 4) {
            // The break is removed only when the selection runs from the first period's start to
            // the second period's end. For example, with a first period ending at 12:00 and a
            // second starting at 13:30, a 09:00 to 18:00 selection loses 90 minutes and gives 7.5
            // hours.
            if (startClockTime.equals(firstPlan.getStartTime1()) && endClockTime.equals(firstPlan.getEndTime2())) {
                long endTime1 = DateUtils.parseMinuteOrZero(firstPlan.getDay() + " " + firstPlan.getEndTime1());
                long startTime2 = DateUtils.parseMinuteOrZero(firstPlan.getDay() + " " + firstPlan.getStartTime2());
                // When the second period starts after midnight, it is moved to the next day. With
                // endTime1 at 23:00 and startTime2 at 01:00, the break becomes 2 hours instead of
                // a negative 22.
                if (startTime2 < endTime1) startTime2 += DAY_IN_MILLIS;
                duration -= startTime2 - endTime1;
            }
        }
        return duration;
    }

    /**
     * 计算计划时段时长
     *
     * @param plan   计划对象
     * @param first1 是否是第一时段
     * @return 毫秒值
     */
    private long calcPlanDuration(CheckinPlanBean plan, boolean first1) {
        // All four times are parsed against the plan's own day. An end time earlier than its start
        // means the period crosses midnight, so a day is added: 22:00 to 06:00 gives 06:00 + 24h -
        // 22:00 = 8 hours.
        long startTime1 = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getStartTime1());
        long startTime2 = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getStartTime2());
        long endTime1 = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getEndTime1());
        long endTime2 = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getEndTime2());
        return first1 ?
                endTime1 < startTime1 ? endTime1 + DAY_IN_MILLIS - startTime1
                        : endTime1 - startTime1 :
                endTime2 < startTime2 ? endTime2 + DAY_IN_MILLIS - startTime2
                        : endTime2 - startTime2;
    }

    /**
     * 刷新申请时长
     */
    private void refreshDuration() {
        String start = mTv_start_time.getText().toString();
        String end = mTv_end_time.getText().toString();
        // Nothing is computed until both ends are filled, so the first pick after clearing leaves
        // the duration empty.
        if (StringUtils.isNotEmpty(start) && StringUtils.isNotEmpty(end)) {
            long startTime = DateUtils.parseDateMinute(start);
            long endTime = DateUtils.parseDateMinute(end);
            long duration = endTime - startTime;
            // A negative span clears only the end and the duration, so the start pick is kept and
            // just the end has to be chosen again.
            if (duration < 0) {
                ToastUtils.show(this, "结束时间小于开始时间", -1);
                mTv_end_time.setText("");
                mTv_duration_time.setText("");
                return;
            }
            // The same plan day is computed locally. Different plan days ask the server for the
            // plans in between, and onStartEndPlansLoaded shows the result.
            if (startPlanDay.equals(endPlanDay)) {
                duration = subtractBreakDuration(duration);
                mTv_duration_time.setText(DateUtils.formatHours(duration));
            } else {
                requestPlanList();
            }
        }
    }

    /**
     * The sum counts whole plan periods, not the exact chosen clock times. The first and last
     * plans contribute according to whether startClockTime or endClockTime matches a period
     * boundary, and every plan in between counts in full. For example, three single-period plans
     * of 8 hours each give 24 hours. For a two-period first plan whose start matches neither start
     * time, that plan adds nothing.
     */
    private long sumPlanDurations(List<CheckinPlanBean> list) {
        long sum = 0;
        for (int i = 0; i < list.size(); i++) {
            CheckinPlanBean checkinPlanBean = list.get(i);
            if (i == 0) {
                // 第一条
                if (checkinPlanBean.getCount() != 4) {
                    // 单时点，直接算第一时点之间的
                    sum += calcPlanDuration(checkinPlanBean, true);
                } else {
                    // 双时点，并且开始时间是第一时段的
                    if (startClockTime.equals(checkinPlanBean.getStartTime1())) {
                        sum += calcPlanDuration(checkinPlanBean, true);
                        // 再加上跳过的下午
                        sum += calcPlanDuration(checkinPlanBean, false);
                    } else if (startClockTime.equals(checkinPlanBean.getStartTime2())) {
                        // 开始时间是第二时段的，只加对应时段时间
                        sum += calcPlanDuration(checkinPlanBean, false);
                    }
                }
            } else if (i == list.size() - 1) {
                // 最后一条，如果是单时点，只加开始到结束时间即可
                if (checkinPlanBean.getCount() != 4) {
                    // 单时点，直接算第一时点之间的
                    sum += calcPlanDuration(checkinPlanBean, true);
                } else {
                    // 双时点，结束时间是第二时段的
                    if (endClockTime.equals(checkinPlanBean.getEndTime2())) {
                        sum += calcPlanDuration(checkinPlanBean, true);
                        // 再加上跳过的下午
                        sum += calcPlanDuration(checkinPlanBean, false);
                    } else if (endClockTime.equals(checkinPlanBean.getEndTime1())) {
                        // 结束时间是第一时段的，只加对应时段时间即可
                        sum += calcPlanDuration(checkinPlanBean, true);
                    }
                }
            } else {
                // 双时点时加上第二时段
                if (checkinPlanBean.getCount() == 4)
                    sum += calcPlanDuration(checkinPlanBean, false);
                // 累积时间
                sum += calcPlanDuration(checkinPlanBean, true);
            }
        }
        return sum;
    }

    /**
     * The fragment's listener is this activity, so a picked person arrives in onSelected. Whether
     * the list is seen depends on the visibility of mLayout_choose_leader, not on this
     * transaction.
     */
    private void showContactsFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.flv_contain, contactsFragment);
        contactsFragment.setListener(this);
        ft.show(contactsFragment);
        ft.commit();
    }

    private void requestPlanList() {
        // The loaded plans come back through onStartEndPlansLoaded, which replaces the duration
        // text.
        getPresenter().queryCheckinPlansStartEnd(startPlanDay, endPlanDay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_apply;
    }

    private void init() {
        contactsFragment = new ContactsFragment(false, true, true);
        CharSequence[] charSequences = getResources().getTextArray(R.array.remedy_array);
        for (CharSequence charSequence : charSequences) {
            remedyTypes.add(charSequence.toString());
        }
    }

    private void initView() {
        // This runs only when editing an existing leave. remedyNames must already be loaded, and
        // the duration shows the stored leave hours as they are instead of being recomputed.
        if (checkinLeave != null) {
            remedyType = checkinLeave.getType();
            mTv_type.setText(remedyNames[remedyType - 1]);
            mTv_start_time.setText(DateUtils.reformatDateTime(checkinLeave.getStartTime(), "yyyy-MM-dd HH:mm"));
            mTv_end_time.setText(DateUtils.reformatDateTime(checkinLeave.getEndTime(), "yyyy-MM-dd HH:mm"));
            mTv_duration_time.setText(String.valueOf(checkinLeave.getLeaveHour()));
            mEd_Remark.setText(checkinLeave.getRemark());
            mTv_leader.setText(checkinLeave.getCheckBy());
            dataNumber = String.valueOf(checkinLeave.getDataNumber());
            checkByNumber = String.valueOf(checkinLeave.getCheckByNumber());
            startPlanNumber = String.valueOf(checkinLeave.getStartCheckinPlanNumber());
            endPlanNumber = String.valueOf(checkinLeave.getEndCheckinPlanNumber());
        }
    }

    @Override
    public void onItemClick(int position, Object item, int type) {
        // The item is cast to String, and the position is stored 1-based, so the first entry
        // becomes type 1.
        String name = (String) item;
        mTv_type.setText(name);
        remedyType = position + 1;
    }

    @Override
    public void onStartEndPlansLoaded(List<CheckinPlanBean> list) {
        long sum = sumPlanDurations(list);
        mTv_duration_time.setText(DateUtils.formatHours(sum));
    }

    private void showCalendar(int type) {
        // One dialog is created and then reused. Selection type 1 is used for the start and 2 for
        // the end, matching the changeType check in onSubmit.
        if (calendarDialog == null) calendarDialog = new CalendarDialog(this);
        calendarDialog.setSelectType(type);
        calendarDialog.setSubmitListener(this);
        calendarDialog.show();
    }

    private void submitApply() {
        // The checks run in a fixed order: type, start, end, remark, leader. The first one that
        // fails shows a toast and stops the submit.
        if (remedyType == -1)
            ToastUtils.show(this, "请选择考勤类型", -1);
        else {
            String startTime = mTv_start_time.getText().toString();
            if (StringUtils.isEmpty(mTv_start_time.getText().toString())) {
                ToastUtils.show(this, "请选择开始时间", -1);
                return;
            }
            // The field text has minute precision ("yyyy-MM-dd HH:mm"), so ":00" adds seconds; for
            // example, a time ending 09:30 is sent ending 09:30:00.
            startTime = startTime + ":00";
            String endTime = mTv_end_time.getText().toString();
            if (StringUtils.isEmpty(endTime)) {
                ToastUtils.show(this, "请选择结束时间", -1);
                return;
            }
            endTime = endTime + ":00";
            String remark = mEd_Remark.getText().toString();
            if (StringUtils.isEmpty(remark)) {
                ToastUtils.show(this, "请填写说明", -1);
                return;
            }
            String checkBy = mTv_leader.getText().toString();
            if (StringUtils.isEmpty(checkBy)) {
                ToastUtils.show(this, "请选择审批领导", -1);
                return;
            }
            // The duration is sent as the text currently shown, whether it is a computed value or
            // the prefilled leave hours.
            getPresenter().setApplyInfo(
                    dataNumber,
                    String.valueOf(remedyType),
                    startTime,
                    endTime,
                    startPlanNumber,
                    endPlanNumber,
                    mTv_duration_time.getText().toString(),
                    remark,
                    checkBy,
                    checkByNumber);
            getPresenter().submitApply();
        }
    }

    @Override
    public CreateApplyPresenter createPresenter() {
        return new CreateApplyPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(this, "创建成功", -1);
        // The details screen is closed too, so going back does not return to a view of data that
        // has just changed.
        ActivityStack.finishActivity(ApplyDetailsActivity.class);
        finish();
    }

    @Override
    public void onPlansLoaded(List<CheckinPlanBean> list) {
        // Plans are ignored when no calendar exists yet or the list is null. An empty list still
        // reaches the dialog but leaves firstPlan unchanged.
        if (calendarDialog != null)
            if (list != null) {
                if (list.size() > 0)
                    firstPlan = list.get(0);
                calendarDialog.setPlans(list);
            }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, -1);
    }

    @Override
    public void onSelected(Object person, String tag) {
        // A null pick changes nothing and leaves the leader panel open.
        if (person != null) {
            CommonPersonBean common = (CommonPersonBean) person;
            mTv_leader.setText(common.getName());
            checkByNumber = common.getWorkerNumber();
            mLayout_choose_leader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: first a popped fragment back stack, then an open leader panel,
        // and only then the default behaviour.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            contactsFragment.onBackPressed();
        } else if (mLayout_choose_leader.getVisibility() == View.VISIBLE) {
            mLayout_choose_leader.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remedyNames has to be loaded before initView indexes it, and init must create the
        // contacts fragment before showContactsFragment adds it.
        remedyNames = getResources().getTextArray(R.array.remedy_array);
        checkinLeave = (CheckinLeaveBean) getIntent().getSerializableExtra("checkinLeave");
        init();
        initView();
        showContactsFragment();
    }

    @OnClick(value = {R.id.layout_1, R.id.layout_leader, R.id.layout_start_time
            , R.id.layout_end_time, R.id.tv_cancel, R.id.btn_sumbit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_1:
                ChooseTypeDialog chooseTypeDialog = new ChooseTypeDialog(this);
                chooseTypeDialog.setSelectedItem(mTv_type.getText().toString());
                chooseTypeDialog.setType(0);
                chooseTypeDialog.setListener(this);
                chooseTypeDialog.show();
                chooseTypeDialog.setTitle(R.string.text_choose_remedy_type);
                chooseTypeDialog.setItems(remedyTypes);
                break;
            case R.id.layout_leader:
                // The company list is set on the contacts fragment only on the first open; later
                // opens reuse what it already holds.
                if (!contactsLoaded) {
                    contactsFragment.setCompanies(AppSettings.getCompanyList());
                    contactsLoaded = true;
                }
                mLayout_choose_leader.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_start_time:
                showCalendar(1);
                break;
            case R.id.layout_end_time:
                showCalendar(2);
                break;
            case R.id.tv_cancel:
                mLayout_choose_leader.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit:
                submitApply();
                break;
        }
    }

    @Override
    public void onSubmit(String planNumber, String day, String time, String planDay, int planCount, int changeType) {
        // 1: 选择的是开始时间
        if (changeType == 1) {
            // Only the start pick records the plan count, because subtractBreakDuration reads only
            // startPlanCount.
            mTv_start_time.setText(day + " " + time);
            startClockTime = time;
            startPlanDay = planDay;
            startPlanCount = planCount;
            startPlanNumber = planNumber;
        } else {
            mTv_end_time.setText(day + " " + time);
            endClockTime = time;
            endPlanDay = planDay;
            endPlanNumber = planNumber;
        }
        // An edited leave has no plan day or clock time recorded for its other end. That end is
        // cleared, so both ends must be picked again before refreshDuration can compute.
        if (checkinLeave != null) {
            if (changeType == 1) {
                mTv_end_time.setText("");
            } else {
                mTv_start_time.setText("");
            }
            checkinLeave = null;
            mTv_duration_time.setText("");
        }
        refreshDuration();
    }
}

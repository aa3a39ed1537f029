/*
 * Shows attendance for a chosen calendar day. A month's check-in plans arrive through
 * showCheckinPlans, are indexed by day of month and marked on the calendar. The selected day's
 * plan is then drawn as two or four check-in rows. Loading starts in onCreateView and repeats on
 * each month change through the presenter. Day clicks call updateDayView, which reads the shared
 * plansByDay, selectedCalendar and today fields, and stores the chosen plan, its group number and
 * each row's millisecond time for the click handler to use when opening the rule or remedy screen.
 */
package com.dalsazo.pmanagement.activity.main.attendance.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.attendance.remedy.RemedyActivity;
import com.dalsazo.pmanagement.activity.main.attendance.remedy.RemedyBean;
import com.dalsazo.pmanagement.activity.main.attendance.rule.RuleActivity;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatisticsFragment extends BaseFragment<StatisticsPresenter> implements CheckinPlanView, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.tv_rule)
    TextView mTv_rule;

    @BindView(R.id.layout_nodata)
    ViewGroup mLayout_nodata;
    @BindView(R.id.img_nodata)
    ImageView mImg_nodata;
    @BindView(R.id.tv_nodata)
    TextView mTv_nodata;

    @BindView(R.id.layout_start1)
    ViewGroup mLayout_start1;
    @BindView(R.id.tv_start1_time)
    TextView mTv_start1_time;
    @BindView(R.id.tv_start1_goto_work_status)
    TextView mTv_start1_status;
    @BindView(R.id.tv_start1_status_time)
    TextView mTv_start1_status_time;
    @BindView(R.id.tv_start1_normal_state)
    TextView mTv_start1_normal_state;
    @BindView(R.id.tv_start1_remedy_on)
    TextView mTv_start1_remedy;

    @BindView(R.id.layout_end1)
    ViewGroup mLayout_end1;
    @BindView(R.id.tv_end1_time)
    TextView mTv_end1_time;
    @BindView(R.id.tv_end1_go_off_work_status)
    TextView mTv_end1_status;
    @BindView(R.id.tv_end1_status_time)
    TextView mTv_end1_status_time;
    @BindView(R.id.tv_end1_normal_state)
    TextView mTv_end1_normal_state;
    @BindView(R.id.tv_end1_remedy_off)
    TextView mTv_end1_remedy;

    @BindView(R.id.layout_start2)
    ViewGroup mLayout_start2;
    @BindView(R.id.tv_start2_time)
    TextView mTv_start2_time;
    @BindView(R.id.tv_start2_goto_work_status)
    TextView mTv_start2_status;
    @BindView(R.id.tv_start2_status_time)
    TextView mTv_start2_status_time;
    @BindView(R.id.tv_start2_normal_state)
    TextView mTv_start2_normal_state;
    @BindView(R.id.tv_start2_remedy_on)
    TextView mTv_start2_remedy;

    @BindView(R.id.layout_end2)
    ViewGroup mLayout_end2;
    @BindView(R.id.tv_end2_time)
    TextView mTv_end2_time;
    @BindView(R.id.tv_end2_go_off_work_status)
    TextView mTv_end2_status;
    @BindView(R.id.tv_end2_status_time)
    TextView mTv_end2_status_time;
    @BindView(R.id.tv_end2_normal_state)
    TextView mTv_end2_normal_state;
    @BindView(R.id.tv_end2_remedy_off)
    TextView mTv_end2_remedy;

    @BindView(R.id.tv_year_month)
    TextView mTv_year;

    /**
     * Day picked by the user; null until the first selection, in which case the calendar's current
     * date is used everywhere instead.
     */
    private Calendar selectedCalendar;
    /**
     * Plan drawn by the last updateDayView, or null when the selected day had none; the rule and
     * remedy clicks depend on it.
     */
    private CheckinPlanBean selectedPlan;

    /**
     * Group number of selectedPlan, reset to -1 by clearPlan and passed to the rule screen.
     */
    private int groupNumber = -1;

    /**
     * Times of the selected plan's four check-in rows in epoch millis, already moved forward a day
     * where a shift crosses midnight; onViewClicked formats them as the remedy time.
     */
    private long start1Millis;
    private long end1Millis;
    private long start2Millis;
    private long end2Millis;

    /**
     * Must be parsed with the same DateUtils.parseDate as plan days, so that compareWithToday can
     * test them for equality.
     */
    private long today;
    /**
     * Keyed only by day of month, so it holds one month of plans at a time; showCheckinPlans
     * clears it before each refill.
     */
    private HashMap<Integer, CheckinPlanBean> plansByDay = new HashMap<>();

    @Override
    public StatisticsPresenter createPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // today is set before the month is requested, so plans handed to showCheckinPlans are
        // compared against a value of the same form.
        today = DateUtils.parseDate(DateUtils.getCurrent(DateUtils.DAY));
        loadMonth(DateUtils.getCurrent(DateUtils.MONTH));
        initCalendar();
        return view;
    }

    /**
     * 加载年月
     *
     * @param yearMonth
     */
    private void loadMonth(String yearMonth) {
        getPresenter().loadCheckinPlan(yearMonth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mTv_year.setText(String.valueOf(mCalendarView.getCurYear()) + "年" + mCalendarView.getCurMonth() + "月");
    }

    @Override
    public void showCheckinPlans(List<CheckinPlanBean> checkinPlans) {
        // Clearing first means a month with an empty list leaves no plans behind; with a null list
        // the calendar marks and day panel are left as they were.
        plansByDay.clear();
        if (checkinPlans != null) {
            for (CheckinPlanBean plan : checkinPlans) {
                // Two plans on the same day of month overwrite each other; the later one in the
                // list wins.
                plansByDay.put(DateUtils.getDayOfMonth2(plan.getDay()), plan);
            }
            // Marks are drawn before the day panel is refreshed, and both use the selection stored
            // by onCalendarSelect.
            markSchemeDates(checkinPlans);
            updateDayView();
        }
    }

    /**
     * 在日历上标记打卡日期
     */
    private void markSchemeDates(List<CheckinPlanBean> checkinPlans) {
        // Year and month come from the selected or current calendar, not from the plan; only the
        // day number is taken from each plan's date.
        int year, month;
        if (selectedCalendar == null) {
            year = mCalendarView.getCurYear();
            month = mCalendarView.getCurMonth();
        } else {
            year = selectedCalendar.getYear();
            month = selectedCalendar.getMonth();
        }

        Map<String, Calendar> map = new HashMap<>();
        // Days after today get no mark; today is marked red only when it has an exception; earlier
        // days are red for an exception and white otherwise.
        for (CheckinPlanBean plan : checkinPlans) {
            int day = DateUtils.getDayOfMonth2(plan.getDay());
            // 今天之后的日期不标记
            if (compareWithToday(plan.getDay()) == 0) {
                // 若是异常的还是显示为红色
                if (plan.getIsException() == 1) {
                    Calendar schemeCalendar = createSchemeCalendar(year, month, day, getResources().getColor(R.color.redFC), "1");
                    // Each entry is keyed by the Calendar's own toString(), so two plans producing
                    // the same date keep only the last.
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            } else if (compareWithToday(plan.getDay()) == -1) {
                if (plan.getIsException() == 1) {
                    Calendar schemeCalendar = createSchemeCalendar(year, month, day, getResources().getColor(R.color.redFC), "1");
                    map.put(schemeCalendar.toString(), schemeCalendar);
                } else {
                    Calendar schemeCalendar = createSchemeCalendar(year, month, day, Color.WHITE, "1");
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * 更新选中日期的排班和打卡信息
     */
    private void updateDayView() {
        // Only the day number is used to look up plansByDay, which was filled for the loaded
        // month.
        int day = selectedCalendar == null ? mCalendarView.getCurDay() : selectedCalendar.getDay();

        mTv_rule.setText("无排班");

        // 此变量为true表示选中的是今天，为false表示选中的是今天之前的
        boolean isToday = false;
        // Each of the three early exits below clears the stored plan and hides every row, so the
        // remedy links can't be clicked while selectedPlan is null.
        if (plansByDay == null) {
            clearPlan();
            hideAllLayouts();
            return;
        }

        if (plansByDay.size() == 0) {
            clearPlan();
            hideAllLayouts();
            return;
        }

        CheckinPlanBean plan = plansByDay.get(day);

        if (plan == null) {
            clearPlan();
            hideAllLayouts();
            return;
        }

        // Stored before the future and holiday checks, so the rule screen can still open for those
        // days.
        selectedPlan = plan;
        groupNumber = plan.getGroupNumber();
        mTv_rule.setText(plan.getGroupName());

        if (compareWithToday(plan.getDay()) == 0) {
            isToday = true;
        } else if (compareWithToday(plan.getDay()) == 1) { // 今天之后的时间
            hideAllLayouts();
            showNoData(0);
            return;
        }

        // A holiday replaces the rows with the holiday panel and overrides the rule text with the
        // rest label.
        if (plan.getIsHoliday() == 1) {
            hideAllLayouts();
            showNoData(1);

            mTv_rule.setText("休息");
            return;
        }

        mLayout_nodata.setVisibility(View.GONE);

        int count = plan.getCount();

        // State1 to state4 belong to rows start1, end1, start2 and end2 in that order.
        boolean start1Settled = isSettled(plan.getState1());
        boolean end1Settled = isSettled(plan.getState2());
        boolean start2Settled = isSettled(plan.getState3());
        boolean end2Settled = isSettled(plan.getState4());

        // A count of exactly 2 draws two rows; any other count, including 0, 1 or 3, draws all
        // four.
        if (count == 2) {
            mLayout_start1.setVisibility(View.VISIBLE);
            mLayout_end1.setVisibility(View.VISIBLE);

            long currentTime = DateUtils.parseMinuteOrZero(DateUtils.nowMinute());
            start1Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getStartTime1());
            end1Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getEndTime1());

            // An end before the start means the shift crosses midnight: start 22:00 and end 06:00
            // move end forward by 86,400,000 ms to 06:00 the next day.
            if (end1Millis < start1Millis) {
                end1Millis += 24 * 60 * 60 * 1000;
            }

            // 若是今天，根据当前时间判断显示打卡哪一项
            if (isToday) {
                // For today, rows whose time has not come yet are hidden. A row is kept only if
                // isSettled holds for its state.
                if (currentTime <= start1Millis) { //上班打卡
                    if (!start1Settled) {
                        mLayout_start1.setVisibility(View.GONE);
                    }
                    // Before the first start time, nothing after start1 is due yet.
                    mLayout_end1.setVisibility(View.GONE);
                } else if (currentTime > start1Millis && currentTime <= end1Millis) { // 下班打卡
                    mLayout_end1.setVisibility(View.GONE);
                } else if (currentTime > end1Millis) {
                    // After the end time, the end row appears only once its state is settled;
                    // otherwise it stays hidden.
                    if (!end1Settled) {
                        mLayout_end1.setVisibility(View.GONE);
                    }
                }
            }

            // start2Millis and end2Millis are only recomputed in the four-row branch, so here they
            // keep their previous values.
            mLayout_start2.setVisibility(View.GONE);
            mLayout_end2.setVisibility(View.GONE);

        } else {
            mLayout_start1.setVisibility(View.VISIBLE);
            mLayout_end1.setVisibility(View.VISIBLE);
            mLayout_start2.setVisibility(View.VISIBLE);
            mLayout_end2.setVisibility(View.VISIBLE);

            long currentTime = DateUtils.parseMinuteOrZero(DateUtils.nowMinute());

            start1Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getStartTime1());
            end1Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getEndTime1());

            if (end1Millis < start1Millis) {
                end1Millis += 24 * 60 * 60 * 1000;
            }

            start2Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getStartTime2());
            // Each later time is pushed a day ahead when it falls before the time just before it,
            // so the four times stay in ascending order.
            if (start2Millis < end1Millis) {
                start2Millis += 24 * 60 * 60 * 1000;
            }

            end2Millis = DateUtils.parseMinuteOrZero(plan.getDay() + " " + plan.getEndTime2());
            if (end2Millis < start2Millis) {
                end2Millis += 24 * 60 * 60 * 1000;
            }

            // 若是今天，根据当前时间判断显示打卡哪一项
            if (isToday) {
                if (currentTime <= start1Millis) { //上班打卡
                    if (!start1Settled) {
                        mLayout_start1.setVisibility(View.GONE);
                    }
                    mLayout_end1.setVisibility(View.GONE);
                    mLayout_start2.setVisibility(View.GONE);
                    mLayout_end2.setVisibility(View.GONE);
                } else if (currentTime > start1Millis && currentTime <= end1Millis) { // 下班打卡
                    mLayout_end1.setVisibility(View.GONE);
                    mLayout_start2.setVisibility(View.GONE);
                    mLayout_end2.setVisibility(View.GONE);
                } else if (currentTime > end1Millis && currentTime <= (end1Millis + start2Millis) / 2) {
                    if (!end1Settled) {
                        mLayout_end1.setVisibility(View.GONE);
                    }
                    mLayout_start2.setVisibility(View.GONE);
                    mLayout_end2.setVisibility(View.GONE);
                } else if (currentTime > (end1Millis + start2Millis) / 2 && currentTime <= start2Millis) {
                    if (!start2Settled) {
                        mLayout_start2.setVisibility(View.GONE);
                    }
                    mLayout_end2.setVisibility(View.GONE);

                } else if ((currentTime > start2Millis && currentTime <= end2Millis) || (currentTime > end2Millis && !end2Settled)) {
                    mLayout_end2.setVisibility(View.GONE);
                }
            }

            // Second-pair rows are bound only when four rows are in use; the first pair is bound
            // below for both counts.
            bindStart2Status(plan);
            bindEnd2Status(plan);

        }

        bindStart1Status(plan);
        bindEnd1Status(plan);
    }

    /**
     * Resets the plan selection so the rule click is ignored and the general no-data panel shows.
     */
    private void clearPlan() {
        groupNumber = -1;
        selectedPlan = null;
        showNoData(0);
    }

    /**
     * Type 1 shows the holiday image and text; any other value shows the general no-data image and
     * text.
     */
    private void showNoData(int type) {
        mLayout_nodata.setVisibility(View.VISIBLE);
        if (type == 1) {
            mImg_nodata.setImageResource(R.drawable.icon_stat_nodata_holiday);
            mTv_nodata.setText(R.string.text_nodata_holiday);
        } else {
            mImg_nodata.setImageResource(R.drawable.icon_stat_nodata);
            mTv_nodata.setText(R.string.text_nodata);
        }
    }

    /**
     * 显示第一次上班打卡的时间和状态
     */
    private void bindStart1Status(CheckinPlanBean plan) {
        mTv_start1_time.setText(plan.getStartTime1());
        mTv_start1_status.setText(getStatusText(plan.getState1()));
        // States for which isSettled holds get black text, no remedy link, and the special-state
        // label if one exists. States 0–3 get red text and the remedy link.
        if (isSettled(plan.getState1())) {
            mTv_start1_remedy.setVisibility(View.GONE);
            mTv_start1_status.setTextColor(Color.BLACK);
            mTv_start1_status_time.setTextColor(Color.BLACK);

            String stateText = getStateText(plan.getState1());
            if (StringUtils.isNotEmpty(stateText)) {
                mTv_start1_normal_state.setText(stateText);
                mTv_start1_normal_state.setVisibility(View.VISIBLE);
            } else {
                mTv_start1_normal_state.setVisibility(View.GONE);
            }

        } else {
            mTv_start1_normal_state.setVisibility(View.GONE);
            mTv_start1_remedy.setVisibility(View.VISIBLE);
            mTv_start1_status.setTextColor(getResources().getColor(R.color.redFC));
            mTv_start1_status_time.setTextColor(getResources().getColor(R.color.redFC));
        }
        // The actual check time is shown in full-width brackets after the status, or cleared when
        // missing, so text from an earlier day doesn't linger.
        String checkTimeHMS1 = plan.getCheckTimeHMS1();
        if (StringUtils.isNotEmpty(checkTimeHMS1)) {
            mTv_start1_status_time.setText("（" + checkTimeHMS1 + "）");
        } else {
            mTv_start1_status_time.setText("");
        }
    }

    /**
     * 显示第一次下班打卡的时间和状态
     */
    private void bindEnd1Status(CheckinPlanBean plan) {
        mTv_end1_time.setText(plan.getEndTime1());
        mTv_end1_status.setText(getStatusText(plan.getState2()));
        // Same rule as the first row: a settled state gives black text with an optional special
        // label, states 0 to 3 give red text and the remedy link.
        if (isSettled(plan.getState2())) {
            mTv_end1_remedy.setVisibility(View.GONE);
            mTv_end1_status.setTextColor(Color.BLACK);
            mTv_end1_status_time.setTextColor(Color.BLACK);

            String stateText = getStateText(plan.getState2());
            if (StringUtils.isNotEmpty(stateText)) {
                mTv_end1_normal_state.setText(stateText);
                mTv_end1_normal_state.setVisibility(View.VISIBLE);
            } else {
                mTv_end1_normal_state.setVisibility(View.GONE);
            }

        } else {
            mTv_end1_normal_state.setVisibility(View.GONE);
            mTv_end1_remedy.setVisibility(View.VISIBLE);
            mTv_end1_status.setTextColor(getResources().getColor(R.color.redFC));
            mTv_end1_status_time.setTextColor(getResources().getColor(R.color.redFC));
        }
        String checkTimeHMS2 = plan.getCheckTimeHMS2();
        if (StringUtils.isNotEmpty(checkTimeHMS2)) {
            mTv_end1_status_time.setText("（" + checkTimeHMS2 + "）");
        } else {
            mTv_end1_status_time.setText("");
        }
    }

    /**
     * 显示第二次上班打卡的时间和状态
     */
    private void bindStart2Status(CheckinPlanBean plan) {
        mTv_start2_time.setText(plan.getStartTime2());
        mTv_start2_status.setText(getStatusText(plan.getState3()));
        // Same coloring and label rule as the first pair, applied to state3.
        if (isSettled(plan.getState3())) {
            mTv_start2_remedy.setVisibility(View.GONE);
            mTv_start2_status.setTextColor(Color.BLACK);
            mTv_start2_status_time.setTextColor(Color.BLACK);

            String stateText = getStateText(plan.getState3());
            if (StringUtils.isNotEmpty(stateText)) {
                mTv_start2_normal_state.setText(stateText);
                mTv_start2_normal_state.setVisibility(View.VISIBLE);
            } else {
                mTv_start2_normal_state.setVisibility(View.GONE);
            }

        } else {
            mTv_start2_normal_state.setVisibility(View.GONE);
            mTv_start2_remedy.setVisibility(View.VISIBLE);
            mTv_start2_status.setTextColor(getResources().getColor(R.color.redFC));
            mTv_start2_status_time.setTextColor(getResources().getColor(R.color.redFC));
        }
        String checkTimeHMS3 = plan.getCheckTimeHMS3();
        if (StringUtils.isNotEmpty(checkTimeHMS3)) {
            mTv_start2_status_time.setText("（" + checkTimeHMS3 + "）");
        } else {
            mTv_start2_status_time.setText("");
        }
    }

    /**
     * 显示第二次下班打卡的时间和状态
     */
    private void bindEnd2Status(CheckinPlanBean plan) {
        mTv_end2_time.setText(plan.getEndTime2());
        mTv_end2_status.setText(getStatusText(plan.getState4()));
        // Same coloring and label rule, applied to state4.
        if (isSettled(plan.getState4())) {
            mTv_end2_remedy.setVisibility(View.GONE);
            mTv_end2_status.setTextColor(Color.BLACK);
            mTv_end2_status_time.setTextColor(Color.BLACK);

            String stateText = getStateText(plan.getState4());
            if (StringUtils.isNotEmpty(stateText)) {
                mTv_end2_normal_state.setText(stateText);
                mTv_end2_normal_state.setVisibility(View.VISIBLE);
            } else {
                mTv_end2_normal_state.setVisibility(View.GONE);
            }

        } else {
            mTv_end2_normal_state.setVisibility(View.GONE);
            mTv_end2_remedy.setVisibility(View.VISIBLE);
            mTv_end2_status.setTextColor(getResources().getColor(R.color.redFC));
            mTv_end2_status_time.setTextColor(getResources().getColor(R.color.redFC));
        }

        String checkTimeHMS4 = plan.getCheckTimeHMS4();
        if (StringUtils.isNotEmpty(checkTimeHMS4)) {
            mTv_end2_status_time.setText("（" + checkTimeHMS4 + "）");
        } else {
            mTv_end2_status_time.setText("");
        }
    }

    /**
     * 隐藏四个Layout
     */
    private void hideAllLayouts() {
        mLayout_start1.setVisibility(View.GONE);
        mLayout_end1.setVisibility(View.GONE);
        mLayout_start2.setVisibility(View.GONE);
        mLayout_end2.setVisibility(View.GONE);
    }

    /**
     * 比较日期和今天，返回值：0：是今天，1：是今天之后的，-1：是今天之前的
     *
     * @param day 日期字符串
     * @return 比较的结果，0：是今天，1：是今天之后的，-1：是今天之前的
     */
    private int compareWithToday(String day) {
        // The three comparisons cover every ordering of two longs, so the initial -1 is always
        // replaced.
        int result = -1;
        // Both sides come from DateUtils.parseDate, so equality means the same calendar day as
        // parsed by it.
        long calMillis = DateUtils.parseDate(day);
        if (today == calMillis) {
            result = 0;
        } else if (today > calMillis) {
            result = -1;
        } else if (today < calMillis) {
            result = 1;
        }
        return result;
    }

    /**
     * Out-of-range picks leave the view unchanged.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The selection is stored even when isClick is false; the panel then refreshes only when
        // showCheckinPlans next calls updateDayView.
        this.selectedCalendar = calendar;
        if (isClick) {
            updateDayView();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getContext(), message, -1);
    }

    /**
     * 获取打卡状态显示文字：正常、迟到、早退或未打卡
     *
     * @param status 状态值
     */
    private String getStatusText(int status) {
        String text;
        // 0 and 3 both read as not checked in; 4 and any other value, including the special states
        // 5 to 10, read as normal.
        switch (status) {
            case 0:
                text = "未打卡";
                break;
            case 1:
                text = "迟到";
                break;
            case 2:
                text = "早退";
                break;
            case 3:
                text = "未打卡";
                break;
            case 4: // 正常
            default:
                text = "正常";
                break;
        }
        return text;
    }

    /**
     * 获取特殊状态文字：补卡 请假 外出 调休 加班 出差
     */
    private String getStateText(int state) {
        // Returns null for any value outside 5 to 10, so the bind methods show no special label
        // for it.
        String text = null;
        switch (state) {
            case 5:
                text = "补卡";
                break;
            case 6:
                text = "出差";
                break;
            case 7:
                text = "加班";
                break;
            case 8:
                text = "请假";
                break;
            case 9:
                text = "调休";
                break;
            case 10:
                text = "外出";
                break;
        }
        return text;
    }

    /**
     * True for every value except 0 to 3, including normal (4), the special states 5 to 10 and
     * unknown values.
     */
    private boolean isSettled(int status) {
        return status != 0 && status != 1 && status != 2 && status != 3;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The header is written with spaces here, while initCalendar writes it without.
        mTv_year.setText(year + " 年 " + month + " 月");
        // Sent as "yyyy-MM", like the first load.
        loadMonth(String.format(Locale.US, "%d-%02d", year, month));
    }

    /**
     * 创建一个Calendar对象，并为之添加日程
     *
     * @param year            年
     * @param month           月
     * @param day             日
     * @param schemeColorArgb 颜色
     * @param scheme          显示内容
     */
    private Calendar createSchemeCalendar(int year, int month, int day, int schemeColorArgb, String scheme) {
        // Year, month and day come from the caller, so the mark appears on that date in the month
        // being shown.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        calendar.setSchemeColor(schemeColorArgb);
        calendar.setScheme(scheme);

        // An empty Scheme object is added on top of the color and text set above.
        Calendar.Scheme scheme1 = new Calendar.Scheme();
        calendar.addScheme(scheme1);
        return calendar;
    }

    @OnClick({R.id.ll_back, R.id.layout1, R.id.tv_start1_remedy_on, R.id.tv_start2_remedy_on, R.id.tv_end1_remedy_off, R.id.tv_end2_remedy_off})
    public void onViewClicked(View view) {
        String status, checkinTime;
        RemedyBean remedyBean;
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.layout1: // 排班规则
                // With no plan for the selected day there is no group to show, so the click does
                // nothing.
                if (selectedPlan == null) {
                    return;
                }
                startRuleActivity();
                break;
            case R.id.tv_start1_remedy_on: // 补签1
                // The status sent to the remedy screen joins the row's status text with its
                // bracketed check time, e.g. a late status followed by a bracketed time.
                status = mTv_start1_status.getText().toString() + mTv_start1_status_time.getText();
                // Uses the time stored by the last updateDayView, so the remedy refers to the
                // shift time of the day now shown.
                checkinTime = DateUtils.formatMillis(start1Millis, "yyyy-MM-dd HH:mm");
                remedyBean = buildRemedyBean(status, checkinTime, 1);
                startRemedyActivity(remedyBean);
                break;
            // The number passed to buildRemedyBean is the row's position: 1 start1, 2 end1, 3
            // start2, 4 end2.
            case R.id.tv_end1_remedy_off: // 补签2
                status = mTv_end1_status.getText().toString() + mTv_end1_status_time.getText();
                checkinTime = DateUtils.formatMillis(end1Millis, "yyyy-MM-dd HH:mm");
                remedyBean = buildRemedyBean(status, checkinTime, 2);
                startRemedyActivity(remedyBean);
                break;
            case R.id.tv_start2_remedy_on: // 补签3
                status = mTv_start2_status.getText().toString() + mTv_start2_status_time.getText();
                checkinTime = DateUtils.formatMillis(start2Millis, "yyyy-MM-dd HH:mm");
                remedyBean = buildRemedyBean(status, checkinTime, 3);
                startRemedyActivity(remedyBean);
                break;
            case R.id.tv_end2_remedy_off: // 补签4
                status = mTv_end2_status.getText().toString() + mTv_end2_status_time.getText();
                checkinTime = DateUtils.formatMillis(end2Millis, "yyyy-MM-dd HH:mm");
                remedyBean = buildRemedyBean(status, checkinTime, 4);
                startRemedyActivity(remedyBean);
                break;
        }
    }

    /**
     * 打开排班规则详情界面
     */
    private void startRuleActivity() {
        Intent intent = new Intent(getContext(), RuleActivity.class);
        intent.putExtra("groupNumber", groupNumber);
        // Started through the fragment's context, with the group number as the only extra.
        getContext().startActivity(intent);
    }

    /**
     * 跳转到补签页面
     *
     * @param remedyBean 补签信息实体类
     */
    private void startRemedyActivity(RemedyBean remedyBean) {
        Intent intent = new Intent(getContext(), RemedyActivity.class);
        // The whole RemedyBean is passed under the key remedy.
        intent.putExtra("remedy", remedyBean);
        getContext().startActivity(intent);
    }

    /**
     * 根据选中的日期及其他参数构建一个RemedyBean对象
     *
     * @param status  状态
     * @param time    时间
     * @param number  第几次打卡
     * @return RemedyBean对象
     */
    private RemedyBean buildRemedyBean(String status, String time, int number) {
        int year, month, day;
        // The date comes from the selected day or, before any selection, today's calendar date,
        // zero-padded: year 2023, month 3, day 7 gives 2023-03-07.
        if (selectedCalendar != null) {
            year = selectedCalendar.getYear();
            month = selectedCalendar.getMonth();
            day = selectedCalendar.getDay();
        } else {
            year = mCalendarView.getCurYear();
            month = mCalendarView.getCurMonth();
            day = mCalendarView.getCurDay();
        }
        String date = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        RemedyBean remedyBean = new RemedyBean();
        // Dereferences selectedPlan, which is set whenever a remedy link is visible, since every
        // path that nulls it hides all rows.
        remedyBean.setDataNumber(selectedPlan.getDataNumber());
        remedyBean.setDay(date);
        remedyBean.setTime(time);
        remedyBean.setStatus(status);
        remedyBean.setNumber(number);
        // The minute-level time gets seconds appended, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd
        // HH:mm:00".
        remedyBean.setCheckinTime(time + ":00");
        // Check-in mode "2" is sent for plans whose isGoOut is 1, and "1" for any other value.
        remedyBean.setCheckinMode(selectedPlan.getIsGoOut() == 1 ? "2" : "1");
        return remedyBean;
    }

}

/*
 * Drives an attendance clock-in screen. It loads check-in plans through the presenter, picks the
 * one that applies now and shows its punch slots and their states. A timer ticks once a second to
 * show the current time and to decide, through isBeforeWork, whether the next punch is a clock-in
 * or a clock-out; that call also sets clockIndex. The tab choice in clockType decides whether a
 * punch is sent with the connected Wi-Fi BSSID or with the last Baidu location fix. A successful
 * punch then marks the matching slot on the shared plan.
 */
package com.dalsazo.pmanagement.activity.main.attendance.clocking;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.tabs.TabLayout;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.entity.CheckinSchedulingBean;
import com.dalsazo.pmanagement.entity.WifiConfigBean;
import com.dalsazo.pmanagement.utils.CountdownTimer;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.LocationUtil;
import com.dalsazo.pmanagement.utils.SoundPlayer;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AttendanceFragment extends BaseFragment<AttendanceClockingPresenter> implements AttendanceClockingView {
    @BindView(R.id.img_clocking)
    ImageView mImg_clocking;
    @BindView(R.id.tv_time)
    TextView mTv_time;
    @BindView(R.id.tv_status)
    TextView mTv_status;

    @BindView(R.id.layout_start1)
    ViewGroup mLayout_start1;
    @BindView(R.id.text_start1)
    TextView mTv_start1;
    @BindView(R.id.text_check1)
    TextView mTv_check1;
    @BindView(R.id.layout_end1)
    ViewGroup mLayout_end1;
    @BindView(R.id.text_end1)
    TextView mTv_end1;
    @BindView(R.id.layout_start2)
    ViewGroup mLayout_start2;
    @BindView(R.id.text_start2)
    TextView mTv_start2;
    @BindView(R.id.text_check3)
    TextView mTv_check3;
    @BindView(R.id.layout_end2)
    ViewGroup mLayout_end2;
    @BindView(R.id.text_end2)
    TextView mTv_end2;
    @BindView(R.id.text_check4)
    TextView mTv_check4;
    @BindView(R.id.text_check2)
    TextView mTv_check2;
    @BindView(R.id.img_start2)
    ImageView mImg_start2;
    @BindView(R.id.img_end1)
    ImageView mImg_end1;
    @BindView(R.id.img_end2)
    ImageView mImg_end2;
    @BindView(R.id.tv_wifi_name)
    TextView mTv_wifi_name;

    @BindView(R.id.img_start1)
    ImageView mImg_start1;

    @BindView(R.id.layout_no_rule)
    ViewGroup mLayout_rule;
    @BindView(R.id.layout_inout)
    ViewGroup mLayout_inout;

    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.layout_in)
    ViewGroup mLayout_In;
    @BindView(R.id.layout_out)
    ViewGroup mLayout_Out;

    @BindView(R.id.layout_clocking)
    RelativeLayout mLayout_clocking;

    @BindView(R.id.tv_out_clocking_location)
    TextView mTv_out_location;
    @BindView(R.id.tv_out_location_details)
    TextView mTv_out_location_details;

    @BindView(R.id.tv_in_clocking_location_status)
    TextView mTv_in_location_status;

    /**
     * Reused by formatCurrentTime on every tick; it is created in onCreate, so the timer must not
     * tick before that.
     */
    private StringBuilder timeBuilder;

    /**
     * 打卡方式
     * 1：考勤WI-FI打卡
     * 2：外勤定位打卡
     */
    private int clockType = 0;

    // 判断wifi的配置
    private boolean wifiConfigured = true;

    /**
     * Set to true by refreshWifiStatus when the connected BSSID matches a configured entry;
     * submitClock refuses a Wi-Fi punch while it is false.
     */
    private boolean inRange = false;

    /**
     * Created paused in onCreate, resumed while the fragment is visible, stopped on hide or stop,
     * and released in onDestroy.
     */
    private CountdownTimer timer;
    private WifiManager wifiManager;
    /**
     * Read once in onCreate, so the Wi-Fi status and BSSID reflect the connection at that moment,
     * not later changes.
     */
    private WifiInfo wifiInfo;
    private int clockIndex = 0;// 打卡序号 1：上班一 2：下班一 3：上班二 4：下班二
    /**
     * Written by LocationReceiver on every fix, including failed ones; both stay 0 until the first
     * callback arrives.
     */
    private double latitude = 0;
    private double longitude = 0;
    // 百度定位
    public LocationClient locationClient = null;
    /**
     * Registered on locationClient in initLocation; it fills the field-location labels that
     * submitClock later reads back.
     */
    private LocationReceiver locationListener = new LocationReceiver();

    /**
     * Null means no plan applies now; updateLayoutVisibility then shows the no-rule layout, and
     * submitClock does nothing.
     */
    private CheckinPlanBean plan;

    /**
     * An empty province is treated as a failed fix; the labels it writes are the same ones
     * submitClock uses to decide whether a field punch may be sent.
     */
    class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The coordinates are stored before the success check, so a failed fix still
            // overwrites the previous values.
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            String streetNumber = location.getStreetNumber();

            if (StringUtils.isEmpty(province)) {
                // The view fields are checked for null because the callback can arrive when no
                // view is bound; the details label is skipped once it is null.
                if (mTv_out_location != null) {
                    mTv_out_location.setText("定位失败");
                }
                // 设置详细地址
                if (mTv_out_location_details == null) {
                    return;
                }
                mTv_out_location_details.setText("");
            } else {
                if (mTv_out_location != null) {
                    mTv_out_location.setText(street + streetNumber);
                }
                // 设置详细地址
                if (mTv_out_location_details == null) {
                    return;
                }
                mTv_out_location_details.setText(province + city + district + street);
            }
        }
    }

    /**
     * 查询签到安排
     */
    private void queryScheduling(String startTime, String endTime) {
        getPresenter().queryCheckinPlans(startTime, endTime);
    }

    /**
     * Needs locationClient from initLocation (onCreate) and the bound label, which is why
     * onCreateView calls it only after super.onCreateView.
     */
    private void startLocating() {
        locationClient.start();// 调用此方法开始定位
        mTv_out_location.setText("定位中...");
    }

    /**
     * 提交打卡
     */
    private void submitClock() {
        // No plan means no plan id to send, so the tap is silently ignored.
        if (plan == null) {
            return;
        }
        String planId = String.valueOf(plan.getDataNumber());
        String checkinMode = null;
        String wifiBSSID = null;
        String clockAddress = null;
        String checkinLocation = null;


        // this.clockType is the tab choice; the local String checkinMode holds the
        // value sent. Any tab value other than 1 takes the field-location path.
        if (this.clockType == 1) {
            // The Wi-Fi path checks three things in order: a connection snapshot exists, an admin
            // Wi-Fi list exists, and the BSSID matched that list.
            if (wifiInfo == null) {
                ToastUtils.show(getContext(), "请连接WIFI", -1);
                return;
            }
            if (!wifiConfigured) {
                ToastUtils.show(getContext(), "请管理员设置打卡WIFI", -1);
                return;
            }
            if (!inRange) {
                ToastUtils.show(getContext(), "不在打卡范围，请连接打卡WIFI", -1);
                return;
            }

            // wifi bssid
            wifiBSSID = wifiInfo.getBSSID();
            checkinMode = "1";

        } else {
            // Submission is refused while either address is empty: no fix yet ("定位中...") or a failed one.
            clockAddress = mTv_out_location.getText().toString();
            if (StringUtils.isEmpty(clockAddress) || StringUtils.isEmpty(mTv_out_location_details.getText().toString())) {
                ToastUtils.show(getContext(), "获取不到当前位置信息", -1);
                return;
            }
            // Sent as "latitude,longitude", for example 31.2 and 121.5 become "31.2,121.5".
            checkinLocation = latitude + "," + longitude;
            checkinMode = "2";
        }

        // clockIndex comes from the most recent tick's isBeforeWork call; before any tick it is
        // still 0. Exactly one of wifiBSSID or checkinLocation/clockAddress is non-null, depending
        // on the mode.
        getPresenter().setClockInData(planId, DateUtils.nowSecond(), String.valueOf(clockIndex), DateUtils.today(), "1", checkinMode, wifiBSSID, checkinLocation, clockAddress);
        getPresenter().submitClockIn();

    }

    /**
     * Each tick hops to the main thread, refreshes the clock text and the in/out label, and then
     * re-arms the timer by calling resumeTimer.
     */
    private void initTimer() {
        timer = new CountdownTimer("AttendanceFragment", 1000, new CountdownTimer.TimerListener() {
            @Override
            public void onTick() {
                ThreadUtils.getMainHandler().post(() -> {
                    if (mTv_time != null)
                        mTv_time.setText(formatCurrentTime());
                    if (mTv_status != null) {
                        // isBeforeWork is called here for its side effect as well: it sets
                        // clockIndex, which submitClock and onClockInSuccess use.
                        mTv_status.setText(isBeforeWork() ? "上班打卡" : "下班打卡");
                    }
                    resumeTimer();
                });
            }
        });
        // Starts paused so that nothing ticks until onResume or onHiddenChanged resumes it.
        timer.pause();
    }

    private void resumeTimer() {
        if (timer != null) {
            timer.resume(1000L);
        }
    }

    private void pauseTimer() {
        if (timer != null) {
            timer.pause();
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Nulling the field turns later resume and stop calls into no-ops after onDestroy.
     */
    private void releaseTimer() {
        if (timer != null) {
            timer.release();
            timer = null;
        }
    }

    /**
     * The second start/end pair is shown only when the plan has 4 punches; any other count hides
     * it, while the first pair is always shown.
     */
    private void showPlan() {
        if (plan == null)
            return;
        if (plan.getCount() == 4) {
            // 上班2
            mLayout_start2.setVisibility(View.VISIBLE);
            mTv_start2.setText("上班" + plan.getStartTime2());
            // 下班2
            mLayout_end2.setVisibility(View.VISIBLE);
            mTv_end2.setText("下班" + plan.getEndTime2());

            refreshCheck3();
            refreshCheck4();
        } else {
            mLayout_start2.setVisibility(View.GONE);
            mLayout_end2.setVisibility(View.GONE);
        }

        mLayout_start1.setVisibility(View.VISIBLE);
        mTv_start1.setText("上班" + plan.getStartTime1());
        // 下班1
        mLayout_end1.setVisibility(View.VISIBLE);
        mTv_end1.setText("下班" + plan.getEndTime1());

        refreshCheck1();
        refreshCheck2();

    }

    private void refreshWifiStatus() {
        // On API 28 and later, the code asks for location to be enabled before it reads any Wi-Fi
        // details.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !LocationUtil.isLocationEnabled(getContext())) {
            mTv_in_location_status.setText("请启用位置信息");
        } else {
            // A null snapshot and an empty BSSID are handled the same way, as not connected.
            if (wifiInfo == null || !StringUtils.isNotEmpty(wifiInfo.getBSSID())) {
                mTv_in_location_status.setText("请连接考勤WI-FI");
                mTv_wifi_name.setVisibility(View.GONE);
            } else {
                // A missing list marks Wi-Fi as unconfigured, so a Wi-Fi punch is refused with a
                // prompt to the administrator.
                if (AppSettings.getWifiConfigList() == null) {
                    wifiConfigured = false;

                    ToastUtils.show(getContext(), "请管理员设置考勤WI-FI", -1);
                } else {
                    wifiConfigured = true;
                    for (WifiConfigBean wifi:AppSettings.getWifiConfigList()) {
                        // The connected BSSID is compared with each configured entry's getWifiSSID
                        // value, and the first match stops the scan.
                        if (wifiInfo.getBSSID().equals(wifi.getWifiSSID())) {
                            inRange = true;
                            break;
                        }
                    }
                    if (inRange) {
                        mTv_in_location_status.setText(R.string.text_clock_range);
                        mTv_wifi_name.setVisibility(View.VISIBLE);
                        // The SSID is passed through removeQuotes because Android reports it
                        // wrapped in double quotes.
                        mTv_wifi_name.setText("考勤WI-FI：" + StringUtils.removeQuotes(wifiInfo.getSSID()));
                    } else {
                        mTv_in_location_status.setText(R.string.text_un_clock_range);
                        mTv_wifi_name.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * State 0 means not punched; any other value shows the check mark and the recorded
     * hour:minute. refreshCheck1, refreshCheck3 and refreshCheck4 follow the same rule for their
     * slots.
     */
    private void refreshCheck2() {
        if (plan.getState2() == 0) {
            mImg_end1.setVisibility(View.GONE);
            mTv_check2.setText("未打卡");
        } else {
            mImg_end1.setVisibility(View.VISIBLE);
            mTv_check2.setText(plan.getCheckTimeHM2() + "已打卡");
        }
    }

    private void refreshCheck4() {
        if (plan.getState4() == 0) {
            mImg_end2.setVisibility(View.GONE);
            mTv_check4.setText("未打卡");
        } else {
            mImg_end2.setVisibility(View.VISIBLE);
            mTv_check4.setText(plan.getCheckTimeHM4() + "已打卡");
        }
    }

    /**
     * With no plan, the ticking clock has nothing to drive, so the timer is stopped as well.
     */
    private void updateLayoutVisibility() {
        if (plan == null) {
            mLayout_rule.setVisibility(View.VISIBLE);
            mLayout_inout.setVisibility(View.GONE);

            stopTimer();
        } else {
            mLayout_rule.setVisibility(View.GONE);
            mLayout_inout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCheck1() {
        if (plan.getState1() == 0) {
            mImg_start1.setVisibility(View.GONE);
            mTv_check1.setText("未打卡");
        } else {
            mImg_start1.setVisibility(View.VISIBLE);
            mTv_check1.setText(plan.getCheckTimeHM1() + "已打卡");
        }
    }

    private void refreshCheck3() {
        if (plan.getState3() == 0) {
            mImg_start2.setVisibility(View.GONE);
            mTv_check3.setText("未打卡");
        } else {
            mImg_start2.setVisibility(View.VISIBLE);
            mTv_check3.setText(plan.getCheckTimeHM3() + "已打卡");
        }
    }

    /**
     * 选出当前要执行的打卡计划
     * 1. 有两条计划且已过计划一的最后下班时间时，计算 计划一最后下班 与 计划二上班 的中间时刻
     * 1.1 处于中间时刻之后 显示 计划二
     * 1.2 处于中间时刻之前 按计划一最后下班的打卡状态 选择 计划一 或 计划二
     * 2. 只有一条计划且计划不跨天时，仅当计划日期为今天时显示
     *
     * @param checkinPlanBeans 打卡计划（已排序）
     * @return 当前打卡计划，没有时为 null
     */
    private CheckinPlanBean pickCurrentPlan(List<CheckinPlanBean> checkinPlanBeans) {
        // Every time below is parsed with the same DateUtils helper as "now", so all of them
        // compare on one scale.
        if (checkinPlanBeans == null || checkinPlanBeans.size() <= 0)
            return null;
        long nowMinute = DateUtils.parseMinuteOrZero(DateUtils.nowMinute());
        CheckinPlanBean checkinPlanBean1 = null;//计划一
        CheckinPlanBean checkinPlanBean2 = null;//计划二

        // 计划是否跨天
        boolean crossesMidnight = false;

        checkinPlanBean1 = checkinPlanBeans.get(0);

        long start1 = DateUtils.parseMinuteOrZero(checkinPlanBean1.getDay() + " " + checkinPlanBean1.getStartTime1());
        long end1 = DateUtils.parseMinuteOrZero(checkinPlanBean1.getDay() + " " + checkinPlanBean1.getEndTime1());
        long start2 = DateUtils.parseMinuteOrZero(checkinPlanBean1.getDay() + " " + checkinPlanBean1.getStartTime2());
        long end2 = DateUtils.parseMinuteOrZero(checkinPlanBean1.getDay() + " " + checkinPlanBean1.getEndTime2());


        // An end before its start is read as an overnight shift, so one day (24*60*60*1000, a day
        // in milliseconds) is added to the end. For example, 19:00 to 07:00 ends the next morning.
        if (end1 < start1) {
            // 如 上班一计划时间 为 19:00 下班一时间为 07:00:00
            end1 += 24 * 60 * 60 * 1000L;
            crossesMidnight = true;
        }

        // Only a two-plan list switches between plans; with one plan, or with more than two, the
        // first plan is kept or dropped by the date rule below.
        if (checkinPlanBeans.size() == 2) {
            checkinPlanBean2 = checkinPlanBeans.get(1);

            long start3 = DateUtils.parseMinuteOrZero(checkinPlanBean2.getDay() + " " + checkinPlanBean2.getStartTime1());

            // Before the first plan's first end, the code falls through and keeps plan one.
            if (nowMinute > end1) {
                // 计划一最后下班 --》 计划二上班 中间线
                int state = 0;
                // For a 2-punch plan, the last punch is slot 2. For a 4-punch plan, slot 4 is the
                // last punch, and end1 is moved to its end after the overnight shifts are applied.
                if (checkinPlanBean1.getCount() == 2) {
                    state = checkinPlanBean1.getState2();
                } else {
                    if (start2 < end1) {
                        // 如 下班一时间 为 08:00:00 上班二计划时间 07:00
                        start2 += 24 * 60 * 60 * 1000L;
                    }
                    if (end2 < start2) {
                        // 如 下班二计划时间 为 08:00:00 上班二计划时间 17:00
                        end2 += 24 * 60 * 60 * 1000L;
                    }
                    end1 = end2;
                    state = checkinPlanBean1.getState4();
                }

                // Example: plan one ends 18:00 on day D and plan two starts 09:00 on day D+1, so
                // the midpoint is 03:30 on D+1. At 20:00 on D, plan one is kept while its last
                // state is 0 to 3.
                if (nowMinute > end1 && nowMinute <= (end1 + start3) / 2) {
                    switch (state) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            return checkinPlanBean1;
                        default:
                            return checkinPlanBean2;
                    }
                }
                // Once past the midpoint, plan two applies whatever the state of plan one.
                if (nowMinute > (end1 + start3) / 2)
                    return checkinPlanBean2;
                return null;
            }
        } else {
            // For 4-punch plans, a second start earlier than the first end, or a second end
            // earlier than its start, marks the plan as crossing midnight, which exempts it from
            // the same-day check below.
            if (checkinPlanBean1.getCount() == 4) {
                if (start2 < end1) {
                    // 如 下班一时间 为 08:00:00 上班二计划时间 07:00
                    start2 += 24 * 60 * 60 * 1000;
                    crossesMidnight = true;
                }
                if (end2 < start2) {
                    // 如 下班二计划时间 为 08:00:00 上班二计划时间 17:00
                    crossesMidnight = true;
                }
            }
            // 不跨天的计划只在计划当天显示
            if (!crossesMidnight && !DateUtils.formatNow(DateUtils.DATE_PATTERN).equals(checkinPlanBean1.getDay()))
                return null;
        }


        // Reached when no branch has ruled plan one out.
        return checkinPlanBean1;

    }

    /**
     * Address details are requested because LocationReceiver judges success by the province and
     * builds both labels from the address parts.
     */
    private void initLocation() {

        locationClient = new LocationClient(getContext());
        //注册LocationListener监听器
        locationClient.registerLocationListener(locationListener);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        //设置locationClientOption
        locationClient.setLocOption(option);
    }

    private void initTabs() {
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));

        // The listener is added before the tabs so that the first tab, added as selected, triggers
        // onTabSelected and sets clockType to 1. Without it, clockType would stay 0 and a punch
        // would take the location path.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        clockType = 1;
                        mImg_clocking.clearAnimation();

                        mLayout_In.setVisibility(View.VISIBLE);
                        mLayout_Out.setVisibility(View.GONE);
                        break;

                    case 1:
                        clockType = 2;
                        mImg_clocking.clearAnimation();

                        mLayout_In.setVisibility(View.GONE);
                        mLayout_Out.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTab.addTab(mTab.newTab().setText(R.string.text_in_clocking), 0, true);
        mTab.addTab(mTab.newTab().setText(R.string.text_out_clocking), 1);
    }

    /**
     * 用于判断是否时上班前 打卡，同时确定当前打卡序号
     *
     * @return true 上班打卡 false 下班打卡
     */
    public boolean isBeforeWork() {
        // Times use the same parser as pickCurrentPlan, so overnight shifts get the same one-day
        // shift.
        long nowMinute = DateUtils.parseMinuteOrZero(DateUtils.nowMinute());

        CheckinPlanBean checkinPlanBean = plan;
        if (checkinPlanBean == null)
            return false;

        int count = checkinPlanBean.getCount();

        long start1 = DateUtils.parseMinuteOrZero(checkinPlanBean.getDay() + " " + checkinPlanBean.getStartTime1());
        long end1 = DateUtils.parseMinuteOrZero(checkinPlanBean.getDay() + " " + checkinPlanBean.getEndTime1());
        long start2 = DateUtils.parseMinuteOrZero(checkinPlanBean.getDay() + " " + checkinPlanBean.getStartTime2());
        long end2 = DateUtils.parseMinuteOrZero(checkinPlanBean.getDay() + " " + checkinPlanBean.getEndTime2());


        if (end1 < start1) {
            // 如 上班一计划时间 为 19:00 下班一时间为 07:00:00
            end1 += 24 * 60 * 60 * 1000L;
        }

        // Up to the midpoint of the first shift, an unpunched slot 1 makes the next punch a
        // clock-in (index 1). For example, at 10:00 in a 09:00 to 18:00 shift the midpoint is
        // 13:30, so slot 1 is chosen. If slot 1 is already punched, the code falls to index 2.
        if (nowMinute <= (start1 + end1) / 2) {
            if (checkinPlanBean.getState1() == 0) {
                this.clockIndex = 1;
                return true;
            }
        } else {
            // For a 2-punch plan this test cannot pass inside the else branch, so after the
            // midpoint it ends at index 2.
            if (count == 2) {
                if(nowMinute <= (start1 + end1) / 2)
                    return false;
            } else {
                if (start2 < end1) {
                    // 如 下班一时间 为 08:00:00 上班二计划时间 07:00
                    start2 += 24 * 60 * 60 * 1000L;
                }
                if (end2 < start2) {
                    // 如 下班二计划时间 为 08:00:00 上班二计划时间 17:00
                    end2 += 24 * 60 * 60 * 1000L;
                }
                // Example shifts 09:00 to 12:00 and 13:00 to 18:00 give midpoints of 10:30, 12:30
                // and 15:30. At 11:00 neither side holds, so the code falls to index 2.
                if ((start1 + end1) / 2 > nowMinute || nowMinute > (end1 + start2) / 2) {
                    // At 14:00 (after 12:30 and by 15:30) with slot 3 unpunched, index 3 is a
                    // clock-in. At 16:00, index 4 is a clock-out.
                    if ((end1 + start2) / 2 < nowMinute && nowMinute <= (start2 + end2) / 2
                            && checkinPlanBean.getState3() == 0) {
                        this.clockIndex = 3;
                        return true;
                    }
                    this.clockIndex = 4;
                    return false;
                }
            }
        }

        this.clockIndex = 2;
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clocking;
    }

    @Override
    public AttendanceClockingPresenter createPresenter() {
        return new AttendanceClockingPresenter(this);
    }

    @Override
    public void onClockInSuccess() {
        ToastUtils.show(getContext(), "打卡成功", -1);
        SoundPlayer.play(getContext(), "clocking.mp3");

        // clockIndex selects the slot to mark as punched with the current time; 0 or any other
        // value matches no case and changes nothing.
        switch (clockIndex) {
            case 1:
                plan.setState1(1);
                plan.setCheckTime1(DateUtils.formatNow(DateUtils.TIME_PATTERN));
                refreshCheck1();
                break;
            case 2:
                plan.setState2(1);
                plan.setCheckTime2(DateUtils.formatNow(DateUtils.TIME_PATTERN));
                refreshCheck2();
                break;
            case 3:
                plan.setState3(1);
                plan.setCheckTime3(DateUtils.formatNow(DateUtils.TIME_PATTERN));
                refreshCheck3();
                break;
            case 4:
                plan.setState4(1);
                plan.setCheckTime4(DateUtils.formatNow(DateUtils.TIME_PATTERN));
                refreshCheck4();
                break;
        }
    }


    @Override
    public void showCheckinPlans(List<CheckinPlanBean> checkinPlanBeans) {
        // Presenter callback for queryScheduling. It picks the plan, toggles the layouts, and then
        // renders the slots.
        plan = pickCurrentPlan(checkinPlanBeans);
        updateLayoutVisibility();
        showPlan();

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getContext(), message, -1);
    }

    public String formatCurrentTime() {

        timeBuilder.delete(0, timeBuilder.length());
        Calendar c = Calendar.getInstance();
        // Always shows GMT+8 time, whatever the device's time zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Each part is padded to two digits and joined with full-width colons. For example,
        // 9:05:03 becomes "09：05：03".
        String mHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        if (Integer.valueOf(mHour) < 10)
            mHour = "0" + mHour;

        String mMinute = String.valueOf(c.get(Calendar.MINUTE));
        if (Integer.valueOf(mMinute) < 10)
            mMinute = "0" + mMinute;

        String mSecond = String.valueOf(c.get(Calendar.SECOND));
        if (Integer.valueOf(mSecond) < 10)
            mSecond = "0" + mSecond;

        timeBuilder.append(mHour + "：" + mMinute + "：" + mSecond);

        return timeBuilder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timeBuilder = new StringBuilder();
        // The application context is used to get the Wi-Fi service. The connection is read once
        // here, before onCreateView calls refreshWifiStatus.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();

        initTimer();

        // Must come before onCreateView, which calls startLocating on this client.
        initLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView so that the location label it writes to is available.
        startLocating();
        initTabs();

        // Asks for plans from the period start up to today; the result comes back through
        // showCheckinPlans.
        queryScheduling(DateUtils.getPeriodStart(DateUtils.DATE_PATTERN), DateUtils.formatNow(DateUtils.DATE_PATTERN));

        refreshWifiStatus();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the timer here ends it for good; later lifecycle calls only reach the null
        // checks.
        releaseTimer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops ticking, and showing it again resumes the timer.
        if (hidden) {
            stopTimer();
        } else {
            resumeTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is created paused and onStop stops it: the clock runs while the tab is shown.
        if (!isHidden()) {
            resumeTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pairs with onResume, which resumes the timer only when the fragment is not
        // hidden.
        stopTimer();
    }

    @OnClick({R.id.img_clocking, R.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_clocking) {
            submitClock();
        } else if (id == R.id.ll_back) {
            // The back control closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

}

/*
 * Serves as the tabbed home screen. Four fragments share one container, and a tab click hides all
 * of them, shows the chosen one and marks its TextView selected. Loading runs through
 * MainPresenter, whose MainView callbacks push results into the fragments: the chosen check-in
 * plan goes to mainFragment, merged to-do rows and the tab badge go to missionFragment, and
 * companies go to contactsFragment. onCreate must create or restore the fragment fields before
 * initData starts any load, because every callback uses them. currentTab and the four fragment
 * references are saved and read back under fixed bundle keys when the activity is recreated.
 */
package com.dalsazo.pmanagement.activity.main;

import static android.text.format.DateUtils.DAY_IN_MILLIS;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.activity.main.mission.MissionDisplayFragment;
import com.dalsazo.pmanagement.activity.main.personal.PersonalFragment;
import com.dalsazo.pmanagement.entity.CheckRecordBean;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.CommunityBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.PatrolRecordBean;
import com.dalsazo.pmanagement.entity.QualityBean;
import com.dalsazo.pmanagement.entity.WifiConfigBean;
import com.dalsazo.pmanagement.entity.WorkBean;
import com.dalsazo.pmanagement.entity.WorkerToDoBean;
import com.dalsazo.pmanagement.live.KeepAliveManager;
import com.dalsazo.pmanagement.live.MyJobService;
import com.dalsazo.pmanagement.live.ScreenStateMonitor;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.receiver.TimeChangeReceiver;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.flv_contain)
    FrameLayout flvContain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_mission)
    TextView tvMission;
    @BindView(R.id.tv_mission_count)
    TextView tvMissionCount;

    /**
     * The four tab fragments are created in initFragments or restored in onCreate;
     * hideAllFragments and the load callbacks assume all four are set.
     */
    private MainFragment mainFragment;
    private PersonalFragment personalFragment;
    private MissionDisplayFragment missionFragment;
    private ContactsFragment contactsFragment;
    /**
     * Selected tab index: 0 mission, 1 contacts, 2 main, 3 me, as used by selectTab and
     * onViewClicked. It is saved under "currentSel".
     */
    private int currentTab = 0;

    /**
     * One list is reused for every to-do load; onWorkerToDoLoaded clears and refills it and hands
     * this same instance to missionFragment.
     */
    private List<CommonBean> commonList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Picks the check-in plan that applies now, or null. Times are epoch millis, built from each
     * plan's day plus its time strings, so DAY_IN_MILLIS moves a time by one day. A null or empty
     * list gives null.
     */
    private CheckinPlanBean chooseCheckinPlan(List<CheckinPlanBean> checkinPlanBeanList) {
        if (checkinPlanBeanList != null && checkinPlanBeanList.size() > 0) {
            CheckinPlanBean firstPlanBean = checkinPlanBeanList.get(0);
            String day = firstPlanBean.getDay();
            long startTime1 = DateUtils.parseMinuteOrZero(day + " " + firstPlanBean.getStartTime1());
            long endTime1 = DateUtils.parseMinuteOrZero(day + " " + firstPlanBean.getEndTime1());
            long startTime2 = DateUtils.parseMinuteOrZero(day + " " + firstPlanBean.getStartTime2());
            long endTime2 = DateUtils.parseMinuteOrZero(day + " " + firstPlanBean.getEndTime2());
            // The current time is read on the same scale as the plan times, so it compares
            // directly with them.
            long nowMinute = DateUtils.parseMinuteOrZero(DateUtils.nowMinute());

            // Set when a shift runs past midnight; only the branch for a single plan reads it, to
            // keep a plan whose day is not today.
            boolean additionalDay = false;

            // 上班一跨天时, 结束时间加一天
            if (endTime1 < startTime1) {
                endTime1 += DAY_IN_MILLIS;
                // Example: a shift from 22:00 to 06:00 has its end before its start, so the end
                // becomes 06:00 of the following day.
                additionalDay = true;
            }
            // With exactly two plans, the second one's first start time marks where the first plan
            // stops applying.
            if (checkinPlanBeanList.size() == 2) {
                CheckinPlanBean secondPlanBean = checkinPlanBeanList.get(1);
                String secondDay = secondPlanBean.getDay();
                long secondStartTime1 = DateUtils.parseMinuteOrZero(secondDay + " " + secondPlanBean.getStartTime1());
                // While now is not past the first shift's end, this block is skipped and the
                // method returns the first plan.
                if (nowMinute > endTime1) {
                    // 超过上班一 时间
                    int checkType = 0;
                    if (firstPlanBean.getCount() == 2) {
                        // 只有两次选项
                        checkType = firstPlanBean.getState2();
                    } else {
                        // 有四次选项
                        if (startTime2 < endTime1) {
                            // The second pair is rolled forward so that it starts after the first
                            // shift and ends after its own start. Its end then becomes the plan's
                            // effective end.
                            startTime2 += DAY_IN_MILLIS;
                        }
                        if (endTime2 < startTime2) {
                            endTime2 += DAY_IN_MILLIS;
                        }
                        endTime1 = endTime2;
                        checkType = firstPlanBean.getState4();
                    }

                    // The first test can only pass in the four-time case, where endTime1 now holds
                    // the later second end. The gap up to the next plan's start is split at its
                    // midpoint. Example: an end of 18:00 and a next start of 08:00 the following
                    // day put the split at 01:00.
                    if (nowMinute <= endTime1) {
                        if (nowMinute <= (endTime1 + secondStartTime1) / 2) {
                            return firstPlanBean;
                        }
                        return secondPlanBean;
                    } else if (nowMinute <= (endTime1 + secondStartTime1) / 2) {
                        if (checkType == 0 || checkType == 1 || checkType == 2 || checkType == 3) {
                            return firstPlanBean;
                        }
                        return secondPlanBean;
                    } else {
                        return secondPlanBean;
                    }
                }
            } else {
                // 只有一组打卡选项
                if (firstPlanBean.getCount() == 4) {
                    // With four times, a second pair that starts before the first end, or that
                    // ends before it starts, also counts as crossing midnight.
                    if (startTime2 < endTime1) {
                        startTime2 += DAY_IN_MILLIS;
                        additionalDay = true;
                    }
                    if (endTime2 < startTime2) {
                        additionalDay = true;
                    }
                }
                // A plan dated today is returned. A plan from another day is returned only when
                // one of its shifts crosses midnight, without checking the current time; otherwise
                // the result is null.
                if (additionalDay || DateUtils.getToday(DateUtils.DATE_FORMAT).equals(firstPlanBean.getDay())) {
                    return firstPlanBean;
                } else {
                    return null;
                }
            }
            // Reached only with exactly two plans when now is not past the first shift's end.
            // Lists of three or more take the single-plan branch above.
            return firstPlanBean;
        }

        return null;
    }

    @Override
    public void onCheckinPlansLoaded(List<CheckinPlanBean> checkinPlanBeanList) {
        // A null result from chooseCheckinPlan is passed to mainFragment as is.
        CheckinPlanBean checkinPlanBean = chooseCheckinPlan(checkinPlanBeanList);

        mainFragment.setCheckinPlan(checkinPlanBean);
    }

    @Override
    public void showToast(String info) {
        ToastUtils.show(this, info);
    }

    @Override
    public void onContactsLoaded(List<CompanyOGBean> companyOGBeanList) {
        // The list is stored in AppSettings first, then given to the contacts tab.
        AppSettings.setCompanyList(companyOGBeanList);
        contactsFragment.setCompanies(companyOGBeanList);
    }

    /**
     * Queues hides on the caller's transaction without committing; all four fragment fields must
     * be non-null here.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        transaction.hide(mainFragment);
        transaction.hide(personalFragment);
        transaction.hide(missionFragment);
        transaction.hide(contactsFragment);
    }

    /**
     * 清空四个 TextView 的选中状态
     */
    private void clearTabSelection() {
        tvMain.setSelected(false);
        tvMe.setSelected(false);
        tvContacts.setSelected(false);
        tvMission.setSelected(false);
    }

    /**
     * 初始化 Fragment -- 创建, 并显示"家"
     */
    private void initFragments() {
        // All four fragments go into the same container in one transaction. They then coexist, and
        // switching tabs only toggles visibility instead of recreating them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mainFragment = new MainFragment();
        transaction.add(R.id.flv_contain, mainFragment);
        personalFragment = new PersonalFragment();
        transaction.add(R.id.flv_contain, personalFragment);
        missionFragment = new MissionDisplayFragment();
        transaction.add(R.id.flv_contain, missionFragment);
        contactsFragment = new ContactsFragment(false, false, false);
        transaction.add(R.id.flv_contain, contactsFragment);
        transaction.commit();

        // showFragment commits a second transaction that hides the other three, leaving only the
        // main tab visible.
        showFragment(mainFragment);
        setTabSelected(tvMain);
    }

    /**
     * Starts MyJobService and listens for screen changes. When the screen turns off, a
     * single-pixel activity is started through KeepAliveManager; when it turns on, that activity
     * is finished. Both steps are skipped on API 26 (VERSION_CODES.O).
     */
    private void startLiveKeepAlive() {
        Intent myIntent = new Intent(this, MyJobService.class);
        startService(myIntent);

        KeepAliveManager manager = KeepAliveManager.getInstance(this);
        ScreenStateMonitor mScreenStateMonitor = new ScreenStateMonitor(this);
        mScreenStateMonitor.setListener(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    manager.finishActivity();
                }
            }

            @Override
            public void onScreenOff() {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    manager.startSinglePixelActivity();
                }
            }
        });
    }


    /**
     * Flattens the four to-do lists into CommonBean rows appended to commonBeanList, in the order
     * repairs, patrols, checks, inspections. Type codes 0, 1, 2 and 3 mark the kind of each row.
     * Each source list is iterated directly, so all four must be non-null; an empty list adds
     * nothing.
     */
    private void fillCommonList(WorkerToDoBean workerToDoBean, List<CommonBean> commonBeanList) {
        List<WorkBean> repairList = workerToDoBean.getRepairList();
        for (WorkBean workBean : repairList) {
            CommonBean commonBean = new CommonBean();
            commonBean.setType(0);
            commonBean.setDescription(workBean.getDescription());
            commonBean.setDataNumber(workBean.getDataNumber());
            commonBean.setCreateTime(workBean.getCreateTime());
            commonBean.setPosition(workBean.getLocation());
            commonBean.setContact(workBean.getContact());
            commonBean.setNumber(workBean.getPhoneNumber());
            commonBeanList.add(commonBean);
        }

        List<PatrolRecordBean> patrolList = workerToDoBean.getPatrolList();
        for (PatrolRecordBean patrolRecordBean : patrolList) {
            CommonBean commonBean = new CommonBean();
            commonBean.setType(1);
            commonBean.setState(patrolRecordBean.getState());
            // Patrol, check and inspection numbers pass through String.valueOf, while repair
            // numbers are copied as they come.
            commonBean.setDataNumber(String.valueOf(patrolRecordBean.getDataNumber()));
            commonBean.setCreateTime(patrolRecordBean.getCreateTime());
            commonBean.setPatrolPointNames(patrolRecordBean.getPatrolPointNames());
            commonBean.setRecycle(patrolRecordBean.getCycle());
            commonBean.setRecordPointList(patrolRecordBean.getRecordPointList());
            commonBeanList.add(commonBean);
        }

        List<CheckRecordBean> checkList = workerToDoBean.getCheckList();
        for (CheckRecordBean checkRecordBean : checkList) {
            CommonBean commonBean = new CommonBean();
            commonBean.setState(checkRecordBean.getState());
            commonBean.setType(2);
            commonBean.setDataNumber(String.valueOf(checkRecordBean.getDataNumber()));
            commonBean.setCreateTime(checkRecordBean.getCreateTime());
            commonBean.setDeviceNames(checkRecordBean.getDeviceNames());
            commonBean.setRecycle(checkRecordBean.getCycle());
            commonBean.setRecordDeviceList(checkRecordBean.getRecordDeviceList());
            commonBeanList.add(commonBean);
        }

        List<QualityBean> inspectionList = workerToDoBean.getInspectionList();
        for (QualityBean qualityBean : inspectionList) {
            CommonBean commonBean = new CommonBean();
            commonBean.setState(qualityBean.getState());
            commonBean.setType(3);
            commonBean.setDataNumber(String.valueOf(qualityBean.getDataNumber()));
            commonBean.setCreateTime(qualityBean.getCreateTime());
            commonBean.setRequirement(qualityBean.getRequirement());
            commonBean.setRecycle(qualityBean.getCycle());
            commonBeanList.add(commonBean);
        }

    }

    @Override
    public void onWorkerToDoLoaded(WorkerToDoBean workerToDoBean) {
        // Clearing first stops a reload from appending to the previous results.
        commonList.clear();

        fillCommonList(workerToDoBean, commonList);

        missionFragment.setMissions(commonList);
        if (commonList.size() > 0) {
            // The badge is capped: 150 rows show "99+", 5 rows show "5", and an empty list hides
            // the badge.
            if (commonList.size() > 99) {
                tvMissionCount.setText("99+");
            } else {
                tvMissionCount.setText("" + commonList.size());
            }
            tvMissionCount.setVisibility(View.VISIBLE);
        } else {
            tvMissionCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommunityLoaded(CommunityBean bean) {
        if (bean != null) {
            String wifiConfigStr = bean.getWifiConfig();

            List<WifiConfigBean> wifiConfigBeans = null;
            try {
                if (StringUtils.isNotEmpty(wifiConfigStr)) {
                    // Backslashes are removed so that escaped quotes in the stored string become
                    // plain JSON quotes before Gson parses it.
                    wifiConfigStr = wifiConfigStr.replace("\\", "");
                    wifiConfigBeans = JsonUtils.getGson().fromJson(wifiConfigStr, new TypeToken<List<WifiConfigBean>>() {
                    }.getType());
                }
            } catch (Exception e) {
            }

            // A null list, from an empty string or a swallowed parse exception, leaves the stored
            // Wi-Fi list unchanged.
            if (wifiConfigBeans != null) {
                AppSettings.setWifiConfigList(wifiConfigBeans);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when contactsFragment.onBackPressed() returns true,
        // whichever tab is showing.
        if (contactsFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 把指定的 TextView 设置为选中状态
     *
     * @param textView 要选中的 TextView
     */
    private void setTabSelected(TextView textView) {
        // Until all four tab views are bound, the call does nothing.
        if (tvMain == null || tvMe == null || tvContacts == null || tvMission == null) {
            return;
        }
        clearTabSelection();
        textView.setSelected(true);
    }

    /**
     * Turns a saved tab index back into its TextView, using the same index mapping that
     * onViewClicked writes.
     */
    private void selectTab(int tabIndex) {
        TextView textView = null;
        switch (tabIndex) {
            case 0:
                textView = tvMission;
                break;
            case 1:
                textView = tvContacts;
                break;
            case 2:
                textView = tvMain;
                break;
            case 3:
                textView = tvMe;
                break;
        }
        setTabSelected(textView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Push is turned on on every create, whether fresh or recreated.
        PushManager.getInstance().turnOnPush(this);

        // On recreation the fragment manager has already re-added the fragments, so they are
        // looked up by the keys written in onSaveInstanceState rather than created again. Creating
        // them again would stack duplicates in the container.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentSel");
            selectTab(currentTab);
            mainFragment = (MainFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mainFragment");
            personalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, "personalFragment");
            // This key must match the spelling used in onSaveInstanceState exactly.
            missionFragment = (MissionDisplayFragment) getSupportFragmentManager().getFragment(savedInstanceState, "missiondiaplayFragment");
            contactsFragment = (ContactsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "contactsFragment");
        } else {
            initFragments();
        }

        // Registered here and unregistered in onDestroy, so the two calls pair over the activity's
        // life.
        TimeChangeReceiver.register(this);
        // Runs after the fragment fields are set, because the load callbacks write into them.
        initData();

        startLiveKeepAlive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimeChangeReceiver.unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to the activity, the to-do list, check-in plans and (when attendance is on)
        // attendance from the month start to today are reloaded. This happens only while the
        // mission (0) or main (2) tab is selected.
        if (currentTab == 0 || currentTab == 2) {
            getPresenter().loadToDoList("0");
            getPresenter().loadCheckinPlans();
            if(AppSettings.getFunctionExtendInfo2().getAttendanceFunc() != 0) {
                getPresenter().loadAttendance(DateUtils.getMonthStart(DateUtils.DATE_FORMAT), DateUtils.getToday(DateUtils.DATE_FORMAT));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each fragment is stored under the key onCreate reads back; null fields are skipped.
        outState.putInt("currentSel", currentTab);
        if (missionFragment != null) {
            getSupportFragmentManager().putFragment(outState, "missiondiaplayFragment", missionFragment);
        }
        if (contactsFragment != null) {
            getSupportFragmentManager().putFragment(outState, "contactsFragment", contactsFragment);
        }
        if (mainFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mainFragment", mainFragment);
        }
        if (personalFragment != null) {
            getSupportFragmentManager().putFragment(outState, "personalFragment", personalFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_main, R.id.tv_me, R.id.tv_contacts, R.id.tv_mission})
    public void onViewClicked(View view) {
        // Repeat clicks on the same view id within 1000 ms are dropped by ClickUtils.
        if (ClickUtils.isFastClick(view.getId(), 1000L)) {
            return;
        }

        // Each branch shows its fragment and records the index that selectTab maps back after a
        // restore.
        TextView textView = null;
        switch (view.getId()) {
            case R.id.tv_main:
                showFragment(mainFragment);
                currentTab = 2;
                textView = tvMain;
                break;
            case R.id.tv_me:
                showFragment(personalFragment);
                currentTab = 3;
                textView = tvMe;
                break;
            case R.id.tv_contacts:
                showFragment(contactsFragment);
                currentTab = 1;
                textView = tvContacts;
                break;
            case R.id.tv_mission:
                showFragment(missionFragment);
                currentTab = 0;
                textView = tvMission;
                break;
        }
        if (textView != null) {
            setTabSelected(textView);
        }
    }

    /**
     * Hiding all four and showing one in a single committed transaction leaves exactly one tab
     * visible.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        transaction.show(fragment);
        transaction.commit();
    }

    private void initData() {
        // The "0" argument is passed as is. Results return through the MainView callbacks above.
        getPresenter().loadToDoList("0");
        getPresenter().loadCheckinPlans();
        if (AppSettings.getFunctionExtendInfo2().getAttendanceFunc() != 0) {
            // 开启考勤功能时, 按本月初到今天的日期请求
            getPresenter().loadAttendance(DateUtils.getMonthStart(DateUtils.DATE_FORMAT), DateUtils.getToday(DateUtils.DATE_FORMAT));
        }

        getPresenter().loadCompanyData();

        // The update check runs once per create and is not repeated in onRestart.
        ApiUtils.checkVersionUpdateTask();
    }
}

/*
 * Builds the workspace screen: a three-column grid of feature tiles and a card that shows the next
 * attendance punch. onCreate reads the feature flags from AppSettings and fills mMenuItems,
 * dropping tiles the flags do not allow. onCreateView then hands that list to MainAdapter and
 * fills the user counters. A tile tap reaches onItemClick, which checks the matching flag and then
 * either starts that feature's activity or shows a NotServiceDialog. The card is driven from
 * outside through setCheckinPlan, which stores the plan and works out from the current time which
 * punch to show, on-duty or off-duty and for which shift.
 */
package com.dalsazo.pmanagement.activity.main;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.assetsinventory.AssetsActivity;
import com.dalsazo.pmanagement.activity.main.attendance.AttendanceActivity;
import com.dalsazo.pmanagement.activity.main.borrow.BorrowActivity;
import com.dalsazo.pmanagement.activity.main.check.CheckActivity;
import com.dalsazo.pmanagement.activity.main.dispatch.DispatchActivity;
import com.dalsazo.pmanagement.activity.main.documents.DocumentsActivity;
import com.dalsazo.pmanagement.activity.main.fast.FastSumbitActivity;
import com.dalsazo.pmanagement.activity.main.knowledge.KnowledgeActivity;
import com.dalsazo.pmanagement.activity.main.meter.MeterActivity;
import com.dalsazo.pmanagement.activity.main.notify.NotificationActivity;
import com.dalsazo.pmanagement.activity.main.patrol.PatrolActivity;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseActivity;
import com.dalsazo.pmanagement.activity.main.quality.QualityActivity;
import com.dalsazo.pmanagement.activity.main.receive.GoodsReceiveActivity;
import com.dalsazo.pmanagement.activity.main.stockinventory.StockActivity;
import com.dalsazo.pmanagement.activity.main.warehouse.InOutWareHouseActivity;
import com.dalsazo.pmanagement.activity.main.workoder.WorkOrderActivity;
import com.dalsazo.pmanagement.adapter.MainAdapter;
import com.dalsazo.pmanagement.dialog.BaseDialog;
import com.dalsazo.pmanagement.dialog.NotServiceDialog;
import com.dalsazo.pmanagement.entity.CheckinPlanBean;
import com.dalsazo.pmanagement.entity.FunctionExtendInfoBean;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.view.GridDividerItemDecoration;
import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.resid.model.GridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台
 */
public class MainFragment extends BaseFragment implements OnItemClickListener3 {

    @BindView(R.id.layout_mission)
    ViewGroup mLayout_mission;
    @BindView(R.id.tv_building)
    TextView mTextBuilding;
    @BindView(R.id.tv_room)
    TextView mTextRoom;
    @BindView(R.id.tv_household)
    TextView mTextHouseHold;

    @BindView(R.id.tv_work_status)
    TextView mTv_work_staus;
    @BindView(R.id.tv_work_status_time)
    TextView mTv_status_time;
    @BindView(R.id.tv_work_time)
    TextView mTv_time;
    @BindView(R.id.tv_work_date)
    TextView mTv_date;
    /**
     * Message that takes the card's place when there is no plan, on a rest day, or once every
     * punch is done; refreshCheckinView always shows one of mTv_none and mLayout_common and hides
     * the other.
     */
    @BindView(R.id.tv_none)
    TextView mTv_none;
    //点击区域
    @BindView(R.id.layout_common)
    ViewGroup mLayout_common;

    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;

    /**
     * Feature flags, read in onCreate. A null value is treated two ways: initMenuItems then drops
     * the warehouse and dispatch tiles, while onItemClick and onViewClicked let every gated
     * feature open.
     */
    FunctionExtendInfoBean mFunctionInfo;

    private MainAdapter mAdapter;
    /**
     * Tiles in display order. initMenuItems fills this in onCreate and initAdapter hands it to the
     * adapter in onCreateView, so onCreate must run first.
     */
    private List<GridItem> mMenuItems = new ArrayList<>();
    /**
     * Plan shown on the card; null means there is no punch task, and refreshCheckinView then shows
     * the no-task message.
     */
    private CheckinPlanBean mCheckinPlan;  //打卡计划

    /**
     * Pairs the two resource arrays by index, so main_text_array and main_img_array must list
     * their entries in the same order. The text array's length sets the count, and an index that
     * holds no resource reads as 0.
     */
    private void initMenuItems() {
        TypedArray textArray = getResources().obtainTypedArray(R.array.main_text_array);
        TypedArray imgaeArray = getResources().obtainTypedArray(R.array.main_img_array);
        int count = textArray.length();
        for (int i = 0; i < count; i++) {
            mMenuItems.add(new GridItem(textArray.getResourceId(i, 0), imgaeArray.getResourceId(i, 0)));
        }

        // A tile is removed when there are no flags or its flag is 0. List.remove finds the entry
        // through GridItem.equals, so the removal takes effect only if that equality compares both
        // resource ids.
        if (mFunctionInfo == null || (mFunctionInfo != null && mFunctionInfo.getIsAllowStorageOut() == 0)) {
            mMenuItems.remove(new GridItem(R.string.menu_inout_warehouselabel, R.drawable.icon_inout));
        }

        if (mFunctionInfo == null || (mFunctionInfo != null && mFunctionInfo.getIsAllowAssigneRepair() == 0)) {
            mMenuItems.remove(new GridItem(R.string.menu_myself_dispatch_label, R.drawable.icon_dispatch));
        }

        // A TypedArray must be recycled once it has been read, and it must not be read after
        // recycle, so every getResourceId call has to come before these two lines.
        textArray.recycle();
        imgaeArray.recycle();

    }

    private void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workspace;
    }

    /**
     * States 0 to 3 count as in range. refreshCheckinView treats any other value in state2 or
     * state4 as that punch being finished and shows the completed message.
     */
    private boolean isStateOutOfRange(int state) {
        return state != 0 && state != 1 && state != 2 && state != 3;
    }

    private void openAttendance() {
        Intent intent = new Intent(getContext(), AttendanceActivity.class);
        startActivity(intent);
    }

    /**
     * Three columns with dividers. The listener is this fragment, so taps arrive in onItemClick
     * with the GridItem as data. This needs mRecyclerView to be bound already.
     */
    private void initAdapter() {
        mAdapter = new MainAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mMenuItems);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Lets the host push in a new plan. refreshCheckinView writes to the bound views, so this must
     * not be called before onCreateView has bound them.
     */
    public void setCheckinPlan(CheckinPlanBean bean) {
        mCheckinPlan = bean;
        refreshCheckinView();
    }


    @Override
    public void onItemClick(int position, Object data, int type) {
        // Dispatch goes by the tile's text resource id, so each label id maps to one screen. Any
        // id not listed falls to default, and nothing opens.
        GridItem item = (GridItem)data;
        int text = item.getTextResId();
        Intent intent;
        BaseDialog dialog;
        switch (text) {
            case R.string.menu_assets_inventory_label://资产盘点
                intent = new Intent(getContext(), AssetsActivity.class);
                break;
            case R.string.menu_storeroom_inventory_label://仓库盘点
                intent = new Intent(getContext(), StockActivity.class);
                break;
            case R.string.menu_assets_borrow_label://资产调拨
                intent = new Intent(getContext(), BorrowActivity.class);
                break;
            case R.string.menu_inout_warehouselabel://出入库
                intent = new Intent(getContext(), InOutWareHouseActivity.class);
                break;
            // A gated feature opens unless flags exist and its flag is 0, so with no flags it
            // opens. A blocked tap shows the dialog and returns before startActivity.
            case R.string.menu_goods_purchase_label://采购
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getGoodsFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), PurChaseActivity.class);
                break;
            case R.string.menu_goods_collect_label://收货
                intent = new Intent(getContext(), GoodsReceiveActivity.class);
                break;
            case R.string.menu_check_label:
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getCheckMngFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), CheckActivity.class);
                break;
            case R.string.menu_notify_label://通知
                intent = new Intent(getContext(), NotificationActivity.class);
                break;
            case R.string.menu_patrol_label:
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getPatrolMngFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), PatrolActivity.class);
                break;
            case R.string.menu_quality_label://质检
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getInspectionFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), QualityActivity.class);
                break;
            case R.string.menu_knowledge_label://知识库
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getDoclibFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), KnowledgeActivity.class);
                break;
            case R.string.menu_meter_label://水表
                intent = new Intent(getContext(), MeterActivity.class);
                break;
            case R.string.menu_fast_sumbit_label://快速上报
                intent = new Intent(getContext(), FastSumbitActivity.class);
                break;
            case R.string.menu_myself_dispatch_label://自主派工
                intent = new Intent(getContext(), DispatchActivity.class);
                break;
            case R.string.menu_myself_job_label://我的工单
                intent = new Intent(getContext(), WorkOrderActivity.class);
                break;
            case R.string.menu_file_label://文档库
                //权限控制
                if (mFunctionInfo != null && mFunctionInfo.getFilelibFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), DocumentsActivity.class);
                break;
            case R.string.menu_attendance_label://考勤
                // This is the same gate that onViewClicked applies to a tap on the punch card.
                if (mFunctionInfo != null && mFunctionInfo.getAttendanceFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                intent = new Intent(getContext(), AttendanceActivity.class);
                break;
            default:
                return;
        }

        // Every case either assigns intent and breaks, or returns, so intent is always set by the
        // time control gets here.
        startActivity(intent);
    }


    /**
     * Works out which punch to show. An empty plan or a holiday plan replaces the card with a
     * message. Every time is parsed from the plan's day and clock into milliseconds: the first
     * shift runs from mill1 to mill2 and the second from mill3 to mill4. Each shift and each gap
     * is split at its midpoint to choose between the punches on either side.
     */
    public void refreshCheckinView() {

        if (mCheckinPlan == null) {
            mTv_none.setText("无打卡任务");
            mTv_none.setVisibility(View.VISIBLE);
            mLayout_common.setVisibility(View.GONE);
            return;
        }

        if (mCheckinPlan != null && mCheckinPlan.getIsHoliday() == 1) {
            mTv_none.setText("今天休息");
            mTv_none.setVisibility(View.VISIBLE);
            mLayout_common.setVisibility(View.GONE);
            return;
        }
        mTv_none.setVisibility(View.GONE);
        mLayout_common.setVisibility(View.VISIBLE);

        // Now and the four plan times all go through DateUtils.parseTime, so they are compared on
        // the same millisecond scale.
        long mill = DateUtils.parseTime(DateUtils.getCurrentTime());
        int planCount = mCheckinPlan.getCount();
        long mill1 = DateUtils.parseTime(mCheckinPlan.getDay() + " " + mCheckinPlan.getStartTime1());
        long mill2 = DateUtils.parseTime(mCheckinPlan.getDay() + " " + mCheckinPlan.getEndTime1());
        long mill3 = DateUtils.parseTime(mCheckinPlan.getDay() + " " + mCheckinPlan.getStartTime2());
        long mill4 = DateUtils.parseTime(mCheckinPlan.getDay() + " " + mCheckinPlan.getEndTime2());
        //这种情况可能是跨天了,比如上班时间23:00,下班时间07:00
        if (mill2 < mill1) {
            mill2 += 24 * 3600 * 1000;
        }
        // Midpoint of the first shift: 10:30 for a 09:00 to 12:00 shift, and 03:00 on D+1 for the
        // overnight example.
        long middle = (mill1 + mill2) / 2;

        boolean isWorkDuty = false; //true-上班打卡 false-下班打卡
        String time = null;   //时间
        long punchTime = 0;//时间日
        // Up to the midpoint, a state1 of 0 shows the on-duty punch and any other value shows the
        // shift's end. In the overnight example at 02:00 with state1 at 0, the card shows 上班打卡 at
        // 23:00 dated day D.
        if (mill <= middle) {   //第1段时间
            if (mCheckinPlan.getState1() == 0) {
                isWorkDuty = true;
                time = mCheckinPlan.getStartTime1();
                punchTime = mill1;
            } else {
                isWorkDuty = false;
                time = mCheckinPlan.getEndTime1();
                punchTime = mill2;
            }
        } else if (mill > middle && mill <= mill2) { //第1段时间
            isWorkDuty = false;
            time = mCheckinPlan.getEndTime1();
            punchTime = mill2;
        } else {
            //已过第1段下班时间
            if (planCount == 2) {
                // With a count of 2, only the first start/end pair is used. After mill2, the first
                // shift's end stays on the card while state2 is 0 to 3; any other state2 shows the
                // completed message.
                if (mill > mill2) {
                    if (!isStateOutOfRange(mCheckinPlan.getState2())) {
                        isWorkDuty = false;
                        time = mCheckinPlan.getEndTime1();
                        punchTime = mill2;
                    } else {
                        mTv_none.setText("今天打卡任务已完成");
                        mTv_none.setVisibility(View.VISIBLE);
                        mLayout_common.setVisibility(View.GONE);
                        return;
                    }
                }
            } else {
                // Otherwise the second pair is used. Each time that reads earlier than the one
                // before it is moved to the next day, so a second shift past midnight still falls
                // after the first.
                if (mill3 < mill2) {
                    mill3 += 24 * 3600 * 1000;
                }

                if (mill4 < mill3) {
                    mill4 += 24 * 3600 * 1000;
                }

                // Example with 09:00 to 12:00 and 13:00 to 18:00: the gap's midpoint is 12:30, so
                // at 12:20 the card still shows the 12:00 off-duty punch.
                if (mill > mill2 && mill <= ((mill2 + mill3) / 2)) { //第2段区间
                    isWorkDuty = false;
                    time = mCheckinPlan.getEndTime1();
                    punchTime = mill2;
                } else if (mill > ((mill2 + mill3) / 2) && mill <= ((mill4 + mill3) / 2)) {//第3段区间
                    if (mCheckinPlan.getState3() == 0) {
                        isWorkDuty = true;
                        time = mCheckinPlan.getStartTime2();
                        punchTime = mill3;
                    } else {
                        isWorkDuty = false;
                        time = mCheckinPlan.getEndTime2();
                        punchTime = mill4;
                    }
                } else if (mill > (mill3 + mill4) / 2) {     //第4时间区段
                    if (isStateOutOfRange(mCheckinPlan.getState4())) {
                        mTv_none.setText("今天打卡任务已完成");
                        mTv_none.setVisibility(View.VISIBLE);
                        mLayout_common.setVisibility(View.GONE);
                        return;
                    }
                    isWorkDuty = false;
                    time = mCheckinPlan.getEndTime2();
                    punchTime = mill4;
                }
            }
        }

        // The branches above cover every time after the first shift's end, so each path that
        // reaches here has set both time and punchTime.
        if (isWorkDuty) {
            mTv_work_staus.setText("上班打卡");
            mTv_status_time.setText("上班时间：");
        } else {
            mTv_work_staus.setText("下班打卡");
            mTv_status_time.setText("下班时间：");
        }
        // time is the plan's clock text, shown as it is, without any parsing.
        mTv_time.setText(time);
        // punchTime is the chosen punch's timestamp, so an overnight end shows the next day's date.
        mTv_date.setText(DateUtils.formatDate(punchTime));
    }

    /**
     * Copies the current user's building, house and person counts into the three counters; each
     * null check skips a view that is not bound. userPerson has no null check, so a current user
     * must already be stored in AppSettings.
     */
    public void refreshUserStats() {

        UserPersonBean userPerson = AppSettings.getCurrentUser();

        if (mTextBuilding != null) {
            // Each count becomes a String before setText, because TextView.setText(int) would take
            // a plain number as a resource id.
            mTextBuilding.setText(userPerson.getBuildingCount() + "");
        }

        if (mTextRoom != null) {
            mTextRoom.setText(userPerson.getHouseCount() + "");
        }

        if (mTextHouseHold != null) {
            mTextHouseHold.setText(userPerson.getPersonCount() + "");
        }
    }


    /**
     * The flags are read before initMenuItems because the menu is trimmed by them. They are read
     * once per fragment instance, so later flag changes do not re-filter this menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFunctionInfo = AppSettings.getFunctionExtendInfo2();
        initMenuItems();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment. initAdapter and refreshUserStats use the bound fields,
        // so these must already be set at this point.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        initAdapter();
        refreshUserStats();
        return view;
    }

    @OnClick({ R.id.layout_common})
    public void onViewClicked(View view) {
        // A tap on the punch card is blocked by the same attendance flag as the attendance tile.
        // With no plan loaded, the tap does nothing.
        switch (view.getId()) {
            case R.id.layout_common:
                //权限控制
                BaseDialog dialog;
                if (mFunctionInfo != null && mFunctionInfo.getAttendanceFunc() == 0) {
                    dialog = new NotServiceDialog(getContext(), "此功能暂未开通!");
                    dialog.show();
                    return;
                }
                if (mCheckinPlan != null)
                    openAttendance();
                break;
        }
    }
}

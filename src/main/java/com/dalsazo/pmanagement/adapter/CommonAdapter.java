/*
 * Shows CommonBean items as mission cards in a RecyclerView, each inflated from one layout into a
 * MissionDataHolder. The holder's bind picks the title, two label and value rows, the action
 * button's text and background, a review-status label and a work-order button. It chooses these
 * from the item's type, the adapter's detail-mode flag and the item's state; patrol and check
 * items also compare server record counts with locally cached ones to decide whether to offer a
 * submit button. A click on the main button goes to the registered listener with the item's data
 * number, a state value and the row index, while the work-order button opens
 * WorkOrderDetailsActivity. The warehouse name serves as the primary text required by
 * FilterableAdapter.
 */
package com.dalsazo.pmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.main.check.CheckRecordCache;
import com.dalsazo.pmanagement.activity.main.patrol.PatrolRecordCache;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.adapter.base.FilterableAdapter;
import com.dalsazo.pmanagement.adapter.base.ItemViewHolder;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.pmanagement.entity.PatrolRecordPointBean;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.resid.listener.OnItemClickListener;
import com.dalsazo.AppSettings;

import java.util.List;

public class CommonAdapter extends FilterableAdapter {

    /**
     * When false, types 0 and 4 show an action button and types 1 to 3 show a start or submit
     * button with the work-order button hidden; when true, types 0 to 3 show details, or overdue
     * for state 2. It is read while a row binds, so changing it affects only rows bound
     * afterwards.
     */
    private boolean detailMode;
    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still
     * receives their clicks; while it is null, clicks on the main button do nothing.
     */
    private OnItemClickListener listener2;
    /**
     * The activity given to the constructor, kept for resource lookups (strings and colors) inside
     * bind.
     */
    private Context context;

    public CommonAdapter(Activity activity) {
        super(activity);
        context = activity;
    }

    /**
     * Every view type maps to the same item_mission layout, so all rows share the
     * MissionDataHolder layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_mission;
    }

    /**
     * Only the item_mission layout gets a MissionDataHolder; any other layout id is handed to the
     * superclass.
     */
    @Override
    public ItemViewHolder createItemHolder(ViewGroup parent, int layoutId) {
        if (layoutId == R.layout.item_mission) {
            View view = getInflater().inflate(layoutId, parent, false);
            return new MissionDataHolder(view);
        }
        return super.createItemHolder(parent, layoutId);
    }

    /**
     * The view type itself is passed where createItemHolder expects a layout id, so the
     * MissionDataHolder branch is taken only when the view type equals R.layout.item_mission;
     * other values go to the superclass.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public String getPrimaryText(Object obj) {
        // Items are expected to be CommonBean; any other object throws ClassCastException here and
        // in getSecondaryText.
        return getWarehouseName((CommonBean) obj);
    }

    /**
     * Supplies getPrimaryText; a subclass can override this to change the primary text without
     * touching the cast.
     */
    public String getWarehouseName(CommonBean data) {
        return data.getWarehouseName();
    }

    @Override
    public String getSecondaryText(Object obj) {
        return getSubTitle((CommonBean) obj);
    }

    /**
     * Returns null here, so getSecondaryText yields null unless a subclass overrides this method.
     */
    public String getSubTitle(CommonBean data) {
        return null;
    }

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener2 = listener;
    }
    /**
     * One mission card; its view fields are filled by ButterKnife in the constructor and then
     * rewritten on every bind, because RecyclerView reuses holders across rows.
     */
    class MissionDataHolder extends ItemViewHolder {
        @BindView(R.id.tv_mission_title)
        TextView mMissionTitle; //标题
        @BindView(R.id.tv_mission_date)
        TextView mMissionDate; //日期

        @BindView(R.id.img_second)
        ImageView mImg_second;
        @BindView(R.id.tv_second_first)
        TextView mTv_second_first;
        @BindView(R.id.tv_second_second)
        TextView mTv_second_second;
        @BindView(R.id.img_third)
        ImageView mImg_third;
        @BindView(R.id.tv_third_first)
        TextView mTv_third_first;
        @BindView(R.id.tv_third_second)
        TextView mTv_third_second;
        @BindView(R.id.tv_third_third)
        TextView mTv_third_third;
        @BindView(R.id.tv_status)
        TextView mTv_status;
        @BindView(R.id.handle)
        Button mHandle;
        @BindView(R.id.handle1)
        Button mBtn_workorder;

        public MissionDataHolder(View itemView) {
            super(itemView);
            // Must run before bind, since bind writes to these fields; without it every view field
            // would still be null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final int index, List<Object> payloads) {
            super.bind(index, payloads);
            // The item at this adapter position; bind requires it to be a CommonBean, or the cast
            // throws ClassCastException.
            final CommonBean data = (CommonBean) get(index);

            String title = null; //标题

            String second = null;
            String second_value = null;

            // This default third label stays for types 6 and 11, which never assign third; every
            // other branch replaces it.
            String third = "领用人员：";
            String third_value = "";

            int button = 0;
            // This default background is kept by branches that do not set one: overdue rows of
            // types 1 to 3 and finished inventory rows of types 8 and 9.
            int mBtnBackgroundResId = R.drawable.expire_btn_bg;

            boolean findWorkOrder = true;
            // Turned on only for types 5 to 7, 10 and 11; in every other case the status label is
            // hidden.
            boolean showMissionState = false;

            // Set only by type 10; it reaches the listener as the clicked view's tag, so other
            // types pass 0.
            int checkinType = 0;
            // passed to the listener: the review state for types 5-7 and 10, otherwise the item type
            int qstate = data.getType();
            // Each case fills the local values above; the views are written after the switch so
            // that all types share one display path.
            switch (data.getType()) {
                case 0:
                case 4:
                    title = data.getDescription();//工单描述
                    second = context.getResources().getString(R.string.text_mission_location); //位置
                    second_value = data.getPosition();
                    // trim is called on the position, so getPosition must not return null for
                    // types 0 and 4; the "--" placeholder is replaced by the community name from
                    // AppSettings.
                    if ("--".equalsIgnoreCase(second_value.trim())) { //位置无详细地址
                        second_value = AppSettings.getCommunityName2();
                    }
                    third = context.getResources().getString(R.string.text_mission_people);//人员
                    third_value = data.getContact();
                    mImg_second.setImageResource(R.drawable.mission_location_icon);
                    // Only types 0 and 4 put a value in this slot; every other branch clears it,
                    // because a reused holder would otherwise still show the previous row's
                    // number.
                    mTv_third_third.setText(data.getNumber());
                    findWorkOrder = false;
                    if (!detailMode) {
                        // Outside detail mode, type 4 gets the dispatch text and type 0 the normal
                        // mission text, both on the mission background.
                        button = data.getType() == 4 ? R.string.text_todo_dispatch : R.string.text_mission_btn;
                        mBtnBackgroundResId = R.drawable.mission_btn_bg;
                    }
                    else {
                        // In detail mode, state 2 shows overdue on the expire background; any
                        // other state shows the details text.
                        if (data.getState() != 2) {
                            button = R.string.text_mission_details_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                        else {
                            button = R.string.text_overdue;
                            mBtnBackgroundResId = R.drawable.expire_btn_bg;
                        }
                    }
                    break;
                case 1:
                    title = context.getResources().getString(R.string.menu_patrol_label);
                    second = context.getResources().getString(R.string.text_mission_patrol_location); //位置
                    second_value = data.getPatrolPointNames();
                    third = context.getResources().getString(R.string.text_mission_patrol_cycle); //巡检周期
                    third_value = data.getRecycle();
                    mImg_second.setImageResource(R.drawable.mission_location_icon);
                    List<PatrolRecordPointBean> serverRecordList = data.getRecordPointList();
                    mTv_third_third.setText("");
                    boolean patrolNeedSubmit = false;
                    List<PatrolRecordPointBean> cacheRecordList;
                    // Submit is offered only when the server list exists, a cached list for the
                    // same data number exists, and both have the same size; for example, 5 server
                    // points with 5 cached shows submit on the red background, while 5 with 3
                    // shows the normal button. The cache is loaded only when the server list is
                    // non-null.
                    if (serverRecordList != null
                            && (cacheRecordList = PatrolRecordCache.loadPointList(data.getDataNumber())) != null
                            && serverRecordList.size() == cacheRecordList.size())
                        patrolNeedSubmit = true;

                    if (!detailMode) {
                        findWorkOrder = false;
                        if (patrolNeedSubmit) {
                            button = R.string.text_submit;
                            mBtnBackgroundResId = R.drawable.mission_btn_red_bg;
                        }
                        else {
                            button = R.string.text_mission_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                    }
                    else {
                        if (data.getState() != 2) {
                            button = R.string.text_mission_details_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                        else {
                            button = R.string.text_overdue;
                        }
                        // In detail mode the work-order button appears only when the item carries
                        // a non-empty work-order number.
                        findWorkOrder = StringUtils.isNotEmpty(data.getWorkOrderNumber());
                    }
                    break;
                case 2:
                    title = context.getResources().getString(R.string.menu_check_label);
                    second = context.getResources().getString(R.string.text_mission_check_device);
                    second_value = data.getDeviceNames();
                    third = context.getResources().getString(R.string.text_mission_check_cycle);
                    third_value = data.getRecycle();
                    mImg_second.setImageResource(R.drawable.mission_location_icon);
                    List<CheckRecordDeviceBean> serverCheckRecordList = data.getRecordDeviceList();
                    mTv_third_third.setText("");
                    boolean checkNeedSubmit = false;
                    List<CheckRecordDeviceBean> cacheCheckRecordList;
                    // Same rule as for patrol items, applied to the device lists: equal, non-null
                    // server and cached counts switch the button to submit.
                    if (serverCheckRecordList != null
                            && (cacheCheckRecordList = CheckRecordCache.loadDeviceList(data.getDataNumber())) != null
                            && serverCheckRecordList.size() == cacheCheckRecordList.size())
                        checkNeedSubmit = true;

                    if (!detailMode){
                        findWorkOrder = false;
                        if (checkNeedSubmit) {
                            button = R.string.text_submit;
                            mBtnBackgroundResId = R.drawable.mission_btn_red_bg;
                        }
                        else {
                            button = R.string.text_mission_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                    }
                    else {
                        if (data.getState() != 2) {
                            button = R.string.text_mission_details_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                        else {
                            button = R.string.text_overdue;
                        }
                        findWorkOrder = StringUtils.isNotEmpty(data.getWorkOrderNumber());
                    }
                    break;
                case 3:
                    mImg_second.setImageResource(R.drawable.icon_department);
                    title = context.getResources().getString(R.string.menu_quality_label); //品控
                    second = context.getResources().getString(R.string.text_mission_quality_check);//检查项
                    second_value = data.getRequirement();//检查要求
                    third = context.getResources().getString(R.string.text_mission_quality_cycle);//品控周期
                    third_value = data.getRecycle();
                    mTv_third_third.setText("");
                    // Quality items have no cache check, so outside detail mode they always show
                    // the normal mission button.
                    if (!detailMode) {
                        button = R.string.text_mission_btn;
                        mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        findWorkOrder = false;
                    }
                    else {
                        if (data.getState() != 2) {
                            button = R.string.text_mission_details_btn;
                            mBtnBackgroundResId = R.drawable.mission_btn_bg;
                        }
                        else {
                            button = R.string.text_overdue;
                        }
                        findWorkOrder = StringUtils.isNotEmpty(data.getWorkOrderNumber());
                    }
                    break;
                case 5: //采购单
                case 6://领用单
                case 7://借用单
                    // Only the title prefix and labels differ by type; type 6 keeps the default
                    // third label, and the department and watchmaker values below are shared.
                    if (data.getType() == 5) {
                        title = "采购单：" + data.getDataNumber();
                        second = context.getResources().getString(R.string.text_department_label);//部门
                        third = "制表人员：";
                    }
                    else if (data.getType() == 6) {
                        title = "领用单：" + data.getDataNumber();//标题
                        second = context.getResources().getString(R.string.text_receive_department_1);//部门
                    }
                    else if (data.getType() == 7) {
                        title = "借用单：" + data.getDataNumber();//标题
                        second = context.getResources().getString(R.string.text_borrow_department_1);//部门
                        third = "借用人员：";
                    }

                    mImg_second.setImageResource(R.drawable.icon_department);
                    second_value = data.getDepartmentName();
                    third_value = data.getWatchmaker();
                    mTv_third_third.setText("");
                    button = R.string.text_mission_details_btn;
                    mBtnBackgroundResId = R.drawable.mission_btn_bg;
                    showMissionState = true;
                    findWorkOrder = false;
                    // For these types the value sent to the listener becomes the review state
                    // instead of the item type: 1 is to review in red, 2 is under review in blue,
                    // and any other value is finished in grey.
                    qstate = data.getqstate();
                    if (qstate == 1) {
                        mTv_status.setText(R.string.text_to_review);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.redFC));
                    }
                    else if (qstate == 2){
                        mTv_status.setText(R.string.text_under_review);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.color_blue));
                    }
                    else {
                        mTv_status.setText(R.string.text_finish);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.grayA));
                    }
                    break;
                case 8://盘点
                case 9:
                    // Inventory rows show the watchmaker in the second row and leave the third row
                    // empty.
                    title = "盘点仓库：" + data.getWarehouseName();//标题
                    second = "盘点人员：";
                    third = "";
                    mImg_second.setImageResource(R.drawable.icon_department);
                    second_value = data.getWatchmaker();
                    third_value = "";
                    mTv_third_third.setText("");
                    mImg_third.setVisibility(View.GONE);
                    findWorkOrder = false;
                    // State 1 shows unfinished on the red background and state 2 shows finished on
                    // the default background; any other state sets both values to -1, which later
                    // leaves the button with no text and no background.
                    switch (data.getState()) {
                        case 1://未完成
                            button = R.string.text_inventory_unfinish;
                            mBtnBackgroundResId = R.drawable.mission_btn_red_bg;
                            break;
                        case 2://完成
                            button = R.string.text_inventory_finish;
                            break;
                        default:
                            button = -1;
                            mBtnBackgroundResId = -1;
                            break;
                    }
                    break;
                case 10://审批
                    checkinType = data.getCheckinType();
                    // Check-in type 1 is a card-correction approval that shows the check-in time;
                    // any other type takes its labels from getSmallType and shows the leave hours
                    // followed by " 小时".
                    if (checkinType == 1) {
                        button = R.string.text_mission_details_btn;
                        title = "补卡审批单：";
                        third = "补卡人员：";
                        second = "补卡时间：";
                        second_value = data.getCheckinTime();
                    }
                    else {
                        switch (data.getSmallType()) {
                            case 1://差旅
                                title = "出差审批单：";
                                second = "出差时长：";
                                third = "出差人员：";
                                break;
                            case 2://加班
                                title = "加班审批单：";
                                second = "加班时长：";
                                third = "加班人员：";
                                break;
                            case 3://请假
                                title = "请假审批单：";
                                second = "请假时长：";
                                third = "请假人员：";
                                break;
                            case 4://调休
                                title = "调休审批单：";
                                second = "调休时长：";
                                third = "调休人员：";
                                break;
                            case 5://外出
                                title = "外出审批单：";
                                second = "外出时长：";
                                third = "外出人员：";
                                break;
                            // An unknown small type blanks both labels; the hour value is still
                            // set as the second value.
                            default:
                                second = null;
                                third = null;
                                break;
                        }
                        second_value = data.getLeaveHour() + " 小时";
                    }

                    // The approval number is appended to whichever prefix the branch above chose.
                    title = title + data.getApprovalNumber();
                    mImg_second.setImageResource(R.drawable.icon_department);
                    third_value = data.getWatchmaker();
                    mTv_third_third.setText("");
                    showMissionState = true;
                    // Every approval row ends with the details button, whatever the check-in type.
                    button = R.string.text_mission_details_btn;
                    mBtnBackgroundResId = R.drawable.mission_btn_bg;
                    findWorkOrder = false;
                    // As for types 5 to 7, the listener receives the review state, and the same
                    // three states drive the status text and color.
                    qstate = data.getqstate();
                    if (qstate == 1) {
                        mTv_status.setText(R.string.text_to_review);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.redFC));
                    }
                    else if (qstate == 2){
                        mTv_status.setText(R.string.text_under_review);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.color_blue));
                    }
                    else {
                        mTv_status.setText(R.string.text_finish);
                        mTv_status.setTextColor(context.getResources().getColor(R.color.grayA));
                    }
                    break;
                case 11://出库
                    // Outbound rows show the receiving department and the warehouse-out button,
                    // and turn on the status label.
                    title = "出库单：" + data.getDataNumber();//标题
                    second = context.getResources().getString(R.string.text_receive_department_1);//领用部门
                    mImg_second.setImageResource(R.drawable.icon_department);
                    second_value = data.getDepartmentName();
                    third_value = data.getWatchmaker();
                    mTv_third_third.setText("");
                    button = R.string.text_warehouse_out;
                    mBtnBackgroundResId = R.drawable.mission_btn_bg;
                    showMissionState = true;
                    findWorkOrder = false;
                    break;
                // An unknown type blanks every text and uses -1 for the button and background,
                // which the display code below turns into empty text and no background.
                default:
                    title = null;
                    third = null;
                    second = null;
                    second_value = null;
                    third_value = null;
                    mBtnBackgroundResId = -1;
                    button = -1;
                    findWorkOrder = false;
                    break;
            }
            //标题
            mMissionTitle.setText(CommonAdapter.this.highlight(title));
            //日期
            mMissionDate.setText(data.getCreateTime().toString());

            // A null label or value from the switch shows as empty text.
            mTv_second_first.setText(second);/*label*/
            mTv_second_second.setText(second_value);/*值*/
            mTv_third_first.setText(third);
            mTv_third_second.setText(third_value);
            // -1 is the "no button" mark; it has to be checked because setText(int) with -1 would
            // look up a string resource that does not exist.
            if (button != -1) {
                mHandle.setText(button);/*按钮*/
            }
            else {
                mHandle.setText("");
            }
            // A resource id of 0 removes the background, so -1 rows end up with a plain button.
            mHandle.setBackgroundResource(mBtnBackgroundResId != -1 ? mBtnBackgroundResId : 0);/*按钮背景*/
            // Only the work-order button's visibility changes per row; its click handler below is
            // set on every bind.
            mBtn_workorder.setVisibility(findWorkOrder ? View.VISIBLE : View.GONE);
            mTv_status.setVisibility(showMissionState ? View.VISIBLE : View.GONE);

            // qstate is reassigned inside the switch, so its value and checkinType are copied into
            // finals before the anonymous listeners below capture them.
            final int checkinType1 = checkinType;
            final int qState = qstate;
            mHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is dropped when ClickUtils.isFastClick reports a repeat for this
                    // view id, using a window argument of 1000.
                    if (ClickUtils.isFastClick(v.getId(), 1000)) return;
                    if (listener2 != null) {
                        // The check-in type travels as the view tag, so the listener can tell
                        // approval kinds apart without another parameter.
                        v.setTag(checkinType1);
                        // The listener receives the data number, the clicked view, the state
                        // captured at bind time (review state for types 5 to 7 and 10, otherwise
                        // the item type) and the index given to bind.
                        listener2.onItemClick(data.getDataNumber(), v, qState, index);
                    }
                }
            });
            mBtn_workorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick(v.getId(), 1000)) return;
                    //查看绑定的工单
                    Intent it = new Intent(getActivity(), WorkOrderDetailsActivity.class);
                    // Opens the work-order details screen with "other" set to true and the bound
                    // work-order number under "number"; this runs only when the button is visible,
                    // which the code allows only for types 1 to 3 in detail mode.
                    it.putExtra("other", true);
                    it.putExtra("number", data.getWorkOrderNumber());
                    getActivity().startActivity(it);
                }
            });
        }
    }
}

/*
 * Creates or edits an asset borrow form. An optional borrow number, leader and item list arrive
 * through the intent. The user adds items through a ChooseAssetsFragment, removes them from the
 * list and picks an approving leader from a ContactsFragment, then submits through
 * CreateBorrowPresenter. Results come back through the CreateBorrowView methods, which push
 * classifies, warehouses and assets into the chooser. The items list is the one record of chosen
 * assets: it is shared with the adapter and sent on submit, and updateCount refreshes mTv_count
 * after each change to it.
 */
package com.dalsazo.pmanagement.activity.main.borrow.create;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.borrow.choose.ChooseAssetsFragment;
import com.dalsazo.pmanagement.activity.main.borrow.details.BorrowDetailsActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.adapter.AssetsAdapter;
import com.dalsazo.pmanagement.entity.AssetsBean;
import com.dalsazo.pmanagement.entity.AssetsLoanreturnformBean;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.WarehouseBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.view.MyDefaultItemAnimator;
import com.dalsazo.resid.listener.BorrowPresenterView;

import java.util.ArrayList;
import java.util.List;

public class CreateBorrowActivity extends BaseActivity<CreateBorrowPresenter>
        implements CreateBorrowView, BorrowPresenterView, AssetsAdapter.AssetsItemClickListener, ChooseAssetsFragment.AssetSelectListener {

    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_number_label)
    TextView mTv_number_label;
    @BindView(R.id.tv_number)
    TextView mTv_number;
    @BindView(R.id.tv_date)
    TextView mTv_date;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_date_label)
    TextView mTv_date_label;
    @BindView(R.id.tv_person_label)
    TextView mTv_person_label;
    @BindView(R.id.tv_department)
    TextView mTv_dep;
    @BindView(R.id.tv_department_label)
    TextView mTv_dep_label;
    @BindView(R.id.tv_info_label)
    TextView mTv_info_label;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.tv_count)
    TextView mTv_count;

    @BindView(R.id.ed_remarks)
    EditText mEd_remarks;

    @BindView(R.id.layout_choose_leader)
    ViewGroup mLayout_choose_leader;

    @BindView(R.id.rv_goods)
    RecyclerView recyclerView;


    private AssetsAdapter adapter;


    /**
     * Set only once a non-null company list has reached the contacts screen, so a null list is
     * retried on the next leader click.
     */
    private boolean leaderLoaded = false;

    /**
     * Shared with the adapter through setData. New items go to the front, and submit sends this
     * list as it stands.
     */
    private List<AssetsLoanreturnformBean> items = new ArrayList<>();

    private MyDefaultItemAnimator itemAnimator;

    //fragment
    private ContactsFragment contactsFragment;

    private ChooseAssetsFragment chooseAssetsFragment;

    /**
     * Leader picked in this session; when it is null, submit falls back to leaderNumber from the
     * intent.
     */
    private CommonPersonBean leader;           //审批领导人

    //初始化数据
    private String borrowNumber;

    private String leaderName;

    private String leaderNumber;

    private String remarks;


    private void init() {
        this.contactsFragment = new ContactsFragment(false, true, true);
        this.chooseAssetsFragment = new ChooseAssetsFragment();
    }


    private void initAdapter() {
        this.adapter = new AssetsAdapter<>(this, 0);
        this.adapter.setItemClickListener(this);
        this.adapter.setData(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //设置动画
        itemAnimator = new MyDefaultItemAnimator();
        // Sets the length of the remove animation that removeAsset triggers with
        // notifyItemRemoved.
        itemAnimator.setRemoveDuration(200);
        recyclerView.setItemAnimator(itemAnimator);
    }

    private void initData() {
        // A non-empty borrowNumber from the intent marks an existing form, which later makes
        // submit pass modify as true.
        borrowNumber = getIntent().getStringExtra("borrowNumber");
        leaderName = getIntent().getStringExtra("leadername");
        leaderNumber = getIntent().getStringExtra("leadernumber");
        remarks = getIntent().getStringExtra("remarks");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // If the bundle has no itemlist, the list stays empty but the count label is still
            // set, to 0.
            List<AssetsLoanreturnformBean> itemlist = (List<AssetsLoanreturnformBean>) bundle.getSerializable("itemlist");
            if (itemlist != null)
                this.items.addAll(itemlist);
            updateCount();
        }
    }

    private void initView() {
        mTv_title.setText(R.string.menu_assets_borrow_label);
        mTv_number_label.setText(R.string.text_borrow_number);
        mTv_date_label.setText(R.string.text_borrow_date);
        mTv_person_label.setText(R.string.text_borrow_person);
        mTv_dep_label.setText(R.string.text_borrow_department);
        mEd_remarks.setHint(R.string.text_borrow_hint_info);
        mTv_info_label.setText(R.string.text_borrow_info);

        mTv_date.setText(DateUtils.formatNow(DateUtils.DATE_FORMAT));
        mTv_person.setText(AppSettings.getName2());
        mTv_dep.setText(AppSettings.getDepartmentName2());

        if (StringUtils.isNotEmpty(borrowNumber))
            mTv_number.setText(borrowNumber + "");
        if (StringUtils.isNotEmpty(leaderName)) {
            mTv_leader.setText(leaderName);
        }
        if (StringUtils.isNotEmpty(remarks)) {
            mEd_remarks.setText(remarks);
        }
    }


    /**
     * Asks the presenter for classifies with the argument "2". Classify lists reach this activity
     * through showClassifies, which hands them to the chooser's goods-type screen.
     */
    private void loadLeaderGroups() {
        (getPresenter()).requestClassify("2");
    }

    /**
     * 数据加载
     */
    private void loadAssets(String warehouseNumber, String classifyNumber) {
        //物资资产数据加载
        (getPresenter()).loadAssets(warehouseNumber, classifyNumber);
    }

    /**
     * Requests warehouses only; the classifies come from loadLeaderGroups.
     */
    private void loadFilters() {
        (getPresenter()).loadWarehouses();
    }


    /**
     * Rejects an asset whose asset number is already in the list. For example, with items [A, B],
     * adding C gives [C, A, B] and a count of 3, while adding A again only shows the toast.
     */
    private void addAsset(AssetsBean item) {
        boolean flag = true;
        for (AssetsLoanreturnformBean i : this.items) {
            if (StringUtils.isEqual(item.getAssetNumber(), i.getAssetNumber())) {
                ToastUtils.show(this,"已经添加过无需再添加了", -1);
                flag = false;
            }
        }
        if (flag) {
            this.items.add(0, toLoanItem(item));
            ToastUtils.show(this,"已加入物品表", -1);
            updateCount();
        }
    }

    /**
     * Removes the row with an animation, then rebinds every row after it so their positions match
     * again. For example, with 5 items, removing position 1 leaves 4 items and marks positions 1
     * to 3 as changed, with payload 1.
     */
    private void removeAsset(int position) {
        this.items.remove(position);
        this.adapter.notifyItemRemoved(position);
        this.adapter.notifyItemRangeChanged(position, this.items.size() - position, 1);
        updateCount();
    }

    /**
     * Copies the display and location fields of a chosen asset into a loan-form row; the asset's
     * data number becomes assetDataNumber.
     */
    private AssetsLoanreturnformBean toLoanItem(AssetsBean item) {
        AssetsLoanreturnformBean i = new AssetsLoanreturnformBean();
        i.setAssetDataNumber(item.getDataNumber());
        i.setAssetNumber(item.getAssetNumber());
        i.setGoodsBarCode(item.getGoodsBarCode());
        i.setName(item.getName());
        i.setSpecification(item.getSpecification());
        i.setSupplierNumber(item.getSupplierNumber());
        i.setClassifyName(item.getClassifyName());
        i.setWarehouseNumber(item.getWarehouseNumber());
        i.setWarehouseLocation(item.getWarehouseLocation());
        i.setWarehouseName(item.getWarehouseName());
        i.setPic(item.getPic());
        return i;
    }

    private void hideAssetChooser() {
        if (chooseAssetsFragment != null) {
            FragmentTransaction fm = getSupportFragmentManager()
                    .beginTransaction();
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fm.setCustomAnimations(R.anim.from_right, R.anim.out_right);
            fm.hide(chooseAssetsFragment);
            fm.commit();
        }
    }

    /**
     * Adds the contacts fragment to flv_contain and registers this activity as its listener. It is
     * called once, from onCreate.
     */
    private void showContacts() {
        FragmentTransaction fm = getSupportFragmentManager()
                .beginTransaction();
        fm.add(R.id.flv_contain, contactsFragment);
        contactsFragment.setListener(this);
        fm.show(contactsFragment);
        fm.commit();
    }


    /**
     * 选择物资
     */
    private void showAssetChooser() {
        // Adds the chooser to flv_contain1 only on first use, the same way the fragment does for
        // its goods-type screen; the listener is set again on every show.
        FragmentTransaction fm = getSupportFragmentManager()
                .beginTransaction();
        fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fm.setCustomAnimations(R.anim.from_right, R.anim.out_right);
        if (!chooseAssetsFragment.isAdded()) {
            fm.add(R.id.flv_contain1, chooseAssetsFragment);
        }
        chooseAssetsFragment.setSelectListener(this);
        fm.show(chooseAssetsFragment);
        fm.commit();
    }

    /**
     * 添加借用记录信息
     */
    private void submit() {

        // Values are read back from the views, so the displayed number and date and any edited
        // remarks and count are what get submitted.
        String borrowNumber = mTv_number.getText().toString();
        String borrowDate = mTv_date.getText().toString();
        String leadername = mTv_leader.getText().toString();
        String remarks = mEd_remarks.getText().toString();
        String count = mTv_count.getText().toString();

        // The leader check runs first, so an empty form with no leader reports only the missing
        // leader.
        if (StringUtils.isEmpty(leadername)) {
            ToastUtils.show(this,"请选择审批领导", -1);
            return;
        }
        if (this.items.size() == 0) {
            ToastUtils.show(this,"请添加物品", -1);
            return;
        }

        String leadernumber;
        if (this.leader != null)
            leadernumber = this.leader.getWorkerNumber();
        else
            leadernumber = this.leaderNumber;

        (getPresenter()).setBorrowInfo(borrowNumber, borrowDate, leadername, leadernumber,
                remarks, count, this.items);

        // A form that arrived with a borrow number is submitted as a change to that form;
        // otherwise it is submitted as a new one.
        boolean modify = StringUtils.isNotEmpty(borrowNumber);
        (getPresenter()).submit(modify);
    }

    private void updateCount() {
        int count = this.items.size();
        mTv_count.setText("" + count);
    }


    //物资删除
    @Override
    public void onItemClick(Object item, int position, View content) {
        // Only taps on the delete icon act; a null view or any other child view is ignored.
        if (content == null) return;
        switch (content.getId()) {
            case R.id.img_delete:
                removeAsset(position);
                break;
        }
    }


    /**
     * 添加物资
     */
    @Override
    public void onAssetSelected(Object item, View text) {
        // The cast relies on the chooser's adapter delivering AssetsBean items.
        // notifyDataSetChanged is needed because addAsset only changes the list.
        addAsset((AssetsBean) item);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @OnClick(value = {R.id.layout_add_goods, R.id.layout_leader, R.id.tv_cancel, R.id.btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_goods:
                showAssetChooser();
                break;
            case R.id.layout_leader:
                // The company list is pushed to the contacts screen at most once per activity.
                if (!leaderLoaded) {
                    List<CompanyOGBean> companies = AppSettings.getCompanyList();
                    if (companies != null) {
                        this.contactsFragment.setCompanies(companies);
                        leaderLoaded = true;
                    }
                }
                mLayout_choose_leader.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                mLayout_choose_leader.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit:
                submit();
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(this,"上报成功", -1);
        // Closes any BorrowDetailsActivity on the activity stack as well as this screen.
        ActivityStack.finishActivity(BorrowDetailsActivity.class);
        finish();
    }

    @Override
    public void showClassifies(List<ClassifyBean> classifies) {
        this.chooseAssetsFragment.setClassifies(classifies);
    }

    @Override
    public void showWarehouses(List<WarehouseBean> warehouses) {
        this.chooseAssetsFragment.setWarehouses(warehouses);
    }

    @Override
    public void showAssets(List<AssetsBean> assets) {
        this.chooseAssetsFragment.setAssets(assets);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this,message, -1);
    }


    /**
     * 关闭
     */
    @Override
    public void onClose() {
        hideAssetChooser();
    }

    /**
     * 物资筛选
     */
    @Override
    public void onGoodsTypeFilter(String warehouseNumber, String classifyNumber) {
        loadAssets(warehouseNumber, classifyNumber);
    }

    /**
     * 审批人选择
     */
    @Override
    public void onSelected(Object item, String title) {
        if (item != null) {
            this.leader = (CommonPersonBean) item;
            this.mTv_leader.setText(leader.getName());
            this.mLayout_choose_leader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: the chooser if it is visible, then any popped back-stack
        // entry, then the open leader panel, and only after that the default.
        if (chooseAssetsFragment != null && chooseAssetsFragment.isVisible()) {
            // The chooser closes only when its fragment returns true; it returns false after
            // closing its own goods-type screen.
            if (this.chooseAssetsFragment.onBackPressed()) {
                hideAssetChooser();
            }
            return;
        } else if (getSupportFragmentManager().popBackStackImmediate()) {
            this.contactsFragment.onBackPressed();
            return;
        } else if (mLayout_choose_leader.getVisibility() == View.VISIBLE) {
            mLayout_choose_leader.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come before initView, which displays the intent values, and init must come
        // before showContacts and the loads, which use the fragments. updateCount in initData
        // needs mTv_count to be bound already.
        initData();
        init();
        showContacts();
        initAdapter();
        initView();
        // Passing null for both numbers loads assets with no warehouse or classify filter.
        loadAssets(null, null);
        loadLeaderGroups();
        loadFilters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_borrow;
    }

    @Override
    public CreateBorrowPresenter createPresenter() {
        return new CreateBorrowPresenter(this);
    }
}

/*
 * Collects the approving leader and a remark for a purchase order and hands them to
 * ApprovalPresenter. onCreate reads the order from intent extras, fills the header views, and adds
 * a ContactsFragment as the leader chooser. Tapping the leader row shows that chooser, a pick
 * arrives in onSelected, and the submit button passes the screen's values through setData before
 * calling submit. A non-empty purchaseNumber marks an edit of an existing order: it selects the
 * update request and leaves the cart untouched after success.
 */
package com.dalsazo.pmanagement.activity.main.purchase.approval;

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
import com.dalsazo.resid.listener.BorrowPresenterView;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.activity.main.purchase.CartStore;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseCartActivity;
import com.dalsazo.pmanagement.activity.main.purchase.details.PurChaseOrderDetailsActivity;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.util.List;

/**
 * function:选择审批领导并提交采购单
 */
public class ApprovalActivity extends BaseActivity<ApprovalPresenter> implements ApprovalView, BorrowPresenterView {
    @BindView(R.id.tv_pur_number)
    TextView mTv_number;
    @BindView(R.id.tv_pur_data)
    TextView mTv_data;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_department)
    TextView mTv_department;
    @BindView(R.id.layout_choose_leader)
    ViewGroup mLayout_choose_leader;
    @BindView(R.id.layout_leader)
    ViewGroup mLayout_leader;
    @BindView(R.id.tv_leader)
    TextView mTv_leader;
    @BindView(R.id.ed_description)
    EditText mEd_remark;


    /**
     * Total from the "amount" extra; it is sent unchanged as the order's sumAmount and never
     * recomputed here.
     */
    private String amount; //  总计
    private String purchaseNumber;
    private String leaderName;
    /**
     * Leader number from the intent; submit uses it only while no leader has been picked in the
     * chooser.
     */
    private String leaderNumber;
    private CommonPersonBean selectedLeader; // 选中的领导
    /**
     * Set once the company list has been handed to the fragment; it stays false when AppSettings
     * returned null, so the next tap retries.
     */
    private boolean leaderListLoaded = false; //  是否已经加载过领导列表  默认未加载
    /**
     * Order lines from the "list" extra, or the cart's checked items when that extra is absent;
     * the presenter sends only lines still marked checked.
     */
    private List<ShoppingCartItem> cartItems;   //订单信息
    private String remarks;
    private ContactsFragment contactsFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public ApprovalPresenter createPresenter() {
        return new ApprovalPresenter(this);
    }

    /**
     * 提交回调
     */
    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, "\u4e0a\u62a5\u6210\u529f", -1);
        // Only a new order, one with no purchaseNumber, clears the submitted checked items from
        // CartStore.
        if (StringUtils.isEmpty(purchaseNumber)) {
            CartStore.removeCheckedItems();
        }
        // Closes the cart and order-detail screens so the user does not land back on them.
        ActivityStack.finishActivity(PurChaseCartActivity.class);
        ActivityStack.finishActivity(PurChaseOrderDetailsActivity.class);
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, -1);
    }

    /**
     * 领导选择回调
     */
    @Override
    public void onSelected(Object t, String type) {
        // A null pick is ignored and leaves the chooser open. Otherwise the picked person replaces
        // any intent-supplied leader, both on screen and as the number sent on submit.
        if (t != null) {
            selectedLeader = (CommonPersonBean) t;
            mTv_leader.setText(selectedLeader.getName());
            mLayout_choose_leader.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_leader, R.id.btn_sumbit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_leader:
                // Loads the companies into the fragment at most once; a null list leaves the flag
                // false and still shows the empty chooser.
                if (!leaderListLoaded) {
                    List<CompanyOGBean> companies = AppSettings.getCompanyList();
                    if (companies != null) {
                        contactsFragment.setCompanies(companies);
                        leaderListLoaded = true;
                    }
                }
                mLayout_choose_leader.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                mLayout_choose_leader.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit:
                // The displayed leader name gates submission, so a "leadername" extra alone is
                // enough to submit.
                String leader = mTv_leader.getText().toString();
                if (StringUtils.isNotEmpty(leader)) {
                    // Example: an order opened with a "leadernumber" extra and no new pick sends
                    // that extra; after a pick, the chosen person's worker number wins.
                    String number = selectedLeader != null ? selectedLeader.getWorkerNumber() : leaderNumber;
                    getPresenter().setData(purchaseNumber, mTv_data.getText().toString(), leader,
                            number, amount, mEd_remark.getText().toString(), cartItems);
                    boolean isUpdate = StringUtils.isNotEmpty(purchaseNumber);
                    getPresenter().submit(isUpdate);
                } else {
                    ToastUtils.showToast(this, "\u8bf7\u9009\u62e9\u5ba1\u6279\u9886\u5bfc", -1);
                }
                break;
            default:
                break;
        }
    }

    private void showContactsFragment() {
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        contactsFragment = new ContactsFragment(false, true, true);
        contactsFragment.setListener(this);
        ts.add(R.id.flv_contain, contactsFragment);
        ts.show(contactsFragment);
        ts.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amount = getIntent().getStringExtra("amount");
        purchaseNumber = getIntent().getStringExtra("purchaseNumber");
        leaderName = getIntent().getStringExtra("leadername");
        leaderNumber = getIntent().getStringExtra("leadernumber");
        remarks = getIntent().getStringExtra("remarks");
        cartItems = (List<ShoppingCartItem>) getIntent().getSerializableExtra("list");
        if (cartItems == null) {
            cartItems = CartStore.getCheckedItems();
        }
        initView();
        // Runs in onCreate so contactsFragment is non-null before the leader row or the back
        // button can use it.
        showContactsFragment();
    }

    @Override
    public void onBackPressed() {
        // Back first pops the fragment manager's back stack and tells the fragment, then closes an
        // open chooser, and only then leaves the screen.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            contactsFragment.onBackPressed();
            return;
        } else if (mLayout_choose_leader.getVisibility() == View.VISIBLE) {
            mLayout_choose_leader.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 初始化视图,填充数据
     */
    private void initView() {
        // The date text shown here is submitted later as orderDate exactly as displayed.
        mTv_data.setText(DateUtils.formatDate(DateUtils.DATE_FORMAT));
        mTv_person.setText(AppSettings.getName2());
        mTv_department.setText(AppSettings.getDepartmentName2());
        if (StringUtils.isNotEmpty(remarks)) {
            mEd_remark.setText(remarks);
        }
        if (StringUtils.isNotEmpty(purchaseNumber)) {
            mTv_number.setText(purchaseNumber);
        }
        if (StringUtils.isNotEmpty(leaderName)) {
            mTv_leader.setText(leaderName);
        }
    }
}

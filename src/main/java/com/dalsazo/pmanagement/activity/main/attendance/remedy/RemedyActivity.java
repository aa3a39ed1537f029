/*
 * Screen where the user files a remedy request for one attendance record passed in as the "remedy"
 * intent extra. It shows the current date, the department and the record's status and time, and
 * lets the user pick an approving leader from a ContactsFragment shown in an overlay, then enter a
 * description. Submitting checks both inputs, passes ten values to RemedyPresenter.setParams and
 * calls submit. On success it shows a toast and finishes. The leader picker returns through
 * onSelected, and the back key first unwinds the picker before leaving the screen.
 */
package com.dalsazo.pmanagement.activity.main.attendance.remedy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.BorrowPresenterView;

public class RemedyActivity extends BaseActivity<RemedyPresenter> implements RemedyView,
        BorrowPresenterView {

    @BindView(R.id.layout_leader)
    ViewGroup mLayout_leader;

    @BindView(R.id.layout_choose_leader)
    ViewGroup mLayout_choose_leader;

    @BindView(R.id.tv_leader)
    TextView mTv_leader;

    @BindView(R.id.tv_date)
    TextView mTv_date;

    @BindView(R.id.tv_department)
    TextView mTv_department;

    @BindView(R.id.tv_status)
    TextView mTv_status;

    @BindView(R.id.tv_remedy_date)
    TextView mTv_remedy_date;

    @BindView(R.id.ed_description)
    EditText editText;

    private ContactsFragment contactsFragment;

    /**
     * Tracks whether the company list has already been given to the contacts fragment, so it is
     * pushed only once per activity instance.
     */
    private boolean contactsLoaded = false;

    /**
     * Read in onCreate; initView and submitRemedy both dereference it, so the extra must be
     * present.
     */
    private RemedyBean remedy;

    /**
     * The leader picked in onSelected; submitRemedy reads its worker number as the approver id.
     */
    private CommonPersonBean leader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remedy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, which displays fields of this bean.
        remedy = (RemedyBean) getIntent().getSerializableExtra("remedy");
        // init creates the fragment that setupContactsFragment adds next, so these two calls
        // cannot be swapped.
        init();
        setupContactsFragment();
        initView();
    }
    /**
     * Adds the contacts fragment into the flv_contain container and registers this activity as its
     * listener, so a picked person arrives in onSelected.
     */
    private void setupContactsFragment() {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(R.id.flv_contain, contactsFragment);
        contactsFragment.setListener(this);
        fm.show(contactsFragment);
        fm.commit();
    }

    /**
     * Validates on the displayed leader name and the description text, showing a toast and
     * returning on the first one that is empty; nothing is sent until both are present.
     */
    private void submitRemedy(){
        String leaderName = mTv_leader.getText().toString();
        if (StringUtils.isEmpty(leaderName)){
            ToastUtils.showToast(this,"请选择审批领导",-1);
            return;
        }
        String description = editText.getText().toString();
        if (StringUtils.isEmpty(description)){
            ToastUtils.showToast(this,"请填写补卡说明",-1);
            return;
        }
        // Positional mapping onto the presenter: dataNumber becomes checkinPlanNumber, number is
        // passed as text, "2" is the checkinType, the leader's name and worker number become
        // checkBy and checkByNumber, and the record's status is sent as exceptionMsg.
        getPresenter().setParams(String.valueOf(remedy.getDataNumber()),
                remedy.getCheckinTime(),String.valueOf(remedy.getNumber()),remedy.getDay(),"2",remedy.getCheckinMode(),
                leaderName,this.leader.getWorkerNumber(),description,remedy.getStatus());
        getPresenter().submit();
    }

    private void init() {
        contactsFragment = new ContactsFragment(false,true,true);
    }

    private void initView(){
        // The date shown is the time the screen opened, not the record's own date, which is shown
        // in mTv_remedy_date.
        mTv_date.setText(DateUtils.formatNow(DateUtils.DEFAULT_PATTERN));
        mTv_department.setText(AppSettings.getDepartmentName2());
        mTv_status.setText(remedy.getStatus());
        mTv_remedy_date.setText(remedy.getTime());
    }

    @Override
    public RemedyPresenter createPresenter() {
        return new RemedyPresenter(this);
    }

    @OnClick({R.id.layout_leader,R.id.tv_cancel,R.id.btn_sumbit})
    public void onViewClicked(View v){
        // btn_sumbit is the last case, so its lack of a break has no effect.
        switch (v.getId()){
            case R.id.layout_leader:
                // contacts are loaded only on the first open
                if (!contactsLoaded){
                    contactsFragment.setCompanies(AppSettings.getCompanyList());
                    contactsLoaded = true;
                }
                // Shows the overlay that holds the contacts fragment; tv_cancel or a selection
                // hides it again.
                mLayout_choose_leader.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                mLayout_choose_leader.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit:
                submitRemedy();
        }
    }

    @Override
    public void onOperationSuccess() {
        ToastUtils.showToast(this,"提交成功",-1);
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showToast(this,errorMessage,-1);
    }

    @Override
    public void onSelected(Object person, String tag) {
        if (person != null){
            leader = (CommonPersonBean) person;
            mTv_leader.setText(leader.getName());
            mLayout_choose_leader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().popBackStackImmediate()){
            contactsFragment.onBackPressed();
        }else if (mLayout_choose_leader.getVisibility() == View.VISIBLE){
            mLayout_choose_leader.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}

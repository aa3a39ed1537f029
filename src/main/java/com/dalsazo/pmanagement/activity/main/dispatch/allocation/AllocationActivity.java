/*
 * Lets the user assign the work order named by the "number" extra to a person picked from an
 * embedded ContactsFragment. onCreate reads the number, wires the back view, adds the fragment and
 * asks AllocationPresenter for contacts, which return through showContacts. The fragment reports
 * picks through onSelected, which stores a priority or the chosen person. The confirm button
 * passes these, with the number, to the presenter and submits. On success the
 * DispatchDetailsActivity is finished through ActivityStack and this screen closes too.
 */
package com.dalsazo.pmanagement.activity.main.dispatch.allocation;

import android.app.Instrumentation;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.ActivityStack;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.contacts.ContactsFragment;
import com.dalsazo.pmanagement.activity.main.dispatch.details.DispatchDetailsActivity;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.BorrowPresenterView;

import java.util.ArrayList;
import java.util.List;

public class AllocationActivity extends BaseActivity<AllocationPresenter> implements AllocationView, BorrowPresenterView {

    @BindView(R.id.btn_ok)
    Button mBtn_OK;

    /**
     * Sent as the priority field; it stays "3" unless onSelected replaces it.
     */
    private String priority; //选择指派的优先级
    private String dataNumber; //工单流水号
    /**
     * Null until a person is picked; confirming without one shows a prompt and sends nothing.
     */
    private CommonPersonBean selectedPerson; //选择的指派人

    private List<CompanyOGBean> list = new ArrayList<>();
    private ContactsFragment contactsFragment;

    public AllocationActivity() {
        this.priority = "3";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation;
    }

    @Override
    public AllocationPresenter createPresenter() {
        return new AllocationPresenter(this);
    }

    @Override
    public void onAllocationSuccess() {
        ToastUtils.show(this, "派单成功", -1);
        //关闭派单详情页
        ActivityStack.finishActivity(DispatchDetailsActivity.class);
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message, -1);
    }

    @Override
    public void showContacts(List<CompanyOGBean> companies) {
        contactsFragment.setCompanies(companies);
    }

    /**
     * With the tag "contacts", o must be an Integer and becomes the priority text, so 2 gives "2".
     * Any other tag casts o to CommonPersonBean, and a different object type would throw
     * ClassCastException.
     */
    @Override
    public void onSelected(Object o, String s) {
        if("contacts".equals(s)) {
            priority = ((Integer) o).toString();
        } else {
            selectedPerson = (CommonPersonBean) o;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides first: back leaves the activity only when it returns true, and
        // otherwise the press is consumed.
        if(contactsFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传入的工单流水号
        dataNumber = getIntent().getStringExtra("number");
        setupBackButton();
        // The fragment is added before the contacts request, so contactsFragment is set by the
        // time showContacts passes results to it.
        addContactsFragment();
        loadDispatchDetails();
    }

    /**
     * 注入通讯录画面
     */
    private void addContactsFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        contactsFragment = new ContactsFragment(true, true, false);
        transaction.add(R.id.flv_contain, contactsFragment);
        // Registers this activity as the fragment's selection listener, which is how onSelected
        // receives picks.
        contactsFragment.setListener(this);
        transaction.show(contactsFragment);
        transaction.commit();
    }

    //加载组织机构
    private void loadDispatchDetails() {
        getPresenter().loadContacts("0");
    }

    private void setupBackButton() {
        // The back view injects a hardware back key, so it goes through onBackPressed and the
        // fragment's back handling. It runs on a new thread because Instrumentation's synchronous
        // key methods may not be called from the main thread. Failures are only logged.
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            Log.e("AllocationActivity", e.toString());
                        }
                    }
                }.start();
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok: //点击派单
                if(selectedPerson == null) {
                    ToastUtils.show(this, "请选择指派人员", -1);
                    return;
                }
                // The values must be stored in the presenter before confirmAllocation, because the
                // request is built from the presenter's fields.
                getPresenter().setAllocationData(dataNumber, priority, selectedPerson);
                getPresenter().confirmAllocation();
            default:
        }
    }

}

/*
 * Shows the notice list with live text filtering and an empty-state placeholder. onCreate builds
 * the adapter, wires the search box, then asks the presenter for notices. The presenter answers
 * through showNoticeList or showError. Tapping a row passes that notice's number to
 * ClipboardUtils.openDetail.
 */
package com.dalsazo.pmanagement.activity.main.notify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.PropertyAdapter;
import com.dalsazo.pmanagement.entity.PropertyBean;
import com.dalsazo.pmanagement.utils.ClipboardUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener4;

import java.util.List;

public class NotificationActivity extends BaseActivity<NotificationPresenter>
        implements NotificationView {

    @BindView(R.id.et_notify)
    EditText mEd_notify;
    @BindView(R.id.rv_notify)
    RecyclerView recyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    private PropertyAdapter adapter;

    private void loadNotices() {
        getPresenter().refreshNotices();
    }

    private void initAdapter() {
        adapter = new PropertyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter hands back a plain Object, so the cast assumes each row holds a
        // PropertyBean.
        adapter.setPropertyListener(new OnItemClickListener4() {

            @Override
            public void onItemClick(Object object) {
                PropertyBean propertyBean = (PropertyBean) object;
                ClipboardUtils.openDetail(getApplication(), getResources().getString(R.string.text_details), 1,propertyBean.getNoticeNumber());
            }
        });

    }

    private void initView() {
        mEd_notify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke. The filter source is the list set in showNoticeList,
                // so before the first result arrives there is nothing to filter.
                adapter.getFilter().filter(charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEd_notify.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软件盘收起
                KeyboardUtils.hideKeyboard(mEd_notify);
            }

            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the keyboard is hidden.
            return false;
        });
    }

    @Override
    public void showNoticeList(List<PropertyBean> propertyBeans) {
        // A null or empty result only shows the placeholder and returns, and the adapter keeps
        // whatever rows it already had.
        if (propertyBeans == null || propertyBeans.size() == 0) {
            view.setVisibility(View.VISIBLE);
            return;
        } else {
            view.setVisibility(View.GONE);
        }
        adapter.setData(propertyBeans);
        // The same list is both the shown data and the filter source, so later filtering narrows
        // this full set.
        adapter.setFilterSource(propertyBeans);
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public NotificationPresenter createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter runs first because the text watcher set up in initView uses the adapter. The
        // load comes last so the result has an adapter to fill.
        initAdapter();
        initView();
        loadNotices();
    }
}

/*
 * Hosts the contacts screen: a search box that filters a flat list of people, an optional priority
 * selector or title bar, and a CompanyFragment in rl_main for browsing by department. setCompanies
 * feeds the data. It flattens each company's child groups into persons, tags each person with a
 * slash-separated department path, and adds a CompanyFragment for the first company. The three
 * constructor flags decide which parts show and whether people can be picked. Selections and
 * priority choices go to the listener from setListener, which must be set before setCompanies for
 * the CompanyFragment to receive it.
 */
package com.dalsazo.pmanagement.activity.main.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.resid.listener.BorrowPresenterView;
import com.dalsazo.resid.listener.FragmentCallback;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.adapter.ContactsAdapter;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment implements FragmentCallback {
    @BindView(R.id.et_contacts)
    EditText mEditText;
    @BindView(R.id.priority_layout)
    ViewGroup mPriorityLayout;
    @BindView(R.id.priority_level1)
    ViewGroup mViewGroup1;
    @BindView(R.id.priority_level2)
    ViewGroup mViewGroup2;
    @BindView(R.id.priority_level3)
    ViewGroup mViewGroup3;
    @BindView(R.id.title_layout)
    ViewGroup mTitle_layout;
    @BindView(R.id.rv_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_top)
    ViewGroup mLayout_top;
    /**
     * Latest list passed to setCompanies; its first entry seeds the CompanyFragment.
     */
    private ArrayList<CompanyOGBean> companies = new ArrayList<>();
    private BorrowPresenterView listener;
    private CompanyFragment companyFragment;
    /**
     * An open, uncommitted transaction kept ready for the next addCompanyFragment call.
     */
    private FragmentTransaction transaction;
    private ContactsAdapter adapter;
    /**
     * Flattened, deduplicated people from all companies; this list is passed to the adapter as
     * both data and filter source.
     */
    private List<CommonPersonBean> persons = new ArrayList<>();
    /**
     * Breadcrumb labels for the CompanyFragment; each addCompanyFragment call appends the root
     * label again.
     */
    private ArrayList<String> groupNames = new ArrayList<>();
    private boolean showPriority = false;
    private boolean selectMode = false;
    private boolean onlyShowContacts = false;

    /**
     * Leaves all three flags false: the top area shows with the title bar, and people cannot be
     * picked.
     */
    public ContactsFragment() {
    }

    /**
     * @param shouldShowPriority 是否显示优先顺序
     * @param selectMode         是否可选择人员
     * @param onlyShowContacts   是否只显示联系人
     */
    public ContactsFragment(boolean shouldShowPriority, boolean selectMode, boolean onlyShowContacts) {
        this.showPriority = shouldShowPriority;
        this.selectMode = selectMode;
        this.onlyShowContacts = onlyShowContacts;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction field is first set here. addCompanyFragment skips the fragment work while
        // it is still null.
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initAdapter();
        initTopLayout();
        initSearchInput();
        return root;
    }

    private void initAdapter() {
        adapter = new ContactsAdapter(getActivity());
        adapter.setSelectable(selectMode);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new ContactsAdapter.ContactSelectListener() {
            @Override
            public void onContactSelected(CommonPersonBean personBean, int po) {
                if (listener != null) {
                    listener.onSelected(personBean, "company");
                }
            }
        });
    }

    private void initTopLayout() {
        // Contacts-only mode hides the whole top area; otherwise the priority row replaces the
        // title bar when showPriority is set, with level 1 preselected.
        if (onlyShowContacts) {
            mLayout_top.setVisibility(View.GONE);
        } else {
            mLayout_top.setVisibility(View.VISIBLE);
            if (showPriority) {
                mPriorityLayout.setVisibility(View.VISIBLE);
                selectPriority(mViewGroup1);
            } else {
                mTitle_layout.setVisibility(View.VISIBLE);
            }
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only for non-empty text; clearing the box hides the result list
                // instead of showing every person.
                if (StringUtils.isNotEmpty(mEditText.getText().toString())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.getFilter().filter(s);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initSearchInput() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard; returning false lets the widget still
                // apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mEditText);
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.priority_level1, R.id.priority_level2, R.id.priority_level3})
    public void onViewClicked(View view) {
        // The buttons map in reverse: level1 sends 3, level2 sends 2, level3 sends 1, and the
        // value stays -1 for any other id.
        Integer priorityLevel = -1;
        switch (view.getId()) {
            case R.id.priority_level1:
                priorityLevel = 3;
                selectPriority(mViewGroup1);
                break;
            case R.id.priority_level2:
                priorityLevel = 2;
                selectPriority(mViewGroup2);
                break;
            case R.id.priority_level3:
                priorityLevel = 1;
                selectPriority(mViewGroup3);
                break;
        }
        if (listener != null) {
            // Priority changes are reported with the "contacts" tag, while person selections use
            // "company".
            listener.onSelected(priorityLevel, "contacts");
        }
    }


    public void setCompanies(List<CompanyOGBean> companies) {
        // Both lists are emptied first, so a repeated call replaces the data instead of appending
        // to it.
        this.companies.clear();
        persons.clear();
        this.companies.addAll(companies);
        // Runs before the flattening, so the CompanyFragment is added even when no person is
        // found.
        ensureCompanyFragment();
        for (CompanyOGBean company : this.companies) {
            // Only each company's child groups are walked here; workers listed directly on a
            // top-level company are not collected.
            collectPersons(company.getChildList(), persons);
        }
        // An empty result leaves the adapter with its previous data, and a call before
        // onCreateView finds adapter null and fills nothing.
        if (persons.size() > 0) {
            if (adapter != null) {
                adapter.setData(persons);
                adapter.setFilterSource(persons);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void ensureCompanyFragment() {
        // In priority or contacts-only mode a new CompanyFragment is added on every call;
        // otherwise only the first call adds one.
        if (showPriority || onlyShowContacts) {
            addCompanyFragment();
        } else if (companyFragment == null) {
            addCompanyFragment();
        }
    }

    /**
     * Depth-first walk. For each group it first stamps its child groups with this group's path,
     * recurses into them, then tags and gathers its own workers. For example, a group B whose
     * parentName is A gives its children and workers the path A/B, while a group with an empty
     * parentName passes on just its own name. childList and every child and worker list must be
     * non-null, since they are iterated directly.
     */
    private List<CommonPersonBean> collectPersons(List<CompanyOGBean> childList, List<CommonPersonBean> ret) {
        List<CommonPersonBean> items = new ArrayList<>();
        for (CompanyOGBean company : childList) {
            List<CompanyOGBean> child = company.getChildList();
            // Parent names are set before the recursive call, so deeper levels can extend the
            // path.
            for (CompanyOGBean child1 : child) {
                child1.setParentName(StringUtils.isEmpty(company.getParentName())
                        ? company.getName() : company.getParentName() + "/" + company.getName());
            }
            collectPersons(company.getChildList(), items);
            List<CommonPersonBean> curGroup = company.getWorkerList();
            for (CommonPersonBean person1 : curGroup) {
                // 设置人员所属部门路径
                person1.setParentName(StringUtils.isEmpty(company.getParentName())
                        ? company.getName() : company.getParentName() + "/" + company.getName());
                items.add(person1);
            }
        }
        // Nested calls pass items as their ret, so a level's items also hold its descendants'
        // people; ret gets them deduplicated, while the return value keeps duplicates.
        ret.addAll(removeDuplicates(items));
        return items;
    }

    /**
     * Keeps the first occurrence of each person by equals, in the original order, e.g. [p, q, p]
     * becomes [p, q]; each contains check scans the new list, so the cost grows quadratically.
     */
    public List<CommonPersonBean> removeDuplicates(List<CommonPersonBean> list) {
        List<CommonPersonBean> newList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            if (!newList.contains(list.get(i))) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    private void addCompanyFragment() {
        companyFragment = new CompanyFragment();
        Bundle bundle = new Bundle();
        groupNames.add("物业管理公司");
        bundle.putStringArrayList("groupname", groupNames);
        // get(0) throws on an empty list, so setCompanies needs at least one company.
        bundle.putSerializable("data", companies.get(0));
        bundle.putBoolean("select", selectMode);
        bundle.putBoolean("isOnlyShowContacts", onlyShowContacts);
        companyFragment.setArguments(bundle);
        companyFragment.setListener(listener);
        // If onCreate has not run yet, the fragment is created and stored but never added.
        if (transaction != null) {
            transaction.add(R.id.rl_main, companyFragment);
            transaction.commit();
            // A committed transaction cannot be committed again, so a fresh one is opened for the
            // next call.
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
        }
    }

    private void selectPriority(View v) {
        clearPrioritySelection();
        v.setSelected(true);
    }

    private void clearPrioritySelection() {
        // Does nothing until all three priority views are bound.
        if (mViewGroup1 != null && mViewGroup2 != null && mViewGroup3 != null) {
            mViewGroup1.setSelected(false);
            mViewGroup2.setSelected(false);
            mViewGroup3.setSelected(false);
        }
    }

    /**
     * addCompanyFragment copies the current value, so only fragments added after this call receive
     * the new listener.
     */
    public void setListener(BorrowPresenterView listener) {
        this.listener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // 搜索框有内容时先清空
        // Returns false after clearing the text, and true only when the box was already empty.
        if (StringUtils.isNotEmpty(mEditText.getText().toString())) {
            mEditText.setText("");
            return false;
        }
        return true;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

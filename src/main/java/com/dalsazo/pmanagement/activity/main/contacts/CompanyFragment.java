/*
 * Shows one level of a company tree: a horizontal breadcrumb of group names, that level's workers
 * and its child groups. onActivityCreated reads the arguments "groupname", "data", "select" and
 * "isOnlyShowContacts", then builds the lists, because initAdapters dereferences the company.
 * Tapping a child group calls openChildGroup. It appends the child's name to groupNames and
 * replaces this fragment in rl_main with a new CompanyFragment on the back stack, and onDestroy
 * removes that name again. Tapping a breadcrumb pops the back stack through popFragmentsTo, and
 * person selections go to the listener passed down to every level.
 */
package com.dalsazo.pmanagement.activity.main.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.resid.listener.BorrowPresenterView;
import com.dalsazo.resid.listener.OnItemClickListener2;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.adapter.CompanyAdapter;
import com.dalsazo.pmanagement.adapter.CompanyUserAdapter;
import com.dalsazo.pmanagement.adapter.TextItemAdapter;
import com.dalsazo.pmanagement.entity.CommonPersonBean;
import com.dalsazo.pmanagement.entity.CompanyOGBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends BaseFragment {

    @BindView(R.id.rv_parts)
    RecyclerView mRv_parts;
    @BindView(R.id.rv_person)
    RecyclerView mRv_person;
    @BindView(R.id.rv_group)
    RecyclerView mRv_group;
    @BindView(R.id.layout_title)
    ViewGroup mLayout_title;
    @BindView(R.id.line)
    ImageView line;

    /**
     * Created only when onlyShowContacts is false, so it stays null in contacts-only mode.
     */
    private TextItemAdapter partsAdapter;
    private CompanyAdapter groupAdapter;
    private CompanyUserAdapter personAdapter;
    /**
     * Breadcrumb labels, root first; openChildGroup appends a child's name here and onDestroy
     * removes this level's name.
     */
    private ArrayList<String> groupNames;
    private CompanyOGBean company;
    /**
     * Child groups of company; group clicks pick from this list by the clicked adapter position.
     */
    private List<CompanyOGBean> groupList;
    /**
     * Receives person selections and a null "company" notice; openChildGroup hands the same
     * listener to each child level, so all levels report to one receiver.
     */
    private BorrowPresenterView listener;
    private FragmentTransaction transaction;
    private boolean selectMode = false;
    private boolean onlyShowContacts = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments company stays null and initAdapters fails on it, so callers must set
        // them before the fragment starts.
        if (getArguments() != null) {
            groupNames = getArguments().getStringArrayList("groupname");
            company = (CompanyOGBean) getArguments().getSerializable("data");
            selectMode = getArguments().getBoolean("select");
            onlyShowContacts =  getArguments().getBoolean("isOnlyShowContacts");
            groupList = company.getChildList();
        }
        // In contacts-only mode the title and divider keep their layout visibility and the
        // breadcrumb list is never built.
        if (!onlyShowContacts) {
            mLayout_title.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            initPartsAdapter();
        }
        initAdapters();
    }

    private void initAdapters() {
        groupAdapter = new CompanyAdapter(getActivity());
        personAdapter = new CompanyUserAdapter(getActivity());

        mRv_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv_person.setLayoutManager(new LinearLayoutManager(getActivity()));

        // With workers, the person list is shown and the group list only if child groups exist;
        // without workers the group list is always set. Both paths send onSelected(null,
        // "company") first when a listener is present.
        if (company.getWorkerList() != null && company.getWorkerList().size() > 0) {
            mRv_person.setAdapter(personAdapter);
            personAdapter.setSelectable(selectMode);
            personAdapter.setData(company.getWorkerList());
            if (company.getChildList() != null) {
                if (listener != null) {
                    listener.onSelected(null, "company");
                }
                mRv_group.setAdapter(groupAdapter);
                groupAdapter.setData(company.getChildList());
            }
        } else {
            if (listener != null) {
                listener.onSelected(null, "company");
            }
            mRv_group.setAdapter(groupAdapter);
            groupAdapter.setData(groupList);
        }

        groupAdapter.setClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int po, View v, int pos) {
                openChildGroup(groupList.get(po));
            }
        });

        personAdapter.setListener(new CompanyUserAdapter.PersonSelectListener() {
            @Override
            public void onPersonSelected(CommonPersonBean personBean, int po) {
                if (listener != null) {
                    // In contacts-only mode the whole drill-down stack is popped before the
                    // selection is reported.
                    if (onlyShowContacts) {
                        clearFragmentStack();
                    }
                    listener.onSelected(personBean, "company");
                }
            }
        });
    }

    private void initPartsAdapter() {
        partsAdapter = new TextItemAdapter(mRv_parts, R.layout.item_company_part, groupNames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRv_parts.setLayoutManager(layoutManager);
        mRv_parts.setAdapter(partsAdapter);
        // The preselected breadcrumb index is the parentDep length divided by 3 with integer
        // division, e.g. a length of 7 selects position 2.
        int length = company.getParentDep().length();
        int i = length / 3;
        partsAdapter.setSelectedPosition(i);
        partsAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int po, View v, int pos) {
                // po is the tapped breadcrumb's position, passed on as the back-stack depth to
                // keep.
                popFragmentsTo(po);
            }
        });
    }


    /**
     * The new level gets the same selection flags and listener, and goes in with replace plus
     * addToBackStack so the back key returns to this level.
     */
    public void openChildGroup(CompanyOGBean child) {
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        CompanyFragment childFragment = new CompanyFragment();

        Bundle bundle = new Bundle();
        // groupNames is changed in place before it goes into the bundle, so this level's own field
        // also gains the child's name.
        groupNames.add(child.getName());
        bundle.putStringArrayList("groupname", groupNames);
        bundle.putSerializable("data", child);
        bundle.putBoolean("select", selectMode);
        bundle.putBoolean("isOnlyShowContacts", onlyShowContacts);
        childFragment.setArguments(bundle);
        childFragment.setListener(listener);

        transaction.replace(R.id.rl_main, childFragment);
        transaction.addToBackStack("company");
        transaction.commit();
    }

    /**
     * The count is read once before the loop, so popBackStack() is called exactly that many times.
     */
    public void clearFragmentStack() {
        int backStackCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * initAdapters sends its early notice only if the listener is already set, so it must be set
     * before the fragment starts.
     */
    public void setListener(BorrowPresenterView listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the first entry equal to this company's name, taking back the name
        // openChildGroup appended when this level was opened.
        groupNames.remove(company.getName());
    }

    /**
     * Calls popBackStack() backStackCount - po times, e.g. a count of 4 and po 1 give 3 calls. A po at or
     * above the count gives none.
     */
    public void popFragmentsTo(int po) {
        int backStackCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount - po; i++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

}

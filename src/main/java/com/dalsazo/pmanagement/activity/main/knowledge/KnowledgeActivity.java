/*
 * Shows a searchable list of documents from one of two libraries, chosen by two scope layouts,
 * with one tab for each document type. Picking a scope asks the presenter for that scope's types.
 * showDocTypes stores the types and rebuilds the tabs, and selecting a tab calls loadSelectedDocs,
 * which asks for that type's documents. showDocLibs copies the result into docLibs, which the
 * adapter shows and filters against the search text. selectedScope and selectedTabIndex are the
 * shared state that routes each request and each tap on an item.
 */
package com.dalsazo.pmanagement.activity.main.knowledge;

import android.content.res.ColorStateList;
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
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.DocLibAdapter;
import com.dalsazo.pmanagement.entity.DocLibBean;
import com.dalsazo.pmanagement.entity.DocLibTypeBean;
import com.dalsazo.pmanagement.utils.ClipboardUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener4;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends BaseActivity<KnowledgePresenter> implements KnowledgeView {

    @BindView(R.id.et_knowledge)
    EditText mEd_konwledge;
    @BindView(R.id.layout_platform)
    ViewGroup mLayout_platform;
    @BindView(R.id.layout_enterprise)
    ViewGroup mLayout_enterprise;
    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.rv_knowledge)
    RecyclerView recyclerView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;

    private DocLibAdapter docLibAdapter;
    private List<DocLibTypeBean> platformDocTypes = new ArrayList<>();
    private List<DocLibTypeBean> enterpriseDocTypes = new ArrayList<>();
    /**
     * The one list handed to the adapter as both its data and its filter source; it is cleared and
     * refilled in place and never replaced.
     */
    private List<DocLibBean> docLibs = new ArrayList<>();
    // 0 = platform library, 1 = enterprise library
    private int selectedScope = 0;
    /**
     * Position of the selected tab, used as an index into platformDocTypes or enterpriseDocTypes,
     * depending on selectedScope.
     */
    private int selectedTabIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge;
    }

    @Override
    public KnowledgePresenter createPresenter() {
        return new KnowledgePresenter(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message, -1);
    }

    /**
     * Clears both layouts before marking one, so exactly one scope layout appears selected, like a
     * pair of radio buttons.
     */
    private void selectScopeView(View selectedView) {
        clearScopeSelection();
        selectedView.setSelected(true);
    }

    private void clearScopeSelection() {
        // The binding's unbind sets both fields to null, so this check covers calls made after
        // unbinding.
        if (mLayout_platform != null && mLayout_enterprise != null) {
            mLayout_platform.setSelected(false);
            mLayout_enterprise.setSelected(false);
        }
    }

    /**
     * Passes the scope straight through to the presenter: 0 asks for platform types, and any other
     * selectedScope value asks with 1.
     */
    private void loadDocTypesForScope() {
        if (selectedScope == 0) {
            getPresenter().loadDocTypes(0);
        } else {
            getPresenter().loadDocTypes(1);
        }
    }

    /**
     * Hides the list until showDocLibs shows it again; if the scope's type list is empty, nothing
     * is requested and the list stays hidden. Example: with scope 1 and tab 2 selected, it
     * requests enterpriseDocTypes.get(2)'s id with scope 1.
     */
    private void loadSelectedDocs() {
        recyclerView.setVisibility(View.GONE);
        if (selectedScope == 0) {
            if (platformDocTypes.size() > 0) {
                getPresenter().loadDocLibs(platformDocTypes.get(selectedTabIndex).getDocTypeId(), 0);
            }
        } else if (enterpriseDocTypes.size() > 0) {
            getPresenter().loadDocLibs(enterpriseDocTypes.get(selectedTabIndex).getDocTypeId(), 1);
        }
    }

    /**
     * Using the same list as data and filter source means text already typed in the search field
     * filters the new documents; the layout animation then replays.
     */
    private void refreshDocLibs() {
        if (docLibs != null) {
            docLibAdapter.setData(docLibs);
            docLibAdapter.setFilterSource(docLibs);
            docLibAdapter.notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * Only the first tab is added as selected, which fires onTabSelected with position 0 and so
     * starts loading that type's documents. A null list leaves the tab bar empty.
     */
    private void populateTabs(List<DocLibTypeBean> docLibTypes) {
        mTab.removeAllTabs();
        if (docLibTypes != null) {
            for (int i = 0; i < docLibTypes.size(); i++) {
                TabLayout.Tab tab = mTab.newTab().setText(docLibTypes.get(i).getDocTypeName());
                if (i == 0) {
                    mTab.addTab(tab, i, true);
                } else {
                    mTab.addTab(tab, i);
                }
            }
        }
    }

    /**
     * Must run before initView, because the text watcher and refreshDocLibs both use
     * docLibAdapter.
     */
    private void initAdapter() {
        docLibAdapter = new DocLibAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(docLibAdapter);
        docLibAdapter.setClickListener(new OnItemClickListener4() {
            @Override
            public void onItemClick(Object obj) {
                DocLibBean docLibBean = (DocLibBean) obj;
                // Enterprise documents are opened with the stored community number, and platform
                // documents with "0".
                String number = selectedScope == 1 ? AppSettings.getCommunityNumber2() : "0";
                ClipboardUtils.openDocDetail(KnowledgeActivity.this, getResources().getString(R.string.menu_knowledge_label), number, docLibBean.getDocNumber());
            }
        });
    }

    /**
     * Starts in the platform scope, matching the default selectedScope of 0; the tab listener is
     * registered here, before the asynchronous type response can add tabs.
     */
    private void initView() {
        selectScopeView(mLayout_platform);
        loadDocTypesForScope();
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                // Each newly selected tab reloads documents for the current scope at that
                // position.
                loadSelectedDocs();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mEd_konwledge.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each change re-filters the adapter's current filter source with the full text.
                docLibAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The search action only hides the keyboard; returning false leaves the event to default
        // handling.
        mEd_konwledge.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mEd_konwledge);
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adapter first, then views, since initView relies on the adapter.
        initAdapter();
        initView();
    }

    /**
     * Tapping the scope that is already active returns early, so nothing reloads. Otherwise the
     * scope switches, its layout is marked, and that scope's types are requested. The tab index
     * becomes 0 again when the new first tab is added as selected.
     */
    @OnClick({R.id.layout_platform, R.id.layout_enterprise})
    public void onViewClicked(View view1) {
        if (view1.getId() == R.id.layout_enterprise) {
            if (selectedScope == 1) {
                return;
            }
            selectedScope = 1;
            selectScopeView(mLayout_enterprise);
        } else if (view1.getId() == R.id.layout_platform) {
            if (selectedScope == 0) {
                return;
            }
            selectedScope = 0;
            selectScopeView(mLayout_platform);
        } else {
            return;
        }
        loadDocTypesForScope();
    }

    /**
     * Both lists are cleared first, so only the latest response is kept. An empty or null response
     * removes the tabs, empties the document list and shows the no-data layout. Otherwise the
     * first entry alone picks the target list, and every entry goes into it. For example, a first
     * entry with community 0 and company 0 sends all types to platformDocTypes, while any other
     * pair sends them to enterpriseDocTypes.
     */
    @Override
    public void showDocTypes(List<DocLibTypeBean> list) {
        platformDocTypes.clear();
        enterpriseDocTypes.clear();

        if (list == null || list.size() <= 0) {
            mTab.removeAllTabs();
            docLibs.clear();
            refreshDocLibs();
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        int communityNumber = list.get(0).getCommunityNumber();
        int companyNumber = list.get(0).getCompanyNumber();
        // Types without community and company belong to the platform library
        List<DocLibTypeBean> targetList = (communityNumber == 0 && companyNumber == 0) ? platformDocTypes : enterpriseDocTypes;
        targetList.addAll(list);
        populateTabs(list);
    }

    /**
     * On an empty or null result, only the no-data layout is shown. The list keeps the hidden
     * state set by loadSelectedDocs, and docLibs keeps its old contents. Otherwise the list is
     * shown and its contents are replaced.
     */
    @Override
    public void showDocLibs(List<DocLibBean> list) {
        if (list == null || (list != null && list.size() == 0)) {
            view.setVisibility(View.VISIBLE);
            return;
        }

        view.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        docLibs.clear();
        docLibs.addAll(list);
        refreshDocLibs();
    }
}

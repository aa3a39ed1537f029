/*
 * Lists company documents, filtered by a type tab and by a search box. onCreate builds the adapter
 * and listeners, then asks the presenter for file types. showFileTypes fills fileLibTypes and
 * builds the tabs. Adding the selected "全部" tab fires the tab listener, which calls
 * requestDocuments and so loads the first list. The presenter answers through showDocuments, which
 * copies the results into fileLibs and gives them to the adapter as both its data and its filter
 * source. Typing in the search box then filters that adapter, and tapping an item opens the
 * details screen with the item as an extra.
 */
package com.dalsazo.pmanagement.activity.main.documents;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.documents.details.DocumentsDetailsActivity;
import com.dalsazo.pmanagement.adapter.DocumentsAdapter;
import com.dalsazo.pmanagement.entity.FileLibBean;
import com.dalsazo.pmanagement.entity.FileLibTypeBean;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.listener.OnItemClickListener4;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 公司文档页
 */
public class DocumentsActivity extends BaseActivity<DocumentsPresenter>
    implements DocumentsView {

  /**
   * Backing list for the adapter; each documents response clears and refills it in place rather
   * than replacing it.
   */
  private List<FileLibBean> fileLibs = new ArrayList<>();
  /**
   * Types in tab order: tab k (k ≥ 1) shows fileLibTypes[k-1], because tab 0 is the all-documents
   * tab.
   */
  private List<FileLibTypeBean> fileLibTypes = new ArrayList<>();
  private DocumentsAdapter adapter;
  /**
   * Position of the selected tab, written by the tab listener and read by requestDocuments.
   */
  private int selectedTabIndex = 0;

  @BindView(R.id.et_documents)
  EditText mEd_documents;
  @BindView(R.id.tab)
  TabLayout mTab;
  @BindView(R.id.rv_documents)
  RecyclerView recyclerView;
  @BindView(R.id.layout_nodata)
  View view;

  @Override
  public DocumentsPresenter createPresenter() {
    return new DocumentsPresenter(this);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(this, message, -1);
  }

  private void requestDocuments() {
    // The list and the no-data view are both hidden while a request runs; showDocuments reveals
    // one of them, and a failure only shows a toast.
    recyclerView.setVisibility(View.GONE);
    view.setVisibility(View.GONE);
    // Tab 0 maps to -1, which the presenter treats as all documents; for example, tab 2 sends the
    // id of fileLibTypes[1].
    int typeId = selectedTabIndex == 0 ? -1 :
        fileLibTypes.get(selectedTabIndex - 1).getFileTypeId();
    getPresenter().loadDocuments(typeId);
  }

  private void requestFileTypes() {
    getPresenter().loadFileTypes();
  }

  private void openDetails(FileLibBean fileLib1) {
    Intent i = new Intent(DocumentsActivity.this, DocumentsDetailsActivity.class);
    i.putExtra("data", fileLib1);
    startActivity(i);
  }

  private void refreshList() {
    // The same list serves as the displayed data and as the source the search filter works from.
    adapter.setData(fileLibs);
    adapter.setFilterSource(fileLibs);
    adapter.notifyDataSetChanged();
    recyclerView.scheduleLayoutAnimation();
  }

  private void refreshTabs() {
    if (fileLibTypes != null) {
      // This tab is added selected at position 0, which triggers onTabSelected, so the listener
      // must already be registered.
      mTab.addTab(mTab.newTab().setText("全部"), 0, true);
      for (int i = 0; i < fileLibTypes.size(); i++) {
       mTab.addTab(mTab.newTab().setText(fileLibTypes.get(i).getFileTypeName()), i + 1);
      }
    }
  }

  @Override
  public void showDocuments(List<FileLibBean> fileLibBeans) {
    // Documents are shown only for a non-null, non-empty list; otherwise the no-data view appears
    // and the list stays hidden.
    if (fileLibBeans != null && (fileLibBeans == null || fileLibBeans.size() != 0)) {
      view.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      fileLibs.clear();
      fileLibs.addAll(fileLibBeans);
      refreshList();
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_documents;
  }

  private void initAdapter(){
    adapter = new DocumentsAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setListener(new OnItemClickListener4() {
      @Override
      public void onItemClick(Object o) {
        FileLibBean  fileLib = (FileLibBean) o;
        openDetails(fileLib);
      }
    });
  }

  private void initView() {
    mTab.setTabRippleColor(
        ColorStateList.valueOf(getResources().getColor(R.color.grayCC))
    );
    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        selectedTabIndex = tab.getPosition();
        requestDocuments();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    mEd_documents.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (adapter != null){
          // Each text change refilters the adapter with the whole current text.
          adapter.getFilter().filter(charSequence);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEd_documents.setOnEditorActionListener((view1, actionId, event) -> {
      // Returning false keeps the default handling as well.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Filtering already ran on every keystroke, so the search key only hides the keyboard.
        KeyboardUtils.hideKeyboard(mEd_documents);
      }
      return false;
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter and listeners must exist before requestFileTypes, because the file-type response
    // builds tabs whose selection immediately requests documents.
    initAdapter();
    initView();
    requestFileTypes();
  }

  @Override
  public void showFileTypes(List<FileLibTypeBean> fileTypeBeans) {
    // With no types, no tabs are added, so no documents request follows and the no-data view
    // shows.
    if (fileTypeBeans != null && (fileTypeBeans == null || fileTypeBeans.size() != 0)) {
      view.setVisibility(View.GONE);
      fileLibTypes.clear();
      fileLibTypes.addAll(fileTypeBeans);
      refreshTabs();
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }
}

/*
 * Fetches document lists and document types for the company id from AppSettings and passes the
 * results to the activity through DocumentsView. loadDocuments shows a loading dialog and picks
 * one of two service queries by type id. Both success and failure dismiss the dialog before
 * calling showDocuments or showMessage. loadFileTypes runs without a dialog and answers through
 * showFileTypes.
 */
package com.dalsazo.pmanagement.activity.main.documents;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.FileLibBean;
import com.dalsazo.pmanagement.entity.FileLibTypeBean;
import com.dalsazo.pmanagement.net.dto.FileLibBeanDTO;
import com.dalsazo.pmanagement.net.dto.FileLibTypeBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

import retrofit2.Call;

public class DocumentsPresenter extends BasePresenter {
  public DocumentsPresenter(Activity activity) {
    super(activity);
  }

  /**
   * typeId -1 requests all documents; any other value is sent as a type filter, so 3 queries only
   * type 3.
   */
  private void queryDocuments(int typeId) {
    LoadDialog.showWithMessage(getActivity(), "正在加载数据");
    Call<FileLibBeanDTO> fileLibBeanDTOCall;
    if (typeId == -1) {
      // 查询所有文档
      fileLibBeanDTOCall = API.of(HttpService.class).queryFileLibList(AppSettings.getCompanyId2());
      fileLibBeanDTOCall.enqueue(new SimpleCallback<FileLibBeanDTO>() {
        @Override
        public void onSuccess(FileLibBeanDTO dto) {
          // The dialog is dismissed before the view updates, in both the success and the failure
          // callback.
          LoadDialog.dismissInstance();
          List<FileLibBean> fileLibBeans = dto.getLibBeanList();
          ((DocumentsView) getView()).showDocuments(fileLibBeans);
        }

        @Override public void onFailed(String message) {
          LoadDialog.dismissInstance();
          ((DocumentsView) getView()).showMessage(message);
        }
      });
    } else {
      // 根据类别查找文档
      fileLibBeanDTOCall = API.of(HttpService.class).queryFileLibList(AppSettings.getCompanyId2(), typeId);
      fileLibBeanDTOCall.enqueue(new SimpleCallback<FileLibBeanDTO>() {
        @Override
        public void onSuccess(FileLibBeanDTO dto) {
          LoadDialog.dismissInstance();
          List<FileLibBean> fileLibBeans = dto.getLibBeanList();
          ((DocumentsView) getView()).showDocuments(fileLibBeans);
        }

        @Override
        public void onFailed(String message) {
          LoadDialog.dismissInstance();
          ((DocumentsView) getView()).showMessage(message);
        }
      });
    }
  }

  /**
   * Unlike queryDocuments, this query shows no loading dialog.
   */
  private void queryFileTypes() {
    Call<FileLibTypeBeanDTO> fileLibTypeBeanDTOCall = API.of(HttpService.class)
        .queryFileLibTypeList(AppSettings.getCompanyId2());
    fileLibTypeBeanDTOCall.enqueue(new SimpleCallback<FileLibTypeBeanDTO>() {
      @Override
      public void onSuccess(FileLibTypeBeanDTO dto) {
        List<FileLibTypeBean> fileLibTypeBeans = dto.getLibTypeBeanList();
        ((DocumentsView) getView()).showFileTypes(fileLibTypeBeans);
      }

      @Override public void onFailed(String message) {
        ((DocumentsView) getView()).showMessage(message);
      }
    });
  }

  /**
   * Public entry points used by the activity; the query methods behind them stay private.
   */
  public void loadDocuments(int typeId) {
    queryDocuments(typeId);
  }

  public void loadFileTypes() {
    queryFileTypes();
  }
}

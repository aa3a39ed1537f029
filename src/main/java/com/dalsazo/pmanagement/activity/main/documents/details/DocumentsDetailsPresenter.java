/*
 * Reports a document read or download to the server for the current company. The activity stores
 * the read count with setReadNumber and then calls recordAccess, which picks countRead or
 * countDownload. Both build the same multipart fields through fillParams and enqueue a call. They
 * ignore success and pass failures to the view's showMessage.
 */
package com.dalsazo.pmanagement.activity.main.documents.details;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.net.dto.FileLibBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

public class DocumentsDetailsPresenter extends BasePresenter {

  /**
   * Sent as the readNumber field; it must be set before recordAccess, or the previously stored
   * value is used.
   */
  private String readNumber;

  public DocumentsDetailsPresenter(Activity activity) {
    super(activity);
  }

  private void fillParams(Map<String, RequestBody> params) {
    // Company id and read count go as text parts; the company id is also passed separately to the
    // service method.
    params.put("companyId", ApiUtils.getTextBody(AppSettings.getCompanyId2()));
    params.put("readNumber", ApiUtils.getTextBody(readNumber));
  }

  private void countRead() {
    Map<String, RequestBody> params = new HashMap<>();
    fillParams(params);
    Call<FileLibBeanDTO> fileLibBeanDTOCall = API.of(HttpService.class)
        .FileReadCount(AppSettings.getCompanyId2(), params);
    fileLibBeanDTOCall.enqueue(new SimpleCallback<FileLibBeanDTO>() {
      @Override
      public void onSuccess(FileLibBeanDTO dto) { }

      @Override
      public void onFailed(String message) {
        ((DocumentsDetailsView) getView()).showMessage(message);
      }
    });
  }

  private void countDownload() {
    Map<String, RequestBody> params = new HashMap<>();
    fillParams(params);
    Call<FileLibBeanDTO> fileLibBeanDTOCall = API.of(HttpService.class)
        .FileloadCount(AppSettings.getCompanyId2(), params);
    fileLibBeanDTOCall.enqueue(new SimpleCallback<FileLibBeanDTO>() {
      @Override
      public void onSuccess(FileLibBeanDTO dto) { }

      @Override
      public void onFailed(String message) {
        ((DocumentsDetailsView) getView()).showMessage(message);
      }
    });
  }

  public void setReadNumber(String readNumber) {
    this.readNumber = readNumber;
  }

  /**
   * 记录
   * @param opt 0 访问 1下载
   */
  public void recordAccess(int opt) {
    // Any value other than 1 counts as a read.
    if (opt == 1) { // 下载
      countDownload();
    } else {
      countRead();
    }
  }
}

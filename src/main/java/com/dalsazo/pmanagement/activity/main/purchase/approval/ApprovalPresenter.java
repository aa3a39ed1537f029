/*
 * Turns the approval screen's values into a multipart form and sends it either as a new purchase
 * order or as an update. setData must run before submit, since buildRequestBody reads the stored
 * fields and iterates items. sendRequest shows a loading dialog and picks updatePurchase or
 * approvalPurchase from the isUpdate flag. On either outcome it dismisses the dialog and reports
 * to the ApprovalView.
 */
package com.dalsazo.pmanagement.activity.main.purchase.approval;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.ShoppingCartItem;
import com.dalsazo.pmanagement.net.dto.PurChaseSingleDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.module.ApiUtils;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class ApprovalPresenter extends BasePresenter{
  /**
   * These fields hold the latest setData values; each submit reads whatever they hold at that
   * moment.
   */
  private String orderDate;
  private String checkBy;//领导姓名
  private String checkByNumber;//领导编号
  private String sumAmount;// 合计
  private String remark;
  private List<ShoppingCartItem> items;
  private String purchaseNumber;




  public ApprovalPresenter(Activity activity) {super(activity);}


  //请求提交数据 构造
  private void buildRequestBody(Map<String, RequestBody> maps) {
    //采购订单时间
    maps.put("orderDate", ApiUtils.getTextBody(orderDate));

    //部门 编号 名称
    maps.put("departmentNumber", ApiUtils.getTextBody(AppSettings.getDepartmentNumber2()));
    maps.put("departmentName", ApiUtils.getTextBody(AppSettings.getDepartmentName2()));

    //领导姓名 编号
    maps.put("checkBy", ApiUtils.getTextBody(checkBy));
    maps.put("checkByNumber", ApiUtils.getTextBody(checkByNumber));

    maps.put("sumAmount", ApiUtils.getTextBody(sumAmount));

    // Remark and purchaseNumber are optional parts: empty values are left out, so purchaseNumber
    // is sent only when an existing order is being edited.
    if (StringUtils.isNotEmpty(remark)) {
      maps.put("remark", ApiUtils.getTextBody(remark));
    }
    if(StringUtils.isNotEmpty(purchaseNumber)){
      maps.put("purchaseNumber", ApiUtils.getTextBody(purchaseNumber));
    }

    // Unchecked lines are skipped but keep their index, so keys follow list positions: for items
    // [checked, unchecked, checked] the form holds subpurchaseList[0] and subpurchaseList[2].
    // items must be non-null.
    for (int i = 0; i < items.size(); i++) {
      ShoppingCartItem cartItem = items.get(i);
      if (cartItem.isChecked()) {
        // Each checked line sends its totals plus the nested purchaseItem fields, all turned into
        // text with String.valueOf.
        maps.put("subpurchaseList[" + i + "].supplierNumber", ApiUtils.getTextBody(String.valueOf(cartItem.getSupplierNumber())));
        maps.put("subpurchaseList[" + i + "].sumNumber", ApiUtils.getTextBody(String.valueOf(cartItem.getSumNumber())));
        maps.put("subpurchaseList[" + i + "].sumAmount", ApiUtils.getTextBody(String.valueOf(cartItem.getSumAmount())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.goodsSNumber", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getGoodsSNumber())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.goodsBarCode", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getGoodsBarCode())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.name", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getName())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.specification", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getSpecification())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.classifyNumber", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getClassifyNumber())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.price", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getPrice())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.number", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getNumber())));
        maps.put("subpurchaseList[" + i + "].purchaseItem.amount", ApiUtils.getTextBody(String.valueOf(cartItem.getPurchaseItem().getAmount())));
      }
    }

  }

  private void sendRequest(boolean isUpdate) {
    // Posting to the main handler keeps dialog work on the UI thread wherever this method is
    // called from; the dismissals below are posted the same way.
    ThreadUtils.getMainHandler().post(() -> LoadingDialog.showLoading(getActivity(), "\u6b63\u5728\u63d0\u4ea4"));
    HashMap<String, RequestBody> maps = new HashMap<>();
    // The form is rebuilt from the current fields on every call.
    buildRequestBody(maps);
    Call<PurChaseSingleDTO> call;
    // Both branches send the same company id and form; only the endpoint differs.
    if (isUpdate) {
      call = API.of(HttpService.class).updatePurchase(AppSettings.getCompanyId2(), maps);
      call.enqueue(new SimpleCallback<PurChaseSingleDTO>() {
        @Override
        public void onSuccess(PurChaseSingleDTO data) {
          // The dismissal is queued before the view is notified, but the view call itself is not
          // posted, so it runs on whatever thread SimpleCallback calls it from.
          ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
          ((ApprovalView) getView()).onSubmitSuccess();
        }

        @Override
        public void onFailed(String error) {
          ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
          ((ApprovalView) getView()).showError(error);
        }
      });
    } else {
      call = API.of(HttpService.class).approvalPurchase(AppSettings.getCompanyId2(), maps);
      call.enqueue(new SimpleCallback<PurChaseSingleDTO>() {
        @Override
        public void onSuccess(PurChaseSingleDTO data) {
          ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
          ((ApprovalView) getView()).onSubmitSuccess();
        }

        @Override
        public void onFailed(String error) {
          ThreadUtils.getMainHandler().post(LoadingDialog::dismissLoading);
          ((ApprovalView) getView()).showError(error);
        }
      });
    }
  }


  /**
   * Only stores the values; nothing is checked or sent until submit.
   */
  public void setData(String purchaseNumber,String orderDate,String checkBy,String checkByNumber,String sumAmount,String remark,List<ShoppingCartItem>items){
      this.orderDate=orderDate;
      this.checkBy=checkBy;
      this.checkByNumber=checkByNumber;
      this.sumAmount=sumAmount;
      this.remark=remark;
      this.purchaseNumber=purchaseNumber;
      this.items=items;
   }

  /**
   * The activity passes true when purchaseNumber is non-empty, the same condition that adds that
   * number to the form.
   */
  public void submit(boolean isupdate){
        sendRequest(isupdate);
   }
}

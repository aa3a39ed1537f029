/*
 * Gathers the header and line items of an outgoing order, turns them into a map of text form parts
 * and submits it to one of two service endpoints. It also loads classify lists, goods stock and
 * warehouse lists for the same screen. setOrderInfo has to be called before submitOutOrder,
 * because fillRequestParams reads the stored fields and walks outOrderItems, which is null until
 * then. Every network result comes back through a SimpleCallback and goes to getView() cast to
 * CreateReceiveView: as data, as onSubmitSuccess, or as showError with the failure message. The
 * company id and the department number and name come from AppSettings, not from the caller.
 */
package com.dalsazo.pmanagement.activity.main.receive.create;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.ClassifyBean;
import com.dalsazo.pmanagement.entity.GoodsRepertoryBean;
import com.dalsazo.pmanagement.entity.OutOrderItemBean;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.ClassifyDTO;
import com.dalsazo.pmanagement.net.dto.GoodsRepertoryDTO;
import com.dalsazo.pmanagement.net.dto.WarehouseDTO;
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

    public class CreateReceivePresenter extends BasePresenter {
        /**
         * Order header values kept between setOrderInfo and submission. All of them are strings,
         * so counts and totals must already be formatted as text by the caller.
         */
        private String outNumber ;
        private String orderDate        ;
        private String checkBy          ;
        private String checkByNumber    ;
        private String remark           ;
        private String sumNumber        ;
        private String sumAmount        ;
        /**
         * Line items for the order. fillRequestParams iterates them without a null check, so this
         * must be set to a list, possibly empty, before submitting.
         */
        private List<OutOrderItemBean> outOrderItems;

        public CreateReceivePresenter(Activity activity) {
            super(activity);
        }
        /**
         * Fetches the classifies for the company, filtered by classifyType, and passes the list
         * to the view. Any failure goes to showError with the server message.
         */
        private void    loadClassify(String classifyType){
            API.of(HttpService.class)
                    .queryClassify(AppSettings.getCompanyId2() , classifyType)
                    .enqueue(new SimpleCallback<ClassifyDTO>() {
                        @Override
                        public void onSuccess(ClassifyDTO classifyDTO) {
                            List<ClassifyBean> classifyBeanList = classifyDTO.getClassifyBeanList();
                            ((CreateReceiveView) getView()).showClassifies(classifyBeanList);
                        }

                        @Override
                        public void onFailed(String msg) {
                            ((CreateReceiveView) getView()).showError(msg);
                        }
                    });
        }

        /**
         * Fills params with one text part per form field. Seven header fields go in with no
         * emptiness check: orderDate, the two department values, checkBy, checkByNumber, sumNumber
         * and sumAmount. remark and outNumber are added only when non-empty. Each item then
         * becomes a group of indexed keys.
         */
        private void    fillRequestParams(
                Map<String, RequestBody> params
        ){
            params.put(
                    "orderDate",
                    ApiUtils
                            .getTextBody(orderDate)
            );
            params.put(
                    "departmentNumber",
                    ApiUtils
                            .getTextBody(AppSettings.getDepartmentNumber2())
            );
            params.put(
                    "departmentName",
                    ApiUtils
                            .getTextBody(AppSettings.getDepartmentName2())
            );
            params.put(
                    "checkBy",
                    ApiUtils
                            .getTextBody(checkBy)
            );
            params.put(
                    "checkByNumber",
                    ApiUtils
                            .getTextBody(checkByNumber)
            );
           params.put(
                    "sumNumber",
                    ApiUtils
                            .getTextBody(sumNumber)
            );
            params.put(
                    "sumAmount",
                    ApiUtils
                            .getTextBody(sumAmount)
            );
            // The remark is optional. When StringUtils.isNotEmpty is false, the key is left out of
            // the map instead of being sent as an empty part.
            if(StringUtils.isNotEmpty(remark))
                params.put(
                        "remark",
                        ApiUtils
                                .getTextBody(remark)
                );

            // The outNumber key is sent only when a number is set. Without it, the request carries
            // no order number at all.
            if (StringUtils.isNotEmpty(outNumber ))
                params.put(
                        "outNumber",
                        ApiUtils
                                .getTextBody(outNumber )
                );


            // Each item at index i becomes twelve keys under the prefix outOrderItemList[i]. For
            // example, the second item's price is sent as outOrderItemList[1].price. Indexes
            // follow the list order, and an empty list sends only the header fields.
            for (int i = 0; i < outOrderItems.size(); i++) {
                OutOrderItemBean orderItemBean = outOrderItems.get(i);
                {
                    // String.valueOf turns every item value into text. For an object value, a null
                    // reference becomes the four-letter text "null", and that text is what the
                    // part carries.
                    params.put(
                            "outOrderItemList["+i+"].goodsrepertoryNumber",
                            ApiUtils
                                    .getTextBody(String.valueOf(orderItemBean.getGoodsrepertoryNumber()))
                    );
                    params.put(
                            "outOrderItemList["+i+"].goodsSNumber",
                            ApiUtils
                                    .getTextBody(String.valueOf(orderItemBean.getGoodsSNumber())                            )
                    );
                    params.put(
                            "outOrderItemList["+i+"].goodsBarCode",
                            ApiUtils
                                    .getTextBody(
                                            String.valueOf(
                                            orderItemBean.getGoodsBarCode()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].name",
                            ApiUtils
                                    .getTextBody(

                                            String.valueOf(
                                            orderItemBean.getName()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].specification",
                            ApiUtils
                                    .getTextBody(

                                            String.valueOf(
                                            orderItemBean.getSpecification()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].supplierNumber",
                            ApiUtils
                                    .getTextBody(
                                              String.valueOf(
                                            orderItemBean.getSupplierNumber()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].classifyNumber",
                            ApiUtils
                                    .getTextBody(
                                            String.valueOf(

                                            orderItemBean.getClassifyNumber()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].warehouseNumber",
                            ApiUtils
                                    .getTextBody(
                                             String.valueOf(

                                            orderItemBean.getWarehouseNumber()
                                    ))
                    );
                    params.put(
                            "outOrderItemList["+i+"].warehouseLocation",
                            ApiUtils
                                    .getTextBody(
                                            String.valueOf(orderItemBean.getWarehouseLocation())                            )
                    );
                    params.put(
                            "outOrderItemList["+i+"].price",
                            ApiUtils
                                    .getTextBody(String.valueOf(orderItemBean.getPrice())                            )
                    );
                    // The item's count goes out under the key "number", not "count".
                    params.put(
                            "outOrderItemList["+i+"].number",
                            ApiUtils
                                    .getTextBody(String.valueOf(orderItemBean.getCount())                            )
                    );
                    params.put(
                            "outOrderItemList["+i+"].amount",
                            ApiUtils
                                    .getTextBody(String.valueOf( orderItemBean.getAmount())                            )
                    );
                }
            }

        }
        /**
         * Only stores the values for the next submitOutOrder call and sends nothing. The list is
         * kept by reference, so any change made to it before submitting is what gets sent.
         */
        public void setOrderInfo(
                String 	outNumber 	    ,
                String 	orderDate	    ,
                String 	checkBy	        ,
                String 	checkByNumber	,
                String 	remark	        ,
                String 	sumNumber 	    ,
                String 	sumAmount,
                List<OutOrderItemBean> outOrderItems
        ){

            this. outNumber 	   =outNumber 	       ;
            this.orderDate 	   =orderDate	       ;
            this.checkBy 	   =checkBy	           ;
            this.checkByNumber 	   =checkByNumber;
            this.remark 	   =remark	            ;
            this.sumNumber =sumNumber 	;
            this.sumAmount=sumAmount;
            this. outOrderItems  =  outOrderItems;
        }

        /**
         * Shows a loading dialog, builds the form map from the stored order and enqueues exactly
         * one call. Both callbacks close the dialog before telling the view, so the dialog is
         * dismissed on success and on failure alike.
         */
        private void    sendOutOrder(boolean isModify){
// The show is posted to the main thread handler, so it runs on the UI thread whichever thread
// calls this.
ThreadUtils.getMainHandler().post(()->LoadingDialog.showLoading(getActivity(),"正在提交"));
            Map<String, RequestBody> bodyMap = new HashMap<>();

            // This relies on setOrderInfo having been called, since the item loop reads
            // outOrderItems directly.
            fillRequestParams(bodyMap);

            Call<BaseDTO> call ;
            // When isModify is true the body goes to updateOutOrder. Otherwise it goes to
            // approvalOutOrder.
            if(isModify){
                call= API.of(HttpService.class).updateOutOrder(
                        AppSettings.getCompanyId2() ,
                        bodyMap
                );
                // The two branches have identical callbacks; only the endpoint differs.
                call.enqueue(
                new SimpleCallback<BaseDTO>() {
                    @Override
                    public void onSuccess(BaseDTO baseBean) {
                        // The dismiss is posted to the same main handler as the show, so it is
                        // queued behind it and cannot run before the dialog appears.
                        ThreadUtils.getMainHandler().post(()->LoadingDialog.dismissLoading());
                        ((CreateReceiveView) getView()).onSubmitSuccess();
                    }
                    @Override
                    public void onFailed(String msg) {
                        ThreadUtils.getMainHandler().post(()->LoadingDialog.dismissLoading());
                        ((CreateReceiveView) getView()).showError(msg);
                    }
                });
            }else{
                call =   API.of(HttpService.class).approvalOutOrder(
                        AppSettings.getCompanyId2() ,
                        bodyMap
                );
                call.enqueue(
                        new SimpleCallback<BaseDTO>() {
                            @Override
                            public void onSuccess(BaseDTO baseBean) {
                                ThreadUtils.getMainHandler().post(()->LoadingDialog.dismissLoading());
                                ((CreateReceiveView) getView()).onSubmitSuccess();
                            }
                            @Override
                            public void onFailed(String msg) {
                                ThreadUtils.getMainHandler().post(()->LoadingDialog.dismissLoading());
                                ((CreateReceiveView) getView()).showError(msg);
                            }
                        });

            }
        }

        /**
         * Public pass-through to loadClassify. classifyType is sent unchanged as the filter.
         */
        public void queryClassify3(String classifyType) {
            loadClassify(classifyType);
        }

        /**
         * Loads the goods stock for one warehouse and classify and shows it. The arguments go to
         * the service in the order company, warehouse, classify.
         */
        public void       loadGoodsRepertory(String warehouseNumber, String classifyNumber){
            API.of(HttpService.class)
                    .queryGoodsRepertory(
                            AppSettings.getCompanyId2() , warehouseNumber, classifyNumber
                    )
                    .enqueue(new SimpleCallback<GoodsRepertoryDTO>() {
                        @Override
                        public void onSuccess(GoodsRepertoryDTO dto) {
                            List<GoodsRepertoryBean> dataList = dto.getGoodsRepertoryBeanList();
                            ((CreateReceiveView) getView()).showGoods(dataList);
                        }

                        @Override
                        public void onFailed(String msg) {

                            ((CreateReceiveView) getView()).showError(msg);
                        }
                    });
        }


        /**
         * 获取仓库列表
         */
        public  void   loadWarehouses(){
            // Only the company id is sent, so the view receives the whole warehouse list the
            // service returns for that company.
            API.of(HttpService.class)
                    .queryWareHouse(
                            AppSettings.getCompanyId2()
                    )
                    .enqueue(new SimpleCallback<WarehouseDTO>() {
                        @Override
                        public void onSuccess(WarehouseDTO warehouseDTO) {
                            ((CreateReceiveView) getView()).showWarehouses(warehouseDTO.getWarehouseBeanList());
                        }
                        @Override
                        public void onFailed(String msg) {
                            ((CreateReceiveView) getView()).showError(msg);
                        }
                    });
        }
        /**
         * Public entry point. isModify only chooses the endpoint in sendOutOrder.
         */
        public void       submitOutOrder(boolean isModify) {
            sendOutOrder( isModify);
        }
    }

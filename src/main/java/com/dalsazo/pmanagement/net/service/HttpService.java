/*
 * Declares the backend's REST contract as a Retrofit interface, so Retrofit.create can produce the
 * implementation; each method maps to one POST path, and its Call sends nothing until execute or
 * enqueue runs it. Company-scoped methods take companyId as the {companyId} path segment, while
 * base methods leave it out and can run before a company is known. Lookups send their values as
 * URL query parameters. Create and update calls are multipart, sending each map entry as a part
 * named by its key. Each reply is decoded into the declared DTO type by the converter set on the
 * Retrofit instance.
 */
package com.dalsazo.pmanagement.net.service;

import com.dalsazo.pmanagement.net.dto.AssetsBorrowDTO;
import com.dalsazo.pmanagement.net.dto.AssetsBorrowSingleDTO;
import com.dalsazo.pmanagement.net.dto.AssetsCheckDTO;
import com.dalsazo.pmanagement.net.dto.AssetsCheckItemDTO;
import com.dalsazo.pmanagement.net.dto.AssetsCheckSingleDTO;
import com.dalsazo.pmanagement.net.dto.AssetsDTO;
import com.dalsazo.pmanagement.net.dto.BaseDTO;
import com.dalsazo.pmanagement.net.dto.BuildTreeDTO;
import com.dalsazo.pmanagement.net.dto.CheckInApplyDTO;
import com.dalsazo.pmanagement.net.dto.CheckRecordBeanDTO;
import com.dalsazo.pmanagement.net.dto.CheckRecordDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.CheckinDetailDTO;
import com.dalsazo.pmanagement.net.dto.CheckinGroupDTO;
import com.dalsazo.pmanagement.net.dto.CheckinLeaveDTO;
import com.dalsazo.pmanagement.net.dto.CheckinPlanDTO;
import com.dalsazo.pmanagement.net.dto.ClassifyDTO;
import com.dalsazo.pmanagement.net.dto.CommunityDTO;
import com.dalsazo.pmanagement.net.dto.CompanyOGDTO;
import com.dalsazo.pmanagement.net.dto.DocLibBeanDTO;
import com.dalsazo.pmanagement.net.dto.DocLibTypeBeanDTO;
import com.dalsazo.pmanagement.net.dto.FaceDTO;
import com.dalsazo.pmanagement.net.dto.FileLibBeanDTO;
import com.dalsazo.pmanagement.net.dto.FileLibTypeBeanDTO;
import com.dalsazo.pmanagement.net.dto.GoodsDTO;
import com.dalsazo.pmanagement.net.dto.GoodsRepertoryDTO;
import com.dalsazo.pmanagement.net.dto.GoodsSingleDTO;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckDTO;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckItemDTO;
import com.dalsazo.pmanagement.net.dto.GoodsrepertoryCheckSingleDTO;
import com.dalsazo.pmanagement.net.dto.HouseDTO;
import com.dalsazo.pmanagement.net.dto.ImageBeanDTO;
import com.dalsazo.pmanagement.net.dto.InputRecordDTO;
import com.dalsazo.pmanagement.net.dto.OutOrderDTO;
import com.dalsazo.pmanagement.net.dto.OutOrderSingleDTO;
import com.dalsazo.pmanagement.net.dto.PatrolDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.PatrolRecordBeanDTO;
import com.dalsazo.pmanagement.net.dto.PropertyDTO;
import com.dalsazo.pmanagement.net.dto.PurChaseDTO;
import com.dalsazo.pmanagement.net.dto.PurChaseSingleDTO;
import com.dalsazo.pmanagement.net.dto.QualityBeanDTO;
import com.dalsazo.pmanagement.net.dto.QualityDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.RepairTypeDTO;
import com.dalsazo.pmanagement.net.dto.SubpurchaseListDTO;
import com.dalsazo.pmanagement.net.dto.TokenDTO;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.dto.VersionDTO;
import com.dalsazo.pmanagement.net.dto.WarehouseDTO;
import com.dalsazo.pmanagement.net.dto.WorkBeanDTO;
import com.dalsazo.pmanagement.net.dto.WorkDetailsBeanDTO;
import com.dalsazo.pmanagement.net.dto.WorkerToDoDTO;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Description: Retrofit网络请求定义
 */
public interface HttpService {

    /**
     * Base endpoint with no companyId, so it can run before the worker belongs to a known company.
     * All four values, including the push client id, are sent as query parameters. A String left
     * null is dropped from the URL rather than sent empty.
     */
    @POST("communityguard/v1/base/workerLogin")
    Call<UserDTO> login(@Query("getuiCID") String getuiCID, @Query("userName") String userName,
                        @Query("password") String password, @Query("personNumber") String personNumber);

    /**
     * The previous token is sent as the "token" query field.
     */
    @POST("communityguard/v1/base/refreshWorkerToken")
    Call<TokenDTO> refreshToken(@Query("token") String oldToken, @Query("userName") String userName,
                              @Query("password") String password, @Query("workerNumber") String workerNumber, @Query("getuiCID") String getuiCID);

    /**
     * Base endpoint, usable without a company session. Name, phone number and id card go in the
     * same request as the new password.
     */
    @POST("communityguard/v1/base/forgetWorkerPassword")
    Call<BaseDTO> forgetPassword(@Query("name") String name, @Query("phoneNumber") String phoneNumber,
                                 @Query("idCard") String idCard, @Query("password") String password);

    /**
     * Company-scoped call. Retrofit throws IllegalArgumentException while building the request if
     * companyId is null, because path values may not be null. This holds for every {companyId}
     * method below.
     */
    @POST("communityguard/v1/{companyId}/worker/updatePassword")
    Call<BaseDTO> updatePassword(@Path("companyId") String companyId,
                                 @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    /**
     * Multipart update: each map key becomes a part name, so the keys decide which fields the
     * server receives. The reply is a UserDTO, the same type login returns.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/worker/update")
    Call<UserDTO> updateWorker(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Same multipart shape as updateWorker on a different path, but the reply is only a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/worker/updateWifiConfig")
    Call<BaseDTO> updateWifiConfig(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Sends no query values, only the companyId segment, and replies with a UserDTO like login and
     * updateWorker.
     */
    @POST("communityguard/v1/{companyId}/worker/queryDetail")
    Call<UserDTO> queryWorkerDetails(@Path("companyId") String companyId);

    /**
     * Base lookup of a community by its number, needing no companyId.
     */
    @POST("communityguard/v1/base/communityQuery")
    Call<CommunityDTO> queryCommunity(@Query("communityNumber") String communityNumber);

    /**
     * noticeType, startIndex and length are ints, so all three are always present in the query.
     * Only the String communityNumber can drop out, when it is null.
     */
    @POST("communityguard/v1/{companyId}/community/queryCommunitNoticeList")
    Call<PropertyDTO> queryCommunityNoticeList(@Path("companyId") String companyId,
                                               @Query("communityNumber") String communityNumber, @Query("noticeType") int noticeType,
                                               @Query("startIndex") int startIndex, @Query("length") int length);

    /**
     * 抄表
     */
    @POST("communityguard/v1/{companyId}/inputrecord/queryDataByPaymentDay")
    Call<InputRecordDTO> queryMeter(@Path("companyId") String companyId, @Query("numberType") int numberType,
                                    @Query("houseNumber") int houseNumber);

    /**
     * Multipart save whose reply type matches queryMeter, so one DTO type covers both the read and
     * the write.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/inputrecord/save")
    Call<InputRecordDTO> sumbitMeter(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * 产权单元
     */

    @POST("communityguard/v1/base/queryBuildingAreaTree")
    Call<BuildTreeDTO> queryBuildingAreaTree(@Query("communityNumber") String communityNumber);

    /**
     * Takes the same single communityNumber as queryBuildingAreaTree but posts to a separate path
     * and replies with a HouseDTO.
     */
    @POST("communityguard/v1/base/queryHouse")
    Call<HouseDTO> queryHouse(@Query("communityNumber") String communityNumber);

    /**
     * The annotation strings, not the Java parameter names, are the keys sent. The lowercase
     * spellings, including currentsofwareversioncode, must stay as written for the server to read
     * them. The int version code is always sent.
     */
    @POST("communityguard/api/softwarepackage/checkupdatesoftware")
    Call<VersionDTO> checkUpdate(@Query("devicenumber") String devicenumber,
                                 @Query("modelnumber") String modelnumber, @Query("businesstype") String businesstype,
                                 @Query("companyid") String companyid, @Query("communitynumber") String communitynumber,
                                 @Query("currentsofwareversioncode") int currentsofwareversioncode);

    /**
     * Multipart upload replying with an ImageBeanDTO. Any file content travels as a RequestBody
     * value in the map, like any other part.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/uploadAttachFile")
    Call<ImageBeanDTO> uploadImgUrl(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Base multipart upload with no companyId segment, replying with a FaceDTO.
     */
    @Multipart
    @POST("communityguard/v1/base/uploadFaceUrl")
    Call<FaceDTO> uploadFaceUrl(@PartMap Map<String, RequestBody> params);

    /**
     * Both values are query Strings, so a null communityNumber is left out instead of sent as an
     * empty value.
     */
    @POST("communityguard/v1/base/validatePhone")
    Call<BaseDTO> validatePhone(@Query("phoneNumber") String phoneNumber, @Query("communityNumber") String communityNumber);

    /**
     * isHistory is a primitive boolean, so it is always sent as true or false. The patrol and
     * inspection lists below share this shape.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryCheck")
    Call<CheckRecordBeanDTO> queryCheckRecordList(@Path("companyId") String companyId,
                                                  @Query("isHistory") boolean isHistory);

    /**
     * Scan submission whose reply reuses the list type CheckRecordBeanDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/scanCheckRecord")
    Call<CheckRecordBeanDTO> submitCheckRecord(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Detail lookup keyed by an int dataNumber, which is therefore always sent. The patrol and
     * inspection detail calls have the same shape.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryCheckDetail")
    Call<CheckRecordDetailsBeanDTO> queryCheckRecordDetails(@Path("companyId") String companyId,
                                                            @Query("dataNumber") int dataNumber);

    /**
     * Patrol list, built the same way as queryCheckRecordList but on its own path.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryPatrol")
    Call<PatrolRecordBeanDTO> queryPatrolRecordList(@Path("companyId") String companyId,
                                                    @Query("isHistory") boolean isHistory);

    /**
     * Multipart scan submit that replies with the patrol list type, matching submitCheckRecord.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/scanPatrolRecord")
    Call<PatrolRecordBeanDTO> submitPatrolRecord(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Patrol detail keyed by an int dataNumber.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryPatrolDetail")
    Call<PatrolDetailsBeanDTO> queryPatrolRecordDetails(@Path("companyId") String companyId,
                                                        @Query("dataNumber") int dataNumber);

    /**
     * Inspection list filtered by the always-sent isHistory flag.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryInspection")
    Call<QualityBeanDTO> queryQualityRecordList(@Path("companyId") String companyId,
                                                @Query("isHistory") boolean isHistory);

    /**
     * Unlike the check and patrol submits, this reply uses the detail type QualityDetailsBeanDTO
     * rather than the list type.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/saveInspection")
    Call<QualityDetailsBeanDTO> submitQualityRecord(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Inspection detail keyed by an int dataNumber, replying with the same type as
     * submitQualityRecord.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryInspectionDetail")
    Call<QualityDetailsBeanDTO> queryQualityDetails(@Path("companyId") String companyId,
                                                    @Query("dataNumber") int dataNumber);

    /**
     * Takes only companyId and replies with a WorkerToDoDTO.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryTodoList")
    Call<WorkerToDoDTO> queryWorkToDo(@Path("companyId") String companyId);

    /**
     * 工单
     */
    @POST("communityguard/v1/{companyId}/community/queryRepairSer")
    Call<RepairTypeDTO> queryRepairType(@Path("companyId") String companyId);

    /**
     * queryMyOrder and queryMyRepair take the same parameters and reply type, so the chosen method
     * alone decides which list comes back. dealState and repairType are ints and always sent.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryMyOrder")
    Call<WorkBeanDTO> queryDispatchList(@Path("companyId") String companyId,
                                        @Query("dealState") int dealState, @Query("repairType") int repairType);

    /**
     * Same shape as queryDispatchList, posting to queryMyRepair instead.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryMyRepair")
    Call<WorkBeanDTO> queryWorkerList(@Path("companyId") String companyId,
                                      @Query("dealState") int dealState, @Query("repairType") int repairType);

    /**
     * Unlike the int-keyed detail calls above, dataNumber here is a String, so passing null drops
     * it from the query.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryRepairDetail")
    Call<WorkDetailsBeanDTO> queryWorkerDetails(@Path("companyId") String companyId,
                                                @Query("dataNumber") String dataNumber);

    /**
     * Assign, back and finish all reply with WorkDetailsBeanDTO, so each action returns the work
     * order's detail. Only the path and the map contents differ.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/assigneRepair")
    Call<WorkDetailsBeanDTO> AssigneWorker(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart action on backRepair, with the same reply type as AssigneWorker.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/backRepair")
    Call<WorkDetailsBeanDTO> BackOffWorker(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart action on finishRepair, with the same reply type as AssigneWorker.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/finishRepair")
    Call<WorkDetailsBeanDTO> finishWorker(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Creating a repair replies with just a BaseDTO, not the detail type the other repair actions
     * return.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/housekeep/addRepair")
    Call<BaseDTO> addRepair(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * parentDep is a String, so null leaves it out of the query.
     */
    @POST("communityguard/v1/{companyId}/housekeep/queryDepMailList")
    Call<CompanyOGDTO> queryContactsList(@Path("companyId") String companyId, @Query("parentDep") String parentDep);

    /**
     * 电子文档
     */

    @POST("communityguard/v1/{companyId}/filedoclib/queryDocType")
    Call<DocLibTypeBeanDTO> queryDocLibTypeList(@Path("companyId") String companyId,
                                                @Query("communityNumber") int communityNumber,
                                                @Query("companyNumber") int companyNumber);

    /**
     * Overload on the same path without the community and company numbers. Those keys are absent
     * from the URL, not sent as zero, because a caller of the other overload must pass some int.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryDocType")
    Call<DocLibTypeBeanDTO> queryDocLibTypeList(@Path("companyId") String companyId);

    /**
     * Document list filtered by type, community and company, all ints and always sent.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryDocLib")
    Call<DocLibBeanDTO> queryDocLibList(@Path("companyId") String companyId, @Query("docTypeId") int docTypeId,
                                        @Query("communityNumber") int communityNumber, @Query("companyNumber") int companyNumber);

    /**
     * Overload on the same path that sends only docTypeId and omits the community and company
     * keys.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryDocLib")
    Call<DocLibBeanDTO> queryDocLibList(@Path("companyId") String companyId, @Query("docTypeId") int docTypeId);

    /**
     * Multipart counter update on readDocLibCount that replies with a DocLibBeanDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/filedoclib/readDocLibCount")
    Call<DocLibBeanDTO> DocReadCount(@Path("companyId") String companyId,
                                     @PartMap Map<String, RequestBody> params);

    /**
     * File-type list that takes only companyId, with no overload that adds community or company
     * filters.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryFileType")
    Call<FileLibTypeBeanDTO> queryFileLibTypeList(@Path("companyId") String companyId);

    /**
     * Sends the always-present int fileTypeId to queryFileLib.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryFileLib")
    Call<FileLibBeanDTO> queryFileLibList(@Path("companyId") String companyId, @Query("fileTypeId") int fileTypeId);

    /**
     * Overload of queryFileLibList that sends no fileTypeId key at all.
     */
    @POST("communityguard/v1/{companyId}/filedoclib/queryFileLib")
    Call<FileLibBeanDTO> queryFileLibList(@Path("companyId") String companyId);

    /**
     * Multipart read-count update that replies with a FileLibBeanDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/filedoclib/readFileLibCount")
    Call<FileLibBeanDTO> FileReadCount(@Path("companyId") String companyId,
                                       @PartMap Map<String, RequestBody> params);

    /**
     * Same shape as FileReadCount but posts to downloadFileLibCount.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/filedoclib/downloadFileLibCount")
    Call<FileLibBeanDTO> FileloadCount(@Path("companyId") String companyId,
                                       @PartMap Map<String, RequestBody> params);

    /**
     * 仓库管理
     */

    @POST("communityguard/v1/{companyId}/goodsrepertory/queryWarehouse")
    Call<WarehouseDTO> queryWareHouse(@Path("companyId") String companyId);

    /**
     * warehouseNumber and classifyNumber are Strings, so either can be passed null to leave that
     * filter out of the query.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryGoodsrepertory")
    Call<GoodsRepertoryDTO> queryGoodsRepertory(@Path("companyId") String companyId,
                                                @Query("warehouseNumber") String warehouseNumber, @Query("classifyNumber") String classifyNumber);

    /**
     * updateOutOrder and updateDeliveryOutOrder both send a multipart map and reply with a
     * BaseDTO. They differ only in path.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/goodsrepertory/updateOutOrder")
    Call<BaseDTO> updateOutOrder(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart post to deliveryOutOrder, replying with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/goodsrepertory/deliveryOutOrder")
    Call<BaseDTO> updateDeliveryOutOrder(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);
    /**
     * qState is a String filter and may be omitted by passing null, while startIndex and length
     * are always sent.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryOutOrder")
    Call<OutOrderDTO> queryOutOrder(@Path("companyId") String companyId, @Query("qState") String qState,
                                    @Query("startIndex") int startIndex, @Query("length") int length);

    /**
     * Single out-order lookup keyed by the String outNumber.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryOutOrderDetail")
    Call<OutOrderSingleDTO> queryOutOrderDetails(@Path("companyId") String companyId, @Query("outNumber") String outNumber);

    /**
     * Here state is an int, so unlike qState elsewhere it cannot be left out.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryPurchaseItem")
    Call<SubpurchaseListDTO> queryPurchaseItem(@Path("companyId") String companyId,
                                               @Query("state") int state, @Query("startIndex") int startIndex,
                                               @Query("length") int length);

    /**
     * Posts to queryOutOrderItemDetail keyed by outNumber. It replies with the same
     * OutOrderSingleDTO as queryOutOrderDetails.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryOutOrderItemDetail")
    Call<OutOrderSingleDTO> queryPurchaseItemDetails(@Path("companyId") String companyId, @Query("outNumber") String outNumber);

    /**
     * Check and delete of an out order each take only outNumber and reply with the order's single
     * DTO.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/checkOutOrder")
    Call<OutOrderSingleDTO> checkOutOrder(@Path("companyId") String companyId, @Query("outNumber") String outNumber);

    /**
     * Delete keyed by outNumber, with the same reply type as checkOutOrder.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/deleteOutOrder")
    Call<OutOrderSingleDTO> deleteOutOrder(@Path("companyId") String companyId, @Query("outNumber") String outNumber);

    /**
     * Delivery list that reuses OutOrderDTO, with an int state and always-sent paging values.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryDeliveryList")
    Call<OutOrderDTO> queryDeliveryList(@Path("companyId") String companyId, @Query("state") int state,
                                            @Query("startIndex") int startIndex, @Query("length") int length);

    /**
     * Stock-check list that takes only companyId.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryGoodsrepertoryCheck")
    Call<GoodsrepertoryCheckDTO> queryGoodsRepertoryCheck(@Path("companyId") String companyId);

    /**
     * queryGoodsCheck and queryGoodsCheckItem post to the same path. The one-key form decodes the
     * reply as GoodsrepertoryCheckSingleDTO, the filtered form as GoodsrepertoryCheckItemDTO, so
     * the reply is read into whichever type the chosen method declares.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryGoodsrepertoryCheckItem")
    Call<GoodsrepertoryCheckSingleDTO> queryGoodsCheck(@Path("companyId") String companyId,
                                                       @Query("checkNumber") String checkNumber);

    /**
     * Any of the four String filters passed as null is dropped from the query.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/queryGoodsrepertoryCheckItem")
    Call<GoodsrepertoryCheckItemDTO> queryGoodsCheckItem(@Path("companyId") String companyId,
                                                         @Query("checkNumber") String checkNumber, @Query("warehouseNumber") String warehouseNumber,
                                                         @Query("classifyNumber") String classifyNumber, @Query("checkState") String checkState);

    /**
     * Mixes query values and multipart parts in one request. warehouseNumber and checkNumber go in
     * the URL, while the map entries go in the multipart body.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/goodsrepertory/saveInventory")
    Call<GoodsrepertoryCheckSingleDTO> saveInventory(@Path("companyId") String companyId, @Query("warehouseNumber") String warehouseNumber,
                                                     @Query("checkNumber") String checkNumber, @PartMap Map<String, RequestBody> params);

    /**
     * Finishes a goods check by checkNumber. It posts to the goodsrepertory path, separate from
     * the assets finishInventory below.
     */
    @POST("communityguard/v1/{companyId}/goodsrepertory/finishInventory")
    Call<GoodsrepertoryCheckSingleDTO> finishInventory(@Path("companyId") String companyId, @Query("checkNumber") String checkNumber);

    /**
     * Multipart post to the storage path, replying with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/goodsrepertory/storage")
    Call<BaseDTO> updateStorage(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);
    /**
     * 资产管理
     */

    @Multipart
    @POST("communityguard/v1/{companyId}/goodsrepertory/approvalOutOrder")
    Call<BaseDTO> approvalOutOrder(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * state is an int and always sent, while the two String filters can be null to omit them.
     */
    @POST("communityguard/v1/{companyId}/assets/queryAssets")
    Call<AssetsDTO> queryAssets(@Path("companyId") String companyId,
                                @Query("warehouseNumber") String warehouseNumber, @Query("classifyNumber") String classifyNumber,
                                @Query("state") int state);

    /**
     * Borrow list with a nullable String qState and always-sent paging ints.
     */
    @POST("communityguard/v1/{companyId}/assets/queryAssetsBorrow")
    Call<AssetsBorrowDTO> queryAssetsBorrow(@Path("companyId") String companyId, @Query("qState") String qState,
                                            @Query("startIndex") int startIndex, @Query("length") int length);

    /**
     * Borrow detail keyed by the String borrowNumber.
     */
    @POST("communityguard/v1/{companyId}/assets/queryAssetsBorrowDetail")
    Call<AssetsBorrowSingleDTO> queryAssetsBorrowDetails(@Path("companyId") String companyId,
                                                         @Query("borrowNumber") String borrowNumber);

    /**
     * Multipart approval that replies only with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/assets/approvalAssetsBorrow")
    Call<BaseDTO> approvalAssetsBorrow(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Check and delete of a borrow each take only borrowNumber and reply with its single DTO.
     */
    @POST("communityguard/v1/{companyId}/assets/checkAssetsBorrow")
    Call<AssetsBorrowSingleDTO> checkAssetsBorrow(@Path("companyId") String companyId, @Query("borrowNumber") String borrowNumber);

    /**
     * Delete keyed by borrowNumber, with the same reply type as checkAssetsBorrow.
     */
    @POST("communityguard/v1/{companyId}/assets/deleteAssetsBorrow")
    Call<AssetsBorrowSingleDTO> deleteAssetsBorrow(@Path("companyId") String companyId, @Query("borrowNumber") String borrowNumber);

    /**
     * Multipart update of a borrow, replying with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/assets/updateAssetsBorrow")
    Call<BaseDTO> updateAssetsBorrow(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Asset-check list that takes only companyId.
     */
    @POST("communityguard/v1/{companyId}/assets/queryAssetsCheck")
    Call<AssetsCheckDTO> queryAssetsCheck(@Path("companyId") String companyId);

    /**
     * Three nullable String filters, each omitted from the URL when null.
     */
    @POST("communityguard/v1/{companyId}/assets/queryAssetsCheckItem")
    Call<AssetsCheckItemDTO> queryAssetsCheckItem(@Path("companyId") String companyId,
                                                  @Query("checkNumber") String checkNumber, @Query("warehouseNumber") String warehouseNumber,
                                                  @Query("assetNumber") String assetNumber);

    /**
     * Uses the assets path, so it does not finish a goods check even when given the same
     * checkNumber.
     */
    @POST("communityguard/v1/{companyId}/assets/finishInventory")
    Call<AssetsCheckSingleDTO> finishAssetsInventory(@Path("companyId") String companyId, @Query("checkNumber") String checkNumber);

    /**
     * Same split as the goods saveInventory: warehouseNumber and checkNumber go in the query, the
     * map goes in the multipart body.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/assets/saveInventory")
    Call<AssetsCheckSingleDTO> saveAssetsInventory(@Path("companyId") String companyId, @Query("warehouseNumber") String warehouseNumber,
                                                   @Query("checkNumber") String checkNumber, @PartMap Map<String, RequestBody> params);
    /**
     * 采购单管理
     */
    @POST("communityguard/v1/{companyId}/purchase/queryPurchase")
    Call<PurChaseDTO> queryPurchase(@Path("companyId") String companyId, @Query("qState") String qState,
                                           @Query("startIndex") int startIndex, @Query("length") int length);

    /**
     * Purchase detail keyed by the String purchaseNumber.
     */
    @POST("communityguard/v1/{companyId}/purchase/queryPurchaseDetail")
    Call<PurChaseSingleDTO> queryPurchaseDetail(@Path("companyId") String companyId, @Query("purchaseNumber") String purchaseNumber);

    /**
     * Delete keyed by purchaseNumber, replying with the single purchase DTO.
     */
    @POST("communityguard/v1/{companyId}/purchase/deletePurchase")
    Call<PurChaseSingleDTO> deletePurchase(@Path("companyId") String companyId, @Query("purchaseNumber") String purchaseNumber);

    /**
     * The method is named agreePurchase but posts to checkPurchase.
     */
    @POST("communityguard/v1/{companyId}/purchase/checkPurchase")
    Call<PurChaseSingleDTO> agreePurchase(@Path("companyId") String companyId, @Query("purchaseNumber") String purchaseNumber);

    /**
     * Multipart update that replies with the updated purchase as a PurChaseSingleDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/purchase/updatePurchase")
    Call<PurChaseSingleDTO> updatePurchase(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart approval, with the same reply type as updatePurchase.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/purchase/approvalPurchase")
    Call<PurChaseSingleDTO> approvalPurchase(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart post on the purchase path that replies with a GoodsSingleDTO rather than a
     * purchase type.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/purchase/addGoods")
    Call<GoodsSingleDTO> addGoods(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);


    /**
     * classifyType is a String and is omitted when null.
     */
    @POST("communityguard/v1/{companyId}/purchase/queryClassify")
    Call<ClassifyDTO> queryClassify(@Path("companyId") String companyId, @Query("classifyType") String classifyType);
    /**
     * classifyNumber and state are ints here and always sent, unlike the String classifyNumber
     * used by the warehouse and asset queries.
     */
    @POST("communityguard/v1/{companyId}/purchase/queryGoods")
    Call<GoodsDTO> queryGoods(@Path("companyId") String companyId,
                                @Query("classifyNumber") int classifyNumber, @Query("state") int state);
    /**
     * 考勤
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/attendance/clockIn")
    Call<BaseDTO> updateClockIn(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Multipart application post on the attendance path, replying with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/attendance/apply")
    Call<BaseDTO> updateAttendanceApply(@Path("companyId") String companyId,
                               @PartMap Map<String, RequestBody> params);

    /**
     * The key is the lowercase qstate, unlike the qState of other lists. It is sent exactly as
     * written.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinApply")
    Call<CheckInApplyDTO> queryCheckInApply(@Path("companyId") String companyId, @Query("qstate") String qstate);

    /**
     * Multipart post to checkCheckinDetail, replying with a BaseDTO.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/attendance/checkCheckinDetail")
    Call<BaseDTO> updateCheckInRemedy(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Detail keyed by a String dataNumber, returning a CheckinDetailDTO.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinDetailDetail")
    Call<CheckinDetailDTO> queryCheckInRemedyDetails(@Path("companyId") String companyId,
                                                     @Query("dataNumber") String dataNumber);

    /**
     * Multipart post to checkCheckinLeave, the leave counterpart of updateCheckInRemedy.
     */
    @Multipart
    @POST("communityguard/v1/{companyId}/attendance/checkCheckinLeave")
    Call<BaseDTO> updateCheckInLeave(@Path("companyId") String companyId, @PartMap Map<String, RequestBody> params);

    /**
     * Leave detail keyed by a String dataNumber.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinLeaveDetail")
    Call<CheckinLeaveDTO> queryCheckInLeaveDetails(@Path("companyId") String companyId,
                                                   @Query("dataNumber") String dataNumber);

    /**
     * Delete keyed by dataNumber that replies only with a BaseDTO.
     */
    @POST("communityguard/v1/{companyId}/attendance/deleteCheckinLeave")
    Call<BaseDTO> deleteCheckInLeave(@Path("companyId") String companyId, @Query("dataNumber") String dataNumber);

    /**
     * Group detail keyed by an int groupNumber, which is always sent.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinGroupDetail")
    Call<CheckinGroupDTO> queryCheckInRule(@Path("companyId") String companyId, @Query("groupNumber") int groupNumber);

    /**
     * queryCheckInPlan and queryCheckInPlanStartEnd post to the same path with different query
     * pairs. The pair belonging to the method not called is simply absent from the URL.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinPlan")
    Call<CheckinPlanDTO> queryCheckInPlan(@Path("companyId") String companyId,
                                          @Query("month") String month, @Query("day") String day);

    /**
     * Sends startTime and endTime instead of month and day. Either String is dropped when null.
     */
    @POST("communityguard/v1/{companyId}/attendance/queryCheckinPlan")
    Call<CheckinPlanDTO> queryCheckInPlanStartEnd(@Path("companyId") String companyId,
                                               @Query("startTime") String startTime, @Query("endTime") String endTime);
}

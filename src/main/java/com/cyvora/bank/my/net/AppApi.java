package com.cyvora.bank.my.net;

import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ApplyOrderBean;
import com.cyvora.bank.my.bean.FeeDetailBean;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.GoodsListBean;
import com.cyvora.bank.my.bean.LivenessModel;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.bean.MainBean;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.bean.ProductDetailModel;
import com.cyvora.bank.my.bean.PushMessageModel;
import com.cyvora.bank.my.bean.QuotaBean;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.bean.UserAllInfo;

import e.w;

import h.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths are relative to the base URL set in RetrofitClient. Form calls send an iv field beside a
 * data field. GsonConverterFactory rebuilds each response envelope and decrypts data with the iv
 * the server returns. A call only counts as a success when the envelope code is 0; see
 * ApiSubscriber.onNext.
 */
public interface AppApi {

    @FormUrlEncoded
    @POST("User.send_code")
    d_2<NetBaseResponse<Object>> sendCode(@Field("iv") String requestParamsIv,
                                                           @Field("data")String params);

    @FormUrlEncoded
    @POST("User.login")
    d_2<NetBaseResponse<Object>> login(@Field("iv") String requestParamsIv,
                                                   @Field("data")String params);

    @FormUrlEncoded
    @POST("Index.getDistrict")
    d_2<NetBaseResponse<List<RegionModel>>> getDistricts(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    /**
     * Sends a field map instead of the iv and data pair, so each map entry reaches the server as
     * its own form field.
     */
    @FormUrlEncoded
    @POST("UserInfo.living_identify")
    d_2<NetBaseResponse<LivenessModel>> checkLiveness(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Product.get_list")
    d_2<NetBaseResponse<GoodsListBean>> getGoodsList(@Field("iv") String requestParamsIv,
                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("Product.apply")
    d_2<NetBaseResponse<Object>> applyProduct(@Field("iv") String requestParamsIv,
                                              @Field("data")String params);

    /**
     * The path is lowercase "app.index", unlike "AppIndex.index" below, and the two return
     * different types.
     */
    @FormUrlEncoded
    @POST("app.index")
    d_2<NetBaseResponse<MainBean>> getAppIndex(@Field("iv") String requestParamsIv,
                                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("messageCenter.get_list")
    d_2<NetBaseResponse<ArrayList<PushMessageModel>>> getPushMessages(@Field("iv") String requestParamsIv,
                                                 @Field("data")String params);

    @FormUrlEncoded
    @POST("messageCenter.read_msg")
    d_2<NetBaseResponse<Object>> markMessageRead(@Field("iv") String requestParamsIv,
                                                                         @Field("data")String params);

    @FormUrlEncoded
    @POST("Product.detail")
    d_2<NetBaseResponse<GoodsBean>> getGoodsDetail(@Field("iv") String requestParamsIv,
                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("ProductApi.productDetail")
    d_2<NetBaseResponse<ProductDetailModel>> getProductDetail(@Field("iv") String requestParamsIv,
                                                   @Field("data")String params);

    @FormUrlEncoded
    @POST("UserInfo.index")
    d_2<NetBaseResponse<UserAllInfo>> getUserInfo(@Field("iv") String requestParamsIv,
                                                                   @Field("data")String params);

    @FormUrlEncoded
    @POST("UserInfo.update")
    d_2<NetBaseResponse<Object>> updateUserInfo(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    /**
     * The path casing differs from the Product.* calls, and also from ProductApi.AllList's sibling
     * "ProductApi.productDetail".
     */
    @FormUrlEncoded
    @POST("ProductApi.AllList")
    d_2<NetBaseResponse<QuotaBean>> getQuotaList(@Field("iv") String requestParamsIv,
                                                              @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.loan_apply")
    d_2<NetBaseResponse<Object>> applyLoan(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.order_list")
    d_2<NetBaseResponse<OrderListModel>> getOrderList(@Field("iv") String requestParamsIv,
                                            @Field("data")String params);

    @FormUrlEncoded
    @POST("AppIndex.index")
    d_2<NetBaseResponse<LoanIndexBean>> getLoanIndex(@Field("iv") String requestParamsIv,
                                                                 @Field("data")String params);

    @FormUrlEncoded
    @POST("ProductApi.CostDetail")
    d_2<NetBaseResponse<FeeDetailBean>> getCostDetail(@Field("iv") String requestParamsIv,
                                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.loan_repayment")
    d_2<NetBaseResponse<PayModel>> repayLoan(@Field("iv") String requestParamsIv,
                                                          @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.apply")
    d_2<NetBaseResponse<ApplyOrderBean>> applyOrder(@Field("iv") String requestParamsIv,
                                                     @Field("data")String params);

    /**
     * The only multipart call, and the only one without the iv and data fields.
     */
    @Multipart
    @POST("Upload.uploadImage")
    d_2<NetBaseResponse<Object>> uploadImage(
            @Part w.b_2 image);

    /**
     * The path is "MessageCenter", capitalised unlike the messageCenter.* paths above; the server
     * sees the exact string.
     */
    @FormUrlEncoded
    @POST("MessageCenter.del")
    d_2<NetBaseResponse<Object>> deleteMessage(@Field("iv") String requestParamsIv,
                                                 @Field("data") String params);

    /**
     * Three methods post the same fields to the same path and differ only in name, so the server
     * cannot tell them apart.
     */
    @FormUrlEncoded
    @POST("App.data_report")
    d_2<NetBaseResponse<Object>> reportData(@Field("iv") String requestParamsIv,
                                    @Field("data")String params);

    @FormUrlEncoded
    @POST("App.data_report")
    d_2<NetBaseResponse<Object>> reportDataSecond(@Field("iv") String requestParamsIv,
                                            @Field("data")String params);

    @FormUrlEncoded
    @POST("App.data_report")
    d_2<NetBaseResponse<Object>> reportDataThird(@Field("iv") String requestParamsIv,
                                            @Field("data")String params);

    /**
     * Returns Object data, so callers get whatever Gson builds from the decrypted data field.
     */
    @FormUrlEncoded
    @POST("Order.confirm_order")
    d_2<NetBaseResponse<Object>> confirmOrder(@Field("iv") String requestParamsIv,
                                                    @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.get_order")
    d_2<NetBaseResponse<LoanConfirmModel>> getOrder(@Field("iv") String requestParamsIv,
                                          @Field("data")String params);

}

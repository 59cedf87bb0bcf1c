/*
 * Declares the Retrofit service that RetrofitClient.createService turns into a callable proxy.
 * Each method issues one POST to a path relative to the base URL and returns an RxJava Observable
 * that performs the call when subscribed. Every response is typed as NetBaseResponse of a payload,
 * and GsonResponseConverter rebuilds and, where needed, decrypts the body before Gson maps it, so
 * the payload type chosen here decides how the data field is parsed. The observables fit
 * RxSchedulers.applySchedulers and ApiSubscriber, whose onData receives that payload.
 */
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

import okhttp3.MultipartBody;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AppApi {

    @FormUrlEncoded
    @POST("User.send_code")
    Observable<NetBaseResponse<Object>> sendCode(@Field("iv") String requestParamsIv,
                                                           @Field("data")String params);

    /**
     * Object as the payload type makes Gson read data into generic values: JSON objects become
     * maps, arrays become lists and numbers become Double.
     */
    @FormUrlEncoded
    @POST("User.login")
    Observable<NetBaseResponse<Object>> login(@Field("iv") String requestParamsIv,
                                                   @Field("data")String params);

    /**
     * The List type makes the converter expect data to be a JSON array; an object there makes
     * parsing fail, and the converter then returns null.
     */
    @FormUrlEncoded
    @POST("Index.getDistrict")
    Observable<NetBaseResponse<List<RegionModel>>> getDistricts(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    /**
     * Sends each map entry as its own form field instead of iv and data, so the whole field set
     * comes from the caller, such as the map RequestParams.buildParamMap builds; Retrofit throws
     * if a key or value is null.
     */
    @FormUrlEncoded
    @POST("UserInfo.living_identify")
    Observable<NetBaseResponse<LivenessModel>> checkLiveness(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Product.get_list")
    Observable<NetBaseResponse<GoodsListBean>> getGoodsList(@Field("iv") String requestParamsIv,
                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("Product.apply")
    Observable<NetBaseResponse<Object>> applyProduct(@Field("iv") String requestParamsIv,
                                              @Field("data")String params);

    @FormUrlEncoded
    @POST("app.index")
    Observable<NetBaseResponse<MainBean>> getAppIndex(@Field("iv") String requestParamsIv,
                                                                      @Field("data")String params);

    /**
     * Declared with ArrayList rather than List, so Gson builds an ArrayList for the data array.
     */
    @FormUrlEncoded
    @POST("messageCenter.get_list")
    Observable<NetBaseResponse<ArrayList<PushMessageModel>>> getPushMessages(@Field("iv") String requestParamsIv,
                                                 @Field("data")String params);

    @FormUrlEncoded
    @POST("messageCenter.read_msg")
    Observable<NetBaseResponse<Object>> markMessageRead(@Field("iv") String requestParamsIv,
                                                                         @Field("data")String params);

    @FormUrlEncoded
    @POST("Product.detail")
    Observable<NetBaseResponse<GoodsBean>> getGoodsDetail(@Field("iv") String requestParamsIv,
                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("ProductApi.productDetail")
    Observable<NetBaseResponse<ProductDetailModel>> getProductDetail(@Field("iv") String requestParamsIv,
                                                   @Field("data")String params);

    @FormUrlEncoded
    @POST("UserInfo.index")
    Observable<NetBaseResponse<UserAllInfo>> getUserInfo(@Field("iv") String requestParamsIv,
                                                                   @Field("data")String params);

    @FormUrlEncoded
    @POST("UserInfo.update")
    Observable<NetBaseResponse<Object>> updateUserInfo(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    @FormUrlEncoded
    @POST("ProductApi.AllList")
    Observable<NetBaseResponse<QuotaBean>> getQuotaList(@Field("iv") String requestParamsIv,
                                                              @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.loan_apply")
    Observable<NetBaseResponse<Object>> applyLoan(@Field("iv") String requestParamsIv,
                                                @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.order_list")
    Observable<NetBaseResponse<OrderListModel>> getOrderList(@Field("iv") String requestParamsIv,
                                            @Field("data")String params);

    @FormUrlEncoded
    @POST("AppIndex.index")
    Observable<NetBaseResponse<LoanIndexBean>> getLoanIndex(@Field("iv") String requestParamsIv,
                                                                 @Field("data")String params);

    @FormUrlEncoded
    @POST("ProductApi.CostDetail")
    Observable<NetBaseResponse<FeeDetailBean>> getCostDetail(@Field("iv") String requestParamsIv,
                                                                      @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.loan_repayment")
    Observable<NetBaseResponse<PayModel>> repayLoan(@Field("iv") String requestParamsIv,
                                                          @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.apply")
    Observable<NetBaseResponse<ApplyOrderBean>> applyOrder(@Field("iv") String requestParamsIv,
                                                     @Field("data")String params);

    /**
     * Multipart rather than form-encoded, so ParamInterceptor leaves this body as it is and adds
     * no fields; the caller supplies the complete part, headers included.
     */
    @Multipart
    @POST("Upload.uploadImage")
    Observable<NetBaseResponse<Object>> uploadImage(
            @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("MessageCenter.del")
    Observable<NetBaseResponse<Object>> deleteMessage(@Field("iv") String requestParamsIv,
                                                 @Field("data") String params);

    @FormUrlEncoded
    @POST("App.data_report")
    Observable<NetBaseResponse<Object>> reportData(@Field("iv") String requestParamsIv,
                                    @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.confirm_order")
    Observable<NetBaseResponse<Object>> confirmOrder(@Field("iv") String requestParamsIv,
                                                    @Field("data")String params);

    @FormUrlEncoded
    @POST("Order.get_order")
    Observable<NetBaseResponse<LoanConfirmModel>> getOrder(@Field("iv") String requestParamsIv,
                                          @Field("data")String params);

}

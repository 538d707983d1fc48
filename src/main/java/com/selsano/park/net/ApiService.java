/*
 * Declares the app's REST calls as a Retrofit interface. Each abstract method maps one HTTP verb
 * and path to a response bean, and Retrofit builds the working client from these annotations. Most
 * methods return an RxJava Observable, which sends nothing until it is subscribed. reToken and
 * downloadWithDynamicUrl instead return a Call that the caller runs with execute() or enqueue().
 * Endpoints returning ResponseBody hand back the raw body, which the caller must parse and close.
 * Some methods take the session token as an explicit "token" header, while the rest declare no
 * token parameter, and callers build all query maps, path values and request bodies.
 */
package com.selsano.park.net;

import com.selsano.park.entity.AliBean;
import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.BranchDetailBean;
import com.selsano.park.entity.BranchExchangeBean;
import com.selsano.park.entity.BranchTaskBean;
import com.selsano.park.entity.CardBean;
import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.CollectBean;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ConfirmOrderBean;
import com.selsano.park.entity.FaultBean;
import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.HomeCouponBean;
import com.selsano.park.entity.InOrderBean;
import com.selsano.park.entity.InviteFriendBean;
import com.selsano.park.entity.InviteListBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.InvoiceHistoryBean;
import com.selsano.park.entity.InvoiceHistoryDetailBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MessageBean;
import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.MyCouponBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkCheckBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.entity.ParkMoneyBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.RechargeListBean;
import com.selsano.park.entity.RecommendParkBean;
import com.selsano.park.entity.RenewBean;
import com.selsano.park.entity.ReserveBean;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.entity.ScreenBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.ShareImgBean;
import com.selsano.park.entity.StartChargeBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UpdateMoneyBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.entity.VipOrderBean;
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.entity.YearCheckDetailBean;
import com.selsano.park.entity.find.CityIdBean;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.model.InvoiceOrderBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Several overloads reach different endpoints, so the argument list decides which request is sent.
 * getMoney() reads the withdraw info, getMoney(String) reads the wallet balance with a token
 * header, and getMoney(RequestBody) posts a withdraw request. getBindList(RequestBody) posts to
 * bindMobile and returns LoginBean, while getBindList() reads the bind list. Both collectPark
 * overloads hit the same POST path, one passing parkId as a query and the other a body.
 * getFaultList and getScreenTag share one path, as do getVideoDetail and getProduct, but each pair
 * decodes into different bean types, so the JSON must fit the bean chosen.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final. Retrofit needs a base URL that ends in
     * '/', and this one does. A path that starts with '/', such as '/park/m/park-order', resolves
     * against the host root and drops any path in the base, so only the scheme and host count for
     * it. A relative path such as 'llzby/goodsList' is appended to the base path instead, giving
     * this constant followed by 'llzby/goodsList'.
     */
    String Base_URL = "https://api.test.park-app.example/";

    /**
     * A second base address, with an http scheme and the trailing '/' that Retrofit requires. Four
     * endpoints use a relative 'llzby/...' path: getCityId, getFindTag, getProductList and
     * getProductDetail. These resolve relative to whichever base the Retrofit instance was built
     * with, rather than to its host root. With this base, for example, 'llzby/act' becomes this
     * host's '/llzby/act'. All other endpoints here start with '/', so they go to the root of the
     * chosen base's host.
     */
    String OtherURL = "http://api.jutuike.com/";

    /**
     * 图片上传
     *
     * @param file
     * @param dir
     * @return
     */
    @Multipart
    @POST("/files/m/oss/uploadForPublic")
    Observable<UpLoadFileBean> uploadImg(@Part MultipartBody.Part file, @Query("dir") String dir);

    /**
     * 获取验证码
     *
     * @return
     */
    @GET("/system/m/sms/getCode")
    Observable<SendCodeBean> getLoginCode(@Query("mobile") String mobile);

    /**
     * 私有图片上传
     */
    @Multipart
    @POST("/files/m/oss/uploadForPrivate")
    Observable<UpLoadFileBean> uploadImgPrivate(@Part MultipartBody.Part file, @Query("dir") String dir);

    /**
     * 判断验证码
     *
     * @param data
     * @return
     */
    @GET("/system/m/user-account/validateMobile")
    Observable<NoDataBean> checkCode(@QueryMap Map<String, Object> data);

    /**
     * 登录
     *
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/system/m/user-account/loginSms")
    Observable<LoginBean> commitCode(@Body RequestBody requestBody);

    /**
     * 快捷登录
     *
     * @param requestBody
     * @return
     */
    @POST("/system/m/user-account/loginPhone")
    Observable<LoginBean> loginPhone(@Body RequestBody requestBody);

    /**
     * 微信登录
     *
     * @param requestBody
     * @return
     */
    @POST("/system/m/user-account/loginWechat")
    Observable<LoginBean> loginWechat(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     *
     * @param requestBody
     * @return
     */
    @POST("/system/m/user-account/bindMobile")
    Observable<LoginBean> getBindList(@Body RequestBody requestBody);

    /**
     * 解绑第三方账号
     */
    @POST("/system/m/user-account/unBind")
    Observable<NoDataBean> unBindOther(@Body RequestBody requestBody);

    /**
     * 开通阿里支付
     *
     * @param token
     * @return
     */
    @POST("/system/m/pay-ali-agreement/sign")
    Observable<NoDataBean> signAli(@Header("token") String token);

    /**
     * 取消阿里支付
     *
     * @param token
     * @return
     */
    @PUT("/system/m/pay-ali-agreement/un-sign")
    Observable<NoDataBean> unSignAli(@Header("token") String token);

    /**
     * 消息更新
     */
    @GET("/system/m/sys-message/update")
    Observable<NoDataBean> updateMessage();

    /**
     * 消息已读
     */
    @GET("/system/m/sys-message/update/{id}")
    Observable<NoDataBean> updateMessageNumber(@Path("id") String id);

    /**
     * 获取消息数量
     */
    @GET("/system/m/sys-message/index/msg")
    Observable<MessageBean> getMessageList();

    /**
     * 刷新token
     *
     * @param refreshToken
     * @return
     */
    @GET("/system/m/user-account/refresh/{refreshToken}")
    Call<LoginBean> reToken(@Path("refreshToken") String refreshToken);

    /**
     * 退出登录
     *
     * @param token
     * @return
     */
    @GET("/system/m/user-account/logout")
    Observable<NoDataBean> logOut(@Header("token") String token);

    /***
     * 查询协议
     * @param code
     * @return
     */
    @GET("/system/m/cms-article/content/{code}")
    Observable<NoDataBean> getAgreement(@Path("code") String code);

    /***
     * 获取城市id
     * @return
     */
    @POST("llzby/getCityByLocate")
    Observable<CityIdBean> getCityId(@Body RequestBody requestBody);

    /**
     * 获取找茬列表
     *
     * @return
     */
    @GET("/system/m/sys-dictionary/group/{groupName}")
    Observable<FaultBean> getFaultList(@Path("groupName") String groupName);

    /**
     * 获取首页列表
     *
     * @return
     */
    @GET("/park/m/park-info")
    Observable<ParkBean> getParkList(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * 导航推荐车场
     */
    @GET("/park/m/park-info/recommend")
    Observable<RecommendParkBean> getParkRecommend(@QueryMap Map<String, Object> data);

    /**
     * 我的停车场
     */
    @GET("/park/m/park-info/myAll")
    Observable<ParkBean> getMyAll(@QueryMap Map<String, Object> data);

    /**
     * 申请车场记录
     */
    @GET("/park/m/park-info/checkList")
    Observable<ParkCheckBean> getCheckList(@QueryMap Map<String, Object> data);

    /**
     * 申请车场
     */
    @POST("/park/m/park-info/apply")
    Observable<NoDataBean> commitParkManage(@Body RequestBody body);

    /**
     * 修改车场价格和剩余车位
     */
    @PUT("/park/m/park-info")
    Observable<NoDataBean> updateParkNumber(@Body RequestBody body);

    /**
     * 首页广告
     *
     * @param data
     * @return
     */
    @GET("/system/m/mkt-banner/list")
    Observable<ResponseBody> getHomeAd(@QueryMap Map<String, Object> data);

    /**
     * 车位详情
     *
     * @return
     */
    @GET("/park/m/park-info/queryInfo")
    Observable<ParkDetailBean> getParkDetail(@QueryMap Map<String, Object> data);

    /**
     * 停车费用规则
     *
     * @return
     */
    @GET("/park/m/park-info/queryCostList")
    Observable<MoneyDetailBean> getRuleMoney(@Query("parkId") String parkId);

    /**
     * 提交反馈
     *
     * @return
     */
    @POST("/system/m/cms-advise")
    Observable<NoDataBean> addFeedBack(@Header("token") String token, @Body RequestBody body);

    /**
     * 修改手机号
     *
     * @return
     */
    @PUT("/system/m/user-account/editMobile")
    Observable<NoDataBean> updatePhone(@Body RequestBody body);

    /**
     * 获取我的车辆
     *
     * @return
     */
    @GET("/park/m/park-user-car/all")
    Observable<MyCarBean> getMyCar(@Header("token") String token);

    /**
     * 新增车辆
     *
     * @return
     */
    @POST("/park/m/park-user-car")
    Observable<NoDataBean> addCar(@Header("token") String token, @Body RequestBody body);

    /**
     * 修改车辆信息
     *
     * @return
     */
    @PUT("/park/m/park-user-car")
    Observable<NoDataBean> editCar(@Header("token") String token, @Body RequestBody body);

    /**
     * 删除车辆信息
     *
     * @return
     */
    @DELETE("/park/m/park-user-car/{id}")
    Observable<NoDataBean> deleteCar(@Path("id") String id);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("/system/m/user-account/info")
    Observable<UserInfoBean> getUserInfo(@Header("token") String token);

    /**
     * 保存用户信息
     *
     * @return
     */
    @PUT("/system/m/user-account/editProfil")
    Observable<NoDataBean> updateUserInfo(@Body RequestBody body);

    /**
     * 获取优惠券
     *
     * @param token
     * @return
     */
    @GET("/park/m/park-coupon-welfare/get-coupon")
    Observable<HomeCouponBean> getCoupon(@Header("token") String token);

    /**
     * 领取所有优惠券
     *
     * @param token
     * @return
     */
    @POST("/park/m/park-coupon-welfare/receive")
    Observable<ResponseBody> getAllCoupon(@Header("token") String token);

    /**
     * 我的优惠券
     *
     * @return
     */
    @GET("/system/m/mkt-coupon-record/my")
    Observable<MyCouponBean> getMyCoupon(@QueryMap Map<String, Object> data);

    /**
     * 获取钱包信息
     *
     * @return
     */
    @GET("/park/m/wallet-credits/info")
    Observable<MoneyWallet> getMoneyWallet(@Header("token") String token);

    /**
     * 获取钱包列表
     *
     * @return
     */
    @GET("/park/m/wallet-logs")
    Observable<MoneyLogBean> getWalletLog(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * 获取充值列表
     *
     * @return
     */
    @GET("/park/m/wallet-product/enable-list")
    Observable<RechargeListBean> getRechargeList();

    /**
     * 获取钱包充值记录
     *
     * @param token
     * @param data
     * @return
     */
    @GET("/park/m/wallet-recharge")
    Observable<WalletRechargeBean> getWalletRecharge(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * V+钱包充值
     *
     * @param token
     * @param requestBody
     * @return
     */
    @POST("/park/m/wallet-recharge")
    Observable<ResponseBody> rechargeMoney(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * 获取用户余额
     *
     * @return
     */
    @GET("/park/m/wallet-credits/balance")
    Observable<MoneyBean> getMoney(@Header("token") String token);

    /**
     * 车场主可提现和已提现金额
     */
    @GET("/park/m/park-withdraw/info")
    Observable<ParkMoneyBean> getMoney();

    /**
     * 车场主申请提现
     */
    @POST("/park/m/park-withdraw")
    Observable<NoDataBean> getMoney(@Body RequestBody body);

    /**
     * 车场主待结算金额
     */
    @GET("/park/m/park-withdraw/unsettled")
    Observable<NoDataBean> getMoney1();

    /**
     * 提现记录
     */
    @GET("/park/m/park-withdraw")
    Observable<GetMoneyLogBean> getMoneyLog(@QueryMap Map<String, Object> data);

    /**
     * 获取提现支付宝账号
     */
    @GET("/park/m/park-withdraw/account")
    Observable<AliBean> getAli();

    /**
     * 保存提现支付宝账号
     */
    @POST("/park/m/park-withdraw/account")
    Observable<NoDataBean> addAli(@Body RequestBody body);

    /**
     * Fetches the category tree across all levels for one CMS type and decodes the reply into
     * QaTypeBean. Retrofit URL-encodes the type string before placing it in the {type} segment. A
     * value containing '/' therefore becomes '%2F' rather than adding a path level. No token
     * header is declared on this call.
     */
    @GET("/system/m/cms-category/level/all/{type}")
    Observable<QaTypeBean> getAllQa(@Path("type") String type);

    /**
     * 获取绑定列表
     *
     * @return
     */
    @GET("/system/m/user-account/getBindList")
    Observable<BindListBean> getBindList();

    /**
     * 获取V+信息
     *
     * @return
     */
    @GET("/park/m/vip-info")
    Observable<VipInfoBean> getVipInfo();

    /**
     * 获取续费信息
     *
     * @return
     */
    @GET("/park/m/vip-info/renewal")
    Observable<RenewBean> getRenew();

    /**
     * 获取收藏列表
     *
     * @return
     */
    @GET("/park/m/park-collect")
    Observable<CollectBean> getCollectList(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * 获取消息详情
     *
     * @return
     */
    @GET("/system/m/sys-message")
    Observable<MessageServiceBean> getMessageDetail(@QueryMap Map<String, Object> data);

    /**
     * 获取使用说明和问答
     *
     * @return
     */
    @GET("/system/m/cms-article")
    Observable<QABean> getQA(@QueryMap Map<String, Object> data);

    /**
     * 提交找茬类型信息
     *
     * @return
     */
    @POST("/park/m/park-fault")
    Observable<NoDataBean> commitPark(@Body RequestBody body);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("/data/m/db-gb-area/tree/{level}")
    Observable<CityBean> getCityList(@Path("level") String level);

    /***
     * 按id查询停车场信息
     * @return
     */
    @GET("/data/p/parking/queryParkInfoById")
    Observable<ResponseBody> queryDetail(@Query("parkId") String id);

    /**
     * 订单提醒
     *
     * @return
     */
    @POST("/park/m/park-order/nowOrder")
    Observable<InOrderBean> getInOrder();

    /**
     * 立即下单
     *
     * @return
     */
    @POST("/park/m/park-order/submit")
    Observable<CommitParkBean> commitOrder(@Body RequestBody body);

    /**
     * 预约下单
     */
    @POST("/park/m/park-order/subscribe")
    Observable<CommitParkBean> commitReserve(@Body RequestBody body);

    /**
     * 预约费用信息
     */
    @GET("/park/m/park-order/subscribeInfo")
    Observable<ReserveBean> getSubscribeInfo(@QueryMap Map<String, Object> data);

    /**
     * 预约订单支付
     */
    @GET("/park/m/park-order/subscribePay/{orderId}")
    Observable<ResponseBody> payOrder(@Path("orderId") String orderId, @Query("payWay") String payWay);

    /**
     * 核销入场
     */
    @PUT("/park/m/park-order/enterOrder")
    Observable<NoDataBean> enterOrder(@Body RequestBody body);

    /**
     * 核销出场
     */
    @PUT("/park/m/park-order/leaveOrder")
    Observable<NoDataBean> leaveOrder(@Body RequestBody body);

    /**
     * 车场预约订单
     */
    @GET("/park/m/park-order/reserveList")
    Observable<ReserveListBean> getReserveList(@QueryMap Map<String, Object> data);

    /**
     * 申诉改时计算收益
     */
    @GET("/park/m/park-order/updateMoney")
    Observable<UpdateMoneyBean> updateMoney(@QueryMap Map<String, Object> data);

    /**
     * 订单申诉
     */
    @PUT("/park/m/park-order/updateOrder")
    Observable<NoDataBean> updateOrder(@Body RequestBody body);

    /**
     * 支付宝支付
     *
     * @param orderId
     * @return
     */
    @GET("/park/m/park-order/alipay/{orderId}")
    Observable<NoDataBean> aliPay(@Path("orderId") String orderId);

    /**
     * 微信支付
     *
     * @param orderId
     * @return
     */
    @GET("/park/m/park-order/wechatpay/{orderId}")
    Observable<NoDataBean> wechatPay(@Path("orderId") String orderId);

    /**
     * 钱包支付
     *
     * @param orderId
     * @return
     */
    @GET("/park/m/park-order/balancepay/{orderId}")
    Observable<NoDataBean> payMoney(@Path("orderId") String orderId);

    /**
     * 获取订单
     *
     * @param token
     * @param data
     * @return
     */
    @GET("/park/m/park-order")
    Observable<OrderBean> getOrderList(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * 获取订单详情
     *
     * @param id
     * @return
     */
    @GET("/park/m/park-order/details/{id}")
    Observable<OrderDetailBean> getOrderId(@Path("id") String id);

    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @PUT("/park/m/park-order/cancelOrder/{orderId}")
    Observable<NoDataBean> cancelOrder(@Path("orderId") String orderId);

    /**
     * 提交优惠券
     *
     * @param body
     * @return
     */
    @PUT("/park/m/park-order/chooseCoupon")
    Observable<NoDataBean> chooseCoupon(@Body RequestBody body);

    /**
     * 收藏停车场
     *
     * @return
     */
    @POST("/park/m/park-collect")
    Observable<NoDataBean> collectPark(@Header("token") String token, @Query("parkId") String parkId);

    /**
     * 收藏充电站
     */
    @POST("/park/m/park-collect")
    Observable<NoDataBean> collectPark(@Body RequestBody body);

    /**
     * 充电站详情
     */
    @GET("/park/m/charge-station/queryInfo")
    Observable<RechargeDetailBean> getRechargeDetail(@QueryMap Map<String, Object> data);

    /**
     * 充电价格
     */
    @GET("/park/m/charge-station/queryPrice")
    Observable<ChargePriceBean> getPriceInfo(@QueryMap Map<String, Object> data);

    /**
     * 启动充电
     */
    @POST("/park/m/charge-order/start")
    Observable<StartChargeBean> startCharge(@QueryMap Map<String, Object> data);

    /**
     * 停止充电
     */
    @PUT("/park/m/charge-order/stop")
    Observable<NoDataBean> stopCharge(@QueryMap Map<String, Object> data);

    /**
     * 充电订单详情
     */
    @GET("/park/m/charge-order/details")
    Observable<ChargeDetailBean> getChargeDetail(@QueryMap Map<String, Object> data);

    /**
     * 充电订单
     */
    @GET("/park/m/charge-order")
    Observable<ChargeOrderBean> getChargeList(@QueryMap Map<String, Object> data);

    /**
     * 确认订单
     *
     * @return
     */
    @GET("/park/m/park-order/confirm")
    Observable<ConfirmOrderBean> getConfirmOrder(@QueryMap Map<String, Object> data);

    /**
     * 购买V+
     *
     * @return
     */
    @POST("/park/m/vip-info/buy")
    Observable<ResponseBody> buyVip(@Body RequestBody body);

    /**
     * V+支付订单
     *
     * @param data
     * @return
     */
    @GET("/park/m/vip-record")
    Observable<VipOrderBean> getVipOrderList(@QueryMap Map<String, Object> data);

    /**
     * 获取发票抬头
     *
     * @param type
     * @return
     */
    @GET("/system/m/invoice-header/type/{type}")
    Observable<InvoiceHeadBean> getInvoiceHead(@Path("type") int type, @Header("token") String token);

    /**
     * 获取发票抬头详情
     *
     * @param id
     * @return
     */
    @GET("/system/m/invoice-header/{id}")
    Observable<HeadDetailBean> getInvoiceHeadDetail(@Path("id") String id, @Header("token") String token);

    /**
     * 新增发票抬头
     *
     * @param body
     * @return
     */
    @POST("/system/m/invoice-header")
    Observable<NoDataBean> addInvoiceHead(@Header("token") String token, @Body RequestBody body);

    /**
     * 修改发票抬头
     *
     * @param body
     * @return
     */
    @PUT("/system/m/invoice-header")
    Observable<NoDataBean> editHead(@Header("token") String token, @Body RequestBody body);

    /**
     * 删除发票抬头
     *
     * @param id
     * @return
     */
    @DELETE("/system/m/invoice-header/{id}")
    Observable<NoDataBean> deleteHead(@Path("id") String id);

    /**
     * 可开发票订单
     *
     * @return
     */
    @GET("/park/m/park-order/invoice-orderList")
    Observable<InvoiceOrderBean> getInvoiceOrder();

    /**
     * 提交发票申请
     *
     * @param body
     * @return
     */
    @POST("/park/m/invoice-record/apply")
    Observable<NoDataBean> commitInvoice(@Body RequestBody body);

    /**
     * 获取开票记录
     *
     * @param data
     * @return
     */
    @GET("/system/m/invoice-record")
    Observable<InvoiceHistoryBean> getInvoiceHistory(@QueryMap Map<String, Object> data);

    /**
     * 获取开票记录详情
     *
     * @param id
     * @return
     */
    @GET("/system/m/invoice-record/{id}")
    Observable<InvoiceHistoryDetailBean> getHistoryDetail(@Path("id") String id);

    /**
     * 发起重发邮件
     *
     * @param id
     * @return
     */
    @GET("/system/m/invoice-record/email/invoice/{id}")
    Observable<NoDataBean> reSendEmail(@Path("id") String id);

    /**
     * 获取支付设置
     *
     * @param token
     * @return
     */
    @GET("/system/m/pay-set/open")
    Observable<PaySetBean> queryPaySet(@Header("token") String token);

    /**
     * 获取最新app版本
     *
     * @param platform
     * @return
     */
    @GET("/system/m/version/latest/{platform}")
    Observable<AppVersionBean> getAppVersion(@Path("platform") String platform);

    /**
     * 获取员工任务分钟
     *
     * @param token
     * @return
     */
    @GET("/park/m/pts")
    Observable<NoDataBean> getBranchNumber(@Header("token") String token);

    /**
     * 获取员工任务列表
     *
     * @param token
     * @param data
     * @return
     */
    @GET("/park/m/pts/logs")
    Observable<BranchDetailBean> getBranchLog(@Header("token") String token, @QueryMap Map<String, Object> data);

    /**
     * 兑换
     *
     * @param exchangeId
     * @param token
     * @return
     */
    @GET("/park/m/pts/exchange/{exchangeId}")
    Observable<NoDataBean> exchange(@Path("exchangeId") String exchangeId, @Header("token") String token);

    /**
     * 兑换列表
     *
     * @param token
     * @return
     */
    @GET("/park/m/pts/exchange/all")
    Observable<BranchExchangeBean> getExchange(@Header("token") String token);

    /**
     * 分钟任务列表
     *
     * @param token
     * @return
     */
    @GET("/park/m/pts/task/all")
    Observable<BranchTaskBean> getBranchAll(@Header("token") String token);

    /**
     * 获取客服链接
     *
     * @return
     */
    @GET("/system/m/im/urlCallBot")
    Observable<NoDataBean> getCustomer();

    /**
     * 视频会员平台
     */
    @GET("/park/m/virtual-product/typeList")
    Observable<FindVideoBean> getList();

    /**
     * 视频会员商品
     */
    @GET("/park/m/virtual-product")
    Observable<VideoDetailBean> getVideoDetail(@QueryMap Map<String, Object> data);

    /**
     * 购买视频会员
     */
    @POST("/park/m/virtual-order/video")
    Observable<ResponseBody> buyVideo(@Body RequestBody body);

    /**
     * 油卡商品
     */
    @GET("/park/m/virtual-product")
    Observable<CardBean> getProduct(@QueryMap Map<String, Object> data);

    /**
     * 油卡充值
     */
    @POST("/park/m/virtual-order/card")
    Observable<NoDataBean> cardSubmit(@Body RequestBody body);

    /**
     * 发现商品列表
     */
    @GET("/park/m/find-product")
    Observable<FindNewProductBean> getNewList(@QueryMap Map<String, Object> data);

    /**
     * 洗车支付
     */
    @POST("/park/m/wash-order/pay")
    Observable<ResponseBody> washCommit(@Body RequestBody body);

    /**
     * 年审下单
     */
    @POST("/park/m/year-check-order")
    Observable<ResponseBody> yearCheckCommit(@Body RequestBody body);

    /**
     * 年审订单详情
     */
    @GET("/park/m/year-check-order/{orderNo}")
    Observable<YearCheckDetailBean> getYearCheckOrder(@Path("orderNo") String orderNo);

    /**
     * 邀请奖励
     */
    @GET("/system/m/user-invite/info")
    Observable<InviteFriendBean> getInviteMoney();

    /**
     * 邀请记录
     */
    @GET("/system/m/user-invite")
    Observable<InviteListBean> getInviteList();

    /**
     * 分享海报
     */
    @GET("/system/m/user-invite/poster")
    Observable<ShareImgBean> getViewPath();

    /**
     * 获取发现分类
     *
     * @return
     */
    @POST("llzby/categoryList")
    Observable<FindTag> getFindTag(@Body RequestBody requestBody);

    /**
     * 获取细分筛选条件
     *
     * @return
     */
    @GET("/system/m/sys-dictionary/group/{groupName}")
    Observable<ScreenBean> getScreenTag(@Path("groupName") String groupName);

    /**
     * Posts the caller's RequestBody to the relative 'llzby/goodsList' path and decodes the reply
     * as FindProductBean. Because the path has no leading '/', the final URL depends on the base
     * URL's path, unlike the '/park/...' and '/system/...' endpoints. No Content-Type header is
     * declared here, so the media type comes from how the caller built the body.
     */
    @POST("llzby/goodsList")
    Observable<FindProductBean> getProductList(@Body RequestBody requestBody);

    /**
     * Resolves the same relative way as getProductList, posting to 'llzby/act' and decoding
     * ProductDetailBean. The Observable emits one bean and then completes. It emits an error
     * instead for a non-2xx status or a body that fails to decode into the bean.
     */
    @POST("llzby/act")
    Observable<ProductDetailBean> getProductDetail(@Body RequestBody requestBody);

    /**
     * 下载文件
     *
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadWithDynamicUrl(@Url String fileUrl);
}

/*
 * Declares the server endpoints as a Retrofit interface. Each method sends a POST to its path
 * relative to the base URL and returns an RxJava Observable of ResultModel wrapping the decoded
 * payload. The paths fall under home/zj, order/zj and assets/zj, and list results wrap their rows
 * in BaseRecordModel. Nothing is sent when the Observable is built; the request runs once it is
 * subscribed, for example with a CommonObserver or DialogObserver. A non-2xx status then arrives
 * in onError as retrofit2.HttpException, which ExceptionEnv maps to HTTP_ERROR with a generic
 * message.
 */
package com.example.common.service;

import com.example.barrel_sake.bean.AccountBookModel;
import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.HomeInfoModel;
import com.example.barrel_sake.bean.InvoiceInfoModel;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.bean.ProductDetailModel;
import com.example.barrel_sake.bean.ProductModel;
import com.example.barrel_sake.bean.TransferCriteriaModel;
import com.example.common.network.ResultModel;

import annotation.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method that takes a map is marked FormUrlEncoded, which Retrofit requires for FieldMap.
 * Each map entry becomes one form field with its value converted to a string, and Retrofit rejects
 * a null key or value with an IllegalArgumentException. The four methods without parameters
 * (getHomeInfo, searchCriteria, getTransferCriteria and assetsSearchCriteria) send an empty POST
 * body. Returning io.reactivex.Observable needs an RxJava 2 call adapter on the Retrofit instance
 * that creates this interface, or creating the service method fails.
 */
@ApiService
public interface IndexService {

    /**
     * 获取首页信息
     */
    @POST("home/zj/home")
    Observable<ResultModel<HomeInfoModel>> getHomeInfo();

    /**
     * 商城列表
     */
    @FormUrlEncoded
    @POST("home/zj/mall")
    Observable<ResultModel<BaseRecordModel<ProductModel>>> getMallList(@FieldMap Map<String, Object> map);

    /**
     * 获取NFT转让列表
     */
    @FormUrlEncoded
    @POST("order/zj/transferMarket")
    Observable<ResultModel<BaseRecordModel<ProductModel>>> getTransferMarketList(@FieldMap Map<String, Object> map);

    /**
     * 获取账簿列表
     */
    @FormUrlEncoded
    @POST("assets/zj/accountBook")
    Observable<ResultModel<BaseRecordModel<AccountBookModel>>> getAccountBookList(@FieldMap Map<String, Object> map);

    /**
     * 获取账簿详情
     */
    @FormUrlEncoded
    @POST("assets/zj/accountBookDetail")
    Observable<ResultModel<NFTCertificateModel>> getAccountBookDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取我的订单列表
     */
    @FormUrlEncoded
    @POST("order/zj/orderList")
    Observable<ResultModel<BaseRecordModel<OrderModel>>> getOrderList(@FieldMap Map<String, Object> map);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("order/zj/orderDetails")
    Observable<ResultModel<OrderModel>> getOrderDetails(@FieldMap Map<String, Object> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/zj/cancelOrder")
    Observable<ResultModel<Object>> cancelOrder(@FieldMap Map<String, Object> map);

    /**
     * 转让
     */
    @FormUrlEncoded
    @POST("order/zj/transfer")
    Observable<ResultModel<Object>> transferOrder(@FieldMap Map<String, Object> map);

    /**
     * 取消转让
     */
    @FormUrlEncoded
    @POST("order/zj/cancelTransfer")
    Observable<ResultModel<Object>> cancelTransfer(@FieldMap Map<String, Object> map);

    /**
     * 编辑转让NFT列表
     */
    @FormUrlEncoded
    @POST("order/zj/transferEdit")
    Observable<ResultModel<Object>> transferEdit(@FieldMap Map<String, Object> map);

    /**
     * 领取/转赠
     */
    @FormUrlEncoded
    @POST("order/zj/confirmReceive")
    Observable<ResultModel<Object>> confirmReceive(@FieldMap Map<String, Object> map);

    /**
     * 商城搜索分类展示
     */
    @POST("home/zj/searchCriteria")
    Observable<ResultModel<List<MallFilterModel>>> searchCriteria();

    /**
     * 转让筛选项
     */
    @POST("order/zj/transferSearchCriteria")
    Observable<ResultModel<TransferCriteriaModel>> getTransferCriteria();

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("home/zj/details")
    Observable<ResultModel<ProductDetailModel>> getProductDetail(@FieldMap Map<String, Object> map);

    /**
     * 累计延期交割
     */
    @FormUrlEncoded
    @POST("order/zj/delayCommodity")
    Observable<ResultModel<BaseRecordModel<ProductModel>>> getDelayCommodity(@FieldMap Map<String, Object> map);

    /**
     * 资产搜索分类展示
     */
    @POST("assets/zj/searchCriteria")
    Observable<ResultModel<List<MallFilterModel>>> assetsSearchCriteria();

    /**
     * 所有账簿/监管单筛选
     */
    @FormUrlEncoded
    @POST("order/zj/nftMonitorDetail")
    Observable<ResultModel<List<MallFilterModel>>> getMonitorDetail(@FieldMap Map<String, Object> map);

    /**
     * 判断订单支付方式
     */
    @FormUrlEncoded
    @POST("order/zj/pay")
    Observable<ResultModel<CreateOrderPayModel>> judgeOrderPay(@FieldMap Map<String, Object> map);

    /**
     * 订单发起支付数据包
     */
    @FormUrlEncoded
    @POST("order/zj/orderPayInfo")
    Observable<ResultModel<CreateOrderPayModel>> orderPayInfo(@FieldMap Map<String, Object> map);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("order/zj/balancePay")
    Observable<ResultModel<Object>> balancePay(@FieldMap Map<String, Object> map);

    /**
     * 订单发送短信验证码
     */
    @FormUrlEncoded
    @POST("order/zj/paySms")
    Observable<ResultModel<Object>> payOrderSms(@FieldMap Map<String, Object> map);

    /**
     * 订单支首款
     */
    @FormUrlEncoded
    @POST("order/zj/paymentFirstReceipt")
    Observable<ResultModel<Object>> paymentFirstReceipt( @FieldMap Map<String, Object> map);


    /**
     * 订单支付尾款
     */
    @FormUrlEncoded
    @POST("order/zj/paymentLastReceipt")
    Observable<ResultModel<Object>> paymentLastReceipt( @FieldMap Map<String, Object> map);

    /**
     * 开发票
     */
    @FormUrlEncoded
    @POST("order/zj/completeInvoicing")
    Observable<ResultModel<Object>> completeInvoicing(@FieldMap Map<String, Object> map);

    /**
     * 延期交割购物车(数据包)
     */
    @FormUrlEncoded
    @POST("order/zj/continueStore")
    Observable<ResultModel<CreateOrderPayModel>> getContinueStoreInfo( @FieldMap Map<String, Object> map);

    /**
     * 延期交割提交订单(数据包)
     */
    @FormUrlEncoded
    @POST("order/zj/continueStoreSubmit")
    Observable<ResultModel<CreateOrderPayModel>> continueStoreSubmit( @FieldMap Map<String, Object> map);

    /**
     * 延期交割余额支付
     */
    @FormUrlEncoded
    @POST("order/zj/storeBalancePay")
    Observable<ResultModel<Object>> storeBalancePay( @FieldMap Map<String, Object> map);

    /**
     * 延期交割订单支付首款
     */
    @FormUrlEncoded
    @POST("order/zj/storePaymentFirstReceipt")
    Observable<ResultModel<Object>> storePaymentFirstReceipt( @FieldMap Map<String, Object> map);

    /**
     * 延期交割订单发送短信验证码
     */
    @FormUrlEncoded
    @POST("order/zj/storePaySms")
    Observable<ResultModel<Object>> storePaySms( @FieldMap Map<String, Object> map);

    /**
     * 获取物流信息
     */
    @FormUrlEncoded
    @POST("order/zj/deliveryInfo")
    Observable<ResultModel<DeliveryModel>> getDeliveryInfo( @FieldMap Map<String, Object> map);

    /**
     * 获取发票信息
     */
    @FormUrlEncoded
    @POST("order/zj/invoiceInfo")
    Observable<ResultModel<InvoiceInfoModel>> getInvoiceInfo( @FieldMap Map<String, Object> map);

    /**
     * 申请开票
     */
    @FormUrlEncoded
    @POST("order/zj/applyInvoice")
    Observable<ResultModel<Object>> applyInvoice( @FieldMap Map<String, Object> map);

    /**
     * 提交开票信息
     */
    @FormUrlEncoded
    @POST("order/zj/submitInvoiceApply")
    Observable<ResultModel<Object>> submitInvoiceApply( @FieldMap Map<String, Object> map);

    /**
     * 申请售后
     */
    @FormUrlEncoded
    @POST("order/zj/applyAfterSales")
    Observable<ResultModel<Object>> applyAfterSales( @FieldMap Map<String, Object> map);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("order/zj/applyRefund")
    Observable<ResultModel<Object>> applyRefund( @FieldMap Map<String, Object> map);

    /**
     * 申请提货
     */
    @FormUrlEncoded
    @POST("order/zj/applyDelivery")
    Observable<ResultModel<Object>> applyDelivery( @FieldMap Map<String, Object> map);

    /**
     * 取消提货
     */
    @FormUrlEncoded
    @POST("order/zj/cancelDelivery")
    Observable<ResultModel<Object>> cancelDelivery( @FieldMap Map<String, Object> map);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("order/zj/confirmReceipt")
    Observable<ResultModel<Object>> confirmReceipt( @FieldMap Map<String, Object> map);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("home/zj/createOrder")
    Observable<ResultModel<CreateOrderPayModel>> createOrder( @FieldMap Map<String, Object> map);

    /**
     * 确认支付
     */
    @FormUrlEncoded
    @POST("order/zj/confirmPayment")
    Observable<ResultModel<Object>> confirmPayment( @FieldMap Map<String, Object> map);

}

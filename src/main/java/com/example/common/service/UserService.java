/*
 * Declares the Retrofit API the app calls for account, address, message, wallet, bank card,
 * contract, factory application and payment-platform account operations. Retrofit generates the
 * implementation from this interface; every method is a POST to a path relative to the client's
 * base URL and returns an RxJava Observable that emits a ResultModel wrapping the payload type.
 * Form-encoded methods send the caller's Map as form fields, multipart methods send text parts
 * plus file parts under the Domain-Name:fileUpload header, and the rest post with no parameters.
 * The field keys each endpoint needs are not fixed here, so callers build every map themselves.
 */
package com.example.common.service;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.example.barrel_sake.bean.AddressModel;
import com.example.barrel_sake.bean.BankModel;
import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.bean.CertificationUrlModel;
import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.bean.ContractModel;
import com.example.barrel_sake.bean.CountryModel;
import com.example.barrel_sake.bean.DepositWithdrawalRecordModel;
import com.example.barrel_sake.bean.FactoryApplyModel;
import com.example.barrel_sake.bean.MessageModel;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.PointsDetailsModel;
import com.example.barrel_sake.bean.RechargeModel;
import com.example.barrel_sake.bean.RegisterAccountModel;
import com.example.barrel_sake.bean.RegisterInfoModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.bean.VersionModel;
import com.example.barrel_sake.bean.WalletModel;
import com.example.barrel_sake.bean.WithdrawSmsCodeModel;
import com.example.common.network.ResultModel;

import annotation.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit's RxJava adapter returns cold Observables: nothing goes over the network until
 * subscription, and each new subscription sends the request again, so subscribing twice to a
 * payment, withdrawal or margin call submits it twice. For FieldMap parameters Retrofit throws
 * IllegalArgumentException on a null map or on any null key or value, and it converts each value
 * with toString, so a nested object is sent as its string form rather than as separate fields.
 */
@ApiService
public interface UserService {
    //首页初始化配置
    @POST("user/zj/initConfig")
    Observable<ResultModel<ConfigModel>> getInitConfig();

    // 登录
    @POST("user/zj/login")
    @FormUrlEncoded
    Observable<ResultModel<UserModel>> login(@FieldMap Map<String, Object> map);

    //发送短信
    @POST("sms/zj/sendSms")
    @FormUrlEncoded
    Observable<ResultModel<Object>> sendSms(@FieldMap Map<String, Object> map);

    //查询用户信息
    @POST("user/zj/userInfo")
    Observable<ResultModel<UserModel>> getUserInfo();

    //查询短信国家列表
    @POST("sms/zj/support/country")
    Observable<ResultModel<List<CountryModel>>> getCountry();

    //设置用户昵称
    @POST("user/zj/setNick")
    @FormUrlEncoded
    Observable<ResultModel<Object>> setNick(@FieldMap Map<String, Object> map);

    // 绑定手机号
    @FormUrlEncoded
    @POST("user/zj/bindPhone")
    Observable<ResultModel<Object>> bingPhone(@FieldMap Map<String, Object> params);

    // 绑定邮箱号
    @FormUrlEncoded
    @POST("user/zj/bindEmail")
    Observable<ResultModel<Object>> bindEmail(@FieldMap Map<String, Object> params);

    //发送邮件验证码
    @FormUrlEncoded
    @POST("email/zj/sendEmail")
    Observable<ResultModel<Object>> sendEmail(@FieldMap Map<String, Object> params);

    //用户退出
    @FormUrlEncoded
    @POST("user/zj/quitUser")
    Observable<ResultModel<Object>> quitUser(@FieldMap Map<String, Object> params);

    //注销用户
    @POST("user/zj/destroy")
    Observable<ResultModel<Object>> userDestroy();

    //文件上传
    @Multipart
    @Headers("Domain-Name:fileUpload")
    @POST("zj/media/file/upload")
    Observable<ResultModel<Object>> fileUpload(
            @PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> file);

    //获取地址列表
    @POST("address/zj/addressList")
    Observable<ResultModel<List<AddressModel>>> getAddressList();

    /**
     * One path handles this call whatever is in params; the interface adds no field of its own, so
     * every value the server needs comes from the caller's map. The payload is typed Object, so
     * callers can rely only on the ResultModel wrapper, not on a typed body.
     */
    @FormUrlEncoded
    @POST("address/zj/saveUpdate")
    Observable<ResultModel<Object>> saveUpdateAddress(@FieldMap Map<String, Object> params);

    /**
     * Like the other address calls it returns no typed payload, so nothing here hands back the
     * updated list; a screen showing addresses has to call getAddressList again to reflect the
     * deletion.
     */
    @FormUrlEncoded
    @POST("address/zj/delete")
    Observable<ResultModel<Object>> deleteAddress(@FieldMap Map<String, Object> params);

    /**
     * Sent as a separate request from saveUpdateAddress, so changing an address and marking it
     * default are two calls, each with its own ResultModel to check.
     */
    @FormUrlEncoded
    @POST("address/zj/setDefault")
    Observable<ResultModel<Object>> setDefaultAddress(@FieldMap Map<String, Object> params);

    //消息列表
    @FormUrlEncoded
    @POST("news/zj/queryList")
    Observable<ResultModel<BaseRecordModel<MessageModel>>> getMessageList(@FieldMap Map<String, Object> params);

    //阅读消息
    @FormUrlEncoded
    @POST("news/zj/readNews")
    Observable<ResultModel<Object>> readNews(@FieldMap Map<String, Object> params);

    //查询金额
    @POST("myWallet/zj/balance")
    Observable<ResultModel<WalletModel>> getBalance();

    //查询银行卡列表
    @POST("myWallet/zj/bindCardList")
    Observable<ResultModel<List<BankModel>>> getBankCardList();

    //绑定银行卡发送短信
    @FormUrlEncoded
    @POST("myWallet/zj/cardSmsCode")
    Observable<ResultModel<BankModel>> cardSmsCode(@FieldMap Map<String, Object> params);

    //绑定银行卡
    @FormUrlEncoded
    @POST("myWallet/zj/cardBind")
    Observable<ResultModel<Object>> bindBankCard(@FieldMap Map<String, Object> params);

    //解绑银行卡
    @FormUrlEncoded
    @POST("myWallet/zj/bankCardBreak")
    Observable<ResultModel<Object>> deleteBank(@FieldMap Map<String, Object> params);

    //申请汇款
    @FormUrlEncoded
    @POST("myWallet/zj/remittance")
    Observable<ResultModel<RechargeModel>> toRecharge(@FieldMap Map<String, Object> params);

    //充值记录/提现记录列表
    @FormUrlEncoded
    @POST("myWallet/zj/record")
    Observable<ResultModel<BaseRecordModel<DepositWithdrawalRecordModel>>> getDepositWithdrawalRecordList(@FieldMap Map<String, Object> params);

    //检查版本
    @FormUrlEncoded
    @POST("app/version/zj/queryAppVersion")
    Observable<ResultModel<VersionModel>> checkVersion(@FieldMap Map<String, Object> params);

    //查询合同列表
    @FormUrlEncoded
    @POST("order/zj/contractList")
    Observable<ResultModel<List<ContractModel>>> getContractList(@FieldMap Map<String, Object> params);

    //提现发送短信
    @FormUrlEncoded
    @POST("myWallet/zj/withdrawSmsCode")
    Observable<ResultModel<WithdrawSmsCodeModel>> withdrawSmsCode(@FieldMap Map<String, Object> params);

    //申请提现
    @FormUrlEncoded
    @POST("myWallet/zj/withdrawal")
    Observable<ResultModel<Object>> toWithdrawal(@FieldMap Map<String, Object> params);

    //查询积分中心记录
    @FormUrlEncoded
    @POST("user/zj/creditRecord")
    Observable<ResultModel<BaseRecordModel<PointsDetailsModel>>> getCreditRecord(@FieldMap Map<String, Object> params);

    //获取企业认证地址
    @POST("user/zj/companyCertification")
    Observable<ResultModel<CertificationUrlModel>> companyCertification();

    //查询工厂申请信息
    @POST("user/zj/factoryApplyInfo")
    Observable<ResultModel<FactoryApplyModel>> getFactoryApplyInfo();

    //支付短信
    @POST("user/zj/paySms")
    Observable<ResultModel<Object>> payApplySms();

    //余额支付
    @FormUrlEncoded
    @POST("user/zj/balancePay")
    Observable<ResultModel<Object>> applyBalancePay(@FieldMap Map<String, Object> params);

    //支付保证金
    @FormUrlEncoded
    @POST("user/zj/payMargin")
    Observable<ResultModel<FactoryApplyModel>> payMargin(@FieldMap Map<String, Object> params);

    //上传图片到支付平台
    @Multipart
    @Headers("Domain-Name:fileUpload")
    @POST("lzPay/zj/uploadImage")
    Observable<ResultModel<RegisterAccountModel>> registerUploadImage(@PartMap Map<String, RequestBody> params,
                                                                      @Part List<MultipartBody.Part> file
    );

    //快速进件
    @FormUrlEncoded
    @POST("lzPay/zj/registerSpeedy")
    Observable<ResultModel<RegisterAccountModel>> registerSpeedy(@FieldMap Map<String, Object> params);

    //开户填写资料
    @FormUrlEncoded
    @POST("lzPay/zj/registerAuth")
    Observable<ResultModel<RegisterAccountModel>> registerAuth(@FieldMap Map<String, Object> params);

    //回款上传凭证
    @FormUrlEncoded
    @POST("user/zj/paymentReceipt")
    Observable<ResultModel<Object>> paymentReceipt(@FieldMap Map<String, Object> params);

    //申请退还保证金
    @POST("user/zj/applyRefundMargin")
    Observable<ResultModel<FactoryApplyModel>> applyRefundMargin();

    //取消退还保证金申请
    @POST("user/zj/cancelApplyRefundMargin")
    Observable<ResultModel<FactoryApplyModel>> cancelApplyRefundMargin();

    /**
     * Posts to the same lzPay/zj/registerSmsCode path as registerSmsCode below; the two differ
     * only in the type the response data is read into, BankModel here, so the method a caller
     * picks decides which model the same reply fills. It returns BankModel just as cardSmsCode
     * does, but that call goes to the different path myWallet/zj/cardSmsCode.
     */
    @FormUrlEncoded
    @POST("lzPay/zj/registerSmsCode")
    Observable<ResultModel<BankModel>> bankCardSmsCode(@FieldMap Map<String, Object> params);

    // the same endpoint under the name the merchant sign-up calls it by; its observer
    // (AccountRegisterObserver 0) reads a RegisterAccountModel
    @FormUrlEncoded
    @POST("lzPay/zj/registerSmsCode")
    Observable<ResultModel<RegisterAccountModel>> registerSmsCode(@FieldMap Map<String, Object> params);

    //绑定银行卡
    @FormUrlEncoded
    @POST("lzPay/zj/bankCardBind")
    Observable<ResultModel<Object>> bankCardBind(@FieldMap Map<String, Object> params);

    //查询支付账户字典
    @POST("lzPay/zj/selectOption")
    Observable<ResultModel<OpenAccountOptionModel>> getOpenAccountOption();

    //查询开户信息
    @POST("lzPay/zj/registerInfo")
    Observable<ResultModel<RegisterInfoModel>> getRegisterInfo();

    //修改银行卡
    @FormUrlEncoded
    @POST("bank/zj/updateCard")
    Observable<ResultModel<Object>> updateCard(@FieldMap Map<String, Object> params);
}

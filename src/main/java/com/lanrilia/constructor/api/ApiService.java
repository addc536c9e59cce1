package com.lanrilia.constructor.api;

import com.lanrilia.constructor.bean.BaseDataListBean;
import com.lanrilia.constructor.bean.BaseDataStringBean;
import com.lanrilia.constructor.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Every backend call; each one posts the caller's map as form fields.
 */
public interface ApiService {

    /* 素材列表 */
    @FormUrlEncoded
    @POST("api/officeHomeList")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 图片列表 */
    @FormUrlEncoded
    @POST("api/imageList")
    Observable<BaseWordListBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 图文列表 */
    @FormUrlEncoded
    @POST("api/photoTextList")
    Observable<BaseWordListBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 公共参数 */
    @FormUrlEncoded
    @POST("api/commonUpdateInfo")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 启动页广告 */
    @FormUrlEncoded
    @POST("api/splashAdvert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 用户信息 */
    @FormUrlEncoded
    @POST("api/userInformation")
    Observable<BaseDataListBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 支付和广告开关 */
    @FormUrlEncoded
    @POST("api/payStatus")
    Observable<BaseDataListBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 提交应用信息 */
    @FormUrlEncoded
    @POST("api/applicationInfo")
    Observable<BaseWordListBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 版本更新信息 */
    @FormUrlEncoded
    @POST("api/appUpdate")
    Observable<BaseDataListBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 登录 */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseDataListBean> getLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 注册 */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseDataListBean> getRegisterInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 验证码 */
    @FormUrlEncoded
    @POST("api/registerVerify")
    Observable<BaseDataStringBean> getRegisterVerifyInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 修改密码 */
    @FormUrlEncoded
    @POST("api/changePassword")
    Observable<BaseDataListBean> getChangePasswordInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 意见反馈 */
    @FormUrlEncoded
    @POST("api/question")
    Observable<BaseDataListBean> getQuestionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 注销账号 */
    @FormUrlEncoded
    @POST("api/loginOffMember")
    Observable<BaseDataListBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 会员套餐 */
    @FormUrlEncoded
    @POST("api/payMeals")
    Observable<BaseWordListBean> getPayMealsInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 支付宝下单 */
    @FormUrlEncoded
    @POST("api/payForAli")
    Observable<BaseDataListBean> getPayForAliInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 微信下单 */
    @FormUrlEncoded
    @POST("api/payForWx")
    Observable<BaseDataListBean> getPayForWxInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);

    /* 会员权益 */
    @FormUrlEncoded
    @POST("api/vipJurisdiction")
    Observable<BaseWordListBean> getVipJurisdictionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> map);
}

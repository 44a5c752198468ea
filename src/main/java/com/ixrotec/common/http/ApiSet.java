/*
 * Declares the HTTP endpoints as a Retrofit interface. SfApiUtil turns it into a live client
 * against its base URL, with Gson converting bodies and RxJava 1 Observables as the return type.
 * Most calls wrap their payload in BaseResult, whose c field is the result code. rgeoApi and
 * tipApi instead map the whole body straight to SfRegoBean and SfTipBean. Each @Query argument
 * becomes a URL parameter named by its annotation, not by the Java parameter, and each @Body
 * object goes out as JSON. A request is sent only when its Observable is subscribed.
 */
package com.ixrotec.common.http;

import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.bean.AddContactsBody;
import com.ixrotec.common.bean.ApprovalContactsBody;
import com.ixrotec.common.bean.AssetGoldBean;
import com.ixrotec.common.bean.CheckLimitResult;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.bean.ContactUserImageBean;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.RealEquityResult;
import com.ixrotec.common.bean.SfRegoBean;
import com.ixrotec.common.bean.SfTipBean;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.bean.TestGetSnBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.UniGetLastResult;
import com.ixrotec.common.bean.UserDetailResult;
import com.ixrotec.common.bean.UserResult;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.cos.UploadVideoParams;
import com.ixrotec.common.http.entity.BehaviorReportResult;
import com.ixrotec.common.log.BehaviorRecordBody;
import com.ixrotec.common.upgrade.UpgradeHttpResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 *描述：请求接口统一管理类
 *
 */

public interface ApiSet {


    /**
     * 检测版本更新
     *
     * @return
     */
    @GET("/cms/androidPkg/getLatestPkg")
    Observable<BaseResult<UpgradeHttpResult>> appCheckUpdate();


    /**
     * 检测版本更新(mp:运营平台)
     *
     * @return
     */
    @GET("/cms/androidPkg/mpGetLatestPkg")
    Observable<BaseResult<UniGetLastResult>> mpGetLatestPkg();

    /**
     * 获取可提现金币数镀锡值
     *
     * @return
     */
    @GET("/asset/asset/getUserAssetGold")
    Observable<BaseResult<AssetGoldBean>> getUserAssetGold();

    /**
     * 获取超级少话的用户id
     *
     * @return
     */
    @GET("shop/service/getSpeakerServiceId")
    Observable<BaseResult<String>> getSpeakerServiceId();

    /**
     * 获取主播详情
     *
     * @param uid
     * @return
     */
    @GET("/user/getUserInfoByUid")
    Observable<BaseResult<UserDetailResult>> getUserInfoByUid(@Query("uid") int uid);

    /**
     * Sends channelType as a query parameter; the payload d is parsed into VipInfoBean.
     */
    @GET("/cms/vip/vipInfo")
    Observable<BaseResult<VipInfoBean>> vipInfo(@Query("channelType") int channelType);

    /**
     * Returns the same VipInfoBean payload as vipInfo, but from the childVipInfo path and with a
     * long friendId added. Parameters follow argument order, so channelType 1 and friendId 42 give
     * ?channelType=1&friendId=42.
     */
    @GET("/cms/vip/childVipInfo")
    Observable<BaseResult<VipInfoBean>> childVipInfo(@Query("channelType") int channelType, @Query("friendId") long friendId);


    /**
     * 上传照片到音箱
     *
     * @return
     */
    @POST("/cms/photoAlbum/uploadPhotoToSpeaker")
    Observable<BaseResult<Void>> uploadPhoto(@Body UploadVideoParams photoAlbumParam);


    /**
     * 获取活动数据
     *
     * @return
     */
    @GET("/activity/activity/activityList")
    Observable<BaseResult<List<ActivityInfoBean>>> activityList();

    /**
     * 解析图片地址获取身份证信息
     *
     * @return
     */
    @GET("/user/ocrUpdateUserIdCard")
    Observable<BaseResult<Object>> ocrUpdateUserIdCard(@Query("cardUrl") String cardUrl);

    /**
     * 发布动态
     *
     * @param publishContentParam
     * @return
     */
    @POST("/cms/feed/publishContent")
    Observable<BaseResult<Object>> publishContent(@Body PublishContentParam publishContentParam);


    /**
     * Takes no arguments. d is typed Object, so Gson fills it with generic maps, lists, strings or
     * numbers, depending on the JSON.
     */
    @GET("/cms/userContacts/heartbeat")
    Observable<BaseResult<Object>> heartBeat();

    /**
     * The Java argument contactsType is sent under the wire name type, so renaming the parameter
     * leaves the request unchanged.
     */
    @GET("/cms/userContactsV2/contactsList")
    Observable<BaseResult<ContactResult>> contactsListV2(@Query("type") int contactsType);

    @GET("/cms/userContactsV2/deleteFriend")
    Observable<BaseResult<Void>> deleteFriendV2(@Query("friendId") String friendId);

    /**
     * 我的音箱的信息获取
     *
     * @return
     */
    @GET("/cms/userContactsV2/mySpeaker")
    Observable<BaseResult<ContactInfoBean>> mySpeaker();


    /**
     * 更新任务task使用时长
     *
     * @param id
     * @param useDuration
     * @return
     */
    @GET("/activity/activity/updateTaskUseDuration")
    Observable<BaseResult<Object>> updateTaskUseDuration(@Query("id") int id, @Query("useDuration") long useDuration);


    /**
     * 逆地理信息查询
     *
     * @param longitude32
     * @param latitude32
     * @param ak
     * @param coorType
     * @return
     */
    @GET("/rgeo/api")
    Observable<SfRegoBean> rgeoApi(@Query("x") String longitude32, @Query("y") String latitude32, @Query("ak") String ak, @Query("poinum") int coorType);


    /**
     * 添加联系人
     *
     * @return
     */
    @POST("/cms/userContactsV3/addContactsByMobile")
    Observable<BaseResult<ContactResult>> addContactsByMobileV3(@Body AddContactsBody body);


    /**
     * 验证联系人，同意 或者拒绝
     *
     * @param body
     * @return
     */
    @POST("/cms/userContactsV3/approvalContacts")
    Observable<BaseResult<ContactResult>> approvalContactsV3(@Body ApprovalContactsBody body);


    /**
     * 地址输入提示
     *
     * @param q
     * @param city
     * @param ak
     * @return
     */
    @GET("/tipbs/api")
    Observable<SfTipBean> tipApi(@Query("q") String q, @Query("city") String city, @Query("ak") String ak);

    /**
     * 获取工位信息
     *
     * @param longitude96
     * @param latitude96
     * @return
     */
    @GET("/cms/stage/getUserBindStageUserId")
    Observable<BaseResult<StageItemBean>> getUserBindStageUserId(@Query("lon") String longitude96, @Query("lat") String latitude96);

    /**
     * 绑定工位信息
     *
     * @param stageId
     * @return
     */
    @GET("/cms/stage/userBindStage")
    Observable<BaseResult<Void>> userBindStage(@Query("stageId") String stageId);

    /**
     * The fixed headers ask for an uncompressed (identity) response and label the body as JSON.
     * The whole list is serialized as one JSON array, so an empty list sends [].
     */
    @Headers({"Accept-Encoding: identity", "Content-Type: application/json", "Accept: application/json"})
    @POST("/cms/userBehaviorRecord/report")
    Observable<BaseResult<Object>> reportBehaviorRecord(@Body List<BehaviorRecordBody> reportRecordBeans);

    /**
     * 行为上报，点赞，分享，获取分享链接
     *
     * @param behaviorType
     * @param reportType
     * @param uuid
     * @param title
     * @param imgUrl
     * @param typeId
     * @param albumId
     * @param sourceType
     * @param sourceId
     * @return
     */
    @GET("/cms/feed/behaviorReport")
    Observable<BaseResult<BehaviorReportResult>> behaviorReport(@Query("behaviorType") int behaviorType,
                                                                @Query("reportType") int reportType,
                                                                @Query("uuid") String uuid,
                                                                @Query("title") String title,
                                                                @Query("imgUrl") String imgUrl,
                                                                @Query("typeId") String typeId,
                                                                @Query("albumId") String albumId,
                                                                @Query("sourceType") String sourceType,
                                                                @Query("sourceId") String sourceId);

    /**
     * 获取工位列表
     *
     * @param longitude96
     * @param latitude96
     * @return
     */
    @GET("/cms/stage/stageList")
    Observable<BaseResult<List<StageItemBean>>> stageList(@Query("lon") String longitude96, @Query("lat") String latitude96);

    @FormUrlEncoded
    @POST("/user/syncData")
    Observable<BaseResult<Void>> syncData(@Field("type") int dataType, @Field("data") int data, @Field("hhKey") String hhKey);

    /**
     * 获取通讯录头像
     *
     * @return
     */
    @GET("/cms/userContactsImage/getContactsImageVoList")
    Observable<BaseResult<List<ContactUserImageBean>>> getContactsImageVoList();

    /**
     * d is a boxed Boolean, so it is null rather than false when the payload is absent.
     */
    @GET("/course/courseTeacher/isTeacher")
    Observable<BaseResult<Boolean>> courseCheck();

    /**
     * Fixed GET with no parameters; the payload is parsed into UserResult.
     */
    @GET("/user/M10/V2/deviceList")
    Observable<BaseResult<UserResult>> deviceList();

    /**
     * The argument named from goes out as the query parameter type; for example, checkLimit(2)
     * requests /user/checkLimit?type=2.
     */
    @GET("/user/checkLimit")
    Observable<BaseResult<CheckLimitResult>> checkLimit(@Query("type") int from);

    /**
     * Posts the single form field avatar to the general /user/update route; avatar is the only
     * field in the form body.
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<BaseResult<Void>> updateAvatar(@Field("avatar") String url);

    /**
     * Shares the equityId parameter with getRealThirdUrl, but parses d into RealEquityResult.
     */
    @GET("/cms/equity/getRealEquityUrl")
    Observable<BaseResult<RealEquityResult>> getRealEquityUrl(@Query("equityId") String equityId);

    /**
     * Here d is a plain String rather than a bean.
     */
    @GET("/cms/equity/getRealThirdUrl")
    Observable<BaseResult<String>> getRealThirdUrl(@Query("equityId") String equityId);

    /**
     * The TestGetSnBody is serialized to JSON by the Gson converter and sent as the POST body.
     */
    @POST("/user/M10/getTestSn")
    Observable<BaseResult<TestSnResult>> getTestSn(@Body TestGetSnBody testGetSnBody);

}

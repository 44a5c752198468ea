/*
 * Describes the app's server endpoints as a Retrofit service interface. Each abstract method binds
 * one HTTP verb and path to its parameters, which Retrofit turns into query strings, form fields,
 * bodies serialized by the configured converter, or multipart parts. Retrofit generates the
 * implementation. Every method returns an RxJava 1 Observable that emits the decoded response
 * wrapper: usually BaseResult, with a payload type chosen per endpoint. The interface keeps no
 * state, so nothing here forces an order between calls. Several paths are shared by overloads or
 * sibling methods that differ only in which parameters they send.
 */
package com.sylera.pocketradio.http;

import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.pocketradio.model.bean.AlbumEntranceBean;
import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.sylera.pocketradio.model.bean.CateringTypeBean;
import com.sylera.pocketradio.model.bean.DeviceInfoBean;
import com.sylera.pocketradio.model.bean.DoctorEquityBean;
import com.sylera.pocketradio.model.bean.DoctorImgTextInfoBean;
import com.sylera.pocketradio.model.bean.ElectrocardiogramInfo;
import com.sylera.pocketradio.model.bean.FeedOperateBean;
import com.sylera.pocketradio.model.bean.GoldRecordBean;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.sylera.pocketradio.model.bean.GoldTypeBean;
import com.sylera.pocketradio.model.bean.HhFamliyUserBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.LastSeventDataChild;
import com.sylera.pocketradio.model.bean.LoveTypeBean;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.bean.ServiceRecommendBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.model.bean.SignBean;
import com.sylera.pocketradio.model.bean.UniversityCourseInfoBean;
import com.sylera.pocketradio.model.bean.UniversityCourseListBean;
import com.sylera.pocketradio.model.bean.UniversityTagBean;
import com.sylera.pocketradio.model.bean.UserInfoCardBean;
import com.sylera.pocketradio.model.bean.WeatherDataSourceBean;
import com.sylera.pocketradio.model.bean.YunTingRecommendResult;
import com.sylera.pocketradio.model.bean.YunTingSearchResult;
import com.sylera.pocketradio.model.param.AlbumDelIdsBody;
import com.sylera.pocketradio.model.param.CreateVipCardOrderBody;
import com.sylera.pocketradio.model.param.DemandAlbumBody;
import com.sylera.pocketradio.model.param.GiftCardGiveUpdateBody;
import com.sylera.pocketradio.model.param.HandlePhotoBody;
import com.sylera.pocketradio.model.param.HealthListParm;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.sylera.pocketradio.model.param.SendFeedOperateBody;
import com.sylera.pocketradio.model.param.YuwellHealthBody;
import com.sylera.pocketradio.model.result.ActConfigResult;
import com.sylera.pocketradio.model.result.CheckH5ActivityResult;
import com.sylera.pocketradio.model.result.ConsultListResult;
import com.sylera.pocketradio.model.result.CreateVipOrderResult;
import com.sylera.pocketradio.model.result.DynamicMsgResult;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.sylera.pocketradio.model.result.FeedMediaResult;
import com.sylera.pocketradio.model.result.FeedTextResult;
import com.sylera.pocketradio.model.result.GiveVipDetailResult;
import com.sylera.pocketradio.model.result.GiveVipResult;
import com.sylera.pocketradio.model.result.GptResultBean;
import com.sylera.pocketradio.model.result.HeHuanIntiveBeanResult;
import com.sylera.pocketradio.model.result.HeHuanSignResult;
import com.sylera.pocketradio.model.result.HealthNoProblemResult;
import com.sylera.pocketradio.model.result.HomeBannerResult;
import com.sylera.pocketradio.model.result.HomeFeedResult;
import com.sylera.pocketradio.model.result.MedicRecordsResult;
import com.sylera.pocketradio.model.result.MeetingIdAndFeedState;
import com.sylera.pocketradio.model.result.MembersRuleResult;
import com.sylera.pocketradio.model.result.MerageCheckResult;
import com.sylera.pocketradio.model.result.MsgOpDataResult;
import com.sylera.pocketradio.model.result.MyCouponCountResult;
import com.sylera.pocketradio.model.result.MyCouponHistoryListResult;
import com.sylera.pocketradio.model.result.MyCouponListResult;
import com.sylera.pocketradio.model.result.OnlineConsultationPageResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.model.result.OnsiteCategoryResult;
import com.sylera.pocketradio.model.result.OnsiteOrderDetailResult;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.sylera.pocketradio.model.result.OpDataResult;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.model.result.SmsCodeResult;
import com.sylera.pocketradio.model.result.SportListResult;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.sylera.pocketradio.model.result.TenantEntranceResult;
import com.sylera.pocketradio.model.result.UserHelthResult;
import com.sylera.pocketradio.model.result.UserInfoForShareResult;
import com.sylera.pocketradio.model.result.VipCardCoversResult;
import com.sylera.pocketradio.model.result.VipCardExchangeDetailResult;
import com.sylera.pocketradio.model.result.VipCardListResult;
import com.sylera.pocketradio.model.result.VipCardOrderDetailResult;
import com.sylera.pocketradio.model.result.VipCardOrderListResult;
import com.sylera.pocketradio.model.result.VipCardOrderPriceResult;
import com.sylera.pocketradio.model.result.VipCardShareBeforeResult;
import com.sylera.pocketradio.model.result.VipPurchaseListResult;
import com.sylera.pocketradio.model.result.YuwellEcgResult;
import com.sylera.pocketradio.pay.PayInfoEntity;
import com.ixrotec.common.bean.AvailableUserIdResult;
import com.ixrotec.common.bean.BuyVipBody;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.ixrotec.common.bean.CateringSaveOrderParm;
import com.ixrotec.common.bean.CheckLimitResult;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.FeedBackBody;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.bean.OnsiteOrderTotalPriceResult;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.ReceiptContentResult;
import com.ixrotec.common.bean.ReportSportInfoParm;
import com.ixrotec.common.bean.SaveOrderComplaintParm;
import com.ixrotec.common.bean.SaveOrderParm;
import com.ixrotec.common.bean.SaveOrderResult;
import com.ixrotec.common.bean.TestGetSnBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.UserResult;
import com.ixrotec.common.bean.UserTagRoleBean;
import com.ixrotec.common.http.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiSet {

    //<editor-fold desc="登录信息">

    /**
     * 用户登录 - 获取短信验证码
     *
     * @param mobile   手机号
     * @param deviceId 设备id
     * @param appId    appId
     */
    @FormUrlEncoded
    @POST("/user/M10/sendsms")
    Observable<BaseResult<SmsCodeResult>> sendsms(
            @Field("mobile") String mobile,
            @Field("deviceId") String deviceId,
            @Field("appId") String appId,
            @Field("smsLength") int smsLength
    );

    /**
     * 用户登录 - 手机号验证码登录
     *
     * @param mobile   手机号
     * @param smsCode  短信验证码
     */
    @FormUrlEncoded
    @POST("/user/M10/jyCameraLogin/login")
    Observable<BaseResult<LoginInfo>> login(
            @Field("mobile") String mobile,
            @Field("smscode") String smsCode
    );

    /**
     * 用户登录 - 一键登录
     * @param accessToken accessToken
     */
    @FormUrlEncoded
    @POST("/user/oneClickLogin")
    Observable<BaseResult<LoginInfo>> loginQuick(
            @Field("accessToken") String accessToken
    );

    /**
     * 用户登录 - 合并设备
     *
     * @param receiveId 收到的合并id
     */
    @FormUrlEncoded
    @POST("/user/merage")
    Observable<BaseResult<LoginInfo>> merageDevice(
            @Field("receiveId") String receiveId
    );

    /**
     * 用户登录 - 更新用户合并信息状态
     *
     * @param msgId 合并id
     */
    @FormUrlEncoded
    @POST("/user/updateMerageMark")
    Observable<BaseResult<Object>> updateMerageMark(
            @Field("msgId") String msgId
    );

    /**
     * 用户登录 - 合并检查
     */
    @GET("/user/merageCheck")
    Observable<BaseResult<MerageCheckResult>> merageCheck();

    /**
     * 用户登录 - 用户切换设备
     *
     * @param uid      上一个登录的uid
     * @param deviceId 需要切设备ID
     */
    @FormUrlEncoded
    @POST("/user/M10/V2/switch")
    Observable<BaseResult<LoginInfo>> switchDevice(
            @Field("uid") String uid,
            @Field("deviceId") String deviceId
    );

    //</editor-fold>

    //<editor-fold desc="看吧">

    /**
     * 首页 - 获取首页配置信息
     */
    @GET("/user/config/config")
    Observable<BaseResult<ActConfigResult>> actConfig();

    /**
     * 分享上报渠道
     *
     * @param channelCode channelCode
     * @param isNew       isNew
     */
    @GET("/user/promotion/verifyPromotion")
    Observable<BaseResult<String>> reportUserChannel(
            @Query("channelCode") String channelCode,
            @Query("isNew") int isNew
    );

    /**
     * 首页 - 获取运营位数据
     */
    @GET("/operation/opData/sync")
    Observable<BaseResult<OpDataResult>> getOpData(
            @Query("type") int opType,
            @Query("versionCode") int versionCode
    );

    /**
     * 上传运营位数据
     */
    @GET("/operation/opData/up")
    Observable<BaseResult<Object>> opDataUp(
            @Query("operationId") int operationId
    );

    /**
     * 后台活动 - 检查后台活动
     */
    @POST("/activity/activity/check")
    Observable<BaseResult<CheckH5ActivityResult>> checkH5Activity();

    //<editor-fold desc="首页">

    /**
     * 首页轮播
     */
    @GET("/operation/opData/newsList")
    Observable<BaseResult<List<HomeBannerResult>>> getHomeBanner();

    /**
     * 动态轮播
     */
    @GET("/cms/feed/messageList")
    Observable<BaseResult<DynamicMsgResult>> feedMsgList();

    /**
     * 动态轮播详情
     */
    @GET("/operation/opData/getOperation")
    Observable<BaseResult<MsgOpDataResult>> getMsgOpData(
            @Query("operationId") int operationId
    );

    /**
     * 服务 - 获取服务类型列表
     */
    @GET("/shop/service/serviceTypeListV2")
    Observable<BaseResult<List<HomeServiceMainBean>>> serviceTypeListV2();

    /**
     * 服务 - 获取服务类型列表
     */
    @GET("/shop/service/serviceTypeListV2")
    Observable<BaseResult<List<HomeServiceMainBean>>> serviceTypeListV2(
            @Query("parentId") String serviceId
    );

    /**
     * 根据用户编码查询用户
     */
    @GET("/user/userInfo/getUserByUserCode")
    Observable<BaseResult<UserResult>> getUserByUserCode(
            @Query("userCode") String userCode
    );

    /**
     * 我的相册 - 各个入口是否显示红点
     */
    @GET("/cms/photoAlbum/albumEntrance")
    Observable<BaseResult<AlbumEntranceBean>> albumEntrance();

    /**
     * 我的页面 - 金币记录
     */
    @GET("/asset/assetGoldRecord/getUserGoldRecordList")
    Observable<BaseResult<List<GoldRecordBean>>> getUserGoldRecordList();

    //</editor-fold>

    /**
     * 我的页面 - 个人信息
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<BaseResult<Object>> updateUserMsg(
            @Field("name") String name,
            @Field("avatar") String avatar,
            @Field("gender") Integer sex,
            @Field("birthday") String birthday,
            @Field("bloodType") String bloodType,
            @Field("anniversaryDay") String anniversaryDay
    );

    @FormUrlEncoded
    @POST("/user/update")
    Observable<BaseResult<Object>> updateUserTargetStep(
            @Field("targetStep") long step
    );

    /**
     * This is the third /user/update caller, sending only the avatar field. Its result type
     * differs from the other two: the payload type is Void. Callers therefore get nothing typed
     * back beyond the BaseResult wrapper itself, while updateUserMsg and updateUserTargetStep
     * declare Object. Passing a null avatarUrl makes Retrofit omit the field, so the form goes out
     * with no fields at all. Changing the return type here also changes what subscribers receive,
     * so their code has to change with it.
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<BaseResult<Void>> updateAvatar(
            @Field("avatar") String avatarUrl
    );

    /**
     * 我的页面 - 实名信息
     *
     * @param realName 真实姓名
     * @param idCard   身份证号
     */
    @FormUrlEncoded
    @POST("/user/updateUserReal")
    Observable<BaseResult<Object>> setUserReal(
            @Field("realName") String realName,
            @Field("idCard") String idCard
    );

    /**
     * 我的页面 - 领取VIP
     *
     * @param userMobile 号码
     */
    @GET("/user/vip/giveVip")
    Observable<BaseResult<GiveVipResult>> giveVip(
            @Query("userMobile") String userMobile
    );

    /**
     * 领取VIP - 领取VIP信息
     */
    @GET("/user/vip/giveVipDetail")
    Observable<BaseResult<GiveVipDetailResult>> giveVipDetail();

    /**
     * 领取VIP - 删除领取的VIP
     *
     * @param id id
     */
    @GET("/user/vip/cancelGiveVip")
    Observable<BaseResult<Object>> cancelGiveVip(
            @Query("id") Integer id
    );

    /**
     * 领取VIP - 接受VIP
     *
     * @param userId           userId
     * @param targetUserMobile targetUserMobile
     */
    @GET("/user/vip/acceptVip")
    Observable<BaseResult<Object>> acceptVip(
            @Query("userId") int userId,
            @Query("targetUserMobile") String targetUserMobile
    );

    /**
     * 我的页面 - VIP购买信息
     */
    @GET("/user/getChargeList")
    Observable<BaseResult<VipPurchaseListResult>> getChargeList();

    /**
     * 落地页 - 快速接收礼品卡
     *
     * @param cdkCode 兑换码
     */
    @GET("/cms/cdk/exchangeCdk")
    Observable<BaseResult<Object>> exchangeCdk(
            @Query("cdkCode") String cdkCode
    );

    /**
     * 失联紧急 - 紧急联系
     *
     * @param poiName      poiName
     * @param location     location
     * @param longitude    longitude
     * @param latitude     latitude
     * @param mapImgUrl    mapImgUrl
     */
    @GET("/cms/feed/emergencyContact")
    Observable<BaseResult<Object>> emergencyContact(
            @Query("poiName") String poiName,
            @Query("location") String location,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("mapImgUrl") String mapImgUrl
    );

    //</editor-fold>

    //<editor-fold desc="闺蜜">

    /**
     * 闺蜜列表 - 查询用户
     */
    @GET("/cms/userContacts/contactsQueryUser")
    Observable<BaseResult<UserResult>> contactsQueryUser(
            @Query("type") int type,
            @Query("mobile") String mobile
    );

    /**
     * 闺蜜列表 - 设备列表
     */
    @GET("/cms/V10/bindDeviceList")
    Observable<BaseResult<List<DeviceInfoBean>>> bindDeviceList(
            @Query("mobile") String mobile
    );

    /**
     * 闺蜜列表 - 不看他的动态
     */
    @GET("/cms/V10/setNoAnswer")
    Observable<BaseResult<Object>> setNoAnswer(
            @Query("friendId") long friendId,
            @Query("noAnswer") int noAnswer
    );

    /**
     * 闺蜜请求 - 添加闺蜜（验证通过）
     */
    @FormUrlEncoded
    @POST("/cms/userContacts/addContacts")
    Observable<BaseResult<Object>> addContacts(
            @Field("friendId") String friendId
    );

    /**
     * 闺蜜请求 - 添加闺蜜（输入手机号）
     */
    @GET("/cms/userContacts/addContactsByMobile")
    Observable<BaseResult<Object>> addContactsByMobile(
            @Query("mobile") String mobile
    );

    /**
     * 闺蜜请求 - 添加闺蜜个人信息卡（输入手机号）
     */
    @GET("/cms/V10/camera/addContacts/v2")
    Observable<BaseResult<String>> addContactsV2(
            @Query("uId") String userId,
            @Query("nick") String nick,
            @Query("avatar") String avatar,
            @Query("mobile") String mobile
    );

    /**
     * 闺蜜请求 - 通过验证请求
     */
    @GET("/cms/userContacts/approvalContacts")
    Observable<BaseResult<Object>> approvalContacts(
            @Query("id") long id,
            @Query("type") int type
    );

    /**
     * 闺蜜请求 - 添加闺蜜（无需验证）
     */
    @GET("/cms/userContacts/addContactsNoApproval")
    Observable<BaseResult<Object>> addContactsNoApproval(
            @Query("friendId") String friendId
    );

    /**
     * 闺蜜请求 - 删除闺蜜
     */
    @GET("/cms/userContacts/deleteFriend")
    Observable<BaseResult<Object>> delContacts(
            @Query("friendId") long friendId
    );

    /**
     * 闺蜜请求 - 新增备注
     */
    @GET("/cms/userContacts/updateRemark")
    Observable<BaseResult<Boolean>> updateRemark(
            @Query("friendId") long friendId,
            @Query("remark") String remark
    );

    /**
     * 闺蜜详情 - 个人信息卡
     */
    @GET("/cms/userContacts/getInfoCard")
    Observable<BaseResult<UserInfoCardBean>> getInfoCard(
            @Query("friendId") String friendId
    );

    /**
     * 闺蜜详情 - 个人信息卡编辑
     */
    @POST("/cms/userContacts/editInfoCard")
    Observable<BaseResult<Boolean>> editInfoCard(
            @Body Map<String, String> body
    );

    /**
     * 闺蜜详情 - 点赞
     */
    @GET("/cms/userContacts/stepPraise")
    Observable<BaseResult<Object>> stepPraise(
            @Query("friendId") long friendId
    );

    /**
     * 运动排行榜
     */
    @GET("/cms/userContacts/stepRank")
    Observable<BaseResult<StepRankResult>> stepRank(
            @Query("disPlayType") int disPlayType
    );

    /**
     * 闺蜜详情 - 可查看的用户信息
     */
    @GET("/cms/userContacts/userInfoForShare")
    Observable<BaseResult<UserInfoForShareResult>> userInfoForShare(
            @Query("friendId") String friendId
    );

    /**
     * 闺蜜详情 - 角色列表
     */
    @GET("/cms/userContacts/role/roleList")
    Observable<BaseResult<UserTagRoleBean>> roleList();

    /**
     * 闺蜜详情 - 获取微信家人分享url
     */
    @GET("/cms/userContacts/getWeChatParentShareUrl")
    Observable<BaseResult<ShareMsgBean>> getWeChatShareUrl(
            @Query("deviceUid") String deviceUid
    );

    //</editor-fold>

    //<editor-fold desc="健康">

    /**
     * 用户部分 - 健康信息
     */
    @GET("/cms/health/healthDetail")
    Observable<BaseResult<UserHelthResult>> healthDetail(
            @Query("type") int type
    );

    /**
     * 用户部分 - 上报健康信息
     */
    @POST("/cms/health/reportHealthData")
    Observable<BaseResult<CheckLimitResult>> reportHealthData(
            @Body RequestHealthData parm
    );

    /**
     * 用户部分 - 健康日历数据
     */
    @GET("cms/health/healthList")
    Observable<BaseResult<List<HealthNoProblemResult>>> getHealthList();

    /**
     * This overload of the parameterless getHealthList keeps the same List<HealthNoProblemResult>
     * result. It differs in two ways: it is a POST, and it sends a HealthListParm body serialized
     * by the Retrofit converter to the v2 path. Unlike most paths in this interface, both
     * healthList paths lack a leading slash, so Retrofit resolves them relative to the base URL's
     * own path. With a base path of /api/, this one reaches /api/cms/health/healthList/v2, whereas
     * a slash-prefixed path would skip /api. A null param makes Retrofit throw before sending.
     */
    @POST("cms/health/healthList/v2")
    Observable<BaseResult<List<HealthNoProblemResult>>> getHealthList(@Body HealthListParm param);

    /**
     * 用户部分 - 上报睡眠数据
     */
    @POST("/cms/shenmi/reportSleepData")
    Observable<BaseResult<Object>> reportSleepData(
            @Body RequestBody body
    );

    /**
     * 用户部分 - 上传心电图文件
     */
    @Multipart
    @POST("/cms/health/uploadElectrocardiogramFile")
    Observable<BaseResult<LastSeventDataChild>> uploadElectrocardiogramFile(
            @Part MultipartBody.Part body,
            @Part("time") RequestBody time
    );

    /**
     * 用户部分 - 获取心电图信息
     */
    @GET("/cms/health/electrocardiogramInfo")
    Observable<BaseResult<ElectrocardiogramInfo>> electrocardiogramInfo();

    /**
     * 实时截图分析
     */
    @POST("/cms/photo/handlePhoto")
    Observable<BaseResult<String>> handlePhoto(
            @Body HandlePhotoBody parm
    );

    //</editor-fold>

    //<editor-fold desc="设备">

    @POST("/app/publicEcg/publicAnalysisEcgData")
    Observable<YuwellBaseResult<YuwellEcgResult>> publicAnalysisEcgData(@Body YuwellHealthBody data);

    //</editor-fold>

    //<editor-fold desc="记事">

    /**
     * 备忘录 - 获取消息列表
     */
    @GET("/cms/memorandumInfo/memorandumInfoList")
    Observable<BaseResult<String>> memorandumInfoListy();

    /**
     * 备忘录 - 添加消息
     */
    @POST("/cms/memorandumInfo/addMemorandumInfo")
    Observable<BaseResult<Object>> addMemorandumInfo(
            @Body String data
    );

    /**
     * 备忘录 - 删除消息
     */
    @GET("/cms/memorandumInfo/deleteMemorandumInfo")
    Observable<BaseResult<Object>> deleteMemorandumInfo(
            @Query("id") String id
    );

    //</editor-fold>

    //<editor-fold desc="设置">

    /**
     * 反馈
     */
    @POST("/cms/advice/createAdvice")
    Observable<BaseResult<Object>> createAdvice(
            @Body FeedBackBody parm
    );

    /**
     * 上传文件
     */
    @Multipart
    @POST("/cms/pub/uploadFile")
    Observable<BaseResult<String>> uploadAudioFile(
            @Part MultipartBody.Part audioFile
    );

    /**
     * 绑定设备 - 设备列表
     */
    @GET("/user/M10/V2/deviceList")
    Observable<BaseResult<UserResult>> deviceList();

    /**
     * 获取测试SN
     */
    @POST("/user/M10/getTestSn")
    Observable<BaseResult<TestSnResult>> getTestSn(
            @Body TestGetSnBody body
    );

    /**
     * 用户备份记录
     *
     * @param status 状态
     * @param type   类型
     */
    @FormUrlEncoded
    @POST("/user/syncData")
    Observable<BaseResult<Object>> syncData(
            @Field("type") int type,
            @Field("data") int status
    );

    //</editor-fold>

    //<editor-fold desc="VIP">

    /**
     * 获取赠送VIP卡
     */
    @GET("/cms/vip/newVipCardList")
    Observable<BaseResult<VipCardListResult>> newVipCardList();

    /**
     * 获取赠送VIP卡 - 简介
     */
    @GET("/cms/vip/giftMembersRule")
    Observable<BaseResult<MembersRuleResult>> giftMembersRule();

    //</editor-fold>

    //<editor-fold desc="相册">

    /**
     * 相册分页记录
     */
    @GET("/cms/photoAlbum/photoListByPage")
    Observable<BaseResult<List<MyAlbumInfoBean>>> photoListByPage(
            @Query("id") long position,
            @Query("count") int pageSize
    );

    /**
     * 相册删除记录
     */
    @POST("/cms/photoAlbum/deletePhoto")
    Observable<BaseResult<Void>> deletePhoto(
            @Body AlbumDelIdsBody body
    );

    //</editor-fold>

    //<editor-fold desc="签到">

    /**
     * 签到 - 判断是否签到
     */
    @GET("/user/getSign")
    Observable<BaseResult<SignBean>> userGetSign();

    /**
     * 签到 - 签到
     */
    @GET("/user/checkLimit")
    Observable<BaseResult<CheckLimitResult>> checkLimit(
            @Query("type") int type
    );

    //</editor-fold>

    //<editor-fold desc="云听">

    /**
     * 搜索 - 搜索
     */
    @GET("/cms/music/yunTingAlbumSearch")
    Observable<BaseResult<YunTingSearchResult>> getYunTingSearch(
            @Query("keyword") String keyword
    );

    /**
     * 云听分栏 - 推荐菜单
     */
    @GET("/cms/music/yunTingAlbumRecommend")
    Observable<BaseResult<YunTingRecommendResult>> getYunTingRecommend();

    //</editor-fold>

    //<editor-fold desc="网络电台">

    /**
     * 电台详情
     */
    @GET("/cms/music/myRadioDetails")
    Observable<BaseResult<AudioAlbumContentInfoBean>> myRadioDetails(
            @Query("radioId") String radioId
    );

    /**
     * 电台内容列表
     */
    @GET("/cms/music/radioListByRadioId")
    Observable<BaseResult<AudioAlbumContentResult>> radioListByRadioId(
            @Query("radioId") String radioId
    );

    //</editor-fold>

    //<editor-fold desc="天气">

    /**
     * 获取天气
     */
    @GET("/cms/weather/getCityWeather")
    Observable<BaseResult<WeatherDataSourceBean>> getCityWeather(
            @Query("city") String cityId
    );

    //</editor-fold>

    //<editor-fold desc="动态模块">

    /**
     * 获取动态信息（文本）
     */
    @GET("/cms/feed/feedTimelineList")
    Observable<BaseResult<FeedTextResult>> feedTimelineList(
            @Query("endTime") long endTime,
            @Query("count") int count
    );

    /**
     * Takes the same endTime and count pair as feedTimelineList, but calls newFeedTimelineList and
     * decodes into HomeFeedResult instead of FeedTextResult. Both arguments are primitives, so
     * both always appear in the query: endTime 0 with count 20 produces ?endTime=0&count=20.
     * Callers have no way to leave either one out. This is a GET, while feedTimelineImgList just
     * below sends the same pair as query parameters on a POST. A caller moving between these three
     * feed calls can keep its argument values, but must handle a different result model for each.
     */
    @GET("/cms/feed/newFeedTimelineList")
    Observable<BaseResult<HomeFeedResult>> getHomeFeedList(
            @Query("endTime") long endTime,
            @Query("count") int count
    );

    /**
     * 获取动态信息（多媒体）
     */
    @POST("/cms/feed/feedTimelineImgList")
    Observable<BaseResult<FeedMediaResult>> feedTimelineImgList(
            @Query("endTime") long endTime,
            @Query("count") int count
    );

    /**
     * 他人的动态详情信息
     */
    @GET("/cms/feed/feedDetail")
    Observable<BaseResult<FeedDetailResult>> feedDetail(
            @Query("feedId") int feedId
    );

    /**
     * 确定送达
     */
    @GET("/cms/feed/confirmFeed")
    Observable<BaseResult<Object>> confirmFeed(
            @Query("feedId") int feedId
    );

    /**
     * 需求相册
     */
    @POST("/cms/feed/demandAlbum")
    Observable<BaseResult<Object>> demandAlbum(
            @Body DemandAlbumBody body
    );

    /**
     * 发布(闺蜜)
     */
    @POST("/cms/feed/publishContent")
    Observable<BaseResult<Object>> publishContent(
            @Body PublishContentParam body
    );

    /**
     * 动态点赞
     */
    @GET("/cms/feed/praise")
    Observable<BaseResult<Integer>> feedPraise(
            @Query("feedId") String feedId,
            @Query("type") String type,
            @Query("operateType") String operateType
    );

    /**
     * 看吧删除一张图片
     */
    @GET("/cms/feed/deletePhoto")
    Observable<BaseResult<Object>> feedDeletePhoto(
            @Query("feedId") int feedId,
            @Query("imgUrl") String imgUrl
    );

    /**
     * 动态删除
     */
    @GET("/cms/feed/deleteContent")
    Observable<BaseResult<Object>> deleteContent(
            @Query("id") int id
    );

    /**
     * 动态评论添加回复
     */
    @POST("/cms/feed/feedComment")
    Observable<BaseResult<FeedOperateBean>> sendFeedOperate(
            @Body SendFeedOperateBody body
    );

    /**
     * 动态评论删除回复
     */
    @GET("/cms/feed/deleteFeedOperate")
    Observable<BaseResult<Object>> deleteFeedOperate(
            @Query("id") long id
    );

    /**
     * 动态清空消息提醒
     */
    @GET("/cms/feed/clearMessageList")
    Observable<BaseResult<Object>> clearFeedMsgList();

    /**
     * 动态id换取会议id
     */
    @GET("/cms/meeting/getMeetingIdAndFeedState")
    Observable<BaseResult<MeetingIdAndFeedState>> getMeetingIdAndFeedState(
            @Query("feedId") int feedId
    );

    /**
     * 加入会议
     */
    @GET("/cms/meeting/joinRoom")
    Observable<BaseResult<Object>> meetingJoinRoom(
            @Query("meetingId") int meetingId
    );

    /**
     * 离开会议
     */
    @GET("/cms/meeting/leaveRoom")
    Observable<BaseResult<Object>> meetingLeaveRoom(
            @Query("meetingId") int meetingId
    );

    /**
     * 设置提醒
     */
    @GET("/cms/feed/setReminder")
    Observable<BaseResult<Object>> setReminder(
            @Query("toId") long toId,
            @Query("remindTime") long time,
            @Query("remindRate") int cycle,
            @Query("remindContent") String content
    );

    /**
     * 查询用户是否拥有接听心理咨询的权限
     */
    @GET("/cms/psychic/getAvailableUserId")
    Observable<BaseResult<AvailableUserIdResult>> getAvailableUserId();

    /**
     * 设置是否开启接听心理咨询开关
     */
    @GET("/cms/psychic/updatePsychicStatus")
    Observable<BaseResult<Object>> updatePsychicStatus(
            @Query("consultSwitch") int consultSwitch
    );

    /**
     * 心理倾听列表
     */
    @GET("/cms/psychic/consultList")
    Observable<BaseResult<ConsultListResult>> consultList();

    /**
     * 看吧聊天分析（文字）
     */
    @GET("/cms/gpt/chat")
    Observable<BaseResult<GptResultBean>> cmsGptChat(
            @Query("type") int type,
            @Query("id") Integer id
    );

    /**
     * 看吧轮播分析
     */
    @GET("/cms/photo/photoProcessBannerList")
    Observable<BaseResult<FeedImgBannerResult>> photoProcessBannerList();

    /**
     * 看吧图片分析列表
     */
    @GET("/cms/photo/photoProcessList")
    Observable<BaseResult<FeedImgBannerResult>> photoProcessList();

    //</editor-fold>

    //<editor-fold desc="支付">

    /**
     * 创建VIP订单
     */
    @POST("/cms/vip/createVipOrder")
    Observable<BaseResult<PayInfoEntity>> createVipOrder(
            @Body BuyVipBody body
    );

    //</editor-fold>

    //<editor-fold desc="报名">

    /**
     * 运动列表
     */
    @GET("/cms/sport/sportPageList")
    Observable<BaseResult<SportListResult>> sportPageList(
            @Query("currentPage") int currentPage,
            @Query("pageCount") int pageCount
    );

    /**
     * 申请活动
     */
    @POST("/cms/sport/reportSportInfo")
    Observable<BaseResult<SaveOrderResult>> reportSportInfo(
            @Body ReportSportInfoParm body
    );

    //</editor-fold>

    //<editor-fold desc="周边服务">

    /**
     * 服务 - 根据商户id获取餐饮标签
     */
    @GET("/shop/service/getCateringTagByTenantId")
    Observable<BaseResult<List<CateringTypeBean>>> getCateringTag(
            @Query("tenantId") String tenantId
    );

    /**
     * 服务 - 获取商户下的服务项
     */
    @GET("/shop/service/getServiceListByTenantId")
    Observable<BaseResult<List<OnsiteServiceResult.ServiceBean>>> getServiceListByTenantId(
            @Query("tenantId") String tenantId,
            @Query("catering") String catering
    );

    /**
     * 服务 - 获取医生服务id
     */
    @GET("/shop/service/getDoctorServiceId")
    Observable<BaseResult<String>> getDoctorServiceId(
            @Query("type") int type
    );

    /**
     * 服务 - 获取服务项列表
     */
    @GET("/shop/service/serviceList")
    Observable<BaseResult<OnsiteServiceResult>> serviceList(
            @Query("categoryId") String categoryId
    );

    /**
     * 服务 - 获取服务项列表(新)
     */
    @GET("/shop/service/serviceListByColumId")
    Observable<BaseResult<OnsiteServiceResult>> serviceListByColumId(
            @Query("id") String id,
            @Query("isNew") int isNew
    );

    /**
     * 服务 - 服务项信息
     */
    @GET("/shop/service/serviceInfo")
    Observable<BaseResult<ServiceInfoResult>> serviceInfoCatering(
            @Query("serviceId") int serviceId
    );

    /**
     * 服务 - 服务项信息
     */
    @GET("/shop/service/serviceInfoV2")
    Observable<BaseResult<ServiceInfoResult>> serviceInfo(
            @Query("serviceId") int serviceId
    );

    /**
     * 服务 - 根据优惠券获取服务列表
     */
    @GET("/system/couponInfo/couponGoodsList")
    Observable<BaseResult<OnsiteServiceResult>> serviceListByCouponId(
            @Query("couponId") Integer couponId
    );

    /**
     * 服务
     * 活动
     */
    @GET("/shop/order/tenantEntrance")
    Observable<BaseResult<TenantEntranceResult>> tenantEntrance();

    /**
     * 服务 - 商家列表
     */
    @GET("/system/tenant/getTenantListByServiceType")
    Observable<BaseResult<List<ShopBean>>> getTenantListByServiceType(
            @Query("lon") String lon,
            @Query("lat") String lat
    );

    /**
     * 服务 - 点击取消订单
     */
    @FormUrlEncoded
    @POST("/shop/order/cancelOrder")
    Observable<BaseResult<Object>> cancelOrder(
            @Field("orderId") String orderId
    );

    /**
     * 服务 - 订单列表
     */
    @GET("/shop/order/orderList")
    Observable<BaseResult<OnsiteOrderListResult>> orderList();

    /**
     * 商城 - 评分
     */
    @GET("/shop/order/updateScore")
    Observable<BaseResult<Object>> updateScore(
            @Query("orderId") String orderId,
            @Query("score") String score
    );

    /**
     * 服务 - 我的地址
     */
    @GET("/shop/address/addressList")
    Observable<BaseResult<OnsiteAddressResult>> addressList(
            @Query("lon") String lon,
            @Query("lat") String lat
    );

    /**
     * 服务 - 新增地址
     */
    @POST("/shop/address/saveAddress")
    Observable<BaseResult<OnsiteAddressResult.AdressBean>> saveAddress(
            @Body OnsiteAddressResult.AdressParm parm
    );

    /**
     * 服务 - 编辑地址
     */
    @POST("/shop/address/saveAddress")
    Observable<BaseResult<OnsiteAddressResult.AdressBean>> editAddress(
            @Body OnsiteAddressResult.AdressParm parm
    );

    /**
     * 服务 - 删除地址
     */
    @GET("/shop/address/deleteAddress")
    Observable<BaseResult<Object>> delAddress(
            @Query("id") String id
    );

    /**
     * 服务 - 金币兑换优惠券
     */
    @GET("/asset/asset/useGoldExchangeCoupon")
    Observable<BaseResult<ServiceInfoResult>> useGoldExchangeCoupon(
            @Query("type") int type,
            @Query("serviceGoldId") String serviceGoldId,
            @Query("mobile") String mobile
    );

    /**
     * 服务 - 金币兑换优惠券
     *
     * @param serviceGoldId serviceGoldId
     */
    @GET("/asset/asset/useGoldExchangeCoupon")
    Observable<BaseResult<ServiceInfoResult>> useGoldExchangeCoupon(
            @Query("serviceGoldId") String serviceGoldId
    );

    /**
     * 服务 - 收货地址
     */
    @GET("/shop/order/getReceiptContent")
    Observable<BaseResult<ReceiptContentResult>> getReceiptContent();

    /**
     * 服务 - 分类列表
     */
    @GET("/cms/shop/categoryList")
    Observable<BaseResult<List<OnsiteCategoryResult.CategoryBean>>> categoryList(
            @Query("type") String type
    );

    /**
     * 服务 - 创建订单
     */
    @POST("/shop/order/saveOrderV2")
    Observable<BaseResult<SaveOrderResult>> saveOrder(
            @Body SaveOrderParm body
    );

    /**
     * 服务 - 创建订单
     */
    @POST("/shop/cart/saveCartOrder")
    Observable<BaseResult<SaveOrderResult>> saveCartOrder(
            @Body CateringSaveOrderParm body
    );

    /**
     * 服务 - 创建订单投诉
     */
    @POST("/cms/advice/createAdvice")
    Observable<BaseResult<Object>> saveComplaint(
            @Body SaveOrderComplaintParm body
    );

    /**
     * 服务 - 订单总价
     */
    @GET("/shop/order/orderConfirm")
    Observable<BaseResult<OnsiteOrderTotalPriceResult>> getOrderTotalPrice(
            @Query("serviceId") int serviceId,
            @Query("totalCount") int totalCount,
            @Query("couponId") int couponId
    );

    /**
     * 服务 - 订单详情
     */
    @GET("/shop/order/orderDetail")
    Observable<BaseResult<OnsiteOrderDetailResult>> orderDetail(
            @Query("orderId") int orderId
    );

    /**
     * 服务 - 支付
     */
    @GET("/shop/order/payCreate")
    Observable<BaseResult<PayInfoEntity>> payCreate(
            @Query("orderNo") String orderNo,
            @Query("payType") int payType
    );

    /**
     * 闺蜜详情 - 获取闺蜜信息
     */
    @GET("/user/getUserLoginInfoByUid")
    Observable<BaseResult<List<ContactInfoBean>>> getUserLoginInfoByUid(
            @Query("uid") String uid
    );

    /**
     * Lists gold service types with no parameters. The payload is decoded as List<GoldTypeBean>.
     * It shares the /shop/goldService prefix with getShopGoldServiceList and
     * getShopLoveServiceList below, which take a type String as their second query value. Since
     * the request carries no arguments, repeated subscriptions ask the server the same question
     * each time.
     */
    @GET("/shop/goldService/getGoldServiceType")
    Observable<BaseResult<List<GoldTypeBean>>> getGoldServiceType();

    /**
     * Although it sits among the shop gold-service calls, this request goes to the /activity
     * prefix, and its result is a list of LoveTypeBean rather than GoldTypeBean. tabId is a
     * primitive int, so it is always sent, even when it is zero, which gives ?tabId=0. Callers
     * cannot request the list without a tab value.
     */
    @GET("/activity/loveTabType/getLoveTabTypeList")
    Observable<BaseResult<List<LoveTypeBean>>> getLoveServiceType(
            @Query("tabId") int tabId
    );

    /**
     * Calls the same path as getShopLoveServiceList; the two methods differ only in the name of
     * the second query parameter. Here the String goes out as goldServiceType. When goldType is
     * null, Retrofit drops it and only type is sent: type 2 with null gives just ?type=2. type is
     * a primitive int and is always present. Renaming the Java parameter has no effect on the
     * request; only the annotation value reaches the server.
     */
    @GET("/shop/goldService/getShopGoldServiceList")
    Observable<BaseResult<List<GoldShopBean>>> getShopGoldServiceList(
            @Query("type") int type,
            @Query("goldServiceType") String goldType
    );

    /**
     * Uses the same endpoint as getShopGoldServiceList, but the String argument goes out as
     * loveServiceType. The Java parameter is still named goldType, yet the server sees only the
     * query name in the annotation. For type 1 and the value a, the URL ends
     * ?type=1&loveServiceType=a. A null value is omitted, which makes this request identical to
     * getShopGoldServiceList called with the same type and a null second argument.
     */
    @GET("/shop/goldService/getShopGoldServiceList")
    Observable<BaseResult<List<GoldShopBean>>> getShopLoveServiceList(
            @Query("type") int type,
            @Query("loveServiceType") String goldType
    );

    /**
     * 首页推荐
     *
     * @param lon lng
     * @param lat lat
     */
    @GET("/shop/service/getRecommend")
    Observable<BaseResult<List<ServiceRecommendBean>>> getServiceRecommend(
            @Query("lon") String lon,
            @Query("lat") String lat
    );

    //</editor-fold>

    /**
     * 医生 - 图文问诊列表
     */
    @GET("/shop/health/imgOnlineConsultationPageList")
    Observable<BaseResult<List<DoctorImgTextInfoBean>>> imgOnlineConsultationPageList();

    /**
     * 打印 - 记录
     */
    @POST("/shop/shopPrintRecord/addPrintRecord")
    Observable<BaseResult<Void>> putPrintData(@Body Map<String, String> body);

    /**
     * 家医 - 获取健康记录列表
     */
    @GET("/user/heHuan/memberRecords")
    Observable<BaseResult<MedicRecordsResult>> getMedicRecordsList(@Query("key") String key);

    /**
     * 家医 - 签到详情
     */
    @GET("/user/heHuan/getSign")
    Observable<BaseResult<HeHuanSignResult>> getSign();

    /**
     * 家医 - 获取第三方链接
     */
    @GET("/cms/equity/getRealThirdUrl")
    Observable<BaseResult<String>> getRealThirdUrl(@Query("equityId") String equityId);

    /**
     * 家医 - 权益记录列表
     */
    @GET("/cms/equity/userEquityRecordList")
    Observable<BaseResult<List<DoctorEquityBean>>> userEquityRecordList(@Query("type") int type);

    /**
     * 家医 - 在线问诊页
     */
    @GET("/shop/health/onlineConsultationPage")
    Observable<BaseResult<OnlineConsultationPageResult>> onlineConsultationPage();

    /**
     * 家医 - 时长上报
     */
    @GET("/user/hehuanTimeRecord/reportHehuanTime")
    Observable<BaseResult<String>> doctorKeepTime(@Query("state") int state, @Query("id") String time);

    /**
     * 家医 - 获取分享邀请信息
     */
    @GET("/user/heHuan/getShareUser")
    Observable<BaseResult<HeHuanIntiveBeanResult>> requestHeHuanIntiveMessage(@Query("uid") String children);

    /**
     * 家医 - 获取门店分享数据
     */
    @GET("/cms/myWechat/wechatShare")
    Observable<BaseResult<ShareMsgHhBean>> getShareLoveData(@Query("type") int type, @Query("couponName") String couponName);

    /**
     * 家医 - 获取活动分享数据
     */
    @GET("/cms/myWechat/wechatShare")
    Observable<BaseResult<ShareMsgHhBean>> getShareHeHuanData(@Query("type") int type, @Query("code") String code);

    /**
     * 家医 - 添加成员
     */
    @FormUrlEncoded
    @POST("/user/heHuan/addMember")
    Observable<BaseResult<Object>> addHeHuanUser(@Field("pId") int pId);

    /**
     * 家医 - 删除成员
     */
    @POST("/user/heHuan/delMember")
    Observable<BaseResult<Object>> deleteHhFamliyUser(@Query("uid") Integer uid);

    /**
     * 家医 - 成员列表
     */
    @GET("/user/heHuan/getMembers")
    Observable<BaseResult<HhFamliyUserBean>> getHhFamliyUser();

    /**
     * 购物车 - 详情
     */
    @GET("/shop/cart/cartDetail")
    Observable<BaseResult<CartDetailEntity>> cartDetail(
            @Query("tenantId") String tenantId,
            @Query("type") String type,
            @Query("childType") String childType
    );

    /**
     * 购物车 - 清空
     */
    @GET("/shop/cart/clearCart")
    Observable<BaseResult<CartDetailEntity>> clearCart(
            @Query("cartId") String cartId
    );

    //<editor-fold desc="购物车">

    /**
     * 购物车 - 更新
     */
    @GET("/shop/cart/updateCart")
    Observable<BaseResult<CartDetailEntity>> updateCart(
            @Query("cartId") String cartId,
            @Query("serviceId") String serviceId,
            @Query("buyCount") int buyCount
    );

    //</editor-fold>

    //<editor-fold desc="商城订单">

    /**
     * 商城订单
     */
    @GET("/shop/cart/cartOrderConfirm")
    Observable<BaseResult<CartCateringSubmitResult>> cartOrderConfirm(@Query("cartId") String id);

    /**
     * 商城订单
     */
    @GET("/shop/cart/cartOrderConfirm")
    Observable<BaseResult<CartCateringSubmitResult>> cartOrderConfirm(@Query("cartId") String id,
                                                      @Query("deliveryType") String deliveryType);

    /**
     * 商城订单
     */
    @GET("/shop/cart/cartOrderConfirm")
    Observable<BaseResult<CartCateringSubmitResult>> cartOrderConfirm(@Query("cartId") String id,
                                                      @Query("deliveryType") String deliveryType,
                                                      @Query("couponId") int couponId);

    /**
     * 商城订单
     */
    @GET("/shop/cart/againCartOrderConfirm")
    Observable<BaseResult<CartCateringSubmitResult>> againCartOrderConfirm(@Query("orderId") String orderId);

    //</editor-fold>

    @GET("/cms/vip/vipCardExchangeDetail")
    Observable<BaseResult<VipCardExchangeDetailResult>> getVipCardExchangeDetailData(
            @Query("cdkCode") String cdkCode
    );

    /**
     * Fetches the coupon list with no arguments and decodes it into MyCouponListResult. It shares
     * the /system/couponInfo prefix with couponGoodsList, which serviceListByCouponId uses to look
     * up services for one coupon. The request carries no query, form or body.
     */
    @GET("/system/couponInfo/myCouponList")
    Observable<BaseResult<MyCouponListResult>> myCouponList();

    /**
     * Fetches the coupon count as its own request, decoded into MyCouponCountResult. It takes no
     * parameters and does not depend on myCouponList, so the two may be subscribed in either
     * order. Because they are separate requests, a count and a list fetched at different moments
     * can disagree.
     */
    @GET("/system/couponInfo/myCouponCount")
    Observable<BaseResult<MyCouponCountResult>> myCouponCount();

    /**
     * Third parameterless call under /system/couponInfo, decoded into MyCouponHistoryListResult.
     * Like the other two coupon calls, it emits one wrapper per subscription and carries no
     * arguments of its own.
     */
    @GET("/system/couponInfo/myCouponHistoryList")
    Observable<BaseResult<MyCouponHistoryListResult>> myCouponHistoryList();

    /**
     * POSTs a CreateVipCardOrderBody serialized by the Retrofit converter and decodes the reply as
     * CreateVipOrderResult. This differs from createVipOrder in the payment region, which takes a
     * BuyVipBody and returns PayInfoEntity, so the two order calls cannot share result handling. A
     * null body is rejected by Retrofit with an exception before any request is sent.
     */
    @POST("/cms/vip/createVipCardOrder")
    Observable<BaseResult<CreateVipOrderResult>> createVipCardOrder(
            @Body CreateVipCardOrderBody body
    );

    /**
     * cdkId is a boxed Integer. Passing null omits it, and the GET goes out with no query at all.
     * vipCardGiveEdit returns the same VipCardShareBeforeResult type, so a screen can decode the
     * result of either call into one model. updateCdkGiveStatus identifies the same kind of record
     * by the same cdkId query name.
     */
    @GET("/cms/vip/vipCardShareBefore")
    Observable<BaseResult<VipCardShareBeforeResult>> vipCardShareBefore(
            @Query("cdkId") Integer cdkId
    );

    /**
     * Distinct from newVipCardList in the VIP region above. It uses a different path (vipCardList
     * rather than newVipCardList) but the same VipCardListResult payload type, so callers can
     * decode either response with one model. It takes no arguments.
     */
    @GET("/cms/vip/vipCardList")
    Observable<BaseResult<VipCardListResult>> vipCardList();

    /**
     * Both arguments are boxed, and each non-null one becomes a query parameter. vipCardId 3 with
     * buyCount 2 gives ?vipCardId=3&buyCount=2, while a null buyCount sends only ?vipCardId=3. The
     * price comes back in VipCardOrderPriceResult rather than being worked out on the client.
     * createVipCardOrder then sends its own body with no link to this reply, so calling this first
     * is a caller's choice, not something the interface enforces.
     */
    @GET("/cms/vip/vipCardOrderPrice")
    Observable<BaseResult<VipCardOrderPriceResult>> vipCardOrderPrice(
            @Query("vipCardId") Integer vipCardId,
            @Query("buyCount") Integer buyCount
    );

    @POST("/cms/vip/vipCardImgList")
    Observable<BaseResult<VipCardCoversResult>> vipCardImgList(
            @Query("vipCardId") Integer vipCardId
    );

    /**
     * Parameterless list of VIP card orders, decoded into VipCardOrderListResult. It sits in the
     * same /cms/vip group as getVipCardOrderDetail below, which fetches a single order by id.
     */
    @GET("/cms/vip/vipCardOrderList")
    Observable<BaseResult<VipCardOrderListResult>> vipCardOrderList();

    /**
     * The Java parameter vipCardOrderId is sent under the query name orderId. That is the same
     * name orderDetail uses for shop orders, but here the request goes to the /cms/vip path, so
     * the two ids are resolved by different endpoints. A null id is omitted from the URL.
     */
    @GET("/cms/vip/vipCardOrderDetail")
    Observable<BaseResult<VipCardOrderDetailResult>> getVipCardOrderDetail(
            @Query("orderId") Integer vipCardOrderId
    );

    @POST("/cms/vip/vipCardGiveEdit")
    Observable<BaseResult<VipCardShareBeforeResult>> vipCardGiveEdit(@Body GiftCardGiveUpdateBody body);

    /**
     * Unlike exchangeCdk and getVipCardExchangeDetailData, which identify a cdk by the String
     * cdkCode, this call uses the numeric cdkId, matching vipCardShareBefore. It is a GET whose
     * reply payload is typed only as Object. A null cdkId sends the request with no query.
     */
    @GET("/cms/cdk/updateCdkGiveStatus")
    Observable<BaseResult<Object>> updateCdkGiveStatus(@Query("cdkId") Integer cdkId);

    /**
     * Fetches university tags with no arguments, decoded as a list of UniversityTagBean. The tag
     * ids from this list have a String type in the two course calls that follow.
     */
    @GET("/cms/university/tagList")
    Observable<BaseResult<List<UniversityTagBean>>> getUniversityTagList();

    /**
     * tagId is a String, so Retrofit URL-encodes it and appends it as given. A null tagId drops
     * the parameter, leaving a request with no query. The payload is a list of
     * UniversityCourseListBean.
     */
    @GET("/cms/university/courseList")
    Observable<BaseResult<List<UniversityCourseListBean>>> getUniversityCourseList(@Query("tagId") String tagId);

    /**
     * Course info is looked up by tagId together with seq rather than by a single course id. Both
     * are Strings, and each is omitted when null: tagId 5 with seq 2 gives ?tagId=5&seq=2, while a
     * null seq sends only tagId. The reply decodes into UniversityCourseInfoBean.
     */
    @GET("/cms/university/courseInfo")
    Observable<BaseResult<UniversityCourseInfoBean>> getUniversityCourseInfo(@Query("tagId") String tagId, @Query("seq") String seq);
}

/*
 * Defines the contract between a contacts screen and its presenter: Presenter lists the requests a
 * screen can make about friends, device binding, stages, info cards, redeem codes, VIP offers and
 * sharing, and View lists the callbacks that carry their outcomes back. Presenter is typed to this
 * View through IPresent, so a presenter implementation is bound to exactly these callbacks. Each
 * View method has an empty default body, so a screen overrides only the callbacks for requests it
 * makes, and any other result is dropped. Request and callback names mostly pair through a Result
 * suffix.
 */
package com.sylera.pocketradio.presenter;

import android.app.Activity;

import com.sylera.pocketradio.model.bean.DeviceInfoBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.model.bean.UserInfoCardBean;
import com.sylera.pocketradio.model.result.HeHuanIntiveBeanResult;
import com.sylera.pocketradio.model.result.MsgOpDataResult;
import com.sylera.pocketradio.model.result.OpDataResult;
import com.sylera.pocketradio.model.result.UserInfoForShareResult;
import com.sylera.pocketradio.model.result.VipCardExchangeDetailResult;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.bean.ContactUserImageBean;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.UserResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;
import java.util.Map;

/**
 * Declares no members of its own and only groups the Presenter and View pair under one name.
 */
public interface ContactsContract {

    /**
     * Every request returns void, so an outcome can reach the screen only through a callback on
     * the View this presenter is typed to.
     */
    interface Presenter extends IPresent<View> {

        /**
         * 通过搜索/扫码/二维码生成添加好友
         */
        void addContacts(String userId);

        /**
         * 通过搜索/扫码/二维码生成添加好友
         */
        void addContactsV2(String userId, String remark, String appId,
                           String needSwtichStatusStr);
        /**
         * View has addContactsByMobileResult(boolean, String) under the matching name, separate
         * from addContactsByMobileV3Result.
         */
        void addContactsByMobile(String mobile);

        void deleteFriendV2(String userId);

        void addContactsNoApproval(String userId);
        /**
         * 同意或者拒绝添加好友
         */
        void approvalContacts(long contactsId, int type, int actionType);

        void delContacts(long contactsId);

        void updateRemark(long contactsId, String remark, int type);

        /**
         * The matching callback, contactsListPending1Result, delivers two ContactResult values in
         * one call, the second named sentInvitation.
         */
        void contactsListPending1();


        /**
         * The same int status is the first parameter of contactsListV2Result, so a screen that
         * requests several statuses can tell the replies apart.
         */
        void contactsListV2(int status);

        void reportUserChannel(String channel, boolean needMida);

        void getOpData();


        void opDataUp(int type);

        void getMsgOpData(int type);


        void addHeHuanUser(int uid);


        void mySpeaker();


        void stageList();


        void userBindStage(String stageId);

        /**
         * The inited flag appears again as the last parameter of getUserBindStageUserIdResult.
         */
        void getUserBindStageUserId(boolean inited);

        /**
         * The map overload sends raw field pairs, and the overload below sends one field as type,
         * content and id. View has a single editInfoCardResult(boolean) for both, so the callback
         * cannot tell which form produced it.
         */
        void editInfoCard(Map<String, String> params);

        void editInfoCard(int type, String content, String id);

        void getInfoCard(String userId);

        void contactsQueryUser(int type, String value);

        void getUserByUserCode(String userCode);

        void exchangeCdk(String cdk);

        void deviceList();

        void bindDeviceList(String devices);

        void publishContent(PublishContentParam param, int type);

        void switchDevice(String oldDeviceId, String newDeviceId);

        void merageDevice(String oldDeviceId);

        /**
         * This is the only request that takes an Activity instead of plain data, and View declares
         * no callback named after it.
         */
        void merageCheck(Activity activity);

        /**
         * Both the bean and the list position are parameters of autoAnswerContactsResult as well,
         * so a list screen can locate the affected row.
         */
        void autoAnswerContacts(ContactInfoBean contactInfoBean, int position);
        void acceptVip(Integer vipId, String type);
        void addContactsByMobileV3(String contacts, String note, String description);
        void approvalContactsV3(int contactId,  String contacts, String remark, String description);

        void getSpeakerServiceId();

        void getContactsImageVoList();
        void getTestSn();

        void getUserInfoByUid(String userId);

        void userInfoForShare(String userId);

        void vipCardExchangeDetail(String cdk);


        /**
         * View declares two getShareAppDataResult overloads, the longer with a trailing boolean.
         * Each has its own empty default, so a screen must override the one that its presenter
         * calls.
         */
        void getShareAppData();

        void getShareAppData(boolean isSwitchBind);

        void heHuanIntive(String sn);
    }

    /**
     * Most callbacks begin with a boolean success flag followed by data and a message. Others
     * begin with the request's own arguments, such as a status, a remark or a bean.
     */
    interface View extends IView {

        default void onAddContactsResult(boolean result, String message) {
        }

        default void onDelContactsResult(boolean result, long contactsId) {
        }

        /**
         * The status and contactsId come before the success flag here, so the screen knows which
         * approval the reply refers to.
         */
        default void onApprovalContactsResult(int status, int contactsId, boolean result, String message) {
        }

        default void contactsListPending1Result(boolean status, ContactResult contactResult, ContactResult sentInvitation) {
        }


        default void contactsListV2Result(int status, boolean success, ContactResult contactResult) {
        }

        /**
         * The new remark and the contact id come with the flag, letting the screen update the row
         * it edited.
         */
        default void updateRemarkResult(String remark, int contactsId, boolean success) {
        }

        default void addContactsV2Result(boolean result, String message, String appId) {
        }

        default void deleteFriendV2Result(boolean result, String message) {
        }
        default void getOpDataResult(boolean result, OpDataResult dataResult) {
        }

        default void getMsgOpDataResult(boolean result, MsgOpDataResult dataResult) {
        }
        default void addHeHuanIntiveResult(boolean result) {
        }
        default void mySpeakerResult(boolean result, ContactInfoBean data, String message) {
        }
        default void addContactsNoApprovalResult(boolean result) {
        }

        default void stageListResult(boolean result, List<StageItemBean> data) {
        }
        default void userBindStageResult(boolean result, String message) {
        }

        default void getUserBindStageUserIdResult(boolean result, StageItemBean data, boolean inited) {
        }
        default void updateUserMsgResult(boolean result) {
        }
        default void editInfoCardResult(boolean result) {
        }
        default void getInfoCardResult(boolean result, UserInfoCardBean data, String message) {
        }
        default void contactsQueryUserResult(boolean result, List<UserInfo> data, String message) {
        }
        default void getUserByUserCodeResult(boolean result, UserResult data, String message) {
        }
        default void exchangeCdkResult(boolean result, String message) {
        }
        default void deviceListResult(boolean result, List<UserInfo> data, String message) {
        }
        default void bindDeviceListResult(boolean result, List<DeviceInfoBean> data, String message) {
        }

        default void publishContentResult(boolean result, int type, String message) {
        }

        default void switchDeviceResult(boolean result, LoginInfo loginInfo, String message) {
        }

        default void merageDeviceResult(boolean result, String message) {
        }
        default void userInfoForShareResult(boolean result, UserInfoForShareResult userInfoForShareResult) {
        }
        default void addContactsByMobileResult(boolean result, String message) {
        }
        default void autoAnswerContactsResult(ContactInfoBean contactInfoBean, int position, boolean result) {
        }

        default void getVipCardExchangeDetailResult(boolean result, VipCardExchangeDetailResult data) {
        }
        default void acceptVipResult(boolean result) {
        }
        default void addContactsByMobileV3Result(boolean result, String message) {
        }
        default void approvalContactsV3Result(boolean result, String message) {
        }
        default void reportUserChannelResult(boolean result, String message) {
        }

        default void getSpeakerServiceIdResult(boolean result, String messagem) {
        }

        default void getContactsImageVoListResult(boolean result, List<ContactUserImageBean> contactInfoBean) {
        }

        default void getTestSnResult(boolean result, String message) {
        }
        default void getUserInfoByUidResult(boolean result, ContactInfoBean data, String message) {
        }

        default void getShareAppDataResult(boolean result, ShareMsgHhBean data) {
        }
        /**
         * This overload adds an inited flag to the data. heHuanIntiveResult, which follows on the
         * same line, adds an int what beside its data and message.
         */
        default void getShareAppDataResult(boolean result, ShareMsgHhBean data, boolean inited) {
        }  default void heHuanIntiveResult(boolean result,int what, HeHuanIntiveBeanResult data, String message) {
        }

    }

}

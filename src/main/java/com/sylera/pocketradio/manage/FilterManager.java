package com.sylera.pocketradio.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.ShowHomeFeedTopCommentEvent;
import com.sylera.pocketradio.ui.activity.DynamicDetailsActivity;
import com.sylera.pocketradio.ui.activity.MainActivity;
import com.sylera.pocketradio.ui.activity.MerchantManagementActivity;
import com.sylera.pocketradio.ui.activity.OrderListActivity;
import com.sylera.pocketradio.ui.dialog.IotWarningDialog;
import com.sylera.pocketradio.util.FragmentHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.model.WarningResult;
import com.drabevan.control.sylera.ui.activity.IotDevicesDetailActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.event.UnReadCountEvent;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DefNotification;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.tencent.tim.TIMKitCallBack;
import com.ixrotec.tencent.tim.TIMKitConstants;
import com.ixrotec.tencent.tim.chat.C2CChatManagerKit;
import com.ixrotec.tencent.tim.chat.ChatInfo;
import com.ixrotec.tencent.tim.message.ElemInfo;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.MessageInfoUtil;
import com.ixrotec.tencent.tim.message.MessageType;
import com.ixrotec.tencent.tim.message.elem.ClockinSuccessMsgElem;
import com.ixrotec.tencent.tim.message.elem.FeedMsgElem;
import com.ixrotec.tencent.tim.message.elem.IotWaringElem;
import com.ixrotec.tencent.tim.message.elem.OrderServiceMsgElem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 过滤管理
 */
public class FilterManager {
    /**
     * Set only by onNewMessage and onReceiveC2CMessage; other callers of showNotification or
     * showNotificationOrder bypass the sender filter and offline-ID checks.
     */
    private static final String TAG = FilterManager.class.getSimpleName();

    private static FilterManager mInstance;

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private FilterManager() {
        EventBus.getDefault().register(this);
    }

    public static FilterManager getInstance() {
        if (mInstance == null) {
            mInstance = new FilterManager();
        }
        return mInstance;
    }

    /**
     * Feed and order banners share this one field, so at most one banner is on screen; each new
     * banner hides the previous one first.
     */
    private DefNotification defNotification;

    /**
     * 直接过滤掉指定账号发来的消息，其余消息标记已读，单聊消息交给onReceiveC2CMessage处理
     */
    public void onNewMessage(final V2TIMMessage message) {
        // A null message is dropped before anything is marked read.
        if (message == null) {
            return;
        }
        QLogUtil.logD(TAG, "onNewMessage() msg = " + message);

        String sender = message.getSender();
        // Messages from these four sender IDs are never marked read here: they are counted by
        // onNotifierMessage instead of dispatched.
        if (StringUtils.equals(sender, "1111") || StringUtils.equals(sender, "1112") ||
                StringUtils.equals(sender, "1114") || StringUtils.equals(sender, "1113")) {
            onNotifierMessage(message);
            return;
        }

        // A fresh kit bound to the sender is built on every call. The chat name is a fixed
        // placeholder; only the type and sender ID are set from the message.
        ChatInfo chatFriendInfo = new ChatInfo();
        chatFriendInfo.setType(1);
        chatFriendInfo.setId(sender);
        chatFriendInfo.setChatName("nickName...");

        C2CChatManagerKit kit = new C2CChatManagerKit();
        kit.setCurrentChatInfo(chatFriendInfo);
        kit.setReadMessage();

        // An empty or null group ID means one-to-one (1). Group messages are still marked read
        // above but get no further handling.
        int chatType = TextUtils.isEmpty(message.getGroupID()) ? 1 : 2;
        if (chatType == 1) {
            onReceiveC2CMessage(message);
        }
    }


    /** The tabs' unread counts, one per notifier account; posted sticky as each one changes. */
    private final UnReadCountEvent unReadCountEvent = new UnReadCountEvent();

    /**
     * Posts the unread count of the sender's notifier conversation: new feeds (1111), contacts
     * (1112) and home banner (1114) in UnReadCountEvent; a feed like or comment (1113) shows its
     * banner and its count with ShowHomeFeedTopCommentEvent.
     */
    private void onNotifierMessage(final V2TIMMessage message) {
        final String sender = message.getSender();
        notifierChat(sender).getChatUnReadCount(new TIMKitCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (StringUtils.equals(sender, TIMKitConstants.FEED_LIKE_COMMENT_NOTIFIER)) {
                    MessageInfo msg = MessageInfoUtil.TIMMessage2MessageInfo(message);
                    if (msg != null && msg.getMsgType() == MessageType.MSG_TYPE_FEED_MSG_LIKE_COMMENT) {
                        FeedMsgElem feedMsgElem = (FeedMsgElem) msg.getElemInfo().getMsg();
                        showNotification(feedMsgElem);
                        EventBus.getDefault().postSticky(new ShowHomeFeedTopCommentEvent(count, feedMsgElem));
                    }
                    return;
                }
                if (StringUtils.equals(sender, TIMKitConstants.ACCOUT_DYNCIA_NOTIFIER)) {
                    unReadCountEvent.dynciaCount = count;
                } else if (StringUtils.equals(sender, TIMKitConstants.ACCOUT_CONTACT_NOTIFIER)) {
                    unReadCountEvent.contactsCount = count;
                } else {
                    unReadCountEvent.homeBannerCount = count;
                }
                EventBus.getDefault().postSticky(unReadCountEvent);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                QLogUtil.logD(TAG, "unread count of " + sender + " failed: " + errCode + " " + errMsg);
            }
        });
    }

    /** A one-to-one chat kit on the notifier account {@code notifier}. */
    private static C2CChatManagerKit notifierChat(String notifier) {
        ChatInfo notifierInfo = new ChatInfo();
        notifierInfo.setType(1);
        notifierInfo.setId(notifier);
        C2CChatManagerKit kit = new C2CChatManagerKit();
        kit.setCurrentChatInfo(notifierInfo);
        return kit;
    }

    /**
     * A screen that shows what a notifier told of posts its CLEAN_* event: that notifier's
     * messages are marked read and its count goes back to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadUpdateEvent(UnReadUpdateEvent event) {
        String notifier;
        if (event == UnReadUpdateEvent.CLEAN_DYNCIA_UODATE) {
            notifier = TIMKitConstants.ACCOUT_DYNCIA_NOTIFIER;
            unReadCountEvent.dynciaCount = 0;
        } else if (event == UnReadUpdateEvent.CLEAN_CONTACT_UODATE) {
            notifier = TIMKitConstants.ACCOUT_CONTACT_NOTIFIER;
            unReadCountEvent.contactsCount = 0;
        } else if (event == UnReadUpdateEvent.CLEAN_COMMENT_UODATE) {
            notifier = TIMKitConstants.FEED_LIKE_COMMENT_NOTIFIER;
        } else {
            notifier = TIMKitConstants.HOME_FEED_BANNER_NOTIFIER;
            unReadCountEvent.homeBannerCount = 0;
        }
        notifierChat(notifier).setReadMessage();
        if (event != UnReadUpdateEvent.CLEAN_COMMENT_UODATE) {
            EventBus.getDefault().postSticky(unReadCountEvent);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void onReceiveC2CMessage(final V2TIMMessage message) {
        // Messages that cannot be converted are dropped silently.
        MessageInfo msg = MessageInfoUtil.TIMMessage2MessageInfo(message);
        if (msg == null) {
            return;
        }
        // Any exception in a case, such as a failed element cast or a missing elem info, is
        // printed and drops only this message.
        try {
            switch (msg.getMsgType()) {
                // Both types trigger a config refetch. VIPUPDATE is posted whatever the returned
                // tips hold.
                case MessageType.MSG_TYPE_FEED_MSG_VIPMSG_UPDATE:
                case MessageType.MSG_TYPE_MSG_VIPMSG_CHANGE:
                    UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
                        @Override
                        public void onUserConfig(TestSnResult tips) {
                            EventBus.getDefault().post(UserInfoUpdateEvent.VIPUPDATE);
                        }
                    });
                    break;

                case MessageType.MSG_TYPE_MSG_ORDERSERVICE_CHANGE://系统订单消息通知
                    // An ID in Constants.offlineMsgId suppresses exactly one delivery: it is
                    // removed instead of shown, so a later message with the same ID is shown.
                    if (!Constants.offlineMsgId.contains(msg.getElemInfo().getMsgId())) {
                        OrderServiceMsgElem orderServiceMsgElem = (OrderServiceMsgElem) msg.getElemInfo().getMsg();
                        getInstance().showNotificationOrder(orderServiceMsgElem);
                    } else {
                        Constants.offlineMsgId.remove(msg.getElemInfo().getMsgId());
                    }
                    break;

                case MessageType.MSG_TYPE_IOT_WARING_MSG://IOT安全报警消息通知
                    ElemInfo iotElemInfo = msg.getElemInfo();
                    if (!Constants.offlineMsgId.contains(iotElemInfo.getMsgId())) {
                        // A warning dialog already open for this device skips the check entirely,
                        // and the offline ID set is left untouched.
                        if (iotWarningDialog != null && iotWarningDialog.isShowing()) {
                            if (TextUtils.equals(iotWarningDialog.getElem().data.did,
                                    ((IotWaringElem) iotElemInfo.getMsg()).data.did)) {
                                return;
                            }
                        }
                        // The check is asynchronous. Everything below runs later in the callback,
                        // and the top activity may have changed by then.
                        LumiHelper.getInstance().startDeviceWarningCheck(((IotWaringElem) iotElemInfo.getMsg()).data.model,
                                ((IotWaringElem) iotElemInfo.getMsg()).data.did, new CommonCallBack<WarningResult>() {
                            @Override
                            public void onSuccess(WarningResult result) {
                                Activity activity = ActivityUtils.getTopActivity();
                                // A null result, or a result for a different device ID, is
                                // ignored.
                                if (result != null
                                        && TextUtils.equals(result.did, ((IotWaringElem) iotElemInfo.getMsg()).data.did)) {
                                    // No dialog while the device detail screen is on top.
                                    if (!(activity instanceof IotDevicesDetailActivity)) {
                                        // Re-checked here because another warning for the same
                                        // device may have opened a dialog while the check was
                                        // running.
                                        if (iotWarningDialog != null && iotWarningDialog.isShowing()) {
                                            if (TextUtils.equals(iotWarningDialog.getElem().data.did,
                                                    ((IotWaringElem) iotElemInfo.getMsg()).data.did)
                                                    && TextUtils.equals(result.did,
                                                    ((IotWaringElem) iotElemInfo.getMsg()).data.did)) {
                                                return;
                                            }
                                        }
                                        // A dialog opens only when the check reports a warning.
                                        // The field is overwritten, and any dialog it held for
                                        // another device is not dismissed here.
                                        if (result.isWarning) {
                                            iotWarningDialog = IotWarningDialog.showDialog(ActivityUtils.getTopActivity(),
                                                    (IotWaringElem) iotElemInfo.getMsg());
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        Constants.offlineMsgId.remove(iotElemInfo.getMsgId());
                    }
                    break;

                case MessageType.MSG_TYPE_MSG_ACTIVIT_SUCCESS://打卡成功通知
                    // The analytics event fires for every 4033 message, before the top-activity
                    // and date checks.
                    CountlyUtil.activityFinishEvent();

                    ElemInfo msgElemInfo = msg.getElemInfo();
                    Activity activity = ActivityUtils.getTopActivity();
                    // With no top activity, nothing is shown and the message is not retried.
                    if (activity == null) {
                        return;
                    }

                    // The message ID is read as epoch milliseconds and formatted as a local date.
                    // A missing or non-numeric ID leaves msgDate as "", which never matches today,
                    // so no dialog is shown.
                    String nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                    String msgDate = "";
                    if (!StringUtils.isEmpty(msgElemInfo.getMsgId())) {
                        try {
                            msgDate = TimeUtils.millis2String(Long.parseLong(msgElemInfo.getMsgId()), "yyyy-MM-dd");
                        } catch (Exception e) {
                        }
                    }
                    if (StringUtils.equals(msgDate, nowDate)) {
                        ClockinSuccessMsgElem clockinSuccessMsgElem = (ClockinSuccessMsgElem) msgElemInfo.getMsg();
                        DialogUtils.generalSingleImgDialogCommon(activity, "获得" + clockinSuccessMsgElem.coin + "养老金币", "打卡成功",
                                "我知道了", R.mipmap.ic_points, null);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private IotWarningDialog iotWarningDialog;

    /**
     * Skipped when MainActivity is on top and cFragment is added, resumed and visible to the user;
     * otherwise the banner shows on whatever activity is on top.
     */
    public void showNotification(FeedMsgElem feedMsgElem) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof MainActivity) {
            //当前页面可见时不弹窗
            if (FragmentHelper.circleFragment != null && FragmentHelper.circleFragment.isAdded()) {
                if (FragmentHelper.circleFragment.isResumed() && FragmentHelper.circleFragment.getUserVisibleHint()) {
                    return;
                }
            }
        }
        // The old banner is hidden before it is replaced, so two banners never stack.
        if (defNotification != null) {
            defNotification.hide(false);
            defNotification = null;
        }
        // Auto-hides after 3000 ms.
        defNotification = new DefNotification(activity)
                .setContentView(R.layout.dialog_feed_msg_comming)
                .setDuration(3000);
        ShapeableImageView ivAvatar = (ShapeableImageView) defNotification.findViewById(R.id.ivAvatar);
        TextView titleTv = (TextView) defNotification.findViewById(R.id.title_tv);
        TextView contentTv = (TextView) defNotification.findViewById(R.id.content_tv);
        TextView lookTv = (TextView) defNotification.findViewById(R.id.look_tv);
        GlideUtils.setImage(ActivityUtils.getTopActivity(), ivAvatar, feedMsgElem.friendAvatar, R.drawable.transparent);
        titleTv.setText(feedMsgElem.friendNick);
        contentTv.setText(feedMsgElem.content);
        lookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defNotification.hide(false);
                DynamicDetailsActivity.launcher(ActivityUtils.getTopActivity(), feedMsgElem.feedId);
            }
        });
        defNotification.show();
    }

    /**
     * Uses the same layout and 3000 ms duration as the feed banner, with no visibility check on
     * the top activity.
     */
    @SuppressLint("SetTextI18n")
    public void showNotificationOrder(OrderServiceMsgElem orderServiceMsgElem) {
        Activity activity = ActivityUtils.getTopActivity();
        if (defNotification != null) {
            defNotification.hide(false);
            defNotification = null;
        }

        defNotification = new DefNotification(activity)
                .setContentView(R.layout.dialog_feed_msg_comming)
                .setDuration(3000);
        ShapeableImageView ivAvatar = (ShapeableImageView) defNotification.findViewById(R.id.ivAvatar);
        TextView titleTv = (TextView) defNotification.findViewById(R.id.title_tv);
        TextView contentTv = (TextView) defNotification.findViewById(R.id.content_tv);
        TextView lookTv = (TextView) defNotification.findViewById(R.id.look_tv);
        GlideUtils.setImage(ActivityUtils.getTopActivity(), ivAvatar, orderServiceMsgElem.avatar, R.drawable.transparent);
        titleTv.setText("" + orderServiceMsgElem.title);
        contentTv.setText("" + orderServiceMsgElem.content);

        lookTv.setOnClickListener(v -> {
            defNotification.hide(false);
            // Type 16 finishes any open OrderListActivity before opening it again, so only one
            // stays on the stack. Type 17 opens merchant management. Any other type just hides the
            // banner.
            if (orderServiceMsgElem.jumpType == 16) {
                ActivityUtils.finishActivity(OrderListActivity.class);
                OrderListActivity.jumpTo(ActivityUtils.getTopActivity());
            } else if (orderServiceMsgElem.jumpType == 17) {
                MerchantManagementActivity.actionStart(ActivityUtils.getTopActivity(), orderServiceMsgElem.role, orderServiceMsgElem.isCateringRobot);
            }
        });
        defNotification.show();
    }

}

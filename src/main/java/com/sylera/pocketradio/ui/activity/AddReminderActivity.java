/*
 * Screen for composing a reminder to a contact. The reminder text comes from a text input dialog,
 * the time from a time picker dialog, the frequency from a bottom sheet, and the recipient either
 * from the launching intent or from a contact picker dialog. Confirm requires text and a
 * recipient, then calls setReminder with the friend id, time, frequency and text. On success it
 * posts a feed refresh event and returns to the app launcher. The picker's invite action fetches
 * share data once, caches it in shareMsgBean and shows a share popup. onStop dismisses and drops
 * every dialog this screen opened.
 */
package com.sylera.pocketradio.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAddReminderBinding;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.dialog.DemandSelectTimeDialog;
import com.sylera.pocketradio.ui.dialog.DemandSelectUserDialog;
import com.sylera.pocketradio.ui.dialog.InputText1Dialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddReminderActivity extends BaseActivity {
    ActivityAddReminderBinding binding;
    InputText1Dialog inputTextDialog;
    /**
     * The chosen recipient. Confirm refuses to send while it is null, and its friendId is sent
     * with the request.
     */
    private ContactInfoBean forDemandUser;
    /**
     * Contact passed through jumpTo. When present, the recipient is preset and the recipient row
     * gets no click listener.
     */
    private ContactInfoBean contactInfoBean;
    private DemandSelectUserDialog userDialog;
    private DemandSelectTimeDialog timeDialog;

    public static void jumpTo(Context context, ContactInfoBean contactInfoBean) {
        context.startActivity(new Intent(context, AddReminderActivity.class)
                .putExtra("contactInfoBean", contactInfoBean));
    }

    /**
     * Filled by the first successful getShareAppData call and reused for later invites.
     */
    public ShareMsgBean shareMsgBean;
    CustomPopWindow shareWidown;
    /**
     * 1 means a single reminder and 2 means a repeating one, matching the "单次"/"循环" labels set in
     * fillFrequency.
     */
    private int frequency = 1;
    /**
     * Stays -1 until the time dialog returns a positive value, and is sent as-is if no time was
     * picked.
     */
    private long demandTime = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initBinding() {
        binding = ActivityAddReminderBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.dialogRemindClose.setOnClickListener(this::onClick);
        binding.remindConfirmBtn.setOnClickListener(this::onClick);
        binding.remindTimeTv.setOnClickListener(this::onClick);
        binding.remindFrequencyTv.setOnClickListener(this::onClick);
        binding.dialogRemindEt.setOnClickListener(this::onClick);
        // Sees a preset contact only if initData has already read the intent extra; otherwise the
        // recipient row opens the picker.
        if (contactInfoBean != null) {
            setSelect(contactInfoBean);
        } else {
            binding.remindUserLy.setOnClickListener(this::onClick);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contactInfoBean = (ContactInfoBean) getIntent().getSerializableExtra("contactInfoBean");
    }

    @Override
    public void onClick(View view) {

        // The checks are separate ifs, but a view has a single id, so at most one branch runs.
        int i = view.getId();
        if (i == R.id.dialog_remind_et) {
            showInputMsgDialog(binding.dialogRemindEt.getText().toString().trim());
        }
        if (i == R.id.dialog_remind_close) {
            finish();
        }

        if (i == R.id.remind_confirm_btn) {
            // Only an empty string is rejected here, and the text is not trimmed. No time is
            // required.
            if (TextUtils.isEmpty(binding.dialogRemindEt.getText().toString())) {
                ToastUtils.showShort("请输入提醒事件");
                return;
            }
            if (forDemandUser == null) {
                ToastUtils.showShort("请选择一个亲友");
                return;
            }
            remindGet();
        }

        if (i == R.id.remind_time_tv) {
            timeDialog = new DemandSelectTimeDialog(view.getContext(), "选择提醒时间", 0L);
            timeDialog.setDialogClickListner(new DemandSelectTimeDialog.DialogClickListner() {
                @Override
                public void forDamandTime(long time) {
                    QLogUtil.logD(TAG, "forDamandTime=" + time);
                    // Non-positive results are ignored and the earlier time is kept. Example: a
                    // pick of 1 March 09:05 displays as "03月01 09点05分".
                    if (time > 0) {
                        demandTime = time;
                        binding.remindTimeTv.setText(TimeUtils.millis2String(demandTime, "MM月dd HH点mm分"));
                    }

                }
            });
            timeDialog.show();
        }


        if (i == R.id.remind_frequency_tv) {
            showFrequencySheet();
        }

        if (i == R.id.remind_user_ly) {
            userDialog = new DemandSelectUserDialog(view.getContext());
            userDialog.setTitle("选择要提醒的人");
            userDialog.setDialogClickListner(new DemandSelectUserDialog.DialogClickListner() {
                @Override
                public void goInvite() {
                    // The first invite fetches the share data, which then shows the popup itself;
                    // later invites use the cached bean directly.
                    if (shareMsgBean == null) {
                        getShareAppData();
                    } else {
                        showShare(shareMsgBean);
                    }
                }

                @Override
                public void forDamandUser(ContactInfoBean bean) {
                    setSelect(bean);
                }
            });
            userDialog.show();
        }
    }

    private void setSelect(ContactInfoBean bean) {
        forDemandUser = bean;
        binding.remindUserIcon.setVisibility(View.VISIBLE);
        binding.haveUserTv.setVisibility(View.GONE);
        // The remark is shown when it is non-empty; otherwise the friendNick is shown.
        binding.remindUserIcon.setText((StringUtils.isEmpty(bean.remark) ? ("" + bean.friendNick) : bean.remark));
    }

    /**
     * Each option dismisses the sheet and nulls frequencyDialog before updating the frequency;
     * cancel leaves it unchanged. The window attributes are set after show(): anchored to the
     * bottom, full screen width, with 0.3 dim.
     */
    private void showFrequencySheet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_frequency, null);
        popView.findViewById(R.id.dialog_frequency_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencyDialog.dismiss();
                frequencyDialog = null;
                fillFrequency(1);
            }
        });
        popView.findViewById(R.id.dialog_frequency_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencyDialog.dismiss();
                frequencyDialog = null;
                fillFrequency(2);
            }
        });
        popView.findViewById(R.id.dialog_frequency_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frequencyDialog.dismiss();
                frequencyDialog = null;
            }
        });
        builder.setView(popView);
        frequencyDialog = builder.create();
        frequencyDialog.show();
        frequencyDialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = frequencyDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;//此处可以设置dialog显示的位置
        params.width = ScreenUtils.getScreenWidth();
        params.dimAmount = 0.3f;
        frequencyDialog.getWindow().setAttributes(params);
    }

    private AlertDialog frequencyDialog;

    private void fillFrequency(int newFrequency) {
        frequency = newFrequency;
        binding.remindFrequencyTv.setText(frequency == 2 ? "循环" : "单次");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_reminder;
    }

    @Override
    public IPresent createPresenter() {
        // This screen has no presenter, so its network calls go straight through ApiUtil.
        return null;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    /**
     * Dismisses every dialog and popup and drops the reference to each one, so a later tap creates
     * a fresh one.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (userDialog != null) {
            if (userDialog.isShowing()) {
                userDialog.dismiss();
            }
            userDialog = null;
        }
        if (timeDialog != null) {
            if (timeDialog.isShowing()) {
                timeDialog.dismiss();
            }
            timeDialog = null;
        }
        if (shareWidown != null) {
            if (shareWidown.isShowing()) {
                shareWidown.dissmiss();
            }
            shareWidown = null;
        }
        if (frequencyDialog != null) {
            if (frequencyDialog.isShowing()) {
                frequencyDialog.dismiss();
            }
            frequencyDialog = null;
        }
    }

    private void showInputMsgDialog(String msg) {
        inputTextDialog = new InputText1Dialog(this, 0);
        inputTextDialog.setTitleContent("提醒内容");
        inputTextDialog.setEditContent(msg);
        // Confirm replaces the reminder text with the dialog's text; cancel leaves it unchanged.
        inputTextDialog.setSendMessageListener(new InputText1Dialog.SendMessageListener() {
            @Override
            public void onMessageConfirm(String text) {
                binding.dialogRemindEt.setText(text);
            }

            @Override
            public void onCancle() {

            }
        });
        inputTextDialog.show();
    }

    private void getShareAppData() {

        ApiUtil.getApiInstance().getShareHeHuanData(1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // A code of 0 means success, and the popup opens only when the payload data is
                    // non-null. Any other code shows the server message, and a thrown error does
                    // nothing.
                    if (baseResult.getC() == 0) {
                        if ((baseResult.getD() != null) && (baseResult.getD().data != null)) {
                            shareMsgBean = baseResult.getD().data;

                            showShare(shareMsgBean);
                        }
                    } else {
                        ToastUtils.showShort(baseResult.getM());
                    }
                }, throwable -> {

                });
    }

    /**
     * Builds the share popup from the cached bean with an empty ShareBundle. Tapping a platform
     * records friends event 3, and both a successful share and a share click dismiss the popup.
     */
    private void showShare(ShareMsgBean model) {
        ShareBundle bundle = new ShareBundle();
        shareWidown = ShareManager.with(this).shareType(1).shareImage(model.friendAvatar).setTitleContent(model.headContent)
                .setHeadImgUrl(model.headImgUrl).shareUrl(model.shareUrl).shareTitle(model.title)
                .setDescribtion(model.content)
                .shareBundle(bundle).setShareItemClickListener(new QyShareView.ShareItemClickListener() {
                    @Override
                    public void shareItemChick(int sharePlatForm) {
                        CountlyUtil.addFriendsEvent(3);
                    }
                }).setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int shareType) {
                        if (shareWidown != null) {
                            shareWidown.dissmiss();
                        }
                    }

                    @Override
                    public void shareClick() {
                        if (shareWidown != null) {
                            shareWidown.dissmiss();
                        }
                    }
                }).setIsBack(true).startShareLayout();
    }

    private void remindGet() {
        // Both the result branch and the error branch dismiss this loading indicator.
        showLoading("");
        ApiUtil.getApiInstance().setReminder(forDemandUser.friendId, demandTime, frequency, binding.dialogRemindEt.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    dismissLoading();
                    if (baseResult.getC() == 0) {
                        CountlyUtil.addRemindEvent();
                        ToastUtils.showShort("提醒成功");
                        // Success tells other screens to refresh their feed, then leaves for the
                        // app launcher instead of just finishing.
                        EventBus.getDefault().post(FeedUpdateEvent.DATA_REFRESH);
                        CommonUtils.toAppLauncher();
                    } else {
                        ToastUtils.showShort(baseResult.getM());
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort(throwable.getMessage());
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Marks the analytics page start under the class name, and onPause marks the matching end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}

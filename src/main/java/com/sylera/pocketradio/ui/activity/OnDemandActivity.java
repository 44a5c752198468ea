/*
 * Lets the user schedule an album to play for a chosen contact at a chosen time. The album arrives
 * as the "bean" extra, also through onNewIntent, and fills the cover, a blurred background, the
 * title and the description; an optional "contactInfoBean" extra preselects the contact. Taps open
 * DemandSelectUserDialog or DemandSelectTimeDialog, which set forDemandUser and demandTime, and
 * the confirm tap builds a DemandAlbumBody from those plus the album fields and posts it. The user
 * dialog's invite action fetches share content once, caches it in shareMsgBean and shows a share
 * popup; onStop dismisses and drops dialogs and the popup.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOnDemandLayoutBinding;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.param.DemandAlbumBody;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.dialog.DemandSelectTimeDialog;
import com.sylera.pocketradio.ui.dialog.DemandSelectUserDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnDemandActivity extends BaseActivity {
    ActivityOnDemandLayoutBinding binding;
    private DemandSelectUserDialog userDialog;
    private DemandSelectTimeDialog timeDialog;
    /**
     * Starts at the moment the activity is created, so confirming without opening the time dialog
     * sends that creation time.
     */
    private long demandTime = System.currentTimeMillis();
    /**
     * Contact chosen for the demand; it stays null until setSelectUer runs, and confirming while
     * it is null only shows a toast.
     */
    private ContactInfoBean forDemandUser;
    /**
     * Contact passed in by launcher; when present, the contact row is preset and gets no click
     * listener.
     */
    private ContactInfoBean contactInfoBean;
    private AudioAlbumInfoBean bean;

    CustomPopWindow shareWidown;
    /**
     * Share content cached after the first successful fetch, so later invite taps skip the network
     * request.
     */
    public ShareMsgBean shareMsgBean;

    public static void launcher(Context context, AudioAlbumInfoBean bean, ContactInfoBean contactInfoBean) {
        Intent intent = new Intent(context, OnDemandActivity.class);
        // Both objects travel as Serializable extras and are read back with getSerializableExtra.
        intent.putExtra("bean", bean);
        intent.putExtra("contactInfoBean", contactInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityOnDemandLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_demand_layout;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.backTv.setOnClickListener(this);
        binding.demandForTimeLy.setOnClickListener(this);
        binding.demandTv.setOnClickListener(this);
        // A contact already set here is applied directly and the row stays without a listener, so
        // it cannot be changed; otherwise tapping the row opens the user picker.
        if (contactInfoBean != null) {
            setSelectUer(contactInfoBean);
        } else {
            binding.demandForUserLy.setOnClickListener(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // contactInfoBean is read only from the first Intent; onNewIntent refreshes the album
        // alone.
        contactInfoBean = ((ContactInfoBean) getIntent().getSerializableExtra("contactInfoBean"));
        setViewForData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a reused instance the new Intent's album replaces the shown one, while forDemandUser
        // and demandTime keep their earlier values.
        setViewForData(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onStop() {
        // Dialogs and the share popup are closed and their references cleared, so none stays
        // attached once the screen leaves the foreground; each is created afresh on the next tap.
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

    }

    @Override
    public void onClick(View v) {
        // These are separate if blocks, not else-if, and each view id matches at most one of them.
        int i = v.getId();
        if (i == R.id.back_tv) {
            onBackPressed();

        }

        if (i == R.id.demand_tv) {//确认点播
            if (forDemandUser == null) {
                ToastUtils.showShort("请选择一个亲友");
            } else {
                // Album fields are copied from bean, which setViewForData sets from the "bean"
                // extra.
                DemandAlbumBody demandAlbumBody = new DemandAlbumBody();
                demandAlbumBody.toId = forDemandUser.friendId;
                // In milliseconds: either the creation time or the last positive value picked in
                // the time dialog.
                demandAlbumBody.demandTime = demandTime;
                demandAlbumBody.sourceId = bean.sourceId;
                demandAlbumBody.sourceType = bean.sourceType;
                demandAlbumBody.title = bean.title;
                demandAlbumBody.imgUrl = bean.imgUrl;
                demandAlbumBody.typeId = bean.typeId;
                demandPost(demandAlbumBody);
            }
        }

        if (i == R.id.demand_for_user_ly) {//选择定点用户
            // A new dialog is built on every tap and replaces the earlier reference.
            userDialog = new DemandSelectUserDialog(v.getContext());
            userDialog.setDialogClickListner(new DemandSelectUserDialog.DialogClickListner() {
                @Override
                public void goInvite() {
                    //跳转邀请用户
                    if (shareMsgBean == null) {
                        getShareAppData();
                    } else {
                        showShare(shareMsgBean);
                    }
                }

                @Override
                public void forDamandUser(ContactInfoBean userBean) {
                    setSelectUer(userBean);//选中一个用户
                }
            });
            userDialog.show();
        }

        if (i == R.id.demand_for_time_ly) {//选择定点时间
            timeDialog = new DemandSelectTimeDialog(v.getContext(), "选择点播时间", 0L);
            timeDialog.setDialogClickListner(new DemandSelectTimeDialog.DialogClickListner() {
                @Override
                public void forDamandTime(long time) {
                    QLogUtil.logD(TAG, "forDamandTime=" + time);
                    // Only positive times are accepted; a zero or negative value from the dialog
                    // leaves demandTime and its label unchanged.
                    if (time > 0) {
                        demandTime = time;
                        // The pattern shows month, day, hour and minute, with no year.
                        binding.demandTimeTv.setText(TimeUtils.millis2String(demandTime, "MM月dd HH点mm分"));
                    }
                }
            });
            timeDialog.show();
        }

    }

    //选择完毕用户
    private void setSelectUer(ContactInfoBean userBean) {
        // Stores the contact and swaps the empty placeholder for the contact's label: the remark
        // if it is non-empty, otherwise friendNick converted with + "".
        forDemandUser = userBean;
        binding.demandNoUser.setVisibility(View.GONE);
        binding.demandUserIcon.setVisibility(View.VISIBLE);
        binding.demandUserIcon.setText(StringUtils.isEmpty(userBean.remark) ? userBean.friendNick + "" : userBean.remark);
    }

    //请求分享数据
    private void getShareAppData() {
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can touch views.
        ApiUtil.getApiInstance().getShareHeHuanData(1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 0 means success, and a successful result without data shows nothing;
                    // any other code shows the server message. The error handler is empty, so a
                    // failed request gives no feedback.
                    if (result.getC() == 0) {
                        if (result.getD() != null && result.getD().data != null) {
                            shareMsgBean = result.getD().data;
                            showShare(shareMsgBean);
                        }
                    } else {
                        ToastUtils.showShort(result.getM());
                    }
                }, throwable -> {
                });
    }

    //显示分享
    private void showShare(ShareMsgBean shareMsgBean) {
        ShareBundle shareBundle = new ShareBundle();
        // The popup is kept in shareWidown so its own success and click listeners, and onStop, can
        // dismiss it.
        shareWidown = ShareManager.with(this)
                .shareType(1)
                .shareImage(shareMsgBean.friendAvatar)
                .setTitleContent(shareMsgBean.headContent)
                .setHeadImgUrl(shareMsgBean.headImgUrl)
                .shareUrl(shareMsgBean.shareUrl)
                .shareTitle(shareMsgBean.title)
                .setDescribtion(shareMsgBean.content)
                .shareBundle(shareBundle)
                .setShareItemClickListener(new QyShareView.ShareItemClickListener() {
                    @Override
                    public void shareItemChick(int darenTag) {
                        // Records an add-friends analytics event for a tap on any share item.
                        CountlyUtil.addFriendsEvent(3);
                    }
                })
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int clickPosittion) {
                        // The null check matters because onStop may already have cleared the
                        // reference.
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
                })
                .setIsBack(true)
                .startShareLayout();
    }

    private void setViewForData(Intent data) {
        // Without a "bean" extra, the views and the bean field keep their previous state.
        if (data.getSerializableExtra("bean") != null) {
            bean = (AudioAlbumInfoBean) data.getSerializableExtra("bean");
            Glide.with(this).load(bean.imgUrl)
                    .placeholder(R.color.transparent)
                    .into(binding.searchOnDemandIcon);

            // Loads the same image again with BlurTransformation(25, 3), blur radius 25 and
            // downsampling 3, for the frosted background.
            Glide.with(this).load(bean.imgUrl)
                    .transform(new BlurTransformation(25, 3))
                    .placeholder(R.color.transparent)
                    .into(binding.demandGsBg);//给背景加磨砂效果

            binding.searchOnDemandName.setText(bean.title);
            binding.searchOnDemandDesc.setText(bean.content);
        }
    }

    //点播一个专辑
    private void demandPost(DemandAlbumBody demandAlbumBody) {
        // The loading indicator is dismissed on both the result path and the error path.
        showLoading("");
        ApiUtil.getApiInstance().demandAlbum(demandAlbumBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    // On success this records analytics with the album title, shows a toast, posts
                    // DATA_REFRESH on the default EventBus for subscribers, then calls
                    // CommonUtils.toAppLauncher.
                    if (result.getC() == 0) {
                        CountlyUtil.onDemandEvent(demandAlbumBody.title);
                        ToastUtils.showShort("点播成功");
                        EventBus.getDefault().post(FeedUpdateEvent.DATA_REFRESH);
                        CommonUtils.toAppLauncher();
                    } else {
                        ToastUtils.showShort(result.getM());
                    }
                }, throwable -> {
                    dismissLoading();
                    // Transport errors show the throwable's message; server errors show
                    // result.getM() instead.
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visit is reported as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

/*
 * Runs the screen for giving away one gift card. initData reads the cdk id from the intent and
 * asks the presenter for the share details. Each successful reply replaces
 * vipCardShareBeforeResult and redraws the card image, greeting and rules. Greeting edits and
 * card-face changes copy the current detail into the reused body and send it to vipCardGiveEdit,
 * whose reply redraws the page the same way. Sharing to WeChat, posters and face changes all read
 * that cached result, so they do nothing useful until the first load succeeds.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGiftCardShareBinding;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.param.GiftCardGiveUpdateBody;
import com.sylera.pocketradio.model.result.VipCardListResult;
import com.sylera.pocketradio.model.result.VipCardShareBeforeResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonFileKt;

/**
 * 礼品卡详情
 */
public class GiftCardShareActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {

    /**
     * Assigned in initBinding and also handed to baseBinding, so the base class and this class use
     * the same inflated views.
     */
    ActivityGiftCardShareBinding binding;
    //是否为空输入
    boolean isEmptyInput = false;
    /**
     * Null until the first successful load, then replaced by every successful edit reply. Each
     * click path checks it for null before use.
     */
    private VipCardShareBeforeResult vipCardShareBeforeResult;
    /**
     * Created lazily by whichever edit path runs first and reused afterwards. Each send overwrites
     * all three fields from the current detail.
     */
    private GiftCardGiveUpdateBody body;
    /**
     * Read once in initData (0 when the extra is missing). Used for both the initial load and the
     * give-status update after a share.
     */
    private int cdkId;

    /**
     * The extra key must match the one read back in initData.
     */
    public static void jumoTo(Context context, int cdkId) {
        Intent intent = new Intent(context, GiftCardShareActivity.class);
        intent.putExtra("cdkId", cdkId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityGiftCardShareBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_card_share;
    }

    @Override
    public void initView() {
//        初始化标题
        binding.relTitle.tvTitle.setText("赠送礼品卡");
        binding.relTitle.tvRight.setText("更换卡面");
        ViewGroup.LayoutParams layoutParams = binding.bgImg.getLayoutParams();
        // Keeps the card image at a fixed aspect ratio. For example, a 1080 px wide screen at
        // density 3 gives 1080 - 60 = 1020, and 1020 * 0.637 = 649.74, which is cast down to 649
        // px.
        layoutParams.height = (int) ((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(20)) * 0.637);
        binding.bgImg.setLayoutParams(layoutParams);
        binding.tvTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日")));
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        binding.tvMyNick.setText(UserManager.getInstance().getUserInfo().name + "");
//        分享
        binding.linShareWx.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.tvEdittext.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.linPlacard.setOnClickListener(this::onClick);
    }

    /**
     * 输入框监听
     */
    private void addEditTextListener() {
        // A keyboard height of 0 is treated as the end of editing. The field is locked again and
        // the greeting is committed. An empty greeting is never sent.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    binding.addDiaryEtContent.setSelection(binding.addDiaryEtContent.getText().length());
                    KeyboardUtils.hideSoftInput(binding.addDiaryEtContent);
                    binding.tvEdittext.setText("编辑");
                    binding.addDiaryEtContent.clearFocus();
                    binding.addDiaryEtContent.setClickable(false);
                    binding.addDiaryEtContent.setFocusable(false);
                    binding.addDiaryEtContent.setFocusableInTouchMode(false);
                    String content = binding.addDiaryEtContent.getText().toString();
                    if (body == null) {
                        body = new GiftCardGiveUpdateBody();
                    }
                    // isEmptyInput makes the toast show only on the first of several empty closes
                    // in a row. It is cleared again once a non-empty greeting is seen.
                    if (StringUtils.isEmpty(content)) {
                        if (!isEmptyInput) {
                            ToastUtils.showShortToast("请输入赠送语！");
                        }
                        isEmptyInput = true;
                        return;
                    }
                    isEmptyInput = false;
                    // With no loaded data there is no cdk id or image to send, so the text stays
                    // only in the field.
                    if (vipCardShareBeforeResult == null) {
                        return;
                    }
                    // Writing the text back into the cached detail matters because the card-face
                    // path later builds its request from detail.content.
                    vipCardShareBeforeResult.detail.content = content;
                    body.cdkId = vipCardShareBeforeResult.detail.cdkId;
                    body.content = vipCardShareBeforeResult.detail.content;
                    body.imgUrl = vipCardShareBeforeResult.detail.imgUrl;
                    getPresenter().vipCardGiveEdit(body);
                }
            }
        });
        binding.addDiaryEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                // Only Done and Go are consumed; other actions return false and keep their default
                // handling. Nothing is sent here; sending happens only in the soft-input listener
                // above.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    res = true;
                    KeyboardUtils.hideSoftInput(binding.addDiaryEtContent);
                    binding.tvEdittext.setText("编辑");
                }
                return res;
            }
        });
        binding.addDiaryEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requests a redraw after every change to the text.
                binding.addDiaryEtContent.postInvalidate();
            }
        });
        //添加edittext过滤器
        Utils.lengthFilter(this, binding.addDiaryEtContent, 100, "最多允许输入100个字");
    }

    /**
     * Returns early with a toast when WeChat is not installed. Otherwise it registers a fresh
     * FWXShare for this one share. Every outcome (success, cancel, fail) unregisters it.
     */
    private void shareWx(ShareMsgBean bean) {
        if (!ShareUtils.isWeixinAvilible()) {
            com.luck.picture.lib.utils.ToastUtils.showToast(CommonFileKt.getApplication(), "微信未安装");
            return;
        }
        FWXShare wxShare = new FWXShare(this);
        wxShare.register();
        wxShare.setListener(new QyShareView.OnShareResponseListener() {
            @Override
            public void onSuccess() {
                wxShare.unregister();
                // The give status is updated only once the share reports success.
                getPresenter().updateCdkGiveStatus(cdkId);
            }

            @Override
            public void onCancel() {

                wxShare.unregister();
            }

            @Override
            public void onFail(String message) {

                wxShare.unregister();
            }
        });
        wxShare.share(0, bean.shareUrl, bean.title, bean.content, bean.imgUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered click listener by view id.
        int i = v.getId();
        if (i == R.id.tvLeft) {
            finish();
        } else if (i == R.id.tvEdittext) {
            // The button's own text serves as the mode flag. With the edit label, the field is
            // unlocked, the keyboard opens with the cursor at the end, and the label switches to
            // the done label. Any other label locks the field and restores the edit label.
            if (StringUtils.equals(binding.tvEdittext.getText().toString().trim(), "编辑")) {
                binding.addDiaryEtContent.setClickable(true);
                binding.addDiaryEtContent.setFocusable(true);
                binding.addDiaryEtContent.setFocusableInTouchMode(true);
                KeyboardUtils.showSoftInput(binding.addDiaryEtContent);
                binding.addDiaryEtContent.setSelection(binding.addDiaryEtContent.getText().length());
                binding.tvEdittext.setText("完成");
            } else {
                KeyboardUtils.hideSoftInput(binding.addDiaryEtContent);
                binding.addDiaryEtContent.clearFocus();
                binding.addDiaryEtContent.setClickable(false);
                binding.addDiaryEtContent.setFocusable(false);
                binding.addDiaryEtContent.setFocusableInTouchMode(false);
                binding.tvEdittext.setText("编辑");
            }
        } else if (i == R.id.tvRight) {
            if (vipCardShareBeforeResult != null) {
                // Opens the cover picker with the card id and the current image. The picked URL is
                // sent together with the current cached greeting.
                VipCardCoversActivity.actionStart(this, vipCardShareBeforeResult.detail.vipCardId, vipCardShareBeforeResult.detail.imgUrl, new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Checked again because the callback runs after the picker returns, when
                        // the cached result may have been replaced.
                        if (vipCardShareBeforeResult != null) {
                            vipCardShareBeforeResult.detail.imgUrl = s;
                            if (body == null) {
                                body = new GiftCardGiveUpdateBody();
                            }
                            body.cdkId = vipCardShareBeforeResult.detail.cdkId;
                            body.content = vipCardShareBeforeResult.detail.content;
                            body.imgUrl = vipCardShareBeforeResult.detail.imgUrl;
                            getPresenter().vipCardGiveEdit(body);
                        }
                    }
                });
            }
        } else if (i == R.id.linShareWx) {
            // The share title is built from the user's name plus the card name. The link and image
            // come from the cached detail.
            if (vipCardShareBeforeResult == null) {
                ToastUtils.showShortToast("数据错误，请重新进入页面！");
                return;
            }
            ShareMsgBean shareMsgBean = new ShareMsgBean();
            shareMsgBean.shareUrl = vipCardShareBeforeResult.detail.shareUrl;
            shareMsgBean.title = UserManager.getInstance().getUserInfo().name + "送您1张" + vipCardShareBeforeResult.detail.vipCardName;
            shareMsgBean.content = "点击领取";
            shareMsgBean.imgUrl = vipCardShareBeforeResult.detail.imgUrl;
            shareWx(shareMsgBean);
        } else if (i == R.id.linPlacard) {
            // The poster screen needs the detail itself, so a null detail is treated as bad data,
            // the same as a null result.
            if (vipCardShareBeforeResult != null && vipCardShareBeforeResult.detail != null) {
                GiftShareImgActivity.jumoTo(this, vipCardShareBeforeResult.detail);
            } else {
                ToastUtils.showShortToast("数据错误，请重新进入页面！");
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing extra falls back to 0, and that value is still sent to the presenter.
        cdkId = getIntent().getIntExtra("cdkId", 0);
        getPresenter().vipCardShareBefore(cdkId);
    }

    @Override
    public void vipCardShareBeforeResult(boolean isSuccess, VipCardShareBeforeResult vipCardShareBeforeResult) {
        if (isSuccess && vipCardShareBeforeResult != null) {
            this.vipCardShareBeforeResult = vipCardShareBeforeResult;
            updateRuleView(this.vipCardShareBeforeResult.rule);
            setViewForData(this.vipCardShareBeforeResult.detail);
            addEditTextListener();
        }
    }

    @Override
    public void vipCardGiveEditResult(boolean isSuccess, VipCardShareBeforeResult vipCardShareBeforeResult) {
        if (isSuccess && vipCardShareBeforeResult != null) {
            this.vipCardShareBeforeResult = vipCardShareBeforeResult;
            updateRuleView(this.vipCardShareBeforeResult.rule);
            setViewForData(this.vipCardShareBeforeResult.detail);
        }
    }

    /**
     * Resets the greeting field to its locked, non-editing state and puts the edit label back.
     * After any redraw the user must tap edit again. A null detail leaves the views unchanged.
     */
    public void setViewForData(VipCardShareBeforeResult.DetailBean detailBean) {
        if (detailBean != null) {
            // Failed or pending loads show a transparent drawable, so the old image is not kept on
            // error.
            Glide.with(this).load(detailBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)
                    .error(R.drawable.transparent)
                    .into(binding.bgImg);
            binding.addDiaryEtContent.setText(detailBean.content);
            binding.addDiaryEtContent.setSelection(binding.addDiaryEtContent.getText().length());
            KeyboardUtils.hideSoftInput(binding.addDiaryEtContent);
            binding.tvEdittext.setText("编辑");
            binding.addDiaryEtContent.clearFocus();
            binding.addDiaryEtContent.setClickable(false);
            binding.addDiaryEtContent.setFocusable(false);
            binding.addDiaryEtContent.setFocusableInTouchMode(false);
        }
    }

    /**
     * 更新购买协议与使用协议
     */
    public void updateRuleView(VipCardListResult.RuleBean bean) {
        // A null bean leaves the rule views as they were.
        if (bean != null) {
            binding.tvGmxzTitle.setText(bean.title + "");
            binding.tvGmxzTitle.setVisibility(StringUtils.isEmpty(bean.title) ? View.GONE : View.VISIBLE);
            String content = bean.content;
            // Converts literal backslash-n pairs in the text into real line breaks. For example,
            // "a\\nb" is displayed on two lines.
            if (!StringUtils.isEmpty(content) && content.contains("\\n")) {
                content = content.replace("\\n", "\n");
            }
            binding.tvGmxzContent.setText(content + "");
            // Visibility is based on the raw bean content, so a null content is hidden even though
            // the + "" above would produce the text "null".
            binding.tvGmxzContent.setVisibility(StringUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period is recorded as one
        // page view.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}

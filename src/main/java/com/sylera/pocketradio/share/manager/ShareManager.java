/*
 * Collects share settings through chained setters on a fresh instance from with(), then shares a
 * link to WeChat. startShareLayout inflates a sheet whose item position doubles as the WeChat
 * scene, while goWechatShareUrl uses scene 0 directly. Both reach share, which checks that WeChat
 * is installed. It then creates and registers an FWXShare that unregisters on every outcome and
 * reports to the success listener.
 */
package com.sylera.pocketradio.share.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.sylera.pocketradio.databinding.ViewDialogQyshareLayoutBinding;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;

/**
 * Builds a share: with(activity), the content, then either startShareLayout (the share sheet,
 * returned so the caller can close it) or goWechatShareUrl (straight to a WeChat friend).
 * Share type 1 is a web link.
 */
public class ShareManager {

    private final Context context;
    private int shareType = 1;
    private String shareImage;
    private String titleContent;
    private String headImgUrl;
    private String shareUrl;
    private String shareTitle;
    private String describtion;
    private ShareBundle shareBundle;
    private boolean isBack;
    private QyShareView.ShareItemClickListener itemClickListener;
    private QyShareView.ShareSuccessListener successListener;

    /**
     * Private, so every share starts from with() with fresh state.
     */
    private ShareManager(Context context) {
        this.context = context;
    }

    public static ShareManager with(Context context) {
        return new ShareManager(context);
    }

    public ShareManager shareType(int type) {
        shareType = type;
        return this;
    }

    /** The thumbnail of the shared link. */
    public ShareManager shareImage(String url) {
        shareImage = url;
        return this;
    }

    /** The line shown at the top of the share sheet. */
    public ShareManager setTitleContent(String text) {
        titleContent = text;
        return this;
    }

    public ShareManager setHeadImgUrl(String url) {
        headImgUrl = url;
        return this;
    }

    public ShareManager shareUrl(String url) {
        shareUrl = url;
        return this;
    }

    public ShareManager shareTitle(String title) {
        shareTitle = title;
        return this;
    }

    public ShareManager setDescribtion(String text) {
        describtion = text;
        return this;
    }

    public ShareManager shareBundle(ShareBundle bundle) {
        shareBundle = bundle;
        return this;
    }

    /** Whether the back key closes the sheet. */
    public ShareManager setIsBack(boolean back) {
        isBack = back;
        return this;
    }

    public ShareManager setShareItemClickListener(QyShareView.ShareItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ShareManager setShareSuccessListener(QyShareView.ShareSuccessListener listener) {
        successListener = listener;
        return this;
    }

    /** Shows the share sheet at the bottom of the activity. */
    public CustomPopWindow startShareLayout() {
        ViewDialogQyshareLayoutBinding binding = ViewDialogQyshareLayoutBinding.inflate(LayoutInflater.from(context));
        // A null title shows as empty text.
        binding.tvTitleContent.setText(titleContent == null ? "" : titleContent);
        CustomPopWindow window = new CustomPopWindow(binding.getRoot(), isBack);
        binding.shareCancel.setOnClickListener(v -> window.dissmiss());
        // On a tap the item listener runs, then shareClick, then the share itself, all before
        // WeChat is reached.
        binding.shareView.setShareItemClickListener(position -> {
            if (itemClickListener != null) {
                itemClickListener.shareItemChick(position);
            }
            if (successListener != null) {
                successListener.shareClick();
            }
            // The tapped position is used as the scene: 1 posts to the moments, any other value to
            // a chat.
            share(position);
        });
        // The context must be an Activity, or this cast throws ClassCastException; the sheet
        // anchors on the activity's decor view.
        return window.showAtBottom(((Activity) context).getWindow().getDecorView());
    }

    /** Shares the link to a WeChat friend without the sheet. */
    public void goWechatShareUrl() {
        // Scene 0 sends to a chat, per FWXShare.send.
        share(0);
    }

    private void share(int scene) {
        // Without WeChat a toast is shown and no listener is called.
        if (!ShareUtils.isWeixinAvilible()) {
            Toast.makeText(context, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new FWXShare for each share, so each has its own registration and listener.
        FWXShare wx = new FWXShare(context);
        wx.register();
        wx.setListener(new QyShareView.OnShareResponseListener() {
            @Override
            public void onSuccess() {
                // Unregisters first, then passes on the scene the share went to.
                wx.unregister();
                if (successListener != null) {
                    successListener.shareSuccess(scene);
                }
            }

            @Override
            public void onCancel() {
                // A cancel only unregisters; the success listener hears nothing.
                wx.unregister();
            }

            @Override
            public void onFail(String message) {
                wx.unregister();
                // A refused send reaches shareError without the message.
                if (successListener != null) {
                    successListener.shareError();
                }
            }
        });
        // shareImage is the thumbnail URL; when it is empty the link goes out at once.
        wx.share(scene, shareUrl, shareTitle, describtion, shareImage);
    }
}

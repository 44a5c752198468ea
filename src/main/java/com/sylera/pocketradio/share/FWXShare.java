/*
 * Sends a web link or a bitmap to WeChat through its open SDK API, created once per instance from
 * the application context. share builds a webpage message and, when given a thumbnail URL, waits
 * for Glide to load the thumbnail before sending. shareImageBitmap sends at once. Both end in
 * send, which picks the scene and tells the listener whether WeChat accepted the request.
 */
package com.sylera.pocketradio.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link or a picture to WeChat: scene 0 a friend's chat, 1 the moments. Register before
 * sharing and unregister when the listener has heard the outcome.
 */
public class FWXShare {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final IWXAPI api;
    private QyShareView.OnShareResponseListener listener;

    public FWXShare(Context context) {
        // Keeps the application context, so neither the API nor the Glide load holds on to an
        // activity.
        this.context = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(this.context, WX_APP_ID, false);
    }

    public void register() {
        api.registerApp(WX_APP_ID);
    }

    public void unregister() {
        api.unregisterApp();
    }

    public void setListener(QyShareView.OnShareResponseListener listener) {
        this.listener = listener;
    }

    /** A web link with its title, description and thumbnail (loaded from thumbUrl when given). */
    public void share(int scene, String url, String title, String description, String thumbUrl) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (TextUtils.isEmpty(thumbUrl)) {
            send(scene, msg, "webpage");
            return;
        }
        // The load runs asynchronously at 150 by 150 and send happens in the callback, so this
        // method returns before anything is sent.
        Glide.with(context).asBitmap().load(thumbUrl).override(THUMB_SIZE, THUMB_SIZE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        msg.setThumbImage(resource);
                        send(scene, msg, "webpage");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed thumbnail still sends the link, just without a picture.
                        send(scene, msg, "webpage");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public void shareImageBitmap(int scene, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Scaled to a square whatever the aspect ratio, e.g. 600x300 is squeezed to 150x150.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumb);
        send(scene, msg, "img");
    }

    private void send(int scene, WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the current millisecond count tells requests apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Scene 1 goes to the moments; 0 and any other value go to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The listener hears whether sendReq handed the request to WeChat, not whether the user
        // finished sharing; onCancel is never called from here.
        boolean sent = api.sendReq(req);
        if (listener != null) {
            if (sent) {
                listener.onSuccess();
            } else {
                listener.onFail("WeChat did not take the share");
            }
        }
    }
}

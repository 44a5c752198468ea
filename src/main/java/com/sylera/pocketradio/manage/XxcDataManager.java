/*
 * Loads the image behind an XxcItemBean's imgUrl as a Bitmap through Glide and returns the bean
 * through a CommonCallBack, using one instance created lazily by a holder class.
 * syncItemDataBitmap answers null when the bean or its URL is empty. It stores the bitmap on the
 * bean when the load succeeds. When the load fails it still calls onSuccess with the bean
 * unchanged, so a caller can tell failure only by a null bitmap.
 */
package com.sylera.pocketradio.manage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.model.bean.XxcItemBean;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrotec.common.CommonCallBack;

public class XxcDataManager {
    private final static String TAG = XxcDataManager.class.getSimpleName();


    private XxcDataManager() {

    }

    /**
     * The holder class is initialised on the first call, so the instance is built once, on demand,
     * under the JVM's class-initialisation locking.
     */
    public static XxcDataManager getInstance() {
        return XxcDataManager.SingletonHolder.instance;
    }

    public void syncItemDataBitmap(XxcItemBean itemBean, CommonCallBack<XxcItemBean> callBack) {
        // With no callback no result could ever be delivered, so no load is started at all.
        if (callBack == null) {
            return;
        }

        if (itemBean == null || StringUtils.isEmpty(itemBean.imgUrl)) {
            callBack.onSuccess(null);
            return;
        }

        // The request is tied to the application context rather than an activity, and the target's
        // callbacks arrive later, asynchronously.
        Glide.with(QApplication.getInstance())
                .asBitmap()
                .load(itemBean.imgUrl)
                .into(new CustomTarget<Bitmap>() {


                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.e(TAG, "save receiptBitmap");
                        // The bean is changed in place, so the caller's own reference also sees
                        // the bitmap.
                        itemBean.bitmap = resource;
                        callBack.onSuccess(itemBean);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callBack.onSuccess(itemBean);
                    }
                });
    }


    private static class SingletonHolder {
        private final static XxcDataManager instance = new XxcDataManager();
    }

}

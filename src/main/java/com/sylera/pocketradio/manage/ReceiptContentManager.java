/*
 * Fetches receipt content from the API on an IO thread. On a zero status code it keeps the result
 * in a static field, saves it as JSON in the "rectiptContent" preference file and downloads its
 * image into the disk cache as a bitmap. getReceiptContentResult falls back to the saved JSON when
 * the static field is empty, and getReceiptBitmap falls back to a bundled drawable when nothing is
 * cached. Request errors are dropped, so whatever was stored earlier stays in use.
 */
package com.sylera.pocketradio.manage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.http.ApiUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrotec.common.bean.ReceiptContentResult;
import com.ixrotec.common.http.BaseResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReceiptContentManager {
    private static final String TAG = ReceiptContentManager.class.getSimpleName();

    private ReceiptContentManager(){

    }

    /**
     * The holder class loads only on the first getInstance call, so the instance is created
     * lazily, and class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder{
        private static final ReceiptContentManager instance = new ReceiptContentManager();
    }

    public static ReceiptContentManager getInstance(){
        return SingletonHolder.instance;
    }

    public void requestReceiptContentData(){
        // The network call runs on the IO scheduler and the result is delivered on the main
        // thread, where the Glide load is started.
        ApiUtil.getApiInstance().getReceiptContent().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<BaseResult<ReceiptContentResult>>() {
                    @Override
                    public void call(BaseResult<ReceiptContentResult> receiptContentResultBaseResult) {
                        // A null result or any non-zero code leaves the static field, the saved
                        // JSON and the cached bitmap unchanged.
                        if (receiptContentResultBaseResult != null && receiptContentResultBaseResult.getC() == 0){
                            Log.e(TAG,  "" + receiptContentResultBaseResult.toString());
                            receiptContentResult = receiptContentResultBaseResult.getD();
                            SPUtils.getInstance("rectiptContent").put("receiptData", GsonUtils.toJson(receiptContentResult));
                            // Loads through the application context, so the load is not tied to an
                            // activity. The bitmap is written only in onResourceReady, so a failed
                            // image load keeps the previously cached one.
                            Glide.with(QApplication.getInstance())
                                    .asBitmap()
                                    .load(receiptContentResult.img)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            Log.e(TAG, "save receiptBitmap");
                                            CacheDiskStaticUtils.put("receiptBitmap", resource);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    /**
     * Set by a successful request, or restored lazily from preferences by getReceiptContentResult.
     */
    public static ReceiptContentResult receiptContentResult;
    public static ReceiptContentResult getReceiptContentResult(){
        // The preference read happens only while the field is null; after that, the in-memory
        // value is returned until a new request replaces it.
        if (receiptContentResult == null){
            receiptContentResult = GsonUtils.fromJson(SPUtils.getInstance("rectiptContent").getString("receiptData"), ReceiptContentResult.class);
        }
        return receiptContentResult;
    }

    public Bitmap getReceiptBitmap(){
        // The default drawable is decoded on every call, even when a cached bitmap exists and is
        // returned instead.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(QApplication.getInstance().getResources(), R.drawable.ic_wxqrcode_order);
        return  CacheDiskStaticUtils.getBitmap("receiptBitmap", defaultBitmap);
    }
}

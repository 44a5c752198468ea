/*
 * Submits a user feedback report in two stages: photos are uploaded first through UploadManager,
 * then the text and the returned links are posted to the createAdvice endpoint. report stores the
 * form in the shared param field and calls upload. Without photos, upload calls pushData at once;
 * otherwise onAllSuccess calls it, but only once at least one link came back. pushData reports the
 * outcome to the view through reportSuccess on the main thread, and skips the view if it has
 * detached.
 */
package com.sylera.pocketradio.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.PhotoEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferState;
import com.ixrotec.common.bean.FeedBackBody;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BasePresent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户反馈
 *
 */
public class UserReportPresenter extends BasePresent<UserReportContract.View> implements UserReportContract.Presenter {
    private static final String TAG = "UserReportPresenter";

    /**
     * Read by upload, its listener and pushData; each report call replaces it, so callbacks of an
     * earlier upload see the latest form.
     */
    private FeedbackParam param;
    @Override
    public void report(FeedbackParam param, Context context) {
        this.param = param;
        upload(context);
    }

    public void upload(final Context context) {
        if (param == null) {
            return;
        }
        Log.d(TAG, "开始上传:index=");
        // One entry per picked photo, built from its local path; imgList must not be null, since
        // its size is read without a check.
        final ArrayList<MediaStoreData> strings = new ArrayList<>();

        for (int i = 0; i < param.imgList.size(); i++) {
            strings.add(new MediaStoreData(param.imgList.get(i).getPath()));
        }

        // With no photos the upload manager is never created and the text-only report is sent.
        if (CollectionUtils.isEmpty(strings)) {
            pushData();
            return;
        }

        UploadManager manageKit = UploadManager.createUploadManage();
        manageKit.initUpload(context);
        manageKit.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onProgress(int index, long progress, long max) {
                Log.d(TAG, "onProgress = " + index + " " + progress + " " + max);
            }

            @Override
            public void onStateChanged(int index, TransferState state) {
                Log.d(TAG, "onStateChanged = " + index);
            }

            @Override
            public void onSuccess(int index, CosXmlRequest request, CosXmlResult result, MediaStoreData data) {
                Log.d(TAG, "onSuccess = " + index + "   url==" + result.accessUrl);
            }

            @Override
            public void onFail(int index, CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                Log.d(TAG, "onFail = " + index);
            }

            @Override
            public void onAllSuccess(List<MediaStoreData> datas) {
                Log.d(TAG, "onAllSuccess");
                // Rebuilt on each completion; empty urls are dropped, so three uploads with one
                // missing link give two entries.
                param.imgs = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    if (!StringUtils.isEmpty(datas.get(i).url)) {
                        param.imgs.add(datas.get(i).url);
                    }
                }
                // deleteOnExit only marks each local file for removal when the VM exits; errors in
                // this loop are printed and ignored.
                ThreadUtils.getMainHandler().post(() -> {
                    try {
                        for (int i = 0; i < datas.size(); i++) {
                            File file = new File(datas.get(i).data);
                            if (file.exists()) {
                                file.deleteOnExit();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // With no link at all the report is not sent and the view gets no reportSuccess
                // call, only a toast.
                if (CollectionUtils.isEmpty(param.imgs)) {
                    ToastUtils.showToast(context, "上传失败，请检查网络");
                } else {
                    pushData();
                }
            }
        });
        // Starts the transfer with the user's uid as text; UserManager must hold user info here,
        // as it is read without a null check.
        manageKit.commitsFils(String.valueOf(UserManager.getInstance().getUserInfo().uid), strings);
    }




    private void pushData() {
        if (param == null) {
            return;
        }
        Log.d(TAG, "开始业务接口调用：" + "" + "param=" + new Gson().toJson(param));
        // Stays empty without links; otherwise fastjson writes the list as a JSON array, so links
        // a and b become ["a","b"].
        String imgUrl = "";
        if (!CollectionUtils.isEmpty(param.imgs)) {
            imgUrl = JSON.toJSON(param.imgs).toString();
        }
        // Only content, the links, channelType (as type) and customId (as bid) are sent; contact,
        // toUid and the other form fields are not.
        FeedBackBody body = new FeedBackBody();
        body.content = param.content;
        body.imgUrl = imgUrl;
        body.type = param.channelType;
        body.bid = param.customId;
        ApiUtil.getApiInstance()
                .createAdvice(
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs a non-null result whose getC is 0; anything else, including a
                    // null result, reports failure.
                    if (result != null && result.getC() == 0) {
                        if (getView() != null) {
                            getView().reportSuccess(true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().reportSuccess(false);
                        }
                    }
                }, throwable -> {
                    // Request errors also report failure, posted to the UI thread before the view
                    // is touched.
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().reportSuccess(false);
                        }
                    });
                });
    }

    public static class FeedbackParam {
        public String toUid;
        public String content;
        public Integer type;
        public List<PhotoEntity> imgList;
        public List<String> imgs;
        public String img1;
        public String img2;
        public String img3;
        public int extType;
        public String extId;
        public int pagetype;
        public String contact;
        public int channelType;
        public String customId;

        /**
         * The photo list argument is stored in imgList, not imgs; imgs and img1 to img3 start
         * null.
         */
        public FeedbackParam(String content, Integer type, String contact,
                             List<PhotoEntity> imgs, String toUid, int extType, String extId, int pagetype, int channelType,String customId) {
            this.type = type;
            this.content = content;
            this.contact = contact;
            this.imgList = imgs;
            this.toUid = toUid;
            this.pagetype = pagetype;
            this.extType = extType;
            this.extId = extId;
            this.channelType = channelType;
            this.customId = customId;
        }
    }


}

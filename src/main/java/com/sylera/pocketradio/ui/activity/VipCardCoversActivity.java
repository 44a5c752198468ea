/*
 * Lets the user pick a cover image for one card and hands the chosen URL to a caller-supplied
 * callback before closing. actionStart stores the callback in a static field and passes the card
 * id and the current image URL as extras. initView asks the presenter for the card's covers, and
 * vipCardImgListResult fills the list with the current cover marked. A tapped cover goes straight
 * to choose(); a picture from the album is uploaded first, and choose() gets the URL that comes
 * back.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.ImageFeedParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityVipcardcoversBinding;
import com.sylera.pocketradio.model.result.VipCardCoversResult;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.adapter.VipCardCoverAdapter;
import com.sylera.pocketradio.util.PictureSelectorUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the cover of a gift e-card: the card's stock covers (the current one marked), or a
 * picture of the user's own, uploaded first. The chosen image URL goes back through the callback.
 */
public class VipCardCoversActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {

    private static final String CARD_ID = "vipCardId";
    private static final String IMG_URL = "imgUrl";
    /**
     * Static because a callback can't travel in an Intent; each actionStart call sets it, so a
     * second start replaces the first caller's callback.
     */
    private static CommonCallBack<String> callBack;

    private ActivityVipcardcoversBinding binding;
    private final VipCardCoverAdapter adapter = new VipCardCoverAdapter();
    private int vipCardId;
    private String imgUrl;

    public static void actionStart(Context context, int vipCardId, String imgUrl, CommonCallBack<String> commonCallBack) {
        callBack = commonCallBack;
        context.startActivity(new Intent(context, VipCardCoversActivity.class)
                .putExtra(CARD_ID, vipCardId).putExtra(IMG_URL, imgUrl));
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityVipcardcoversBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipcardcovers;
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 0 is used when the extra is absent.
        vipCardId = getIntent().getIntExtra(CARD_ID, 0);
        imgUrl = getIntent().getStringExtra(IMG_URL);
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("选择封面");
        binding.relTitle.tvLeft.setOnClickListener(v -> finish());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> choose(adapter.getItem(position).imgUrl));
        binding.tvCustomPic.setOnClickListener(this);
        // Only starts the request; the list fills when the presenter calls vipCardImgListResult.
        getPresenter().vipCardImgList(vipCardId);
    }

    @Override
    public void vipCardImgListResult(boolean success, VipCardCoversResult result) {
        // A failed call, a null result or a null list all replace the adapter's data with an empty
        // list.
        List<VipCardCoversResult.ListBean> list = success && result != null && result.list != null
                ? result.list : new ArrayList<>();
        for (VipCardCoversResult.ListBean bean : list) {
            // An empty current URL marks no cover; otherwise each cover whose URL equals it
            // exactly is marked, so duplicates would all be marked.
            bean.select = !TextUtils.isEmpty(imgUrl) && TextUtils.equals(imgUrl, bean.imgUrl);
        }
        adapter.setList(list);
    }

    private void choose(String url) {
        // An empty URL neither reaches the callback nor closes the page.
        if (TextUtils.isEmpty(url)) return;
        if (callBack != null) {
            callBack.onSuccess(url);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCustomPic) {
            PictureSelectorUtilsKt.openAlbumMultiplex(this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // Only the first picked picture is used; a null or empty result does nothing.
                    if (result != null && !result.isEmpty()) {
                        uploadCustom(result.get(0));
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void uploadCustom(LocalMedia media) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a logged-in user the upload is skipped silently, before the loading dialog
        // shows.
        if (userInfo == null) return;
        String path = FeedsEditActivity.mediaPath(media);
        showLoading("上传中...");
        ArrayList<ImageFeedParam> files = new ArrayList<>();
        // Size is whole kilobytes, e.g. 2,500,000 bytes gives 2441; dimensions go as
        // "width*height", e.g. "1080*1920".
        files.add(new ImageFeedParam(path, media.getWidth() + "*" + media.getHeight(), media.getSize() / 1024));
        ArrayList<MediaStoreData> data = new ArrayList<>();
        data.add(new MediaStoreData(path));
        UploadManager uploadManager = UploadManager.createUploadManage();
        uploadManager.initUpload(getApplicationContext());
        uploadManager.setResourceData(files);
        uploadManager.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onAllSuccess(List<MediaStoreData> list) {
                // Listener results are moved to the UI thread before the loading dialog is touched
                // or the page finishes.
                ThreadUtils.runOnUiThread(() -> {
                    dismissLoading();
                    // A success with no list entry or no URL gets the same failure toast as
                    // onFail.
                    if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).url)) {
                        choose(list.get(0).url);
                    } else {
                        ToastUtils.showShortToast("上传失败，请重试");
                    }
                });
            }

            @Override
            public void onFail(int index, com.tencent.cos.xml.model.CosXmlRequest request,
                               com.tencent.cos.xml.exception.CosXmlClientException clientException,
                               com.tencent.cos.xml.exception.CosXmlServiceException serviceException) {
                ThreadUtils.runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtils.showShortToast("上传失败，请重试");
                });
            }
        });
        uploadManager.commitsFils(String.valueOf(userInfo.uid), data, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when finishing, so a recreation on a configuration change keeps the
        // caller's callback.
        if (isFinishing()) {
            callBack = null;
        }
    }
}

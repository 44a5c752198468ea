/*
 * Holds the picked media in mediaList, shown in a three-column preview. A long press removes one
 * item, and a new album pick replaces the whole list. publish checks the input and the login, then
 * either sends text straight to the presenter or builds upload entries for an UploadManager. Once
 * every file has a URL, publish hands off to sendPost on the UI thread, which builds the request.
 * The publishing flag blocks repeat taps until publishContentResult clears it; both the presenter
 * and the upload failure path call that method.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.bean.ImageFeedParam;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.cos.MediaStoreData;
import com.ixrotec.common.cos.UploadManager;
import com.ixrotec.common.bean.VideoParam;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityFeedsEditBinding;
import com.ixrotec.common.manager.UserManager;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.adapter.FeedPreviewAdapter;
import com.sylera.pocketradio.util.PictureSelectorUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a post for the family feed: text plus the photos or the one video picked before (extra
 * "localMedia"). Publishing first uploads the media to COS, then sends publishContent with their
 * URLs; a post with neither text nor media is refused.
 */
public class FeedsEditActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View {

    /**
     * Key under which callers pass the picked LocalMedia list.
     */
    public static final String EXTRA_LOCAL_MEDIA = "localMedia";
    /**
     * Marks the description strip so it is added at most once and can be found again for removal.
     */
    private static final String PERMISSION_DESC_TAG = "feeds_permission_description";

    /** publishContent's content type: text only, photos, video. */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 4;

    private ActivityFeedsEditBinding binding;
    private final ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private FeedPreviewAdapter adapter;
    /**
     * Set from an accepted publish tap until a result arrives; publish ignores taps while it is
     * true.
     */
    private boolean publishing;

    /**
     * Shows why a permission is asked for, as a strip at the top of the picker or camera page.
     */
    public static void addPermissionDescription(boolean isHasSimpleXCamera, ViewGroup viewGroup, String[] permissionArray) {
        // An existing strip is kept, so repeated permission prompts do not stack strips.
        if (viewGroup == null || viewGroup.findViewWithTag(PERMISSION_DESC_TAG) != null) {
            return;
        }
        String text = "需要访问相册和存储，用于选择照片和视频发布动态";
        // Scans in array order and stops at the first entry that names the camera or the
        // microphone, e.g. [RECORD_AUDIO, CAMERA] gives the microphone text; with neither, the
        // album text stays.
        if (permissionArray != null) {
            for (String permission : permissionArray) {
                if (permission == null) continue;
                if (permission.contains("CAMERA")) {
                    text = "需要使用相机，用于拍摄照片和视频";
                    break;
                } else if (permission.contains("RECORD_AUDIO")) {
                    text = "需要使用麦克风，用于录制视频的声音";
                    break;
                }
            }
        }
        TextView view = new TextView(viewGroup.getContext());
        view.setTag(PERMISSION_DESC_TAG);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xCC4AA3F9);
        // 12dp converted to pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * viewGroup.getResources().getDisplayMetrics().density);
        // With the camera flag the top padding triples, e.g. 36 + 72 = 108 px at density 3.
        view.setPadding(padding, padding + (isHasSimpleXCamera ? padding * 2 : 0), padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void removePermissionDescription(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        View view = viewGroup.findViewWithTag(PERMISSION_DESC_TAG);
        if (view != null) {
            viewGroup.removeView(view);
        }
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityFeedsEditBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feeds_edit;
    }

    @Override
    public DynamicContract.Presenter createPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves the list empty, which still allows a text-only post.
        ArrayList<LocalMedia> list = getIntent().getParcelableArrayListExtra(EXTRA_LOCAL_MEDIA);
        if (list != null) {
            mediaList.addAll(list);
        }
    }

    @Override
    public void initView() {
        adapter = new FeedPreviewAdapter();
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(adapter);
        adapter.setList(mediaList);
        // Removes by adapter position and hands the list back so the grid redraws; returning true
        // consumes the long press.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            mediaList.remove(position);
            adapter.setList(mediaList);
            return true;
        });
        binding.backTv.setOnClickListener(this);
        binding.feedsEditPublish.setOnClickListener(this);
        binding.chooseMediaImg.setOnClickListener(this);
        binding.tvDeleteText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_tv) {
            finish();
        } else if (id == R.id.tv_delete_text) {
            binding.feedsEditEt.setText("");
        } else if (id == R.id.choose_media_img) {
            PictureSelectorUtilsKt.openAlbumMultiplex(this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // A new pick replaces the current media rather than adding to it.
                    mediaList.clear();
                    mediaList.addAll(result);
                    adapter.setList(mediaList);
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (id == R.id.feeds_edit_publish) {
            publish();
        }
    }

    private void publish() {
        if (publishing) return;
        // Trimmed, so text made only of whitespace counts as empty.
        String content = binding.feedsEditEt.getText().toString().trim();
        if (TextUtils.isEmpty(content) && mediaList.isEmpty()) {
            ToastUtils.showShortToast("请输入内容或选择照片");
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtils.showShortToast("请先登录");
            return;
        }
        // Set only after both checks pass, so a refused tap can simply be retried.
        publishing = true;
        showLoading("发布中...");
        // A text-only post needs no upload and is sent with TYPE_TEXT.
        if (mediaList.isEmpty()) {
            getPresenter().publishContent(new PublishContentParam(content), TYPE_TEXT);
            return;
        }
        // Only the first item's MIME type is checked: if it is a video, only that item is uploaded
        // as a video post; otherwise every item goes up as a photo.
        boolean video = PictureMimeType.isHasVideo(mediaList.get(0).getMimeType());
        List<LocalMedia> upload = video ? mediaList.subList(0, 1) : mediaList;
        ArrayList<ImageFeedParam> files = new ArrayList<>();
        ArrayList<MediaStoreData> data = new ArrayList<>();
        for (LocalMedia media : upload) {
            String path = mediaPath(media);
            // Size in KB with a floor, e.g. 50 bytes gives 100 and 2048 bytes gives 2.
            long sizeKb = media.getSize() >= 100 ? media.getSize() / 1024 : 100;
            // Dimensions travel as a "width*height" string, e.g. "1080*1920".
            files.add(new ImageFeedParam(path, media.getWidth() + "*" + media.getHeight(), sizeKb));
            // files and data are filled in the same order, so index i in each describes the same
            // item.
            MediaStoreData item = new MediaStoreData(path);
            item.size = sizeKb;
            data.add(item);
        }
        UploadManager uploadManager = UploadManager.createUploadManage();
        uploadManager.initUpload(getApplicationContext());
        uploadManager.setResourceData(files);
        uploadManager.setUpLoadListener(new UploadManager.UpLoadListener() {
            @Override
            public void onAllSuccess(List<MediaStoreData> list) {
                for (MediaStoreData item : list) {
                    if (TextUtils.isEmpty(item.url)) return; // onFail has told the user; nothing is published
                }
                // sendPost is posted to the UI thread because it reads the media list and calls
                // the presenter.
                ThreadUtils.runOnUiThread(() -> sendPost(content, video, files, list));
            }

            @Override
            public void onFail(int index, com.tencent.cos.xml.model.CosXmlRequest request,
                               com.tencent.cos.xml.exception.CosXmlClientException clientException,
                               com.tencent.cos.xml.exception.CosXmlServiceException serviceException) {
                // Reuses the presenter's result callback so the loading dialog closes, publishing
                // resets and the failure text is shown.
                ThreadUtils.runOnUiThread(() -> publishContentResult(false, video ? TYPE_VIDEO : TYPE_IMAGE, "上传失败，请重试"));
            }
        });
        uploadManager.setMediaType(video ? TYPE_VIDEO : TYPE_IMAGE);
        // The upload runs under the logged-in user's uid, passed as a string.
        uploadManager.commitsFils(String.valueOf(userInfo.uid), data, true);
    }

    /**
     * Path priority as in the album upload: compressed file, then sandbox copy, then the real path.
     */
    static String mediaPath(LocalMedia media) {
        // The compressed file is used only when compression happened and left a path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        // An empty sandbox path falls back to the real path.
        return TextUtils.isEmpty(media.getSandboxPath()) ? media.getRealPath() : media.getSandboxPath();
    }

    private void sendPost(String content, boolean video, List<ImageFeedParam> files, List<MediaStoreData> uploaded) {
        PublishContentParam param;
        if (video) {
            // A video post always uses the first item alone, matching what publish uploaded.
            LocalMedia media = mediaList.get(0);
            String url = uploaded.isEmpty() ? null : uploaded.get(0).url;
            // The duration is divided by 1000 and sent as text, e.g. 15500 gives "15"; dimensions
            // and size reuse the values computed in publish.
            param = new PublishContentParam(content, new VideoParam(url, String.valueOf(media.getDuration() / 1000),
                    null, files.get(0).getImgSize(), files.get(0).getSize()));
        } else {
            List<ImageFeedParam> images = new ArrayList<>();
            // Walks up to the shorter of the two lists, pairing each uploaded URL with the local
            // dimensions and size at the same index; entries without a URL are skipped.
            for (int i = 0; i < uploaded.size() && i < files.size(); i++) {
                if (!TextUtils.isEmpty(uploaded.get(i).url)) {
                    images.add(new ImageFeedParam(uploaded.get(i).url, files.get(i).getImgSize(), files.get(i).getSize()));
                }
            }
            param = new PublishContentParam(content, images);
        }
        getPresenter().publishContent(param, video ? TYPE_VIDEO : TYPE_IMAGE);
    }

    @Override
    public void publishContentResult(boolean result, int type, String message) {
        // The guard and the loading dialog are cleared on success and failure alike, so a failed
        // post can be retried.
        publishing = false;
        dismissLoading();
        if (result) {
            ToastUtils.showShortToast("发布成功");
            finish();
        } else {
            // Shows the server message when there is one, otherwise the default failure text.
            ToastUtils.showShortToast(TextUtils.isEmpty(message) ? "发布失败，请重试" : message);
        }
    }
}

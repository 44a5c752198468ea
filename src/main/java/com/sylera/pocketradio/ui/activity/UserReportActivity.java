/*
 * A feedback form screen. The static starters put a channel and an id into the intent, and
 * initData reads them back. initView builds four type choices with single selection and the first
 * one preselected, a photo grid that ends with an add tile, and a 200-character counter. Picker
 * results pass through addImages, which holds photos to MAX_IMAGES. commit checks the text and
 * hands a FeedbackParam to UserReportPresenter. reportSuccess closes the screen on success, or
 * keeps the form open for a retry.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.pictureselector.GlideEngine;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityUserReportBinding;
import com.sylera.pocketradio.model.bean.PhotoEntity;
import com.sylera.pocketradio.presenter.UserReportContract;
import com.sylera.pocketradio.presenter.UserReportPresenter;
import com.sylera.pocketradio.ui.adapter.NewFeedbackImageAdapter;
import com.sylera.pocketradio.ui.adapter.ReportTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: a type, a text, up to 3 photos and a contact. Opened plain from the MY tab or with a
 * channel (1 VIP, 2 gift card, 3 order, 4 coupon, 5 goods) and the id it is about.
 */
public class UserReportActivity extends BaseActivity<UserReportContract.Presenter> implements UserReportContract.View {

    private static final String EXTRA_CHANNEL_TYPE = "channelType";
    private static final String EXTRA_CUSTOM_ID = "customId";
    /**
     * Also used as the grid's column count, so three photos fill one row.
     */
    private static final int MAX_IMAGES = 3;
    private static final int MAX_CONTENT = 200;

    public static void actionStartFeedBack(Context context) {
        // A plain start sends channel 0 and a null id.
        actionStartFeedBackCustom(context, 0, null);
    }

    public static void actionStartFeedBackCustom(Context context, int channelType) {
        actionStartFeedBackCustom(context, channelType, null);
    }

    public static void actionStartFeedBackCustom(Context context, int channelType, String customId) {
        Intent intent = new Intent(context, UserReportActivity.class);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_CUSTOM_ID, customId);
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ActivityUserReportBinding binding;
    private final List<ReportTypeAdapter.ReportBean> reportTypes = new ArrayList<>();
    private ReportTypeAdapter typeAdapter;
    private NewFeedbackImageAdapter imageAdapter;
    private PhotoEntity addEntity;
    private int channelType;
    private String customId;

    @Override
    public void initBinding() {
        binding = ActivityUserReportBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public UserReportContract.Presenter createPresenter() {
        return new UserReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, the same channel as a plain start.
        channelType = getIntent().getIntExtra(EXTRA_CHANNEL_TYPE, 0);
        customId = getIntent().getStringExtra(EXTRA_CUSTOM_ID);
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("意见反馈");
        binding.relTitle.tvLeft.setOnClickListener(this);
        binding.tvReportCommit.setOnClickListener(this);

        String[] names = {"功能建议", "使用问题", "服务投诉", "其他"};
        for (int i = 0; i < names.length; i++) {
            // The ids run 1 to 4 in array order, and only the first entry, id 1, starts selected.
            reportTypes.add(new ReportTypeAdapter.ReportBean(i + 1, names[i], i == 0));
        }
        typeAdapter = new ReportTypeAdapter(this, reportTypes, (view, position) -> {
            // A negative position is ignored and the selection is left unchanged.
            if (position < 0) return;
            // Exactly the tapped entry is marked, so selectedType finds at most one.
            for (int i = 0; i < reportTypes.size(); i++) {
                reportTypes.get(i).isSelected = i == position;
            }
            typeAdapter.notifyDataSetChanged();
        });
        binding.rlReport.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rlReport.setAdapter(typeAdapter);

        // The add tile's instance is kept so that addImages can remove and re-append this exact
        // object.
        addEntity = new PhotoEntity(2, R.drawable.profile_feedback_add, null);
        List<PhotoEntity> photos = new ArrayList<>();
        photos.add(addEntity);
        imageAdapter = new NewFeedbackImageAdapter(this, photos, addEntity);
        imageAdapter.setListener(this::selectImages);
        binding.feedbackImages.setLayoutManager(new GridLayoutManager(this, MAX_IMAGES));
        binding.feedbackImages.setAdapter(imageAdapter);

        binding.tvReportNum.setText("0/" + MAX_CONTENT);
        binding.etReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher once more; on that second
                // call the length is 200 and nothing more is cut. Example: pasting 250 characters
                // leaves 200, and the counter reads 200/200.
                if (s.length() > MAX_CONTENT) {
                    s.delete(MAX_CONTENT, s.length());
                }
                binding.tvReportNum.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.relTitle.getRoot()).init();
    }

    private void selectImages() {
        // Example: with one photo chosen the picker allows 2 more. With three chosen, the method
        // returns without opening the picker.
        int left = MAX_IMAGES - imageAdapter.getSelectCount();
        if (left <= 0) return;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(left)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        addImages(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Picked photos go before the add tile, which leaves once 3 are picked. */
    void addImages(List<LocalMedia> result) {
        List<PhotoEntity> list = imageAdapter.getDataList();
        // The add tile is removed first so that new photos are appended before it.
        list.remove(addEntity);
        for (LocalMedia media : result) {
            // The loop stops once the adapter's selected count reaches 3, even if the picker
            // returned more.
            if (imageAdapter.getSelectCount() >= MAX_IMAGES) break;
            // The compressed path is used when it is set; otherwise the real path is used.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            list.add(new PhotoEntity(1, 0, path));
        }
        // The tile is re-appended only while fewer than 3 photos are chosen.
        if (imageAdapter.getSelectCount() < MAX_IMAGES) {
            list.add(addEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the id of the selected type, or null when no entry is selected.
     */
    private Integer selectedType() {
        for (ReportTypeAdapter.ReportBean bean : reportTypes) {
            if (bean.isSelected) return bean.id;
        }
        return null;
    }

    private void commit() {
        String content = binding.etReportContent.getText().toString().trim();
        // Empty or whitespace-only text stops here with a toast, before the loading dialog
        // appears.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        showLoading("提交中");
        // The text, type, contact, chosen photos, channel and id fill their slots; the null and 0
        // arguments are fixed values.
        UserReportPresenter.FeedbackParam param = new UserReportPresenter.FeedbackParam(content, selectedType(),
                binding.etContactWay.getText().toString().trim(), imageAdapter.getSelectList(), null, 0, null, 0,
                channelType, customId);
        getPresenter().report(param, this);
    }

    @Override
    public void reportSuccess(boolean isSuccess) {
        // The loading dialog is dismissed on both outcomes; on failure the screen stays open with
        // the form filled in, so the user can retry.
        dismissLoading();
        if (isSuccess) {
            ToastUtils.showShortToast("提交成功，感谢您的反馈");
            finish();
        } else {
            ToastUtils.showShortToast("提交失败，请稍后重试");
        }
    }

    @Override
    public void onClick(View v) {
        // tvLeft is the back control in the title bar.
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.tv_report_commit) {
            commit();
        }
    }
}

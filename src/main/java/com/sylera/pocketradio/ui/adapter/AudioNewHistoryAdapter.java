/*
 * Lists the audio listening history. Each row shows a cover, a title and how far playback got, and
 * the entry marked as checked is highlighted with a stroke, a tint and a Lottie playing animation.
 * The animation composition is loaded synchronously from assets and stored in
 * LottieCompositionCache under its file name, and every bind reuses that entry. resetPlayState
 * clears the play flags on all entries, and stopAnimal cancels and hides a given animation view on
 * the UI thread.
 */
package com.sylera.pocketradio.ui.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.utils.BigDecimalUtils;
import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.util.GlideUtils;

public class AudioNewHistoryAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {

    /**
     * Asset path and cache key for the shared playing animation.
     */
    private String animationFileName = "anim_audio_play/data.json";

    public AudioNewHistoryAdapter() {
        super(R.layout.item_audiohistory);

        // Loads the composition on the calling thread when this key is not yet cached, so binds
        // can take it from the cache.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioEntity item) {

        ShapeableImageView iv_image = helper.getView(R.id.iv_image);
        TextView tvListen = helper.getView(R.id.tvListen);
        TextView tvContent = helper.getView(R.id.tvContent);
        LottieAnimationView audio_anim = helper.getView(R.id.audio_anim);

        // Progress text defaults to "1%". It stays at that value when progress or duration is zero
        // or negative, or when the division throws.
        String pro = "1%";
        if (item.getProgress() > 0 && item.getDuration() > 0) {
            try {
                // Divides the stored progress by the duration multiplied by 1000; the returned
                // string is used directly as the displayed percentage.
                pro = BigDecimalUtils.divide(item.getProgress(), (item.getDuration() * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pro.contains("00") || !pro.contains("0")) {

        } else {
            pro = pro.replace("0", "1");
        }
        tvContent.setText("播至" + pro);
        // The progress line is hidden entirely when no positive duration is known.
        tvContent.setVisibility(item.getDuration() > 0 ? View.VISIBLE : View.GONE);

        GlideUtils.setImage(getContext(), iv_image, item.getCover(), R.drawable.transparent, R.mipmap.ic_default_cover);
        helper.setText(R.id.tv_title, item.getName());
        // Reloads the composition if no entry is cached under this key, so setComposition receives
        // a loaded composition.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        audio_anim.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        // A checked row shows the stop label, an orange stroke, a tint and the running animation.
        // An unchecked row shows the continue-listening label and clears all three, which also
        // resets recycled views.
        if (item.isCheck) {
            tvListen.setText("停止播放");
            iv_image.setStrokeColorResource(R.color.color_ff9c00);
            audio_anim.playAnimation();
            audio_anim.setVisibility(View.VISIBLE);

            iv_image.setColorFilter(iv_image.getContext().getResources()
                    .getColor(R.color.category_select_item_color));
        } else {
            tvListen.setText("继续听");
            iv_image.setStrokeColorResource(R.color.transparent);
            audio_anim.cancelAnimation();
            audio_anim.setVisibility(View.GONE);

            iv_image.setColorFilter(iv_image.getContext().getResources()
                    .getColor(R.color.transparent));
        }
    }

    private void startAnimal(LottieAnimationView v) {
        ThreadUtils.runOnUiThread(() -> {
            if (v.getVisibility() == View.VISIBLE && v.isAnimating()) {
                return;
            }
            v.setVisibility(View.VISIBLE);
            v.cancelAnimation();
            v.setAnimation("anim_audio_play/data.json");
            v.setImageAssetsFolder(null);
            v.setRepeatMode(ValueAnimator.REVERSE);
            v.setRepeatCount(ValueAnimator.INFINITE);
            v.playAnimation();
        });
    }

    /**
     * Posts to the UI thread, so it can be called from a player callback on any thread.
     */
    public void stopAnimal(LottieAnimationView v) {
        ThreadUtils.runOnUiThread(() -> {
            v.cancelAnimation();
            v.setVisibility(View.GONE);
        });
    }

    /**
     * Changes only the entities' flags and does not notify the adapter; rows show the reset state
     * only after the caller refreshes the list.
     */
    public void resetPlayState() {
        for (AudioEntity entity : getData()) {
            entity.isPlay = false;
            entity.isCheck = false;
        }
    }
}

/*
 * Binds audio albums as cover tiles with a title, and marks the checked album with a coloured
 * stroke, a tint and a playing animation. The Lottie composition from the assets file is loaded
 * synchronously and stored in LottieCompositionCache under its file name. The constructor and
 * every bind reuse that cached entry instead of parsing the file again. checkAnims runs on every
 * bind, so recycled views are reset to the unchecked look when their item isn't checked.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.ApplicationUtils;

public class AlbumListContentAdapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {

    /**
     * Asset path that also serves as the key in LottieCompositionCache.
     */
    private String animationFileName = "anim_audio_play/data.json";

    public AlbumListContentAdapter() {
        super(R.layout.item_categorycontent_layout);

        // Loads the composition on the calling thread the first time any instance is built, so
        // later binds can take it from the cache.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioAlbumInfoBean item) {

        ShapeableImageView ivCover = helper.getView(R.id.ivCover);
        LottieAnimationView audio_anim = helper.getView(R.id.audio_anim);
        Glide.with(getContext()).load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        helper.setText(R.id.tv_name, item.title);

        checkAnims(ivCover, audio_anim, item);
    }

    private void checkAnims(ShapeableImageView ivCover, LottieAnimationView audio_anim, AudioAlbumInfoBean item) {
        ivCover.setVisibility(View.VISIBLE);
        // Checked again at bind time, so setComposition gets a freshly loaded composition when no
        // entry is cached under this key.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        audio_anim.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        // Checked: orange stroke, tint overlay and a running animation. Unchecked: transparent
        // stroke and tint, with the animation cancelled and hidden, so a reused view does not keep
        // playing.
        if (item.isCheck) {
            ivCover.setStrokeColorResource(R.color.color_ff9c00);
            audio_anim.playAnimation();
            audio_anim.setVisibility(View.VISIBLE);

            ivCover.setColorFilter(ivCover.getContext().getResources()
                    .getColor(R.color.category_select_item_color));
        } else {
            ivCover.setStrokeColorResource(R.color.transparent);
            audio_anim.cancelAnimation();
            audio_anim.setVisibility(View.GONE);

            ivCover.setColorFilter(ivCover.getContext().getResources()
                    .getColor(R.color.transparent));
        }
    }

}

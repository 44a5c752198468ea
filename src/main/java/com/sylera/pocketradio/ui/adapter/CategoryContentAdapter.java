/*
 * Shows audio albums as cover tiles, marking each item whose isCheck is set with a coloured
 * stroke, a tint and a playing Lottie animation. The animation is loaded from assets into Lottie's
 * shared composition cache under animationFileName. Each bind reuses that cached composition
 * instead of parsing the file for every row.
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

/**
 * 资源列表
 */
public class CategoryContentAdapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {

    /**
     * The asset path serves both as the file to load and as the cache key.
     */
    private String animationFileName = "anim_audio_play/data.json";

    public CategoryContentAdapter() {
        super(R.layout.item_categorycontent_layout);
        //Lottie 动画资源文件提前预热
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            // A synchronous load, so the parse runs on the thread that creates the adapter; later
            // binds find the entry already cached.
            LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, lottieResult.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioAlbumInfoBean item) {
        ShapeableImageView ivCover = holder.getView(R.id.ivCover);
        LottieAnimationView audioAnim = holder.getView(R.id.audio_anim);

        Glide.with(getContext()).load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);

        holder.setText(R.id.tv_name,item.title);

        checkAnims(ivCover, audioAnim,item);
    }

    /**
     * Called on every bind, so both the selected and unselected paths set the stroke, animation
     * state, visibility and tint of the recycled views.
     */
    private void checkAnims(ShapeableImageView ivCover,LottieAnimationView audioAnim, AudioAlbumInfoBean item) {

        ivCover.setVisibility(View.VISIBLE);

        // Reloads the composition if it is no longer in the cache when a row binds.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, lottieResult.getValue());
        }
        audioAnim.setComposition(LottieCompositionCache.getInstance().get(animationFileName));

        if (item.isCheck) {
            ivCover.setStrokeColorResource(R.color.color_ff9c00);
            // The animation starts on selected rows and is cancelled on all others, so only
            // checked items keep animating.
            audioAnim.playAnimation();
            audioAnim.setVisibility(View.VISIBLE);
            ivCover.setColorFilter(ivCover.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            ivCover.setStrokeColorResource(R.color.transparent);
            audioAnim.cancelAnimation();
            audioAnim.setVisibility(View.GONE);
            ivCover.setColorFilter(ivCover.getContext().getResources().getColor(R.color.transparent));
        }
    }
}

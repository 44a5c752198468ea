/*
 * Binds album items into sleep-style cards whose height follows the screen width. Each card has an
 * image and a title, and a play animation shows only for items flagged isCheck. The Lottie
 * composition for the asset file is parsed synchronously into the shared LottieCompositionCache at
 * construction and read back on each bind, so cards share one parsed composition. All sizes derive
 * from the screen width read once in the constructor.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.util.OnTouchScaleListener;
import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.ApplicationUtils;

public class MoreItem3Adapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {
    private int template2Width;
    private int template2Height;
    /**
     * Overwritten in the constructor before any bind reads it.
     */
    private int screenWidth = 375;
    private String animationFileName = "anim_audio_play/data.json";

    public MoreItem3Adapter() {
        super(R.layout.item_more_album_sleep);
        screenWidth = ScreenUtils.getAppScreenWidth();
        // These are 61.9% and 74.7% of the screen width: 1080px gives 668px and 806px after
        // truncation.
        template2Width = (int) (screenWidth * 0.619);
        template2Height = (int) (screenWidth * 0.747);
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(
                    ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioAlbumInfoBean t) {
        bindTemplate3(holder, t);
    }

    /*模版3数据处理*/
    private void bindTemplate3(BaseViewHolder holder, AudioAlbumInfoBean t) {
        ShapeableImageView ivImage = holder.getView(R.id.iv_image);
        LottieAnimationView animation = holder.getView(R.id.audio_anim);
        // A new listener replaces the previous one on each bind, so a recycled card carries
        // exactly one.
        holder.getView(R.id.item_root).setOnTouchListener(new OnTouchScaleListener(0.97f) {
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
        RelativeLayout relItem = holder.getView(R.id.relItem);
        ViewGroup.LayoutParams relParams = relItem.getLayoutParams();
        // Card height is 43.2% of the screen width, for example (int) (1080 * 0.432) = 466px. The
        // width is left to the layout.
        relParams.height = (int) (screenWidth * 0.432);
        relItem.setLayoutParams(relParams);
        // Same cache check as the constructor, repeated so a bind still gets a composition if the
        // entry is no longer cached.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(
                    ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        animation.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        ivImage.setVisibility(View.VISIBLE);
        // Each branch sets the stroke, the animation state, the visibility and the tint, so a
        // recycled card never keeps the selected look of its previous item.
        if (t.isCheck) {
            ivImage.setStrokeColorResource(R.color.color_ff9c00);
            animation.playAnimation();
            animation.setVisibility(View.VISIBLE);
            ivImage.setColorFilter(ivImage.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            ivImage.setStrokeColorResource(R.color.transparent);
            animation.cancelAnimation();
            animation.setVisibility(View.GONE);
            ivImage.setColorFilter(ivImage.getContext().getResources().getColor(R.color.transparent));
        }
        holder.setText(R.id.tv_name, t.title);
        // Unlike the other adapters here, the image is center-cropped, and a failed load shows the
        // bg_sleep_default mipmap rather than a color.
        Glide.with(getContext())
                .load(t.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .centerCrop()
                .error(R.mipmap.bg_sleep_default)
                .into(ivImage);

    }
}

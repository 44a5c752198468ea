/*
 * Binds album items into square cover tiles with a title, and shows a play animation only for
 * items flagged isCheck. The Lottie composition for the asset file is parsed synchronously into
 * the shared LottieCompositionCache when the adapter is built, then looked up again on each bind,
 * so all rows share one parsed composition. The tile side is computed once from the screen width
 * at construction, so a later change in width only shows in a new adapter.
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

public class MoreItem2Adapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {
    private int screenWidth;
    /**
     * Side of the square cover, 44.8% of the app screen width: 1080px gives (int) 483.84 = 483px.
     */
    private int template2Width;
    private String animationFileName = "anim_audio_play/data.json";

    public MoreItem2Adapter() {
        super(R.layout.item_more2a4item_layout);
        screenWidth = ScreenUtils.getAppScreenWidth();
        template2Width = (int) (screenWidth * 0.448);
        // The asset is parsed only when the shared cache has no entry for this path, so adapters
        // built after the first reuse the stored composition.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(
                    ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioAlbumInfoBean t) {
        ShapeableImageView ivCover = holder.getView(R.id.ivCover);
        LottieAnimationView animation = holder.getView(R.id.audio_anim);
        Glide.with(getContext())
                .load(t.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        holder.setText(R.id.tv_name, t.title);
                
        RelativeLayout sRelCover = holder.getView(R.id.sRelCover);
        ViewGroup.LayoutParams relParams = sRelCover.getLayoutParams();
        relParams.width = template2Width;
        relParams.height = template2Width;
        sRelCover.setLayoutParams(relParams);
        
        // Runs after the tile is sized. It resets every selection-dependent property so a recycled
        // row does not keep the look of its previous item.
        checkAnims(ivCover, animation, t);
        
        // setOnTouchListener replaces any earlier listener, so rebinding a recycled row leaves it
        // with exactly one.
        holder.getView(R.id.item_root).setOnTouchListener(new OnTouchScaleListener(0.87f) {
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void checkAnims(ShapeableImageView ivCover, LottieAnimationView animation, AudioAlbumInfoBean bean) {
        ivCover.setVisibility(View.VISIBLE);
        // Same cache check as the constructor, repeated so a bind still gets a composition if the
        // entry is no longer cached by then.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(
                    ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        animation.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        // Both branches set the stroke, the animation state, the visibility and the color filter,
        // because a recycled view keeps whichever of these the previous item left.
        if (bean.isCheck) {
            ivCover.setStrokeColorResource(R.color.color_ff9c00);
            animation.playAnimation();
            animation.setVisibility(View.VISIBLE);
            ivCover.setColorFilter(ivCover.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            ivCover.setStrokeColorResource(R.color.transparent);
            animation.cancelAnimation();
            animation.setVisibility(View.GONE);
            ivCover.setColorFilter(ivCover.getContext().getResources().getColor(R.color.transparent));
        }
    }
}

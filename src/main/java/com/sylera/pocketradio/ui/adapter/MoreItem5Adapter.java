/*
 * Binds album items into wide rows with a square cover, a title and a description, and shows a
 * play animation only for items flagged isCheck. The row width, row height and cover side are
 * computed once from the app screen width in the constructor and applied to the views on every
 * bind. The default constructor passes this file's layout and a 0.904 width ratio to the protected
 * one. The Lottie composition is parsed synchronously into the shared LottieCompositionCache and
 * reused by all rows.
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

public class MoreItem5Adapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {
    /**
     * Overwritten in the constructor before any bind reads it.
     */
    private int screenWidth = 375;
    private int template2Width;
    private int template2Height;
    private String animationFileName = "anim_audio_play/data.json";

    public MoreItem5Adapter() {
        this(R.layout.item_more5item_layout, 0.904);
    }

    /** A row layout with the same views, whose root is widthRatio of the screen wide. */
    protected MoreItem5Adapter(int layoutResId, double widthRatio) {
        super(layoutResId);
        screenWidth = ScreenUtils.getAppScreenWidth();
        // Row width is widthRatio of the screen and row height is 23.5%: at 1080px with the
        // default 0.904, the row is (int) 976.32 = 976px wide and (int) 253.8 = 253px high.
        template2Width = (int)(ScreenUtils.getAppScreenWidth() * widthRatio);
        template2Height = (int)(ScreenUtils.getAppScreenWidth() * 0.235);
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
        holder.setText(R.id.tvTitle, t.title);
        holder.setText(R.id.tvDesc, t.content);
        
        View sRelRoot = holder.getView(R.id.sRelRoot);
        ViewGroup.LayoutParams relParams = sRelRoot.getLayoutParams();
        relParams.width = template2Width;
        relParams.height = template2Height;
        sRelRoot.setLayoutParams(relParams);

        // The cover is a square whose side equals the row height, 253px in the 1080px example, so
        // it spans the row's full height.
        RelativeLayout sRelCover = holder.getView(R.id.sRelCover);
        relParams = sRelCover.getLayoutParams();
        relParams.width = template2Height;
        relParams.height = template2Height;
        sRelCover.setLayoutParams(relParams);
        
        // Called after sizing. It resets every selection-dependent property so a recycled row does
        // not keep a previous item's state.
        checkAnims(ivCover, animation, t);
        
        // setOnTouchListener replaces any earlier listener, so rebinding leaves one listener per
        // row.
        holder.getView(R.id.item_root).setOnTouchListener(new OnTouchScaleListener(0.87f) {
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void checkAnims(ShapeableImageView ivCover, LottieAnimationView animation, AudioAlbumInfoBean bean) {
        ivCover.setVisibility(View.VISIBLE);
        // Repeats the constructor's cache check so a bind still gets a composition if the entry is
        // no longer cached.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(
                    ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        animation.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        // Both branches set the stroke, the animation, the visibility and the tint, because a
        // recycled view keeps whatever the previous item set.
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

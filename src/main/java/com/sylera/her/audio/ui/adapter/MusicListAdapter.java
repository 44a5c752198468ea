/*
 * Builds a sectioned music list in which header rows show a section title and album rows use one
 * of two card templates. Both templates highlight the checked album with a stroke, a tint and a
 * looping Lottie animation, and clear all three when the album is not checked. The pixel sizes for
 * the Glide loads are computed once in the constructor.
 */
package com.sylera.her.audio.ui.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.R;
import com.sylera.her.audio.model.MusicSectionEntity;
import com.sylera.her.audio.util.OnTouchScaleListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;

public class MusicListAdapter extends BaseSectionQuickAdapter<MusicSectionEntity, BaseViewHolder> {

    /**
     * These pixel sizes are passed to Glide's override, so covers are decoded at the card size and
     * not the view's measured size.
     */
    private int template1Width;
    private int template1Height;

    private int template2Width;
    private int template2Height;

    public MusicListAdapter() {
        super(R.layout.item_music_header, null);
        // 单rv列表，添加type多布局管理
        addItemType(MusicSectionEntity.TEMPLATE_TYPE_1, R.layout.item_audio_album_template_1);
        addItemType(MusicSectionEntity.TEMPLATE_TYPE_2, R.layout.item_audio_album_template_2);

        // dp2px scales by screen density, so at density 2.0 the 174 dp square for template 2
        // becomes 348 px. Template 1 is 360 by 228 dp.
        template1Width = SizeUtils.dp2px(360);
        template1Height = SizeUtils.dp2px(228);

        template2Height = SizeUtils.dp2px(174);
        template2Width = template2Height;
    }

    @Override
    protected void convertHeader(
      // header 刷新
      @NonNull BaseViewHolder helper,
      @NonNull MusicSectionEntity item) {
        // Empty or null headers become "" and the header view is set gone, so the row shows no
        // title.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MusicSectionEntity item) {
        switch (item.getItemType()) {
            case MusicSectionEntity.TEMPLATE_TYPE_1:
                bindTemplate1(helper, item);
                break;
            case MusicSectionEntity.TEMPLATE_TYPE_2:
                bindTemplate2(helper, item);
                break;
            default:
                break;
        }

    }


    private void bindTemplate1(BaseViewHolder helper, MusicSectionEntity item) {
        ShapeableImageView imageView = helper.getView(R.id.iv_image);
        LottieAnimationView animView = helper.getView(R.id.audio_anim);

        imageView.setVisibility(View.VISIBLE);
        // Both branches are needed because recycled views keep their previous stroke, tint and
        // animation state. Without the else branch an unchecked row could still look selected.
        if (item.infoBean.isCheck) {
            imageView.setStrokeColorResource(R.color.color_ff9c00);
            startAnimal(animView);
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            imageView.setStrokeColorResource(R.color.transparent);
            stopAnimal(animView);
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.transparent));
        }

        // If loading fails, template 1 falls back to the default cover mipmap, while template 2
        // falls back to a colour.
        Glide.with(getContext())
          .load(item.infoBean.imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.transparent)
          .error(R.mipmap.ic_default_cover)
          .override(template1Width, template1Height)
          .into(imageView);

        // A new listener, built with a factor of .97, replaces the one set by any earlier binding
        // of this view. The override returns false from onTouchScale.
        helper.getView(R.id.item_root).setOnTouchListener(new OnTouchScaleListener(.97f) {
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
    }


    private void bindTemplate2(BaseViewHolder helper, MusicSectionEntity item) {
        ShapeableImageView imageView = helper.getView(R.id.iv_image);
        LottieAnimationView animView = helper.getView(R.id.audio_anim);
        imageView.setVisibility(View.VISIBLE);
        if (item.infoBean.isCheck) {
            imageView.setStrokeColorResource(R.color.color_ff9c00);
            startAnimal(animView);
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            imageView.setStrokeColorResource(R.color.transparent);
            stopAnimal(animView);
            imageView.setColorFilter(imageView.getContext().getResources().getColor(R.color.transparent));
        }
        // Only template 2 shows the album title as text.
        helper.setText(R.id.tv_name, item.infoBean.title);
        ///加载图片
        Glide.with(getContext())
          .load(item.infoBean.imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.transparent)
          .error(R.color.color_f92)
          .override(template2Width, template2Height)
          .into(imageView);
        helper.getView(R.id.item_root).setOnTouchListener(new OnTouchScaleListener(.97f) {
            @Override
            public boolean onTouchScale(View v, MotionEvent event) {
                return false;
            }
        });
    }


    private void startAnimal(LottieAnimationView animView) {
        ThreadUtils.runOnUiThread(() -> {
            // Setup runs only if the view is hidden or not already animating. This keeps a rebind
            // of an already playing row from cancelling and restarting the animation.
            if (animView.getVisibility() != View.VISIBLE || !animView.isAnimating()) {
                animView.setVisibility(View.VISIBLE);
                animView.cancelAnimation();
                animView.setAnimation("anim_audio_play/data.json");
                animView.setImageAssetsFolder(null);
                // REVERSE combined with INFINITE plays the animation forward, then backward,
                // without end.
                animView.setRepeatMode(ValueAnimator.REVERSE);
                animView.setRepeatCount(ValueAnimator.INFINITE);
                animView.playAnimation();
            }
        });
    }

    /**
     * The view is set GONE so it takes no space in the card. Like startAnimal, the work runs
     * through ThreadUtils.runOnUiThread, which targets the main thread.
     */
    public void stopAnimal(LottieAnimationView animView) {
        ThreadUtils.runOnUiThread(() -> {
            animView.cancelAnimation();
            animView.setVisibility(View.GONE);
        });
    }
}

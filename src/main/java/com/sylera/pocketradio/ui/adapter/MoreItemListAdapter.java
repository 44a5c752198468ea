/*
 * Binds a sectioned list where headers and three album item types share one adapter, each type
 * mapped to its layout in the constructor. convertHeader shows or hides the header text; convert
 * loads the cover and then switches the item between its selected and unselected look. Because
 * view holders are recycled, both branches set the stroke, the colour filter and the animation, so
 * a holder that showed the playing album is reset when rebound to another.
 */
package com.sylera.pocketradio.ui.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.sylera.her.audio.model.MusicSectionEntity;
import com.sylera.pocketradio.R;

/**
 * The album grid of an audio category page: section headers, then albums as wide covers
 * (types 1 and 3) or square covers with a name and a list button (type 2). The album being
 * played (infoBean.isCheck) gets an orange frame and the playing animation.
 */
public class MoreItemListAdapter extends BaseSectionQuickAdapter<MusicSectionEntity, BaseViewHolder> {

    private static final String ANIMATION = "anim_audio_play/data.json";

    public MoreItemListAdapter() {
        // null starts the adapter with no data; types 1 and 3 share the big template layout.
        super(R.layout.item_moreitem_header, null);
        addItemType(MusicSectionEntity.TEMPLATE_TYPE_1, R.layout.item_more_album_template_big);
        addItemType(MusicSectionEntity.TEMPLATE_TYPE_2, R.layout.item_more_single_layout);
        addItemType(MusicSectionEntity.TEMPLATE_TYPE_3, R.layout.item_more_album_template_big);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull MusicSectionEntity item) {
        helper.setText(R.id.tv_header, item.header == null ? "" : item.header);
        // A null or empty header is hidden, and its text is set to "" first so a recycled header
        // shows nothing stale.
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicSectionEntity item) {
        // An item without album info is left showing whatever the recycled holder last held.
        if (item.infoBean == null) {
            return;
        }
        ShapeableImageView imageView = helper.getView(R.id.iv_image);
        LottieAnimationView animView = helper.getView(R.id.audio_anim);
        if (item.getItemType() == MusicSectionEntity.TEMPLATE_TYPE_2) {
            helper.setText(R.id.tv_name, item.infoBean.title);
        }
        Glide.with(getContext())
                .load(item.infoBean.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(imageView);
        if (item.infoBean.isCheck) {
            imageView.setStrokeColorResource(R.color.color_ff9c00);
            imageView.setColorFilter(getContext().getResources().getColor(R.color.category_select_item_color));
            // Restarted only when not already visible and running, so rebinding the playing album
            // (e.g. on a list refresh) doesn't jump the animation back to its start.
            if (animView.getVisibility() != View.VISIBLE || !animView.isAnimating()) {
                animView.setVisibility(View.VISIBLE);
                animView.setAnimation(ANIMATION);
                animView.setRepeatMode(ValueAnimator.REVERSE);
                animView.setRepeatCount(ValueAnimator.INFINITE);
                animView.playAnimation();
            }
        } else {
            imageView.setStrokeColorResource(R.color.transparent);
            imageView.setColorFilter(getContext().getResources().getColor(R.color.transparent));
            // Cancelled as well as hidden so a recycled holder leaves no animation running.
            animView.cancelAnimation();
            animView.setVisibility(View.GONE);
        }
    }
}

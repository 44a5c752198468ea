/*
 * Shows recommended albums as cards with a title and cover, and marks one album as checked by
 * running its Lottie animation. setSelect moves that mark by rewriting each item's isCheck and
 * redrawing.
 */
package com.sylera.her.audio.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylera.her.audio.R;
import com.sylera.her.audio.model.AudioAlbumInfoBean;

/** 推荐专辑格子；选中的一个显示动画。 */
public class AudioSearchRecommendAdapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {

    public AudioSearchRecommendAdapter() {
        super(R.layout.item_audiosearch_recommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioAlbumInfoBean item) {
        // A null title shows empty text instead of the recycled holder's old text.
        holder.setText(R.id.tv_name, item.title == null ? "" : item.title);
        ImageView cover = holder.getView(R.id.iv_cover);
        Glide.with(cover).load(item.imgUrl).placeholder(R.mipmap.ic_default_cover).into(cover);
        LottieAnimationView anim = holder.getView(R.id.audio_anim);
        // Visibility and animation are both set in either case because holders are recycled, so a
        // reused card stops its animation when it is not checked.
        anim.setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
        if (item.isCheck) {
            anim.playAnimation();
        } else {
            anim.cancelAnimation();
        }
    }

    /** 只选中 position 这一项 */
    public void setSelect(int position) {
        // Every item is written, so any earlier check is cleared. A position outside the list,
        // such as -1, clears all checks.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isCheck = i == position;
        }
        // Redraws the whole list, since both the old and the new checked item change.
        notifyDataSetChanged();
    }
}

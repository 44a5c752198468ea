/*
 * Shows audio albums as single-layout rows, each with a cover picture, a title and a Lottie play
 * animation that runs only on rows whose isCheck is true. Rows are recycled, so convert calls
 * startAnimal or stopAnimal on every bind; this keeps an animation from lingering on a row that
 * now holds an unchecked item. Both methods post their work through ThreadUtils.runOnUiThread.
 */
package com.sylera.pocketradio.ui.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchItemAdapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {
    public SearchItemAdapter() {
        super(R.layout.item_search_single_layout);
    }

    /**
     * 适配器中内容需要更新的时候，回调此方法
     *
     * @param holder 对应的ViewHolder
     * @param item   对应于列表里面的元素，非空.
     */
    @Override
    protected void convert(BaseViewHolder holder, AudioAlbumInfoBean item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // Caches every variant on disk, shows a transparent placeholder while loading and
        // color_f92 when loading fails.
        Glide.with(getContext())
                .load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);

        LottieAnimationView animationView = holder.getView(R.id.audioAnim1);

        if(item.isCheck) {
            startAnimal(animationView);
        } else {
            stopAnimal(animationView);
        }

        holder.setText(R.id.tvTitle, "" + item.title);

    }

    private void startAnimal(LottieAnimationView animationView) {
        ThreadUtils.runOnUiThread(() -> {
            // Returning early keeps a row that is rebound while already playing from jumping back
            // to the first frame.
            if (animationView.getVisibility() == View.VISIBLE && animationView.isAnimating()) {
                return;
            }
            animationView.setVisibility(View.VISIBLE);
            // Cancelling before the asset is swapped in resets any earlier animation. REVERSE with
            // INFINITE plays it forward and back without end until stopAnimal runs.
            animationView.cancelAnimation();
            animationView.setAnimation("anim_audio_play/data.json");
            animationView.setImageAssetsFolder(null);
            animationView.setRepeatMode(ValueAnimator.REVERSE);
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.playAnimation();
        });
    }

    public void stopAnimal(LottieAnimationView animationView) {
        ThreadUtils.runOnUiThread(() -> {
            animationView.cancelAnimation();
            // GONE rather than INVISIBLE also frees the space the animation took up in the row.
            animationView.setVisibility(View.GONE);
        });
    }
}

/*
 * Shows the play queue and holds the row binding that the album detail adapter also uses. Each row
 * shows a 1-based index, a title, the singer or album name, and a cover, and the row flagged
 * isPlay shows a running Lottie animation in place of its index. It also finds the playing entry
 * and its adapter position.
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
import com.sylera.her.audio.player.data.model.AudioEntity;

/** 播放详情页的播放列表；isPlay 的一行显示播放动画。 */
public class AudioPlaylistAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {

    public AudioPlaylistAdapter() {
        super(R.layout.item_audio_playlist);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioEntity item) {
        bindAudioRow(holder, item, getItemPosition(item));
    }

    /**
     * Package-private so both adapters bind rows the same way. position is the data index, so
     * position 0 shows "1".
     */
    static void bindAudioRow(BaseViewHolder holder, AudioEntity item, int position) {
        holder.setText(R.id.tv_index, String.valueOf(position + 1));
        holder.setText(R.id.tv_title, item.getName() == null ? "" : item.getName());
        // Falls back to the album name only when the singer is null; an empty singer string is
        // still shown.
        String sub = item.getSinger() != null ? item.getSinger() : item.getAlbumName();
        holder.setText(R.id.tv_singer, sub == null ? "" : sub);
        // Sets or clears the title's selected state on every bind, because recycled holders keep
        // the last row's state.
        holder.getView(R.id.tv_title).setSelected(item.isPlay);
        ImageView cover = holder.getView(R.id.iv_image);
        Glide.with(cover).load(item.getCover()).placeholder(R.mipmap.ic_default_cover).into(cover);
        LottieAnimationView anim = holder.getView(R.id.audio_anim);
        // Both branches set every view they touch for the same reason. Without the else branch, a
        // reused holder would keep the animation running and the index hidden.
        if (item.isPlay) {
            holder.setGone(R.id.tv_index, true);
            anim.setVisibility(View.VISIBLE);
            anim.playAnimation();
        } else {
            anim.cancelAnimation();
            anim.setVisibility(View.GONE);
            holder.setGone(R.id.tv_index, false);
        }
    }

    /** 正在播放的一条（isPlay），没有时为 null */
    public AudioEntity getPlayAudio() {
        for (AudioEntity e : getData()) {
            if (e.isPlay) {
                return e;
            }
        }
        return null;
    }

    /** 正在播放的一条在列表里的位置（含头部），没有时为 0 */
    public int getPlayPosition() {
        AudioEntity play = getPlayAudio();
        // Adds the header count because adapter positions include headers. For example, with one
        // header and the playing item at data index 3, it returns 4.
        return play == null ? 0 : getData().indexOf(play) + getHeaderLayoutCount();
    }
}

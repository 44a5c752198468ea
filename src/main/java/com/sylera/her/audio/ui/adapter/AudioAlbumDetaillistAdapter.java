/*
 * Lists an album's tracks, binding each row with the playlist adapter's shared helper, and can
 * find the track whose isPlay flag is set.
 */
package com.sylera.her.audio.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylera.her.audio.R;
import com.sylera.her.audio.player.data.model.AudioEntity;

/** 专辑详情页的曲目列表。 */
public class AudioAlbumDetaillistAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {

    public AudioAlbumDetaillistAdapter() {
        super(R.layout.item_audio_albumdetail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioEntity item) {
        // getItemPosition gives the row's index in the data, which bindAudioRow shows as a 1-based
        // number.
        AudioPlaylistAdapter.bindAudioRow(holder, item, getItemPosition(item));
    }

    /** 正在播放的一条（isPlay），没有时为 null */
    public AudioEntity getPlayAudio() {
        // A linear scan that returns the first flagged entry. If several entries have isPlay set,
        // only the first counts.
        for (AudioEntity e : getData()) {
            if (e.isPlay) {
                return e;
            }
        }
        return null;
    }
}

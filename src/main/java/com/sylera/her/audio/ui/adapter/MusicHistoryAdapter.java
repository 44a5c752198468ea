/*
 * Shows each album in the history list as a rounded cover image in item_music_history, and binds
 * no other field of the item.
 */
package com.sylera.her.audio.ui.adapter;

import android.widget.ImageView;

import com.sylera.her.audio.R;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

public class MusicHistoryAdapter extends BaseQuickAdapter<AudioAlbumInfoBean, BaseViewHolder> {

    public MusicHistoryAdapter() {
        super(R.layout.item_music_history);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AudioAlbumInfoBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);

        // The image loads with a rounding value of 24 and a transparent placeholder, using the
        // adapter's context.
        GlideUtils.setRoundImage(getContext(), imageView, item.imgUrl, 24, R.drawable.transparent);
    }
}

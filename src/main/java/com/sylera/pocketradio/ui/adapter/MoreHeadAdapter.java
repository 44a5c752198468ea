/*
 * Binds album group tags into rows that show a tag icon and the tag name.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;

import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.pocketradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MoreHeadAdapter
        extends BaseQuickAdapter<AudioAlbumGroupTagResult.AudioAlbumGroupTagBean, BaseViewHolder> {
    public MoreHeadAdapter() {
        super(R.layout.item_morehead_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioAlbumGroupTagResult.AudioAlbumGroupTagBean t) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // Glide shows a transparent drawable while the icon loads and the color_f92 color if
        // loading fails. It caches both source and transformed images on disk.
        Glide.with(getContext())
                .load(t.iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        holder.setText(R.id.tvTagName, t.tagName);
    }
}

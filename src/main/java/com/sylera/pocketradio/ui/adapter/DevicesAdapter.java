/*
 * Binds UserInfoBs entries to item_device_layout rows: the nested user's avatar loaded by Glide,
 * worldName, an online or offline label, and linItem's selected state taken from isSelect. Every
 * bind reads bs.user, so each entry must carry a non-null user.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.UserInfoBs;

public class DevicesAdapter extends BaseQuickAdapter<UserInfoBs, BaseViewHolder> {

    private String emptyStr = "";

    public DevicesAdapter() {
        super(R.layout.item_device_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoBs bs) {
        ImageView search_bind_device_avatar_iv = holder.getView(R.id.search_bind_device_avatar_iv);
        TextView device_status = holder.getView(R.id.device_status);
        LinearLayout linItem = holder.getView(R.id.linItem);

        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk; a
        // transparent placeholder shows while loading and color_f92 on failure.
        Glide.with(getContext()).load(bs.user.worldAvatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent).error(R.color.color_f92).into(search_bind_device_avatar_iv);

        String name = bs.user.worldName + emptyStr;
        holder.setText(R.id.device_choice_device_name, name);

        linItem.setSelected(bs.isSelect);

        // Only onlineState 1 counts as online; it drives both the label's selected state and its
        // text.
        device_status.setSelected(bs.user.onlineState == 1);
        device_status.setText(bs.user.onlineState == 1?"在线":"离线");
    }
}

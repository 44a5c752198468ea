/*
 * Binds a list of UserInfo entries for the add-device screen, each row showing the entry's world
 * avatar and world name. The avatar loads through Glide with a transparent placeholder, and a
 * colour is shown when the load fails.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.UserInfo;

public class AddDevicesAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private String emptyStr = "";

    public AddDevicesAdapter() {
        super(R.layout.item_adddevice_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {

        ImageView imageView = helper.getView(R.id.search_bind_device_avatar_iv);
        Glide.with(getContext()).load(item.worldAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(imageView);

        helper.setText(R.id.device_choice_device_name, item.worldName +emptyStr);


    }

}

/*
 * Binds saved delivery addresses into rows. Each row shows the name and phone number as a title,
 * the address and its detail line as content, and a checkbox plus label for whether this is the
 * default address. The row's selected state mirrors the item's isSelect flag.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressListAdapter extends BaseQuickAdapter<OnsiteAddressResult.AdressBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsiteAddressResult.AdressBean item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        View root_view = helper.getView(R.id.root_view);
        // Name and mobile are joined by a single space.
        tvTitle.setText(String.format("%s %s", item.name, item.mobile));
        // Address and detail are concatenated directly, with no separator between them.
        tvContent.setText(item.address + item.addressDetail);


        ImageView ivCover = helper.getView(R.id.ivCover);
        // Only the value 1 marks the default address; any other value shows the unchecked box and
        // the "set as default" label.
        if (item.isDefault == 1) {
            ivCover.setImageResource(R.drawable.btn_address_checkbox_seleced);
            helper.setText(R.id.default_tv ,"已设为默认");
        } else {
            ivCover.setImageResource(R.drawable.btn_address_checkbox_normal);
            helper.setText(R.id.default_tv ,"设为默认");
        }

        // Drives the root view's selected state, so a state-dependent background can highlight the
        // chosen address.
        root_view.setSelected(item.isSelect);

    }
}

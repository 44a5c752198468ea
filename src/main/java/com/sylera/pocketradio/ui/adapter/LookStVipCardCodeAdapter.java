/*
 * Lists codes, binding each item's cdkCode into code_tv of a single shared row layout.
 */
package com.sylera.pocketradio.ui.adapter;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.VipCardDzCdkList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LookStVipCardCodeAdapter extends BaseQuickAdapter<VipCardDzCdkList, BaseViewHolder> {
    public LookStVipCardCodeAdapter() {
        super(R.layout.item_look_card_code_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipCardDzCdkList item) {
        helper.setText(R.id.code_tv, item.cdkCode);
    }
}

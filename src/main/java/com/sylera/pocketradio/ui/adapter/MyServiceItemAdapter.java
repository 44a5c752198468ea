/*
 * Renders each string in its list as a cell of a fixed layout, without writing the string into the
 * cell's views.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyServiceItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyServiceItemAdapter() {
        super(R.layout.item_myservice_lab_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}

/*
 * Shows each saved search string as one row of the audio search history list.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AudioSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AudioSearchHistoryAdapter() {
        super(R.layout.item_audiosearch_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_history_content, item);
    }
}

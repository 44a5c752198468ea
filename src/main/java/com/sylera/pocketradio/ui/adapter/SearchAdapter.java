/*
 * Lists search results as two kinds of row keyed by the SearchItemBean item type: type 1 uses
 * search_adapter_item_1 and type 2 uses search_adapter_item_2. Only type 2 rows get data bound,
 * taken from the AudioAlbumInfoBean in item.data; type 1 rows keep their layout as inflated.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.SearchItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

/**
 * 搜索结果列表适配器
 **/
public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchItemBean, BaseViewHolder> {

    public SearchAdapter(List<SearchItemBean> data) {
        super(data);
        addItemType(1, R.layout.search_adapter_item_1);
        addItemType(2, R.layout.search_adapter_item_2);
    }

    /**
     * 适配器中内容需要更新的时候，回调此方法
     *
     * @param holder 对应的ViewHolder
     * @param item   对应于列表里面的元素，非空.
     */
    @Override
    protected void convert(BaseViewHolder holder, SearchItemBean item) {
        if (item.getItemType() == 1) {

        } else if (item.getItemType() == 2) {
            bindItemData(holder, item.data);
        }
    }


    /**
     * Loads imgUrl into ivPicture with a transparent placeholder, then writes title to name_tv and
     * content to singer_tv.
     */
    public void bindItemData(BaseViewHolder baseViewHolder, AudioAlbumInfoBean item) {
        ShapeableImageView ivPicture = baseViewHolder.getView(R.id.ivPicture);
        GlideUtils.setImage(ivPicture.getContext(), ivPicture, item.imgUrl, R.drawable.transparent);
        baseViewHolder.setText(R.id.name_tv, item.title);
        baseViewHolder.setText(R.id.singer_tv, item.content);

    }
}

/*
 * Binds a strip of album images, each with a selection view whose selected state marks the current
 * entry; setCurrent moves that mark.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class MyAlbumDetailBottomAdapter extends BaseQuickAdapter<MyAlbumInfoBean, BaseViewHolder> {
    public MyAlbumDetailBottomAdapter() {
        super(R.layout.item_myalbumdetailbottom_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAlbumInfoBean myAlbumInfoBean) {
        ImageView ivContent = baseViewHolder.getView(R.id.ivContent);
        View selView = baseViewHolder.getView(R.id.selView);
        GlideUtils.setImage(ivContent.getContext(), ivContent, myAlbumInfoBean.getShowImgUrl(), R.drawable.transparent);
        selView.setSelected(myAlbumInfoBean.isCurrent);
    }

    /**
     * Marks only the item at index as current, clears the rest, then redraws all rows; e.g. index
     * 2 in a four-item list leaves items 0, 1 and 3 unmarked. An index outside the list clears
     * every mark, and an empty list changes nothing and skips the refresh.
     */
    public void setCurrent(int index) {
        List<MyAlbumInfoBean> list = getData();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MyAlbumInfoBean albumInfoBean = list.get(i);
                albumInfoBean.isCurrent = index == i;
            }
            notifyDataSetChanged();
        }
    }
}

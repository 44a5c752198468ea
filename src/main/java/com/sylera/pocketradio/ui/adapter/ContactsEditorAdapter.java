/*
 * Shows contact images in a grid of cells sized from the screen width, each with a selection
 * overlay. A full bind loads the chosen image and sets the overlay. setSelect marks a single index
 * selected and notifies each row with payload 0, so the payload convert only toggles the overlay
 * and does not reload the image.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactUserImageBean;

import java.util.List;

public class ContactsEditorAdapter extends BaseQuickAdapter<ContactUserImageBean, BaseViewHolder> {
    //应用屏幕宽度 px
    private int appScreenWidth = SizeUtils.dp2px(375);
    private int itemWidth = SizeUtils.dp2px(175);

    public ContactsEditorAdapter() {
        super(R.layout.item_contactseditor_layout);
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The width is the screen width minus 26dp, split in two. On a 1080px screen at density 3,
        // that is (1080 − 78) / 2 = 501px per cell.
        itemWidth = (appScreenWidth-SizeUtils.dp2px(26)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUserImageBean item) {
        RelativeLayout relCallItemRoot = helper.getView(R.id.relCallItemRoot);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relCallItemRoot.getLayoutParams();
        // The height is 1.21 times the width, truncated: 501 × 1.21 = 606.21, giving 606px.
        relativeParams.height = (int) (itemWidth * 1.21);
        relCallItemRoot.setLayoutParams(relativeParams);
        ImageView ivBg = helper.getView(R.id.ivBg);
        View bViewSelect = helper.getView(R.id.bViewSelect);
        bViewSelect.setVisibility(item.isSele ? View.VISIBLE : View.GONE);
        // extendIndex picks which image to show. An empty list or an index outside 0..size−1
        // yields an empty URL, and Glide then shows the transparent error drawable.
        String imgUrl = CollectionUtils.isEmpty(item.imageList) ? "" : (item.extendIndex >= item.imageList.size() || item.extendIndex < 0) ? "" : item.imageList.get(item.extendIndex).imgUrl;
        Glide.with(ivBg.getContext()).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .transform(new CenterInside())
                .into(ivBg);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactUserImageBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // The first payload is unboxed as an int. setSelect always sends 0, which refreshes only
        // the selection overlay.
        int payload = (int) payloads.get(0);
        switch (payload) {
            case 0:
                updateView(holder, item);
                break;
            default:
                break;
        }
    }

    // 刷新选中状态
    private void updateView(BaseViewHolder holder, ContactUserImageBean item) {
        View bViewSelect = holder.getView(R.id.bViewSelect);
        bViewSelect.setVisibility(item.isSele ? View.VISIBLE : View.GONE);
    }

    /**
     * Every row is updated, and only the row at index ends up selected. An index that is negative
     * or past the end clears all selections.
     */
    public void setSelect(int index){
        List<ContactUserImageBean> data = getData();
        if(!CollectionUtils.isEmpty(data)){
            for (int i = 0; i <data.size() ; i++) {
                data.get(i).isSele=index==i;
                notifyItemChanged(i,0);
            }
        }
    }
}

/*
 * Shows a sectioned list in which header entries show a text title and type 1 entries show an
 * image loaded from a URL. The base class picks convertHeader or convert for each entry. The
 * constructor registers the header layout with no initial data and maps type 1 to the image
 * layout.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.VipImageSectionEntity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class EquityImgListAdapter extends BaseSectionQuickAdapter<VipImageSectionEntity, BaseViewHolder> {

    public EquityImgListAdapter() {
        super(R.layout.item_equity_header, null);
        addItemType(1, R.layout.item_equityimg_layout);
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, VipImageSectionEntity item) {
        // A null header becomes an empty string before setText. An empty header is then hidden
        // with setGone, so it takes no space.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));

    }

    @Override
    protected void convert(BaseViewHolder helper, VipImageSectionEntity item) {
        int itemType = item.getItemType();
        // Only type 1 entries are bound. Any other type keeps whatever its inflated layout shows.
        if (itemType == 1) {
            bindTemplate1(helper, item);
        }


    }


    /**
     * When the bean or its URL is missing, GlideUtils is still called, with an empty URL and the
     * transparent placeholder, so the ImageView is always passed to the loader.
     */
    private void bindTemplate1(BaseViewHolder helper, VipImageSectionEntity item) {
        ImageView iv = helper.getView(R.id.ivCover);
        VipInfoBean.ImgEquityListBean cacheBean = item.t;
        if (cacheBean != null && !StringUtils.isEmpty(cacheBean.imgUrl)) {
            GlideUtils.setImage(iv.getContext(), iv, cacheBean.imgUrl, R.drawable.transparent);
        } else {
            GlideUtils.setImage(iv.getContext(), iv, "", R.drawable.transparent);
        }
    }

}

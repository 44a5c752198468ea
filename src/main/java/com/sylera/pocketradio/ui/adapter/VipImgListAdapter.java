/*
 * Binds a flat list of image equity beans, loading each bean's imgUrl into ivCover through
 * GlideUtils with a transparent placeholder.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class VipImgListAdapter extends BaseQuickAdapter<VipInfoBean.ImgEquityListBean, BaseViewHolder> {

    public VipImgListAdapter() {
        super(R.layout.item_vipimg_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.ImgEquityListBean bean) {
        ImageView ivCover=(ImageView) holder.getView(R.id.ivCover);
        // A null bean or empty imgUrl still triggers setImage, but with "", so every row goes
        // through the same loading call.
        if (bean!=null&&!StringUtils.isEmpty(bean.imgUrl)){
            GlideUtils.setImage(ivCover.getContext(),ivCover,bean.imgUrl,R.drawable.transparent);
        }else {
            GlideUtils.setImage(ivCover.getContext(),ivCover,"",R.drawable.transparent);
        }
    }
}

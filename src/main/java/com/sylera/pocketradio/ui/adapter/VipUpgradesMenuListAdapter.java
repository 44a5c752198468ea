/*
 * Sectioned menu list for VIP upgrades. Headers set tv_header and hide it when empty. Each type 1
 * entry binds an icon and a caption from item.t. The icon loads through GlideUtils, and a missing
 * bean or URL falls back to an empty URL.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.VipMenuSectionEntity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class VipUpgradesMenuListAdapter extends BaseSectionQuickAdapter<VipMenuSectionEntity, BaseViewHolder> {


    public VipUpgradesMenuListAdapter() {
        super(R.layout.item_vipitem_header, null);
        addItemType(1,R.layout.item_vipmenu_layout);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, VipMenuSectionEntity item) {
        // Normalizes a null header to "" on the entity, so the empty check below hides tv_header.
        if (TextUtils.isEmpty(item.header))item.header="";
        helper.setText(R.id.tv_header,item.header);
        helper.setGone(R.id.tv_header,TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipMenuSectionEntity item) {
        int type=item.getItemType();
        if (type==1){
            bindTemplate1(helper,item);
        }
    }

    private void bindTemplate1(BaseViewHolder holder,VipMenuSectionEntity item){
        ImageView ivCover=holder.getView(R.id.ivCover);
        VipInfoBean.ImgEquityListBean bean=item.t;
        // A null bean or empty imgUrl loads "" with the transparent placeholder.
        if (bean!=null&&!StringUtils.isEmpty(bean.imgUrl)){
            GlideUtils.setImage(ivCover.getContext(),ivCover,bean.imgUrl,R.drawable.transparent);
        }else {
            GlideUtils.setImage(ivCover.getContext(),ivCover,"",R.drawable.transparent);
        }

        // The null check matters here because bean is read again after the image branch. A missing
        // bean gives an empty caption. A present bean with a null title passes null to setText.
        holder.setText(R.id.tvIconDesc,bean!=null?bean.title:"");

    }


}

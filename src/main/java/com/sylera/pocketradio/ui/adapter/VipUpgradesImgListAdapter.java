/*
 * Sectioned image list for VIP upgrades. Header entities set tv_header and hide it when empty.
 * Type 1 entities reuse the flat image row layout and load item.t's image through GlideUtils.
 * convert binds nothing for other item types.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.VipImageSectionEntity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class VipUpgradesImgListAdapter extends BaseSectionQuickAdapter<VipImageSectionEntity, BaseViewHolder> {


    public VipUpgradesImgListAdapter() {
        super(R.layout.item_moreitem_header, null);
        addItemType(1,R.layout.item_vipimg_layout);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, VipImageSectionEntity item) {
        // A null header is normalized to "" on the entity before it is bound. The following
        // setGone hides tv_header for that empty text.
        if (TextUtils.isEmpty(item.header))item.header="";
        helper.setText(R.id.tv_header,item.header);
        helper.setGone(R.id.tv_header,TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipImageSectionEntity item) {
        int type=item.getItemType();
        if (type==1){
            bindTemplate1(helper,item);
        }
    }

    private void bindTemplate1(BaseViewHolder holder,VipImageSectionEntity item){
        ImageView ivCover=holder.getView(R.id.ivCover);
        VipInfoBean.ImgEquityListBean bean=item.t;
        // When the bean is absent or has no URL, "" is loaded with the transparent placeholder
        // instead of the image URL.
        if (bean!=null&&!StringUtils.isEmpty(bean.imgUrl)){
            GlideUtils.setImage(ivCover.getContext(),ivCover,bean.imgUrl,R.drawable.transparent);
        }else {
            GlideUtils.setImage(ivCover.getContext(),ivCover,"",R.drawable.transparent);
        }

    }


}

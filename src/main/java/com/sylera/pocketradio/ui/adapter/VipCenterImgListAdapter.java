/*
 * Renders a sectioned list of VIP images. Header entities fill tv_header through convertHeader.
 * The constructor registers item type 1, whose entities show the image from item.t through
 * GlideUtils. convert binds only type 1, so any other item type is left unbound.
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

public class VipCenterImgListAdapter extends BaseSectionQuickAdapter<VipImageSectionEntity, BaseViewHolder> {


    public VipCenterImgListAdapter() {
        super(R.layout.item_vip_center_header, null);
        addItemType(1,R.layout.item_vip_center_img_layout);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, VipImageSectionEntity item) {
        // A null header is replaced with "" on the entity itself before binding. The next line
        // then hides tv_header whenever the text is empty.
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
        // If the bean is missing or its URL is empty, setImage is still called with "" and the
        // same transparent placeholder, so this row's image view is always reloaded.
        if (bean!=null&&!StringUtils.isEmpty(bean.imgUrl)){
            GlideUtils.setImage(ivCover.getContext(),ivCover,bean.imgUrl,R.drawable.transparent);
        }else {
            GlideUtils.setImage(ivCover.getContext(),ivCover,"",R.drawable.transparent);
        }

    }


}

/*
 * Lists selectable contacts in demand_select_user_item_layout rows with an avatar, a checkbox
 * image that reflects isCheck, and the display name. A device image appears only for child
 * contacts with certain appid values. The checked state lives on each bean, and this adapter only
 * reads it.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class DemandSelectUserAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {


    public DemandSelectUserAdapter() {
        super(R.layout.demand_select_user_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfoBean contactInfoBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideUtils.setImage(getContext() ,iv_head, contactInfoBean.friendAvatar, R.drawable.transparent);
        ImageView check_img = holder.getView(R.id.check_img);
        // Both branches set an image, so a recycled holder never keeps the previous row's
        // checkbox.
        if(contactInfoBean.isCheck){
            check_img.setImageResource(R.drawable.btn_checkbox_seleced);
        }else{
            check_img.setImageResource(R.drawable.btn_checkbox_white_normal);
        }
        // A non-empty remark wins; otherwise friendNick is shown as text.
        holder.setText(R.id.tv_name, StringUtils.isEmpty(contactInfoBean.remark)? ""+contactInfoBean.friendNick : contactInfoBean.remark);
        // Only isChild == 1 can show device_img: appid "30000" picks v10_img and "100000" picks
        // shichuang_img. Other appids and non-child contacts hide it, and setVisible(false) makes
        // it invisible while keeping its space.
        if(contactInfoBean.isChild == 1){
            if(StringUtils.equals(contactInfoBean.appid, "30000")){
                holder.setVisible(R.id.device_img,true);
                holder.setImageResource(R.id.device_img,R.drawable.v10_img);
            }else if(StringUtils.equals(contactInfoBean.appid, "100000")){
                holder.setVisible(R.id.device_img,true);
                holder.setImageResource(R.id.device_img,R.drawable.shichuang_img);
            }else {
                holder.setVisible(R.id.device_img, false);
            }
        } else {
            holder.setVisible(R.id.device_img,false);
        }
    }


}

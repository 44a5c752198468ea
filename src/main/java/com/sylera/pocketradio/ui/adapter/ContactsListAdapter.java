/*
 * Renders contacts into item_contactlist rows with a rounded avatar, a display name, a status
 * label, edit controls and app badges chosen by appid. Edit mode lives on each bean's isEdit flag.
 * notifyAdapterEdit sets that flag for at most one row and then redraws. The cancel button in any
 * row calls it with -1 to turn edit mode off everywhere, and convert then redraws each row from
 * its flag.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class ContactsListAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    String emptStr = "";

    public ContactsListAdapter() {
        super(R.layout.item_contactlist, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfoBean contactInfoBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideUtils.setRoundImage(getContext(), iv_head, contactInfoBean.friendAvatar, 60, R.mipmap.ic_avatar_default);
        // A non-empty remark wins; a null or empty remark falls back to friendNick.
        holder.setText(R.id.tv_name, StringUtils.isEmpty(contactInfoBean.remark)? contactInfoBean.friendNick+emptStr : contactInfoBean.remark);
        // tv_status is gone for any status other than 0.
        holder.setGone(R.id.tv_status, contactInfoBean.status != 0);

        LinearLayout clRole = holder.getView(R.id.bl_content);
        LinearLayout save = holder.getView(R.id.bl_contentedit);
        TextView tvRemark = holder.getView(R.id.it_remark);
        TextView tvCancle = holder.getView(R.id.it_cancle);

        // INVISIBLE rather than GONE keeps bl_content's space in the layout while the edit bar
        // bl_contentedit is shown in its place.
        clRole.setVisibility(contactInfoBean.isEdit ? View.INVISIBLE:View.VISIBLE);
        save.setVisibility(contactInfoBean.isEdit ? View.VISIBLE:View.GONE);
        // -1 matches no index, so every row leaves edit mode.
        tvCancle.setOnClickListener(v1 -> {
            notifyAdapterEdit(-1);
        });

        TextView tvPhone = holder.getView(R.id.tvCapp);
        TextView tvVip = holder.getView(R.id.tvCv10);

        // Both badges are reset first because a recycled holder keeps the previous row's
        // visibility, and a null appid then leaves both hidden.
        tvPhone.setVisibility(View.GONE);
        tvVip.setVisibility(View.GONE);

        if (contactInfoBean.appid != null) {
            // appid "30000" shows only tvCv10, "60000" and "40000" show only tvCapp, and any other
            // value hides both.
            if (StringUtils.equals(contactInfoBean.appid,"30000")) {
                tvVip.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.GONE);
            }else if (StringUtils.equals(contactInfoBean.appid,"60000")) {
                tvVip.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            }else if (StringUtils.equals(contactInfoBean.appid,"40000")) {
                tvVip.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);
            }
        }
    }

    //更新adapter的Edit状态
    public void notifyAdapterEdit(int position) {
        List<ContactInfoBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // At most the row at position is left editing; an out-of-range position clears edit
            // mode on every row.
            data.get(i).isEdit =  (i == position);
        }
        notifyDataSetChanged();
    }

}

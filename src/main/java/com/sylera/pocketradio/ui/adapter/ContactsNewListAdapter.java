/*
 * Sectioned contact list. Header entities draw item_contacts_header. Other entities draw
 * item_contactlist for type 1 (a contact with a role label and a membership line) or
 * item_pending_list for type 2. convert dispatches on getItemType to one of two bind methods, and
 * any other type binds nothing. Edit mode is a per-contact isEdit flag: notifyAdapterEdit sets it
 * while skipping headers, and the cancel button in any type 1 row resets it with -1.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.ContactsSectionEntity;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class ContactsNewListAdapter extends BaseSectionQuickAdapter<ContactsSectionEntity, BaseViewHolder> {
    String emptStr = "";

    public ContactsNewListAdapter() {
        super(R.layout.item_contacts_header, null);
        // Types 1 and 2 must match the values ContactsSectionEntity.getItemType returns for
        // contact entities, or convert falls through to the default case.
        addItemType(1, R.layout.item_contactlist);
        addItemType(2, R.layout.item_pending_list);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, ContactsSectionEntity item) {
        if (TextUtils.isEmpty(item.header)) {
            // Writes "" back onto the entity when header is null, so later reads of item.header
            // never see null.
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));

        //第一个区域隐藏
        helper.setGone(R.id.vHeadLine, (getItemPosition(item) == 0));
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsSectionEntity item) {
        int type = item.getItemType();
        switch (type) {
            case 1:
                bindTemplate1(helper, item);
                break;
            case 2:
                bindTemplate2(helper, item);
                break;
            default:
                break;

        }
    }
    //绑定Template1
    private void bindTemplate1(BaseViewHolder holder, ContactsSectionEntity item) {
        // For non-header entities, t carries the contact being drawn.
        ContactInfoBean contactInfoBean = item.t;
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideUtils.setRoundImage(getContext(), iv_head, contactInfoBean.friendAvatar, 60, R.mipmap.ic_avatar_default);
        holder.setText(R.id.tv_name, StringUtils.isEmpty(contactInfoBean.remark)? contactInfoBean.friendNick+emptStr : contactInfoBean.remark);

        LinearLayout clRole = holder.getView(R.id.bl_content);
        LinearLayout save = holder.getView(R.id.bl_contentedit);
        TextView tvRemark = holder.getView(R.id.it_remark);
        TextView tvCancle = holder.getView(R.id.it_cancle);

        // INVISIBLE keeps bl_content's layout space while the edit bar is visible.
        clRole.setVisibility(contactInfoBean.isEdit ? View.INVISIBLE:View.VISIBLE);
        save.setVisibility(contactInfoBean.isEdit ? View.VISIBLE:View.GONE);
        tvCancle.setOnClickListener(v1 -> {
            // -1 matches no index, so every contact leaves edit mode.
            notifyAdapterEdit(-1);
        });

        TextView tv_status = holder.getView(R.id.tv_status);
        // Only role ids 1 to 3 set the label; any other id clears tv_status.
        if (contactInfoBean.getRoleId() == 1) {
            tv_status.setText("家人");
            tv_status.setBackgroundResource(R.drawable.shape_5_ff9b00);
        } else if (contactInfoBean.getRoleId() == 2) {
            tv_status.setText("子女");
            tv_status.setBackgroundResource(R.drawable.shape_5_1f9900);
        } else if (contactInfoBean.getRoleId() == 3) {
            tv_status.setText("配偶");
            tv_status.setBackgroundResource(R.drawable.shape_5_e65825);
        } else {
            tv_status.setText("");
            tv_status.setBackgroundResource(0);
        }

        TextView tvVipDesc = holder.getView(R.id.tvVipDesc);
        // A vipExpireTime of 0 means no membership, so it shows the not-a-member text in #FFC000.
        if (contactInfoBean.vipExpireTime == 0 ) {
            tvVipDesc.setText("Ta还不是会员哦");
            tvVipDesc.setTextColor(Color.parseColor("#FFC000"));
        } else {
            //有可能是负数
            long temp = TimeUtils.getTimeSpanByNow(contactInfoBean.vipExpireTime,TimeConstants.DAY);
            if (temp < 0) {
                long countTemp = Math.abs(temp);
                tvVipDesc.setText("会员已过期"+countTemp+"天");
                tvVipDesc.setTextColor(Color.parseColor("#FFC000"));
            } else {
                // An expiry date today or later is shown as yyyy/MM/dd in white.
                String time = TimeUtils.millis2String(contactInfoBean.vipExpireTime,"yyyy/MM/dd");
                tvVipDesc.setText("会员将于"+time+"到期");
                tvVipDesc.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

    }
    //绑定Template2
    private void bindTemplate2(BaseViewHolder holder, ContactsSectionEntity item) {
        ContactInfoBean contactInfoBean = item.t;
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideUtils.setRoundImage(getContext(), iv_head, contactInfoBean.friendAvatar, 60, R.mipmap.ic_avatar_default);
        holder.setText(R.id.tv_name, contactInfoBean.friendNick);
        // tv_vtype shows only when status is 1 and isV10() is true; any other combination makes it
        // gone.
        boolean isShow = (contactInfoBean.status != 1) || !contactInfoBean.isV10();
        holder.setGone(R.id.tv_vtype, isShow);

    }

    //更新adapter的Edit状态
    public void notifyAdapterEdit(int position) {
        List<ContactsSectionEntity> data = getData();
        // Indices count headers too, so position must be the entity's index in the full data list
        // with headers included.
        for (int i = 0; i < data.size(); i++) {
            ContactsSectionEntity item = data.get(i);
            // Only non-header entities are written, so a header's t is never read here.
            if (!item.isHeader) {
                item.t.isEdit = (i == position);
            }
        }
        notifyDataSetChanged();
    }
}

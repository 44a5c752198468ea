/*
 * Shows pending contacts in item_pending_list rows with a rounded avatar, friendNick and a
 * tv_vtype badge, binding the same fields as type 2 rows of the sectioned contact list.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

public class ContactsPendingListAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    public ContactsPendingListAdapter() {
        super(R.layout.item_pending_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfoBean contactInfoBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideUtils.setRoundImage(getContext(), iv_head, contactInfoBean.friendAvatar, 60, R.mipmap.ic_avatar_default);
        holder.setText(R.id.tv_name, contactInfoBean.friendNick);
        // The badge is gone unless status equals 1 and isV10() returns true.
        boolean isShow = (contactInfoBean.status != 1) || !contactInfoBean.isV10();
        holder.setGone(R.id.tv_vtype, isShow);
    }
}

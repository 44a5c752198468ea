/*
 * Fills item_contact_manage rows with a contact's name, preferring a non-empty remark over
 * friendNick, and the contact's mobile turned into text.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;

public class ContactsManageAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    public ContactsManageAdapter() {
        super(R.layout.item_contact_manage);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfoBean contactInfoBean) {
        holder.setText(R.id.tv_name, StringUtils.isEmpty(contactInfoBean.remark)? contactInfoBean.friendNick : contactInfoBean.remark);
        holder.setText(R.id.tv_num, contactInfoBean.mobile+"");
    }

}

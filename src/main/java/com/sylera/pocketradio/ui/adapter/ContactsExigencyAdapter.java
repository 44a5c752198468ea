/*
 * Lists emergency contacts, showing the remark when set and otherwise the friend's nickname, plus
 * the mobile number.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;

public class ContactsExigencyAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    public ContactsExigencyAdapter() {
        super(R.layout.item_contact_exigency);
    }



    @Override
    protected void convert(BaseViewHolder helper, ContactInfoBean item) {
        helper.setText(R.id.tv_name,StringUtils.isEmpty(item.remark)?item.friendNick:item.remark);
        // Concatenating with "" makes the number text, and a null mobile shows as "null".
        helper.setText(R.id.tv_num,item.mobile+"");
    }
}

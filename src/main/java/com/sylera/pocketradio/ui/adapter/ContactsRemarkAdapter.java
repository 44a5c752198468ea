/*
 * Binds remark beans to the same item_contactslab_layout cell used for role tags, showing name in
 * tvRoleLab and mapping isSele onto the view's selected state. setSelect keeps the choice single
 * by rewriting isSele for every bean and redrawing.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.UserTagRoleBean;

import java.util.List;

/**
 * 通讯录备注Adapter
 */

public class ContactsRemarkAdapter extends BaseQuickAdapter<UserTagRoleBean.RemarkBean, BaseViewHolder> {

    private int appScreenWidth = SizeUtils.dp2px(375);
    private int itemWidth = SizeUtils.dp2px(175);

    public ContactsRemarkAdapter() {
        super(R.layout.item_contactslab_layout);
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        // Half the app screen width minus 26dp; for example, 1080px at 3x density gives (1080 -
        // 78) / 2 = 501px.
        itemWidth = (appScreenWidth - SizeUtils.dp2px(26))/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTagRoleBean.RemarkBean item) {
        TextView view = helper.getView(R.id.tvRoleLab);
        helper.setText(R.id.tvRoleLab,item.name+"");
        view.setSelected(item.isSele);
    }

    //设置选中效果
    public void setSelect(int position){
        List<UserTagRoleBean.RemarkBean> data = getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i< data.size() ; i++ ) {
                // At most the bean at position stays selected, and an out-of-range position clears
                // them all. A null or empty list skips the redraw.
                data.get(i).isSele = (position == i ? true :false);
            }
            notifyDataSetChanged();
        }
    }
}

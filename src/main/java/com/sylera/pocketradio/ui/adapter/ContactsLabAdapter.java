/*
 * Binds role tag beans to item_contactslab_layout cells, showing each roleName in tvRoleLab and
 * mapping the bean's isSele flag onto the view's selected state. Selection is single-choice:
 * setSelect rewrites isSele on every bean and redraws the list, so convert only reads the flag.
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
 * 通讯录标签Adapter
 */

public class ContactsLabAdapter extends BaseQuickAdapter<UserTagRoleBean.RoleBean, BaseViewHolder> {

    private int appScreenWidth = SizeUtils.dp2px(375);
    private int itemWidth = SizeUtils.dp2px(175);

    public ContactsLabAdapter() {
        super(R.layout.item_contactslab_layout);
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        // Half of the app screen width after taking off 26dp; for example, a 1080px-wide screen at
        // 3x density gives (1080 - 78) / 2 = 501px.
        itemWidth = (appScreenWidth - SizeUtils.dp2px(26))/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTagRoleBean.RoleBean item) {
        TextView view = helper.getView(R.id.tvRoleLab);
        helper.setText(R.id.tvRoleLab,item.roleName+"");
        view.setSelected(item.isSele);
    }

    //设置选中效果
    public void setSelect(int position){
        List<UserTagRoleBean.RoleBean> data = getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i< data.size() ; i++ ) {
                // Only the bean at position ends up selected, and a negative or out-of-range
                // position clears every selection. A null or empty list skips both the loop and
                // the redraw.
                data.get(i).isSele = (position == i ? true :false);
            }
            notifyDataSetChanged();
        }
    }
}

package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.MyCouponListBean;

/**
 * 我的优惠券: each unused coupon with its rules link and a "use" button (both handled by the
 * activity as child clicks). Bound as the choose list binds it, with the short description in
 * place of the choice tick.
 */
public class MyCouponItemListAdapter extends MyCouponChooseItemListAdapter {
    public MyCouponItemListAdapter(){
        super(R.layout.item_my_coupon_item);
    }

    @Override
    protected void bindMark(BaseViewHolder baseViewHolder, MyCouponListBean myCouponListBean) {
        baseViewHolder.setText(R.id.desc_tv, myCouponListBean.couponShortDesc);
    }
}

/*
 * Binds used and expired coupon rows with gray type icons, the use time, a short description, and
 * the same per-type price block as the choosing list. Thresholds are divided by 100 in integer
 * arithmetic instead of going through a formatter, and no check mark is drawn.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.MyCouponListBean;

/**
 * 我的优惠券 历史
 */
public class MyCouponHistoryItemListAdapter extends BaseQuickAdapter<MyCouponListBean, BaseViewHolder> {
    public MyCouponHistoryItemListAdapter(){
        super(R.layout.item_my_coupon_history_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCouponListBean myCouponListBean) {
        ImageView quanImg = baseViewHolder.getView(R.id.quan_img);
        TextView priceLeftTv = baseViewHolder.getView(R.id.price_left_tv);
        TextView manJianTv = baseViewHolder.getView(R.id.man_jian_tv);
        TextView zheKouTv =  baseViewHolder.getView(R.id.zhe_kou_tv);
        baseViewHolder.setText(R.id.name_tv, myCouponListBean.couponName);
        // useTime is shown with hours and minutes. A useState of -1 adds the expired label, and
        // any other value adds the used label.
        baseViewHolder.setText(R.id.time_tv, TimeUtils.millis2String(myCouponListBean.useTime,"yyyy/MM/dd HH:mm") +
                (myCouponListBean.useState == -1? " 已过期" : "已使用" ));
        baseViewHolder.setText(R.id.desc_tv,myCouponListBean.couponShortDesc);
        // Icon choice: type 1 is cash, 2 is discount and anything else is gift, but the price
        // block below gives only type 3 the gift layout.
        if(myCouponListBean.type == 1){//现金券
            quanImg.setImageResource(R.drawable.xian_jin_quan_gray);
        } else if(myCouponListBean.type == 2){//折扣券
            quanImg.setImageResource(R.drawable.zhe_kou_quan_gray);
        } else {//礼品券
            quanImg.setImageResource(R.drawable.li_ping_quan_gray);
        }

        if(myCouponListBean.type == 3){//礼品卷
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.GONE);
            zheKouTv.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.price_tv,"免费");
        } else if(myCouponListBean.type == 2){//折扣卷
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.VISIBLE);
            // A missing or zero threshold shows the no-threshold label instead of an amount.
            if(myCouponListBean.thresholdAmount == null || myCouponListBean.thresholdAmount.intValue() == 0){
                manJianTv.setText("无门槛");
            } else {
                // Integer division drops the remainder, e.g. a threshold of 1550 shows as 15.
                manJianTv.setText("满" + myCouponListBean.thresholdAmount.intValue() / 100 + "可用");
            }

            // Same discount handling as the choosing list: "0.8" → 80 → zeros removed → "8". A
            // null or non-numeric value makes parseFloat throw.
            String discount = "" + ((int)(Float.parseFloat(myCouponListBean.discount) * 100));
            if(discount.contains("0")){
                baseViewHolder.setText(R.id.price_tv,"" + discount.replace("0", ""));
            } else {
                baseViewHolder.setText(R.id.price_tv,"" + discount);
            }
        } else {//现金卷
            priceLeftTv.setVisibility(View.VISIBLE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.GONE);
            if(myCouponListBean.thresholdAmount == null || myCouponListBean.thresholdAmount.intValue() == 0){
                manJianTv.setText("无门槛");
            } else {
                manJianTv.setText("满" + myCouponListBean.thresholdAmount.intValue() / 100 + "可用");
            }
            // The cash price is discountAmount divided by 100 rather than formatted.
            baseViewHolder.setText(R.id.price_tv,"" + myCouponListBean.discountAmount / 100);
        }
    }
}

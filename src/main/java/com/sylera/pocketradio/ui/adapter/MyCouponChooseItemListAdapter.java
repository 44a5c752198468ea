/*
 * Binds coupon rows for choosing a coupon: the name, the expiry date, a type icon, price text
 * built per coupon type, and a check mark. The icon step treats any type other than 1 and 2 as
 * gift, while the price step gives only type 3 the gift layout and any type except 2 the cash
 * layout. The mark is drawn in bindMark, which a subclass can override while keeping the rest of
 * the binding.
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
import com.ixrotec.common.util.CommonUtils;

/**
 * 选择我的优惠券
 */
public class MyCouponChooseItemListAdapter extends BaseQuickAdapter<MyCouponListBean, BaseViewHolder> {
    /**
     * Default layout. Subclasses pass their own layout through the protected constructor, and it
     * must still contain every view id bound below.
     */
    public MyCouponChooseItemListAdapter(){
        this(R.layout.item_my_coupon_choose_item);
    }

    protected MyCouponChooseItemListAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCouponListBean myCouponListBean) {
        ImageView quanImg = baseViewHolder.getView(R.id.quan_img);
        TextView priceLeftTv = baseViewHolder.getView(R.id.price_left_tv);
        TextView manJianTv = baseViewHolder.getView(R.id.man_jian_tv);
        TextView zheKouTv =  baseViewHolder.getView(R.id.zhe_kou_tv);
        baseViewHolder.setText(R.id.name_tv, myCouponListBean.couponName);
        // expireTime is formatted as year/month/day and followed by the expiry label.
        baseViewHolder.setText(R.id.time_tv, TimeUtils.millis2String(myCouponListBean.expireTime,"yyyy/MM/dd") + " 到期");
        if(myCouponListBean.type == 1){//现金券
            quanImg.setImageResource(R.drawable.xian_jin_quan);
        } else if(myCouponListBean.type == 2){//折扣券
            quanImg.setImageResource(R.drawable.zhe_kou_quan);
        } else {//礼品券
            quanImg.setImageResource(R.drawable.li_ping_quan);
        }

        bindMark(baseViewHolder, myCouponListBean);

        // Gift coupons hide the prefix, threshold and discount views and show the free label as
        // the price.
        if(myCouponListBean.type == 3){//礼品卷
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.GONE);
            zheKouTv.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.price_tv,"免费");
        } else if(myCouponListBean.type == 2){//折扣卷
            priceLeftTv.setVisibility(View.GONE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.VISIBLE);
            // A missing or zero threshold shows the no-threshold label. Otherwise the amount goes
            // through CommonUtils.moneyFtoY into the spend-at-least text.
            if(myCouponListBean.thresholdAmount == null || myCouponListBean.thresholdAmount.intValue() == 0){
                manJianTv.setText("无门槛");
            } else {
                manJianTv.setText("满" + CommonUtils.moneyFtoY(myCouponListBean.thresholdAmount.intValue()) + "可用");
            }

            // The discount string is parsed, multiplied by 100 and truncated, then every zero is
            // removed, e.g. "0.8" → 80 → "8", while "0.85" → 85 stays "85". A null or non-numeric
            // discount makes parseFloat throw.
            String discount = "" + ((int)(Float.parseFloat(myCouponListBean.discount) * 100));
            if(discount.contains("0")){
                baseViewHolder.setText(R.id.price_tv,"" + discount.replace("0", ""));
            } else {
                baseViewHolder.setText(R.id.price_tv,"" + discount);
            }
        } else {//现金卷
            // Cash coupons show the price prefix and threshold and hide the discount view.
            priceLeftTv.setVisibility(View.VISIBLE);
            manJianTv.setVisibility(View.VISIBLE);
            zheKouTv.setVisibility(View.GONE);
            if(myCouponListBean.thresholdAmount == null || myCouponListBean.thresholdAmount.intValue() == 0){
                manJianTv.setText("无门槛");
            } else {
                manJianTv.setText("满" + CommonUtils.moneyFtoY(myCouponListBean.thresholdAmount.intValue()) + "可用");
            }
            // The cash price is discountAmount passed through CommonUtils.moneyFtoY.
            baseViewHolder.setText(R.id.price_tv,"" + CommonUtils.moneyFtoY(myCouponListBean.discountAmount));
        }
    }

    /** The row's own mark: here the choice tick. */
    protected void bindMark(BaseViewHolder baseViewHolder, MyCouponListBean myCouponListBean) {
        // isCheck picks the selected or unselected image; a change to isCheck shows only after the
        // row is rebound.
        baseViewHolder.setImageResource(R.id.choose_coupon_img,myCouponListBean.isCheck? R.drawable.choose_coupon_select: R.drawable.choose_coupon_no_select);
    }
}

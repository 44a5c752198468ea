/*
 * Binds onsite service goods into a grid cell with a square cover, a title, a free tag and one of
 * several price layouts. Each bind first resets the price views to a default state. Then
 * serviceType, vipPrice, price and priceType decide which of tvPrice, tvVipPrice, tvVipLab and
 * tvCount end up shown and what they say. The reset matters because cells are recycled and each
 * later branch changes only some of these views.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.util.CommonUtils;

public class ServiceGoodsListAdapter extends BaseQuickAdapter<OnsiteServiceResult.ServiceBean, BaseViewHolder> {
    public ServiceGoodsListAdapter() {
        super(R.layout.item_servicegoods_new_layout);
    }

    /**
     * 适配器中内容需要更新的时候，回调此方法
     *
     * @param holder 对应的ViewHolder
     * @param item   对应于列表里面的元素，非空.
     */
    @Override
    protected void convert(BaseViewHolder holder, OnsiteServiceResult.ServiceBean item) {
        bindView1(holder, item);
    }

    private void bindView1(BaseViewHolder holder, OnsiteServiceResult.ServiceBean item) {
        //图片的框架
        RelativeLayout relCover = holder.getView(R.id.relCover);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        // Width and height get the same value, so the cover is square: half the screen width after
        // 30dp is taken off. For example, a 1080 px screen at density 3 gives (1080 - 90) / 2 =
        // 495 px.
        layoutParams.width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30)) / 2;
        layoutParams.height = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30)) / 2 ;
        relCover.setLayoutParams(layoutParams);

        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageView ivFreeTag =  holder.getView(R.id.iv_freetag);

        Glide.with(getContext())
                .load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);

        holder.setText(R.id.tvTitle, item.name);
        // Default state before the branches: the regular price is visible, the VIP label is shown
        // (setGone with false), and the count is hidden but still takes its space (setVisible with
        // false leaves it INVISIBLE).
        holder.setVisible(R.id.tvPrice, true);
        holder.setGone(R.id.tvVipLab, false);
        holder.setVisible(R.id.tvCount, false);

        // The free tag appears only when quota is positive; zero or a negative value hides it.
        boolean showTag = item.getQuota() > 0;
        ivFreeTag.setVisibility( showTag ? View.VISIBLE : View.GONE);


        // Buy types 1 and 2 both take their count text from getUnitsToShow; other buy types set no
        // count text here.
        if (item.getBuyType() == 1) {
            holder.setText(R.id.tvCount, item.getUnitsToShow());
        } else if (item.getBuyType() == 2) {
            holder.setText(R.id.tvCount, item.getUnitsToShow());
        }

        // Service type 2 shows only the reference price, in tvVipPrice, and hides the regular
        // price and the VIP label.
        if (item.serviceType == 2) {
            holder.setVisible(R.id.tvVipPrice, true);
            holder.setGone(R.id.tvVipLab, true);
            holder.setVisible(R.id.tvPrice, false);
            if (item.reservationPriceType == 1) {
                holder.setVisible(R.id.tvCount, true);
                // With reservation price type 1 the text gets a leading ￥, shrunk to 12dp by a
                // span over index 0 to 1. For example, referencePrice 99 gives ￥99 with only the
                // sign small. Any other reservation type shows the bare price with no sign.
                SpannableString ss = new SpannableString(String.format("￥%s", item.referencePrice));
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(SizeUtils.dp2px((float) 12));
                ss.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tvVipPrice, ss);
            } else {
                holder.setVisible(R.id.tvCount, false);
                holder.setText(R.id.tvVipPrice, item.referencePrice + "");
            }
        } else {
            // A price of zero shows the free text; any other price goes through moneyFtoY and then
            // getPriceText with sizes 15 and 12.
            if (item.price == 0) {
                holder.setText(R.id.tvPrice, "免费");
            } else {
                holder.setText(R.id.tvPrice, CommonUtils.getPriceText(CommonUtils.moneyFtoY(item.price), 15, 12));
            }
            // A negative vipPrice means no VIP price: the main amount moves to tvVipPrice and
            // tvPrice is hidden. The exception is priceType 2, which shows the equity price there
            // with the 权益价 label and keeps tvPrice visible beside it.
            if (item.getVipPrice() < 0) {
                holder.setVisible(R.id.tvPrice, false);
                holder.setGone(R.id.tvVipLab, true);
                if (item.price == 0) {
                    holder.setVisible(R.id.tvCount, false);
                    holder.setText(R.id.tvVipPrice, "免费");
                } else {
                    holder.setVisible(R.id.tvCount, true);
                    holder.setText(R.id.tvVipPrice, CommonUtils.getPriceText(CommonUtils.moneyFtoY(item.priceType == 2 ? item.equityPrice : item.price), 15, 12));
                    holder.setText(R.id.tvVipLab, item.priceType == 2 ? "权益价" : "");
                    holder.setGone(R.id.tvVipLab, item.priceType != 2);
                    holder.setVisible(R.id.tvPrice, item.priceType == 2);
                }
            } else {
                // When vipPrice is zero or more, tvVipPrice shows the equity price for priceType 2
                // and the vipPrice otherwise, labelled 权益价 or VIP价. tvPrice meanwhile keeps
                // showing the regular price set above.
                holder.setVisible(R.id.tvCount, true);
                holder.setText(R.id.tvVipPrice, CommonUtils.getPriceText(CommonUtils.moneyFtoY(item.priceType == 2 ? item.equityPrice : item.vipPrice), 15, 12));
                holder.setText(R.id.tvVipLab, item.priceType == 2 ? "权益价" : "VIP价");
            }
        }
    }
}

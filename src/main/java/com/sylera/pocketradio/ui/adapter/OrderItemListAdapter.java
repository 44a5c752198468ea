/*
 * Binds one row of the on-site order list: service name, category, cover image, creation time,
 * price, and a status label with an optional pay button taken from the item's status config. Every
 * view is set on each bind, including the no-config case, so recycled rows don't keep old values.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.GlideUtils;

public class OrderItemListAdapter extends BaseQuickAdapter<OnsiteOrderListResult.OrderListBean, BaseViewHolder> {
    public OrderItemListAdapter() {
        super(R.layout.item_orderitem);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnsiteOrderListResult.OrderListBean item) {
        holder.setText(R.id.tvTitle, item.serviceName);
        holder.setText(R.id.type_title_tv, item.serviceCategoryName);
        GlideUtils.setImage(getContext(), (ImageView) holder.getView(R.id.order_img), item.serviceImgUrl, R.drawable.transparent);
        TextView orderStatusTv = holder.getView(R.id.order_status_tv);
        TextView goPayTv = holder.getView(R.id.go_pay_tv);
        // The same createTime is formatted twice and joined with a space, giving "yyyy/MM/dd
        // HH:mm".
        String millis2StringDate = TimeUtils.millis2String(item.createTime, "yyyy/MM/dd");
        String millis2StringTime = TimeUtils.millis2String(item.createTime, "HH:mm");
        holder.setText(R.id.tvTime, String.format("%s %s", millis2StringDate, millis2StringTime));
        // The price view is hidden for type 3, but its text is still set below.
        holder.setVisible(R.id.tvPrice, item.type != 3);
        // Zero shows "免费". Any other amount is shown as "￥" plus the CommonUtils.moneyFtoY result.
        if(item.totalMoney == 0){
            holder.setText(R.id.tvPrice, "免费");
        } else {
            SpannableString spannableString = new SpannableString(String.format("￥%s", CommonUtils.moneyFtoY(item.totalMoney)));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.dp2px(16));
            // The size span covers only the first character, the currency sign. AbsoluteSizeSpan
            // takes pixels, so 16dp is converted first.
            spannableString.setSpan(sizeSpan, 0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvPrice, spannableString);
        }
        // Without a config, the status text is cleared and the pay button is hidden, so nothing
        // from the last time this holder was bound remains visible.
        if (null != item.orderStatusConfig) {
            orderStatusTv.setText(item.orderStatusConfig.orderStatusStr + "");
            // fontColor must be a format Color.parseColor accepts, or the call throws
            // IllegalArgumentException.
            orderStatusTv.setTextColor(Color.parseColor(item.orderStatusConfig.fontColor));
            goPayTv.setVisibility(item.orderStatusConfig.payButton ? View.VISIBLE : View.GONE);
        } else {
            orderStatusTv.setText("");
            goPayTv.setVisibility(View.GONE);
        }

    }
}

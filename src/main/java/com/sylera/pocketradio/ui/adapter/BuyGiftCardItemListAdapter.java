/*
 * Lists gift-card purchase orders. Each row shows a full-width card image, the card name, and
 * whether the card is electronic or physical together with its order status. It also shows the
 * quantity, the creation time and the total amount. The image height is computed once in the
 * constructor from the screen width and applied on every bind.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.VipCardOrderListChildBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

public class BuyGiftCardItemListAdapter extends BaseQuickAdapter<VipCardOrderListChildBean, BaseViewHolder> {


    /**
     * Initial sizes used only until the constructor replaces them with values from the screen
     * width.
     */
    int vWidth = 355;
    int vActivityHeight = 226;

    public BuyGiftCardItemListAdapter() {
        super(R.layout.item_buy_gift_card_item);

        vWidth = ScreenUtils.getAppScreenWidth();
        // Height is 63.7% of the screen width minus 20dp. For example, a 1080px screen at density
        // 3 gives (1080 - 60) * 0.637 = 649.74, which truncates to 649px.
        vActivityHeight = (int) ((vWidth - SizeUtils.dp2px(20)) * 0.637);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardOrderListChildBean item) {
        ImageView img = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams1 = img.getLayoutParams();
        layoutParams1.height = vActivityHeight;
        img.setLayoutParams(layoutParams1);

        GlideUtils.setImage(img.getContext(), img, item.imgUrl, R.drawable.transparent);

        helper.setText(R.id.title_tv, item.cardName);
        // Card type 1 is shown as an electronic card; any other type is shown as a physical card.
        if (item.cardType == 1) {
            helper.setText(R.id.top_name_tv, "电子卡");

            if(item.status==0){
                helper.setText(R.id.top_desc_tv, "待支付");
            }else{
                // For a paid electronic card, the status line shows how many cards were given away
                // out of how many were bought, for example 2/5.
                helper.setText(R.id.top_desc_tv, "已送出 " + item.giveCount + "/" + item.buyCount);
            }

        } else {
            helper.setText(R.id.top_name_tv, "实体卡");

            // Physical-card statuses 0 to 3 map to pending payment, paid, in production and in the
            // mail; any other value falls through to "signed for".
            if (item.status == 0) {
                helper.setText(R.id.top_desc_tv, "待支付");
            } else if (item.status == 1) {
                helper.setText(R.id.top_desc_tv, "已付款");
            } else if (item.status == 2) {
                helper.setText(R.id.top_desc_tv, "制卡中");
            } else if (item.status == 3) {
                helper.setText(R.id.top_desc_tv, "邮寄中");
            } else {
                helper.setText(R.id.top_desc_tv, "已签收");
            }
        }

        helper.setText(R.id.num_tv, "共" + item.buyCount + "张");
        // createTime is treated as epoch milliseconds and formatted as year/month/day with 24-hour
        // time, for example 2024/01/05 14:03:09.
        helper.setText(R.id.time_tv, "" + TimeUtils.millis2String(item.createTime, "yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.price_tv, "" + item.totalAmount);


    }
}

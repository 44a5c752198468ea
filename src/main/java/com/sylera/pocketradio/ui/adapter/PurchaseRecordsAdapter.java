/*
 * Binds one VIP purchase record row: the charge number, a title joined as type name, "/", day
 * count and duration unit, and the creation time as "yyyy/MM/dd HH:mm:ss".
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.VipPurchaseListResult;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.AmountUtils;

public class PurchaseRecordsAdapter extends BaseQuickAdapter<VipPurchaseListResult.ListBean, BaseViewHolder> {
    public PurchaseRecordsAdapter() {
        super(R.layout.item_purchase_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipPurchaseListResult.ListBean item) {
        // "天" is the default, so durationType 1 and any unmatched value share the same unit.
        String durationStr = "天";
        if (1 == item.getDurationType()) {
            durationStr = "天";
        } else if (2 == item.getDurationType()) {
            durationStr = "月";
        } else if (3 == item.getDurationType()) {
            durationStr = "年";
        } else if (4 == item.getDurationType()) {
            durationStr = "季";
        } else if (5 == item.getDurationType()) {
            durationStr = "半年";
        }

        // The text stays empty for types outside 0 to 4, so such titles start with "/".
        String typeName = "";
        if (item.getType() == 0) {
            typeName = "新用户赠礼";
        } else if (item.getType() == 1) {
            typeName = "兑换";
        } else if (item.getType() == 2) {
            try {
                // If the amount conversion throws, the text falls back to "0元" so the title still
                // renders.
                typeName = String.format("%s%s", AmountUtils.changeF2Y(item.money), "元");
            } catch (Exception e) {
                e.printStackTrace();
                typeName = "0元";
            }
        } else if (item.getType() == 3) {
            try {
                typeName = item.nick + "为您充值";
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (item.getType() == 4) {
            try {
                typeName = "为" + item.nick + "充值";
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        try {
            holder.setText(R.id.order_id_tv, item.chargeNo);
            // Example: type 1, day 30, durationType 2 gives "兑换/30月".
            holder.setText(R.id.tvTitle, String.format("%s%s%s%s", typeName, "/", item.day, durationStr));
            holder.setText(R.id.tvContent, TimeUtils.millis2String(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

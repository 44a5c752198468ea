/*
 * Binds the rows of a card-purchase detail list with three layouts. Type 1 shows the order's time,
 * id, cover, amount, count and name. Type 2 shows one card code with its middle masked and a
 * give-button label. Type 3 uses its header layout with nothing bound here. The cover height is
 * computed once in the constructor from the screen width.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.DzCardDetailsItemBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class DzCardDetailsItemListAdapter extends BaseMultiItemQuickAdapter<DzCardDetailsItemBean, BaseViewHolder> {

    /**
     * The defaults are replaced in the constructor. vActivityHeight is (width − 20dp) × 0.637: for
     * example, 1080 px at density 3 gives (1080 − 60) × 0.637 = 649.74, truncated to 649.
     */
    int vWidth = 355;
    int vActivityHeight = 226;

    public DzCardDetailsItemListAdapter(List<DzCardDetailsItemBean> data) {
        super(data);
        vWidth = ScreenUtils.getAppScreenWidth();
        vActivityHeight = (int) ((vWidth - SizeUtils.dp2px(20)) * 0.637);
        addItemType(1, R.layout.dz_card_details_item_top_layout);
        addItemType(2, R.layout.dz_card_details_item_bottom_layout);
        addItemType(3, R.layout.dz_card_details_item_headtitle_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DzCardDetailsItemBean item) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.time_tv, TimeUtils.millis2String(item.createTime, "yyyy/MM/dd HH:mm:ss"));
            helper.setText(R.id.order_id_tv, item.rechargeId);

            ImageView ivCover = (ImageView) helper.getView(R.id.img);
            ViewGroup.LayoutParams coverParams = ivCover.getLayoutParams();
            coverParams.height = vActivityHeight;
            ivCover.setLayoutParams(coverParams);
            GlideUtils.setImage(ivCover.getContext(), ivCover, item.imgUrl, R.drawable.transparent);

            helper.setText(R.id.price_tv, "" + item.totalAmount);
            helper.setText(R.id.num_tv, "共" + item.buyCount + "张");


            helper.setText(R.id.title_tv, item.name);
        } else if (item.getItemType() == 2) {
            helper.setText(R.id.code_tv, goMiddle(item.bean.cdkCode));
            // A giveStatus other than zero switches the label from "赠送" to "再次赠送".
            helper.setText(R.id.go_send, item.bean.giveStatus != 0 ? "再次赠送" : "赠送");
        }

    }

    // Masks the middle of the code, keeping the first four and the last six characters.
    public String goMiddle(String orderId) {

        // orderId must be non-null with at least four characters. For example, "ABCD12345678" has
        // twelve, so indices 4 and 5 become "*" and the result is "ABCD**345678".
        char[] str_arr = orderId.toCharArray();
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(str_arr[0]));
        sb.append(String.valueOf(str_arr[1]));
        sb.append(String.valueOf(str_arr[2]));
        sb.append(String.valueOf(str_arr[3]));
        for (int i = 4; i < str_arr.length - 6; i++) {
            sb.append(String.valueOf(str_arr[i]).replaceAll(String.valueOf(str_arr[i]), "*"));
        }
        for (int i = str_arr.length - 6; i < str_arr.length; i++) {
            sb.append(String.valueOf(str_arr[i]));
        }
        return sb.toString();
    }
}

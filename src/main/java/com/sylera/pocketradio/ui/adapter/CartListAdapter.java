/*
 * Binds cart goods rows: cover image, name, a price converted from item.amount, and a quantity
 * picker whose limits and button images come from the item's buy counts. Each picker button press
 * writes the new count into the item and passes the item to the GoodsCountListener. Typed input is
 * clamped and only restyles the buttons.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.Editable;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.CartDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.view.GoodsCateringNumberPickerView;

/**
 * 购物车商品列表适配器
 */
public class CartListAdapter extends BaseQuickAdapter<CartDetailEntity.CartGoodsDTO, BaseViewHolder> {
    public CartListAdapter() {
        super(R.layout.item_cartlist);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartDetailEntity.CartGoodsDTO item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        GlideUtils.setImage(ivCover.getContext(), ivCover, item.serviceImgUrl, R.drawable.transparent);
        holder.setText(R.id.tvName, "" + item.serviceName);
        holder.setText(R.id.tvPrice, CommonUtils.getPriceText(CommonUtils.moneyFtoY(item.amount), 15, 15));

        // Picker state is set from the item on every bind because the view may be recycled from
        // another row.
        GoodsCateringNumberPickerView numPick = holder.getView(R.id.numPick);
        numPick.setCurrentNum(item.buyCount);
        // At bind time, minus is greyed only at zero and plus is greyed once buyCount reaches
        // getBuyMaxCount().
        numPick.setSubBg(item.buyCount > 0 ? R.mipmap.minus_circle_fill : R.mipmap.minus_circle_fill_gray);
        numPick.setAddBg(item.buyCount < item.getBuyMaxCount() ? R.mipmap.plus_circle_fill : R.mipmap.plus_circle_fill_gray);
        numPick.setMaxValue(item.getBuyMaxCount());
        numPick.setMinDefaultNum(0);
        numPick.setFirstChangeNum(item.getBuyMinCount());
        // Listeners are replaced on each bind so that the recycled picker's callbacks act on this
        // row's item.
        numPick.setOnInitiativeUpdateNumberListener(new GoodsCateringNumberPickerView.OnInitiativeUpdateNumberListener() {
            @Override
            public void onNum(int bumber) {
                // Reads the picker's number rather than the callback argument and stores it before
                // notifying, so the listener sees the updated buyCount.
                item.buyCount = numPick.getNumText();
                if (mGoodsCountListener != null) {
                    mGoodsCountListener.updateGoodsCount(item);

                }
            }
        });
        numPick.setOnInputNumberListener(new GoodsCateringNumberPickerView.OnInputNumberListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence number, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed input below defaultCount is raised back to it. The item itself is not
                // updated here, only the button images: minus is greyed at exactly defaultCount
                // and plus at or above the maximum.
                if (numPick.getNumText() < item.defaultCount) {
                    numPick.setCurrentNum(item.defaultCount);

                }
                if (numPick.getNumText() == item.defaultCount) {
                    numPick.setSubBg(R.mipmap.minus_circle_fill_gray);

                } else {
                    numPick.setSubBg(R.mipmap.minus_circle_fill);
                }
                if (numPick.getNumText() >= item.getBuyMaxCount()) {
                    numPick.setAddBg(R.mipmap.plus_circle_fill_gray);

                } else {
                    numPick.setAddBg(R.mipmap.plus_circle_fill);
                }
            }
        });
    }

    /* ------------------------------------------- 商品逻辑 -------------------------------------- */
    GoodsCountListener mGoodsCountListener;

    public void setmGoodsCountListener(GoodsCountListener goodsCountListener) {
        this.mGoodsCountListener = goodsCountListener;
    }

    public interface GoodsCountListener {
        void updateGoodsCount(CartDetailEntity.CartGoodsDTO goods);
    }
}

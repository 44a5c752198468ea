/*
 * Binds a two-column goods list in which each row gets a square cover sized from the screen width,
 * a name, a tag shown when a quota exists, a price label built from price and priceYuan, and a
 * quantity picker. Picker button presses copy the count into selectCartCount and pass the item to
 * GoodsCountListener. Typed input is held at or above defaultCount and only updates the button
 * images.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.view.GoodsCateringNumberPickerView;

/**
 * 商品列表
 */
public class CateringGoodsListAdapter extends BaseQuickAdapter<OnsiteServiceResult.ServiceBean, BaseViewHolder> {
    public CateringGoodsListAdapter() {
        super(R.layout.item_cateringgoods_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnsiteServiceResult.ServiceBean item) {
        bindView1(holder, item);
    }

    private void bindView1(BaseViewHolder holder, OnsiteServiceResult.ServiceBean item) {

        RelativeLayout relCover = holder.getView(R.id.relCover);
        ViewGroup.LayoutParams params = relCover.getLayoutParams();
        // The square side is half the width left after 30dp; e.g. 1080px with dp2px(30)=90 gives
        // (1080-90)/2 = 495px for both width and height.
        params.width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30)) / 2;
        params.height = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30)) / 2;
        relCover.setLayoutParams(params);
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageView iv_freetag=holder.getView(R.id.iv_freetag);
        Glide.with(getContext()).load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.mipmap.ic_catering_empty)
                .into(ivCover);
        holder.setText(R.id.tvTitle, item.name);
        // setGone with false makes the price visible again on a recycled holder.
        holder.setGone(R.id.tvPrice,false);
        if (item.getQuota()>0)
            iv_freetag.setVisibility(View.VISIBLE);
        else
            iv_freetag.setVisibility(View.GONE);
        // Checked in order: a numeric price of 0 shows the free label, then an empty priceYuan
        // shows a zero label, then come the two formatted cases. In both formatted cases the first
        // character, the currency sign, is drawn at 20dp through an absolute pixel size.
        if (item.price==0)
            holder.setText(R.id.tvPrice, "免费");
        else if (StringUtils.isEmpty(item.priceYuan))
            holder.setText(R.id.tvPrice, "￥0");
        else if (item.priceYuan.contains(".00")){
            // Whole amounts drop the ".00" suffix, so "12.00" becomes "￥12". Note that replace
            // removes every ".00" occurrence in the string.
            String priceStr=item.priceYuan.replace(".00","");
            SpannableString ss = new SpannableString(String.format("￥%s", priceStr));
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvPrice, ss);
        }else {
            SpannableString ss = new SpannableString(String.format("￥%s", item.priceYuan));
            ss.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Strings longer than three characters get their last two characters shrunk to 16dp.
            // For example, "12.50" becomes "￥12.50" (length 6), so "50" is drawn smaller, and
            // "1.5" becomes "￥1.5" (length 4), so ".5" is smaller.
            if (ss.length() > 3)
                ss.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(16)), ss.length() - 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvPrice, ss);
        }
        GoodsCateringNumberPickerView numPick = holder.getView(R.id.numPick);
        // Unlike the cart adapter, the picker's lower bound here is defaultCount, and minus is
        // greyed while the count is at or below it.
        numPick.setCurrentNum(item.selectCartCount);
        numPick.setSubBg(item.selectCartCount > item.defaultCount ? R.mipmap.minus_circle_fill : R.mipmap.minus_circle_fill_gray);
        numPick.setAddBg(item.selectCartCount < item.getBuyMaxCount() ? R.mipmap.plus_circle_fill : R.mipmap.plus_circle_fill_gray);
        numPick.setMaxValue(item.getBuyMaxCount());
        numPick.setMinDefaultNum(item.defaultCount);
        numPick.setFirstChangeNum(item.getBuyMinCount());
        numPick.setOnInitiativeUpdateNumberListener(new GoodsCateringNumberPickerView.OnInitiativeUpdateNumberListener() {
            @Override
            public void onNum(int bumber) {
                // Stores the picker's current number, not the callback argument, before the
                // listener runs.
                item.selectCartCount = numPick.getNumText();
                Log.e("item.selectCartCount", "onNum" + item.selectCartCount);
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
                // Typed values under defaultCount snap back to it. selectCartCount is not changed
                // here, only the button images.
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

    /**
     * Stores the callback; a later call replaces the earlier one.
     */
    public void setmGoodsCountListener(GoodsCountListener goodsCountListener) {
        this.mGoodsCountListener = goodsCountListener;
    }

    public interface GoodsCountListener {
        void updateGoodsCount(OnsiteServiceResult.ServiceBean goods);
    }
}

/*
 * Binds exchange-service items into list rows. Each row shows a square cover, a title, a love
 * value and a donation line, plus an exchange label and background. The label is chosen by
 * comparing the user's gold with the item's gold. The user's asset snapshot is read from
 * MyGoldManager when the adapter is built, and again only when updateAssetGoldBean is called, so
 * every bind in between compares against the same snapshot.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.AssetGoldBean;
import com.ixrotec.common.manager.MyGoldManager;

public class LoveExServiceListAdapter extends BaseQuickAdapter<GoldShopBean, BaseViewHolder> {
    private int tabType = 1;
    /**
     * If this is null, every row gets the not-exchangeable background and label.
     */
    AssetGoldBean mAssetGoldBean = null;

    public LoveExServiceListAdapter() {
        super(R.layout.item_loveexservice_layout);
        mAssetGoldBean = MyGoldManager.getInstance().getUserAssetGold();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoldShopBean t) {
        bindView1(holder, t);
    }

    /*代币兑换服务数据处理*/
    private void bindView1(BaseViewHolder holder, GoldShopBean t) {
        ViewGroup.LayoutParams relParams;
        RelativeLayout relCover = holder.getView(R.id.relCover);
        relParams = relCover.getLayoutParams();
        // Half of the screen width left after 30dp is removed: on a 1080px screen at density 3,
        // dp2px(30) is 90, giving (1080 - 90) / 2 = 495px. The height below uses the same value,
        // so the cover is square.
        relParams.width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(15 * 2)) / 2;
        relParams.height = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(15 * 2)) / 2;
        relCover.setLayoutParams(relParams);
        ImageView ivCover = holder.getView(R.id.ivCover);
        Glide.with(getContext())
                .load(t.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        holder.setText(R.id.tvTitle, t.name);
        holder.setText(R.id.tvGold, t.getLove() + "");
        holder.setText(R.id.tvIsGive, "使用该服务会为爱心公益项目\n奉献" + t.getDonateNum() + "个爱心积分");
        // A row is exchangeable only when a snapshot exists and its gold is at least the item's
        // gold, so equal amounts count as exchangeable.
        boolean canChange = mAssetGoldBean != null && mAssetGoldBean.getGold() >= t.getGold();
        TextView tvExchange = holder.getView(R.id.tvExchange);
        tvExchange.setBackgroundResource(canChange ? R.drawable.act_sel_conner17 : R.drawable.act_def_conner17);
        tvExchange.setText(canChange ? "可兑换" : "不可兑换");
    }

    /**
     * Rows already on screen keep their old label until they are bound again.
     */
    public void updateAssetGoldBean() {
        mAssetGoldBean = MyGoldManager.getInstance().getUserAssetGold();
    }

    public void setTabType(int type) {
        this.tabType = type;
    }
}

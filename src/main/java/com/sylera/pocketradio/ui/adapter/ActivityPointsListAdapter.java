/*
 * Shows the points-shop goods in a grid and marks each one as exchangeable or not by comparing its
 * gold price with the user's gold balance. The balance comes from MyGoldManager and is read once
 * when the adapter is built. After that it is read again only when updateAssetGoldBean is called.
 * convert hands each row to bindView1, which sizes the cover, loads the image and sets the texts.
 * It then picks the exchange button's background and label from the cached balance.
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

public class ActivityPointsListAdapter extends BaseQuickAdapter<GoldShopBean, BaseViewHolder> {

    /**
     * Cached gold balance shared by every row; may be null, in which case no item can be
     * exchanged.
     */
    AssetGoldBean mAssetGoldBean;

    public ActivityPointsListAdapter() {
        super(R.layout.item_activitypoints_layout);

        mAssetGoldBean = MyGoldManager.getInstance().getUserAssetGold();

    }

    @Override
    protected void convert(BaseViewHolder helper, GoldShopBean item) {

        bindView1(helper,item);
    }

    private void bindView1(BaseViewHolder helper, GoldShopBean item) {


        RelativeLayout relCover = helper.getView(R.id.relCover);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        // Two covers fill the screen width minus 30dp of spacing, so each is half of that. For
        // example, a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px.
        layoutParams.width = (ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(30))/2;
        // Height uses the same formula as the width, so the cover is always square.
        layoutParams.height = (ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(30))/2;
        relCover.setLayoutParams(layoutParams);

        ImageView ivCover = helper.getView(R.id.ivCover);
        Glide.with(getContext()).load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        helper.setText(R.id.tvTitle,item.name);
        helper.setText(R.id.tvGold,item.getGold()+"");
        // The count label is hidden on every row of this list.
        helper.setVisible(R.id.tvCount,false);

        boolean canSelect = false;
        if (mAssetGoldBean!=null){
            // Equal values count as enough: a balance of 100 against a price of 100 makes the item
            // exchangeable.
            if (mAssetGoldBean.getGold()>=item.getGold()){
                canSelect = true;
            }
        }

        TextView tvExchange = helper.getView(R.id.tvExchange);
        tvExchange.setBackgroundResource(canSelect?R.drawable.act_sel_conner17:R.drawable.act_def_conner17);
        tvExchange.setText(canSelect?"可兑换":"不可兑换");
    }


    /**
     * Only refreshes the cached balance; rows already on screen keep their old state until they
     * are bound again, so the caller has to trigger a rebind.
     */
    public void updateAssetGoldBean(){
        mAssetGoldBean = MyGoldManager.getInstance().getUserAssetGold();
    }

}

/*
 * Lists stores in item_yz_layout cards showing an image, name, address, distance, phone and star
 * rating. The chosen card is marked through the selected state of its linIsBind container.
 * setSelect writes isSelect on each bean so that at most the one at position is true, then redraws
 * the whole list. convert only reads that flag.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

/**
 * 通讯录门店Adapter
 */

public class ContactsStoreAdapter extends BaseQuickAdapter<StageItemBean, BaseViewHolder> {

    public ContactsStoreAdapter() {
        super(R.layout.item_yz_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageItemBean item) {
        ImageView view = helper.getView(R.id.ivStoreImg);
        TextView tvStageName = helper.getView(R.id.tvStageName);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvDistance = helper.getView(R.id.tvDistance);
        TextView tvMobile = helper.getView(R.id.tvMobile);
        TextView tvStar = helper.getView(R.id.tvStar);
        LinearLayout mLayBind = helper.getView(R.id.linIsBind);

        // The image comes from imgUrl, with R.drawable.transparent passed as the fallback
        // resource.
        GlideUtils.setImage(view.getContext(), view, item.imgUrl, R.drawable.transparent);

        tvStageName.setText(item.name+"");
        tvAddress.setText(item.address+"");
        // getDistance() is called with longValue(), so it must be non-null; the value is treated
        // as meters and formatted as kilometres after the "距离" prefix.
        tvDistance.setText("距离"+ CommonUtils.convertMetersToKilometers(item.getDistance().longValue()));
        tvMobile.setText(item.phone+"");
        tvStar.setText(item.star+"");
        // linIsBind's selected state mirrors isSelect, which only setSelect changes.
        mLayBind.setSelected(item.isSelect);
    }

    //设置选中效果
    public void setSelect(int position){
        List<StageItemBean> data = getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i< data.size() ; i++ ) {
                // An out-of-range position leaves every store unselected.
                data.get(i).isSelect = (position == i ? true :false);
            }
            notifyDataSetChanged();
        }
    }
}

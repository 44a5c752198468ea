/*
 * Lists address search tips: each row shows the tip name and its address, falling back to the
 * district when the address is empty, and writes the tip's fields to the log.
 */
package com.sylera.pocketradio.ui.adapter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

//显示地址信息Adapter
public class LocationGeoAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    private String emptyStr = "";
    public LocationGeoAdapter() {
        super(R.layout.item_locationgeo_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tip poiItem) {
        holder.setText(R.id.tvName, poiItem.getName() + emptyStr);
        holder.setText(R.id.tvAddress,(StringUtils.isEmpty(poiItem.getAddress()) ? poiItem.getDistrict() : poiItem.getAddress()) + emptyStr);

        // This runs on every bind, so a log entry is written each time a row is shown or rebound.
        Log.e("LocationGeoAdapter",poiItem.toString() + "\n getDistrict"
                +poiItem.getDistrict() + "\n getAddress" +
                poiItem.getAddress() + "\n getName" +poiItem.getName() +"\n getAdcode" +poiItem.getAdcode() + "\n " +
                "getName" +poiItem.getPoiID());
    }
}

/*
 * Binds each device card: an icon fetched by model name from a fixed path, the name, an optional
 * room label, and a status line that checks warning, then online, then offline. The action button
 * is hidden first and shown only for warning rows whose model is in the mute list or online rows
 * whose model is in the self-check list. MyLumiActivity reads the button's label to choose which
 * write to send.
 */
package com.drabevan.control.sylera.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.ixrotec.common.LumiConfig;
import com.ixrotec.common.util.GlideUtils;

public class MyLumiListAdapter extends BaseQuickAdapter<DeviceInfoDataChildBean, BaseViewHolder> {
    public MyLumiListAdapter() {
        super(R.layout.my_lumi_list_item);
        // Registered once here so that button_tv clicks reach the child-click listener set by
        // MyLumiActivity.
        addChildClickViewIds(R.id.button_tv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceInfoDataChildBean item) {
        ImageView ivImg = holder.getView(R.id.img);

        GlideUtils.setImage(ivImg.getContext(), ivImg, "https://cdn.aqara.com/cdn/common/mainland/test/statics/default/device/" + item.model + "/device_icon.png",
                R.drawable.transparent);
        holder.setText(R.id.tv, item.deviceName);
        // An empty name or "Default Room" hides the room label; any other name is shown with a " |
        // " suffix.
        if (TextUtils.isEmpty(item.positionName)) {
            holder.setVisible(R.id.room_name_tv, false);
        } else {
            if (TextUtils.equals(item.positionName, "Default Room")) {
                holder.setVisible(R.id.room_name_tv, false);
            } else {
                holder.setVisible(R.id.room_name_tv, true);
                holder.setText(R.id.room_name_tv, item.positionName + " | ");
            }

        }


        // Hiding the button before the branches means a recycled view never keeps a button from
        // its previous item; the offline branch relies on this.
        holder.setVisible(R.id.button_tv, false);
        // A warning takes priority over the online state, and its time is shown as HH:mm.
        if (item.isWarning) {

            holder.setText(R.id.device_status_tv, "设备报警" + TimeUtils.millis2String(Long.valueOf(item.warningtimeStamp), "HH:mm"));
            holder.setTextColor(R.id.device_status_tv, Color.parseColor("#F63838"));
            if (LumiConfig.MUTE_DATA_LIST.contains(item.model)) {
                holder.setText(R.id.button_tv, "消音");
                holder.setVisible(R.id.button_tv, true);
            } else {
                holder.setVisible(R.id.button_tv, false);
            }
        } else if (item.state == 1){
            holder.setText(R.id.device_status_tv,  "设备在线");
            holder.setTextColor(R.id.device_status_tv, Color.parseColor("#3FC462"));
            if (LumiConfig.AUTOCHECK_DATA_LIST.contains(item.model)) {
                holder.setText(R.id.button_tv, "自检");
                holder.setVisible(R.id.button_tv, true);
            } else {
                holder.setVisible(R.id.button_tv, false);
            }
        }else{

            holder.setText(R.id.device_status_tv, "设备离线" );

            holder.setTextColor(R.id.device_status_tv, Color.parseColor("#CC361605"));
        }
    }

}

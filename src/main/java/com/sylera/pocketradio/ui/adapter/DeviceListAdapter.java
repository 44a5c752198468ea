/*
 * Shows devices in item_device rows with an icon, a name, and a connection dot and label. Taps on
 * the settings icon go to a listener registered through setOnSettingClickListener. That field is
 * read when the tap happens, so a listener set after binding still receives it, and with no
 * listener a tap does nothing.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.miaomi.DeviceListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 设备列表适配器
 */
public class DeviceListAdapter extends BaseQuickAdapter<DeviceListActivity.DeviceItem, BaseViewHolder> {

    public interface OnSettingClickListener {
        /**
         * Receives the tapped row's index at click time along with its device item.
         */
        void onSettingClick(int position, DeviceListActivity.DeviceItem device);
    }

    private OnSettingClickListener settingClickListener;

    public DeviceListAdapter() {
        super(R.layout.item_device);
    }

    public void setOnSettingClickListener(OnSettingClickListener listener) {
        this.settingClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListActivity.DeviceItem item) {
        helper.setImageResource(R.id.iv_icon, item.iconRes)
              .setText(R.id.tv_name, item.name);

        View dot = helper.getView(R.id.v_dot);
        TextView tvStatus = helper.getView(R.id.tv_status);
        boolean isConnected = item.connected;

        if (dot != null) {
            dot.setBackgroundResource(isConnected ? R.drawable.dot_connected : R.drawable.dot_disconnected);
        }
        if (tvStatus != null) {
            tvStatus.setText(isConnected ? "已连接" : "未连接");
            // Colours are ARGB ints with full alpha: 0xFFF09539 when connected, gray 0xFF999999
            // otherwise.
            tvStatus.setTextColor(isConnected ? 0xFFF09539 : 0xFF999999);
        }

        // 处理设置按钮点击事件
        helper.getView(R.id.iv_setting).setOnClickListener(v -> {
            if (settingClickListener != null) {
                // The position is looked up at click time, so it stays correct after rows above
                // are inserted or removed; it is -1 if the item is no longer in the data.
                int position = getItemPosition(item);
                settingClickListener.onSettingClick(position, item);
            }
        });
    }
}

package com.sylera.pocketradio.model.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylera.pocketradio.model.bean.LastSeventDataChild;

import java.io.Serializable;

/**
 * A card of the health dashboard: its kind (1 blood pressure, 2 glucose, 3 uric acid, 4 oxygen,
 * 5 temperature, 6 pulse, 7 sleep, 8 steps, 10 ECG), the latest reading in data (null when there
 * is none) and, for a device card, whether the device is linked (status 1).
 */
public class HealthNoProblemResult implements MultiItemEntity, Serializable {
    public int type;
    public String title;
    public String icon;
    public long reportTime;
    public int status;
    public LastSeventDataChild data;

    /** The card layout: its type when the list knows it, else the empty card (0). */
    @Override
    public int getItemType() {
        if ((type >= 1 && type <= 8) || type == 10) {
            return type;
        }
        return 0;
    }
}

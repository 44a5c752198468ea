/*
 * Wraps on-site service data for a multi-type list. viewType, returned by getItemType, chooses the
 * layout. The row carries two single entries, item0 and item1, plus a list of banner entries.
 */
package com.sylera.pocketradio.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrotec.common.bean.OnsiteServiceResult;

import java.io.Serializable;
import java.util.List;

public class OnsiteServiceViewBean implements Serializable,MultiItemEntity {

    public static final int viewType_1 = 1;
    public static final int viewType_0 = 0;

    public int viewType;

    public OnsiteServiceResult.ServiceBean item0;
    public OnsiteServiceResult.ServiceBean item1;
    /**
     * 现场服务banner
     */
    public List<OnsiteServiceResult.ServiceBean> bannerBeans;

    @Override
    public int getItemType() {
        return viewType;
    }
}

/*
 * Bundles two BaseResult responses into one Serializable object. One lists HomeServiceMainBean
 * items and the other lists ServiceRecommendBean items.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ServiceRecommendBean;
import com.ixrotec.common.http.BaseResult;

import java.io.Serializable;
import java.util.List;

public class HomeServiceDataResult implements Serializable {
    /**
     * Stores both arguments as given, without checking for null or copying them; the second
     * argument lands in serviceDatas1.
     */
    public HomeServiceDataResult(BaseResult<List<HomeServiceMainBean>> serviceDatas, BaseResult<List<ServiceRecommendBean>> serviceDatas1) {

        this.serviceDatas = serviceDatas;
        this.serviceDatas1 = serviceDatas1;
    }

    public BaseResult<List<HomeServiceMainBean>> serviceDatas;

    public BaseResult<List<ServiceRecommendBean>> serviceDatas1;
}

/*
 * Carries a list of HomeFeedsBean items together with a list of HomeFeedConfig entries.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.HomeFeedConfig;

import java.util.List;

public class HomeFeedResult {

    public List<HomeFeedsBean> list;

    public List<HomeFeedConfig> feedConfig;
}

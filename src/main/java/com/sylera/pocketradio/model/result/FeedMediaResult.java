package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.HomeFeedsBean;

import java.util.List;

public class FeedMediaResult {
    public List<HomeFeedsBean> list;
}

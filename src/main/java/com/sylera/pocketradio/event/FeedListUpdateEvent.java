package com.sylera.pocketradio.event;

import com.sylera.pocketradio.model.result.FeedDetailResult;

/**
 * 动态列表数据更改 刷新界面
 */
public class FeedListUpdateEvent {
    public int updateType; //0. 删除动态 1.评论数更改 2.点赞 3.动态过期 4. 点赞评论列表更新  -1 更新订单的状态，同时更新订单的其他状态
    public int feedId;     //更新哪个动态的
    /**
     * commentId is a boxed Long, so it stays null unless set.
     */
    public Long commentId;

    public FeedDetailResult bean;

    public int type;

}

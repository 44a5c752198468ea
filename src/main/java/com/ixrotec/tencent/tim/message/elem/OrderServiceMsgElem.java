package com.ixrotec.tencent.tim.message.elem;

/**
 * Description:服务消息对应的实体类
 */
public class OrderServiceMsgElem {

    /**
     * 头像url
     */
    public String avatar;

    /**
     * 自定义内容
     */
    public String content;

    /**
     * 订单id
     */
    public Long orderId;

    /**
     * 订单标题
     */
    public String title;

    /**
     * 角色
     */
    public String role;

    /**
     * jumpType：跳转类型
     */
    public Integer jumpType;

    /**
     * isCateringRobot：是否为餐饮机器人
     */
    public int isCateringRobot;


}

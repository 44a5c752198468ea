package com.ixrotec.common.bean;

import java.io.Serializable;

public class OpDataChildBean implements Serializable {
    /**
     * title : 标题
     * id : 2
     * subTitle : 子标题
     * data : 数据
     * status : 状态
     * btnText : 按钮内容
     * jumpType : 跳转类型
     * picUrl : -
     * orderId :
     * tplType : 2 大类型:1多个单选 2一个多选多个单选
     * isCateringRobot ://餐饮点餐和机器人消息:1点餐 2机器人
     */

    public String title;
    /**
     * id and serviceId are primitive ints, so each reads 0 when absent.
     */
    public int id;
    public String subTitle;
    public String data;
    public int status;//1:可修改 2不可修改
    public String btnText;
    public int jumpType;//1:订单列表 2:优惠券 3:下载APP 4ai知识库，5打开微信链接 6不处理
    public String picUrl;
    public String name;
    public String msgId;
    public String orderId;
    /**
     * The header note lists tplType values 1 and 2.
     */
    public int tplType;
    public int isCateringRobot;//餐饮点餐和机器人消息  //1点餐 2机器人
    public int serviceId;
    public String role;

}

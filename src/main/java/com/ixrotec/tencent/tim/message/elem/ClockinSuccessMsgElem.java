package com.ixrotec.tencent.tim.message.elem;

/**
 * Class: ClockinSuccessMsgElem <br>
 * Description: 打卡结果通知消息参数
 */
public class ClockinSuccessMsgElem {
    /**
     * 奖励光子数量
     */
    public String coin;

}

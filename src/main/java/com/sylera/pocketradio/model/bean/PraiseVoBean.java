/*
 * Carries the state of a like or watch action: the type code, the result flag, and the list and
 * count to display.
 */
package com.sylera.pocketradio.model.bean;

import java.util.List;

public class PraiseVoBean {

    /**
     * 当前类型 1点赞 2围观
     */
    public Integer praiseType;

    /**
     * 点赞结果
     */
    public boolean praise;

    /**
     * 展示集合
     */
    public List<String> praiseTypeList;

    /**
     * 集合总数
     */
    public Integer praiseCount;
}

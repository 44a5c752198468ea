/*
 * One node of a tag tree. tagParentId points to its parent, and tagSortNumber orders siblings.
 * tagStructure holds the id path from the parent down, for example "1/5/9".
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UniversityTagBean implements Serializable {

    public String id;

    /**
     * 标签别名
     */
    public String tagAlias;

    /**
     * 标签封面
     */
    public String tagCoverUrl;

    /**
     * 标签标题
     */
    public String tagFullTitle;

    /**
     * 父级Id
     */
    public String tagParentId;

    /**
     * 节点顺序
     */
    public Integer tagSortNumber;

    /**
     * 标签结构关系，由父级到此子标签，id“/”链接
     */
    public String tagStructure;

    /**
     * 标签名称
     */
    public String tagTitle;

    /**
     * 1.标签 2.分类
     */
    public String tagType;
}

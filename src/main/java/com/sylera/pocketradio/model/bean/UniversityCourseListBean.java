/*
 * One course in a list, with id, name, cover, source, sequence number, and type and category codes
 * kept as strings.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UniversityCourseListBean implements Serializable {

    public String id;

    public String name;
    /**
     * 课程大类(0-系列课 1-单节课 2-其他)
     */
    public String type;

    /**
     * 课程类别（0-健康饮食 1-安全生活）
     */
    public String category;

    public String sequenceNumber;

    public String coverUrl;

    public String source;

}

/*
 * Describes one playable or live video resource with ids, titles, URLs, paging and progress
 * counters, and a checked flag for selection. isLive classifies the item from its type string, and
 * toString gives a debug dump of a subset of fields.
 */
package com.sylera.pocketradio.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class VideoBaseRes implements Serializable {

    @Override
    public String toString() {
        // The videoUrl value is printed under the label herf. Fields declared after seconds, as
        // well as sourceId, are left out.
        return "VideoBaseRes{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", detail='" + detail + '\'' +
                ", herf='" + videoUrl + '\'' +
                ", command='" + command + '\'' +
                ", title='" + title + '\'' +
                ", target='" + target + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", other='" + other + '\'' +
                ", status='" + status + '\'' +
                ", page=" + page +
                ", pid='" + pid + '\'' +
                ", num='" + num + '\'' +
                ", completed=" + completed +
                ", seconds=" + seconds +
                '}';
    }

    /**
     * detail : 内容描述
     * videoUrl : 跳转链接
     * command : 播放指令
     * title : 标题
     * target : 目的标题
     */

    public String id;
    public String sourceId;
    public String type;
    public String detail;
    public String videoUrl;
    public String command;
    public String title;
    public String target;
    public String resourceId;
    public String other;
    public String status;
    public int page;
    public String pid;
    public String num;
    public int completed;
    public int seconds;
    public String name;
    public int serialCount;
    public int serialSequence;
    public int selfContentId;
    public String secondId;
    public boolean checked;
    public String imgUrl;

    public boolean isLive() {
        // TextUtils.equals is null-safe, so a null type gives false. Only the exact strings "1" or
        // "2" count as live; for example, "3" or " 1" do not.
        return (TextUtils.equals(type, "1") || TextUtils.equals(type, "2"));
    }
}

/*
 * Serializable record of one album entry: text content, an image list plus a single image URL,
 * tag, type and group ids, status and timestamps, with isCheck as a mutable selection flag.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumInfoBean implements Serializable {
    public int id;
    public int sourceType;
    public String content;
    public List<ImageInfoBean> imgUrls;
    public String imgUrl;
    public boolean isCheck;
    public int tagId;
    public int typeId;
    public String typeName;
    public int groupId;
    public String sourceId;
    public int status;
    public int defaultInfo;
    public String title;
    public long updateTime;
    public long createTime;
    public String remark;

}

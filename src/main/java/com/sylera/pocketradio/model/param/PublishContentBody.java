/*
 * Serializable body for publishing content: text, an image list, an optional video, and the
 * deviceId and deviceUid values.
 */
package com.sylera.pocketradio.model.param;

import com.ixrotec.common.bean.ImageParam;
import com.ixrotec.common.bean.VideoParam;

import java.io.Serializable;
import java.util.List;

public class PublishContentBody implements Serializable {
    public List<ImageParam> imgUrl;
    public String content;
    public long deviceId;
    public long deviceUid;
    public VideoParam video;
}

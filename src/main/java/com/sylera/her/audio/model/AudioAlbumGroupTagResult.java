/*
 * Tags under an album group, each linked to its group by groupId.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;
import java.util.List;

/** 分组下的标签。 */
public class AudioAlbumGroupTagResult {
    public List<AudioAlbumGroupTagBean> list;

    /**
     * Serializable, like the group bean that lists it.
     */
    public static class AudioAlbumGroupTagBean implements Serializable {
        public int id;
        public int groupId;
        public String tagName;
        public String iconUrl;
        public int outTagId;
        public int typeId;
    }
}

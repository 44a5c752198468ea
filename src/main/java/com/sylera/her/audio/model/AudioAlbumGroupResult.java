/*
 * Album groups, each carrying its own tag list from AudioAlbumGroupTagResult.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;
import java.util.List;

/** 专辑分组。 */
public class AudioAlbumGroupResult {
    public List<AudioAlbumGroupBean> list;

    /**
     * Serializable, and so is the tag bean it lists.
     */
    public static class AudioAlbumGroupBean implements Serializable {
        public int id;
        public int typeId;
        public String groupName;
        public List<AudioAlbumGroupTagResult.AudioAlbumGroupTagBean> tagList;
    }
}

package com.sylera.her.audio.model;

import java.util.List;

/** 专辑分组。 */
public class AudioAlbumGroupResult {
    public List<AudioAlbumGroupBean> list;

    public static class AudioAlbumGroupBean {
        public int id;
        public String groupName;
        public List<AudioAlbumGroupTagResult.AudioAlbumGroupTagBean> tagList;
    }
}

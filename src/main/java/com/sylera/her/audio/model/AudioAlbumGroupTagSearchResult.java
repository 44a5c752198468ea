/*
 * One page of albums found by tag or keyword, with page number, total count and a last-page flag.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 按标签 / 关键词查到的专辑（分页）。 */
public class AudioAlbumGroupTagSearchResult {
    public PageBean list;

    public static class PageBean {
        public List<AudioAlbumInfoBean> result;
        public int currentPage;
        public int totalCount;
        public boolean lastPage;
    }
}

/*
 * One page of album content, with its paging state held in list.
 */
package com.sylera.her.audio.model;

import com.sylera.her.audio.player.data.model.AudioEntity;

import java.util.List;

/** 分页的专辑内容。 */
public class AudioAlbumContentPageResult {
    public PageBean list;
    /** 由客户端转换后填入 */
    public List<AudioEntity> audioList;

    public static class PageBean {
        /**
         * Raw items; AudioResumeManager converts these into playable entities.
         */
        public List<AudioAlbumContentInfoBean> result;
        public int currentPage;
        public int totalCount;
        public boolean lastPage;
    }
}

/*
 * One page of album search results with its paging counters and first and last page flags.
 */
package com.sylera.pocketradio.model.bean;

import com.sylera.her.audio.model.AudioAlbumInfoBean;

import java.util.List;

public class YunTingSearchObjectResult {
    public int totalCount;
    public int currentPage;
    public int pageSize;
    public boolean firstPage;
    public boolean lastPage;
    public List<AudioAlbumInfoBean> result;
}

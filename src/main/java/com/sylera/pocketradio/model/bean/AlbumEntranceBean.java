/*
 * Serializable entry point to the album storage space, with its total and used capacity and a
 * cover image URL. Both size getters replace a null value with a default and store it, so later
 * reads agree.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

/**
 * 相册空间入口
 */
public class AlbumEntranceBean implements Serializable {

    /**
     * 总容量
     */
    private Long totalSize;
    /**
     * 已使用容量
     */
    private Long useSize;

    /**
     * 封面
     */
    public String imgUrl;

    /**
     * A null total becomes 1024 and is kept in the field.
     */
    public Long getTotalSize() {
        if (totalSize == null) {
            totalSize = 1024L;
        }
        return totalSize;
    }

    /**
     * A null used size becomes 0 and is kept, so an empty album reads as 0 of 1024.
     */
    public Long getUseSize() {
        if (useSize == null) {
            useSize = 0L;
        }
        return useSize;
    }
}

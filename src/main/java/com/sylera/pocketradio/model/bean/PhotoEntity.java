package com.sylera.pocketradio.model.bean;

/** A cell of the feedback picture grid: view type 1 is the add button (resId), 2 a picked picture (path). */
public class PhotoEntity {
    private final int viewType;
    private final int resId;
    private final String path;

    public PhotoEntity(int viewType, int resId, String path) {
        this.viewType = viewType;
        this.resId = resId;
        this.path = path;
    }

    public int getViewType() {
        return viewType;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }
}

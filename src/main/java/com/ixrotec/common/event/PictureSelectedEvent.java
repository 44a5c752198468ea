/*
 * Generic holder for a picture-pick result: a type code, a list of T items, a Uri and a camera
 * flag, all public and mutable. The list is kept by reference, so later changes to it show through
 * the event.
 */
package com.ixrotec.common.event;

import android.net.Uri;

import java.util.ArrayList;

/**
 * 描述：图片选择结果
 */
public class PictureSelectedEvent<T> {

    public Uri uri;
    public int type;
    public ArrayList<T> result;

    public boolean isFromCamera;

    public PictureSelectedEvent(int type, ArrayList<T> result, Uri uri, boolean isFromCamera) {
        this.type = type;
        this.result = result;
        this.uri = uri;
        this.isFromCamera = isFromCamera;
    }
}

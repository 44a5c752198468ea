/*
 * Serializable list item holding display text, an image URL, an order list and an optional bitmap.
 */
package com.sylera.pocketradio.model.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class XxcItemBean implements Serializable {
    public String imgUrl;
    public String content;
    public String titleName;
    public List<ShopOrder> orderList;
    public Bitmap bitmap;

    /**
     * Frees the bitmap's pixels unless already recycled and drops the reference, so repeated calls
     * do nothing.
     */
    public void recyBitmap() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }
}

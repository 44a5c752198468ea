/*
 * Holds a receipt image and its top and bottom text, together with a BitmapUtil instance.
 */
package com.ixrotec.common.bean;

import com.ixrotec.common.widget.blur.BitmapUtil;

public class ReceiptContentResult {

    public BitmapUtil bitmapUtil;
    public String img;
    public String top;
    public String bottom;

}

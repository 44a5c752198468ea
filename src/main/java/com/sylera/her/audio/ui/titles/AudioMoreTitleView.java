/*
 * Sizes the inherited order title for channel group tabs: no upper width limit, a 68 dp minimum
 * width, and 16 dp left and right padding, keeping the inherited top and bottom padding.
 */
package com.sylera.her.audio.ui.titles;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/** 频道分组页签：宽度随文字变化，左右留白。 */
public class AudioMoreTitleView extends OrderTitleView {

    public AudioMoreTitleView(Context context) {
        super(context);
        setMaxWidth(Integer.MAX_VALUE);
        setMinWidth(SizeUtils.dp2px(68));
        setPadding(SizeUtils.dp2px(16), getPaddingTop(), SizeUtils.dp2px(16), getPaddingBottom());
    }
}

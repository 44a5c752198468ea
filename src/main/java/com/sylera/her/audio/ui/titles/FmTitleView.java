/*
 * Sizes the inherited order title for city tabs: no upper width limit, a 68 dp minimum width, and
 * 12 dp left and right padding, keeping the inherited vertical padding.
 */
package com.sylera.her.audio.ui.titles;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/** FM 城市页签：宽度随文字变化，左右留白。 */
public class FmTitleView extends OrderTitleView {

    public FmTitleView(Context context) {
        super(context);
        setMaxWidth(Integer.MAX_VALUE);
        setMinWidth(SizeUtils.dp2px(68));
        setPadding(SizeUtils.dp2px(12), getPaddingTop(), SizeUtils.dp2px(12), getPaddingBottom());
    }
}

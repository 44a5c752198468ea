/*
 * Sizes the inherited order title for its tabs: no upper width limit, a 68 dp minimum width, and
 * 20 dp left and right padding, keeping the inherited top and bottom padding.
 */
package com.sylera.her.audio.ui.titles;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/** 会员详情页签：宽度随文字变化，左右留白。 */
public class VipDetailsTitleView extends OrderTitleView {

    public VipDetailsTitleView(Context context) {
        super(context);
        setMaxWidth(Integer.MAX_VALUE);
        setMinWidth(SizeUtils.dp2px(68));
        setPadding(SizeUtils.dp2px(20), getPaddingTop(), SizeUtils.dp2px(20), getPaddingBottom());
    }
}

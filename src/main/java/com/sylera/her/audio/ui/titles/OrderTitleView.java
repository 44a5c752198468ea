/*
 * Tab title for a MagicIndicator navigator: a fixed-width, single-line, centred TextView that
 * swaps its text color and background resource when the indicator selects or deselects it. There
 * is no gradual change while swiping, because onEnter and onLeave do nothing. The four getContent*
 * methods report the box of the drawn text, so a measurable indicator can size itself to the text
 * rather than to the whole 68dp cell. Colors and backgrounds must be set through the setters
 * before the first selection callback, since the fields start at 0.
 */
package com.sylera.her.audio.ui.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class OrderTitleView extends TextView implements IMeasurablePagerTitleView {

    /**
     * The first two fields are color ints and the last two are drawable resource ids for
     * setBackgroundResource; a 0 color is fully transparent and a 0 resource id clears the
     * background.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mSelectedBg;
    protected int mNormalBg;

    public OrderTitleView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setPadding(0, UIUtil.dip2px(context, 8), 0, UIUtil.dip2px(context, 8));
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);

        // Setting both the minimum and the exact width pins every tab to 68dp whatever the text
        // length, and longer text is cut with an ellipsis by the settings above.
        setMinWidth(SizeUtils.dp2px(68));
        setWidth(SizeUtils.dp2px(68));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setBackgroundResource(mSelectedBg);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setBackgroundResource(mNormalBg);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        // The width comes from the line with the most characters, not the most pixels, as measured
        // by the paint; the result is in parent coordinates through getLeft(), e.g. left 300, view
        // width 204 and text width 100 give 300 + 102 - 50 = 352.
        Rect bound = new Rect();
        String longestLine="";
        if (getText().toString().contains("\n")) {
            String[] splitted = getText().toString().split("\\n");
            for (String partial : splitted) {
                if (partial.length() > longestLine.length()) {
                    longestLine = partial;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;

    }

    @Override
    public int getContentTop() {
        // The height uses the font's full top-to-bottom extent rather than the actual glyphs, and
        // it is centred on the view's own height without adding getTop().
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String longestLine="";
        if (getText().toString().contains("\n")) {
            String[] splitted = getText().toString().split("\\n");
            for (String partial : splitted) {
                if (partial.length() > longestLine.length()) {
                    longestLine = partial;
                }
            }
        } else {
            longestLine = getText().toString();
        }
        getPaint().getTextBounds(longestLine, 0, longestLine.length(), bound);
        int contentWidth = bound.width();
        // Mirrors getContentLeft, so the same numbers give 452; an odd text width loses one pixel
        // to integer division, so 101 yields a 100-pixel span.
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public int getmSelectedBg() {
        return mSelectedBg;
    }

    public void setmSelectedBg(int selectedBg) {
        mSelectedBg = selectedBg;
    }

    public int getmNormalBg() {
        return mNormalBg;
    }

    public void setmNormalBg(int normalBg) {
        mNormalBg = normalBg;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}

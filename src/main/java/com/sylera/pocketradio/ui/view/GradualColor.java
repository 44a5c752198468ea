/*
 * Custom view that fills its bounds with a rounded rectangle, painted by a left-to-right gradient
 * through four colours. The constructor reads the four colours and the corner radius from the
 * MyGradient attributes. onSizeChanged rebuilds the rectangle and the gradient for the new size,
 * and onDraw paints them, so nothing is drawn until the view has been sized.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * @Description: 颜色渐变背景
 */
public class GradualColor extends View {

    // 渐变背景 画笔

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mPaintText = new Paint();
    // 背景渐变矩形
    private RectF mBackGroundRect;

    private int colorStart = Color.parseColor("#FFDDBB");

    private int colorAfterStart = Color.parseColor("#FFC0CD");

    private int colorBeforeEnd = Color.parseColor("#B5BBFF");

    private int colorEnd = Color.parseColor("#AADCFF");

    private LinearGradient backGradient;

    private float round;
    List<Integer> colorlist;

    public GradualColor(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Index 1 holds the start colour and index 0 the end colour, so the order differs from
            // the field order. The radius defaults to 10dp here, while a view built with null
            // attrs keeps a radius of 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGradient);
            colorStart = typedArray.getColor(1, colorStart);
            colorEnd = typedArray.getColor(0, colorEnd);
            colorAfterStart = typedArray.getColor(2, colorAfterStart);
            colorBeforeEnd = typedArray.getColor(3, colorBeforeEnd);
            round = typedArray.getDimension(4, SizeUtils.dp2px(10));
        }
        init();
    }

    // 尺寸呈现

    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {

        super.onSizeChanged(w, h, oldWidth, oldHeight);
        mBackGroundRect = new RectF(0, 0, w, h);
        // 开始坐标, 结束坐标
        backGradient = new LinearGradient(0, 0, w, 0, new int[]{colorStart, colorAfterStart, colorBeforeEnd, colorEnd}, null, Shader.TileMode.CLAMP);

    }

    private void init() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        //设置画笔填充
        mPaint.setStyle(Paint.Style.FILL);

        mPaintText.setAntiAlias(true);
        mPaintText.setDither(true);
    }

    // 绘制呈现

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        mPaint.setShader(backGradient);

        // The rectangle is null until the first onSizeChanged, so drawing is skipped before
        // layout.
        if (mBackGroundRect != null) {
            canvas.drawRoundRect(mBackGroundRect, round, round, mPaint);
        }

    }

}

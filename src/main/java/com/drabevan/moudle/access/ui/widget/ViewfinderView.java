/*
 * Draws a scanner-style viewfinder: a mask colour over the whole view except a centred inner
 * frame, four filled corner brackets on that frame, and a bitmap line that slides down inside it.
 * Frame size, top margin, corner colour and size, scan bitmap and speed come from styled XML
 * attributes, read once in the constructor. The frame rect is built lazily on the first onDraw
 * from the canvas width and kept from then on. Every draw requests another redraw of the frame
 * area, which drives the scan line animation.
 */
package com.drabevan.moudle.access.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.drabevan.moudle.access.R;

public final class ViewfinderView extends View {

	private static final int OPAQUE = 0xFF;

	/**
	 * Top y of the scan line in view pixels; 0 means it has not been placed yet, so drawScanLight
	 * starts it at frame.top.
	 */
	private int scanLineTop = 0;

	/**
	 * Inner frame in view coordinates, built on the first draw and never recomputed, so a later
	 * size change does not move it.
	 */
	private Rect frame;

	/**
	 * Pixels the scan line moves down per drawn frame, from the scan_speed attribute, 5 by
	 * default.
	 */
	private int SCAN_VELOCITY;

	private final static long ANIMATION_DELAY = 16L;

	private final int maskColor;

	private final Paint paint;

	private boolean showLine = true;

	public ViewfinderView(Context context) {
		this(context, null);
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ViewfinderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.camerax_viewfinder_mask);
		scanLight = BitmapFactory.decodeResource(resources, R.drawable.icon_scan_line);
		initInnerRect(context, attrs);
	}

	private void initInnerRect(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraxfinderView);

		// A missing margin attribute leaves -1, which puts the frame top one pixel above the view.
		innerMarginTop = typedArray.getDimension(R.styleable.CameraxfinderView_camerax_inner_margintop, -1);
		// getDimension returns pixels, so the fallbacks 200, 65 and 15 used here are raw pixels,
		// not dp.
		innerWidth = (int) typedArray.getDimension(R.styleable.CameraxfinderView_camerax_inner_width, 200);
		innerHeight = (int) typedArray.getDimension(R.styleable.CameraxfinderView_camerax_inner_height, 200);

		innercornercolor = typedArray.getColor(R.styleable.CameraxfinderView_camerax_inner_corner_color,
				Color.parseColor("#45DDDD"));
		innercornerlength = (int) typedArray.getDimension(R.styleable.CameraxfinderView_camerax_inner_corner_length,
				65);
		innercornerwidth = (int) typedArray.getDimension(R.styleable.CameraxfinderView_camerax_inner_corner_width, 15);
		scanLight = BitmapFactory.decodeResource(getResources(),
				typedArray.getResourceId(R.styleable.CameraxfinderView_camerax_inner_scan_bitmap,
						R.drawable.icon_scan_line));
		SCAN_VELOCITY = typedArray.getInt(R.styleable.CameraxfinderView_camerax_inner_scan_speed, 5);
		// Recycled only after every value has been read; the TypedArray must not be used
		// afterwards.
		typedArray.recycle();
	}

	private float innerWidth;

	private float innerHeight;

	private int innercornercolor;

	private int innercornerlength;

	private int innercornerwidth;

	private float innerMarginTop;

	private Bitmap scanLight;

	/**
	 * Runs repeatedly: the postInvalidateDelayed call at the end, with zero delay, asks for
	 * another draw of the frame region right away, so the scan line keeps moving for as long as
	 * the view is drawn.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		if (frame == null) {
			// Centres the frame horizontally: a width of 1080 and innerWidth 600 give leftX 240
			// and a right edge of 840. Vertically it spans innerMarginTop to innerMarginTop +
			// innerHeight.
			int leftX = (int) ((width - innerWidth) / 2);
			frame = new Rect(leftX, (int) innerMarginTop, width - leftX, (int) (innerMarginTop + innerHeight));
		}

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(maskColor);
		// Four bands cover everything outside the frame: full width above, left and right strips
		// beside it, and full width below. The +1 offsets leave the frame unmasked from left to
		// right and top to bottom inclusive.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		// Corners are drawn before the scan line, so the line is painted over them where they
		// overlap.
		drawFrameBounds(canvas, frame);
		if (showLine) {
			drawScanLight(canvas, frame);
		}
		// 刷新界面
		postInvalidateDelayed(0L, frame.left, frame.top, frame.right, frame.bottom);

	}

	private void drawScanLight(Canvas canvas, Rect frame) {

		// 0 marks the line as not placed yet.
		if (scanLineTop == 0) {
			scanLineTop = frame.top;
		}

		// Wraps once the 30-pixel-tall line reaches the bottom. With a frame from 100 to 500 and
		// speed 5, the drawn tops run 105, 110 … 470, then the next draw sees 470 >= 470 and
		// restarts at 100.
		if (scanLineTop >= frame.bottom - 30) {
			scanLineTop = frame.top;
		} else {
			scanLineTop += SCAN_VELOCITY;
		}
		Rect scanRect = new Rect(frame.left, scanLineTop, frame.right, scanLineTop + 30);
		// A null source rect stretches the whole bitmap to the frame width and 30 pixels of
		// height. The paint still carries the corner colour here, and drawBitmap applies its
		// alpha, so a translucent corner colour also fades the line.
		canvas.drawBitmap(scanLight, null, scanRect, paint);
	}

	private void drawFrameBounds(Canvas canvas, Rect frame) {

		paint.setColor(innercornercolor);
		paint.setStyle(Paint.Style.FILL);

		// Each corner is two overlapping filled bars, one corWidth wide and corLength tall, the
		// other corLength wide and corWidth tall, forming an L flush with the frame edges.
		int corWidth = innercornerwidth;
		int corLength = innercornerlength;

		// 左上角
		canvas.drawRect(frame.left, frame.top, frame.left + corWidth, frame.top + corLength, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + corLength, frame.top + corWidth, paint);
		// 右上角
		canvas.drawRect(frame.right - corWidth, frame.top, frame.right, frame.top + corLength, paint);
		canvas.drawRect(frame.right - corLength, frame.top, frame.right, frame.top + corWidth, paint);
		// 左下角
		canvas.drawRect(frame.left, frame.bottom - corLength, frame.left + corWidth, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - corWidth, frame.left + corLength, frame.bottom, paint);
		// 右下角
		canvas.drawRect(frame.right - corWidth, frame.bottom - corLength, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - corLength, frame.bottom - corWidth, frame.right, frame.bottom, paint);
	}

	/**
	 * While hidden, drawScanLight is skipped and scanLineTop stays where it was, so showing the
	 * line again resumes from that position.
	 */
	public void showLine(boolean show) {
		showLine = show;
		invalidate();
	}

	/**
	 * Returns null until the first onDraw has built the frame, and the same Rect instance
	 * afterwards, so a caller that changes it also moves the drawn frame.
	 */
	public Rect getScanRect() {
		return frame;
	}

	/**
	 * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}

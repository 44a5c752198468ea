/*
 * Draws a vertical column of index labels, A to Z and "#" by default or a list given to
 * updateIndexList, centred in the view, and reports which label the finger is over. readyIndex
 * lays out one row rect per label, mStepPixel tall, then renders every label into indexBitmap.
 * onDraw copies that bitmap and draws the selected row again with a dot and white text. Touches,
 * both setTouchIndex overloads and updateIndexList change touchIndex or characters and then ask
 * for a redraw. onDraw reads indexBitmap, which is only filled once the view has a nonzero
 * measured size.
 */
package com.drabevan.commonui.indexpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.drabevan.commonui.R
import java.util.Locale

/**
 * @Description: 字母索引选择view
 */

class IndexPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private lateinit var textPaint: Paint
    private lateinit var celectTextPaint: Paint
    private lateinit var focusDotPaint: Paint
    private lateinit var mBitmapPaint: Paint
    var indexBitmap: Bitmap? = null

    private var mHeight = 0

    private var mAlphabetSize: Int = 0

    /**
     * One row rect per label, sized to WORDS, which is why updateIndexList keeps at most
     * WORDS.size labels.
     */
    private val mWordsRect = arrayOfNulls<Rect>(WORDS.size)

    var textSize: Float = 0f

    /**
     * -1 means nothing is selected, and onDraw highlights only indexes inside characters.
     */
    private var touchIndex = -1

    private var listener: IndexListener? = null

    private var mWidth = 0

    private var characters: MutableList<String> = ArrayList()

    /**
     * Maps a label to its position. Only updateIndexList fills it, so with the default labels
     * setTouchIndex(String) finds nothing.
     */
    private var indexMap: MutableMap<String, Int> = HashMap()

    /**
     * Row height in pixels, and also the divisor that turns a touch y into a row.
     */
    private var mStepPixel = 0

    private var offsetY = 0

    private var mDisplayHeight = 0

    private val dotRadiusSize: Int

    private var mFastScrollViewHeight = 0

    interface IndexListener {
        fun onIndexSelect(title: String)
    }

    /**
     * Loads the default labels and reads the paints and sizes from resources. onAttachedToWindow
     * later applies mHeight and mWidth as the view's size.
     */
    private fun init(context: Context) {
        characters.addAll(WORDS.copyOf().toList())
        textPaint = Paint()
        val paintTextSize = context.resources.getDimensionPixelOffset(R.dimen.sp10).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.public_color_58aefc)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = paintTextSize
        textPaint.isAntiAlias = true

        celectTextPaint = Paint()
        celectTextPaint.color = ContextCompat.getColor(context, android.R.color.white)
        celectTextPaint.textAlign = Paint.Align.CENTER
        celectTextPaint.textSize = paintTextSize
        celectTextPaint.isAntiAlias = true

        focusDotPaint = Paint()
        focusDotPaint.color = ContextCompat.getColor(context, R.color.public_color_58aefc)
        focusDotPaint.textAlign = Paint.Align.CENTER

        mBitmapPaint = Paint()
        mBitmapPaint.textAlign = Paint.Align.CENTER


        mStepPixel = context.resources.getDimensionPixelOffset(R.dimen.px15)
        mHeight = context.resources.getDimensionPixelOffset(R.dimen.px420)
        mWidth = context.resources.getDimensionPixelOffset(R.dimen.px15)


    }

    private fun updateView() {
        readyIndex()
        postInvalidate()
    }

    /**
     * Replaces whatever size the layout gave with mHeight by mWidth. This relies on a parent
     * having already set layoutParams.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lp = layoutParams
        lp.height = mHeight
        lp.width = mWidth
        this.layoutParams = lp
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        readyIndex()
    }

    /**
     * Waits until the view is measured. For example, a height of 420, a step of 15 and 27 labels
     * give a list 405 tall and offsetY = 15 / 2 = 7. The bitmap is rebuilt on every measure.
     */
    private fun readyIndex() {
        if (measuredWidth != 0 && measuredHeight != 0) {
            // 索引列表在view中垂直居中
            mFastScrollViewHeight = mStepPixel * characters.size
            offsetY = (measuredHeight - mFastScrollViewHeight) / 2
            initAlphabetRect()
            indexBitmap =
                Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            indexBitmap?.let {
                drawCanvas(Canvas(it))
            }

        }
    }

    /**
     * Each label is centred at x = left + dotRadiusSize. Its baseline is bottom - (step -
     * textSize) / 2 + step / 2. With step 15 and textSize 0 this is bottom - 7 + 7.5.
     */
    private fun drawCanvas(canvas: Canvas) {
        for (i in 0 until characters.size) {
            val left: Int = mWordsRect[i]!!.left
            val bottom: Int =
                mWordsRect[i]!!.bottom - ((mStepPixel - textSize) * 0.5).toInt()
            canvas.drawText(
                characters[i],
                (left + dotRadiusSize).toFloat(),
                (bottom + (mStepPixel.toFloat()) / 2).toFloat(),
                textPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The selected label uses the same x and baseline as drawCanvas, so the white text lands
        // on the label drawn in the bitmap. The dot's centre y is bottom + 3 * step / 4 - radius.
        canvas.drawBitmap(indexBitmap!!, 0f, 0f, mBitmapPaint)

        if (touchIndex < characters.size && touchIndex >= 0) {
            val left: Int = mWordsRect[touchIndex]!!.left
            val bottom: Int =
                mWordsRect[touchIndex]!!.bottom - ((mStepPixel - textSize) * 0.5).toInt()
            canvas.drawCircle(
                (left + dotRadiusSize).toFloat(),
                (bottom + ((mStepPixel * 3) / 4)) - dotRadiusSize.toFloat(),
                dotRadiusSize.toFloat(),
                focusDotPaint
            )
            canvas.drawText(
                characters[touchIndex],
                (left + dotRadiusSize).toFloat(),
                (bottom + (mStepPixel.toFloat()) / 2).toFloat(),
                celectTextPaint
            )


        }
    }

    /**
     * Rows stack downward from offsetY, each mWidth wide. Row i spans offsetY + i * step to
     * offsetY + (i + 1) * step.
     */
    private fun initAlphabetRect() {
        for (i in 0 until characters.size) {
            mWordsRect[i] = Rect()
            mWordsRect[i]!!.left = 0
            mWordsRect[i]!!.right = 0 + mWidth
            if (i == 0) {
                mWordsRect[i]!!.top = offsetY
                mWordsRect[i]!!.bottom = offsetY + mStepPixel
            } else {
                mWordsRect[i]!!.top = mWordsRect[i - 1]!!.top + mStepPixel
                mWordsRect[i]!!.bottom = mWordsRect[i]!!.top + mStepPixel
            }
        }
    }

    /**
     * Converts y to a row by truncating (y - offsetY) / step. With offsetY 7 and step 15, y = 40
     * gives 33 / 15 = 2, which is "C". A y slightly above the list, such as 0, truncates -0.46 to
     * 0. Only DOWN and MOVE are handled, and returning true keeps the MOVE events coming. The
     * listener receives the label's first character, uppercased.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = ((event.y - offsetY) / mStepPixel).toInt()
                if (index != touchIndex) {
                    touchIndex = index
                    if (touchIndex in 0..characters.size - 1) {
                        listener?.onIndexSelect(characters[touchIndex].uppercase(Locale.getDefault())[0].toString())
                    } else {
                        // Above the list the selection clamps to the first row without telling the
                        // listener. Below the list it clamps to the last row and does tell the
                        // listener.
                        if (touchIndex < 0) {
                            touchIndex = 0
                        } else if (characters.isNotEmpty()) {
                            touchIndex = characters.size - 1
                            listener?.onIndexSelect(characters[touchIndex].uppercase(Locale.getDefault())[0].toString())
                        }
                    }
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Out-of-range values are ignored, and the listener is not told.
     */
    fun setTouchIndex(touchIndex: Int) {
        if (touchIndex in 0 until characters.size) {
            this.touchIndex = touchIndex
            postInvalidate()
        }
    }

    fun getTouchIndex() = touchIndex

    /**
     * Linear, case-insensitive search. The counter is incremented before each comparison, so the
     * first label is 0. Returns -1 when no label matches.
     */
    fun getIndex(s: String): Int {
        var index = -1
        characters.forEach {
            index++
            if (it.lowercase(Locale.getDefault()) == s.lowercase(Locale.getDefault())) return index
        }
        return -1
    }

    /**
     * Returns null when no row is selected.
     */
    fun getTouchText(): String? {
        touchIndex.let {
            return if (it >= 0 && it < characters.size) {
                characters[touchIndex]
            } else {
                null
            }
        }

    }

    /**
     * Exact, case-sensitive lookup, unlike getIndex.
     */
    fun setTouchIndex(s: String) {
        val index = indexMap[s] ?: -1
        if (index < 0) return
        touchIndex = index
        postInvalidate()
    }


    /**
     * Keeps the first 27 (WORDS.size) labels. For a repeated label, indexMap keeps the last
     * position. touchIndex is left as it was, and updateView rebuilds the bitmap and redraws.
     */
    fun updateIndexList(newChaList: MutableList<String>) {
        characters.clear()
        indexMap.clear()
        characters.addAll(if (newChaList.size > WORDS.size) {
            newChaList.subList(0, WORDS.size)
        } else {
            newChaList
        })
        characters.forEachIndexed { index, s ->
            indexMap[s] = index
        }
        updateView()
    }

    fun setIndexListener(listener: IndexListener?) {
        this.listener = listener
    }

    companion object {
        private val WORDS = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
        private const val mAlphabetLeftPadding = 0
    }

    /**
     * Runs after the property initialisers. dotRadiusSize is set before init(context) builds the
     * paints.
     */
    init {
        alpha = 1f
        dotRadiusSize = context.resources.getDimensionPixelOffset(R.dimen.px7)
        init(context)
    }
}

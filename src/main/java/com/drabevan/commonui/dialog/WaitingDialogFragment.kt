/*
 * Shows a waiting dialog with an optional text line; when a positive countdown in milliseconds is
 * set, the remaining seconds are appended once per second and the dialog closes itself when the
 * countdown ends. Builder collects the settings and the constructor copies them into the fields.
 * onViewCreated hides the text when it is empty and then starts the timer. onDestroy cancels the
 * timer so no tick or dismiss runs after the fragment is gone.
 */
package com.drabevan.commonui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.drabevan.commonui.R

/**
 * @describe 等待Dialog显示
 */
class WaitingDialogFragment(private val builder: Builder = Builder()) : BaseDialogFragment() {

    class Builder {
        var content: String = ""
        /**
         * Milliseconds; zero or below means no timer is started and the dialog stays until
         * dismissed elsewhere.
         */
        var countDown: Long = -1
        var widthResId: Int = R.dimen.px130
        var cancelable: Boolean = true
        fun countDown(countDown: Long): Builder {
            this.countDown = countDown
            return this
        }

        fun content(content: String): Builder {
            this.content = content
            return this
        }

        fun width(resId: Int): Builder {
            this.widthResId = resId
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build(): WaitingDialogFragment {
            return WaitingDialogFragment(this)
        }
    }

    private var mContent: String = ""
    private var mWidthResId: Int = R.dimen.px130//默认显示宽度
    private var mCountDown: Long = -1
    private var mCancelable: Boolean = true

    init {
        mContent = builder.content
        mCountDown = builder.countDown
        mWidthResId = builder.widthResId
        mCancelable = builder.cancelable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            val textView = findViewById<TextView>(R.id.tvContent)
            // With empty content the text view is hidden, so countdown ticks update a view that
            // stays invisible.
            textView.visibility = if (TextUtils.isEmpty(builder.content)) View.GONE else View.VISIBLE
        }
        initTimer {
            with(requireView()) {
                findViewById<TextView>(R.id.tvContent).text =
                    "$mContent${it}s"
            }
        }
    }

    /**
     * The cancelable setting only controls touches outside the dialog here.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return mCancelable
    }

    override fun getResLayout(): Int {
        return R.layout.public_dialog_waiting
    }

    /**
     * 设置宽度
     */
    override fun getWidth(): Int = resources.getDimension(mWidthResId).toInt()

    private var countDownTimer: CountDownTimer? = null
    private fun initTimer(callback: (Long) -> Unit) {
        if (mCountDown <= 0) return
        countDownTimer = object : CountDownTimer(builder.countDown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division: with content "Wait " and 4,990 ms left, the text reads "Wait
                // 4s".
                callback.invoke(millisUntilFinished.div(1000))
            }

            override fun onFinish() {
                this@WaitingDialogFragment.dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}

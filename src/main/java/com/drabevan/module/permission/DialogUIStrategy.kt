/*
 * Holds the texts and dismiss behaviour for a dialog, collected through a companion-object builder
 * whose setters write shared fields and return the same object for chaining. build() creates an
 * instance whose init block copies those shared fields, so the instance keeps its values while
 * later setter calls only affect later builds. Because the companion is a single object, settings
 * carry over from one build to the next and are not reset. ifShow, canceledOnTouchOutside and both
 * dismiss flags start as true, and the texts start as null.
 */
package com.drabevan.module.permission

/**
 * 提供 一些文案内容  UI 策略
 */
class DialogUIStrategy private constructor(builder: Builder) {

    companion object Builder {
        private var ifShow: Boolean = true
        private var title: String? = null
        private var content: String? = null
        private var positiveTxt: String? = null
        private var negativeTxt: String? = null
        private var canceledOnTouchOutside: Boolean = true
        private var isComfirmCLickDismiss: Boolean = true
        private var isCancelClickDismiss: Boolean = true

        fun title(title: String?): Builder {
            DialogUIStrategy.title = title
            return this
        }

        fun content(content: String?): Builder {
            DialogUIStrategy.content = content
            return this
        }

        fun positiveTxt(positiveTxt: String?): Builder {
            DialogUIStrategy.positiveTxt = positiveTxt
            return this
        }

        fun negativeTxt(negativeTxt: String?): Builder {
            DialogUIStrategy.negativeTxt = negativeTxt
            return this
        }

        fun ifShow(ifShow: Boolean): Builder {
            DialogUIStrategy.ifShow = ifShow
            return this
        }

        /**
         * Unlike the other setters, this one assigns without the DialogUIStrategy qualifier,
         * because the parameter is named cancel and so does not shadow the field.
         */
        fun canceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            return this
        }

        /**
         * comfirm 点击完成后是否 dismiss() Dialog，如果为 true 则做该 Dialog 状态处理，否则由外层自己处理
         */
        fun setComfirmClickDismiss(canDismiss: Boolean): Builder {
            isComfirmCLickDismiss = canDismiss
            return this
        }

        /**
         * cancel 点击完成后是否 dismiss() Dialog，如果为 true 则做该 Dialog 状态处理，否则由外层自己处理
         */
        fun setCancelClickDismiss(canDismiss: Boolean): Builder {
            isCancelClickDismiss = canDismiss
            return this
        }

        /**
         * Passes the companion itself, and init reads the shared fields directly, so the instance
         * reflects every setter called on the companion up to this point.
         */
        fun build(): DialogUIStrategy {
            return DialogUIStrategy(this)
        }
    }

    val ifShow: Boolean
    val title: String?
    val content: String?
    val positiveTxt: String?
    val negativeTxt: String?
    val canceledOnTouchOutside: Boolean
    val isCancelCLickDismiss: Boolean
    val isComfirmCLickDismiss: Boolean

    /**
     * Each value is copied once here, so a setter call after build() leaves an already built
     * instance unchanged.
     */
    init {
        ifShow = DialogUIStrategy.ifShow
        title = DialogUIStrategy.title
        content = DialogUIStrategy.content
        positiveTxt = DialogUIStrategy.positiveTxt
        negativeTxt = DialogUIStrategy.negativeTxt
        canceledOnTouchOutside = DialogUIStrategy.canceledOnTouchOutside
        isCancelCLickDismiss = DialogUIStrategy.isCancelClickDismiss
        isComfirmCLickDismiss = DialogUIStrategy.isComfirmCLickDismiss

    }
}

/*
 * Places a dialog's window over the on-screen area of a host fragment and, optionally, lays a
 * black mask view over that area inside the activity's content FrameLayout, fading it in and out.
 * The lifecycle-aware compatPadDialog registers an observer whose onResume removes any old mask
 * and calls compatDialogFragmentInner. That method hides the dialog's decor view, then in a posted
 * block computes the window attributes from the fragment's location and a CompatDialogBuilder,
 * builds the mask and shows it through addView. The instance fields maskView and alphaBgAnimator
 * hold the one current mask, and removeView, addView and the dismiss listeners all act on them.
 * The deprecated showDialog path follows the same steps but always aligns the dialog to the
 * fragment's bottom.
 */
package com.drabevan.external.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogUtils {

  private val TAG: String = DialogUtils::class.java.name

  /**
   * 透明度 默认 0.3f
   */
  var viewAlpha: Float = 0.3f

  /**
   * 遮罩view的渐变动画属性
   */
  private var alphaBgAnimator: AlphaBgAnimator? = null

  /**
   * 遮罩view
   */
  internal var maskView: View? = null

  /**
   * 显示 dialog
   * @param dialog Dialog
   * @param fragment Fragment
   * @param position 传入遮罩view的位置
   *
   */
  @Deprecated("只支持在bottom显示的dialog，使用compatPadDialog代替")
  fun showDialog(dialog: Dialog, fragment: Fragment, outsideCancelTouchable: Boolean, position: Int) {
    // The plain Dialog overload runs at once and registers no lifecycle observer, so the mask is
    // cleared only by the dismiss or click handlers.
    handleDialogFragment(dialog, null, fragment, outsideCancelTouchable, position)
  }

  @Deprecated("只支持在bottom显示的dialogFragment，使用compatPadDialog代替")
  fun showDialog(
    dialogFragment: DialogFragment,
    fragment: Fragment,
    outsideCancelTouchable: Boolean,
    position: Int
  ) {
    // onResume fires on every resume, so the mask and window position are rebuilt each time the
    // dialog fragment comes back to the foreground.
    dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        removeView(fragment.context, maskView)//防止重叠
        maskView = null
        // Nothing is set up when the DialogFragment has no dialog yet.
        dialogFragment.dialog?.run {
          // dismiss dialog 的时候，在 dismiss 回调中做移除
          handleDialogFragment(
            dialog = this,
            dialogFragment = dialogFragment,
            fragment = fragment,
            outsideCancelTouchable = outsideCancelTouchable,
            position = position
          )
        }
        super.onResume(owner)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeView(fragment.context, maskView)//防止没有执行onDismiss中的removeView
        maskView = null
        // The observer unregisters itself, so it lives no longer than one dialog fragment.
        dialogFragment.lifecycle.removeObserver(this)
      }
    })
  }

  @Deprecated("只支持在bottom显示，使用compatDialogFragmentInner代替")
  private fun handleDialogFragment(
    dialog: Dialog,
    dialogFragment: DialogFragment?,
    fragment: Fragment,
    outsideCancelTouchable: Boolean,
    position: Int
  ) {
    // The setup is skipped unless the fragment's activity exists and is neither finishing nor
    // destroyed.
    if ((null != fragment.activity) && (fragment.activity?.isFinishing != true) &&
      (fragment.activity?.isDestroyed != true)
    ) {
      val dialogWindow = dialog.window
      // The system dim is turned off, so only the mask dims, and only the fragment's area.
      dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      val lp = dialogWindow?.attributes
      // If the fragment has no view, this returns after the dim flag is already cleared.
      val fragmentView = fragment.view ?: return
      var dialogView: View? = null
      dialogWindow?.run {
        dialogView = this.decorView
      }

//      分离点击外部消失的方法，不和dismissAllowingStateLoss()强关联
      dialog.setCanceledOnTouchOutside(outsideCancelTouchable)
      // The decor stays invisible until the posted block below has moved the window, so the dialog
      // never flashes at its default position.
      dialogView?.visibility = View.INVISIBLE

      /*** start 针对无法触发click事件的情况，处理了这部分*/
      fragment.view?.run {
        if (outsideCancelTouchable) {
          // Tapping the fragment's own view hides the decor, removes the mask and dismisses; the
          // listener then clears itself, so it fires once.
          this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
              dialogView?.visibility = View.GONE
              removeView(fragment.context, maskView)
              dialog.dismiss()
              fragment.view?.setOnClickListener(null)
            }
          })
        }
      }
      /*** end 针对无法触发click事件的情况，处理了这部分*/

      dialogView?.post {
        // This runs in a post on the decor view, after layout, so the measured sizes read here are
        // filled in.
        val location = IntArray(2)
        fragmentView.getLocationOnScreen(location)
        val fragmentWidth = fragmentView.measuredWidth
        val fragmentHeight = fragmentView.measuredHeight
        val dialogHeight = dialogView!!.measuredHeight

        // With TOP|START gravity, lp.x and lp.y count from the window's top-left corner.
        dialogWindow.setGravity(Gravity.TOP or Gravity.START)
        // With the fragment's top at 100, fragment height 800 and dialog height 300, y = 100 + 800
        // - 300 = 600, so the dialog's bottom meets the fragment's bottom.
        lp?.x = location[0]
        //终点y  起点y + 起点view的高度 - dialog高度
        lp?.y = location[1] + fragmentHeight - dialogHeight
        lp?.width = fragmentWidth
        dialogWindow.attributes = lp

        fragment.context?.let { compatContext ->
          removeView(compatContext, maskView)

          // This mask has the fragment's size and is placed in the content FrameLayout by the
          // given gravity.
          maskView = createMaskView(
            context = compatContext,
            fragmentWidth,
            fragmentHeight,
            position = position
          )
          // Tapping the mask dismisses the dialog and fades the mask out.
          maskView?.run {
            this.setOnClickListener {
              dialog.dismiss()
              removeView(compatContext, maskView)
            }
          }

          addView(compatContext)
        }

        dialogView?.visibility = View.VISIBLE

        // dialogFragment is null for a plain Dialog, so only the mask cleanup runs in that case.
        dialog.setOnDismissListener {
          dialogFragment?.dismissAllowingStateLoss()
          removeView(fragment.context, maskView)
          maskView = null
        }
      }
    }
  }

  /**
   * Once any mask has been added, alphaBgAnimator is set, so removal always becomes a fade-out of
   * the animator's own target, and the view argument is not used. The direct removal below runs
   * only while no animator exists.
   */
  internal fun removeView(context: Context?, view: View?) {
    context ?: return
    alphaBgAnimator?.run {
      this.animateDismiss(context)
      return
    }
    if (context is Activity) {
      val decorView = context.window.decorView
      // android.R.id.content is the activity's content FrameLayout, which is the parent addView
      // uses for the mask.
      val contentView = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
      view ?: return
      runCatching {
        view.clearAnimation()
        contentView.removeView(view)
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  /**
   * Only an Activity context gets a mask. Any earlier mask is first faded out through removeView.
   */
  internal fun addView(context: Context) {
    if (context is Activity) {
      val decorView = context.window.decorView
      val contentView = decorView.findViewById<FrameLayout>(android.R.id.content) ?: return
      runCatching {
        // remove early view
        removeView(context, maskView)

        maskView?.run {
          // The indexOfChild check stops the same mask from being added twice.
          if (contentView.indexOfChild(this) == -1) {
            contentView.addView(this)
            // Each new mask replaces the animator, which takes animDuration and viewAlpha as they
            // stand at this moment.
            alphaBgAnimator = AlphaBgAnimator(
              targetView = this,
              animationDuration = animDuration,
              endAlpha = viewAlpha
            )
            alphaBgAnimator?.initAnimator()
            alphaBgAnimator?.animateShow()
          }
        }
      }.onFailure {
        // On failure, cleanup goes through removeView, which fades out the animator's target if
        // one was just created.
        removeView(context, maskView)
        it.printStackTrace()
      }
    }
  }

  /**
   * Alpha at the start of the fade-in and at the end of the fade-out.
   */
  val startAlpha: Float = 0f

  /**
   * Fade length in milliseconds.
   */
  var animDuration: Int = 200

  @Deprecated("use the other createMaskView")
  internal fun createMaskView(context: Context, width: Int, height: Int, position: Int): View {
    val maskView = View(context)
    maskView.setBackgroundColor(Color.BLACK)
    maskView.alpha = 0F
    val params = FrameLayout.LayoutParams(width, height)
    params.gravity = position
    maskView.layoutParams = params
    return maskView
  }

  /**
   * Places the mask by absolute x and y inside the content view instead of by gravity. As a side
   * effect it stores customAlpha in viewAlpha.
   */
  internal fun createMaskView(context: Context, width: Int, height: Int, customAlpha: Float, startX: Int, startY: Int): View {
    val maskView = View(context)
    maskView.setBackgroundColor(Color.BLACK)
    // a negative customAlpha keeps the current viewAlpha
    viewAlpha = if (customAlpha < 0) viewAlpha else customAlpha
    maskView.alpha = startAlpha
    maskView.layoutParams = FrameLayout.LayoutParams(width, height)
    maskView.x = startX.toFloat()
    maskView.y = startY.toFloat()
    return maskView
  }

  companion object {

    @JvmStatic
    val INSTANCE: DialogUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      DialogUtils()
    }
  }

  fun compatPadDialog(
    dialog: Dialog,
    fragment: Fragment,
    builder: CompatDialogBuilder
  ) {
    // The plain Dialog overload runs immediately with no lifecycle observer and no DialogFragment
    // to dismiss.
    compatDialogFragmentInner(dialog, null, fragment, builder)
  }

  /**
   * [dialogFragment] 弹出二级弹窗的主dialog
   * [fragment] 所依赖的fragment，一般是dialog所属的fragment，ui基于此布局。
   * [builder] 生成的各种参数的集合
   * dismiss dialog 的时候，在 dismiss 回调中做移除
   */
  fun compatPadDialog(
    dialogFragment: DialogFragment,
    fragment: Fragment,
    builder: CompatDialogBuilder
  ) {
    dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        // runCatching keeps a failing removal from stopping the rebuild below.
        runCatching {
          removeView(fragment.context, maskView)//防止重叠
        }
        maskView = null
        dialogFragment.dialog?.run {
          compatDialogFragmentInner(
            dialog = this,
            dialogFragment = dialogFragment,
            fragment = fragment,
            builder = builder
          )
        }
        super.onResume(owner)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        runCatching {
          removeView(fragment.context, maskView)//防止没有执行onDismiss中的removeView
        }
        maskView = null
        dialogFragment.lifecycle.removeObserver(this)
      }
    })
  }

  private fun compatDialogFragmentInner(
    dialog: Dialog,
    dialogFragment: DialogFragment?,
    fragment: Fragment,
    builder: CompatDialogBuilder
  ) {
    // The setup is skipped when the fragment's activity is missing, finishing or destroyed.
    if ((null != fragment.activity) && (fragment.activity?.isFinishing != true) &&
      (fragment.activity?.isDestroyed != true)
    ) {
      val dialogWindow = dialog.window
      dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      val lp = dialogWindow?.attributes
      val fragmentView = fragment.view ?: return
      var dialogView: View? = null
      dialogWindow?.run {
        dialogView = this.decorView
      }

//      分离点击外部消失的方法，不和dismissAllowingStateLoss()强关联
      dialog.setCanceledOnTouchOutside(builder.outsideCancelTouchable)
      // The decor is hidden until the window has been repositioned in the posted block.
      dialogView?.visibility = View.INVISIBLE
      /*** start 针对无法触发click事件的情况，处理了这部分*/
      fragment.view?.run {
        if (builder.outsideCancelTouchable) {
          this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
              dialogView?.visibility = View.GONE
              removeView(fragment.context, maskView)
              dialog.dismiss()
              fragment.view?.setOnClickListener(null)
            }
          })
        }
      }

      /*** end 针对无法触发click事件的情况，处理了这部分*/

      dialogView?.post {
        val location = IntArray(2)
        fragmentView.getLocationOnScreen(location)
        // 获取到pop的width x height
        val popupWidth = fragmentView.measuredWidth
        val popupHeight = fragmentView.measuredHeight
        // These start as the dialog's own measured size, and each branch swaps in the builder's
        // target size when it is positive (the default is -1).
        var editWidth: Int = dialogView!!.measuredWidth
        var editHeight: Int = dialogView!!.measuredHeight

        //need to remove mask before the change of window param
        removeView(fragment.context, maskView)

        // With BOTTOM gravity, lp.y counts up from the bottom edge. Every other gravity counts
        // from the top.
        if (builder.gravity == Gravity.BOTTOM) {
          dialogWindow.setGravity(Gravity.BOTTOM or Gravity.START)
        } else {
          dialogWindow.setGravity(Gravity.TOP or Gravity.START)
        }

        // 上下偏移  包括状态栏高度
        val statusBarHeight = if (builder.hasStatusBar) {
          // Subtracted from the screen y in the LEFT, RIGHT, CENTER and TOP branches. The default
          // branch does not use it.
          StatusBarCompat.getStatusBarHeight(fragment.context)
        } else 0

        when (builder.gravity) {
          // Aligns the window's left and top edges with the fragment. The height defaults to the
          // fragment's height.
          Gravity.LEFT -> {
            lp?.x = location[0] + builder.xOffset
            lp?.y = location[1] - statusBarHeight + builder.yOffset
            if (builder.targetDialogWidth > 0) editWidth = builder.targetDialogWidth
            lp?.width = editWidth
            lp?.height = if (builder.targetDialogHeight > 0) builder.targetDialogHeight else popupHeight
          }
          // Aligns the right edges. With the fragment's left at 200, fragment width 1000 and
          // dialog width 400, x = 200 + 1000 - 400 = 800.
          Gravity.RIGHT -> {
            if (builder.targetDialogWidth > 0) editWidth = builder.targetDialogWidth
            lp?.x = location[0] + builder.xOffset + popupWidth - editWidth
            lp?.y = location[1] - statusBarHeight + builder.yOffset
            lp?.width = editWidth
            lp?.height = if (builder.targetDialogHeight > 0) builder.targetDialogHeight else popupHeight
          }
          Gravity.CENTER -> {
            if (builder.targetDialogWidth > 0) editWidth = builder.targetDialogWidth
            if (builder.targetDialogHeight > 0) editHeight = builder.targetDialogHeight
            // With fragment left 200, width 1000 and dialog width 400, x = 200 + (1000 - 400) / 2
            // = 500, plus xOffset.
            lp?.x = location[0] + ((popupWidth - editWidth) / 2f).toInt() + builder.xOffset
            // With the fragment's top at 100, a status bar of 50, fragment height 800 and dialog
            // height 300, y = 100 - 50 + 250 = 300.
            lp?.y = location[1] - statusBarHeight + ((popupHeight - editHeight) / 2f).toInt() + builder.yOffset
            lp?.width = editWidth
            lp?.height = editHeight
          }
          // Aligns the window to the fragment's top-left. The width defaults to the fragment's
          // width and the height to the dialog's measured height.
          Gravity.TOP -> {
            lp?.x = location[0] + builder.xOffset
            lp?.y = location[1] - statusBarHeight + builder.yOffset
            lp?.width = if (builder.targetDialogWidth > 0) builder.targetDialogWidth else popupWidth
            if (builder.targetDialogHeight > 0) editHeight = builder.targetDialogHeight
            lp?.height = editHeight
          }
          else -> {// 默认左下角
            // With BOTTOM gravity, y is the gap below the fragment. For a root height of 2000,
            // fragment top 100, fragment height 800 and yOffset 0, y = 1100, so the dialog's
            // bottom sits on the fragment's bottom. A positive yOffset lowers the dialog. The
            // height is changed only when a target height is given.
            if (builder.targetDialogHeight > 0) editHeight = builder.targetDialogHeight
            lp?.x = location[0] + builder.xOffset
            lp?.y = if (builder.gravity == Gravity.BOTTOM) {
              fragmentView.rootView.height - location[1] - popupHeight - builder.yOffset
            } else location[1] - builder.yOffset
            lp?.width = if (builder.targetDialogWidth > 0) builder.targetDialogWidth else popupWidth
            if (builder.targetDialogHeight > 0) lp?.height = editHeight
          }
        }
        // The new x, y, width and height take effect only when the attributes are assigned back to
        // the window.
        dialogWindow.attributes = lp

        // The mask has the fragment's size and sits at the fragment's screen x, with y 0 in the
        // content view.
        if (builder.dimEnable) {
          fragment.context?.let { context ->
            maskView = createMaskView(
              context = context,
              popupWidth,
              popupHeight,
              customAlpha = builder.dimAlpha,
              location[0],
              0
            )
            maskView?.run {
              this.setOnClickListener {
                dialog.dismiss()
                removeView(context, maskView)
              }
            }

            addView(context)
          }
        }

        // The dialog shows only once the window has been positioned and the mask added.
        dialogView?.visibility = View.VISIBLE

        // The listener is set inside the post, so a dismiss before this block runs skips this
        // cleanup.
        dialog.setOnDismissListener {
          dialogFragment?.dismissAllowingStateLoss()
          removeView(fragment.context, maskView)
          maskView = null
        }
      }
    }
  }

  /**
   * Fluent options for compatPadDialog. Each setter returns the builder, and the properties can be
   * set only through these methods. By default the dialog sits at the bottom, dims at 0.3, cancels
   * on an outside touch and ignores the status bar. A size of -1 means the measured size is used.
   */
  class CompatDialogBuilder {
    var gravity: Int = Gravity.BOTTOM
      private set
    var dimEnable: Boolean = true
      private set
    /**
     * A negative value keeps the current viewAlpha.
     */
    var dimAlpha: Float = 0.3f
      private set
    var xOffset: Int = 0
      private set
    var yOffset: Int = 0
      private set
    var outsideCancelTouchable: Boolean = true
      private set
    var hasStatusBar: Boolean = false
      private set
    var targetDialogWidth: Int = -1
      private set
    var targetDialogHeight: Int = -1
      private set

    /*
     * set whether the dialog has statusBar
     */
    fun hasStatusBar(hasStatusBar: Boolean): CompatDialogBuilder {
      this.hasStatusBar = hasStatusBar
      return this
    }

    fun gravity(gravity: Int): CompatDialogBuilder {
      this.gravity = gravity
      return this
    }

    fun dimEnable(dimEnable: Boolean): CompatDialogBuilder {
      this.dimEnable = dimEnable
      return this
    }

    fun dimAlpha(dimAlpha: Float): CompatDialogBuilder {
      this.dimAlpha = dimAlpha
      return this
    }

    fun xOffset(xOffset: Int): CompatDialogBuilder {
      this.xOffset = xOffset
      return this
    }

    fun yOffset(yOffset: Int): CompatDialogBuilder {
      this.yOffset = yOffset
      return this
    }

    fun outsideCancelTouchable(outsideCancelTouchable: Boolean): CompatDialogBuilder {
      this.outsideCancelTouchable = outsideCancelTouchable
      return this
    }

    fun targetDialogWidth(targetDialogWidth: Int): CompatDialogBuilder {
      this.targetDialogWidth = targetDialogWidth
      return this
    }

    fun targetDialogHeight(targetDialogHeight: Int): CompatDialogBuilder {
      this.targetDialogHeight = targetDialogHeight
      return this
    }
  }

  /**
   * 遮罩动画类
   */
  inner class AlphaBgAnimator constructor(
    var targetView: View?,
    var animationDuration: Int,
    var endAlpha: Float
  ) {

    /**
     * When true, both fades run with zero duration.
     */
    var isZeroDuration: Boolean = false
    /**
     * Set when the fade-out starts and cleared when it ends. While it is set, further
     * animateDismiss calls do nothing.
     */
    protected var animating: Boolean = false

    fun initAnimator() {
      // Resets the target's alpha to the fade-in start value.
      targetView?.alpha = startAlpha
    }

    fun animateShow() {
      // Alpha is applied only when it has grown more than 0.01 since the last value applied, or
      // has reached endAlpha. So 0.005 is skipped, 0.02 is applied, and the final 0.3 is always
      // applied.
      ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
        var lastAlpha = startAlpha
        addUpdateListener { va ->
          // 判断动画改变值，大于0.01就改变
          if ((va.animatedValue as Float) - lastAlpha > 0.01f || (va.animatedValue as Float) >= endAlpha) {
            targetView?.run {
              this.alpha = va.animatedValue as Float
              lastAlpha = (va.animatedValue as Float)
            }
          }
        }
        this.interpolator = FastOutSlowInInterpolator()
        duration = if (isZeroDuration) 0L else animationDuration.toLong()
      }.start()
    }

    fun animateDismiss(context: Context) {
      if (animating) {
        return
      }
      // Mirrors animateShow, fading from endAlpha down to startAlpha with the same 0.01 threshold.
      ValueAnimator.ofFloat(endAlpha, startAlpha).apply {
        var lastAlpha = endAlpha
        addUpdateListener { va ->
          // 判断动画改变值，大于0.01就改变
          if (lastAlpha - (va.animatedValue as Float) > 0.01f || (va.animatedValue as Float) <= startAlpha) {
            targetView?.run {
              this.alpha = va.animatedValue as Float
              lastAlpha = (va.animatedValue as Float)
            }
          }
        }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            animating = true
          }

          override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The target is taken out of the content view only once the fade has ended, and only
            // for an Activity context.
            if (context is Activity) {
              val decorView = context.window.decorView
              val contentView =
                decorView.findViewById<ViewGroup>(android.R.id.content)
              if (contentView != null) {
                targetView?.run {
                  runCatching {
                    this.clearAnimation()
                    contentView.removeView(this)
                  }.onFailure {
                    it.printStackTrace()
                  }
                }
              }
            }
            animating = false
          }
        })
        this.interpolator = FastOutSlowInInterpolator()
        duration = if (isZeroDuration) 0L else animationDuration.toLong()
      }.start()
    }

    fun applyAlpha(alpha: Float) {
      // Sets the alpha directly, with no animation.
      this.targetView?.alpha = alpha
    }
  }
}

/*
 * Shows and loops, or stops and hides, a LottieAnimationView; both helpers do nothing for a null
 * view.
 */
package com.sylera.her.audio.utils;

import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/** 引导 / 播放动画的开始与停止。 */
public class LottieAnimUtils {

    private LottieAnimUtils() {
    }

    /** 显示并循环播放引导动画（已在播放时不重新开始） */
    public static void startAudioGuideAnimal(LottieAnimationView view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // The isAnimating check keeps a repeated call from restarting the animation at its first
        // frame.
        if (!view.isAnimating()) {
            view.setRepeatCount(ValueAnimator.INFINITE);
            view.playAnimation();
        }
    }

    public static void stopAnimal(LottieAnimationView view) {
        if (view == null) {
            return;
        }
        // Stops the animation before the view is hidden.
        view.cancelAnimation();
        view.setVisibility(View.GONE);
    }
}

/*
 * Paired show and hide animations for a cancel view and a top panel. reverse fades the cancel view
 * in while sliding the panel down into place. revert fades the cancel view out while moving the
 * panel up by 50 pixels, then hides the cancel view once its fade ends.
 */
package com.sylera.pocketradio.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class FeedAnimHelper {

    public static void reverse(View cancel, View mPannelTop) {
        // Both views are made visible first so the fade and the slide can be seen from their first
        // frame.
        cancel.setVisibility(View.VISIBLE);
        mPannelTop.setVisibility(View.VISIBLE);
        ObjectAnimator revert = ObjectAnimator.ofFloat(cancel, "alpha", 0f, 1f).setDuration(500);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(mPannelTop, "translationY", -50f, 0f).setDuration(600);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revert, moveY);
        animatorSet.start();
    }

    public static void revert(View cancel, View mPannelTop) {
        cancel.setVisibility(View.VISIBLE);
        ObjectAnimator revert = ObjectAnimator.ofFloat(cancel, "alpha", 1f, 0f).setDuration(500);
        revert.addListener(new SimpleAnimatorListener() {
            // Hiding only after the fade ends keeps the view on screen while its alpha drops; the
            // panel stays shifted up at -50.
            @Override
            public void onAnimationEnd(Animator animation) {
                cancel.setVisibility(View.INVISIBLE);
            }
        });
        ObjectAnimator moveY = ObjectAnimator.ofFloat(mPannelTop, "translationY", 0f, -50f).setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revert, moveY);
        animatorSet.start();
    }

    /**
     * A do-nothing adapter, so callers override only the callbacks they need.
     */
    static class SimpleAnimatorListener implements android.animation.Animator.AnimatorListener {
        @Override
        public void onAnimationStart(android.animation.Animator animationA) {
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animationE) {
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animationC) {
        }

        @Override
        public void onAnimationRepeat(android.animation.Animator animationR) {
        }

    }
}

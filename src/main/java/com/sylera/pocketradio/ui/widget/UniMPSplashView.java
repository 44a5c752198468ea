/*
 * Supplies the splash screen for the uni-MP SDK's IDCUniMPAppSplashView. getSplashView builds a
 * FrameLayout with the main background, remembers it, and starts a breathing animation only when
 * ivIcon is set. onCloseSplash stops any animation and removes the remembered root from the parent
 * it is given.
 */
package com.sylera.pocketradio.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class UniMPSplashView implements IDCUniMPAppSplashView {
    private View splashRoot;
    private ShapeableImageView ivIcon;

    @Override
    public View getSplashView(Context appContext, String appid, String runtimeArgs, String clientAppInfo) {
        // Falls back to the application instance when the SDK passes a null context.
        Context context = appContext != null ? appContext : QApplication.getInstance();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundResource(R.drawable.bg_main_drawable);

        splashRoot = root;
        startBreathAnim();
        return root;
    }

    @Override
    public void onCloseSplash(ViewGroup parent) {
        if (ivIcon != null) {
            ivIcon.clearAnimation();
        }
        if (splashRoot != null && parent != null) {
            parent.removeView(splashRoot);
            // Cleared after removal, so a second close call skips the removal.
            splashRoot = null;
        }
    }

    private void startBreathAnim() {
        // No icon means no animation; the splash still shows its background.
        if (ivIcon == null) {
            return;
        }
        // Scales from 1.0 to 1.08 about the centre. With a 900ms duration and reverse repeat, each
        // grow-and-shrink cycle lasts 1.8s and repeats until clearAnimation.
        ScaleAnimation breath = new ScaleAnimation(
                1.0f, 1.08f,
                1.0f, 1.08f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        breath.setDuration(900);
        breath.setRepeatCount(Animation.INFINITE);
        breath.setRepeatMode(Animation.REVERSE);
        breath.setInterpolator(new AccelerateDecelerateInterpolator());
        ivIcon.startAnimation(breath);
    }
}

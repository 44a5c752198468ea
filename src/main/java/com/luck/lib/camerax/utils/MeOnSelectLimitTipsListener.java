/*
 * Shows the app's own toast text when too few images, videos or audios are picked. The minimum is
 * read from the selection config.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Toasts for too few picked images (5), videos (7) or audios (12); other limits use the
 * library's own tip.
 */
public class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, PictureSelectionConfig config, int limitType) {
        // Returning true marks the tip as handled. Returning false lets the library show its own
        // message. With minSelectNum 3 the toast reads "图片最少不能低于3张".
        if (limitType == SelectLimitType.SELECT_MIN_SELECT_LIMIT) {
            ToastUtils.showToast(context, "图片最少不能低于" + config.minSelectNum + "张");
            return true;
        } else if (limitType == SelectLimitType.SELECT_MIN_VIDEO_SELECT_LIMIT) {
            ToastUtils.showToast(context, "视频最少不能低于" + config.minVideoSelectNum + "个");
            return true;
        } else if (limitType == SelectLimitType.SELECT_MIN_AUDIO_SELECT_LIMIT) {
            ToastUtils.showToast(context, "音频最少不能低于" + config.minAudioSelectNum + "个");
            return true;
        }
        // Limit types other than these three minimums fall through to the library's tip.
        return false;
    }
}

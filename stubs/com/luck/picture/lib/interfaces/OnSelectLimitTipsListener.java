// Stand-in for PictureSelector's OnSelectLimitTipsListener as it was before v3.11 (the config
// parameter typed PictureSelectionConfig). It replaces the v3.11.1 interface; the library's call
// with a SelectorConfig goes through the default method to the app's implementation.
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

public interface OnSelectLimitTipsListener {

    boolean onSelectLimitTips(Context context, LocalMedia media, PictureSelectionConfig config, int limitType);

    default boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        return onSelectLimitTips(context, media, PictureSelectionConfig.of(config), limitType);
    }
}

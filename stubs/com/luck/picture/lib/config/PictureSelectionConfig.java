// Stand-in for PictureSelector's PictureSelectionConfig (io.github.lucksiege:pictureselector before
// v3.11; the served v3.11.1 renamed it SelectorConfig, a final class). A snapshot, under the old
// name, of the fields the app reads from the current selector's SelectorConfig, with the old
// static style field.
package com.luck.picture.lib.config;

import com.luck.picture.lib.style.PictureSelectorStyle;

public class PictureSelectionConfig {

    /** Style of the selector last read through getInstance() or of(). */
    public static PictureSelectorStyle selectorStyle;

    public int chooseMode;
    public int minSelectNum;
    public int minVideoSelectNum;
    public int minAudioSelectNum;
    public boolean isCameraRotateImage;

    /** The current selector's config. */
    public static PictureSelectionConfig getInstance() {
        return of(SelectorProviders.getInstance().getSelectorConfig());
    }

    public static PictureSelectionConfig of(SelectorConfig config) {
        PictureSelectionConfig copy = new PictureSelectionConfig();
        if (config == null) {
            return copy;
        }
        copy.chooseMode = config.chooseMode;
        copy.minSelectNum = config.minSelectNum;
        copy.minVideoSelectNum = config.minVideoSelectNum;
        copy.minAudioSelectNum = config.minAudioSelectNum;
        copy.isCameraRotateImage = config.isCameraRotateImage;
        selectorStyle = config.selectorStyle;
        return copy;
    }
}

/*
 * Declares the FM screen's view/presenter pair. The presenter loads the province list, the
 * collected items, and two station lists keyed by a province string, and each request answers
 * through its matching view callback with a success flag. All four view callbacks default to doing
 * nothing, so a view overrides only the ones it uses.
 */
package com.sylera.her.audio.presenter;

import com.sylera.her.audio.model.AudioAlbumContentGroupResult;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.FmCityResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

/** FM 省份、电台与收藏。 */
public interface FmContract {

    interface View extends IView {
        default void getRadioProvinceListResult(boolean isSuccess, FmCityResult result) {
        }

        default void getCollectLsitResult(boolean isSuccess, List<AudioAlbumContentInfoBean> result) {
        }

        default void onRadioListResult(boolean isSuccess, AudioAlbumContentGroupResult result) {
        }

        default void onYunTingRadioLisResult(boolean isSuccess, AudioAlbumContentResult result) {
        }
    }

    interface Presenter extends IPresent<View> {
        void getRadioProvinceList();

        void getCollectLsit();

        void radioList(String province);

        void getYunTingRadioList(String province);
    }
}

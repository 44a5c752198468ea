/*
 * Declares the view/presenter pair for loading recommended albums by an int type. The view gets a
 * success flag and the result, and its default callback does nothing.
 */
package com.sylera.her.audio.presenter;

import com.sylera.her.audio.model.AudioAlbumRecommendResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

/** 推荐专辑。 */
public interface AudioSearchContract {

    interface View extends IView {
        default void getRecommendListResult(boolean isSuccess, AudioAlbumRecommendResult result) {
        }
    }

    interface Presenter extends IPresent<View> {
        void getRecommendList(int type);
    }
}

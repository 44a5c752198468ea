/*
 * Pairs a view that receives album search or recommendation lists with a success flag and a
 * presenter that starts those two requests; view methods default to no-ops.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.List;

public interface AudioSearchContract {
    interface View extends IView {
        default void yunTingAlbumSearchResult(boolean success, List<AudioAlbumInfoBean> list){}
        default void yunTingAlbumRecommend(boolean success, List<AudioAlbumInfoBean> list){}

    }

    interface Presenter extends IPresent<View> {
        void yunTingAlbumSearch(String key);
        void yunTingAlbumRecommend();
    }
}

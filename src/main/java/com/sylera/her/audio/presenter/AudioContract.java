/*
 * Pairs a view callback interface with the requests a presenter must offer: each Presenter request
 * is answered later through one of the View methods. Every View method is a default no-op, so a
 * screen overrides only the results it needs.
 */
package com.sylera.her.audio.presenter;

import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.AudioButtonInfoBean;
import com.sylera.her.audio.model.AudioMediaResult;

import java.util.List;

public interface AudioContract {
    interface View {

        /**
         * 音乐专辑模板数据
         */
        default void musicTemplateListResult(boolean result, AudioAlbumListResult audioAlbumListResult) {

        }

        /**
         * 专辑内容数据
         */
        default void onAlbumContentListResult(boolean result, AudioAlbumContentResult audioAlbumContentResult) {

        }

        /**
         * 专辑内容数据带页码
         */
        default void onAlbumContentListResult(AudioAlbumContentPageResult audioAlbumContentResult) {

        }

        /**
         * 云听电台数据
         */
        default void onYunTingRadioLisResult(boolean result, AudioAlbumContentResult audioAlbumContentResult, int radioType) {

        }

        /**
         * 收听列表数据
         */
        default void onListenListResult(boolean result, AudioMediaResult audioMediaResult) {

        }


        /**
         * 按钮数据
         */
        default void buttonListResult(List<AudioButtonInfoBean> dataList) {

        }

    }


    interface Presenter {

        void listenList(String id);

        void getAlbumInfoList(int songListId);

        void getAlbumContentList(int albumId);

        void getYunTingRadioList(String id);

        /**
         * Paged variant; its answer arrives through the one-argument onAlbumContentListResult,
         * where a null page stands for failure.
         */
        void getAlbumContentList(int displayType, int sourceType, String albumId, int page);

        /**
         * Answered through buttonListResult, which can be called more than once for one request.
         */
        void buttonList();

    }

}

/*
 * Defines the view and presenter pair for browsing album groups, tags, tag-filtered album lists,
 * music templates and hot words. Each presenter request has a matching view callback that receives
 * a success flag and the result payload, which is null on failure. View methods are empty
 * defaults, so a screen overrides only the results it needs.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagSearchResult;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.AudioHotWordResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface AudioMoreContract {
    interface View extends IView {
        default void onAlbumGroupListResult(boolean success, AudioAlbumGroupResult albumGroupResult){}
        default void onAlbumGroupTagListResult(boolean success, AudioAlbumGroupTagResult albumGroupTagResult){}
        default void onAlbumListByTagResult(boolean success, AudioAlbumGroupTagSearchResult albumGroupTagSearchResult){}
        default void musicTemplateListResult(boolean success, AudioAlbumListResult albumListResult){}
        default void getAudioHotWordResult(boolean success, AudioHotWordResult hotWordResult){}
    }

    interface Presenter extends IPresent<View> {
        void getAlbumGroupList();
        void getAlbumGroupTagList(String groupId);
        /**
         * Two overloads: one takes an explicit page size, and the other leaves the size to the
         * implementation.
         */
        void getAlbumListByTag(int tagId, int page, int limit);
        void getAlbumListByTag(int tagId, int page);
        void musicTemplateList(int templateId);
        void getAudioHotWord();

    }
}

/*
 * Pairs updateAvatar(avatarFileId) with abstract view callbacks, so every view must implement
 * update success, failure with an error string, and upload success.
 */
package com.sylera.pocketradio.presenter;

import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface SelectAvatarContract {
    interface View extends IView {
        void onAvatarUpdateSuccess();
        void onAvatarUpdateFailed(String error);
        void onAvatarUploadSuccess();
    }

    interface Presenter extends IPresent<View> {
        void updateAvatar(String avatarFileId);
    }
}

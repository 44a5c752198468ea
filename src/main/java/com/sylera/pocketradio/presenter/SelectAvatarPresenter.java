/*
 * Sends an avatar file id through the ApiUtil from com.ixrotec.common.http and reports the outcome
 * to a view reference it keeps itself. attachView and detachView set and clear that reference, and
 * hasAttached reports whether it is set. The request runs on an IO thread, results arrive on the
 * main thread, and a detached view receives nothing.
 */
package com.sylera.pocketradio.presenter;

import com.ixrotec.common.http.ApiUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAvatarPresenter implements SelectAvatarContract.Presenter {
    private SelectAvatarContract.View mView;

    @Override
    public void attachView(SelectAvatarContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public boolean hasAttached() {
        return mView != null;
    }

    @Override
    public void updateAvatar(String avatarFileId) {
        ApiUtil.getApiInstance().updateAvatar(avatarFileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                if (mView != null) {
                    if (result != null && result.getC() == 0) {
                        mView.onAvatarUpdateSuccess();
                    } else {
                        // A null response falls back to a fixed failure text; a non-null failed
                        // response passes its getM() value instead.
                        mView.onAvatarUpdateFailed(result != null ? result.getM() : "更新头像失败");
                    }
                }
            }, throwable -> {
                if (mView != null) {
                    // Throwable.getMessage() can be null, so the view may receive a null error
                    // string.
                    mView.onAvatarUpdateFailed(throwable.getMessage());
                }
            });
    }
}

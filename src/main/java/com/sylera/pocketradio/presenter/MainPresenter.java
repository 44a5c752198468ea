/*
 * Implements the main-screen contract. Each call runs its request on the io scheduler, observes on
 * the main thread, and reports a flag and data to the attached view when getView() is not null. A
 * transport error reports false and prints the stack trace.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresent<MainContract.View> implements MainContract.Presenter {

    @Override
    public void updateUserMsg(String avatar, String nickname, Integer sex, String birthday, String height,String weight) {
        ApiUtil.getApiInstance().updateUserMsg(avatar, nickname, sex, birthday, height,weight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // A non-zero code reports false; a zero code reports true with no data,
                        // since only the outcome is passed on.
                        if (result.getC() != 0) {
                            getView().updateUserMsgResult(false);
                        } else {
                            getView().updateUserMsgResult(true);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().updateUserMsgResult(false);
                    }
                    // The trace is printed after the view has been told of the failure.
                    throwable.printStackTrace();
                });
    }

    @Override
    public void checkH5Activity() {
        ApiUtil.getApiInstance().checkH5Activity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() != 0) {
                            getView().checkH5ActivityResult(false, null);
                        } else {
                            // A zero code is enough for success here, so a null payload reaches
                            // the view as true with null. getMyCouponCount and tenantEntrance
                            // follow the same rule.
                            getView().checkH5ActivityResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().checkH5ActivityResult(false, null);
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void getMyCouponCount() {
        ApiUtil.getApiInstance().myCouponCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() != 0) {
                            getView().getMyCouponCountResult(false, null);
                        } else {
                            getView().getMyCouponCountResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getMyCouponCountResult(false, null);
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void tenantEntrance() {
        ApiUtil.getApiInstance().tenantEntrance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() != 0) {
                            getView().tenantEntranceResult(false, null);
                        } else {
                            getView().tenantEntranceResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().tenantEntranceResult(false, null);
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void albumEntrance() {
        ApiUtil.getApiInstance().albumEntrance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // Unlike the other methods in this class, success here also needs non-null
                        // data; a zero code with null data reports false.
                        if (result.getC() == 0 && result.getD() != null) {
                            getView().albumEntranceResult(true,result.getD());
                        } else {
                            getView().albumEntranceResult(false,null);
                        }
                    }
                },throwable -> {
                    if (getView() != null) {
                        getView().albumEntranceResult(false,null);
                    }
                    throwable.printStackTrace();
                });
    }

}

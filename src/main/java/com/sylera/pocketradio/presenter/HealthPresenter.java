/*
 * Implements the health contract. Every request runs on the io scheduler and delivers on the main
 * thread, and each response becomes a success flag, data and a message on the attached view, with
 * a null view skipped. A response counts as success when it is non-null with a zero code; the
 * detail and chat calls also require non-null data. A transport error sends the fixed "service
 * error, please retry" message, while a server rejection sends an empty one. Reporting health data
 * posts a HealthDataChangeEvent so other subscribers can refresh.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.http.ApiHealthUtil;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BasePresent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthPresenter extends BasePresent<HealthContract.View> implements HealthContract.Presenter {

    @Override
    public void cmsGptChat(int queryType, Integer typeId) {
        // The chat request goes through ApiHealthUtil, while healthDetail and reportHealthData use
        // ApiUtil.
        ApiHealthUtil.getApiInstance().cmsGptChat(queryType, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if (baseResult != null && baseResult.getC() == 0 && baseResult.getD() != null) {
                        if (getView() != null) {
                            getView().cmsGptChatResult(true, baseResult.getD(), "");
                        }
                    } else {
                        if (getView() != null) {
                            getView().cmsGptChatResult(false, null, "");
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().cmsGptChatResult(false, null, "服务出错，请重试");
                        }
                    });
                });
    }

    @Override
    public void healthDetail(int dateType) {
        ApiUtil.getApiInstance()
                .healthDetail(dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // dateType is passed to the API unchanged. A zero code with null data is
                    // reported as a failure with an empty message.
                    if (baseResult != null && baseResult.getC() == 0 && baseResult.getD() != null) {
                        if (getView() != null) {
                            getView().healthDetailResult(true, baseResult.getD(), "");
                        }
                    } else {
                        if (getView() != null) {
                            getView().healthDetailResult(false, null, "");
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().healthDetailResult(false, null, "服务出错，请重试");
                        }
                    });
                });
    }

    @Override
    public void reportHealthData(String appId, String time, String value, String type, CommonCallBack<Boolean> callback) {
        // The parameters go into RequestHealthData in the order (appId, time, value, type),
        // matching this method's signature.
        ApiUtil.getApiInstance()
                .reportHealthData(new RequestHealthData(appId, time, value, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // The event is posted for every delivered response before the code is checked;
                    // the callback fires only on a zero code and only with true. On error nothing
                    // is posted and the callback is not called.
                    EventBus.getDefault().post(new HealthDataChangeEvent());
                    if (baseResult != null && baseResult.getC() == 0) {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                    });
                });
    }
}

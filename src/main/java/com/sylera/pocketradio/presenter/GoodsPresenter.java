/*
 * Sends the goods, catering, cart, coupon, health-report and chat requests to the API and turns
 * each response into a success flag plus data on a GoodsContract.View callback. Every method
 * follows the same path: the request runs on the io scheduler, the result is delivered on the
 * Android main thread, and the view is read through getView() from BasePresent. That attached view
 * is the only state the methods use, and most callbacks check it for null so a detached view is
 * skipped. reportHealthData also posts a HealthDataChangeEvent on the default EventBus.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BasePresent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresent<GoodsContract.View> implements GoodsContract.Presenter {

    @Override
    public void cmsGptChat(int queryType, Integer typeId) {
        // Success needs a non-null result, a zero code and non-null data; any other response gives
        // false with an empty message.
        ApiUtil.getApiInstance().cmsGptChat(queryType, typeId)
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
                    // A transport error gives the fixed "service error, please retry" text, so the
                    // view can tell a failed call from a rejected one by whether the message is
                    // empty. The update is wrapped in ThreadUtils.runOnUiThread so it reaches the
                    // view on the main thread.
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().cmsGptChatResult(false, null, "服务出错，请重试");
                        }
                    });
                });
    }

    @Override
    public void reportHealthData(String appId, String value, String time, String type, CommonCallBack<Boolean> callback) {
        // RequestHealthData is built from (appId, value, time, type) in the order this method
        // receives them. HealthPresenter passes its parameters to the same constructor in the
        // order (appId, time, value, type).
        ApiUtil.getApiInstance()
                .reportHealthData(new RequestHealthData(appId, value, time, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                        // The event is posted before the code check, so subscribers hear of every
                        // delivered response, including ones with a non-zero code. It is not
                        // posted when the call fails with an error.
                        EventBus.getDefault().post(new HealthDataChangeEvent());
                        // The callback is only ever called with true, and only for a zero code; a
                        // non-zero code leaves it uncalled.
                        if (baseResult != null && baseResult.getC() == 0) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                }, throwable -> {
                    // The error path runs an empty block, so neither the callback nor any event is
                    // triggered when the request fails.
                    ThreadUtils.runOnUiThread(() -> {
                    });
                });
    }

    @Override
    public void serviceTypeListV2(String serviceNo) {
        ApiUtil.getApiInstance()
                .serviceTypeListV2(serviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                        // Success needs a zero code and a non-empty list. For example, a zero code
                        // with an empty list takes the else branch and sends null.
                        if (baseResult.getC() == 0 && baseResult.getD() != null && baseResult.getD().size() != 0) {
                            // The flag is true in every branch, including the error path, so the
                            // view can only tell outcomes apart by whether the list is null.
                            // Unlike the other methods here, this handler calls getView() without
                            // a null check.
                            getView().serviceTypeListV2Result(true, baseResult.getD());
                        } else {
                            getView().serviceTypeListV2Result(true, null);
                        }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().serviceTypeListV2Result(true, null);
                        }
                    });
                });
    }

    @Override
    public void serviceListByCouponId(Integer couponId) {
        // The result is reported through serviceListByTypeIdResult, with the data first and the
        // flag second. Success needs a non-null result, a zero code and non-null data.
        ApiUtil.getApiInstance()
                .serviceListByCouponId(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    if (baseResult != null && baseResult.getC() == 0 && baseResult.getD() != null) {
                        if (getView() != null) {
                            getView().serviceListByTypeIdResult(baseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().serviceListByTypeIdResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().serviceListByTypeIdResult(null, false);
                        }
                    });
                });
    }

    /**
     * 获取所有点餐标志
     * @param tenantId
     */
    @Override
    public void getCateringTag(String tenantId) {
        ApiUtil.getApiInstance().getCateringTag(tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cateringTagResultBaseResult -> {
                    // Only the code is checked, so a zero code with null data is still reported as
                    // success with null.
                    if (cateringTagResultBaseResult != null && cateringTagResultBaseResult.getC() == 0) {
                        if (getView() != null) {
                            getView().getCateringTagResult(cateringTagResultBaseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getCateringTagResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().getCateringTagResult(null, false);
                        }
                    });
                });
    }

    /**
     * 根据租户id获取商品列表
     */
    @Override
    public void getServiceListByTenantId(String tenantId, String typeId) {
        ApiUtil.getApiInstance().getServiceListByTenantId(tenantId, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cateringGoodsResultBaseResult -> {
                    // As with the catering tags, a zero code alone counts as success and the data
                    // goes through even if it is null.
                    if (cateringGoodsResultBaseResult != null && cateringGoodsResultBaseResult.getC() == 0) {
                        if (getView() != null) {
                            getView().getServiceListByTenantIdResult(cateringGoodsResultBaseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getServiceListByTenantIdResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().getServiceListByTenantIdResult(null, false);
                        }
                    });
                });
    }

    @Override
    public void cartDetail(String cateringTenantSns, String userId, String packageId) {
        ApiUtil.getApiInstance().cartDetail(cateringTenantSns, userId, packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scanResultBaseResult -> {
                    // Success is a non-null result with a zero code; the cart data is passed on
                    // unchecked, and any failure sends null with false.
                    if (scanResultBaseResult != null && scanResultBaseResult.getC() == 0) {
                        if (getView() != null) {
                            getView().cartDetailResult(scanResultBaseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().cartDetailResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().cartDetailResult(null, false);
                        }
                    });
                });
    }

    @Override
    public void updateCart(String skuSeq, String userId, int count) {
        // The count is sent as given, and the view receives whatever the response carries as the
        // updated cart data.
        ApiUtil.getApiInstance().updateCart(skuSeq, userId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scanResultBaseResult -> {
                    if (scanResultBaseResult != null && scanResultBaseResult.getC() == 0) {
                        if (getView() != null) {
                            getView().updateCartResult(scanResultBaseResult.getD(), true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().updateCartResult(null, false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().updateCartResult(null, false);
                        }
                    });
                });
    }

    @Override
    public void clearCart(String userId) {
        ApiUtil.getApiInstance().clearCart(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scanResultBaseResult -> {
                    // Only the outcome reaches the view; any data in the response is ignored.
                    if (scanResultBaseResult != null && scanResultBaseResult.getC() == 0) {
                        if (getView() != null) {
                            getView().clearCartResult(true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().clearCartResult(false);
                        }
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().clearCartResult(false);
                        }
                    });
                });
    }
}

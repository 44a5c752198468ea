/*
 * Presenter for the on-site service screens. It turns view requests into backend calls and reports
 * each outcome back to the attached OnSiteContract.View. Each public method builds one request
 * from ApiUtil, or from ApiHealthUtil for the chat call. The request runs on the RxJava IO
 * scheduler, is observed on the Android main thread, and ends in a matching view callback, or a
 * CommonCallBack, that carries a success flag. In every handler a response counts as success only
 * when getC() returns 0, and many handlers also require a non-null getD(). The only state kept
 * across calls is the "hehuanuser" SharedPreferences entry: initAndLoginHeHuanSign writes it, and
 * getRecordList later reads it to reach requestMedicRecords, so the sign-in must succeed first.
 */
package com.sylera.pocketradio.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.http.ApiHealthUtil;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.MedicRecordsInfo;
import com.sylera.pocketradio.model.param.HealthListParm;
import com.sylera.pocketradio.model.result.HeHuanSignResult;
import com.sylera.pocketradio.model.result.HomeServiceDataResult;
import com.sylera.pocketradio.model.result.MedicRecordsResult;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;
import com.sylera.pocketradio.model.result.OnsiteOrderListResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.config.DeviceType;
import com.hhmedic.android.sdk.config.HHPushConfig;
import com.hhmedic.android.sdk.config.HHSDKOptions;
import com.hhmedic.android.sdk.listener.HHLoginListener;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.BuyVipBody;
import com.ixrotec.common.bean.CateringSaveOrderParm;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.PayCreateBody;
import com.ixrotec.common.bean.SaveOrderComplaintParm;
import com.ixrotec.common.bean.SaveOrderParm;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BasePresent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页交互相关
 */
public class OnSiteMainPresenter extends BasePresent<OnSiteContract.View> implements OnSiteContract.Presenter {

    /**
     * Public and static so that the static initHerDoctor can use it as its log tag; getRecordList
     * uses it as the QLogUtil tag too.
     */
    public static final String TAG = "OnSiteMainPresenter";

    /**
     * Fetches the top-level category list. The view gets (getD(), true) only when the response is
     * non-null, getC() is 0 and getD() is non-null; every other outcome, thrown errors included,
     * gives (null, false).
     */
    @Override
    public void categoryList() {
        // The category request always sends the fixed argument "1", so callers cannot choose which
        // category set comes back.
        ApiUtil.getApiInstance()
                .categoryList("1")//todo 写死了
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null getD() is treated as failure even when getC() is 0, so the view never
                    // receives a success with a null list.
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().categoryListResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().categoryListResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().categoryListResult(null, false);
                    }
                }));
    }

    /**
     * Loads the services under one big category. The id is sent as its decimal string, so 12
     * becomes "12".
     */
    @Override
    public void categoryDetailList(long bigCategoryId) {
        ApiUtil.getApiInstance()
                .serviceList(String.valueOf(bigCategoryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Same rule as categoryList: a non-null response with getC() 0 and a non-null
                    // getD() is required before the list reaches categoryDetailListResult.
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().categoryDetailListResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().categoryDetailListResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().categoryDetailListResult(null, false);
                    }
                }));
    }

    /**
     * Lists the services under one service column. The second request argument is fixed at 1 and
     * the id is sent as its decimal string.
     */
    @Override
    public void serviceListByTypeId(long serviceColumId) {
        ApiUtil.getApiInstance()
                .serviceListByColumId(String.valueOf(serviceColumId), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any failed check reports (null, false) to serviceListByTypeIdResult.
                    // serviceListByCouponId shares that callback, so the view must track which
                    // request it is waiting for.
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().serviceListByTypeIdResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().serviceListByTypeIdResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().serviceListByTypeIdResult(null, false);
                    }
                }));
    }

    /**
     * Requests tenants near the device's last known position. It reports (success, list, message),
     * and the message is empty on success.
     */
    @Override
    public void getTenantListByServiceType() {
        // No network call is made without a cached location; the view gets a failure asking the
        // user to enable location permission.
        LocationCacheBean locationCacheBean = LocationUtils.getInstance().getLastKnownLocation();
        if (locationCacheBean == null) {
            if (getView() != null) {
                getView().getTenantListByServiceTypeResult(false, null, "请开启定位权限");
            }
            return;
        }
        // Longitude is passed before latitude, and both are turned into strings with
        // String.valueOf.
        ApiUtil.getApiInstance()
                .getTenantListByServiceType(String.valueOf(locationCacheBean.getLongitude()),String.valueOf(locationCacheBean.getLatitude()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            // Prefers the message from getM(); when that is empty, the fixed
                            // "request error, try later" text is shown instead.
                            getView().getTenantListByServiceTypeResult(false, null, StringUtils.isEmpty(result.getM()) ? "请求出错，请稍后。。。" : result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().getTenantListByServiceTypeResult(true, result.getD(), "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        // A thrown error always uses the fixed retry message, because no getM() is
                        // available on this path.
                        getView().getTenantListByServiceTypeResult(false, null, "请求出错，请稍后。。。");
                    }
                }));
    }

    //代金卷查项目
    @Override
    public void serviceListByCouponId(Integer couponId) {
        // Reports through serviceListByTypeIdResult, the same callback as serviceListByTypeId. Two
        // overlapping calls would therefore reach the view in whatever order the responses arrive,
        // and the view could not tell them apart.
        ApiUtil.getApiInstance()
                .serviceListByCouponId(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().serviceListByTypeIdResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().serviceListByTypeIdResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().serviceListByTypeIdResult(null, false);
                    }
                }));
    }

    @Override
    public void addressList() {
        // Unlike getTenantListByServiceType, a missing location does not stop the request.
        LocationCacheBean locationCacheBean = LocationUtils.getInstance().getLastKnownLocation();
        // Latitude and longitude are sent as decimal text, for example 31.2 becomes "31.2". When
        // there is no location both become empty strings.
        String lat = locationCacheBean != null ? locationCacheBean.getLatitude() + "" : "";
        String lon = locationCacheBean != null ? locationCacheBean.getLongitude() + "" : "";
        // The longitude string goes first and the latitude second, matching the order of the lon
        // and lat locals.
        ApiUtil.getApiInstance()
                .addressList(lon, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().addressListResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().addressListResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().addressListResult(null, false);
                    }
                }));
    }

    /**
     * Creates a new address. It copies the editable fields of the bean into a fresh AdressParm;
     * the bean's id is left out, which is the one difference from editAddress.
     */
    @Override
    public void saveAddress(OnsiteAddressResult.AdressBean addressBean) {
        OnsiteAddressResult.AdressParm param = new OnsiteAddressResult.AdressParm();
        param.provName = addressBean.provName;
        param.cityName = addressBean.cityName;
        param.areaName = addressBean.areaName;
        param.streetName = addressBean.streetName;
        param.lat = addressBean.lat;
        param.lon = addressBean.lon;
        param.address = addressBean.address;
        param.addressDetail = addressBean.addressDetail;
        param.name = addressBean.name;
        param.mobile = addressBean.mobile;
        param.addressLab = addressBean.addressLab;
        param.isDefault = addressBean.isDefault;
        // A saved address counts as success only with getC() 0 and a non-null getD(), and that
        // getD() is what saveAddressResult receives.
        ApiUtil.getApiInstance()
                .saveAddress(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().saveAddressResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().saveAddressResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().saveAddressResult(null, false);
                    }
                }));
    }

    /**
     * Updates an existing address. The same fields are copied as in saveAddress, plus the id that
     * names the record being changed.
     */
    @Override
    public void editAddress(OnsiteAddressResult.AdressBean addressBean) {
        OnsiteAddressResult.AdressParm param = new OnsiteAddressResult.AdressParm();
        param.provName = addressBean.provName;
        param.cityName = addressBean.cityName;
        param.areaName = addressBean.areaName;
        param.streetName = addressBean.streetName;
        param.lat = addressBean.lat;
        param.lon = addressBean.lon;
        param.addressDetail = addressBean.addressDetail;
        param.address = addressBean.address;
        param.name = addressBean.name;
        param.mobile = addressBean.mobile;
        param.addressLab = addressBean.addressLab;
        param.id = addressBean.id;
        param.isDefault = addressBean.isDefault;
        // The outcome goes to editAddressResult with the same null and getC() checks as
        // saveAddress.
        ApiUtil.getApiInstance()
                .editAddress(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().editAddressResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().editAddressResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().editAddressResult(null, false);
                    }
                }));
    }

    /**
     * Deletes by the bean's id, sent as a string. Success needs only getC() 0, and getD() is
     * ignored.
     */
    @Override
    public void delAddress(OnsiteAddressResult.AdressBean addressBean) {
        ApiUtil.getApiInstance()
                .delAddress(String.valueOf(addressBean.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            // The original bean is passed back on both failure and success, so the
                            // view can find the row it belongs to without the server's reply.
                            getView().delAddressResult(addressBean, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().delAddressResult(addressBean, true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().delAddressResult(addressBean, false);
                    }
                }));
    }

    /**
     * Places an order and reports (success, getD(), message). Success does not check getD(), so
     * the view may receive true with a null payload.
     */
    @Override
    public void saveOrder(SaveOrderParm param) {
        ApiUtil.getApiInstance()
                .saveOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null response gets the fixed "order failed, retry later" text, because
                    // there is no getM() to read.
                    if (result == null) {
                        if (getView() != null) {
                            getView().saveOrderResult(false, null, "下单失败，请稍后重试");
                        }
                        return;
                    }
                    if (result.getC() != 0) {
                        if (getView() != null) {
                            // A server rejection shows getM() when it is non-empty; otherwise it
                            // falls back to the same fixed order-failure text.
                            getView().saveOrderResult(false, null, StringUtils.isEmpty(result.getM()) ? "下单失败，请稍后重试" : result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().saveOrderResult(true, result.getD(), "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().saveOrderResult(false, null, "下单失败，请稍后重试");
                    }
                }));
    }

    /**
     * Same three-way outcome as saveOrder (null response, server rejection, success), but it posts
     * a CateringSaveOrderParm to the saveCartOrder endpoint and answers through
     * saveCAteringOrderResult.
     */
    @Override
    public void saveCAteringOrder(CateringSaveOrderParm param) {
        ApiUtil.getApiInstance()
                .saveCartOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null) {
                        if (getView() != null) {
                            getView().saveCAteringOrderResult(false, null, "下单失败，请稍后重试");
                        }
                        return;
                    }
                    if (result.getC() != 0) {
                        if (getView() != null) {
                            getView().saveCAteringOrderResult(false, null, StringUtils.isEmpty(result.getM()) ? "下单失败，请稍后重试" : result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().saveCAteringOrderResult(true, result.getD(), "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().saveCAteringOrderResult(false, null, "下单失败，请稍后重试");
                    }
                }));
    }

    /**
     * Loads the order list; a null getD() or a non-zero getC() gives orderListResult(null, false).
     */
    @Override
    public void orderList() {
        ApiUtil.getApiInstance()
                .orderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().orderListResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().orderListResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().orderListResult(null, false);
                    }
                }));
    }

    /**
     * Cancels the order behind the given bean. On success the same bean goes back to the view so
     * it can update or remove that row.
     */
    @Override
    public void cancelOrder(OnsiteOrderListResult.OrderListBean orderListBean) {
        ApiUtil.getApiInstance()
                .cancelOrder(String.valueOf(orderListBean.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success is judged only by getC(). On rejection the server's getM() is
                    // forwarded as the message.
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().cancelOrderResult(false, null, result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cancelOrderResult(true, orderListBean, "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        // On a thrown error the message is throwable.getMessage(), which Java
                        // allows to be null, so the view should allow for a null message.
                        getView().cancelOrderResult(false, null, throwable.getMessage());
                    }
                }));
    }

    /**
     * Id-based cancel that reports to a CommonCallBack instead of the view. It works with or
     * without an attached view, and a null callBack just drops the result.
     */
    @Override
    public void cancelOrder(int orderId, CommonCallBack<Integer> callBack) {
        ApiUtil.getApiInstance()
                .cancelOrder(String.valueOf(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (callBack != null) {
                            // Server rejection and thrown error give the same fixed timeout
                            // message, so the callback cannot tell them apart. The orderId is
                            // echoed as the first argument of both onSuccess and onError.
                            callBack.onError(orderId,"超时，取消订单失败...");
                        }
                        return;
                    }

                    if (callBack != null) {
                        callBack.onSuccess(orderId);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (callBack != null) {
                        callBack.onError(orderId,"超时，取消订单失败...");
                    }
                }));
    }

    /**
     * Sends a rating for an order. The id and score go out as decimal strings, so a score of 4
     * becomes "4".
     */
    @Override
    public void updateScore(OnsiteOrderListResult.OrderListBean orderListBean, int score) {
        ApiUtil.getApiInstance()
                .updateScore(String.valueOf(orderListBean.id), String.valueOf(score))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().updateScoreResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        // The new score is written into the caller's bean only after the server
                        // accepts it and only while a view is attached. Any list holding that same
                        // bean object sees the change without a reload.
                        orderListBean.score = score;
                        getView().updateScoreResult(orderListBean, true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().updateScoreResult(null, false);
                    }
                }));
    }

    /**
     * Submits a complaint. Success needs only getC() 0; the original param, not the response, goes
     * back to saveComplaintResult.
     */
    @Override
    public void saveComplaint(SaveOrderComplaintParm param) {
        ApiUtil.getApiInstance()
                .saveComplaint(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().saveComplaintResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().saveComplaintResult(param, true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().saveComplaintResult(null, false);
                    }
                }));
    }

    /**
     * Creates a payment. Only body.orderNo and body.payType are sent, and the whole body is echoed
     * to payCreateResult so the view knows which purchase finished.
     */
    @Override
    public void payCreate(PayCreateBody body) {
        ApiUtil.getApiInstance()
                .payCreate(body.orderNo, body.payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            // A server rejection forwards getM() as the message. A thrown error
                            // instead uses the fixed "purchase error, check the network" text.
                            getView().payCreateResult(false, null, body, result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().payCreateResult(true, result.getD(), body, "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().payCreateResult(false, null, body, "购买出错，请检查网络");
                    }
                }));
    }

    /**
     * Loads the home service types. homeDataCallBack receives true in every branch, so the view
     * must treat a null list as "nothing to show", not look at the flag.
     */
    @Override
    public void getHomeData() {
        ApiUtil.getApiInstance()
                .serviceTypeListV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero getC(), a null getD() or an empty list all collapse to null; a
                    // list of size 0 is sent as null, not as an empty list.
                    if (result.getC() != 0 || result.getD() == null || result.getD().size() == 0) {
                        getView().homeDataCallBack(true, null);
                    } else {
                        getView().homeDataCallBack(true, result.getD());
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().homeDataCallBack(true, null);
                    }
                }));
    }

    /**
     * Resolves a short link to its real address. The flag is true in every branch, and an empty
     * string tells the view that no address was obtained.
     */
    @Override
    public void getRealThirdUrl(String shortUrl) {
        ApiUtil.getApiInstance()
                .getRealThirdUrl(shortUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero getC() or a null getD() becomes the empty string, the same value
                    // the error path sends.
                    if (result.getC() != 0 || result.getD() == null) {
                        getView().getRealThirdUrlResult(true, "", "");
                    } else {
                        getView().getRealThirdUrlResult(true, result.getD(), "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().getRealThirdUrlResult(true, "", "");
                    }
                }));
    }

    /**
     * Loads the home service types and the nearby recommendations in parallel, then reports both
     * lists through one serviceDataCallBack.
     */
    @Override
    public void getServiceData(LocationCacheBean cacheBean) {
        // With no cached location the recommendation request is still sent, with empty latitude
        // and longitude strings.
        String lat = cacheBean != null ? (cacheBean.getLatitude() + "") : "";
        String lon = cacheBean != null ? (cacheBean.getLongitude() + "") : "";

        // Observable.zip waits until both requests have answered and pairs them into one
        // HomeServiceDataResult. If either request fails, the whole zip fails and only the error
        // handler runs, giving (null, null).
        Observable.zip(ApiUtil.getApiInstance()
                        .serviceTypeListV2(),
                ApiUtil.getApiInstance().getServiceRecommend(lon, lat),
                (serviceTypeResult, recommendResult) -> new HomeServiceDataResult(serviceTypeResult, recommendResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null pair is dropped without any view callback.
                    if (result == null) {
                        return;
                    }
                    // The branches are tried in order. If serviceDatas is usable, both lists are
                    // passed, and the serviceDatas1 list is not checked for getC(). Otherwise a
                    // usable serviceDatas1 is passed alone, and if neither is usable the view gets
                    // (null, null).
                    if (result.serviceDatas != null && result.serviceDatas.getC() == 0 && !CollectionUtils.isEmpty(result.serviceDatas.getD())) {
                        getView().serviceDataCallBack(result.serviceDatas.getD(), result.serviceDatas1.getD());
                    } else if (result.serviceDatas1 != null && result.serviceDatas1.getC() == 0 && !CollectionUtils.isEmpty(result.serviceDatas1.getD())) {
                        getView().serviceDataCallBack(null, result.serviceDatas1.getD());
                    } else {
                        getView().serviceDataCallBack(null, null);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().serviceDataCallBack(null, null);
                    }
                }));
    }

    /**
     * Fetches a sign-in result from the backend, saves it, and logs in the HHDoctor SDK with it.
     * methodName is passed back unchanged so the view knows which action asked for the login.
     */
    @Override
    public void initAndLoginHeHuanSign(final String methodName) {
        // Without an attached view nothing is requested, so no sign is fetched or stored.
        if (getView() == null) {
            return;
        }
        ApiUtil.getApiInstance()
                .getSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            // A failed fetch forwards getM() as the message and does not call the
                            // SDK.
                            getView().heHuanSignResult(methodName, false, null, result.getM());
                        }
                    } else {
                        // The sign result is saved as JSON under "hehuanuser" before the SDK login
                        // starts, so it stays saved even if that login fails. getRecordList reads
                        // its userToken from this entry.
                        SPUtils.getInstance().put("hehuanuser", GsonUtils.toJson(result.getD()));
                        // The view learns of success only from the SDK login callback, not from
                        // the backend response. With this order, a true heHuanSignResult means the
                        // SDK is initialised and logged in.
                        initHerDoctor(result.getD().pid, result.getD().userToken, new CommonCallBack() {
                            @Override
                            public void onSuccess(Object msg) {
                                if (getView() != null) {
                                    getView().heHuanSignResult(methodName, true, result.getD(), "");
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                if (getView() != null) {
                                    // An SDK login failure reaches the view with an empty message;
                                    // the SDK's own error text is only logged inside
                                    // initHerDoctor.
                                    getView().heHuanSignResult(methodName, false, null, "");
                                }

                            }
                        });
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().heHuanSignResult(methodName, false, null, "");
                    }
                });
    }

    /**
     * Logs out of the HHDoctor SDK with the application context. The saved "hehuanuser" entry is
     * left in place.
     */
    @Override
    public void logoutHeHuan() {
        HHDoctor.logOut(QApplication.getInstance());
    }

    /**
     * Static so it can run without a presenter instance. It configures the HHDoctor SDK for the
     * given pid, initialises it with the application context, and then logs in with userToken.
     */
    public static void initHerDoctor(String pid, String userToken, CommonCallBack callBack) {
        HHSDKOptions options = new HHSDKOptions(pid);
        // Release settings: debug and dev are off, the device type is NORMAL, the camera is
        // allowed and the orientation value is 1. A fresh HHPushConfig with default settings is
        // attached.
        options.isDebug = false;
        options.mDeviceType = DeviceType.NORMAL;
        options.dev = false;
        options.isOpenCamera = true;// true:允许前置提问拍照， false:不允许
        options.mOrientation = 1;
        HHPushConfig config = new HHPushConfig();
        options.pushConfig = config;
        HHDoctor.init(QApplication.getInstance(), options);
        // Login is not called straight after init. It is posted to the main handler 100 ms later,
        // so the callback always fires after this method has returned.
        ThreadUtils.getMainHandler().postDelayed(() -> HHDoctor.login(QApplication.getInstance(), userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "口袋收音机服务初始化成功...");
                if (callBack != null) {
                    callBack.onSuccess("口袋收音机服务初始化成功...");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.d(TAG, "口袋收音机服务初始化失败...参数错误" + errorMsg);
                if (callBack != null) {
                    // Every SDK login error is reported as code -1 with a fixed parameter-error
                    // text; the SDK's own errorMsg goes only to the log.
                    callBack.onError(-1, "参数错误");
                }
            }
        }), 100);
    }

    /**
     * Needs a successful initAndLoginHeHuanSign first, because the user token comes from the
     * "hehuanuser" entry it saves. It finds the share key in the SDK's record-list link and passes
     * that key to requestMedicRecords.
     */
    @Override
    //请保证先调用登录，成功后，在调用此接口
    public void getRecordList(Context context) {
        // Each early return in this method only logs, or does nothing. The view gets no
        // getRecordListResult callback in these cases, so it should not wait for one.
        if (context == null) {
            QLogUtil.logD(TAG, "hersdk getRecordList...context 为空");
            return;
        }
        String userToken = "";
        // An empty stored value, a JSON result that will not parse, or an empty userToken all stop
        // the lookup, because no token means no record-list link.
        String listJson = SPUtils.getInstance().getString("hehuanuser", "");
        if (!StringUtils.isEmpty(listJson)) {
            HeHuanSignResult result = GsonUtils.fromJson(listJson, HeHuanSignResult.class);
            if (result != null && !StringUtils.isEmpty(result.userToken)) {
                userToken = result.userToken;
            } else {
                QLogUtil.logD(TAG, "hersdk getRecordList...userToken 为空");
                return;
            }
        } else {
            QLogUtil.logD(TAG, "hersdk getRecordList...userToken 为空");
            return;
        }

        // 记录页地址的 fragment 中带有 key 参数，拼上 host 后再解析
        String baseShareUrl = HHDoctor.getMedicListUrl(context, userToken);
        // If the SDK returns no link, the lookup ends here.
        if (StringUtils.isEmpty(baseShareUrl)) {
            return;
        }
        Uri shareUri = Uri.parse(baseShareUrl);
        if (shareUri == null) {
            return;
        }
        // The key sits in the URL fragment, not the query string, so getQueryParameter on the
        // original Uri would not find it.
        String fragment = shareUri.getFragment();
        if (fragment == null) {
            return;
        }
        String shareRealUrl = "http://" + shareUri.getHost() + fragment;
        Uri extractUri = Uri.parse(shareRealUrl);
        String keyShare = extractUri.getQueryParameter("key");
        // A link without a key parameter ends the lookup without a request.
        if (keyShare == null) {
            return;
        }
        //通过keyShare获取用户医疗记录列表
        requestMedicRecords(keyShare);
    }

    /**
     * Loads the charge options. A missing getD() or an empty inner list counts as failure, and on
     * success only getD().list is handed to the view.
     */
    @Override
    public void getChargeList() {
        ApiUtil.getApiInstance()
                .getChargeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null || CollectionUtils.isEmpty(result.getD().list)) {
                        if (getView() != null) {
                            getView().getChargeListResult(false, null);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().getChargeListResult(true, result.getD().list);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().getChargeListResult(false, null);
                    }
                }));
    }

    /**
     * Creates a VIP purchase order from the full body. The body is echoed to createVipOrderResult
     * with the same message rules as payCreate.
     */
    @Override
    public void createVipOrder(BuyVipBody body) {
        ApiUtil.getApiInstance()
                .createVipOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().createVipOrderResult(false, null, body, result.getM());
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().createVipOrderResult(true, result.getD(), body, "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().createVipOrderResult(false, null, body, "购买出错，请检查网络");
                    }
                }));
    }

    /**
     * Fetches a share link for the given id. pyq is not sent to the server; it is passed back with
     * the result so the view can pick the share target.
     */
    @Override
    public void getWeChatShareUrl(String id, boolean pyq) {
        ApiUtil.getApiInstance()
                .getWeChatShareUrl(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero getC() or a null getD() reports failure with a null payload and
                    // the unchanged pyq flag.
                    if (result.getC() != 0 || result.getD() == null) {
                        getView().getWeChatShareUrlResult(false, null, pyq);
                    } else {
                        getView().getWeChatShareUrlResult(true, result.getD(), pyq);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getWeChatShareUrlResult(false, null, pyq);
                    }
                    // The error handler reports failure first, then prints the stack trace for
                    // debugging.
                    throwable.printStackTrace();
                });
    }

    /**
     * Loads the details of a VIP gift. The third argument to giveVipDetailResult is false in every
     * branch.
     */
    @Override
    public void giveVipDetail() {
        ApiUtil.getApiInstance()
                .giveVipDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success requires getC() 0 and a non-null getD(). Everything else, the error
                    // path included, gives (false, null, false).
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().giveVipDetailResult(false, null, false);
                        }
                    } else {
                        if (getView() != null) {
                            getView().giveVipDetailResult(true, result.getD(), false);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().giveVipDetailResult(false, null, false);
                    }
                    throwable.printStackTrace();
                });

    }

    /**
     * Gives VIP to another user. On success only getD().shareDetail, not the whole getD(), is
     * passed to the view, so a reply without shareDetail counts as failure.
     */
    @Override
    public void giveVip(String giveUserId) {
        ApiUtil.getApiInstance()
                .giveVip(giveUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null || result.getD().shareDetail == null) {
                        if (getView() != null) {
                            getView().giveVipResult(false, null, false);
                        }
                        // Besides the view callback, a rejection with a non-empty getM() shows
                        // that text as a short toast.
                        if (result != null && !StringUtils.isEmpty(result.getM())) {
                            ToastUtils.showShort(result.getM() + "" );
                        }

                    } else {
                        if (getView() != null) {
                            getView().giveVipResult(true, result.getD().shareDetail, false);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().giveVipResult(false, null, false);
                    }
                    // A thrown error shows a fixed "network error, retry later" toast as well as
                    // the failure callback.
                    ToastUtils.showShort("网络错误请稍后重试");
                    throwable.printStackTrace();
                });
    }

    /**
     * Cancels a VIP gift by giveId. Only getC() decides the boolean sent to cancelGiveVipResult.
     */
    @Override
    public void cancelGiveVip(Integer giveId) {
        ApiUtil.getApiInstance()
                .cancelGiveVip(giveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0) {
                        if (getView() != null) {
                            getView().cancelGiveVipResult(false);
                        }
                    } else {
                        if (getView() != null) {
                            getView().cancelGiveVipResult(true);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().cancelGiveVipResult(false);
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Accepts a VIP gift by giveId and the giving user's id. As in cancelGiveVip, only getC()
     * decides the boolean result.
     */
    @Override
    public void acceptVip(Integer giveId, String giveUserId) {
        ApiUtil.getApiInstance()
                .acceptVip(giveId, giveUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0) {
                        if (getView() != null) {
                            getView().acceptVipResult(false);
                        }
                    } else {
                        if (getView() != null) {
                            getView().acceptVipResult(true);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().acceptVipResult(false);
                    }

                    throwable.printStackTrace();
                });


    }

    /**
     * Checks a limit for the given type. On getC() 0, getD() is passed with true even if it is
     * null.
     */
    @Override
    public void checkLimit(int type) {
        ApiUtil.getApiInstance()
                .checkLimit(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().checkLimitResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().checkLimitResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().checkLimitResult(false, null);
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Loads one order's details. A non-zero getC() or a null getD() gives (false, null).
     */
    @Override
    public void orderDetail(int orderId) {
        ApiUtil.getApiInstance()
                .orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().orderDetailResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().orderDetailResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().orderDetailResult(false, null);
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Loads the family-member users. The result is reported through heHuanFamliyUser with the same
     * getC() and getD() checks as orderDetail.
     */
    @Override
    public void getHhFamliyUser() {
        ApiUtil.getApiInstance()
                .getHhFamliyUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().heHuanFamliyUser(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().heHuanFamliyUser(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().heHuanFamliyUser(false, null);
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Deletes a family member by its int id. Only getC() decides the boolean sent to
     * deleteHhFamliyUserResult.
     */
    @Override
    public void deleteHhFamliyUser(int id) {
        ApiUtil.getApiInstance()
                .deleteHhFamliyUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0) {
                        if (getView() != null) {
                            getView().deleteHhFamliyUserResult(false);
                        }
                    } else {
                        if (getView() != null) {
                            getView().deleteHhFamliyUserResult(true);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().deleteHhFamliyUserResult(false);
                    }

                    throwable.printStackTrace();
                });
    }

    @Override
    public void getShareHeHuanData(int type) {
        ApiUtil.getApiInstance()
                .getShareHeHuanData(2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero getC() or a null getD() reports (false, null); otherwise getD()
                    // goes to getShareHeHuanDataResult.
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().getShareHeHuanDataResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getShareHeHuanDataResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getShareHeHuanDataResult(false, null);
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Asks the server for an order total. The shop id, shop count and tenant id are sent
     * unchanged, and the price comes back in getD().
     */
    @Override
    public void getOrderTotalPrice(int shopId, int shopNum, int tenantId) {
        ApiUtil.getApiInstance()
                .getOrderTotalPrice(shopId, shopNum, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().getOrderTotalPriceResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getOrderTotalPriceResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getOrderTotalPriceResult(false, null);
                    }

                    throwable.printStackTrace();
                });
    }

    /**
     * Loads one service by its id, which arrives as text and must parse as a base-10 int.
     */
    @Override
    public void getServiceInfo(String id) {
        int serviceId = 0;
        try {
            // Integer.parseInt throws NumberFormatException for text such as "abc" and for null.
            // The catch then reports failure straight away and no request is made; "42" would
            // become 42.
            serviceId = Integer.parseInt(id);
        } catch (Exception e) {
            getView().getServiceInfoResult(false, null);
            return;
        }
        ApiUtil.getApiInstance()
                .serviceInfo(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().getServiceInfoResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getServiceInfoResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    // Unlike most handlers here, this error path neither prints the stack trace
                    // nor uses runOnUiThread; it only reports failure.
                    if (getView() != null) {
                        getView().getServiceInfoResult(false, null);
                    }

                });
    }

    /**
     * Same parse-then-request flow as getServiceInfo, but it queries the catering goods endpoint
     * and answers through getGoodsCateringInfoResult.
     */
    @Override
    public void getGoodsCateringInfo(String id) {
        int serviceId = 0;
        try {
            serviceId = Integer.parseInt(id);
        } catch (Exception e) {
            getView().getGoodsCateringInfoResult(false, null);
            return;
        }
        ApiUtil.getApiInstance()
                .serviceInfoCatering(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().getGoodsCateringInfoResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getGoodsCateringInfoResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getGoodsCateringInfoResult(false, null);
                    }

                });
    }

    /**
     * Requests an available user id. The view gets (success, getD(), message), and the message is
     * empty on success.
     */
    @Override
    public void getAvailableUserId() {
        ApiUtil.getApiInstance()
                .getAvailableUserId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null response shows a toast only and gives no view callback, unlike every
                    // other failure path of this method.
                    if (result == null) {
                        ToastUtils.showShort("服务出错，请重试");
                        return;
                    }
                    if (result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            // A rejection prefers getM(); when that is empty, a fixed "data fetch
                            // failed, retry" text is used.
                            getView().getAvailableUserIdResult(false, null, StringUtils.isEmpty(result.getM()) ? "数据拉去失败，请重试。" : result.getM());
                        }
                    } else {
                        if (getView() != null) {
                            getView().getAvailableUserIdResult(true, result.getD(), "");
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getAvailableUserIdResult(false, null, "服务出错，请重试");
                    }

                });
    }

    /**
     * Loads the consultation list. Success needs only getC() 0, so the list may be null. Server
     * failures send an empty message, while thrown errors send a fixed retry text.
     */
    @Override
    public void consultList() {
        ApiUtil.getApiInstance()
                .consultList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().consultListResult(false, null, "");
                        }
                    } else {
                        if (getView() != null) {
                            getView().consultListResult(true, result.getD(), "");
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().consultListResult(false, null, "服务出错，请重试");
                    }

                });
    }

    /**
     * Loads the member-gift rules. Unlike consultList it also needs a non-null getD(); the message
     * rules are the same.
     */
    @Override
    public void giftMembersRule() {
        ApiUtil.getApiInstance()
                .giftMembersRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().giftMembersRuleResult(false, null, "");
                        }
                    } else {
                        if (getView() != null) {
                            getView().giftMembersRuleResult(true, result.getD(), "");
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().giftMembersRuleResult(false, null, "服务出错，请重试");
                    }

                });
    }

    /**
     * Sends the given status value. The view is told only whether the server answered with getC()
     * 0.
     */
    @Override
    public void updatePsychicStatus(int status) {
        ApiUtil.getApiInstance()
                .updatePsychicStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().updatePsychicStatusResult(false);
                        }
                    } else {
                        if (getView() != null) {
                            getView().updatePsychicStatusResult(true);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().updatePsychicStatusResult(false);
                    }

                });
    }

    /**
     * Loads the online consultation page data. On getC() 0 it passes getD() without a null check.
     */
    @Override
    public void onlineConsultationPage() {
        ApiUtil.getApiInstance()
                .onlineConsultationPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().onlineConsultationPageResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().onlineConsultationPageResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().onlineConsultationPageResult(false, null);
                    }

                });
    }

    /**
     * Loads the image consultation list with the same rule as onlineConsultationPage: only getC()
     * decides success.
     */
    @Override
    public void imgOnlineConsultationPageList() {
        ApiUtil.getApiInstance()
                .imgOnlineConsultationPageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().imgOnlineConsultationPageListResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().imgOnlineConsultationPageListResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().imgOnlineConsultationPageListResult(false, null);
                    }

                });
    }

    /**
     * Requests health records for a fixed set of type codes, sent in the order 10, 1, 2, 4, 5, 6,
     * 7 inside a HealthListParm.
     */
    @Override
    public void getHealthList() {
        List<Integer> typeList = new ArrayList<>();
        typeList.add(10);
        typeList.add(1);
        typeList.add(2);
        typeList.add(4);
        typeList.add(5);
        typeList.add(6);
        typeList.add(7);
        HealthListParm parm = new HealthListParm();
        parm.typeList = typeList;
        ApiUtil.getApiInstance()
                .getHealthList(parm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null response or a non-zero getC() gives (false, null). Otherwise getD()
                    // is passed even if it is null.
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().getHealthListResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().getHealthListResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().getHealthListResult(false, null);
                    }

                });
    }

    /**
     * Loads electrocardiogram information. Failure is a null response or a non-zero getC().
     */
    @Override
    public void electrocardiogramInfo() {
        ApiUtil.getApiInstance()
                .electrocardiogramInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0) {
                        if (getView() != null) {
                            getView().electrocardiogramInfoResult(false, null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().electrocardiogramInfoResult(true, result.getD());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().electrocardiogramInfoResult(false, null);
                    }

                });
    }

    /**
     * The chat request goes through ApiHealthUtil, not ApiUtil. sessionId is a boxed Integer, so
     * callers can pass null.
     */
    @Override
    public void cmsGptChat(int type, Integer sessionId) {
        ApiHealthUtil.getApiInstance()
                .cmsGptChat(type, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs a non-null getD(). Server failures send an empty message,
                    // while a thrown error sends a fixed retry text.
                    if (result == null || result.getC() != 0 || result.getD() == null) {
                        if (getView() != null) {
                            getView().cmsGptChatResult(false, null, "");
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cmsGptChatResult(true, result.getD(), "");
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().cmsGptChatResult(false, null, "服务出错，请重试");
                    }
                }));
    }


    /**
     * Called only from getRecordList once the share key has been found. It fetches the medical
     * records for that key and turns each one into a MedicRecordsInfo for getRecordListResult.
     */
    private void requestMedicRecords(String key) {
        ApiUtil.getApiInstance()
                .getMedicRecordsList(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Each level of getD().data.patient.medicrecords must be present, and the
                    // record list must not be empty. Any missing level reports (false, null).
                    if (result == null || result.getC() != 0 || result.getD() == null || result.getD().data == null || result.getD().data.patient == null || CollectionUtils.isEmpty(result.getD().data.patient.medicrecords)) {
                        if (getView() != null) {
                            getView().getRecordListResult(false, null);
                        }
                        return;
                    }

                    List<MedicRecordsResult.DataBean.PatientBean.MedicrecordsBean> tmp = result.getD().data.patient.medicrecords;
                    List<MedicRecordsInfo> infoList = new ArrayList<>();
                    // One MedicRecordsInfo is built for each record, keeping the server's order.
                    for (int i = 0; i < tmp.size(); i++) {
                        MedicRecordsInfo infoBean = new MedicRecordsInfo();
                        MedicRecordsResult.DataBean.PatientBean.MedicrecordsBean bean = tmp.get(i);
                        infoBean.createTime = bean.createTime;
                        infoBean.patientName = bean.patientName;
                        // With no summary, diagnose and diseaseDescn become empty strings.
                        // doctorName and doctorDept are set only when both the summary and its
                        // doctor data exist, and stay at their defaults otherwise.
                        infoBean.diagnose = bean.medicRecordSummaryData == null ? "" : bean.medicRecordSummaryData.diagnose;
                        if (bean.medicRecordSummaryData != null && bean.medicRecordSummaryData.medicRecordDoctorData != null) {
                            infoBean.doctorName = bean.medicRecordSummaryData.medicRecordDoctorData.name;
                            infoBean.doctorDept = bean.medicRecordSummaryData.medicRecordDoctorData.dept;
                        }
                        infoBean.diseaseDescn = bean.medicRecordSummaryData == null ? "" : bean.medicRecordSummaryData.diseaseDescn;
                        // 健康日记详情页：key=医疗记录key，followTime=随访时间，patientId=患者id
                        infoBean.detailWebUrl = ApiUtil.getBaseUrl() + "user/images/hehuan/detail/index.html?key=" + key + "&followTime=" + infoBean.createTime + "&patientId=" + bean.patientId;
                        // The record id is stored as text through String.valueOf, so a numeric id
                        // of 7 becomes "7".
                        infoBean.medicRecordId = String.valueOf(bean.medicRecordId);
                        infoList.add(infoBean);
                    }

                    if (!CollectionUtils.isEmpty(infoList)) {
                        if (getView() != null) {
                            getView().getRecordListResult(true, infoList);
                        }
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().getRecordListResult(false, null);
                    }
                }));
    }

    /**
     * Changes a cart line. The cart id, quantity text and action code are sent as given; on getC()
     * 0 the reply's getD() goes to updateCartResult.
     */
    @Override
    public void updateCart(String cartId, String num, int action) {
        ApiUtil.getApiInstance()
                .updateCart(cartId, num, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().updateCartResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().updateCartResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().updateCartResult(null, false);
                    }
                }));
    }

    /**
     * Confirms a cart order by cart id only. This overload, the two below and orderIdConfirm all
     * answer through cartOrderConfirmResult, so overlapping calls cannot be told apart.
     */
    @Override
    public void cartOrderConfirm(String cartId) {
        ApiUtil.getApiInstance()
                .cartOrderConfirm(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().cartOrderConfirmResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cartOrderConfirmResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().cartOrderConfirmResult(null, false);
                    }
                }));
    }

    /**
     * Confirms again from an existing order id through againCartOrderConfirm. Success is judged by
     * getC() alone, as in the cart-id overloads.
     */
    @Override
    public void orderIdConfirm(String orderId) {
        ApiUtil.getApiInstance()
                .againCartOrderConfirm(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().cartOrderConfirmResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cartOrderConfirmResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().cartOrderConfirmResult(null, false);
                    }
                }));
    }

    /**
     * Cart confirmation with a chosen address id added; it has the same success rule and callback
     * as the single-argument form.
     */
    @Override
    public void cartOrderConfirm(String cartId, String addressId) {
        ApiUtil.getApiInstance()
                .cartOrderConfirm(cartId, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().cartOrderConfirmResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cartOrderConfirmResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().cartOrderConfirmResult(null, false);
                    }
                }));
    }

    /**
     * Cart confirmation that also sends the user coupon id. The int goes out as given, with the
     * same callback as the other overloads.
     */
    @Override
    public void cartOrderConfirm(String cartId, String addressId,int userCouponId) {
        ApiUtil.getApiInstance()
                .cartOrderConfirm(cartId, addressId,userCouponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result == null || result.getC() != 0 ) {
                        if (getView() != null) {
                            getView().cartOrderConfirmResult(null, false);
                        }
                        return;
                    }

                    if (getView() != null) {
                        getView().cartOrderConfirmResult(result.getD(), true);
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().cartOrderConfirmResult(null, false);
                    }
                }));
    }

    /**
     * Tenant-filtered version of the home service-type request. As in getHomeData, the flag is
     * true in every branch, and a null list stands for failure or no data.
     */
    @Override
    public void serviceTypeListV2(String tenantIds) {
        ApiUtil.getApiInstance()
                .serviceTypeListV2(tenantIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero getC(), a null getD() or a list of size 0 all send null, never an
                    // empty list.
                    if (result.getC() != 0 || result.getD() == null || result.getD().size() == 0) {
                        getView().serviceTypeListV2Result(true, null);
                    } else {
                        getView().serviceTypeListV2Result(true, result.getD());
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().serviceTypeListV2Result(true, null);
                    }
                }));
    }

    /**
     * Loads equity records for the given use state. CollectionUtils.isEmpty treats both null and
     * empty as no data, which is sent as null with the flag still true.
     */
    @Override
    public void userEquityRecordList(int useState) {
        ApiUtil.getApiInstance()
                .userEquityRecordList(useState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() != 0 || CollectionUtils.isEmpty(result.getD())) {
                        getView().userEquityRecordListResult(true, null);
                    } else {
                        getView().userEquityRecordListResult(true, result.getD());
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    if (getView() != null) {
                        getView().userEquityRecordListResult(true, null);
                    }
                }));
    }

}

/*
 * Turns each address, gift-card and VIP-card request into a call on the shared API instance, runs
 * it on the IO scheduler, and delivers the outcome to the attached view on the Android main
 * thread. Most methods follow one pattern: a reply whose getC() is 0, usually with a non-null
 * getD() as well, becomes a success callback carrying that data. Any other reply becomes a failure
 * callback with null data, and a thrown error gives the same failure callback. The view is read
 * through getView() when the result arrives, so where that check appears a callback is made only
 * while a view is attached. The presenter keeps no state of its own between calls.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.CreateVipCardOrderBody;
import com.sylera.pocketradio.model.param.GiftCardGiveUpdateBody;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftCardPresenter extends BasePresent<GiftCardContract.View> implements GiftCardContract.Presenter {
    @Override
    public void addressList() {
        // Both coordinates stay empty strings when no last known location is cached. Otherwise
        // string concatenation turns each double into its decimal text, so a latitude of 31.25
        // becomes "31.25".
        String lat = "";
        String lng = "";
        LocationCacheBean location = LocationUtils.getInstance().getLastKnownLocation();
        if (location != null) {
            lat = lat + location.getLatitude();
            lng = lng + location.getLongitude();
        }
        // Longitude is passed first and latitude second.
        ApiUtil.getApiInstance().addressList(lng, lat).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(addressListResult -> {
            // Success needs a non-null reply, code 0 and a non-null payload; any other reply
            // reports false with null.
            if (addressListResult != null && addressListResult.getC() == 0 && addressListResult.getD() != null) {
                if (getView() != null) {
                    getView().addressListResult(addressListResult.getD(), true);
                }
            } else {
                if (getView() != null) {
                    getView().addressListResult(null, false);
                }
            }
        }, throwable -> {

            // An error gives the same failure callback as a bad reply, and
            // ThreadUtils.runOnUiThread makes sure the view is touched on the main thread.
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().addressListResult(null, false);
                }
            });
        });

    }

    @Override
    public void exchangeCdk(String cdk) {
        // Here only the reply code decides success and no payload is needed. On success the view
        // gets a fixed message, and on a non-zero code it gets the server's own message from
        // getM().
        ApiUtil.getApiInstance().exchangeCdk(cdk).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cdkResponseBaseResult -> {
            if (cdkResponseBaseResult != null && cdkResponseBaseResult.getC() == 0) {
                if (getView() != null) {
                    getView().exchangeCdkResult(true, "兑换成功");
                }
            } else {
                if (getView() != null) {
                    getView().exchangeCdkResult(false, cdkResponseBaseResult.getM());
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    // A thrown error, such as a network failure, sends a fixed failure message in
                    // place of a server message.
                    getView().exchangeCdkResult(false, "兑换出错，请检查网络");
                }
            });
        });
    }

    @Override
    public void getHomeData() {
        // The first callback argument is true on every path, including errors, so the view can
        // spot an empty or failed load only by the null list. A list with zero entries is also
        // turned into null.
        ApiUtil.getApiInstance().serviceTypeListV2().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(homeServiceMainBeanResult -> {
            if (homeServiceMainBeanResult.getC() == 0 && homeServiceMainBeanResult.getD() != null && homeServiceMainBeanResult.getD().size() != 0) {
                getView().homeDataCallBack(true, homeServiceMainBeanResult.getD());
            } else {
                getView().homeDataCallBack(true, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().homeDataCallBack(true, null);
                }
            });
        });
    }

    @Override
    public void getVipCardList() {
        // This method and the five after it share one shape: code 0 with a non-null getD() passes
        // the payload to the view's matching CallBack with true, and anything else, including an
        // error, passes false and null.
        ApiUtil.getApiInstance().vipCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().getVipCardListCallBack(true, result.getD());
            } else {
                getView().getVipCardListCallBack(false, null);
            }
        }, throwable -> {

            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getVipCardListCallBack(false, null);
                }
            });
        });
    }

    @Override
    public void getNewVipCardList() {
        ApiUtil.getApiInstance().newVipCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().getNewVipCardListCallBack(true, result.getD());
            } else {
                getView().getNewVipCardListCallBack(false, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getNewVipCardListCallBack(false, null);
                }
            });
        });
    }

    @Override
    public void getVipCardOrderList() {
        ApiUtil.getApiInstance().vipCardOrderList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().getVipCardOrderListCallBack(true, result.getD());
            } else {
                getView().getVipCardOrderListCallBack(false, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getVipCardOrderListCallBack(false, null);
                }
            });

        });
    }

    @Override
    public void createVipCardOrder(CreateVipCardOrderBody body) {
        // The request body is forwarded unchanged, and on success the reply payload from getD()
        // goes to createVipCardOrderCallBack.
        ApiUtil.getApiInstance().createVipCardOrder(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().createVipCardOrderCallBack(true, result.getD());
            } else {
                getView().createVipCardOrderCallBack(false, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().createVipCardOrderCallBack(false, null);
                }
            });
        });
    }

    @Override
    public void vipCardOrderPrice(Integer vipCardId, Integer qrySkuNum) {
        // vipCardId and qrySkuNum are forwarded in that order, and the reply payload goes to
        // vipCardOrderPriceCallBack.
        ApiUtil.getApiInstance().vipCardOrderPrice(vipCardId, qrySkuNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().vipCardOrderPriceCallBack(true, result.getD());
            } else {
                getView().vipCardOrderPriceCallBack(false, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().vipCardOrderPriceCallBack(false, null);
                }
            });
        });

    }

    @Override
    public void getVipCardOrderDetail(Integer orderId) {
        ApiUtil.getApiInstance().getVipCardOrderDetail(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.getC() == 0 && result.getD() != null) {
                getView().getVipCardOrderDetailCallBack(true, result.getD());
            } else {
                getView().getVipCardOrderDetailCallBack(false, null);
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getVipCardOrderDetailCallBack(false, null);
                }
            });

        });
    }

    @Override
    public void getShareData(String cmsId) {
        // A fixed first argument of 5 is sent along with cmsId. cmsId is echoed back in every
        // callback so the view can tell which request a result belongs to.
        ApiUtil.getApiInstance().getShareHeHuanData(5, cmsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getC() == 0 && response.getD() != null) {
                if (getView() != null) {
                    getView().getShareDataResult(true, cmsId, response.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getShareDataResult(false, cmsId, null);
                }
            }
        }, throwable -> {
            // This error handler calls the view directly, without runOnUiThread, because observeOn
            // already delivers onError on the main thread; the stack trace is then printed.
            if (getView() != null) {
                getView().getShareDataResult(false, cmsId, null);
            }
            throwable.printStackTrace();
        });
    }

    @Override
    public void vipCardShareBefore(int cmsId) {
        // Code 0 with a non-null payload is success; the payload goes to vipCardShareBeforeResult.
        ApiUtil.getApiInstance().vipCardShareBefore(cmsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getC() == 0 && response.getD() != null) {
                if (getView() != null) {
                    getView().vipCardShareBeforeResult(true, response.getD());
                }
            } else {
                if (getView() != null) {
                    getView().vipCardShareBeforeResult(false, null);
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().vipCardShareBeforeResult(false, null);
            }
            throwable.printStackTrace();
        });
    }

    @Override
    public void updateCdkGiveStatus(int giveId) {
        // The call is fire and forget: the reply is ignored and the view is never notified, and an
        // error is only printed.
        ApiUtil.getApiInstance().updateCdkGiveStatus(giveId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    @Override
    public void vipCardGiveEdit(GiftCardGiveUpdateBody body) {
        // A null body ends the call with no request and no view callback, so the caller gets no
        // failure notice.
        if (body == null) {
            return;
        }
        // The reply goes to vipCardShareBeforeResult, the same callback vipCardShareBefore uses,
        // under the same success rule.
        ApiUtil.getApiInstance().vipCardGiveEdit(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getC() == 0 && response.getD() != null) {
                if (getView() != null) {
                    getView().vipCardShareBeforeResult(true, response.getD());
                }
            } else {
                if (getView() != null) {
                    getView().vipCardShareBeforeResult(false, null);
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().vipCardShareBeforeResult(false, null);
            }
            throwable.printStackTrace();
        });
    }

    @Override
    public void vipCardImgList(int cmsId) {
        // The success rule matches vipCardShareBefore: code 0 with a non-null payload. Errors
        // report false and are printed.
        ApiUtil.getApiInstance().vipCardImgList(cmsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getC() == 0 && response.getD() != null) {
                if (getView() != null) {
                    getView().vipCardImgListResult(true, response.getD());
                }
            } else {
                if (getView() != null) {
                    getView().vipCardImgListResult(false, null);
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().vipCardImgListResult(false, null);
            }
            throwable.printStackTrace();
        });
    }
}

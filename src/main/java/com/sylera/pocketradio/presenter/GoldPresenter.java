/*
 * Loads gold and love service types, shop service lists and the user's gold record list, and
 * redeems coupons. Each runs through the shared API on the IO scheduler, with results delivered to
 * the view on the main thread. A reply counts as success when it is non-null and its code getC()
 * is 0, and the payload from getD() is passed on even if it is null. Failures pass null data.
 * Errors go through ThreadUtils.runOnUiThread and call the view only if one is still attached.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.mvp.BasePresent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldPresenter extends BasePresent<GoldContract.View> implements GoldContract.Presenter {
    @Override
    public void getGoldServiceType() {
        ApiUtil.getApiInstance().getGoldServiceType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(goldTypeResult -> {
            if (goldTypeResult != null && goldTypeResult.getC() == 0) {
                if (getView() != null) {
                    getView().getGoldServiceTypeResult(true, goldTypeResult.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getGoldServiceTypeResult(false, null);
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getGoldServiceTypeResult(false, null);
                }
            });

        });
    }


    @Override
    public void getLoveServiceType(int businessId) {
        ApiUtil.getApiInstance().getLoveServiceType(businessId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().getLoveServiceTypeResult(true, result.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getLoveServiceTypeResult(false, null);
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getLoveServiceTypeResult(false, null);
                }
            });

        });
    }

    @Override
    public void getShopGoldServiceList(String businessId) {
        // The string argument is sent after a fixed 0. The love variant below calls its own
        // endpoint with a fixed 1 in that place and reports through its own callback.
        ApiUtil.getApiInstance().getShopGoldServiceList(0, businessId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().getShopGoldServiceList(true, result.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getShopGoldServiceList(false, null);
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getShopGoldServiceList(false, null);
                }
            });

        });
    }

    @Override
    public void getShopLoveServiceList(String businessId) {
        ApiUtil.getApiInstance().getShopLoveServiceList(1, businessId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().getShopLoveServiceList(true, result.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getShopLoveServiceList(false, null);
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getShopLoveServiceList(false, null);
                }
            });

        });
    }

    @Override
    public void getUserGoldRecordList() {
        ApiUtil.getApiInstance().getUserGoldRecordList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().getUserGoldRecordListResult(true, result.getD());
                }
            } else {
                if (getView() != null) {
                    getView().getUserGoldRecordListResult(false, null);
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().getUserGoldRecordListResult(false, null);
                }
            });

        });
    }

    @Override
    public void useLoveExchangeCoupon(GoldShopBean shopBean, String couponId) {
        // shopBean must be non-null, because its id is read before the request starts. This
        // exchange calls the three-argument useGoldExchangeCoupon with a fixed 1 and the item id
        // as text. Success echoes shopBean and couponId back to the view.
        ApiUtil.getApiInstance().useGoldExchangeCoupon(1, String.valueOf(shopBean.id), couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().useLoveExchangeCouponResult(true, shopBean, couponId, result.getC(), result.getM());
                }
            } else {
                // A non-zero code still forwards the server's code and message, but shopBean is
                // replaced with null.
                if (getView() != null) {
                    getView().useLoveExchangeCouponResult(false, null, couponId, result.getC(), result.getM());
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    // An error carries code -1 and a fixed retry message in place of a server
                    // reply.
                    getView().useLoveExchangeCouponResult(false, null, couponId, -1, "兑换失败，请重试");
                }
            });

        });
    }

    @Override
    public void useGoldExchangeCoupon(String couponId) {
        // The one-argument overload sends only the coupon id. The success callback gets the getD()
        // payload along with the code and message.
        ApiUtil.getApiInstance().useGoldExchangeCoupon(couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0) {
                if (getView() != null) {
                    getView().useGoldExchangeCouponResult(true, result.getD(), result.getC(), result.getM());
                }
            } else {
                if (getView() != null) {
                    getView().useGoldExchangeCouponResult(false, null, result.getC(), result.getM());
                }
            }
        }, throwable -> {
            ThreadUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    getView().useGoldExchangeCouponResult(false, null, -1, "兑换失败，请重试");
                }
            });

        });
    }
}

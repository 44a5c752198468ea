/*
 * Gates features behind server-side quotas and the stored VIP record. Each check method sends
 * ApiUtil.checkLimit one numeric type on an IO thread and delivers on the main thread. It reports
 * true only when the reply has code 0, a body and a quota above zero; every other reply and every
 * error gives false. The methods without NoUi in their name also show a reminder dialog before
 * reporting false, and the dialog's OK button opens the upgrade screen. isNeedLimitTime instead
 * reads the configuration cached by UserManager, and the sync methods post usage and ignore the
 * outcome.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.R;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.util.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//判断VIP是否可以相关功能
public class VipPermissionManager {

    private static final String TAG = "VipPermissionManager";
    private static String cityTabName;

    private VipPermissionManager() {

    }

    public static VipPermissionManager getInstance() {
        return VipPermissionManager.SingletonHolder.instance;
    }

    /**
     * Loaded on the first getInstance call, which makes the single instance lazily and
     * thread-safely without locks.
     */
    private static class SingletonHolder {
        private static final VipPermissionManager instance = new VipPermissionManager();
    }


    //以下部分为医生相关
    public boolean isNeedLimitTime() {
        // A missing configuration counts as limited, and only a dayLimit of exactly 999999 lifts
        // the limit. 999998 and 1000000 both still return true.
        TestSnResult configInfo = UserManager.getInstance().getConfigInfo();
        if (configInfo == null) {
            return true;
        } else {
            if (configInfo.getDayLimit() == 999999L) {
                return false;
            } else {
                return true;
            }
        }

    }

    //获取接口在弹窗
    public void checkDoctorIsCan(CommonCallBack<Boolean> can) {
        //先判断vip等级
        VipInfoBean.VipExpireListBean bean = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        String message = ApplicationUtils.getApplication().getString(R.string.vip_msg_bl);
        String ok = "去开通";

        // The default text and the activate label change to the upgrade text and label only when
        // the record has expiry entries but none at level 99. For example, no record or an empty
        // list keeps the default, levels [1] switches to upgrade, and levels [1, 99] keeps the
        // default.
        if (bean == null && vipInfo != null && !CollectionUtils.isEmpty(vipInfo.vipExpireList)) {//升级vip
            message = ApplicationUtils.getApplication().getString(R.string.vip_msg_sj);
            ok = "去升级";

        }

        // The lambdas below can only capture effectively final locals, so the values chosen above
        // are copied once they are settled.
        String finalMessage = message;
        String finalOk = ok;
        // Uses quota type 3, the same type checked by checkDoctorIsCanNoUi.
        ApiUtil.getApiInstance().checkLimit(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        // Any quota of zero or below, such as 0 or -1, falls through to the dialog
                        // and reports false.
                        if (result.getD().quota > 0) {
                            if (can != null) {
                                can.onSuccess(true);
                            }
                        } else {//弹窗
                            // The dialog is attached to whatever activity is on top when the reply
                            // arrives. The callback reports false right after showing it, without
                            // waiting for the user's choice.
                            DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String str) {
                                    // Only the OK click is handled here; it opens the upgrade
                                    // screen.
                                    toVipUpgrades();
                                }
                            });

                            if (can != null) {
                                can.onSuccess(false);
                            }
                        }
                    } else {//弹窗
                        // A null reply, a non-zero code or a missing body is treated like an
                        // exhausted quota: same dialog and the same false result.
                        DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String str) {
                                toVipUpgrades();
                            }
                        });
                        if (can != null) {
                            can.onSuccess(false);
                        }
                    }
                }, e -> {

                    // Errors are handled like a refusal, with the dialog shown on the UI thread
                    // and false reported after it.
                    ThreadUtils.runOnUiThread(() -> {

                        DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String str) {
                                toVipUpgrades();
                            }
                        });
                        if (can != null) {
                            can.onSuccess(false);
                        }
                    });


                });


    }
    //获取接口结果，不弹窗
    public void checkDoctorIsCanNoUi(CommonCallBack<Boolean> can) {
        // Same rule and the same quota type 3 as checkDoctorIsCan, but no dialog and no VIP
        // lookup, so callers decide how to present a false result.
        ApiUtil.getApiInstance().checkLimit(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        if (result.getD().quota > 0) {
                            if (can != null) {
                                can.onSuccess(true);
                            }
                        } else {

                            if (can != null) {
                                can.onSuccess(false);
                            }
                        }
                    } else {

                        if (can != null) {
                            can.onSuccess(false);
                        }
                    }
                }, e -> {

                    // A failed request reports false on the UI thread, just like a refused quota.
                    ThreadUtils.runOnUiThread(() -> {


                        if (can != null) {
                            can.onSuccess(false);
                        }
                    });


                });


    }

    //获取接口结果，不弹窗
    public void checkDoctorImgTextIsCanNoUi(CommonCallBack<Boolean> can) {
        // Identical to checkDoctorIsCanNoUi except that it asks about quota type 5.
        ApiUtil.getApiInstance().checkLimit(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        if (result.getD().quota > 0) {
                            if (can != null) {
                                can.onSuccess(true);
                            }
                        } else {

                            if (can != null) {
                                can.onSuccess(false);
                            }
                        }
                    } else {

                        if (can != null) {
                            can.onSuccess(false);
                        }
                    }
                }, e -> {

                    ThreadUtils.runOnUiThread(() -> {


                        if (can != null) {
                            can.onSuccess(false);
                        }
                    });


                });


    }

    public void syncDataDoctor(String data) {
        // Sends type 3, 1 and the caller's data string. Both handlers are empty, so the caller
        // never learns the outcome. The error handler still has to be there, or RxJava would raise
        // its missing-handler error on failure.
        ApiUtil.getApiInstance().syncData(3, 1, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, e -> {


                });


    }



    //以下是拍照相关方法
    //获取接口在弹窗
    public void checkPhotoHandleIsCan(CommonCallBack<Boolean> can) {
        //先判断vip等级
        VipInfoBean.VipExpireListBean bean = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        String message = ApplicationUtils.getApplication().getString(R.string.vip_msg_blp);
        String ok = "去开通";
        // Same choice as in checkDoctorIsCan, using the photo-specific strings: the upgrade
        // wording applies only when there are expiry entries but no level-99 entry.
        if (bean == null && vipInfo != null && !CollectionUtils.isEmpty(vipInfo.vipExpireList)) {//升级vip
            message = ApplicationUtils.getApplication().getString(R.string.vip_msg_sjp);
            ok = "去升级";
        }
        String finalMessage = message;
        String finalOk = ok;
        // Uses quota type 1, the type shared with checkPhotoHandleIsCanNoUi and syncDataPhoto.
        ApiUtil.getApiInstance().checkLimit(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        if (result.getD().quota > 0) {
                            if (can != null) {
                                can.onSuccess(true);
                            }
                        } else {//弹窗
                            // Shown on the current top activity, followed right away by a false
                            // result, whatever the user taps later.
                            DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String str) {

                                    toVipUpgrades();

                                }
                            });

                            if (can != null) {
                                can.onSuccess(false);
                            }
                        }
                    } else {//弹窗
                        // A failed reply code or a missing body leads to the same dialog and false
                        // result as a used-up quota.
                        DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String str) {
                                toVipUpgrades();
                            }
                        });
                        if (can != null) {
                            can.onSuccess(false);
                        }
                    }
                }, e -> {

                    // An error shows the same dialog on the UI thread and then reports false.
                    ThreadUtils.runOnUiThread(() -> {

                        DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), finalMessage, "提醒", finalOk, new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String str) {

                                toVipUpgrades();

                            }
                        });
                        if (can != null) {
                            can.onSuccess(false);
                        }
                    });


                });


    }
    //获取接口结果，不弹窗
    public void checkPhotoHandleIsCanNoUi(CommonCallBack<Boolean> can) {
        //先判断vip等级
        VipInfoBean.VipExpireListBean bean = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        String message = ApplicationUtils.getApplication().getString(R.string.vip_msg_blp);
        if (bean == null && vipInfo != null && !CollectionUtils.isEmpty(vipInfo.vipExpireList)) {//升级vip
            message = ApplicationUtils.getApplication().getString(R.string.vip_msg_sjp);
        }
        // The result depends only on the type 1 quota: true only when it is above zero, so 1
        // passes and 0 fails.
        ApiUtil.getApiInstance().checkLimit(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        if (result.getD().quota > 0) {
                            if (can != null) {
                                can.onSuccess(true);
                            }
                        } else {

                            if (can != null) {
                                can.onSuccess(false);
                            }
                        }
                    } else {

                        if (can != null) {
                            can.onSuccess(false);
                        }
                    }
                }, e -> {

                    // On error the caller gets false on the UI thread, with no dialog.
                    ThreadUtils.runOnUiThread(() -> {


                        if (can != null) {
                            can.onSuccess(false);
                        }
                    });

                });


    }

    public void syncDataPhoto() {
        // Posts type 1, 1 and an empty data string. The result and any error are ignored, and the
        // empty error handler keeps RxJava from raising its missing-handler error.
        ApiUtil.getApiInstance().syncData(1, 1, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, e -> {

                });

    }
    private void  toVipUpgrades(){//升级

        // The upgrade activity is started by explicit package and class-name strings, so this
        // module needs no compile-time reference to that class.
        ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.ui.activity.VipUpgradesActivity");

    }


}

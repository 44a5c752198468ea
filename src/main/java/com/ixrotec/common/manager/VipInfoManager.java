/*
 * Downloads the user's VIP record, stores it as JSON under a preferences key, and answers VIP
 * questions from that stored copy. getVipInfo, getVipExpireListBeanByVipLevel, isVip and
 * getMiguUrl all re-read storage, so they reflect the last successful download. getMiguUrl looks
 * for an equity of type 1 and fetches its URL record, keeping the answer in memory on the
 * singleton.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.RealEquityResult;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.http.ApiUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//判断用户是否算vip包含咪咕
public class VipInfoManager {
    private static final String TAG = "VipInfoManager";
    private static String cityTabName;

    /**
     * Set only by a successful getMiguUrl request and never reset here, so once filled it is
     * handed to every later caller that still has a type-1 equity.
     */
    private RealEquityResult miguResult;

    private VipInfoManager() {

    }

    public static VipInfoManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, giving lazy, thread-safe creation
     * without locks.
     */
    private static class SingletonHolder {
        private static final VipInfoManager instance = new VipInfoManager();
    }

    /**
     * A null reply or a non-zero code saves nothing and skips the listener, while an error calls
     * it with null.
     */
    public void getNetVipInfo(VipInfoListener listener) {

        ApiUtil.getApiInstance().vipInfo(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result) {
                        if (result.getC() == 0 && result.getD() != null) {
                            SPUtils.getInstance().put("userVipInfo", GsonUtils.toJson(result.getD()));
                            if (listener != null) {
                                listener.onUserConfig(result.getD());
                            }
                        }
                    }
                }, e -> ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUserConfig(null);
                        }
                    }
                }));



    }

    public VipInfoBean getVipInfo() {

        String result = SPUtils.getInstance().getString("userVipInfo", null);
        // StringUtils.isEmpty treats both the null default and an empty string as nothing stored.
        if (!StringUtils.isEmpty(result)) {
            return GsonUtils.fromJson(result, VipInfoBean.class);
        } else {
            return null;
        }


    }

    //根据VipLevel获取vipLevel对应的对象，如果没有则返回null
    public VipInfoBean.VipExpireListBean getVipExpireListBeanByVipLevel(int vipLevel) {
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        if (vipInfo == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(vipInfo.vipExpireList))
            return null;
        // Null entries are skipped and the first match wins: for levels 1, 99, 99 and vipLevel 99
        // the second entry is returned.
        for (VipInfoBean.VipExpireListBean bean : vipInfo.vipExpireList) {
            if (bean != null && bean.vipLevel == vipLevel) {
                return bean;
            }
        }
        return null;
    }


    /**
     * A null record or an empty equityUserList gives false; otherwise any entry of type 1 makes it
     * true.
     */
    public boolean checkIsMigu(VipInfoBean vipInfoBean) {
        // 权益类型 1咪咕
        boolean isMigu = false;
        if (vipInfoBean != null && !CollectionUtils.isEmpty(vipInfoBean.equityUserList)) {

            for (int i = 0; i < vipInfoBean.equityUserList.size(); i++) {
                if (vipInfoBean.equityUserList.get(i).getEquityType() == 1) {
                    isMigu = true;
                }
            }
        } else {
            isMigu = false;
        }
        return isMigu;
    }


    /**
     * A non-null callback is answered exactly once. It gets null when there is no record, no
     * type-1 equity or a failed request, and the URL record otherwise.
     */
    public void getMiguUrl(CommonCallBack<RealEquityResult> callBack) {
        VipInfoBean vipInfoBean = VipInfoManager.getInstance().getVipInfo();
        boolean isMigu = false;
        Integer equityId = null;
        if (vipInfoBean != null) {
            if (!CollectionUtils.isEmpty(vipInfoBean.equityUserList)) {

                for (int i = 0; i < vipInfoBean.equityUserList.size(); i++) {
                    if (vipInfoBean.equityUserList.get(i).getEquityType() == 1) {
                        isMigu = true;
                        // The loop keeps going after a match, so the last type-1 entry supplies
                        // the id: entries with ids 5 then 8 request 8.
                        equityId = vipInfoBean.equityUserList.get(i).getEquityId();

                    }
                }
            }
        } else {
            if (callBack != null) {
                callBack.onSuccess(null);
                return;
            }
        }
        if (equityId == null || !isMigu) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }

        // The cached answer serves any type-1 equity, whichever id it was fetched for. A null
        // callback bypasses the cache and always makes a request.
        if(miguResult != null && callBack != null){
            callBack.onSuccess(miguResult);
            return;
        }

        if(equityId == null) {
            return;
        }

        // The id is sent as its decimal string, so 8 becomes "8".
        ApiUtil.getApiInstance().getRealEquityUrl("" + equityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    if (result.getC() != 0 || result.getD() == null) {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    } else {
                        // Cached before the callback runs, so asking again from inside the
                        // callback returns this copy.
                        miguResult = result.getD();
                        if (callBack != null) {
                            callBack.onSuccess(result.getD());
                        }
                    }
                }, e -> ThreadUtils.runOnUiThread(() -> {
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                }));



    }

    /**
     * Any expiry entry in the stored record counts as VIP; the levels and dates inside the entries
     * are not examined.
     */
    public boolean isVip(){
        VipInfoBean vipInfoBean = VipInfoManager.getInstance().getVipInfo();
        if (vipInfoBean == null) {
            return false;
        } else {
            boolean empty = CollectionUtils.isEmpty(vipInfoBean.vipExpireList);
            return !empty;
        }
    }




    public interface VipInfoListener {
        void onUserConfig(VipInfoBean result);
    }


}

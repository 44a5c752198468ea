/*
 * Fetches the user's gold balance from the server, caches it as JSON under "userAssetGold" in
 * SharedPreferences, and hands it to a listener on the main thread. The no-argument
 * getUserAssetGold reads that cached copy back, and returns null until a successful fetch has
 * stored one.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.bean.AssetGoldBean;
import com.ixrotec.common.http.ApiUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的金币维护
 */
public class MyGoldManager {
    private static final String TAG = "MyGoldManager";
    private static String cityTabName;

    private MyGoldManager() {
    }

    public static MyGoldManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final MyGoldManager instance = new MyGoldManager();
    }


    /**
     * The cache is written and the listener called only when the code is 0 and the payload is
     * non-null. On any other result, or on failure, both the stored value and the listener are
     * left alone.
     */
    public void getUserAssetGold(UserAssetGoldListener assetGoldListener) {
        ApiUtil.getApiInstance().getUserAssetGold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && null != result.getD()) {
                        SPUtils.getInstance().put("userAssetGold", GsonUtils.toJson(result.getD()));
                        if (assetGoldListener != null) {
                            assetGoldListener.onUserAssetGold(result.getD());
                        }
                    }
                }, throwable -> {
                });
    }

    public AssetGoldBean getUserAssetGold() {
        AssetGoldBean resultData = null;
        String infoData = SPUtils.getInstance().getString("userAssetGold", null);
        if (!StringUtils.isEmpty(infoData)) {
            resultData = GsonUtils.fromJson(infoData, AssetGoldBean.class);
        }
        return resultData;
    }

    public interface UserAssetGoldListener {
        void onUserAssetGold(AssetGoldBean assetGoldBean);
    }
}

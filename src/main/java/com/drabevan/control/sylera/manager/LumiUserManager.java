/*
 * Stores the signed-in user record as JSON in its own shared-preferences file and reads it back
 * for SDK start-up.
 */
package com.drabevan.control.sylera.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.bean.LvmiUserData;

public class LumiUserManager {
    public final String TAG = this.getClass().getSimpleName();
    private static LumiUserManager instance;
    /**
     * clearUserInfo wipes this whole preferences file, not just the user key.
     */
    public static String SP_NAME = "LM_USER";
    public static String SP_LVMI_USER_DATA = "sp_lvmi_user_data";//用户信息，包括token、userId等

    /**
     * Lazily creates the single manager; the re-check under the lock stops two threads from both
     * creating one.
     */
    public static LumiUserManager getInstance() {
        if (instance == null) {
            synchronized (LumiUserManager.class) {
                if (instance == null) {
                    instance = new LumiUserManager();
                }
            }
        }
        return instance;
    }

    public void putUserInfo(LvmiUserData userData){
        SPUtils.getInstance(SP_NAME).put(SP_LVMI_USER_DATA, GsonUtils.toJson(userData));
    }

    public void clearUserInfo(){
        SPUtils.getInstance(SP_NAME).clear();
    }

    /**
     * Returns null when nothing is stored or the JSON does not map to a record; otherwise it
     * returns a new object parsed on every call.
     */
    public LvmiUserData getUserInfo(){
        if(StringUtils.isEmpty(SPUtils.getInstance(SP_NAME).getString(SP_LVMI_USER_DATA))){
            return null;
        }
        LvmiUserData userData = GsonUtils.fromJson(SPUtils.getInstance(SP_NAME).getString(SP_LVMI_USER_DATA), LvmiUserData.class);
        if(userData == null){
            return null;
        }
        return userData;
    }
}

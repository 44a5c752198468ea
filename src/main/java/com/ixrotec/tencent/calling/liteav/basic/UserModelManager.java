/*
 * Process-wide singleton that loads the UserModel lazily from Gson JSON in SharedPreferences on
 * first read and writes it back on each set. Both methods are synchronized, so the cached field
 * and the stored JSON change under the same lock.
 */
package com.ixrotec.tencent.calling.liteav.basic;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the UserModel, in memory and in the prefs file "per_data" so it outlives the process.
 */
public class UserModelManager {

    private static final String PER_DATA = "per_data";
    private static final String PER_USER_MODEL = "per_user_model";

    private static UserModelManager sInstance;
    private UserModel mUserModel;

    private UserModelManager() {
    }

    public static synchronized UserModelManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserModelManager();
        }
        return sInstance;
    }

    /** The stored model, or an empty one. */
    public synchronized UserModel getUserModel() {
        // A missing or empty stored value gives a new empty UserModel, so this getter does not
        // return null.
        if (mUserModel == null) {
            String json = SPUtils.getInstance(PER_DATA).getString(PER_USER_MODEL, "");
            UserModel stored = json.isEmpty() ? null : GsonUtils.fromJson(json, UserModel.class);
            mUserModel = stored == null ? new UserModel() : stored;
        }
        // The cached instance itself is returned, so editing its fields changes memory only;
        // setUserModel must be called to store them.
        return mUserModel;
    }

    public synchronized void setUserModel(UserModel model) {
        mUserModel = model;
        SPUtils.getInstance(PER_DATA).put(PER_USER_MODEL, GsonUtils.toJson(model));
    }
}

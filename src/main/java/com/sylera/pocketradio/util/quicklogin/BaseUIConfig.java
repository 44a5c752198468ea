package com.sylera.pocketradio.util.quicklogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.sylera.pocketradio.R;

/**
 * The one-tap sign-in page's look. Type 0, the only one the app asks for, is the full-screen
 * portrait page.
 */
public class BaseUIConfig {

    protected final int mType;
    protected final Activity mActivity;
    protected final PhoneNumberAuthHelper mAuthHelper;

    protected BaseUIConfig(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        mType = type;
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(type, activity, authHelper);
    }

    /** Clears any custom views left from an earlier page and sets this page's config. */
    public void configAuthPage() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavText(mActivity.getString(R.string.app_name))
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create());
    }
}

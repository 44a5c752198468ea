/*
 * Hosts a MyFragment in R.id.main_container, using the same show-or-create flow as
 * MyMessageActivity, under the tag value "my_f" held in MY_USERMESSAGE. initData shows that tag
 * once. showFragment reuses a cached or FragmentManager-held fragment and hides other visible
 * ones. On first use it creates the fragment with the tag and the launch Intent's noLogout flag as
 * arguments. Page start and end are reported to MobclickAgent on resume and pause.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.fragment.MyFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MySettingActivity extends BaseActivity {

    /**
     * Serves as both the map key and the fragment's FragmentManager tag; changing it stops an
     * already added fragment from being recovered.
     */
    public static final String MY_USERMESSAGE = "my_f";

    Map<String, Fragment> mMyFragments = new HashMap<>();
    Fragment showFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MySettingActivity.class);
        // NEW_TASK permits starting from a non-Activity Context such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void actionStartNoLogout(Context context) {
        Intent intent = new Intent(context, MySettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Forwarded to MyFragment as the boolean noLogout argument, which defaults to false when
        // the extra is absent.
        intent.putExtra("noLogout", true);
        context.startActivity(intent);
    }

    /**
     * description:显示Fragment
     *
     * @Parmer tag
     **/
    private void showFragment(String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment currentFragment = mMyFragments.get(tag);
            if (currentFragment == null) {
                // Handles an empty map while the FragmentManager still holds the fragment, as
                // after recreation; storing it in the map avoids adding a second copy.
                currentFragment = fm.findFragmentByTag(tag);
                if (currentFragment != null) {
                    mMyFragments.put(tag, currentFragment);
                }
            }
            Iterator iterator = mMyFragments.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (!TextUtils.equals(key, tag)) {
                    Fragment hideFragment = mMyFragments.get(key);
                    if (hideFragment != null && hideFragment.isVisible()) {
                        // Only fragments that are visible and not under the requested tag are
                        // hidden.
                        transaction.hide(hideFragment);
                    }
                }
            }

            if (currentFragment == null) {
                // Unknown tags create nothing; showFragment is then set to null and an empty
                // transaction commits.
                switch (tag) {
                    case MY_USERMESSAGE:
                        currentFragment = MyFragment.newInstance();
                        break;

                }
                if (currentFragment != null) {
                    mMyFragments.put(tag, currentFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tag);
                    bundle.putBoolean("noLogout", getIntent().getBooleanExtra("noLogout", false));
                    currentFragment.setArguments(bundle);
                    transaction.add(R.id.main_container, currentFragment, tag);
                }
            } else {
                transaction.show(currentFragment);
            }

            showFragment = currentFragment;
            // commit schedules the transaction, so the fragment appears after this method returns
            // rather than immediately.
            transaction.commit();
        } catch (Exception ne) {
            ne.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause to report this screen as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(MY_USERMESSAGE);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myactivity;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }
}

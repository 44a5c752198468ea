/*
 * Hosts a single MyMessageFragment in R.id.main_container, with no presenter. initData calls
 * showFragment with MY_USERMESSAGE. showFragment reuses the fragment from the local map or the
 * FragmentManager, hides any other visible cached fragment, and on first use creates and adds the
 * fragment with the launch Intent's noLogout flag. onResume and onPause report page start and end
 * to MobclickAgent under the class's simple name.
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
import com.sylera.pocketradio.ui.fragment.MyMessageFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MyMessageActivity extends BaseActivity {

    /**
     * Used both as the map key and as the FragmentManager tag, which is what lets
     * findFragmentByTag recover the fragment later.
     */
    public static final String MY_USERMESSAGE = "my_usermessage";

    /**
     * Tag-to-fragment cache; entries are added when a fragment is created or recovered from the
     * FragmentManager.
     */
    Map<String, Fragment> mMyFragments = new HashMap<>();
    Fragment showFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void actionStartNoLogout(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back in showFragment and passed to the fragment as its noLogout argument; without
        // this extra the argument is false.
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
                // After the activity is recreated the map starts empty while the FragmentManager
                // may still hold the fragment added under this tag, so it is looked up there
                // before a new one is built.
                currentFragment = fm.findFragmentByTag(tag);
                if (currentFragment != null) {
                    mMyFragments.put(tag, currentFragment);
                }
            }
            Iterator iterator = mMyFragments.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Every cached fragment under another tag that is currently visible gets hidden,
                // leaving only the requested one shown.
                if (!TextUtils.equals(key, tag)) {
                    Fragment hideFragment = mMyFragments.get(key);
                    if (hideFragment != null && hideFragment.isVisible()) {
                        transaction.hide(hideFragment);
                    }
                }
            }

            if (currentFragment == null) {
                // Only MY_USERMESSAGE has a factory here; any other tag leaves currentFragment
                // null, so nothing is added and an empty transaction is committed.
                switch (tag) {
                    case MY_USERMESSAGE:
                        currentFragment = MyMessageFragment.newInstance();
                        break;
                }
                if (currentFragment != null) {
                    mMyFragments.put(tag, currentFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tag);
                    bundle.putBoolean("noLogout", getIntent().getBooleanExtra("noLogout", false));
                    currentFragment.setArguments(bundle);
                    // Adding with the tag is what makes later findFragmentByTag calls find this
                    // fragment.
                    transaction.add(R.id.main_container, currentFragment, tag);
                }
            } else {
                transaction.show(currentFragment);
            }

            showFragment = currentFragment;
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
        // Paired with onPageEnd in onPause, so each visit is counted as one page view under the
        // class name.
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

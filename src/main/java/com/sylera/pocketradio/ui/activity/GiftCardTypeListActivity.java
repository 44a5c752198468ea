/*
 * Hosts the gift card type list as a single fragment inside main_container and uses no presenter.
 * initData calls showFragment with the list tag. showFragment finds the fragment in the map or in
 * the fragment manager, hides every other visible cached fragment, and then either shows the
 * existing fragment or creates and adds a new one.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.fragment.GiftCardTypeListFragment;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Map;

public class GiftCardTypeListActivity extends BaseActivity {
    /**
     * Maps each tag to its fragment. After recreation the map starts empty and is refilled from
     * the fragment manager by tag.
     */
    Map<String, Fragment> mFragments = new HashMap<>();

    public static final String giftCardTypeList = "giftCardTypeList";
    Fragment showFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GiftCardTypeListActivity.class);
        // NEW_TASK allows a caller using a non-activity context to start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initView() {

    }

    /**
     * Checks the map first, then the fragment manager, so a fragment restored by the system is
     * reused instead of being added twice. Any exception is printed and swallowed, which leaves
     * the container unchanged.
     */
    private void showFragment(String tag) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(tag);
            if (fragment == null) {
                fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    mFragments.put(tag, fragment);
                }
            }

            // Every other cached fragment that is currently visible is hidden in the same
            // transaction, so only the requested one stays on screen.
            for (String key : mFragments.keySet()) {
                if (!TextUtils.equals(key, tag)) {
                    Fragment fragmentByTag = mFragments.get(key);
                    if (fragmentByTag != null && fragmentByTag.isVisible()) {
                        fragmentTransaction.hide(fragmentByTag);
                    }
                }
            }

            if (fragment == null) {
                // Only the list tag can create a fragment. Any other tag leaves fragment null, and
                // the transaction commits only the hides.
                switch (tag) {
                    case giftCardTypeList:
                        fragment = GiftCardTypeListFragment.newInstance();
                        break;
                }
                if (fragment != null) {
                    mFragments.put(tag, fragment);
                    // The tag is also stored in the fragment's arguments, which are set before the
                    // add.
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", tag);
                    fragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.main_container, fragment, tag);
                }
            } else {
                fragmentTransaction.show(fragment);
            }
            // Stays null when an unknown tag created nothing.
            showFragment = fragment;
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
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
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftcardtypelist;
    }

    @Override
    public void initData(Bundle bundle) {
        showFragment(giftCardTypeList);
    }

    @Override
    public IPresent createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}

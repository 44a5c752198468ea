/*
 * Hosts one friend-remark fragment inside main_container, with no presenter. initData reads
 * friendId, then calls showFragment with the only known tag. showFragment looks for a cached
 * fragment or one the fragment manager kept, and hides every other visible cached fragment. It
 * then adds a newly created fragment or shows the existing one, all in one transaction.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.fragment.UserRemarkMessageFragment;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Map;

public class UserRemarkMessageActivity extends BaseActivity {
    public static final String MY_USERMESSAGE = "UserRemarkMessageActivity";
    Fragment showFragment;
    /**
     * Caches fragments by tag, filled both from the fragment manager and from newly created ones.
     */
    Map<String,Fragment> mFragments = new HashMap<>();
    String friendId;
    public static void actionStart(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, UserRemarkMessageActivity.class).putExtra("friendId", id));
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
    }

    private void showFragment(String tag) {
        try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = mFragments.get(tag);
                if (fragment == null) {
                    // After the activity is re-created, the manager may still hold a fragment with
                    // this tag; reusing it avoids adding a second copy.
                    fragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragment != null) {
                        mFragments.put(tag, fragment);
                    }
                }
                for (String key : mFragments.keySet()) {
                    if (!TextUtils.equals(key, tag)) {
                        Fragment fragmentTemp = mFragments.get(key);
                        if(fragmentTemp!=null && fragmentTemp.isVisible()) {
                            transaction.hide(fragmentTemp);
                        }
                    }
                }
                if (fragment == null) {
                    // Only MY_USERMESSAGE creates a fragment; any other tag leaves fragment null,
                    // so nothing is added and showFragment becomes null, though other fragments
                    // are still hidden.
                    switch (tag){
                        case MY_USERMESSAGE:
                            fragment = UserRemarkMessageFragment.newInstance(friendId);
                            break;
                    }
                    if (fragment != null) {
                        mFragments.put(tag, fragment);
                        //设置参数，给子Fragment
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", tag);
                        bundle.putString("friendId", friendId);
                        // setArguments replaces any bundle the fragment already has, which is why
                        // friendId is put in again here.
                        fragment.setArguments(bundle);
                        transaction.add(R.id.main_container, fragment, tag);
                    }
                } else {
                    transaction.show(fragment);
                }
                showFragment = fragment;
                // Any exception while building or committing the transaction is printed and
                // swallowed.
                transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myactivity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before showFragment, since both newInstance and the arguments bundle use
        // it; it is null when the extra is missing.
        friendId = getIntent().getStringExtra("friendId");
        showFragment(MY_USERMESSAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

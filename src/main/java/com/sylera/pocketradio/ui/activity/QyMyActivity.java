/*
 * Hosts the account-merge page as a fragment in one container and switches pages by key, like the
 * other container activities. Unlike them, showFragment itself falls back to the fragment
 * manager's tag lookup, so a fragment restored after recreation is reused without extra restore
 * code in initData. The activity finishes on every onStop, so it never lingers in the back stack.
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
import com.sylera.pocketradio.event.ContactsKeyEvent;
import com.sylera.pocketradio.ui.fragment.MergeJyAccountFragment;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QyMyActivity extends BaseActivity {
    /**
     * 合并用户
     */
    public static final String FRAGMENT_MERGE_JYACCOUNT = "merge_jyaccount";
    /**
     * Key-to-fragment cache, filled on creation or on tag lookup and never emptied.
     */
    Map<String, Fragment> mFragments = new HashMap<>();

    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, QyMyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示某个 Fragment
     *
     * @param key
     */
    public void showFragment(String key) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // show 中间过程中间变量
            show = mFragments.get(key);
            if (show == null) {
                // After recreation the map starts empty while the manager may already hold the
                // fragment under this tag; caching it here prevents adding a duplicate.
                show = fm.findFragmentByTag(key);
                if (show != null) {
                    mFragments.put(key, show);
                }
            }
            Iterator it = mFragments.keySet().iterator();
            while (it.hasNext()) {
                String k = (String) it.next();
                // 循环遍历判断 key 是否已添加，如已添加，依次进行 hide
                if (!TextUtils.equals(k, key)) {
                    Fragment fragment = mFragments.get(k);

                    if (fragment != null && fragment.isVisible()) {
                        ft.hide(fragment);
                    }
                }
            }

            // Only FRAGMENT_MERGE_JYACCOUNT creates a fragment; any other key leaves show null and
            // adds nothing.
            if (show == null) {
                // 没有添加
                switch (key) {
               case FRAGMENT_MERGE_JYACCOUNT:
                    show = MergeJyAccountFragment.newInstance();
                    break;
                default:
                    break;
                }

                if (show != null) {
                    mFragments.put(key, show);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", key);
                    show.setArguments(bundle);
                    // The tag equals the key, which is what the findFragmentByTag fallback above
                    // relies on.
                    ft.add(R.id.main_container_custom, show, key);
                }
            } else {
                ft.show(show);
            }
            showFragment = show;
            // A failed commit, for example after state is saved, is caught and printed, leaving
            // the screen unchanged.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Fragment show;
    Fragment showFragment;

    @Override
    protected void onStop() {
        super.onStop();
        // The screen closes whenever it stops being visible, for example when another activity
        // covers it or the app goes to the background.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 子 Fragment 交互
     *
     * @param key
     */
    @Subscribe
    public void handleFragmentKey(ContactsKeyEvent key) {
        // Child fragments switch pages by posting a ContactsKeyEvent; delivery happens on the
        // posting thread.
        showFragment(key.getKey());
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qymy;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the first page is shown so that events posted by that page are
        // received.
        EventBus.getDefault().register(this);

        showFragment(FRAGMENT_MERGE_JYACCOUNT);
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
    public IPresent createPresenter() {
        return null;
    }

}

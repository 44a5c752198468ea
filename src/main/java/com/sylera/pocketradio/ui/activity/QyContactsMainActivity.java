/*
 * Hosts four contact pages as fragments in one container and switches between them by string key,
 * keeping each page alive and hidden rather than replacing it. Child fragments request a switch by
 * posting a ContactsKeyEvent, which EventBus delivers to handleFragmentKey. initData registers for
 * those events, recollects fragments restored after recreation, then shows the contact list. Back
 * navigation from any other page returns to the list before the activity itself closes.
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
import com.sylera.pocketradio.ui.fragment.AddContactsFragment;
import com.sylera.pocketradio.ui.fragment.BindDeviceFragment;
import com.sylera.pocketradio.ui.fragment.ContactsNewListFragment;
import com.sylera.pocketradio.ui.fragment.ContactsPendingFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QyContactsMainActivity extends BaseActivity {
    /**
     * 联系人列表（默认显示）
     */
    public static final String FRAGMENT_CONTACTS_LIST = "contacts_list";
    /**
     * 验证消息
     */
    public static final String FRAGMENT_CONTACTS_PENDING = "contacts_pending";
    /**
     * 添加好友
     */
    public static final String CONTACTS_ADD = "contacts_add";

    /**
     * 绑定设备
     */
    public static final String CONTACTS_BIND_DEVICE = "contacts_bind_device";

    /**
     * Cache from key to fragment. Entries are added on first show or on restore and never removed,
     * so each page is created at most once per activity instance.
     */
    Map<String, Fragment> mFragments = new HashMap<>();

    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, QyContactsMainActivity.class);
        // NEW_TASK lets the screen be started from a non-Activity context.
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
            // Builds one transaction that hides every other visible cached page, then either shows
            // the cached page for key or creates, tags and adds it. For example, with the list
            // visible and key "contacts_pending" requested for the first time, the list is hidden
            // and a new pending fragment is added under tag "contacts_pending".
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // show 中间过程中间变量
            show = mFragments.get(key);
            Iterator it = mFragments.keySet().iterator();
            while (it.hasNext()) {
                String k = (String) it.next();
                // 循环遍历判断 key 是否已添加，如已添加，依次进行 hide
                if (!TextUtils.equals(k, key)) {
                    Fragment fragment = mFragments.get(k);

                    // Only fragments that are currently visible are hidden; already hidden ones
                    // are left untouched.
                    if (fragment != null && fragment.isVisible()) {
                        ft.hide(fragment);
                    }
                }
            }

            // An unknown key creates nothing, but the other pages are still hidden and show
            // becomes null, so onBackPressed falls through to the default behaviour.
            if (show == null) {
                // 没有添加
                switch (key) {
                // 联系人列表（默认显示）
                case FRAGMENT_CONTACTS_LIST:
                    show = ContactsNewListFragment.newInstance();
                    break;
                    // 验证消息
                case FRAGMENT_CONTACTS_PENDING:
                    show = ContactsPendingFragment.newInstance();
                    break;
                    // 添加好友
                case CONTACTS_ADD:
                    show = AddContactsFragment.newInstance();
                    break;
                    // 绑定设备
                case CONTACTS_BIND_DEVICE:
                    show = BindDeviceFragment.newInstance();
                    break;
                default:
                    break;
                }

                if (show != null) {
                    mFragments.put(key, show);
                    Bundle bundle = new Bundle();
                    // The key is passed to the fragment as its "tag" argument.
                    bundle.putString("tag", key);
                    show.setArguments(bundle);
                    // The fragment tag equals the key, which lets initData find it again with
                    // findFragmentByTag after recreation.
                    ft.add(R.id.main_container_contacts, show, key);
                }
            } else {
                ft.show(show);
            }
            showFragment = show;
            // commit is asynchronous. A commit after state has been saved throws
            // IllegalStateException, which the catch below prints, so the switch then simply does
            // not happen.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment last requested through showFragment, read by onBackPressed to decide where back
     * goes; showFragment holds the same value.
     */
    Fragment show;
    Fragment showFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 子 Fragment 交互
     *
     * @param key
     */
    @Subscribe
    public void handleFragmentKey(ContactsKeyEvent key) {
        // With no thread mode given, this runs on the thread that posted the event.
        showFragment(key.getKey());
    }

    @Override
    public void onBackPressed() {
        // On the pending, bind-device or add page, back returns to the contact list and consumes
        // the event. On the list, or when show is null, the activity closes as usual.
        if (show != null && show instanceof ContactsPendingFragment) {
            showFragment(FRAGMENT_CONTACTS_LIST);
            return;
        } else if (show != null && show instanceof BindDeviceFragment) {
            // The keyboard is hidden before the switch so it does not stay open over the list.
            KeyboardUtils.hideSoftInput(this);
            showFragment(FRAGMENT_CONTACTS_LIST);
            return;

        } else if (show != null && show instanceof AddContactsFragment) {
            KeyboardUtils.hideSoftInput(this);
            showFragment(FRAGMENT_CONTACTS_LIST);
            return;

        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // After recreation the fragment manager has already re-added the tagged fragments. Putting
        // them back into the map makes showFragment reuse them instead of adding duplicates, and
        // all pages except the list are hidden.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (String k : new String[]{FRAGMENT_CONTACTS_LIST, FRAGMENT_CONTACTS_PENDING, CONTACTS_ADD, CONTACTS_BIND_DEVICE}) {
                Fragment f = fm.findFragmentByTag(k);
                if (f != null) {
                    mFragments.put(k, f);
                    if (!FRAGMENT_CONTACTS_LIST.equals(k)) {
                        ft.hide(f);
                    }
                }
            }
            ft.commit();
        }

        // Runs on both first start and recreation, so the list is always the page shown first.
        showFragment(FRAGMENT_CONTACTS_LIST);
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

/*
 * Hosts a single page, DynciaTextFragment, using the same key-to-fragment switching as the other
 * container activities. initData registers for ContactsKeyEvent, reuses a fragment restored by tag
 * after recreation, and then shows the page. onDestroy stops any voice clip that is still playing
 * and unregisters from EventBus.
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
import com.sylera.pocketradio.manage.VoicePlayClickListener;
import com.sylera.pocketradio.ui.fragment.DynciaTextFragment;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QyDynciaActivity extends BaseActivity {
    public static final String FRAGMENT_DYNCIA_TEXT = "dyncia_text";

    /**
     * Key-to-fragment cache; the only key this screen creates a fragment for is
     * FRAGMENT_DYNCIA_TEXT.
     */
    Map<String, Fragment> mFragments = new HashMap<>();

    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, QyDynciaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示某个 Fragment
     *
     * @param key
     */
    public void showFragment(String key) {
        // Hides other visible cached fragments, then shows the cached fragment or creates it, tags
        // it with key and adds it to main_container, all in one committed transaction.
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Fragment show = mFragments.get(key);
            Iterator it = mFragments.keySet().iterator();
            while (it.hasNext()) {
                String k = (String) it.next();
                if (!TextUtils.equals(k, key)) {
                    Fragment fragment = mFragments.get(k);

                    if (fragment != null && fragment.isVisible()) {
                        ft.hide(fragment);
                    }
                }
            }

            // Any key other than FRAGMENT_DYNCIA_TEXT leaves show null, so nothing is added.
            if (show == null) {
                switch (key) {
                    case FRAGMENT_DYNCIA_TEXT:
                        show = DynciaTextFragment.newInstance();
                        break;
                    default:
                        break;
                }

                if (show != null) {
                    mFragments.put(key, show);
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", key);
                    show.setArguments(bundle);
                    // The key is also the fragment tag, which initData searches for after
                    // recreation.
                    ft.add(R.id.main_container, show, key);
                }
            } else {
                ft.show(show);
            }
            showFragment = show;
            // An exception here, such as committing after state is saved, is printed and the
            // switch is skipped.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Fragment showFragment;

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the voice clip held in VoicePlayClickListener's static current-listener field, so
        // playback does not continue after this screen is gone.
        if (VoicePlayClickListener.currentPlayListener != null) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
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
        // Lets a child fragment switch pages by posting a ContactsKeyEvent with the target key.
        showFragment(key.getKey());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dyncia;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            // Reuses the fragment the manager re-added after recreation, so showFragment shows it
            // instead of adding a second copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(FRAGMENT_DYNCIA_TEXT);
            if (restored != null) {
                mFragments.put(FRAGMENT_DYNCIA_TEXT, restored);
            }
        }
        showFragment(FRAGMENT_DYNCIA_TEXT);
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

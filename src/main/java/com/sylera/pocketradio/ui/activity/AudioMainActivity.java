/*
 * Hosts one audio fragment inside an activity with a back button. initData calls showFragment with
 * KEY_AUDIO, which is the only key used. showFragment keeps fragments in mMyFragments by key and
 * falls back to the fragment manager's tag lookup. It then hides every other visible cached
 * fragment and either shows the existing fragment or creates and adds a new one under that key as
 * its tag. A single transaction carries all of these steps and is committed once.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAudiomainBinding;
import com.sylera.pocketradio.ui.fragment.AudioMainFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 说明: 頻道主页面
 */
public class AudioMainActivity extends BaseActivity {
    ActivityAudiomainBinding binding;
    /**
     * Serves as both the map key and the fragment tag, which is how a fragment already held by the
     * manager is found again.
     */
    public static final String KEY_AUDIO = "audio";
    /**
     * Fragments created or recovered so far, keyed like their tags.
     */
    Map<String, Fragment> mMyFragments = new HashMap<>();
    /**
     * The fragment shown by the latest showFragment call; it is null when the key is unknown.
     */
    Fragment showFragment;

    /**
     * 页面跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AudioMainActivity.class);
        // Needed when the context is not an Activity, because starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initBinding() {
        binding = ActivityAudiomainBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(KEY_AUDIO);

    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audiomain;
    }

    /**
     * Hides every other visible cached fragment, then shows the one for key, creating and adding
     * it on first use. For an unknown key nothing is added and showFragment becomes null. Any
     * exception is only printed.
     */
    private void showFragment(final String key) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = mMyFragments.get(key);
            if (fragment == null) {
                // Recovers a fragment the manager already holds under this tag, as it can after
                // the activity is recreated, so a second copy is not added.
                fragment = getSupportFragmentManager().findFragmentByTag(key);
                if (fragment != null) {
                    mMyFragments.put(key, fragment);
                }
            }
            Iterator<String> iterator = mMyFragments.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                // TextUtils.equals tolerates null keys, so every entry other than the requested
                // one is checked.
                if (!TextUtils.equals(next, key)) {
                    Fragment fragment2 = mMyFragments.get(next);
                    if (fragment2 != null && fragment2.isVisible()) {
                        fragmentTransaction.hide(fragment2);
                    }
                }
            }
            if (fragment == null) {

                // Only KEY_AUDIO maps to a fragment; any other key leaves fragment null and
                // nothing is added.
                switch (key) {
                    case KEY_AUDIO:
                        fragment = new AudioMainFragment();
                        break;
                }
                if (fragment != null) {
                    mMyFragments.put(key, fragment);
                    Bundle bundle = new Bundle();
                    // The key is also handed to the fragment as its "tag" argument.
                    bundle.putString("tag", key);
                    fragment.setArguments(bundle);
                    // The key becomes the fragment tag, which is what the findFragmentByTag lookup
                    // above depends on.
                    fragmentTransaction.add(R.id.flMianView, fragment, key);
                }
            } else {
                fragmentTransaction.show(fragment);
            }
            showFragment = fragment;
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.tvLeft)
                .init();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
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
}

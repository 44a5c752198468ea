/*
 * Hosts a single AlbumFragment in R.id.fl under a title bar with its own title and a back button
 * that finishes the activity. It uses no presenter, and it reports page start and page end to
 * analytics in onResume and onPause, using the class's simple name as the page key.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMyAlbumListBinding;
import com.sylera.pocketradio.ui.fragment.AlbumFragment;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

/**
 * 家庭相册页面，内容由 AlbumFragment 展示
 */
public class MyAlbumListActivity extends BaseActivity {

    ActivityMyAlbumListBinding binding;

    /**
     * Points either to the fragment that was restored into R.id.fl or to the one added in
     * initData.
     */
    private AlbumFragment mAlbumFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityMyAlbumListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("家庭相册");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fragment restored into R.id.fl is reused; otherwise a new one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) instanceof AlbumFragment) {
            mAlbumFragment = (AlbumFragment) getSupportFragmentManager().findFragmentById(R.id.fl);
            return;
        }
        mAlbumFragment = new AlbumFragment();
        // Added only when no AlbumFragment is already in R.id.fl, so recreating the activity does
        // not stack a second copy.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl, mAlbumFragment)
                .commit();

    }

    @Override
    public IPresent createPresenter() {
        // Returns null because this screen loads nothing itself; the fragment does the loading.
        return null;
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tvLeft){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page session opened in onResume, using the same name key.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album_list;
    }
}

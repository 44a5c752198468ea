/*
 * Shows a three-column grid of audio albums for the tag group passed in the intent and fills it
 * from the presenter's tag search. Tapping an album toggles it as the single selected one. Each
 * toggle posts EventBus events that announce the selection, or clear it, for listeners outside
 * this screen.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagSearchResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityCategorycontentBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.CategoryContentAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.mvp.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class CategoryContentActivity extends BaseActivity<AudioMoreContract.Presenter> implements AudioMoreContract.View {

    private AudioAlbumGroupTagResult.AudioAlbumGroupTagBean groupBean;

    /**
     * The "groupTagBean" key must match the one read back with getSerializableExtra in initData.
     */
    public static void actionStart(Context context, AudioAlbumGroupTagResult.AudioAlbumGroupTagBean groupBean) {
        Intent intent = new Intent(context, CategoryContentActivity.class);
        intent.putExtra("groupTagBean", groupBean);
        context.startActivity(intent);
    }

    ActivityCategorycontentBinding binding;
    CategoryContentAdapter adapter;

    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityCategorycontentBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag group comes from the intent and supplies the title, the outTagId and the typeId
        // for the request.
        groupBean = (AudioAlbumGroupTagResult.AudioAlbumGroupTagBean) getIntent().getSerializableExtra("groupTagBean");
        binding.tvTitle.setText("" + groupBean.tagName);
        // The adapter is created before the request, so it exists when onAlbumListByTagResult
        // calls setList.
        initRecy();
        getPresenter().getAlbumListByTag(groupBean.outTagId, groupBean.typeId,1);
    }


    private void initRecy() {
        adapter = new CategoryContentAdapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AudioAlbumInfoBean audioAlbumBean = CategoryContentActivity.this.adapter.getItem(position);
                // Tapping the checked album deselects it and posts a tab event with -1 and "-1"
                // plus AudioEvent(false), so listeners clear their selection.
                if (audioAlbumBean.isCheck) {
                    audioAlbumBean.isCheck = false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    CategoryContentActivity.this.adapter.notifyDataSetChanged();
                } else {
                    // When VipAudioTimeManager refuses the tap, the method returns before any item
                    // changes or events are posted.
                    if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                        return;
                    }
                    if (!audioAlbumBean.isCheck) {
                        // Clearing every item before checking the tapped one keeps at most one
                        // album selected.
                        for (AudioAlbumInfoBean bean : CategoryContentActivity.this.adapter.getData()) {
                            if (bean != null) {
                                bean.isCheck = false;
                            }
                        }
                        audioAlbumBean.isCheck = true;

                        CategoryContentActivity.this.adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(audioAlbumBean.id, audioAlbumBean.sourceId));
                        // Posted as a sticky event, so subscribers that register later still
                        // receive the last selected album.
                        EventBus.getDefault().postSticky(new AudioAlbumEvent(audioAlbumBean));
                    }
                }

            }
        });
    }

    @Override
    public void onAlbumListByTagResult(boolean success, AudioAlbumGroupTagSearchResult result) {
        // The list is replaced only when the result holds at least one album; an empty or missing
        // result leaves the grid as it was, which is empty after the first load.
        if (result != null && result.list != null && !CollectionUtils.isEmpty(result.list.result)) {
            adapter.setList(result.list.result);
        }
    }


    @Override
    public void onClick(View v) {
        // The left title-bar button is the only view wired to this handler, and it closes the
        // screen.
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the simple class name and are paired across
        // onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_categorycontent;
    }
}

/*
 * Shows a two-column paged grid of albums for one tag and lets the user select, deselect or open
 * an album. actionStart passes the tag id and title; initData registers with EventBus, builds the
 * grid and calls onRefresh. onAlbumListByTagResult marks each returned album by whether it matches
 * the album now playing. Tapping a tile selects it and posts a selection event and a sticky album
 * event, tapping a selected tile deselects it, and the cover opens the album's detail page. This
 * page also receives the selection event in notifyTabSelect, which keeps the highlight in step
 * with the posted id.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumGroupTagSearchResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAlbumlistcontentBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.AlbumListContentAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.mvp.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Use:  专辑列表
 */

public class AlbumListContentActivity extends BaseActivity<AudioMoreContract.Presenter> implements AudioMoreContract.View, OnRefreshLoadMoreListener {

    ActivityAlbumlistcontentBinding binding;

    AlbumListContentAdapter adapter;

    /**
     * Next page to request: it starts at 1, onRefresh resets it, and it advances only after a
     * non-empty result.
     */
    private int page = 1;
    private int tagId;

    public static void actionStart(Context context, int tagId,String tagTitle) {
        Intent intent = new Intent(context, AlbumListContentActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagTitle", tagTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityAlbumlistcontentBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers before the grid exists, so notifyTabSelect returns early while the adapter is
        // still null; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tagId = getIntent().getIntExtra("tagId",0);
        String tagTitle = getIntent().getStringExtra("tagTitle");
        // Appending "" turns a missing title into the text "null" instead of passing null to
        // setText.
        binding.relTitle.tvTitle.setText(tagTitle + "");
        initRecy();
        // The first load goes through onRefresh, so page is reset to 1 and the result replaces the
        // list.
        onRefresh(binding.refreshLayout);
    }

    private void initRecy() {
        adapter = new AlbumListContentAdapter();
        // Taps on iv_albumlist go to the child-click listener, which opens the detail page; the
        // rest of the tile goes to the item click listener.
        adapter.addChildClickViewIds(R.id.iv_albumlist);//整体
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //播放音频
                AudioAlbumInfoBean infoBean = AlbumListContentActivity.this.adapter.getItem(position);
                //已选中时再次点击 取消选中
                if (infoBean.isCheck) {
                    // Deselect path: this page's notifyTabSelect also receives the -1 event and
                    // unchecks every tile whose id and sourceId do not match -1 and "-1".
                    infoBean.isCheck = false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    AlbumListContentActivity.this.adapter.notifyDataSetChanged();
                    return;
                }
                //检测音频试听时长是否到达
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                    // When the trial-time check fails, the click does nothing and the tile stays
                    // unselected.
                    return;
                }
                if (!infoBean.isCheck) {
                    //选择播放页面
                    for (AudioAlbumInfoBean data : AlbumListContentActivity.this.adapter.getData()) {
                        if (data != null) {
                            data.isCheck = false;
                        }
                    }
                    infoBean.isCheck = true;
                    AlbumListContentActivity.this.adapter.notifyDataSetChanged();
                    //选中
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(infoBean.id,infoBean.sourceId));
                    // Posted sticky, so EventBus keeps the AudioAlbumEvent and also delivers it to
                    // subscribers that register later.
                    EventBus.getDefault().postSticky(new AudioAlbumEvent(infoBean));
                }

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_albumlist) {
                    //进入详情界面
                    AudioAlbumDetailActivity.jumpTo(AlbumListContentActivity.this, AlbumListContentActivity.this.adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_albumlistcontent;
    }

    @Override
    public void onAlbumListByTagResult(boolean isSuccess, AudioAlbumGroupTagSearchResult result) {
        // Both loading indicators are stopped even for an empty or failed result; finishLoadMore
        // is given a 300 ms delay.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh();
        // Returns before page++, so after an empty page the next load-more asks for the same page
        // again.
        if(result == null || result.list == null || CollectionUtils.isEmpty(result.list.result)){//没有数据
            return;
        }
        //是否是正在播放
        for (AudioAlbumInfoBean datum : result.list.result) {
            //判断是否为正在播放的音频
            if (AudioPlayerController.getInstance().isPlaying()) {
                //是否正在播放
                AudioEntity curSongInfo = AudioPlayerController.getInstance().getCurSongInfo();
                //按类型取专辑id
                String albumId = "";
                // Source types 1, 2 and 5 compare by id, and 3, 4 and 6 by sourceId. Any other
                // type keeps "" and is checked only if the playing album id is also "". Example:
                // sourceType 4 with sourceId "88" is checked when the current song's album id is
                // "88".
                switch (datum.sourceType) {
                    case 1:
                    case 2:
                    case 5:
                        albumId = datum.id + "";
                        break;
                    case 3:
                    case 4:
                    case 6:
                        albumId = datum.sourceId + "";
                        break;
                }
                //专辑id判断是否正在播放
                if (curSongInfo != null && TextUtils.equals(curSongInfo.getAlbumId(), albumId)) {
                    datum.isCheck = true;
                } else {
                    datum.isCheck = false;
                }
            } else {
                datum.isCheck = false;
            }
        }

        // Page 1 replaces the grid and later pages append. Example: a refresh loads page 1 and
        // page becomes 2, so the next load-more appends page 2.
        if(page == 1){
            adapter.setList(result.list.result);
        }else{
            adapter.addData(result.list.result);
        }
        page++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent event) {
        // Skips events that arrive before initRecy has created the adapter.
        if (adapter == null) {
            return;
        }
        //去除其他选择Tab
        for (AudioAlbumInfoBean audioPartsBean : adapter.getData()) {
            if (audioPartsBean == null) {
                continue;
            }
            if (audioPartsBean != null) {
                // A tile is checked only when both its id and its sourceId match the event, so
                // several tiles that share both values would all be checked.
                if (audioPartsBean.id == event.id && TextUtils.equals(event.sourceId,audioPartsBean.sourceId) ) {
                    audioPartsBean.isCheck = true;
                } else {
                    audioPartsBean.isCheck = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tvLeft){
            // The back arrow closes the page without passing back a result.
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getPresenter().getAlbumListByTag(tagId,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().getAlbumListByTag(tagId,page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing: onPageStart here pairs with onPageEnd in onPause, and both are
        // keyed by the class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

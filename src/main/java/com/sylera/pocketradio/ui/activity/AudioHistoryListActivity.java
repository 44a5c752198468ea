/*
 * Shows the listening history as a list and lets the user replay, delete or clear its entries.
 * onCreate builds the RecyclerView and fills it from AudioHistoryManager; each delete or clear
 * writes to that manager first and then reloads the whole list from it. Tapping an entry toggles
 * its isCheck flag. Tapping an unchecked entry checks it, starts playback through
 * AudioPlayerManager, and posts a sticky AudioTypeSelectedEvent. It then fetches page 1 of that
 * entry's album, and the result replaces the contents of PlayListDataSource on the main thread.
 * Tapping a checked entry unchecks it and posts events instead of playing.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAudiohistoryBinding;
import com.sylera.pocketradio.presenter.MainContract;
import com.sylera.pocketradio.ui.adapter.AudioNewHistoryAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AudioHistoryListActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {
    /**
     * Inflated in initBinding and handed to the base class as baseBinding; every view access below
     * goes through it.
     */
    ActivityAudiohistoryBinding binding;
    private AudioNewHistoryAdapter adapter;
    private int mode;
    @Override
    public void initBinding() {
        binding = ActivityAudiohistoryBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audiohistory;
    }

    @Override
    public void initView() {
        binding.relTitle.tvRight.setText("清空");
        binding.relTitle.tvTitle.setText("最近收听");
        binding.relTitle.tvRight.setOnClickListener(this::handleClick);
        binding.relTitle.tvLeft.setOnClickListener(this::handleClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }
    /**
     * initRecyclerView dereferences binding, so it has to run after the binding is inflated; it is
     * placed after super.onCreate for that reason.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }
    private void initRecyclerView() {
        //init recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scroll.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter= new AudioNewHistoryAdapter();
        // Registers both ids so onItemChildClick receives their taps; only ivDel is acted on, so a
        // relImg tap reaches the listener and does nothing there.
        adapter.addChildClickViewIds(R.id.ivDel, R.id.relImg);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the audition check fails, the tap is dropped and no state changes.
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                    return ;
                }
                // The outer adapter field is read explicitly because the callback's own adapter
                // parameter is a raw BaseQuickAdapter.
                AudioEntity entity = AudioHistoryListActivity.this.adapter.getItem(position);
                AudioHistoryListActivity.this.adapter.resetPlayState();
                // Tapping an entry that is already checked acts as a stop: it is unchecked, and
                // listeners get a tab-clear event and an AudioEvent(false), so playback is not
                // started again.
                if(entity.isCheck == true){
                    entity.isCheck=false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    AudioHistoryListActivity.this.adapter.notifyDataSetChanged();
                    return ;
                }else{
                    entity.isCheck=true;
                    AudioHistoryListActivity.this.adapter.notifyDataSetChanged();
                }
                // Only reached when the entry has just become checked; the playlist is replaced
                // afterwards by the asynchronous album fetch below.
                AudioPlayerManager.getInstance().preparePlay4History(entity);
                QLogUtil.logD("testsss","history");
                //update selected state of title
                AudioTypeSelectedEvent changeEvent = new AudioTypeSelectedEvent(entity.getDisplayType(), entity.getDisplayName());
                // Posted as sticky so a subscriber that registers later still receives the most
                // recent selection.
                EventBus.getDefault().postSticky(changeEvent);
                System.out.println("itemclick.position="+position+" | selected="+entity.isCheck);
                // Requests page 1 of the entry's album using its display type, source type and
                // album id. For example, an entry with display type 2, source type 5 and album
                // "a1" calls getAlbumContentList(2, 5, "a1", 1).
                getAlbumContentList(entity.getDisplayType(), entity.getSourceType(), entity.getAlbumId(), 1);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    List<AudioEntity> list = new ArrayList<>();
                    // A one-element list is built because deleteByList only accepts a list. The
                    // same call with the full history clears everything in handleClick.
                    AudioEntity deleteEntity = AudioHistoryListActivity.this.adapter.getItem(position);
                    list.add(deleteEntity);
                    AudioHistoryManager.getInstance().deleteByList(list);
                    //刷新界面
                    loadHistory();
                }
            }
        });
        // First fill of the list, after the adapter and both listeners are attached.
        loadHistory();
    }

    /**
     * tvLeft closes the screen. tvRight asks for confirmation first and only clears the history
     * when OK is pressed; cancelling leaves it untouched.
     */
    public void handleClick(View view) {
        if(view.getId() == R.id.tvLeft){
            finish();
        }else if(view.getId()==R.id.tvRight){
            DialogUtils.generalDialogCommon(this, "确认清空记录吗？", "清空", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String contentText) {
                    // Passes the manager's full current history to deleteByList so every entry is
                    // removed, then reloads so the empty view appears.
                    AudioHistoryManager.getInstance().deleteByList(AudioHistoryManager.getInstance().getHistoryList());

                    loadHistory();
                }
            });
        }
    }
    private void refreshBarUI() {
        CollectionUtils.isEmpty(adapter.getData());
    }
    /**
     * Reloads the full history from the manager and replaces the adapter's data; this is the only
     * place the list contents are set.
     */
    private void loadHistory() {
        List<AudioEntity> audioEntities = AudioHistoryManager.getInstance().getHistoryList();
        adapter.setList(audioEntities);
        // With BaseQuickAdapter the empty layout is shown whenever the data list is empty, for
        // example after a clear.
        adapter.setEmptyView(R.layout.item_audio_history_empty);
        refreshBarUI();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void getAlbumContentList(int firstMediaType, int secondMediaType, String contentId, int pageNo) { //获取目录下的内容
        // The request runs on the IO scheduler and the callback on the main thread, so
        // PlayListDataSource is updated on the UI thread.
        ApiUtil.getApiInstance().getAlbumContentList(firstMediaType, secondMediaType, contentId, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult<AudioAlbumContentPageResult>>() {
                    @Override
                    public void call(BaseResult<AudioAlbumContentPageResult> result) {
                        // A missing result, payload or list ends the callback quietly and leaves
                        // the current playlist unchanged.
                        if (result == null || result.getD() == null || result.getD().list == null) {
                            return;
                        }


                        AudioAlbumContentPageResult pageResult = result.getD();
                        List<AudioEntity> audioEntityList = AudioEntityConverter.getInstance().convert4PlatformCustom(pageResult.list.result);
                        // Replaces the play queue with the converted album tracks.
                        PlayListDataSource.getInstance().setNewData(audioEntityList);
                    }
                }, new Action1<Throwable>() {
                    // Request errors are swallowed, so a failed fetch leaves the playlist as it
                    // was.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the page's analytics session covers exactly the
        // resumed period.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public MainContract.Presenter createPresenter() {
        return null;
    }
}

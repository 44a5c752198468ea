/*
 * Search screen for audio albums. On start it asks the presenter for recommended albums and shows
 * them in a two-column grid, with a saved search-history header above them. When a keyword search
 * returns, a second two-column result grid replaces the recommendations. Searches start from the
 * keyboard's search action or from a tapped history tag, and both go through searchByKeyword,
 * which records the keyword, saves the history as JSON in SharedPreferences and asks the presenter
 * to search. Tapping an album keeps at most one album checked per grid and sends playback events
 * over EventBus, while the album-list icon opens the album detail screen.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySearchBinding;
import com.sylera.pocketradio.model.section.Album1SectionEntity;
import com.sylera.pocketradio.presenter.AudioSearchContract;
import com.sylera.pocketradio.presenter.AudioSearchPresenter;
import com.sylera.pocketradio.ui.adapter.AudioSearchHistoryAdapter;
import com.sylera.pocketradio.ui.adapter.RecommendAdapter;
import com.sylera.pocketradio.ui.adapter.SearchItemAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 说明:搜索主界面
 */

public class AudioSearchActivity extends BaseActivity<AudioSearchContract.Presenter>
        implements AudioSearchContract.View {

    /**
     * SharedPreferences key for the history, stored as a JSON array of strings;
     * updateSearchHistory writes it, initHistory reads it and cleanSearchHistory blanks it.
     */
    public static final String SEARCH_HISTORY = "search_history_audio";
    /**
     * Once initHistory has run with saved entries, this field points at the history adapter's own
     * data list, so updateSearchHistory edits what the adapter shows and only needs a notify call.
     */
    private List<String> historyList = new ArrayList<>();
    private AudioSearchHistoryAdapter historyAdapter = new AudioSearchHistoryAdapter();
    /**
     * Header built by initHistory, holding the wrapping tag list and the delete icon; it is added
     * as a header of the recommendation adapter.
     */
    private View historyHeadView;
    RecyclerView hRecyclerview;
    ImageView ivDelHistoryTag;
    /**
     * Upper bound on kept keywords: updateSearchHistory drops the oldest entry when an eleventh
     * arrives, and initHistory cuts a longer saved list to its first ten.
     */
    public static final int HISTORY_MAX_SIZE = 10;
    private String searchKey;
    /**
     * Keyword passed in by jumpTo; it is reported alongside searchKey when a search succeeds.
     */
    private String defaultKeyword;

    /**
     * Starts the screen with an optional prefilled keyword under the extra "defaultKeyword", which
     * initData reads back.
     */
    public static void jumpTo(Context context, String defaultKeyword) {
        context.startActivity(new Intent(context, AudioSearchActivity.class)
                .putExtra("defaultKeyword", defaultKeyword)
        );
    }

    @Override
    public AudioSearchContract.Presenter createPresenter() {
        return new AudioSearchPresenter();
    }

    ActivitySearchBinding binding;

    RecommendAdapter adapter;
    SearchItemAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        // Assigning the binding to baseBinding as well lets the base class use the same inflated
        // layout that this class reaches through binding.
        baseBinding = binding = ActivitySearchBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvCancle.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The grids must exist before initHistory runs, because initHistory adds its header to the
        // recommendation adapter created here.
        initRecy();
        initKeyWord();
        initHistory();

        getPresenter().yunTingAlbumRecommend();

        // A non-empty default keyword only fills the box, moves the cursor to the end and opens
        // the keyboard; no search is sent until the user confirms.
        defaultKeyword=getIntent().getStringExtra("defaultKeyword");
        if(!StringUtils.isEmpty(defaultKeyword)) {
            searchKey = defaultKeyword;
            binding.edtSearch.setText(searchKey);
            binding.edtSearch.setSelection(binding.edtSearch.getText().length());
            KeyboardUtils.showSoftInput(binding.edtSearch); //弹出键盘
        }
    }

    /**
     * Builds both grids. The recommendation adapter holds section entities whose t field carries
     * the album, and the result adapter holds album beans directly; each grid gets an item-tap
     * handler for playback selection and a child handler for the album-list icon.
     */
    private void initRecy() {
        adapter=new RecommendAdapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //是否体验时间到期
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                    return;
                }
                // When the gate above returns false the tap changes nothing; otherwise a tap on
                // the checked album unchecks it, and a tap on any other album moves the single
                // check to it.
                Album1SectionEntity item = AudioSearchActivity.this.adapter.getItem(position);
                // Section-title rows carry no album and are ignored.
                if (item.t == null) return;

                // A second tap on the same album unchecks it and tells listeners to stop list
                // playback, then returns without sending the album again.
                if (item.t.isCheck) {
                    item.t.isCheck = false;
                    EventBus.getDefault().post(new AudioEvent(false));//关闭列表播放
                    AudioSearchActivity.this.adapter.notifyDataSetChanged();
                    return;
                }

                if (!item.t.isCheck) {
                    // Every other entry is cleared before the tapped one is set, so at most one
                    // album stays checked; the null checks skip title rows.
                    for (Album1SectionEntity entity : AudioSearchActivity.this.adapter.getData()
                    ) {
                        if (entity != null && entity.t != null) {
                            entity.t.isCheck = false;
                        }
                    }
                }

                item.t.isCheck = true;
                //处理动画逻辑
                AudioSearchActivity.this.adapter.notifyDataSetChanged();
                // A plain post reaches current subscribers only, while postSticky keeps the
                // AudioAlbumEvent so a subscriber that registers later still receives the selected
                // album.
                EventBus.getDefault().post(new ClearTabSelectAnimEvent(item.t.id, item.t.sourceId));
                EventBus.getDefault().postSticky(new AudioAlbumEvent(item.t));
                // Records which grid the selection came from: "6" from recommendations here, "3"
                // from search results in the matching result handlers.
                SPUtils.getInstance().put("cacheSourceId", "6");
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Album1SectionEntity item = AudioSearchActivity.this.adapter.getItem(position);
                if (item.t == null) return;
                AudioAlbumInfoBean albumBean = item.t;

                switch (view.getId()) {
                    case R.id.iv_albumlist:
                        SPUtils.getInstance().put("cacheSourceId", "6");
                        AudioAlbumDetailActivity.jumpTo(AudioSearchActivity.this, albumBean);
                        break;
                    default:
                }
            }
        });

        GridLayoutManager resuletlayoutManager = new GridLayoutManager(this,2);
        resultAdapter=new SearchItemAdapter();
        resultAdapter.addChildClickViewIds(R.id.iv_albumlist);
        binding.recyclerviewResult.setLayoutManager(resuletlayoutManager);
        binding.recyclerviewResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //是否体验时间到期
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                    return;
                }
                AudioAlbumInfoBean albumBean = resultAdapter.getItem(position);
                // Same toggle as the recommendation grid, but on plain album beans.
                if (albumBean.isCheck) {
                    albumBean.isCheck = false;
                    EventBus.getDefault().post(new AudioEvent(false));//关闭列表播放
                    resultAdapter.notifyDataSetChanged();
                    return;
                }

                if (!albumBean.isCheck) {
                    for (AudioAlbumInfoBean entity : resultAdapter.getData()
                    ) {
                        entity.isCheck = false;
                    }
                }

                albumBean.isCheck = true;
                //处理动画逻辑
                resultAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ClearTabSelectAnimEvent(albumBean.id, albumBean.sourceId));
                EventBus.getDefault().postSticky(new AudioAlbumEvent(albumBean));
                SPUtils.getInstance().put("cacheSourceId", "3");
            }
        });

        resultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AudioAlbumInfoBean albumBean = resultAdapter.getItem(position);
                if (albumBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_albumlist:
                        SPUtils.getInstance().put("cacheSourceId", "3");
                        AudioAlbumDetailActivity.jumpTo(AudioSearchActivity.this, albumBean);
                        break;
                    default:
                }
            }
        });

    }


    //关键字搜索 软键盘回车触发搜索逻辑
    private void initKeyWord() {
        // The search action is consumed even when the trimmed text is empty, so an empty box only
        // closes the keyboard.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editSearchContent = binding.edtSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(editSearchContent)) {
                        searchKey = editSearchContent;
                        searchByKeyword(true);
                    }
                    KeyboardUtils.hideSoftInput(binding.edtSearch);
                    isSearch = true;
                }
                return isSearch;
            }
        });
    }

    /**
     * 搜索
     */
    private void searchByKeyword(boolean is) {
        // Rewriting the box with searchKey makes a search started from a history tag show that
        // keyword; the keyboard is then hidden and focus dropped.
        binding.edtSearch.setText(searchKey);
        binding.edtSearch.setSelection(binding.edtSearch.getText().length());
        KeyboardUtils.hideSoftInput(binding.edtSearch);
        binding.edtSearch.clearFocus();
        // The flag decides whether the keyword is recorded in history; both callers pass true.
        if (is) updateSearchHistory(searchKey);

        //Countly
        CountlyUtil.listenSearchEventNumber();

        // The result comes back through yunTingAlbumSearchResult.
        getPresenter().yunTingAlbumSearch(searchKey);
    }


    /**
     * 更新搜索记录
     */
    private void updateSearchHistory(String keyword) {
        // Keeps the list newest-first without duplicates. Example: in [a, b, c], keyword c at
        // index 2 gives [c, a, b] and refreshes index + 1 = 3 rows. A new keyword on a full list
        // of ten is inserted at 0, making eleven, then the last entry is dropped, back to ten, and
        // all ten rows are refreshed.
        if (historyList.contains(keyword)) {
            int index = historyList.indexOf(keyword);
            historyList.remove(index);
            historyList.add(0, keyword);
            historyAdapter.notifyItemRangeChanged(0, index + 1);
        } else {
            if (historyList.size() < HISTORY_MAX_SIZE) {
                historyList.add(0, keyword);
                historyAdapter.notifyItemInserted(0);
            } else {
                historyList.add(0, keyword);
                historyList.remove(historyList.size() - 1);
                historyAdapter.notifyItemRangeChanged(0, historyList.size());
            }
        }

        // With no header (after clearing, or never built), the existing view is re-attached, or
        // initHistory builds one from storage.
        if (adapter.getHeaderLayoutCount() == 0) {

            if (historyHeadView != null) {
                adapter.addHeaderView(historyHeadView, 0);
                adapter.notifyDataSetChanged();
            } else {
                initHistory();
            }
        }

        // Saved after every change so initHistory can restore the list on the next launch.
        SPUtils.getInstance().put(SEARCH_HISTORY, GsonUtils.toJson(historyList));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft://返回
            case R.id.tvCancle://取消
                onBack();
                break;
        }
    }

    /**
     * Back works in stages. The first press hides a visible keyboard. If results are showing
     * (recommendations INVISIBLE), the next press swaps back to recommendations. Only a press on
     * the recommendation view finishes the activity.
     */
    private void onBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(binding.edtSearch);
        } else {
            if (binding.relRecommend.getVisibility() == View.INVISIBLE) {
                binding.relResult.setVisibility(View.GONE);
                binding.relRecommend.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
    }

    /**
     * 初始化 搜索历史(搜索历史使用 sharedPreference保存)
     */
    private void initHistory() {
        // A blank stored value keeps the current list, and an empty list means no header is built.
        String history = SPUtils.getInstance().getString(SEARCH_HISTORY);
        if (!TextUtils.isEmpty(history)) {
            historyList = GsonUtils.fromJson(history, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        if (CollectionUtils.isEmpty(historyList)) {
            return;
        }

        historyHeadView = LayoutInflater.from(this).inflate(R.layout.layout_search_headview, binding.recyclerview, false);
        hRecyclerview = historyHeadView.findViewById(R.id.hRecyclerview);
        ivDelHistoryTag = historyHeadView.findViewById(R.id.ivDelHistoryTag);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        hRecyclerview.setLayoutManager(flexboxLayoutManager);
        hRecyclerview.setAdapter(historyAdapter);

        // Keeps only the first ten entries of a saved list longer than the limit.
        if (historyList.size() > HISTORY_MAX_SIZE) {
            historyList = historyList.subList(0, HISTORY_MAX_SIZE);
        }

        historyAdapter.setList(historyList);
        // Pointing historyList at the adapter's data makes later edits in updateSearchHistory act
        // on the displayed list.
        historyList = historyAdapter.getData();
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag runs that keyword again and moves it to the front of the history.
                searchKey = historyAdapter.getItem(position);
                searchByKeyword(true);
            }
        });

        ivDelHistoryTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanSearchHistory();
            }
        });

        if (!CollectionUtils.isEmpty(historyList)) {
            adapter.addHeaderView(historyHeadView, 0);
        }
    }

    /**
     * 清除搜索历史
     */
    private void cleanSearchHistory() {
        // Clears storage, the shared list and the header; the next search adds the header back
        // through updateSearchHistory.
        SPUtils.getInstance().put(SEARCH_HISTORY, "");
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        adapter.removeAllHeaderView();
    }

    //音画专辑推荐
    @Override
    public void yunTingAlbumRecommend(boolean success, List<AudioAlbumInfoBean> list) {
        // Failure or an empty reply leaves the recommendation grid unchanged.
        if (!success||CollectionUtils.isEmpty(list)) {
            return;
        }

        List<Album1SectionEntity> sectionEntitylist = new ArrayList<>();
        if (list != null && CollectionUtils.isNotEmpty(list)) {
            // A section title comes first, followed by one album entry per bean.
            sectionEntitylist.add(new Album1SectionEntity(true, "热门搜索"));
            for (AudioAlbumInfoBean bean : list) {

                // Checks the album that is currently playing so the grid shows it as selected. The
                // bean field compared with the current song's album id depends on sourceType: id
                // for types 1, 2 and 5, sourceId for types 3, 4 and 6, both compared as strings.
                if (AudioPlayerController.getInstance().isPlaying()) {
                    AudioEntity currentAudio = AudioPlayerController.getInstance().getCurSongInfo();
                    String albumId = "";
                    switch (bean.sourceType) {
                        case 1:
                        case 5:
                        case 2:
                            albumId = bean.id + "";
                            break;
                        case 3:
                        case 4:
                        case 6:
                            albumId = bean.sourceId + "";
                            break;
                    }
                    if (currentAudio != null && TextUtils.equals(currentAudio.getAlbumId(), albumId)) {
                        bean.isCheck = true;
                    } else {
                        bean.isCheck = false;
                    }
                } else {
                    // When nothing is playing, every entry starts unchecked.
                    bean.isCheck = false;
                }

                sectionEntitylist.add(new Album1SectionEntity(bean, 1));
            }
        }
        adapter.setList(sectionEntitylist);
    }


    //音画专辑搜索结果
    @Override
    public void yunTingAlbumSearchResult(boolean success, List<AudioAlbumInfoBean> list) {
        // On failure or no hits the result panel still replaces the recommendations, showing an
        // empty-state view over an empty list, and no success analytics event is sent.
        if (!success||CollectionUtils.isEmpty(list)) {
            binding.relResult.setVisibility(View.VISIBLE);
            binding.relRecommend.setVisibility(View.INVISIBLE);
            View emptyView = LayoutInflater.from(this).inflate(R.layout.item_audio_search_empty, null);
            resultAdapter.setEmptyView(emptyView);
            resultAdapter.setList(new ArrayList<>());
            return;
        }

        // Analytics receives both the keyword passed at launch and the one actually searched.
        CountlyUtil.listenSearchSuccessEvent(defaultKeyword,searchKey);

        binding.relResult.setVisibility(View.VISIBLE);
        binding.relRecommend.setVisibility(View.INVISIBLE);
        resultAdapter.setList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same staged handling as the on-screen back
        // controls.
        onBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is paired: it starts here and ends in onPause, under the class's
        // simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}

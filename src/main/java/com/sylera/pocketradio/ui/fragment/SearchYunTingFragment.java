/*
 * Lists audio albums from a remote service. On start it shows recommendations under a header row,
 * and getSearchData replaces them with search results that have no header. Both requests run on an
 * IO thread, report back on the main thread, treat code 0 as success and otherwise show an empty
 * view or a toast. loadRcyData turns album lists into typed rows, 1 for the header and 2 for
 * albums, and tapping an album row opens OnDemandActivity with that album and the contact passed
 * in through the arguments. The first non-empty recommendation list is kept and reused on later
 * calls.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentSearchLayoutBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.SearchItemBean;
import com.sylera.pocketradio.ui.activity.OnDemandActivity;
import com.sylera.pocketradio.ui.adapter.SearchAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.mvp.IPresent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchYunTingFragment extends BaseFragment {
    private FragmentSearchLayoutBinding binding;
    private SearchAdapter adapter;
    private List<SearchItemBean> adapterData = new ArrayList<>();
    /**
     * Read from the arguments in initData and passed unchanged to each album launch; it may be
     * null.
     */
    private ContactInfoBean contactInfoBean;
    /**
     * Cache of the first non-empty recommendation list; once it is set, getRecommedData returns it
     * without a request.
     */
    private List<AudioAlbumInfoBean> recommend;

    public static SearchYunTingFragment getInstance(ContactInfoBean contactInfoBean) {
        SearchYunTingFragment fragment = new SearchYunTingFragment();
        Bundle args = new Bundle();
        // Keeping the bean in the arguments lets it survive re-creation of the fragment, which a
        // field set directly would not.
        args.putSerializable("contactInfoBean", contactInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // initRcy uses binding, which initData assigns, so initData must have run before this.
        initRcy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = FragmentSearchLayoutBinding.bind(mRootView);
        if (getArguments() != null) {
            contactInfoBean = (ContactInfoBean) getArguments().getSerializable("contactInfoBean");
        }
        getRecommedData();
    }

    private void initRcy() {
        binding.searchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchAdapter(adapterData);
        binding.searchRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only album rows (type 2) respond; the header row (type 1) is ignored.
                if (SearchYunTingFragment.this.adapter.getData().get(position) != null && SearchYunTingFragment.this.adapter.getData().get(position).getItemType() == 2) {
                    OnDemandActivity.launcher(view.getContext(), SearchYunTingFragment.this.adapter.getData().get(position).data, contactInfoBean);
                }
            }
        });
    }


    public void getRecommedData() {
        // Serves from the cache, so only the first successful load reaches the network.
        if (CollectionUtils.isNotEmpty(recommend)) {
            loadRcyData(recommend, true);
            return;
        }
        showLoading("加载中...");
        ApiUtil.getApiInstance().getYunTingRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioSearchResultBaseResult -> {
                    // 0 is the success code; any other code shows the server message from getM.
                    if (audioSearchResultBaseResult.getC() == 0) {
                        dismissLoading();
                        if (audioSearchResultBaseResult != null && audioSearchResultBaseResult.getD() != null && CollectionUtils.isNotEmpty(audioSearchResultBaseResult.getD().list)) {
                            // Fills the cache and loads the rows in one step, with the header row
                            // added.
                            loadRcyData(recommend = audioSearchResultBaseResult.getD().list, true);
                        } else {
                            // For an empty result the empty layout is shown and the cache stays
                            // unset, so the next call requests again.
                            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_audio_search_empty, null);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        dismissLoading();
                        ToastUtils.showShort(audioSearchResultBaseResult.getM());
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    public void getSearchData(String content) {
        showLoading("搜索中...");
        // Both lists are cleared before the request is sent, so a failed search leaves no rows in
        // the data.
        adapter.getData().clear();
        adapterData.clear();
        ApiUtil.getApiInstance().getYunTingSearch(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioSearchResultBaseResult -> {
                    if (audioSearchResultBaseResult.getC() == 0) {
                        dismissLoading();
                        // Search results sit one level deeper, in list.result, and load without
                        // the header row.
                        if (audioSearchResultBaseResult != null && audioSearchResultBaseResult.getD() != null && audioSearchResultBaseResult.getD().list != null && CollectionUtils.isNotEmpty(audioSearchResultBaseResult.getD().list.result)) {
                            loadRcyData(audioSearchResultBaseResult.getD().list.result, false);
                        } else {
                            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_audio_search_empty, null);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        dismissLoading();
                        ToastUtils.showShort(audioSearchResultBaseResult.getM());
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort(throwable.getMessage());
                });
    }

    public void loadRcyData(List<AudioAlbumInfoBean> list, boolean isTitle) {
        // Clears before checking the list, so an empty or null list leaves the data empty and
        // setList is not called.
        adapter.getData().clear();
        adapterData.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            if (isTitle) {
                // For example, three albums with isTitle true give four rows: the header at
                // position 0 and the albums at 1 to 3.
                adapterData.add(new SearchItemBean(1, "为您推荐"));
            }
            for (int i = 0; i < list.size(); i++) {
                adapterData.add(new SearchItemBean(2, list.get(i)));
            }
            adapter.setList(adapterData);
        }
    }

    @Override
    public IPresent createPresenter() {
        // No presenter is used; the fragment calls ApiUtil directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_layout;
    }
}

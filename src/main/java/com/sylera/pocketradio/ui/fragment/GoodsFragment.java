/*
 * Shows a two-column grid of services chosen either by a type id or by a coupon id taken from the
 * arguments. onViewCreated reads both ids, sets up the grid, and requests the matching list from
 * the presenter unless the ids are already recorded. serviceListByTypeIdResult fills the adapter.
 * Tapping an item opens the service detail through UniManager.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentGoodsBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.ServiceGoodsListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: 服务
 */
public class GoodsFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View{

    /**
     * Bound in onViewCreated before any view access.
     */
    FragmentGoodsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView() {

    }

    /**
     * Both ids default to 0 when missing from the arguments.
     */
    private int tid;
    private int couponId;

    public static GoodsFragment getInstance(int tid, int couponId, String title) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        bundle.putInt("couponId", couponId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGoodsBinding.bind(view);
        if (getArguments() != null) {
            tid = getArguments().getInt("tid", 0);
            couponId = getArguments().getInt("couponId", 0);
        }

        // Setup and loading are skipped only when tid is in pIds and couponId is in couponIds.
        // Both maps are emptied in onDestroyView.
        if (!pIds.containsKey(tid) || !couponIds.containsKey(couponId)) {
            initRecy();
            showLoading("加载中...");
            // Example: tid 3 with coupon 0 loads type 3. Tid 3 with coupon 9, or tid 0 with coupon
            // 0, loads by the coupon id.
            if (tid != 0 && couponId == 0)
                getPresenter().serviceListByTypeId(tid);
            else
                getPresenter().serviceListByCouponId(couponId);
        }
        // Records the tid as handled; the key and value are both the tid.
        pIds.put(tid, tid);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    ServiceGoodsListAdapter adapter;

    private void initRecy() {
        adapter = new ServiceGoodsListAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);

        // The detail page receives the tapped item's id as a string.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //服务详情
                UniManager.getInstance().openUniServiceDetail(getActivity(), GoodsFragment.this.adapter.getItem(position).id + "");
            }
        });
    }
    /**
     * Keyed by id, checked in onViewCreated, and cleared in onDestroyView.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<Integer, Integer>();
    private Map<Integer, Integer> couponIds = new ConcurrentHashMap<Integer, Integer>();
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void serviceListByTypeIdResult(OnsiteServiceResult data, boolean success) {
        // Always clears the loading indicator. A failed, null or empty result leaves the grid
        // unchanged.
        dismissLoading();
        if (success && data != null && !CollectionUtils.isEmpty(data.list))
            adapter.setList(data.list);
    }

    @Override
    public void onDestroyView() {
        // Clearing the maps means the next onViewCreated runs setup and loading again.
        super.onDestroyView();
        pIds.clear();
        couponIds.clear();
    }
}

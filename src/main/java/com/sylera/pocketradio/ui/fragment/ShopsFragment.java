/*
 * Lists the shops for one service entry in a two-column grid; the entry is passed in through
 * getInstance as a serialized HomeServiceMainBean under "mainBean". In onViewCreated, the first
 * time an entry id is seen since the last onDestroyView, it builds the adapter, shows loading,
 * logs a page view, asks the presenter for the tenant list, and checks activity 19 to post a coin
 * notification. Results arrive in getTenantListByServiceTypeResult, which clears loading and fills
 * the list. Each successful location event requests the list again. Tapping a shop opens its
 * tenant page through UniManager, and the empty view's button finishes the host activity.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentGoodsBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.ShopsListAdapter;
import com.sylera.pocketradio.ui.view.AppNotificationUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CountlyUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopsFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View {
    FragmentGoodsBinding binding;
    ShopsListAdapter         adapter;
    HomeServiceMainBean mainBean;
    View empeyView;
    /**
     * Entry ids already loaded during this view's life. onViewCreated loads only when tid is
     * absent, and onDestroyView clears the map so a recreated view loads again.
     */
    private Map<Integer,Integer> pIds=new ConcurrentHashMap<>();
    private Map<Integer,Integer> couponIds=new ConcurrentHashMap<>();
    /**
     * Id of the entry read from the arguments; it stays 0 when no arguments were set.
     */
    private int tid;


    /**
     * The bean goes into the arguments bundle, which survives fragment re-creation; onViewCreated
     * reads it back from there.
     */
    public static ShopsFragment getInstance(HomeServiceMainBean mainBean){
        ShopsFragment fragment=new ShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mainBean",mainBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroyView. Starting location here
        // means a later LOCATION_SUCCESS triggers another tenant list request.
        EventBus.getDefault().register(this);
        LocationUtils.getInstance().startLocation(true);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding=FragmentGoodsBinding.bind(view);
        if (getArguments() != null) {
            mainBean = (HomeServiceMainBean) getArguments().getSerializable("mainBean");
            tid = mainBean.id;
        }
        if (!pIds.containsKey(tid)){
            initRecy();
            showLoading("加载中...");
            //服务列表--页面浏览
            CountlyUtil.serviceListEventEvent(tid + "");
            getPresenter().getTenantListByServiceType();
            // For activity 19, a result of 0 with the used duration still below the target posts
            // notification 19 showing the check-in coin amount.
            MyActivityManager.getInstance().checkActivity3ToTask((result, dto, activityInfoBean) -> {
                if (result != null && result == 0) {
                    if (dto.getUseDuration() < dto.getTargetDuration()) {
                        AppNotificationUtils.showPointNotification("定明天饭菜，可领取" + activityInfoBean.getCheckInCoin()+ "金币", 19);
                    }
                }
            }, 19);
        }
        // The id is recorded whether or not it was already present, so a repeat onViewCreated for
        // the same view skips the setup above.
        pIds.put(tid, tid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(LocationEvent locaitonEvent) {
        if (locaitonEvent == LocationEvent.LOCATION_SUCCESS) {
            getPresenter().getTenantListByServiceType();
        }
    }
    private void initRecy() {
        adapter = new ShopsListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopBean item = this.adapter.getItem(position);
            // 跳转商店详情
            UniManager.getInstance().openUniServiceTenant(getActivity(),String.valueOf(item.id));
        });

        //Empty View
        empeyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_empty, null);
        ImageView ivSrc = empeyView.findViewById(R.id.ivSrc);
        TextView tvDesc = empeyView.findViewById(R.id.tvDesc);
        TextView tvToOther = empeyView.findViewById(R.id.tvToOther);
        ivSrc.setImageResource(R.mipmap.no_address);
        tvDesc.setText("你附近暂时没有可提供服务的餐点");
        tvToOther.setText("看看其他服务");
        tvToOther.setOnClickListener((v) -> {
            // Finishes the host activity, going back to the screen that opened this shop list.
            getActivity().finish();
        });
    }


    @Override
    public void getTenantListByServiceTypeResult(boolean result, List<ShopBean> lists, String msg) {
        dismissLoading();
        // A failed call or an empty list leaves any earlier items in place. The empty view is
        // attached in every case, for the adapter to show whenever it has no items.
        if (result){
            if (!CollectionUtils.isEmpty(lists)){
               adapter.setList(lists);
           }
        }
        adapter.setEmptyView(empeyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing both maps lets the next view created for this fragment load its data again.
        pIds.clear();
        couponIds.clear();
    }
}

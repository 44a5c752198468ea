/*
 * Fragment that lists the subtypes of one HomeServiceMainBean passed in its arguments.
 * onViewCreated reads the bean, builds a two-column grid with an empty-state view and requests the
 * subtype list for the bean's id. serviceTypeListV2Result fills the adapter and attaches the empty
 * view. Tapping an item hands its bean to GoodsActivity.commonJumpTo, and initView starts location
 * updates.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentGoodstypelistBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.GoodsTypeListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 商品类型列表
 */
public class GoodsTypeFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View {

    FragmentGoodstypelistBinding binding;
    GoodsTypeListAdapter adapter;
    View empeyView;
    HomeServiceMainBean mainBean; //当前商品分类

    /**
     * Records category ids already requested by this instance; a request, and the grid setup with
     * it, happens only when the id is absent.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<>();


    /**
     * Starts GoodsTypeListActivity with id and title extras.
     */
    public static void jumpTo(Context context, int id, String title) {
        context.startActivity(new Intent(
                context, GoodsTypeListActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
        );
    }

    /**
     * The bean is stored as a Serializable argument so it is restored along with the fragment's
     * arguments.
     */
    public static GoodsTypeFragment getInstance(HomeServiceMainBean mainBean) {
        GoodsTypeFragment fragment = new GoodsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mainBean", mainBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGoodstypelistBinding.bind(view);
        if (getArguments() != null) {
            mainBean = (HomeServiceMainBean) getArguments().getSerializable("mainBean");
            // The adapter and empty view are created only inside this branch, so
            // serviceTypeListV2Result relies on this branch having run.
            if (!pIds.containsKey(mainBean.id)) {
                //请求数据
                initRecy();
                showLoading("加载中...");
                getPresenter().serviceTypeListV2(String.valueOf(mainBean.id));
            }
            pIds.put(mainBean.id, mainBean.id);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstypelist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {

        LocationUtils.getInstance().startLocation(true);
    }

    private void initRecy() {


        // Empty-state layout whose tvToOther button finishes the host activity.
        empeyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_empty, null);
        ImageView ivSrc = empeyView.findViewById(R.id.ivSrc);
        TextView tvDesc = empeyView.findViewById(R.id.tvDesc);
        TextView tvToOther = empeyView.findViewById(R.id.tvToOther);
        ivSrc.setImageResource(R.mipmap.no_address);
        tvDesc.setText("您附近暂时没有可提供的服务");
        tvToOther.setText("看看其他服务");
        tvToOther.setOnClickListener(v -> getActivity().finish());

        adapter = new GoodsTypeListAdapter();
        // Child click ids are registered, but only whole-item clicks get a listener here.
        adapter.addChildClickViewIds(R.id.relCover);
        adapter.addChildClickViewIds(R.id.weather_ly);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //服务类型
            HomeServiceMainBean bean = this.adapter.getItem(position);
            GoodsActivity.commonJumpTo(getActivity(), bean);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //获取网络数据之后 进行设置
    @Override
    public void serviceTypeListV2Result(boolean isSuccess, List<HomeServiceMainBean> result) {

        // The loading indicator is always dismissed. A failed or empty response keeps the current
        // items, and the empty view is attached in every case, so it shows whenever the list has
        // no items.
        dismissLoading();
        if(isSuccess) {
            if (!CollectionUtils.isEmpty(result)) {
                adapter.setList(result);
            }
        }
        adapter.setEmptyView(empeyView);
    }


}

/*
 * Shows a two-column grid of items priced in gold, loaded for the tid argument through the
 * presenter. Tapping an item's exchange view opens a confirm dialog when the user has enough gold;
 * confirming requests a coupon exchange. Both presenter callbacks dismiss the loading dialog shown
 * before their request. pIds records which tids were already set up during the current view's
 * lifetime, and onDestroyView empties it.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentActivitypointsBinding;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.sylera.pocketradio.model.result.ServiceInfoResult;
import com.sylera.pocketradio.presenter.GoldContract;
import com.sylera.pocketradio.presenter.GoldPresenter;
import com.sylera.pocketradio.ui.activity.MyCouponListActivity;
import com.sylera.pocketradio.ui.adapter.ActivityPointsListAdapter;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrotec.common.bean.AssetGoldBean;
import com.ixrotec.common.manager.MyGoldManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.DialogUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//活动积分
public class ActivityPointsFragment extends BaseFragment<GoldContract.Presenter> implements GoldContract.View {
    ActivityPointsListAdapter adapter;
    FragmentActivitypointsBinding binding;
    /**
     * Category id from the arguments; "0" means no list or gold is requested.
     */
    private String tid;
    /**
     * onViewCreated adds each tid it handles; a tid already present skips setup.
     */
    private Map<String, String> pIds = new ConcurrentHashMap<>();

    /**
     * Stores tid and title in the arguments; only tid is read back here.
     */
    public static ActivityPointsFragment getInstance(String tid, String title) {
        ActivityPointsFragment fragment = new ActivityPointsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activitypoints;
    }


    @Override
    public GoldContract.Presenter createPresenter() {
        return new GoldPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentActivitypointsBinding.bind(view);

        if (getArguments() != null) {
            // A missing "tid" key falls back to "0". With no arguments at all, tid stays null, and
            // ConcurrentHashMap rejects null keys, so the containsKey and put below need
            // arguments.
            tid = getArguments().getString("tid", "0");
        }

        // A tid already recorded skips adapter creation and loading, but put still runs.
        if (!pIds.containsKey(tid)) {
            initRecy();

            if (!StringUtils.equals(tid, "0")) {
                showLoading("加载中...");
                // Refreshes the user's gold, then has the adapter update its gold display; this
                // runs apart from the list request below.
                MyGoldManager.getInstance().getUserAssetGold(bean -> {
                    if (bean != null) {
                        adapter.updateAssetGoldBean();
                    }
                });
                getPresenter().getShopGoldServiceList(tid);
            }

        }
        pIds.put(tid, tid);
    }

    private void initRecy() {
        adapter = new ActivityPointsListAdapter();
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvExchange);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tvExchange) {
                    GoldShopBean bean = ActivityPointsFragment.this.adapter.getItem(position);
                    AssetGoldBean assetGoldBean = MyGoldManager.getInstance().getUserAssetGold();
                    // Exchange is offered only when the user's gold, read as an int, is at least
                    // the item's price. With 50 against 30 the dialog opens; with 20 against 30
                    // the click does nothing.
                    boolean canExchange = assetGoldBean != null && assetGoldBean.getGold().intValue() >= bean.getGold().intValue();
                    if (canExchange) {
                        DialogUtils.generalDialogCommon(getActivity(), "消耗" + bean.getGold() + "个养老金币，兑换" + bean.name + "优惠券一张", "兑换提示", "兑换并使用", "我再想想", new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String content) {
                                showLoading("请稍后");
                                // The loading shown here is dismissed in
                                // useGoldExchangeCouponResult.
                                getPresenter().useGoldExchangeCoupon(String.valueOf(bean.id));
                            }

                            @Override
                            public void onCancleClick() {
                                DialogUtils.OnCancleOrOkClickListener.super.onCancleClick();
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    public void useGoldExchangeCouponResult(boolean success, ServiceInfoResult result, long code, String msg) {
        dismissLoading();
        // On success, gold is refreshed and the coupon list opens. Code 701 offers the name and ID
        // dialog, and 702 always shows msg. Any other failure shows msg only when it is non-empty;
        // otherwise the loading is simply dismissed.
        if (success) {
            ToastUtils.showShort("兑换成功");
            MyGoldManager.getInstance().getUserAssetGold(bean -> {
                if (bean != null) {
                    adapter.updateAssetGoldBean();
                }
            });
            ActivityUtils.startActivity(MyCouponListActivity.class);
        } else if (code == 701) {
            // "" + msg turns a null msg into the text "null".
            DialogUtils.generalDialogCommon(getActivity(), "" + msg, "兑换提示", "去认证", "关闭", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    NameAndIdCardDialog.showDialog(getActivity(), "暂时放弃", null);
                }
            });
        } else if (code == 702) {
            DialogUtils.generalSingleDialogCommon(getActivity(), "" + msg, "兑换提示", "关闭", null);
        } else if (!StringUtils.isEmpty(msg)) {
            DialogUtils.generalSingleDialogCommon(getActivity(), "" + msg, "兑换提示", "关闭", null);
        }
    }

    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void getShopGoldServiceList(boolean success, List<GoldShopBean> list) {
        dismissLoading();
        if (success) {
            // A failed or empty response keeps whatever the adapter already holds.
            if (!CollectionUtils.isEmpty(list)) {
                adapter.setList(list);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying pIds lets the next onViewCreated build a new adapter for the new binding.
        pIds.clear();
    }

}

/*
 * Shows a two-column grid of exchangeable items for one tab id and lets the user redeem one with
 * love points through the presenter. When the view is created, the code reads tid and type from
 * the arguments and builds the adapter. Unless tid is "0", it then fetches the user's gold assets
 * and the item list, and the presenter answers through getShopLoveServiceList and
 * useLoveExchangeCouponResult. For type 1 or 2, a successful redeem offers a WeChat share, whose
 * content getShareAppData fetches and shareWx sends; other types open the coupon list. pIds,
 * shared by view creation and destruction, records which tids were already set up.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentLoveexserviceBinding;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.bean.GoldShopBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.presenter.GoldContract;
import com.sylera.pocketradio.presenter.GoldPresenter;
import com.sylera.pocketradio.share.FWXShare;
import com.sylera.pocketradio.share.ShareUtils;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.activity.MyCouponListActivity;
import com.sylera.pocketradio.ui.adapter.LoveExServiceListAdapter;
import com.sylera.pocketradio.ui.dialog.NameAndIdCardDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrotec.common.manager.MyGoldManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoveExServiceFragment extends BaseFragment<GoldContract.Presenter> implements GoldContract.View {
    FragmentLoveexserviceBinding binding;
    LoveExServiceListAdapter adapter;
    private String tid;
    /**
     * Tab type from the arguments, defaulting to 1. Values 1 and 2 choose the confirm dialog whose
     * message goes to the exchange call, plus the share flow after success; any other value
     * chooses the plain dialog and the coupon list.
     */
    private int type = 1;
    /**
     * Tids already set up for the current view. onDestroyView clears it, so a newly created view
     * always sets up again.
     */
    private Map<String, String> pIds = new ConcurrentHashMap<>();
    /**
     * Share content from the last successful share-data request.
     */
    ShareMsgBean shareMsgBean;

    /**
     * Packs tid, title and type into the arguments that onViewCreated reads back.
     */
    public static LoveExServiceFragment getInstance(String tid, String title, int type) {
        LoveExServiceFragment f = new LoveExServiceFragment();
        Bundle arg = new Bundle();
        arg.putString("tid", tid);
        arg.putString("title", title);
        arg.putInt("type", type);
        f.setArguments(arg);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loveexservice;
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
        binding = FragmentLoveexserviceBinding.bind(view);
        if (getArguments() != null) {
            // Missing keys fall back to tid "0" and type 1.
            tid = getArguments().getString("tid", "0");
            type = getArguments().getInt("type", 1);
        }
        // Setup runs only for a tid not yet recorded in pIds.
        if (!pIds.containsKey(tid)) {
            initRecy();
            // A tid of "0" gets an empty adapter with no loading indicator and no requests.
            if (!StringUtils.equals(tid,"0")) {
                showLoading("加载中...");
                // A non-null asset bean makes the adapter refresh its gold state. The loading
                // started above is dismissed by the list result in getShopLoveServiceList.
                MyGoldManager.getInstance().getUserAssetGold(bean -> {
                    if (null != bean) {
                        adapter.updateAssetGoldBean();
                    }
                });
                getPresenter().getShopLoveServiceList(tid);
            }
        }
        // Recorded after the check, so a repeated call with the same tid during this view skips
        // setup.
        pIds.put(tid, tid);
    }

    private void initRecy() {
        adapter = new LoveExServiceListAdapter();
        adapter.setTabType(type);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvExchange);
        // The lambda's own adapter parameter shadows the field, hence this.adapter for the item
        // lookup. Confirming shows a loading indicator and calls useLoveExchangeCoupon; the reply
        // arrives in useLoveExchangeCouponResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoldShopBean bean = this.adapter.getItem(position);
            if (type == 1 || type == 2) {
                // Types 1 and 2 pass the dialog's returned message on to the exchange call.
                DialogUtils.customLoveDialogCommonStyle(getActivity(), String.valueOf(bean.getLove()), "确认兑换", "取消兑换", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String msg) {
                        showLoading("");
                        getPresenter().useLoveExchangeCoupon(bean, msg);
                    }
                });
            } else {
//普通爱心兑换
                DialogUtils.customLoveDhDialogCommonStyle(getActivity(), bean.name ,String.valueOf(bean.getLove()), "兑换并使用", "我再想想", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String msg) {
                        showLoading("");
                        // This branch always sends an empty message.
                        getPresenter().useLoveExchangeCoupon(bean,"");
                    }
                });
            }

        });
    }


    /**
     * Always clears the loading indicator first. On success, type 1 or 2 shows a dialog whose
     * confirm fetches share data for the item's name, and other types open MyCouponListActivity.
     * On failure, code 701 offers a dialog that opens the name and ID card dialog. Code 702, or
     * any other non-empty errMsg, shows a single-button notice, and a failure with an empty errMsg
     * shows nothing.
     */
    @Override
    public void useLoveExchangeCouponResult(boolean isSuccess, GoldShopBean bean, String msg, long errCode, String errMsg) {
        dismissLoading();
        if (isSuccess) {
            if (type == 1 || type == 2) {
                DialogUtils.customLoveDhOtherSuccess(getActivity(), msg, bean.name, "微信告诉他", "我知道了", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String msg) {
                        getShareAppData(bean.name);
                    }
                });
            } else {
                ActivityUtils.startActivity(MyCouponListActivity.class);
            }

        } else if (errCode == 701) {
            DialogUtils.generalDialogCommon(getActivity(), "" + errMsg, "兑换提示", "去认证", "关闭", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String msg) {
                    NameAndIdCardDialog.showDialog(getActivity(), "暂时放弃", null);
                }
            });
        } else if (errCode == 702) {
            DialogUtils.generalSingleDialogCommon(getActivity(), "" + errMsg, "兑换提示", "关闭", null);
        } else if (!StringUtils.isEmpty(errMsg)) {
            DialogUtils.generalSingleDialogCommon(getActivity(), "" + errMsg, "兑换提示", "关闭", null);
        }
    }

    public void onClick(View v) {
        v.getId();
    }

    /**
     * A failed request or an empty result sets an empty list, so the empty view set afterwards is
     * what appears; otherwise the returned list is shown.
     */
    @Override
    public void getShopLoveServiceList(boolean isSuccess, List<GoldShopBean> list) {
        dismissLoading();
        if (isSuccess) {
            if (CollectionUtils.isEmpty(list)) {
                adapter.setList(new ArrayList<>());
            } else {
                adapter.setList(list);
            }
        } else {
            adapter.setList(new ArrayList<>());
        }
        adapter.setEmptyView(R.layout.item_equity_empty);
    }

    /**
     * Clearing pIds lets the next created view run its setup again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pIds.clear();
    }

    /**
     * Requests share content for the given name on an io thread and handles the reply on the main
     * thread. Result code 0 with non-null data stores the data and shares it. Other codes toast
     * the server message, errors toast a generic failure, and every path dismisses the loading
     * indicator.
     */
    private void getShareAppData(String name) {
        showLoading("");
        ApiUtil.getApiInstance().getShareLoveData(6, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getC() == 0) {
                        if (result.getD() != null && result.getD().data != null) {
                            shareMsgBean = result.getD().data;
                            shareWx(shareMsgBean);
                        }
                    } else {
                        ToastUtils.showShort(result.getM());
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort("获取分享数据失败");
                });
    }

    /**
     * Shares only when WeChat is installed and toasts otherwise. Each call registers its own share
     * helper before sharing and unregisters it on success, cancel or failure.
     */
    private void shareWx(ShareMsgBean bean) {
        if (ShareUtils.isWeixinAvilible()) {
            FWXShare fwxShare = new FWXShare(getActivity());
            fwxShare.register();
            fwxShare.setListener(new QyShareView.OnShareResponseListener() {
                @Override
                public void onSuccess() {
                    fwxShare.unregister();
                }

                @Override
                public void onCancel() {
                    fwxShare.unregister();
                }

                @Override
                public void onFail(String errMsg) {
                    fwxShare.unregister();
                }
            });
            fwxShare.share(0, bean.shareUrl, bean.title, bean.content, bean.imgUrl);

        } else {
            ToastUtils.showShort("微信未安装");
        }
    }
}

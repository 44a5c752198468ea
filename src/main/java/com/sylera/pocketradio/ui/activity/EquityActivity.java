/*
 * Shows the detail page of one equity package selected by the eId intent extra. The card and the
 * two-column image grid both come from cached VipInfoManager data: the entry whose equity id
 * matches eId. A presenter request supplies a third-party URL that the send row opens in a web
 * page. Header and card clicks lead to customer service, purchase records or gifting.
 * UserInfoUpdateEvent redraws the card.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityEquityBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.section.VipImageSectionEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.EquityImgListAdapter;
import com.sylera.pocketradio.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquityActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {

    /**
     * Equity id from the intent, 0 when the extra is absent; bindVipView and initRecyclerView use
     * whatever value it holds when they run.
     */
    private int eId;
    /**
     * Stays null until the presenter returns a non-empty URL; until then taps on the send row do
     * nothing.
     */
    private String mRealThirdUrl;
    UserInfo userInfo;
    private EquityImgListAdapter adapter;
    ActivityEquityBinding binding;

    /**
     * The id is the only extra the screen reads.
     */
    public static void actionStart(Context ctx, int eId) {
        Intent intent = new Intent(ctx, EquityActivity.class);
        intent.putExtra("eId", eId);
        ctx.startActivity(intent);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityEquityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // An absent extra gives 0, which then matches no entry unless one really has id 0.
        eId = getIntent().getIntExtra("eId", 0);
        // The id is sent as a string; the answer arrives asynchronously in getRealThirdUrlResult.
        getPresenter().getRealThirdUrl(eId + "");
    }

    @Override
    public void initView() {
        binding.lequitcard.tvZz.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.lequitcard.tvRecord.setOnClickListener(this::onClick);
        binding.linSend.setOnClickListener(this::onClick);
        binding.relTitle.tvTitle.setText("权益包详情");
        binding.relTitle.tvRight.setText("客服");
        userInfo = UserManager.getInstance().getUserInfo();
        bindVipView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two columns; headers and images share the same grid through the section entities.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setFocusable(false);
        binding.mRecyclerView.postInvalidate();

        adapter = new EquityImgListAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, hence the qualified
        // EquityActivity.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VipImageSectionEntity entity = EquityActivity.this.adapter.getData().get(position);
            // Taps rejected by the shared click throttle are dropped; header rows never navigate.
            if (!CommonUtils.checkClick()) return;

            if (!entity.isHeader) {
                Utils.vipJumpTo(entity.t.jumpType, entity.t.jumpUrl);
            }
        });
        // The header row is always added, so without vip info or a matching package the grid shows
        // only that header.
        VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();
        List<VipImageSectionEntity> list = new ArrayList<>();
        list.add(new VipImageSectionEntity(true, "您可享受以下权益"));
        if (vipInfo != null && !CollectionUtils.isEmpty(vipInfo.equityUserList)) {
            VipInfoBean.EquityUserListBean listBeanX = null;
            // The loop does not break, so with duplicate ids the last match wins.
            for (int i = 0; i < vipInfo.equityUserList.size(); i++) {
                if (vipInfo.equityUserList.get(i).getEquityId() == eId) {
                    listBeanX = vipInfo.equityUserList.get(i);
                }
            }
            if (listBeanX != null && !CollectionUtils.isEmpty(listBeanX.imgEquityList)) {
                for (int i = 0; i < listBeanX.imgEquityList.size(); i++) {
                    list.add(new VipImageSectionEntity(listBeanX.imgEquityList.get(i), 1));
                }
            }

        }
        adapter.setList(list);
    }


    @Override
    public void onClick(View view) {
        // Every click here, including back, passes the shared throttle first.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (view.getId() == R.id.tvLeft) {
            finish();
        } else if (view.getId() == R.id.tvRight) {
            DialogUtils.generalDialogCommon(mActivity, "如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。", "联系客服",
                    "联系我", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String encryptedPhone) {
                            // Confirming the dialog opens the feedback screen with a
                            // custom-service type of 1.
                            UserReportActivity.actionStartFeedBackCustom(EquityActivity.this, 1);
                        }
                    });
        } else if (view.getId() == R.id.tv_record) {
            ActivityUtils.startActivity(PurchaseRecordActivity.class);
        } else if (view.getId() == R.id.tv_zz) {
            ActivityUtils.startActivity(VipBestowActivity.class);
        } else if (view.getId() == R.id.linSend) {
            // Taps before a URL has arrived are ignored silently.
            if (!StringUtils.isEmpty(mRealThirdUrl)) {
                WebEquityActivity.actionStartNoBar(this, mRealThirdUrl);
            }
        }
    }

    @Override
    public void getRealThirdUrlResult(boolean result, String url, String message) {
        // A failed or empty result keeps any earlier URL; message is not used.
        if (result) {
            if (!StringUtils.isEmpty(url)) {
                mRealThirdUrl = url;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, keyed by the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(UserInfoUpdateEvent event) {
        // Only the card is redrawn; the image grid keeps the list built in initRecyclerView.
        if (event != null) {
            bindVipView();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public void homeDataCallBack(boolean isSuccess, List<HomeServiceMainBean> result) {
        if (isSuccess && !CollectionUtils.isEmpty(result)) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getType() == 2) {
                    DoctorVideoActivity.jumpTo(this, result.get(i).getId());
                    return;
                }
            }
        }
    }

    /**
     * Redraws the card from cached vip info and returns early, leaving the card as is, when there
     * is no info or no matching package; the last match wins.
     */
    private void bindVipView() {
        VipInfoBean mVipInfoBean = VipInfoManager.getInstance().getVipInfo();
        if (mVipInfoBean == null) {
            return;
        }
        VipInfoBean.EquityUserListBean listBeanX = null;
        if (!CollectionUtils.isEmpty(mVipInfoBean.equityUserList)) {
            for (int i = 0; i < mVipInfoBean.equityUserList.size(); i++) {
                if (mVipInfoBean.equityUserList.get(i).getEquityId() == eId) {
                    listBeanX = mVipInfoBean.equityUserList.get(i);
                }
            }
        }
        if (listBeanX == null) {
            return;
        }
        GlideUtils.setImage(this, binding.lequitcard.vipBgIv, listBeanX.detailUrl, R.drawable.item_my_vip_layout_shape);
        // Concatenation with "" shows "null" when the name is null.
        binding.lequitcard.vipTv.setText("" + listBeanX.name);
        binding.lequitcard.vipBottom2Tv.setVisibility(View.GONE);
        binding.lequitcard.vipBottomTv.setVisibility(View.VISIBLE);
        // A positive expiry gives "<shortName>将于<yyyy/MM/dd>到期"; zero or a negative value falls
        // back to "<shortName>即将到期".
        binding.lequitcard.vipBottomTv.setText(listBeanX.getExpireTime() > 0
                ? String.format("%s%s%s%s", listBeanX.shortName, "将于", TimeUtils.millis2String(listBeanX.getExpireTime(), "yyyy/MM/dd"), "到期")
                : listBeanX.shortName + "即将到期");
    }


    /**
     * Applies one parsed colour to each view; Color.parseColor throws IllegalArgumentException for
     * an unrecognised colour string.
     */
    private void setTextColor(String color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor(color));
        }
    }


}

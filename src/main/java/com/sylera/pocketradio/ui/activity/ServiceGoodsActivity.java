/*
 * Shows a two-column grid of services loaded either by category id or by coupon id, and opens a
 * service detail page when an item is tapped. actionStart packs tid, couponId and title into the
 * intent. initData reads them, builds the list, shows loading and picks the matching presenter
 * query. The presenter's result callback fills the adapter, while onResume and onPause report page
 * start and end to analytics.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityServicegoodsBinding;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.ServiceGoodsListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;

public class ServiceGoodsActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    ActivityServicegoodsBinding binding;
    ServiceGoodsListAdapter adapter;
    /**
     * Category id; 0 when the extra is absent.
     */
    private int tid;//分类id
    /**
     * Coupon id; 0 when the extra is absent.
     */
    private int couponId;//优惠券id

    public static void actionStart(Context context, int tid, int couponId, String title) {
        Intent intent = new Intent(context, ServiceGoodsActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("couponId", couponId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivityServicegoodsBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        // Routes the back button to this class's onClick, which finishes the screen.
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanseBundle) {
        tid = getIntent().getIntExtra("tid", 0);
        couponId = getIntent().getIntExtra("couponId", 0);
        // String concatenation makes the argument a String even when the title extra is missing.
        binding.relTitle.tvTitle.setText(getIntent().getStringExtra("title") + "");//标题

        initRecy();

        showLoading("加载中...");
        // The type query runs only when tid is non-zero and couponId is zero; every other case
        // queries by coupon. For example, tid 5 with coupon 3 uses the coupon query, and tid 0
        // with coupon 0 queries coupon 0. The analytics event is sent only on the type path.
        if (tid != 0 && couponId == 0) {
            CountlyUtil.serviceListEventEvent(tid + "");
            getPresenter().serviceListByTypeId(tid);
        } else {
            getPresenter().serviceListByCouponId(couponId);
        }
    }

    private void initRecy() {
        adapter = new ServiceGoodsListAdapter();
        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        binding.recyclerview.setLayoutManager(layoutManage);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id is converted to a string and handed to the detail page.
                UniManager
                        .getInstance()
                        .openUniServiceDetail(
                                ServiceGoodsActivity.this,
                                String.valueOf(ServiceGoodsActivity.this.adapter.getItem(position).id)
                        );
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
        }
    }

    /**
     * Loading is always dismissed. A failed, null or empty result leaves the grid unchanged rather
     * than clearing it.
     */
    @Override
    public void serviceListByTypeIdResult(OnsiteServiceResult result, boolean success) {
        dismissLoading();
        if (!success || result == null || CollectionUtils.isEmpty(result.list)) {
            return;
        }
        adapter.setList(result.list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_servicegoods;
    }

}

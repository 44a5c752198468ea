/*
 * Shows the user's coupon history as a vertical list, loaded once when the screen opens. initData
 * builds the list and a reusable empty view, then asks MyCouponPresenter for the history. The
 * answer arrives in getMyCouponHistroyListCallBack, which fills the adapter or clears it and shows
 * the empty view. The title bar offers a back action and a customer-service dialog.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMyCouponHistoryListBinding;
import com.sylera.pocketradio.model.result.MyCouponHistoryListResult;
import com.sylera.pocketradio.presenter.MyCouponContract;
import com.sylera.pocketradio.presenter.MyCouponPresenter;
import com.sylera.pocketradio.ui.adapter.MyCouponHistoryItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;

public class MyCouponHistoryListActivity extends BaseActivity<MyCouponContract.Presenter> implements MyCouponContract.View {

    ActivityMyCouponHistoryListBinding binding;
    private MyCouponHistoryItemListAdapter adapter;
    /**
     * Inflated once in initRecyclerView and reused for both failed and empty results.
     */
    private View empeyView;


    @Override
    public MyCouponContract.Presenter createPresenter() {
        return new MyCouponPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_history_list;
    }

    @Override
    public void initBinding() {
        binding = ActivityMyCouponHistoryListBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("历史记录");
        binding.relTitle.tvRight.setText("客服");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The history is requested only here, so it is not reloaded when the user comes back to
        // this screen.
        getPresenter().getMyCouponHistroyList();
    }



    private void initRecyclerView() {

        // Inflated with no parent; the adapter attaches it when it is set as the empty view.
        empeyView = LayoutInflater.from(this).inflate(R.layout.my_coupon_list_empty,null);
        TextView couponNameTv = (TextView) empeyView.findViewById(R.id.coupon_name_tv);

        // Replaces the label in the shared empty layout so it suits an empty history.
        couponNameTv.setText("暂无记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        // The list does not take part in nested scrolling, keeps a fixed size and does not take
        // focus.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MyCouponHistoryItemListAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            // Closes the screen directly.
            finish();
        } else if (id == R.id.tvRight) {
            // Only the dialog's OK button opens the feedback screen, with the argument 4.
            DialogUtils.generalDialogCommon(mActivity,"如您有问题需要咨询，请点击“联系我”稍后会有客服专员为您致电解答。","联系客服","联系我","取消",new DialogUtils.OnCancleOrOkClickListener(){
                @Override
                public void onOkClick(String inputText) {
                    UserReportActivity.actionStartFeedBackCustom(MyCouponHistoryListActivity.this, 4);
                }
            });
        }

    }



    @Override
    public void getMyCouponHistroyListCallBack(boolean result, MyCouponHistoryListResult entity) {

        // A failed request and a successful but empty one end the same way: the list is cleared so
        // no old rows remain, and the empty view is shown.
        if (result){
            if (entity != null && CollectionUtils.isNotEmpty(entity.list)){
                adapter.setList(entity.list);
            }else {
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(empeyView);
            }
        }else {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(empeyView);
        }

    }


    /**
     * 统计接入
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics records how long this page was shown.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

/*
 * Activity that lists the service types under one category id taken from its launch extras, in a
 * two-column grid fed by GoodsPresenter. initData reads the id and title, sets up the grid and
 * requests the list only when the id is non-zero. serviceTypeListV2Result then fills the adapter.
 * The only handled click is the back button, which finishes the activity.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityGoodstypelistBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.presenter.GoodsContract;
import com.sylera.pocketradio.presenter.GoodsPresenter;
import com.sylera.pocketradio.ui.adapter.GoodsTypeListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.List;

/**
 * 商品类型列表
 */
public class GoodsTypeListActivity extends BaseActivity<GoodsContract.Presenter> implements GoodsContract.View {

    ActivityGoodstypelistBinding binding;
    GoodsTypeListAdapter adapter;
    int sId;
    String title;


    public static void jumpTo(Context context, int id, String title) {
        context.startActivity(new Intent(
                context, GoodsTypeListActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
        );
    }

    @Override
    public void initBinding() {
        binding = ActivityGoodstypelistBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public GoodsContract.Presenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvTitle.setText(title + "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing id extra reads as 0, which skips the request below and leaves the grid empty.
        sId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        initRecy();
        if(sId != 0) {  //不为0时查询
            getPresenter().serviceTypeListV2(String.valueOf(sId));
        }
    }

    private void initRecy() {

        adapter = new GoodsTypeListAdapter();

        adapter.addChildClickViewIds(R.id.relCover);
        adapter.addChildClickViewIds(R.id.weather_ly);

        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //服务类型
            HomeServiceMainBean bean = this.adapter.getItem(position);

        });
    }

    //点击做切换
    @Override
    public void onClick(View v) {
        // Only tvLeft is handled; other views routed here do nothing.
        int id = v.getId();
        if (id == R.id.tvLeft) {
            //返回
            finish();
        }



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

        // Only a successful, non-empty response replaces the items. No loading indicator or empty
        // view is involved, so a failure leaves the grid as it was.
        if (isSuccess && !CollectionUtils.isEmpty(result)) {
            adapter.setList(result);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are keyed by the simple class name and paired across onResume and
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodstypelist;
    }

}

/*
 * Shows an order's timeline records in a bottom sheet that spans the app screen and first opens at
 * 70% of that height, closing the activity whenever the sheet is hidden. launcher passes the
 * record list as a serializable "data" extra that initData reads back, and the RecyclerView
 * adapter is fed from that same list field. Tapping the content text of a record with status 17 or
 * 100 parses its JSON data and, if that payload holds a photo URL, opens it as a one-image
 * gallery. Every close path (backdrop tap, close icon, back key) only hides the sheet; the state
 * callback then calls finish, which plays the fade-out.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOrderDetailsDataBinding;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.result.OrderDetailStatus100Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus17Bean;
import com.sylera.pocketradio.model.result.OrderRecordsListBean;
import com.sylera.pocketradio.ui.adapter.OrderDetailsFlowDataAdapter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的时间流 列表数据
 */
public class OrderDetailsDataActivity extends BaseActivity {

    /**
     * Set in initBinding; the same instance is also stored in baseBinding for the base class.
     */
    ActivityOrderDetailsDataBinding binding;
    /**
     * Attached to binding.bottomSheet in initView and null until then, which is what onBackPressed
     * checks.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private OrderDetailsFlowDataAdapter adapter = null;
    /**
     * Holds the records from the "data" extra; the click handler indexes it with the adapter
     * position, so it must stay the same list the adapter shows.
     */
    private ArrayList<OrderRecordsListBean> list = null;


    /**
     * The list travels as a Serializable extra under "data", so its records must be serializable;
     * initData reads it back under the same key.
     */
    public static void launcher(Context context, ArrayList<OrderRecordsListBean> list) {
        Intent intent = new Intent(context, OrderDetailsDataActivity.class);
        intent.putExtra("data", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so this screen fades in, with no exit animation for the
        // screen below.
        overridePendingTransition(R.anim.ps_anim_fade_in, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initBinding() {
        binding = ActivityOrderDetailsDataBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_data;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition fades this screen out; every close
        // route ends here through the sheet callback.
        overridePendingTransition(0, R.anim.ps_anim_fade_out);
    }

    @Override
    public void initView() {

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        initRecyclerView();


        // A tap on the area around the sheet hides it rather than finishing directly, so the sheet
        // animates away before the activity closes.
        binding.rootView.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        binding.closeImg.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });


        // With ratio 1 the sheet is as tall as the app screen and the peek height is 70% of that;
        // a 2000 px screen gives HEIGHT 2000 and PEEK_HEIGHT 1400 after the int casts truncate.
        float screenHeight = (float) ScreenUtils.getAppScreenHeight();
        //bottomSheet的初始高度
        float ratio = 1f;
        //bottomSheet最小高度
        float ratio_peekHeight = 0.7f;

        //bottomSheet的初始高度
        int HEIGHT = (int) (screenHeight * ratio);
        //bottomSheet最小高度
        int PEEK_HEIGHT = (int) (HEIGHT * ratio_peekHeight);

        //设置最大高度
        ViewGroup.LayoutParams params = binding.bottomSheet.getLayoutParams();
        // Fixes the sheet's expanded height to HEIGHT instead of letting it wrap its content.
        params.height = HEIGHT;
        binding.bottomSheet.setLayoutParams(params);

        //滑动事件
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            //bottomSheet状态改变时回调,newState:bottomSheet的当前状态
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                System.out.println("newState:" + newState);
                // Hidden is the only state that closes the activity; collapsed and expanded states
                // keep it open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                }
            }

            // bottomSheet的滑动回调事件
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        //设置rv的最小高度
        binding.rcy.setMinimumHeight(PEEK_HEIGHT);

        //设置bottomSheet的折叠高度
        bottomSheetBehavior.setPeekHeight(PEEK_HEIGHT);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast of the extra; a missing extra leaves list null.
        list = (ArrayList<OrderRecordsListBean>) getIntent().getSerializableExtra("data");
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back hides the sheet so the hidden-state callback does the finish; the default back
        // handling applies only if the sheet behaviour was never created.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }


    private void initRecyclerView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rcy.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rcy.setLayoutManager(linearLayoutManager);


        // Lets the list's scrolling pass on to the bottom sheet so drags can expand or collapse
        // it.
        binding.rcy.setNestedScrollingEnabled(true);
        adapter = new OrderDetailsFlowDataAdapter();
        // Only the content_tv view of each row is registered for child clicks, which is why the
        // listener checks that id.
        adapter.addChildClickViewIds(R.id.content_tv);
        binding.rcy.setAdapter(adapter);

        // Passes the list field as it is at this moment; a null list leaves the adapter with no
        // rows.
        adapter.setList(list);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.content_tv) {
                    OrderRecordsListBean orderRecordsListBean = list.get(position);
                    // Status 17 and status 100 records keep their payload as a JSON string in
                    // data, each parsed into its own bean; a tap on any other status does nothing.
                    if (orderRecordsListBean.status == 17) {
                        // A null parse result is skipped, and so is an empty photoUrl, so nothing
                        // opens when there is no image.
                        OrderDetailStatus17Bean bean = GsonUtils.fromJson(orderRecordsListBean.data, OrderDetailStatus17Bean.class);
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.photoUrl)) {
                                // Wraps the single URL as an ImageBean inside a PhotoBean because
                                // the gallery takes a list of PhotoBean.
                                List<PhotoBean> photoBeanList = new ArrayList<>();
                                PhotoBean photoBean = new PhotoBean();
                                ImageBean imageBean = new ImageBean();
                                imageBean.imgUrl = bean.photoUrl;
                                photoBean.imgVo = imageBean;
                                photoBeanList.add(photoBean);
                                GalleryActivity.actionStart(OrderDetailsDataActivity.this, photoBeanList, -1, 0, false);
                            }
                        }
                    } else if (orderRecordsListBean.status == 100) {
                        OrderDetailStatus100Bean bean = GsonUtils.fromJson(orderRecordsListBean.data, OrderDetailStatus100Bean.class);
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.tradingPhoto)) {
                                List<PhotoBean> photoBeanList = new ArrayList<>();
                                PhotoBean photoBean = new PhotoBean();
                                ImageBean imageBean = new ImageBean();
                                imageBean.imgUrl = bean.tradingPhoto;
                                photoBean.imgVo = imageBean;
                                photoBeanList.add(photoBean);
                                GalleryActivity.actionStart(OrderDetailsDataActivity.this, photoBeanList, -1, 0, false);
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the class's simple name, paired across onResume
        // and onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


}

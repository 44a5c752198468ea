/*
 * Shows a list of electronic redemption codes handed in through an Intent, each row with a copy
 * button. launcher packs the list as the Serializable extra "bean". initData builds the
 * RecyclerView and adapter before reading that extra, and onNewIntent reloads the list when the
 * activity receives a new intent. Tapping a row's copy view puts that row's cdkCode on the
 * clipboard and shows a toast.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityLookDzVipCardCodeBinding;
import com.sylera.pocketradio.model.result.VipCardDzCdkList;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.adapter.LookStVipCardCodeAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;

public class LookStVipCardCodeActivity extends BaseActivity<GiftCardContract.Presenter> implements GiftCardContract.View {
    ActivityLookDzVipCardCodeBinding binding;
    private LookStVipCardCodeAdapter adapter;

    /**
     * The ArrayList goes in as a Serializable extra; the key "bean" must match getIntentData.
     */
    public static void launcher(Context context, ArrayList<VipCardDzCdkList> bean) {
        Intent intent = new Intent(context, LookStVipCardCodeActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void initBinding() {
        // The same binding is kept locally and stored in the base class's baseBinding.
        baseBinding= binding = ActivityLookDzVipCardCodeBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("电子兑换码");
        // The title bar's back view is routed to onClick, which closes the screen.
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initRecyclerView creates adapter, which getIntentData then uses.
        initRecyclerView();
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance replaces its list with the new intent's codes.
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        // getSerializableExtra returns null when the extra is absent, and that value goes straight
        // to setList.
        ArrayList<VipCardDzCdkList> bean = (ArrayList<VipCardDzCdkList>) (intent.getSerializableExtra("bean"));
        adapter.setList(bean);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new LookStVipCardCodeAdapter();
        // The adapter only reports child clicks for registered ids, so copy_tv must be added
        // before the listener can fire.
        adapter.addChildClickViewIds(R.id.copy_tv);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.copy_tv) {
                    // i indexes the adapter's current data, so the copied code belongs to the
                    // tapped row.
                    copyToClipboard(adapter.getData().get(i).cdkCode);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    public void copyToClipboard(String text) {
        // If the service is unavailable, nothing is copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the code itself is the clip content.
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("已复制到剪贴板");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matches the onPageEnd call in onPause, using the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_dz_vip_card_code;
    }
}

/*
 * Lets the user move a device, identified by its did, to another room, and reports the chosen room
 * back to the caller. actionStart stores the caller's callback in a static field and passes the
 * current positionId and did as extras. initData asks the presenter for all rooms and marks the
 * current room as checked. Tapping another room shows a loading dialog and asks the presenter to
 * update the position. The presenter answers through updateDevicePositionResult, which moves the
 * selection and, 300 ms later, passes the new position id to the stored callback; onDestroy clears
 * that callback.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiUpdatepositionBinding;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.drabevan.control.sylera.ui.adapter.LumiPositionListAdapter;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.PositionInfoChildBean;
import com.ixrotec.common.mvp.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class LumiUpdataPositionActivity extends BaseActivity<IotContract.Presenter> implements IotContract.View  {

    private ActivityLumiUpdatepositionBinding binding;
    private LumiPositionListAdapter positionAdapter;
    View empeyView;
    private String positionId;
    private String didStr;
    /**
     * The field is static so the static actionStart can set it before the activity exists; it is
     * shared by every instance, and a second launch replaces the first caller's callback.
     */
    static CommonCallBack<String> callBack;

    public static void actionStart(Context context, String positionId, String did, CommonCallBack<String> callBack1) {
        callBack = new WeakReference<>(callBack1).get();
        Intent intent = new Intent(context, LumiUpdataPositionActivity.class);
        intent.putExtra("positionId", positionId);
        intent.putExtra("did", did);
        context.startActivity(intent);
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivityLumiUpdatepositionBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setTextSize(24);
        binding.relTitle.tvTitle.setText("设备位置");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_updateposition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // positionId stays null when the extra is absent, which sends the room callback down the
        // branch that preselects the first room.
        if (getIntent().getStringExtra("positionId") != null)
            positionId = getIntent().getStringExtra("positionId");
        didStr = getIntent().getStringExtra("did");
        getPresenter().getAllRoom(new CommonCallBack<List<PositionInfoChildBean>>() {
            @Override
            public void onSuccess(List<PositionInfoChildBean> lumiRoomListInfo) {
                // Only a room whose positionId equals the current one is checked. For example,
                // with rooms a, b, c and positionId "b", only b is checked; if nothing matches, no
                // room is checked.
                if (!TextUtils.isEmpty(positionId)) {
                    for (int i = 0; i < lumiRoomListInfo.size(); i++) {
                        PositionInfoChildBean positionInfoChildBean = lumiRoomListInfo.get(i);
                        if (TextUtils.equals(positionInfoChildBean.positionId, positionId)) {
                            positionInfoChildBean.isCheck = true;
                        } else {
                            positionInfoChildBean.isCheck = false;
                        }
                    }
                } else {
                    // Without a current position the first room is preselected; this line and the
                    // next both rely on the list holding at least one entry.
                    lumiRoomListInfo.get(0).isCheck = true;
                }
                // The first entry's name is always overwritten with a fixed label, whatever name
                // the server sent.
                lumiRoomListInfo.get(0).positionName = "默认房间";
                positionAdapter.setList(lumiRoomListInfo);
            }
        });
    }

    private void initRecyclerView() {
        empeyView = LayoutInflater.from(this).inflate(R.layout.layout_my_lumi_empty, null);
        // A grid with a single column, so rooms appear as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.rcy.setLayoutManager(layoutManager);
        binding.rcy.setNestedScrollingEnabled(false);
        binding.rcy.setHasFixedSize(true);
        binding.rcy.setFocusable(false);
        positionAdapter = new LumiPositionListAdapter();
        binding.rcy.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                PositionInfoChildBean lumiRoomListInfo = positionAdapter.getItem(position);
                // Tapping the room that is already checked does nothing, so no update request is
                // sent for it.
                if (lumiRoomListInfo.isCheck) {
                    return;
                }
                // The loading dialog stays up until the presenter calls
                // updateDevicePositionResult, which dismisses it.
                showLoading("请稍后...");
                getPresenter().updateDevicePosition(lumiRoomListInfo.positionId, didStr);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    public void updateDevicePositionResult(boolean isResult, String positionId) {
        // The loading dialog is dismissed on both outcomes; on failure nothing else happens and
        // the checked room stays where it was.
        dismissLoading();
        if (isResult) {
            ToastUtils.showShort("修改成功");
            // The selection moves to the positionId the presenter reports back, not to the tapped
            // item.
            positionAdapter.setSelect(positionId);
            // The callback is read when the delayed task runs, so if onDestroy has cleared it in
            // the meantime, no result is delivered.
            ThreadUtils.getMainHandler().postDelayed(() -> {
                if (callBack != null)
                    callBack.onSuccess(positionId);
            }, 300);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so that a later result cannot reach this caller after the
        // screen is gone.
        callBack = null;
    }
}

/*
 * Lets the user pick a room for a device that has just been bound, then saves that choice. The
 * bound device arrives as a serialized intent extra. initData fills the room grid from the
 * presenter's room list and preselects the first room. Tapping the next button sends the checked
 * room's position id and the device id to the presenter. Its reply, success or not, leads to the
 * same navigation as the close button: it opens MyLumiActivity and finishes both
 * LumiModelListActivity and this screen.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityDeviceBindSuccessChooseRoomBinding;
import com.drabevan.control.sylera.model.IotDeviceBindBean;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.drabevan.control.sylera.ui.adapter.ChooseRoomListAdapter;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.PositionInfoChildBean;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.List;

public class DeviceBindChooseRoomActivity extends BaseActivity<IotContract.Presenter> implements IotContract.View {

    private ActivityDeviceBindSuccessChooseRoomBinding binding;
    /**
     * Read from the "data" extra in initData; its deviceName sets the title and its did goes with
     * the position update.
     */
    private IotDeviceBindBean bindBean;
    private ChooseRoomListAdapter roomListAdapter;
    /**
     * Holds the presenter's list as received, after the first entry is removed or renamed; it is
     * the same list object handed to the adapter.
     */
    private List<PositionInfoChildBean> roomList;

    /**
     * Puts the bean under the "data" key, which initData reads back with getSerializableExtra, so
     * the bean must be Serializable.
     */
    public static void launcher(Context context,IotDeviceBindBean iotDeviceBindBean) {
        Intent i = new Intent(context, DeviceBindChooseRoomActivity.class);
        i.putExtra("data", iotDeviceBindBean);
        context.startActivity(i);
    }

    @Override
    public void initBinding() {
        binding = ActivityDeviceBindSuccessChooseRoomBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }

    @Override
    public void initView() {
        binding.btnNext.setOnClickListener(this::onClick);
        binding.clikeCloseView.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_bind_success_choose_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before the room request, because the success callback writes
        // straight into roomListAdapter.
        initRcy();
        bindBean = (IotDeviceBindBean) getIntent().getSerializableExtra("data");
        binding.titleTv.setText(bindBean.deviceName+"联网成功");
        getPresenter().getAllRoom(new CommonCallBack<List<PositionInfoChildBean>>() {
            @Override
            public void onSuccess(List<PositionInfoChildBean> data) {
                roomList = data;
                // With several rooms the first one is dropped, so [default, A, B] shows as [A, B].
                // With one room, that room is kept and relabelled with a fixed name.
                if (roomList.size() > 1) {
                    //过滤掉默认房间
                    roomList.remove(0);
                } else {
                    roomList.get(0).positionName = "默认房间";
                }
                // Preselects the first visible room, so pressing next without a tap still sends a
                // position.
                roomList.get(0).isCheck = true;
                roomListAdapter.setList(roomList);
            }
        });
    }

    private void initRcy() {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(binding.rcy.getContext(), 3);
        binding.rcy.setLayoutManager(gridLayoutManager);
        binding.rcy.setNestedScrollingEnabled(false);
        binding.rcy.setHasFixedSize(true);
        binding.rcy.setFocusable(false);

        roomListAdapter = new ChooseRoomListAdapter();
        binding.rcy.setAdapter(roomListAdapter);
        roomListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps a single selection: every item is cleared, only the tapped one is checked,
                // and the whole grid is redrawn.
                for (int i = 0; i < roomListAdapter.getData().size(); i++) {
                    roomListAdapter.getData().get(i).isCheck = false;
                }
                roomListAdapter.getData().get(position).isCheck = true;
                roomListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clike_close_view) {
            ActivityUtils.startActivity(MyLumiActivity.class);
            ActivityUtils.finishActivity(LumiModelListActivity.class);
            finish();
        } else if (v.getId() == R.id.btn_next) {
            // Sends an update for the first checked room only. If nothing is checked, no request
            // goes out and the screen stays open.
            for (int i = 0; i < roomListAdapter.getData().size(); i++) {
                if (roomListAdapter.getData().get(i).isCheck) {
                    getPresenter().updateDevicePosition(roomListAdapter.getData().get(i).positionId,bindBean.did);
                    break;
                }
            }
        }
    }

    /**
     * Navigates away whatever isSuccess and msg hold, so the user leaves this screen even when the
     * update fails.
     */
    @Override
    public void updateDevicePositionResult(boolean isSuccess, String msg) {
        ActivityUtils.startActivity(MyLumiActivity.class);
        ActivityUtils.finishActivity(LumiModelListActivity.class);
        finish();
    }
}

/*
 * Lists the devices (user accounts) returned by the presenter, highlights the one matching the
 * logged-in uid, and lets the user switch to another. initData sets up the adapter before asking
 * for the list. deviceListResult shows the list, then asks the Tencent IM SDK for each account's
 * online status and writes it into the same adapter items. Tapping an unselected row asks the
 * presenter to switch. On success, switchDeviceResult clears audio state, hands the new token to
 * LoginHelper, closes all activities and opens the launcher after a delay.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.manager.AppActiveTimeManager;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySwitchdeviceBinding;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.DevicesAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.UserInfoBs;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchDeviceActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View {

    ActivitySwitchdeviceBinding binding;
    /**
     * Holds UserInfoBs wrappers; deviceListResult fills it and the status callback later reads the
     * same objects back through getData.
     */
    DevicesAdapter adapter;

    public static void actionStart(Context mContext) {
        mContext.startActivity(new Intent(mContext, SwitchDeviceActivity.class));
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void initBinding() {
        binding = ActivitySwitchdeviceBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        // Both title buttons share onClick, which chooses the action by view id.
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("切换设备");
        binding.relTitle.tvRight.setText("关联设备");
        initRecy();
        // initRecy must run first, because deviceListResult writes into adapter, which is still
        // null before it.
        getPresenter().deviceList();
    }

    private void initRecy() {
        adapter = new DevicesAdapter();
        // A span count of 1 makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row already flagged as current only shows a toast; no switch request
                // is sent.
                if (((UserInfoBs) adapter.getItem(position)).isSelect) {
                    ToastUtils.showShortToast("\ufe0f当前设备已选中");
                } else {
                    UserInfo userInfo = ((UserInfoBs)adapter.getItem(position)).user;
                    // The logged-in uid, then the tapped device's.
                    getPresenter().switchDevice(String.valueOf(UserManager.getInstance().getUserInfo().uid), String.valueOf(userInfo.uid));
                }
            }
        });
    }

    @Override
    public void deviceListResult(boolean result, List<UserInfo> list, String msg) {
        // A failed request and a null or empty list both end in the empty layout.
        if (result && !CollectionUtils.isEmpty(list)) {
            List<UserInfoBs> userInfoBsList = new ArrayList<>();
            //获取当前userId，高亮显示
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            for (int i = 0; i < list.size(); i++) {
                UserInfoBs userInfoBs = new UserInfoBs();
                userInfoBs.user = list.get(i);
                // Every entry whose uid equals the logged-in uid is flagged, so with no match
                // nothing is highlighted.
                if (userInfoBs.user.uid == userInfo.uid) {
                    userInfoBs.isSelect = true;
                } else {
                    userInfoBs.isSelect = false;
                }
                userInfoBsList.add(userInfoBs);
            }
            // The status query takes string ids, and the callback matches on the same
            // String.valueOf(uid) form.
            List<String> userIdList = new ArrayList<>();
            for (int i = 0; i < userInfoBsList.size(); i++) {
                userIdList.add(String.valueOf(userInfoBsList.get(i).user.uid));
            }
            // Rows are shown at once without status; the status callback mutates these same items
            // in place.
            adapter.setList(userInfoBsList);
            V2TIMManager.getInstance().getUserStatus(userIdList, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
                @Override
                public void onSuccess(List<V2TIMUserStatus> v2TIMUserStatusList) {
                    if (CollectionUtils.isEmpty(v2TIMUserStatusList)) {
                        return;
                    }
                    // Reads the adapter's current data rather than the local list, so it updates
                    // whatever the adapter holds when the reply arrives.
                    List<UserInfoBs> userInfoBsList = adapter.getData();
                    if (!CollectionUtils.isEmpty(userInfoBsList)) {
                        for (int i = 0; i < v2TIMUserStatusList.size(); i++) {
                            V2TIMUserStatus userStatus = v2TIMUserStatusList.get(i);
                            // Each status is checked against every row, so a list of 3 rows with 3
                            // statuses does 9 comparisons.
                            for (int j = 0; j < userInfoBsList.size(); j++) {
                                UserInfoBs userInfoBs = userInfoBsList.get(j);
                                if (StringUtils.equals(String.valueOf(userInfoBs.user.uid), userStatus.getUserID())) {
                                    userInfoBs.userStatus = userStatus.getStatusType();
                                }
                            }
                        }
                    }
                    // Redraw is needed because items were changed in place; rows with no matching
                    // status keep their previous userStatus.
                    adapter.notifyDataSetChanged();
                }

                // Errors are ignored, and the list stays shown without status.
                @Override
                public void onError(int code, String desc) {
                }
            });
        } else {
            adapter.setEmptyView(R.layout.item_device_empty);
        }
    }

    @Override
    public void switchDeviceResult(boolean result, LoginInfo token, String msg) {
        // Success needs both the result flag and a non-null token; anything else only shows msg.
        if(result&&null!=token){
            //清除学习中缓存数据，清空音频播放
            EventBus.getDefault().post(new AudioEvent(false));
            // Dropping every sticky event keeps the next session from receiving ones posted in
            // this one.
            EventBus.getDefault().removeAllStickyEvents();
            // Deletes every entry currently in the audio history.
            AudioHistoryManager.getInstance().deleteByList(AudioHistoryManager.getInstance().getHistoryList());
            LoginHelper.getInstance().switchDevice(token);
            // Everything is closed right away; the posted task then finishes this activity too,
            // ends the active-time record and opens the launcher 300 ms later.
            ActivityUtils.finishAllActivities();
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    AppActiveTimeManager.getInstance().endActiveTime();
                    CommonUtils.toLauncher();
                }
            }, 300);
        }else {
            // Concatenating with an empty string turns a null msg into the text "null" instead of
            // passing null.
            ToastUtils.showShortToast(""+msg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            QyMyActivity.actionStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, both keyed by the simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switchdevice;
    }
}

/*
 * Adds or edits one anniversary in the user's anniversaryDay field, which holds a JSON array of
 * Anniversary entries. initView parses that array and reads the position extra, where -1 means add
 * and any other value edits the entry at that index. Confirming checks that a name and a time are
 * set, appends or overwrites the entry, and serializes the whole list back. The result is written
 * to the local user record and sent to the server through the presenter along with the other
 * profile fields. The time row opens a date picker that sets mtime.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.Anniversary;
import com.sylera.pocketradio.presenter.MainContract;
import com.sylera.pocketradio.presenter.MainPresenter;
import com.sylera.pocketradio.ui.dialog.ProfileSelectorDialogFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.sylera.pocketradio.util.DateUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditMemorialDayActivity extends BaseActivity<MainContract.Presenter> implements View.OnClickListener, MainContract.View {
    /**
     * Taken from UserManager in initData; updateDeviceInfo mutates it and stores it back.
     */
    UserInfo userInfo;
    private EditText titleTv;
    private TextView timeTv;
    /**
     * 0 means no date has been picked yet, and confirm refuses while it is 0.
     */
    private long mtime = 0L;
    private int position;
    /**
     * Replaced by the parsed stored list in initView when the stored string is non-empty;
     * otherwise it stays empty.
     */
    private List<Anniversary> list = new ArrayList<>();


    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, EditMemorialDayActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // When checkClick returns false the click is dropped entirely.
        if (!CommonUtils.checkClick()) return ;
        if (view.getId() == R.id.back_tv) {
            onBackPressed();
        } else if (view.getId() == R.id.conform_tv) {
            String title = titleTv.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(view.getContext(), "请输入您的纪念日名称");
                return;
            }
            if (mtime == 0) {
                ToastUtils.showToast(view.getContext(), "请输入您的纪念日时间");
                return;
            }
            // The duplicate check re-parses the stored string rather than using list. A duplicate
            // needs both the same name and the same time, so "A" at time t is rejected when "A" at
            // t exists, but "A" at another time is accepted.
            if (position == -1) {
                String oldAnniversaryDay = UserManager.getInstance().getUserInfo().anniversaryDay;
                List<Anniversary> lists = null;
                if (!TextUtils.isEmpty(oldAnniversaryDay)) {
                    lists = GsonUtils.fromJson(oldAnniversaryDay, new TypeToken<ArrayList<Anniversary>>() {
                    }.getType());
                }
                if (!CollectionUtils.isEmpty(lists)) {
                    for (int i = 0; i < lists.size(); i++) {
                        Anniversary getAnniversary = lists.get(i);
                        if (StringUtils.equals(getAnniversary.getAnniversaryName(), title) && mtime == (getAnniversary.getAnniversaryTime())) {
                            ToastUtils.showToast(view.getContext(), "已有相同的纪念日");
                            return;
                        }
                    }
                }
                Anniversary getAnniversary = new Anniversary();
                getAnniversary.setAnniversaryName(title);
                getAnniversary.setAnniversaryTime(mtime);
                list.add(getAnniversary);
            } else {
                // Edit mode overwrites the entry in place, so its index in the list stays the
                // same.
                if (list.get(position) != null) {
                    Anniversary getAnniversary = list.get(position);
                    getAnniversary.setAnniversaryName(title);
                    getAnniversary.setAnniversaryTime(mtime);
                }
            }
            // The whole list is serialized, so both adds and edits replace the stored array as a
            // whole.
            updateDeviceInfo(GsonUtils.toJson(list));
            onBackPressed();
        } else if (view.getId() == R.id.time_ly) {
            KeyboardUtils.hideSoftInput(this);
            // The lambda's position parameter shadows the field, so picking a date never changes
            // edit mode.
            ProfileSelectorDialogFragment.newInstance().setType(ProfileSelectorDialogFragment.TYPE_BIRTHDAY).setOnItemSelectedListener((position, entity) -> {
                // The picker's value is cast to Long and kept as mtime, the same number stored in
                // the entry and shown formatted.
                mtime = (Long) entity.getValue();
                timeTv.setText(DateUtils.formartYearMouthDayDate(mtime));
            }).show(getSupportFragmentManager());
        }
    }

    private void updateDeviceInfo(Object value) {
        // The local user record is updated and the event is posted before the server call; the
        // other profile fields are resent unchanged from userInfo.
        userInfo.anniversaryDay = value.toString();
        updateUserInfo();
        getPresenter().updateUserMsg(userInfo.name, userInfo.avatar, userInfo.gender, userInfo.birthday, userInfo.bloodType, value.toString());
    }

    @Override
    public void updateUserMsgResult(boolean isSuccess) {
        // On failure nothing is rolled back, so the local copy keeps the new list.
        if (isSuccess) {
            onBackPressed();
            EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
        }
    }

    private void updateUserInfo() {
        // Stores the edited record so that other screens reading UserManager see the new list
        // right away.
        UserManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        findViewById(R.id.back_tv).setOnClickListener(this);
        findViewById(R.id.conform_tv).setOnClickListener(this);
        findViewById(R.id.time_ly).setOnClickListener(this);
        timeTv = findViewById(R.id.time_tv);
        titleTv = findViewById(R.id.title_tv);
        String anniversaryDay = UserManager.getInstance().getUserInfo().anniversaryDay;
        if (!TextUtils.isEmpty(anniversaryDay)) {
            // Gson builds a new ArrayList from the JSON, which replaces the initial empty list.
            list = GsonUtils.fromJson(anniversaryDay, new TypeToken<ArrayList<Anniversary>>() {
            }.getType());
        }
        // A missing extra yields -1, the add mode.
        position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            // Prefills the name and the date so that confirming without changes saves the same
            // values.
            titleTv.setText(list.get(position).getAnniversaryName());
            mtime = list.get(position).getAnniversaryTime();
            timeTv.setText(DateUtils.formartYearMouthDayDate(list.get(position).getAnniversaryTime()));
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        userInfo = UserManager.getInstance().getUserInfo();
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons, with the header pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.search_header_ll)
                .init();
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
        return R.layout.activity_edit_memorial_day;
    }
}

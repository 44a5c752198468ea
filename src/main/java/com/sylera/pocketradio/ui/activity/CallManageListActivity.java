/*
 * Shows the user's contacts in a vertical list with delete and edit actions on each row, plus an
 * optional header card for a bound stage. loadPageData asks the presenter for the contact list and
 * the bound stage; the answers come back through contactsListV2Result, which fills the adapter and
 * toggles the empty view, and getUserBindStageUserIdResult, which builds or refreshes the header.
 * A delete posts CONTACTS_UPDATE on EventBus whether or not it succeeded, and this activity is
 * itself a subscriber, so any delete result leads to a reload.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityCallmanageBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.ContactsManageAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.bean.StageItemBean;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallManageListActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View {

    ActivityCallmanageBinding binding;
    ContactsManageAdapter adapter;

    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, CallManageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_callmanage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy. EventBus rejects a subscriber
        // with no @Subscribe method, so updateData must stay in this class.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initBinding() {
        binding = ActivityCallmanageBinding.inflate(LayoutInflater.from(this));
        // Hands the same binding to the base class field so both refer to one inflated layout.
        baseBinding = binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.relTitle.tvTitle.setText("联系人管理");
        binding.relTitle.tvLeft.setOnClickListener(v -> finish());
        initRecy();
        loadPageData();
    }

    private void loadPageData() {
        // The cursor is always 0 here, and contactsListV2Result ignores the cursor it gets back,
        // so every load replaces the whole list.
        getPresenter().contactsListV2(0);

        getPresenter().getUserBindStageUserId(false);
    }

    private void initRecy() {
        adapter = new ContactsManageAdapter();
        // Only views registered by id trigger the child-click listener below; a new clickable view
        // in the row layout must be added here too.
        adapter.addChildClickViewIds(R.id.tvDel);
        adapter.addChildClickViewIds(R.id.tvEditMsg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapterClick, View view, int position) {
                // bean and infoBean hold the same item at this position.
                ContactInfoBean bean = adapter.getItem(position);
                ContactInfoBean infoBean = adapter.getItem(position);
                if (view.getId() == R.id.tvDel) {
                    // Prefers the cached remark for this friend and falls back to the nickname
                    // plus a space. With remark "Mom" the prompt ends in "Mom"; with no remark and
                    // nick "Li" it ends in "Li ".
                    String remark = !StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(infoBean.friendId)) ? ContactsListCacheManager.getInstance().getFriendRemark(infoBean.friendId) : (infoBean.friendNick + " ");
                    DialogUtils.generalDialogCommon(mContext, "确认删除" + remark, "提示", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String editText) {
                            // The loading indicator stays up until deleteFriendV2Result dismisses
                            // it.
                            showLoading("");
                            getPresenter().deleteFriendV2(String.valueOf(infoBean.friendId));
                        }
                    });
                }

                if (view.getId() == R.id.tvEditMsg) {
                    ContactsEditorActivity.jumpTo(CallManageListActivity.this, bean, ContactsEditorActivity.OPTYPE_EDITOR, null);
                }
            }
        });
    }

    @Override
    public void contactsListV2Result(int cursor, boolean success, ContactResult result) {
        // A null or empty list with success still clears the adapter and shows the empty view.
        if (success && result != null) {
            adapter.setList(result.list);

            binding.linEmptyView.setVisibility(CollectionUtils.isEmpty(result.list) ? View.VISIBLE : View.GONE);

        } else {
            // On failure the list is emptied, not kept, so stale contacts never stay on screen.
            adapter.setList(new ArrayList<>());

            binding.linEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteFriendV2Result(boolean success, String message) {
        EventBus.getDefault().post(UserInfoUpdateEvent.CONTACTS_UPDATE);
        dismissLoading();
        if (success) {
            loadPageData();
            ToastUtils.showShortToast("删除成功");
        } else {
            ToastUtils.showShortToast(message + "");
        }
    }

    /**
     * Inflated once in addStageHeader and reused, so later stage updates rewrite the same header
     * view.
     */
    private View headView;

    @Override
    public void getUserBindStageUserIdResult(boolean success, StageItemBean stageBean, boolean fromAdv) {
        // A failed or null result leaves any existing header unchanged rather than removing it.
        if (success && stageBean != null) {
            addStageHeader(stageBean);
        }
    }

    private void addStageHeader(StageItemBean stageList) {
        if (stageList == null) {
            return;
        }

        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.item_yzhead_layout, binding.recyclerview, false);
        }

        TextView tvYzUp = headView.findViewById(R.id.tvYzUp);
        TextView tvHstageName = headView.findViewById(R.id.tvHstageName);
        TextView tvHstageAddress = headView.findViewById(R.id.tvHstageAddress);
        TextView tvHstageDis = headView.findViewById(R.id.tvHstageDis);
        TextView tvHstageMobile = headView.findViewById(R.id.tvHstageMobile);
        TextView tvHstageStar = headView.findViewById(R.id.tvHstageStar);


        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        tvHstageName.setText(stageList.name + "");
        tvHstageAddress.setText(stageList.address + "");
        tvHstageDis.setText("距离" + CommonUtils.convertMetersToKilometers(stageList.getDistance().longValue()));
        tvHstageMobile.setText(stageList.phone + "");
        tvHstageStar.setText(stageList.star + "");

        tvYzUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreListActivity.jumpTo(CallManageListActivity.this);
            }
        });
        // The check keeps repeated stage results from stacking extra headers; later calls only
        // refresh the text and redraw.
        if (!adapter.hasHeaderLayout()) {
            adapter.addHeaderView(headView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name so the analytics pair
        // up.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivery lets loadPageData run on the UI thread even when the event is posted from
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UserInfoUpdateEvent event) {
        if (event == UserInfoUpdateEvent.CONTACTS_UPDATE || event == UserInfoUpdateEvent.STAGE_UPDATE) {
            loadPageData();
        }
    }
}

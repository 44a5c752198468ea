/*
 * Lists phone contacts fetched from the contacts presenter and lets the user call one. initData
 * sets the title and back button, requests the list with contactsListV2, and builds the adapter.
 * Tapping a row or its call button opens a confirmation dialog. Confirming checks that a SIM card
 * is ready and that the call permission is granted before dialing. contactsListV2Result replaces
 * the adapter's rows with whatever arrived, or with an empty list.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityRegularlistBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.sylera.pocketradio.ui.adapter.ContactsExigencyAdapter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;

public class RegularTelephoneListActivity extends BaseActivity<ContactsContract.Presenter> implements ContactsContract.View {
    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, RegularTelephoneListActivity.class);
        context.startActivity(intent);
    }

    ActivityRegularlistBinding binding;
    ContactsExigencyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initBinding() {
        binding= ActivityRegularlistBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.relTitle.tvTitle.setText("常用电话");
        binding.relTitle.tvLeft.setOnClickListener(v -> {finish();});
        // The reply comes back through contactsListV2Result with the same type value.
        getPresenter().contactsListV2(2);
        initRecy();
    }

    private void initRecy() {
        adapter=new ContactsExigencyAdapter();
        // Registering tvCall routes taps on that view to the child-click listener instead of the
        // row click.
        adapter.addChildClickViewIds(R.id.tvCall);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);

        // The call button and a tap anywhere on the row both end in itemCl, so the two paths
        // behave the same.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tvCall) {
                    itemCl(position);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                itemCl(position);
            }
        });

    }

    /**
     * Looks up the contact at position and stops with a toast if it has no number. Otherwise it
     * shows a confirm/cancel dialog and dials only after the confirm button, a ready SIM card and
     * a granted call permission.
     */
    private void itemCl(int position) {

        ContactInfoBean infoBean = adapter.getItem(position);

        // A null or empty mobile value is rejected here, before any dialog is shown.
        if (StringUtils.isEmpty(infoBean.mobile)) {
            ToastUtils.showShortToast("无效的电话号码，请重试。");
            return;
        }

        DialogUtils.generalDialogCommon(mActivity, String.format("电话：%s", infoBean.mobile), "拨打电话", "确认", "取消", new DialogUtils.OnCancleOrOkClickListener() {
            @Override
            public void onOkClick(String content) {
                // The SIM check comes first, so a device without a SIM gets a toast and no
                // permission prompt.
                if (PhoneUtils.isSimCardReady()) {

                    // Dialing happens only in onSuccess; a denied permission ends in the empty
                    // onError with no message.
                    CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            PhoneUtils.call(infoBean.mobile);
                        }
                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });

                } else {
                    ToastUtils.showShortToast("请插入sim卡或用手机拨叫");
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void contactsListV2Result(int type,boolean success, ContactResult result) {
        // A failure or a null result installs an empty list, clearing any rows shown before.
        if (success&&result!=null) {
            adapter.setList(result.list);
        }else{
            adapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regularlist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, keyed by class simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


}

/*
 * Shows the user's family member list as a vertical list and lets the user remove members or
 * invite new ones through a share sheet. Members arrive from the presenter and are flagged as real
 * entries before `checkSetData` pads the list to at least two rows with placeholder items. A
 * successful delete clears the list and fetches it again. Every invite button runs the same check:
 * two or more real members shows a "family full" dialog. Otherwise the share sheet opens, using
 * the cached `shareBean` if there is one, or fetching share data first and opening the sheet from
 * the result callback.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.HeHuanFamliyUserLayoutBinding;
import com.sylera.pocketradio.model.bean.HhFamliyUserBean;
import com.sylera.pocketradio.model.bean.HhFamliyUserChildBean;
import com.sylera.pocketradio.model.bean.ShareMsgBean;
import com.sylera.pocketradio.model.bean.ShareMsgHhBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.share.entity.ShareBundle;
import com.sylera.pocketradio.share.manager.ShareManager;
import com.sylera.pocketradio.share.weights.CustomPopWindow;
import com.sylera.pocketradio.share.weights.QyShareView;
import com.sylera.pocketradio.ui.adapter.HeHuanFamliyUserAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is created by `createPresenter`, and its results come back through the
 * `OnSiteContract.View` callbacks below.
 */
public class HeHuanFamilyUserActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    HeHuanFamliyUserLayoutBinding binding;
    private HeHuanFamliyUserAdapter adapter;


    /**
     * This is an alternate empty-state view built in `initView`. Its invite button applies the
     * same member-count rule as the title-bar invite.
     */
    View empeyView;

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = HeHuanFamliyUserLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.tvRight.setOnClickListener(this::handleClick);
        // The view is inflated with a null parent, so it is not attached to any layout at this
        // point.
        empeyView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.item_hehuan_user_empty, null);
        empeyView.findViewById(R.id.invite2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty adapter list there are no members to count, so the invite goes
                // straight to sharing.
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    if (countValidMembers() >= 2) {
                        DialogUtils.generalDialogCommonStyle(view.getContext(), "当前家庭成员已满，请先移除现有成员后再邀请",
                                "提示", "确认", null,
                                "", false, true, null);
                    } else {
                        if (shareBean != null) {
                            showShare(shareBean);
                        } else {
                            getPresenter().getShareHeHuanData(2);
                        }
                    }
                } else {
                    if (shareBean != null) {
                        showShare(shareBean);
                    } else {
                        getPresenter().getShareHeHuanData(2);
                    }
                }

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // This must run after `initRecyclerView`, because the result callback writes into
        // `adapter`.
        getPresenter().getHhFamliyUser();
    }

    @Override
    public void heHuanFamliyUser(boolean result, HhFamliyUserBean data) {
        if (result) {
            // Each server row is marked `isValidData` so the invite checks can tell real members
            // from the placeholders that `checkSetData` adds.
            if (data != null && CollectionUtils.isNotEmpty(data.memberList)) {

                for (int i = 0; i < data.memberList.size(); i++) {
                    data.memberList.get(i).isValidData = true;
                }
                checkSetData(data.memberList);
            } else {
                // A null body or empty member list still shows the two placeholders instead of a
                // blank list.
                checkSetData(null);
            }

        }else {
            checkSetData(null);
        }
    }

    @Override
    public void deleteHhFamliyUserResult(boolean result) {
        if (result) {
            // The list is cleared at once, so the removed row disappears before the refetch
            // arrives. If the delete fails, the list stays as it was.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            getPresenter().getHhFamliyUser();
        }
    }

    /**
     * This caches the share payload after the first fetch, so later invites open the sheet without
     * another request.
     */
    private ShareMsgBean shareBean;

    @Override
    public void getShareHeHuanDataResult(boolean result, ShareMsgHhBean data) {
        if (result) {
            // If `data` is null, reading `data.data` throws. The exception is caught, `shareBean`
            // keeps its old value, and no sheet opens.
            try {
                shareBean = data.data;
                if (shareBean != null) {
                    showShare(shareBean);
                }
            } catch (Exception ex) {

            }

        }
    }

    private void initRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter=new HeHuanFamliyUserAdapter();
        // Only these two child views in each row send clicks to the child-click listener below.
        adapter.addChildClickViewIds(R.id.tvAddUser);
        adapter.addChildClickViewIds(R.id.right_remove_tv);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.right_remove_tv) {
                    DialogUtils.generalDialogCommonStyle(view.getContext(), "确认要移除吗？移除后该成员将无法使用视频",
                            "提示", "确认", "取消",
                            "", false, true, new DialogUtils.OnCancleOrOkClickListener() {
                                @Override
                                public void onOkClick(String editText) {
                                    // `position` is the row index at click time and is read again
                                    // only when the user confirms. The uid of that row is sent to
                                    // the presenter.
                                    getPresenter().deleteHhFamliyUser(HeHuanFamilyUserActivity.this.adapter.getData().get(position).uid);
                                }
                            });
                } else if (view.getId() == R.id.tvAddUser) {
                    // This is the same rule as `countValidMembers`, counted inline. For example,
                    // one member plus one placeholder gives a count of 1, so the invite proceeds.
                    if (CollectionUtils.isNotEmpty(HeHuanFamilyUserActivity.this.adapter.getData())) {

                        int userCount = 0;
                        for (int i = 0; i < HeHuanFamilyUserActivity.this.adapter.getData().size(); i++) {
                            if (HeHuanFamilyUserActivity.this.adapter.getData().get(i).isValidData) {
                                userCount += 1;
                            }
                        }
                        if (userCount >= 2) {
                            DialogUtils.generalDialogCommonStyle(view.getContext(), "当前家庭成员已满，请先移除现有成员后再邀请",
                                    "提示", "确认", null,
                                    "", false, true, null);
                        } else {
                            if (shareBean != null) {
                                showShare(shareBean);
                            } else {
                                // The argument 2 is passed unchanged to every share-data request
                                // in this class.
                                getPresenter().getShareHeHuanData(2);
                            }
                        }
                    } else {
                        if (shareBean != null) {
                            showShare(shareBean);
                        } else {
                            getPresenter().getShareHeHuanData(2);
                        }
                    }
                }

            }
        });


        // Two placeholder rows are shown until `heHuanFamliyUser` delivers the real list.
        checkSetData(null);
    }

    /**
     * The list is padded to at least two rows. Null or empty input gives [one, two]. A single
     * member gives [member, two]. Two or more members are kept as they are, with no trimming. Each
     * call builds new placeholder objects.
     */
    private void checkSetData(List<HhFamliyUserChildBean> data) {
        HhFamliyUserChildBean one = new HhFamliyUserChildBean();
        one.resounceId = R.mipmap.bg_default1;

        HhFamliyUserChildBean two = new HhFamliyUserChildBean();
        two.resounceId = R.mipmap.bg_default2;

        if (data == null || CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>();
            data.add(one);
            data.add(two);
        } else {
            //补充为2条数据
            if (data.size() == 1) {
                // This appends to the caller's list itself, which is the presenter's `memberList`
                // when called from `heHuanFamliyUser`.
                data.add(two);
            }
        }
        adapter.setList(data);
    }

    // Placeholder items pad the list to two entries, so only real members are counted
    private int countValidMembers() {
        int count = 0;
        for (HhFamliyUserChildBean item : adapter.getData()) {
            if (item.isValidData) {
                count++;
            }
        }
        return count;
    }

    /**
     * The share window is kept in a field so the share listeners can dismiss the window built in
     * `showShare`.
     */
    CustomPopWindow shareWidown;


    public void handleClick(View V) {
        // This one handler serves both title-bar buttons: the left one closes the screen and the
        // right one invites.
        if (V.getId() == R.id.tvLeft) {
            finish();
        } else if (V.getId() == R.id.tvRight) {
            //邀请
            if (CollectionUtils.isNotEmpty(adapter.getData())) {
                if (countValidMembers() >= 2) {
                    DialogUtils.generalDialogCommonStyle(V.getContext(), "当前家庭成员已满，请先移除现有成员后再邀请",
                            "提示", "确认", null,
                            "", false, true, null);
                } else {
                    if (shareBean != null) {
                        showShare(shareBean);
                    } else {
                        getPresenter().getShareHeHuanData(2);
                    }
                }
            } else {
                if (shareBean != null) {
                    showShare(shareBean);
                } else {
                    getPresenter().getShareHeHuanData(2);
                }
            }

        }
    }

    private void showShare(ShareMsgBean messageShareBean) {
        ShareBundle shareBundle = new ShareBundle();
        // The builder maps the fields of the share payload onto the share layout.
        // `startShareLayout` returns the window that is stored in `shareWidown`.
        shareWidown = ShareManager.with(this)
                .shareType(1)
                .shareImage(messageShareBean.friendAvatar)
                .setTitleContent(messageShareBean.headContent)
                .shareUrl(messageShareBean.shareUrl)
                .shareTitle(messageShareBean.title)
                .setHeadImgUrl(messageShareBean.headImgUrl)
                .setDescribtion(messageShareBean.content)
                .shareBundle(shareBundle)
                .setShareSuccessListener(new QyShareView.ShareSuccessListener() {
                    @Override
                    public void shareSuccess(int share_platform) {
                        // Both a completed share and a click on a share option dismiss the sheet.
                        shareWidown.dissmiss();
                    }

                    @Override
                    public void shareClick() {
                        shareWidown.dissmiss();
                    }
                })
                .setIsBack(true)
                .startShareLayout();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are reported under the same simple class name, so the analytics
        // page timing pairs up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.he_huan_famliy_user_layout;
    }
}

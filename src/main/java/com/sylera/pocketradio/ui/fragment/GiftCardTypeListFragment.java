/*
 * Shows the gift card types as a sectioned list and lets the user redeem a code. initData binds
 * the layout, wires the title buttons, builds the list, then asks the presenter for the card list.
 * getNewVipCardListCallBack flattens the result into header and child rows and keeps the returned
 * rule, which item taps need before they open GiftCardActivity. A redeem tap opens an input dialog
 * whose code goes to exchangeCdk. exchangeCdkResult closes that dialog on success, reloads the
 * user config, and posts a VIP update event.
 */
package com.sylera.pocketradio.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentGiftcardTypelistBinding;
import com.sylera.pocketradio.model.bean.VipCardListChildBean;
import com.sylera.pocketradio.model.result.VipCardListResult;
import com.sylera.pocketradio.model.section.VipCardSectionEntity;
import com.sylera.pocketradio.presenter.GiftCardContract;
import com.sylera.pocketradio.presenter.GiftCardPresenter;
import com.sylera.pocketradio.ui.activity.GiftCardActivity;
import com.sylera.pocketradio.ui.adapter.GiftCardTypeListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 礼品卡
 */
public class GiftCardTypeListFragment extends BaseFragment<GiftCardContract.Presenter> implements GiftCardContract.View {


    /**
     * Created in initData from mRootView. initView reads it too, so that method only works once
     * initData has set it.
     */
    private FragmentGiftcardTypelistBinding binding;

    /**
     * The argument bundle is left empty; the fragment needs no input to load its list.
     */
    public static GiftCardTypeListFragment newInstance()
    {
        GiftCardTypeListFragment fragment = new GiftCardTypeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GiftCardContract.Presenter createPresenter() {
        return new GiftCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_giftcard_typelist;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("礼品卡");
        binding.relTitle.tvRight.setText("兑换");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every later use of binding, including initRecyclerView and initView, depends on this
        // assignment.
        binding = FragmentGiftcardTypelistBinding.bind(mRootView);

        // Hands the same binding to the base class through its baseBinding field.
        baseBinding = binding;

        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);

        initRecyclerView();

        // Runs after initRecyclerView because the callback writes into mAdapter, which must
        // already exist.
        getPresenter().getNewVipCardList();
    }

    /**
     * 设置商品列表
     */
    GiftCardTypeListAdapter mAdapter;
    /**
     * Vertical list whose rows are VipCardSectionEntity items, either section headers or card
     * children.
     */
    private void initRecyclerView()
    {
        LinearLayoutManager manager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.postInvalidate();
        mAdapter = new GiftCardTypeListAdapter();
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipCardSectionEntity entity = mAdapter.getItem(position);
                // Header rows carry only a title, so taps on them are ignored.
                if (!entity.isHeader)
                {
                    VipCardListChildBean bean = entity.t;
                    // ruleBean stays null until a list result with a rule arrives, so taps before
                    // that do nothing.
                    if (ruleBean != null && bean != null)
                        GiftCardActivity.jumoTo(getActivity(), bean, ruleBean);
                }
            }
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        // The back button closes the host activity, not just this fragment.
        if (id == R.id.tvLeft) {
            getActivity().finish();
        } else if (id == R.id.tvRight) {
            //兑换码输入弹窗
            cdkDialog = DialogUtils.generalDialogCommonInputStyle(getActivity(), "请输入兑换码", "兑换", "立即兑换", "", false, new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String dialogNewExchangeResults) {
                    // Returns without acting whenever CommonUtils.checkClick() reports false.
                    if (!CommonUtils.checkClick())
                        return;
                    // An empty code shows a hint and leaves the dialog open for another try.
                    if (StringUtils.isEmpty(dialogNewExchangeResults))
                    {
                        ToastUtils.showShortToast("请输入兑换码");
                        return;
                    }
                    // The loading indicator shown here is dismissed in exchangeCdkResult, whatever
                    // the outcome.
                    showLoading("兑换中...");
                    getPresenter().exchangeCdk(dialogNewExchangeResults);
                }
            });
        }
    }

    /**
     * Kept so a successful redemption can close the dialog it came from.
     */
    private Dialog cdkDialog;

    @Override
    public void exchangeCdkResult(boolean success, String msg) {
        //显示结果
        dismissLoading();
        // Concatenating with "" makes a null msg display as the text "null" instead of failing.
        ToastUtils.showShortToast(msg + "");
        if (success)
        {
            // The dialog closes only on success, so a failed code can be corrected in place.
            if (cdkDialog != null && cdkDialog.isShowing())
            {
                cdkDialog.dismiss();
            }
            CountlyUtil.codeVipSuccessEvent();
            // The VIP update event is posted only after the user config reload calls back, so
            // listeners see the new state.
            UserManager.getInstance().getNetUserConfig(new UserManager.UserMessageListener() {
                @Override
                public void onUserConfig(TestSnResult sn) {
                    EventBus.getDefault().post(UserInfoUpdateEvent.VIPUPDATE);
                }
            });
        }
    }

    @Override
    public void getNewVipCardListCallBack(boolean success, VipCardListResult data) {
        // A failed call or null data leaves the current list unchanged. A null rule keeps any rule
        // stored from an earlier result.
        if (success && data != null)
        {
            //显示数据
            if (data.rule != null)
                ruleBean = data.rule;
            List<VipCardSectionEntity> mList = new ArrayList<>();

            // Example: 2 electronic and 1 physical card give 5 rows: header, child, child, header,
            // child. Electronic children are tagged 1 and physical children 2.
            if (!CollectionUtils.isEmpty(data.electronicList))//电子卡
            {
                mList.add(new VipCardSectionEntity(true, "选择电子礼品卡"));
                for (int m = 0;m < data.electronicList.size();m++)
                {
                    VipCardSectionEntity entity = new VipCardSectionEntity(data.electronicList.get(m), 1);
                    mList.add(entity);
                }
            }

            if (!CollectionUtils.isEmpty(data.physicalList))
            {
                mList.add(new VipCardSectionEntity(true, "选择实体卡"));
                for (int m = 0;m < data.physicalList.size();m++)
                {
                    VipCardSectionEntity entity = new VipCardSectionEntity(data.physicalList.get(m), 2);
                    mList.add(entity);
                }
            }
            //列表
            mAdapter.setList(mList);
        }
    }

    /**
     * Rule from the latest list result that had one. It is passed with the chosen card to
     * GiftCardActivity.
     */
    VipCardListResult.RuleBean ruleBean;

    /**
     * Only delegates to the base class and holds no cleanup of its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

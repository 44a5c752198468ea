/*
 * Shows one VIP benefit image: getInstance stores the benefit bean in the arguments, and
 * onViewCreated reads it back and loads its jumpUrl into the banner with Glide.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.LayoutVipBannerviewBinding;
import com.bumptech.glide.Glide;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.mvp.IPresent;

public class VipDetailsFragment extends BaseFragment {

    private LayoutVipBannerviewBinding binding;
    private VipInfoBean.ImgEquityListBean bean;

    public static VipDetailsFragment getInstance(VipInfoBean.ImgEquityListBean bean){
        VipDetailsFragment detailsFragment = new VipDetailsFragment();
        Bundle bundle = new Bundle();
        // The bean goes in as Serializable and is cast back under the same key.
        bundle.putSerializable("bean",bean);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_vip_bannerview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public IPresent createPresenter() {
        // The fragment has no presenter and makes no requests.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = LayoutVipBannerviewBinding.bind(view);
        if (getArguments() != null) {
            bean = (VipInfoBean.ImgEquityListBean) getArguments().getSerializable("bean");
        }
        // Missing arguments or a missing bean leave the banner empty.
        if (bean == null) return;

        Glide.with(getActivity())
                .load(bean.jumpUrl)
                .into(binding.ivBannerBg);
    }
}

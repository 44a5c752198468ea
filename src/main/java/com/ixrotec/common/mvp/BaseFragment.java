/*
 * Base fragment for an MVP page. The view comes from a subclass binding or a layout id, and once
 * the host activity is created the presenter is attached and initData and initView run. Presenter
 * and binding are released in onDestroyView, but the root view stays cached. Lifecycle and
 * visibility events are forwarded to a SimpleImmersionProxy that calls back into this class's
 * SimpleImmersionOwner methods. The loading dialog and centered overlay work like the activity's,
 * attached to the host activity.
 */
package com.ixrotec.common.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.ixrotec.common.R;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.view.LoadingDialog;

public abstract class BaseFragment<P extends IPresent> extends Fragment implements IView, SimpleImmersionOwner {
    /**
     * Host activity, set in onAttach only when the context is an Activity and cleared in onDetach.
     */
    protected Activity mContext;

    protected View mRootView;

    private P mPresenter;

    /**
     * Built with the fragment itself, so the proxy can call back into immersionBarEnabled and
     * initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    protected String emptyStr = "";
    public LoadingDialog mLoadingDialog;

    public ViewBinding baseBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a binding, a root view kept from an earlier onCreateView is reused. It is removed
        // from its old parent so the framework can add it again.
        initBinding(inflater, container, false);
        if (baseBinding != null) {
            mRootView = baseBinding.getRoot();
        } else if (mRootView == null && getLayoutId() > 0) {
            // Inflated with no parent, so the root's layout_* attributes from the XML are not
            // applied.
            mRootView = inflater.inflate(getLayoutId(), null);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData and initView run here, not in onCreateView, so the view has already been
        // returned. The presenter is attached first so both can use it.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        getPresenter();
        initData(savedInstanceState);
        initView();
    }

    /**
     * 绑定布局 baseBinding
     */
    public void initBinding(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {

    }

    /**
     * 创建Presenter 子类实现
     *
     * @return 返回Presenter
     */
    public abstract P createPresenter();


    /**
     * Creates the presenter lazily and attaches this view only when it is not attached yet. After
     * onDestroyView clears it, the next call builds a new one.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null && !mPresenter.hasAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter and binding are released with the view, but mRootView is kept so a later
        // onCreateView can return it again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        baseBinding = null;
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint, hidden state, configuration changes and destruction all go to the
        // proxy, which decides when to call initImmersionBar.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    public abstract void initView();




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showToast(int resid) {
        showToast(StringUtils.getString(resid));
    }

    /**
     * Same rules as the activity version, but the dialog is built on getActivity() and the
     * destroyed check is made on the host activity.
     */
    public void showLoading(String msg) {
        try {
            if (CommonUtils.isDestroy(getActivity())) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
            }

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(msg);
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadingText(String msg) {
        try {
            if (CommonUtils.isDestroy(getActivity())) {
                return;
            }
            if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog.showTxt(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides this fragment's dialog and its own overlay. Overlays added by the activity or by other
     * fragments are separate views and stay as they are.
     */
    public void dismissLoading() {
        try {
            if (CommonUtils.isDestroy(getActivity())) {
                return;
            }
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (llLoading != null) {
                llLoading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void d(String msg) {
        // Logs under the fixed tag "common", whereas the activity uses its class name.
        QLogUtil.logD("common", msg + emptyStr);
    }

    private LinearLayout llLoading;
    private TextView tvLoading;

    public void showInPageCenterLoading() {
        showCenterLoading("");
    }

    public void showCenterLoading(String text) {
        addLoadingView();
        if (llLoading != null && tvLoading != null) {
            tvLoading.setText(text);
            llLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideCenterLoading() {
        dismissLoading();
    }

    private void addLoadingView() {
        if (llLoading == null || tvLoading == null) {
            // Added once per fragment instance to the host activity's content, so it covers the
            // whole screen. Looking the views up inside centerLoadingView ties the fields to this
            // copy even when other overlays with the same ids exist.
            View centerLoadingView = View.inflate(getActivity(), R.layout.layout_global_center_loading, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            getActivity().addContentView(centerLoadingView, params);
            // the loading view is attached to the activity content, not inside mRootView
            llLoading = centerLoadingView.findViewById(R.id.ll_global_center_loading);
            tvLoading = centerLoadingView.findViewById(R.id.tv_global_center_loading);
        }
    }
}

/*
 * Reports when a fragment's page becomes visible or invisible to the user, in a pager or under
 * hide and show. A page counts as visible when it is resumed, not hidden and its visible hint is
 * true. onResume, onPause, onHiddenChanged and setUserVisibleHint each check this and switch
 * through onPageResume and onPagePause. isPageResume keeps a transition from firing twice. The
 * first visible transition calls onFirstUserVisible and later ones call onUserVisible.
 */
package com.ixrotec.common.mvp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;

public abstract class BaseLazyFragment<P extends IPresent> extends Fragment implements IView, SimpleImmersionOwner {

    protected Context mContext;
    protected View mRootview;
    /**
     * True between onPageResume and onPagePause; it is checked so that each transition fires only
     * once.
     */
    private boolean isPageResume;
    private boolean isFirstVisible = true;
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    private P mPresenter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取Layout
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootview == null) {
            // Inflated against the container without attaching it, so its layout params apply.
            // Later calls reuse it after removing it from its old parent.
            mRootview = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) mRootview.getParent();
        if (parent != null) {
            parent.removeView(mRootview);
        }

        // Unlike BaseFragment, presenter setup, initData and initView run on every onCreateView,
        // even when the cached root is returned.
        this.getPresenter();
        this.initData(savedInstanceState);
        this.initView();
        return mRootview;
    }

    @Override
    public void onResume() {
        // In a pager, setUserVisibleHint(true) can arrive before the fragment resumes, and then
        // nothing fires there. This check then calls onPageResume, which on the first visit runs
        // onFirstUserVisible.
        if (!isPageResume && !isHidden() && getUserVisibleHint()) {
            onPageResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isPageResume) {
            onPagePause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing checks only the visibility hint, so a page shown while its pager hint
        // is false stays reported as invisible.
        if (hidden) {
            if (isPageResume && getUserVisibleHint()) {
                onPagePause();
            }
        } else {
            if (!isPageResume && getUserVisibleHint()) {
                onPageResume();
            }
        }
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Before the view exists or while paused, onResume reports the page instead.
            if (!isPageResume && !isHidden() && isResumed()) {
                onPageResume();
            }
        } else {
            if (isPageResume && !isHidden()) {
                onPagePause();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * For example, shown, swiped away and swiped back gives onFirstUserVisible, then
     * onUserInvisible, then onUserVisible.
     */
    private void onPageResume() {
        isPageResume = true;
        if (isFirstVisible) {
            onFirstUserVisible();
            isFirstVisible = false;
        } else {
            onUserVisible();
        }
    }

    private void onPagePause() {
        isPageResume = false;
        onUserInvisible();
    }

    /**
     * 创建Presenter 子类实现
     *
     * @return 返回Presenter
     */
    public abstract P createPresenter();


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
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * Override points; empty by default.
     */
    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showToast(int resid) {
        showToast(StringUtils.getString(resid));
    }

    //用于初始化View的数据以及监听Button的监听事件
    protected abstract void initView();
}

package com.ixrotec.common.mvp;

import android.os.Bundle;

/**
 * Contract that the base activities and fragments call during setup.
 */
public interface IView {
    /**
     * 获取 Layout 布局 id
     *
     * @return 布局 id
     */
    int getLayoutId();

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    void initData(Bundle savedInstanceState);

    void showToast(final int resid);

    void showToast(final String msg);

}

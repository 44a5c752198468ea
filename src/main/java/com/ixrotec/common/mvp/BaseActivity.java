/*
 * Base activity for an MVP screen: onCreate runs the subclass hooks in a fixed order and registers
 * the activity with ActivityManager, and onDestroy detaches the presenter. The constructor reads
 * the display's initial density by reflection, so getResources can pin the font scale to 1 and
 * restore that density whenever the system font size differs. Two loading indicators share
 * dismissLoading: a LoadingDialog created lazily and a centered overlay added once over the
 * content. Permission and activity results go on to EasyPermissionHelper, and views registered
 * with addClickListener all reach one onClick.
 */
package com.ixrotec.common.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.R;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.easypermission.EasyPermissionHelper;
import com.ixrotec.common.view.LoadingDialog;

import java.lang.reflect.Method;

public abstract class BaseActivity<P extends IPresent> extends AppCompatActivity implements IView ,View.OnClickListener{

    protected final String TAG = this.getClass().getSimpleName();
    private String emptyStr = "";
    public LoadingDialog mLoadingDialog;

    protected Activity mActivity;
    protected Context mContext;

    protected ImmersionBar mImmersionBar;
    /**
     * Initial density of the default display, read in the constructor, or -1 when the reflective
     * lookup failed; getResources applies it only when it is positive.
     */
    private int defaultDisplayDensity;
    private P mPresenter;

    /**
     * A subclass sets this in initBinding; when it is non-null, its root becomes the content view
     * in place of getLayoutId().
     */
    public ViewBinding baseBinding;
    public BaseActivity() {
        try {
            // This runs in the constructor, before onCreate, so the density is known by the time
            // resources are first used. Any exception, such as a missing class or method, is
            // caught and leaves -1, which turns off the density override.
            Class windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerServiceMethod = windowManagerGlobalClass.getMethod("getWindowManagerService");
            getWindowManagerServiceMethod.setAccessible(true);
            Object windowManagerService = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass);

            Method getInitialDisplayDensityMethod = windowManagerService.getClass().getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensityMethod.setAccessible(true);
            // The Object result is unboxed to int, so a null or non-Integer result throws and
            // lands in the catch.
            int density = (int) getInitialDisplayDensityMethod.invoke(windowManagerService, Display.DEFAULT_DISPLAY);
            defaultDisplayDensity = density;
        } catch (Exception e) {
            defaultDisplayDensity = -1;
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAnimal and initBinding run before setContentView. baseBinding must be assigned in
        // initBinding to be used below. If there is no binding and getLayoutId() is 0 or less, no
        // content view is set.
        initAnimal();
        initBinding();
        mActivity = this;
        mContext = this;
        if (baseBinding != null) {
            setContentView(baseBinding.getRoot());
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // The presenter is created and attached before initData and initView, so both can use it.
        // The immersion bar is applied after initView, once the content view exists.
        getPresenter();
        initData(savedInstanceState);
        initView();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        ActivityManager.getInstance().addActivity(this);
    }

    public void initAnimal() {

    }

    /**
     * 绑定布局 baseBinding
     */
    public void initBinding() {
    }

    /**
     * 创建Presenter 子类实现
     *
     * @return 返回Presenter
     */
    public abstract P createPresenter();

    public abstract void initView();

    /**
     * Creates the presenter on the first call and attaches this view only while hasAttached() is
     * false, so repeated calls return the same instance without attaching twice. If
     * createPresenter returns null, the method returns null and each later call tries again.
     */
    protected final P getPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null && !mPresenter.hasAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    /**
     * 隐藏系统状态栏
     */
    public void hideSystemUIStatusBar() {
          Window _window = getWindow();
          _window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示系统状态栏
     */
    public void showSystemUIStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        // White status and navigation bars with dark icons; the content root is passed to
        // titleBarMarginTop so ImmersionBar offsets it below the status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .titleBarMarginTop(getWindow().getDecorView().findViewById(android.R.id.content))
                .init();
    }

    /**
     * 是否可以使用沉浸式
     * <p>
     * 默认为true
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped and the binding released, so neither keeps a
        // reference to the destroyed activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        baseBinding = null;
    }

    protected void d(String msg) {
        // Appending emptyStr makes a null msg log as the text "null" through string concatenation.
        QLogUtil.logD(TAG, msg + emptyStr);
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
     * The dialog is created once and reused. If it is already showing, msg is ignored; use
     * setLoadingText to change the text of a visible dialog. Returns early when
     * CommonUtils.isDestroy reports this activity, and exceptions are printed, not thrown.
     */
    public void showLoading(String msg) {
        try {
            if (CommonUtils.isDestroy(this)) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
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
            if (CommonUtils.isDestroy(this)) {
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
     * Hides both indicators: the dialog, and the centered overlay if it was ever added. This is
     * why hideCenterLoading only calls this method.
     */
    public void dismissLoading() {
        try {
            if (CommonUtils.isDestroy(this)) {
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

    @Override
    public Resources getResources() {
        // Runs on every resource lookup. When the system font scale is not 1 (for example 1.3
        // after the user enlarges text), a copy of the configuration gets fontScale 1 and, if
        // known, the initial density, and is written back. The configuration then reads 1, so
        // later calls skip the update. onConfigurationChanged calls this again when the scale
        // changes.
        Resources resources = super.getResources();
        //禁止app字体大小跟随系统字体大小调节
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.fontScale = 1;
            if (defaultDisplayDensity > 0) {
                configuration.densityDpi = defaultDisplayDensity;
            }
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {
            getResources();
        }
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
            // Inflated without a parent and added on top of the existing content, wrap-content and
            // centered, so it overlays the page. The null checks keep it from being added more
            // than once.
            View centerLoadingView = View.inflate(this, R.layout.layout_global_center_loading, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addContentView(centerLoadingView, params);
            llLoading = findViewById(R.id.ll_global_center_loading);
            tvLoading = findViewById(R.id.tv_global_center_loading);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that requests made through EasyPermissionHelper get their callbacks;
        // onActivityResult below does the same.
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        /**
         * 视图重叠的时候，点击事件应该放到指定的页面完成
         */
    }

    protected void addClickListener(View ...views){
        for(View view :views){
            // The method reference dispatches to the subclass's override of onClick, so one
            // handler serves every registered view.
            view.setOnClickListener(this::onClick);
        }
    }

    protected void addClickListener(int ...ids){
        for(int id :ids){
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    protected void postDelayed(Runnable r,long delay) {
        // Both helpers post to the main-thread handler from ThreadUtils, so the runnable runs on
        // the UI thread even when called from a background thread.
        ThreadUtils.getMainHandler().postDelayed(r, delay);
    }

    protected void post(Runnable r) {
        ThreadUtils.getMainHandler().post(r);
    }

    protected void t(String text){
        // Unlike showToast, this skips empty text, so no blank toast appears.
        if(StringUtils.isEmpty(text)){
            return;
        }
        ToastUtils.showShortToast(text);
    }
}

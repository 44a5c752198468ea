/*
 * A base fragment that inflates a subclass layout, finds an optional loading-state view and
 * toolbar by resource name, and sets up immersive status and navigation bars. onCreateView hands
 * inflation to initView, and onViewCreated then sizes the bar views, looks up the toolbar, runs
 * the initViewModel hook and puts the loading layout into its loading state. The title, nav-icon
 * and shadow setters only write flags into the arguments Bundle, which onCreate makes sure exists.
 * Three LiveData extensions map ApiResponseWithJava states onto the loading layout, onto the
 * callbacks alone, or onto one LoadingDialog shared through mLoadingDialog.
 */
package com.drabevan.external.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.drabevan.arms.base.ui.fragment.AutoDisposeFragment
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.base.CacheType
import com.drabevan.arms.cache.di.module.CacheConfigModule
import com.drabevan.arms.cache.utils.Preconditions
import com.drabevan.arms.lifecycle.delegate.IFragment
import com.drabevan.arms.utils.AppUtils
import com.drabevan.commonui.loading.LoadingDialog
import com.drabevan.commonui.loading.LoadingLayout
import com.drabevan.external.R
import com.drabevan.external.http.ApiResponseWithJava
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 基础Fragment
 */
abstract class BaseFragment : AutoDisposeFragment(), IFragment {

    /**
     * This is lateinit, so reading it before a value is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * This stays null until the first cache() call builds it, and the same instance is returned
     * after that.
     */
    private var mCache: Cache<String, Any>? = null

    /**
     * This is null when the layout has no view named "loading", and every show* helper then does
     * nothing.
     */
    protected var mUiState: LoadingLayout? = null

    /**
     * The dialog handlers and showLoadingSuccess share this one dialog, which initLoadingDialog
     * creates once and then reuses.
     */
    protected var mLoadingDialog: LoadingDialog? = null

    protected var toolbar: Toolbar? = null
    protected var tvToolbarRight: TextView? = null
    protected var tvToolbarTitle: TextView? = null


    override fun injectable(): Boolean = false

    override fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setters below write through arguments?.let, so this guarantee is what makes them
        // store anything. A call made before onCreate with no arguments set is silently dropped.
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getResLayoutId(), container, false)
        // A missing "loading" view gives null. A view of another type with that name would make
        // the cast throw ClassCastException.
        mUiState = AppUtils.findViewByName(context, view, "loading") as LoadingLayout?
        return view
    }

    protected abstract fun getResLayoutId(): Int

    /**
     * The order matters: bars first, then toolbar, then the view model. The loading state is shown
     * last, so content stays hidden until a result handler calls showSuccess or showEmpty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBarView(view)
        initToolbar()
        initViewModel()
        mUiState?.showLoading()
    }

    open fun initToolbar() {
        // This reads the fragment's root view, which is already set because onViewCreated runs
        // after onCreateView returns.
        toolbar = AppUtils.findViewByName(_mActivity, view, "public_toolbar") as Toolbar?
        toolbar?.let {
            // The title is looked up only inside the toolbar, so tvToolbarTitle stays null when
            // there is no toolbar.
            val titleView = it.findViewById<TextView>(R.id.public_toolbar_title)
            tvToolbarTitle = titleView
            if (titleView is TextView) {
                tvToolbarTitle = titleView
            }
        }
        // The right-hand text is searched in the whole root view, not only in the toolbar, so it
        // can be found even without a toolbar.
        tvToolbarRight = AppUtils.findViewByName(_mActivity, view, "public_toolbar_right") as TextView?
    }

    protected open fun initViewModel() {
        // if this fragment not need viewModel override this
    }

    /**
     * initWeight data
     *
     * @param savedInstanceState
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * initWeight observer
     *
     * @param savedInstanceState
     */
    override fun initObserver(savedInstanceState: Bundle?) {

    }


    open fun isHiddenBottomNav(): Boolean {
        return false
    }

    /**
     * The first call builds a FRAGMENT_CACHE from a fresh builder, and later calls return that
     * instance. The unchecked cast assumes the factory's cache takes String keys.
     */
    override fun cache(): Cache<String, Any> {
        if (mCache == null) {
            val builder = CacheConfigModule.Companion.Builder()
            mCache = CacheConfigModule.getInstance(builder).provideCacheFactory()
                .build(CacheType.FRAGMENT_CACHE) as Cache<String, Any>
        }
        return mCache!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation goes through initView, so subclasses only supply getResLayoutId.
        val view = initView(inflater, container, savedInstanceState)
        return view ?: super.onCreateView(inflater, container, savedInstanceState)


    }

    override fun onPause() {
        hideSoftInput()
        super.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy and releases the ImmersionBar state tied to this
        // fragment.
        ImmersionBar.destroy(this)
    }

    /**
     * Either or both views may be present. setTitleBar lets the toolbar sit under the status bar,
     * while setStatusBarView sizes a placeholder view to the status bar height.
     */
    private fun initImmersionBarView(view: View) {
        if (isImmersionBarEnabled()) {
            AppUtils.findViewByName(_mActivity, view, "public_toolbar")?.let {
                ImmersionBar.setTitleBar(_mActivity, it)
                initStatusBarBg(it)
            }

            AppUtils.findViewByName(_mActivity, view, "statue_view")?.let {
                ImmersionBar.setStatusBarView(_mActivity, it)
                initStatusBarBg(it)
            }
        }
    }

    protected open fun changeMode() {
        // Only the status bar font is re-applied; call this after isDarkMode starts returning a
        // different value.
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
    }

    override fun initImmersionBar() {
        // The navigation bar takes the colour resource from getNavigationBgColor, and both its
        // icons and the status bar text turn dark when isDarkMode is true.
        ImmersionBar.with(this)
                .navigationBarEnable(true)
                .navigationBarColor(getNavigationBgColor())
                .navigationBarDarkIcon(isDarkMode())
                .statusBarDarkFont(isDarkMode())
                .init()
    }

    private fun initStatusBarBg(view: View?) {
        view?.let {
            // When the device cannot show dark status bar text, the bar view is made transparent,
            // whatever getStatusViewBgColor returns.
            if (!ImmersionBar.isSupportStatusBarDarkFont()) {
                it.setBackgroundColor(
                        AppUtils.getColor(
                                _mActivity,
                                android.R.color.transparent
                        )
                )
            } else {
                // The value is treated as a colour resource id. The default 0 keeps the layout's
                // own background, and a raw ARGB value such as 0xFFFFFFFF is the int -1, so it is
                // skipped too.
                if (getStatusViewBgColor() > 0) {
                    it.setBackgroundColor(
                            AppUtils.getColor(
                                    _mActivity,
                                    getStatusViewBgColor()
                            )
                    )
                }
            }
        }
    }


    override fun immersionBarEnabled(): Boolean {
        return isImmersionBarEnabled()
    }

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun getStatusViewBgColor(): Int {
        return 0
    }

    /**
     * This returns a colour resource id, not an ARGB value, because initImmersionBar passes it to
     * navigationBarColor.
     */
    open fun getNavigationBgColor(): Int {
        return android.R.color.white
    }

    open fun isDarkMode(): Boolean {
        return false
    }

    protected fun setTitle(title: String) {
        // This only stores the title under "extra_public_title". The toolbar views found in
        // initToolbar are not updated here.
        arguments?.let {
            it.putString("extra_public_title", title)
        }
    }

    protected fun setTitle(@StringRes resId: Int) {
        // A resId of 0 or below fails this check, before getString runs.
        Preconditions.checkState(resId > 0)
        arguments?.let {
            it.putString("extra_public_title", getString(resId))
        }
    }

    protected fun setRightTitle(title: String?) {
        // A null title leaves any stored right-hand title unchanged.
        title?.let {
            this.arguments?.let { bundle ->
                bundle.putString("extra_public_right", it)
            }
        }
    }

    protected fun showNavIcon() {
        updateNavStatus(true)
    }

    protected fun hideNavIcon() {
        updateNavStatus(false)
    }

    protected fun showTitleShadow() {
        updateTitleShadowStatus(true)
    }

    protected fun hideTitleShadow() {
        updateTitleShadowStatus(false)
    }

    protected fun showTitle() {
        updateTitleStatus(true)
    }

    protected fun hideTitle() {
        updateTitleStatus(false)
    }

    /**
     * 更新标题状态
     */
    private fun updateTitleStatus(isShow: Boolean) {
        // The show/hide pairs above differ only in the boolean they pass here, and each of these
        // private helpers writes just one key into arguments.
        this.arguments?.let {
            it.putBoolean("extra_show_title", isShow)
        }
    }


    /**
     * 更新标题阴影状态
     */
    private fun updateTitleShadowStatus(isShow: Boolean) {
        this.arguments?.let {
            it.putBoolean("extra_show_title_shadow", isShow)
        }
    }

    /**
     * 更新导航图标状态
     */
    private fun updateNavStatus(isVisible: Boolean) {
        this.arguments?.let {
            it.putBoolean("extra_nav", isVisible)
        }
    }

    protected fun setNavIcon(@DrawableRes iconId: Int) {
        this.arguments?.let {
            // The drawable resource id is stored as given, without any check.
            it.putInt("extra_nav_icon", iconId)
        }
    }

    /**
     * Each call adds a new observer bound to viewLifecycleOwner, so this must be called after the
     * view exists, and the observer is removed when the view is destroyed. The first matching
     * branch wins, with loading checked first.
     */
    fun <TYPE> LiveData<ApiResponseWithJava<TYPE>>.handleResult(
        success: (data: TYPE?) -> Unit,
        error: (code: Int, msg: String?) -> Unit = { _, _ -> },
        loading: (data: TYPE?) -> Unit = {},
    ) {

        this.observe(viewLifecycleOwner, Observer { data ->
            when {
                data.isLoading() -> {
                    showLoading()
                    loading.invoke(data.data)
                }
                // A network error shows the error layout but does not call the error callback;
                // only API errors reach it.
                data.isNetworkError() -> {
                    showNetError(data.message)
                }
                // An empty result shows the empty state and does not call success.
                data.isEmpty() -> {
                    showEmpty()
                }
                data.isApiError() -> {
                    showNetError(data.message)
                    error.invoke(data.errorCode, data.message)
                }
                data.isSuccess() -> {
                    showSuccess()
                    success.invoke(data.data)
                }
                else -> {
                    //ignore
                    showSuccess()
                }
            }
        })
    }

    /**
     * This leaves the loading layout untouched. Empty and success both go to success, network and
     * other errors are ignored, and any unmatched state shows its message as a toast.
     */
    fun <TYPE> LiveData<ApiResponseWithJava<TYPE>>.handleResultSilence(
        success: (data: TYPE?) -> Unit,
        error: (code: Int, msg: String?) -> Unit = { _, _ -> },
        loading: (data: TYPE?) -> Unit = {},
    ) {

        this.observe(viewLifecycleOwner, Observer { data ->
            when {
                data.isLoading() -> {
                    loading.invoke(data.data)
                }
                data.isApiError() -> {
                    error.invoke(data.errorCode, data.message)
                }
                data.isNetworkError() -> {

                }
                data.isOtherError() -> {

                }
                data.isEmpty() -> {
                    success.invoke(data.data)
                }
                data.isSuccess() -> {
                    success.invoke(data.data)
                }
                else -> {
                    showToast(data.message)
                }
            }
        })
    }


    fun <TYPE> LiveData<ApiResponseWithJava<TYPE>>.handleResultWithDialog(
        success: (data: TYPE?) -> Unit,
        error: (code: Int, msg: String?) -> Unit = { _, _ -> },
        loading: (data: TYPE?) -> Unit = {},
        isNeedDialog: Boolean = true,
    ) {
        // When this is false, a dialog exists only if one was created earlier, for example by
        // showLoadingDialog.
        if (isNeedDialog) {
            mLoadingDialog = initLoadingDialog()
        }

        this.observe(viewLifecycleOwner, Observer { data ->
            when {
                data.isLoading() -> {
                    // dismissDialog returns the dialog or null, so this hides and then shows it
                    // again in its loading state. With no dialog, nothing is shown.
                    dismissDialog()?.showLoading()
                    loading.invoke(data.data)

                }
                data.isApiError() -> {
                    dismissDialog()
                    error.invoke(data.errorCode, data.message)
                }
                // Network errors and other errors close the dialog without calling error.
                data.isNetworkError() -> {
                    dismissDialog()
                }
                data.isOtherError() -> {
                    dismissDialog()
                }
                data.isEmpty() -> {
                    dismissDialog()
                    success.invoke(data.data)
                }
                data.isSuccess() -> {
                    dismissDialog()
                    success.invoke(data.data)
                }
                else -> {
                    dismissDialog()
                    showToast(data.message)
                }
            }
        })
    }


    /**
     * This returns mLoadingDialog whether or not it was showing, and null when none was ever
     * created.
     */
    protected fun dismissDialog(): LoadingDialog? {

        return mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            mLoadingDialog
        }
    }

    open fun initLoadingDialog(): LoadingDialog? {
        // Subclasses may override this to return null, so every caller goes through ?.
        mLoadingDialog = mLoadingDialog ?: LoadingDialog(_mActivity)
        return mLoadingDialog
    }

    open fun showLoadingDialog() {
        val dialog = initLoadingDialog()
        dialog?.showLoading()
    }

    protected open fun onRetry() {
        // if this fragment need retry override this function
    }

    open fun showToast(content: String?) {
        // A detached fragment gets no toast.
        if (!isAdded) {
            return
        }
        if (_mActivity != null) {
            AppUtils.makeText(_mActivity, content)
        }
    }

    protected open fun showApiError(content: String? = "") {
        mUiState?.showContent()
    }

    protected open fun showEmpty() {
        mUiState?.showEmpty()
    }

    protected open fun showLoading(content: String? = "") {
        mUiState?.showLoading()
    }

    protected open fun showSuccess(content: String? = "") {
        mUiState?.showContent()
    }

    protected open fun showNetError(content: String? = "") {
        mUiState?.run {
            // The text always comes from common_network_exception. content only decides whether it
            // is set: null keeps the current text, and the default "" sets it.
            content?.let {
                setErrorText(getString(R.string.common_network_exception))
            }
            // The retry listener is replaced on each call, and it forwards to the onRetry hook.
            setRetryListener(View.OnClickListener {
                onRetry()
            })
            showError()
        }
    }


    protected open fun showLoadingSuccess(success: String = getString(R.string.common_success)) {
        mLoadingDialog = initLoadingDialog()
        mLoadingDialog?.showLoadingSuccess(success)
        // The success state stays on screen for 400 ms and is then dismissed on the main thread.
        // AutoDispose on mScopeProvider cancels the timer when that scope ends, and the error path
        // dismisses the dialog as well.
        Single.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(mScopeProvider))
            .subscribe({
                mLoadingDialog?.dismiss()
            }, {
                mLoadingDialog?.dismiss()
                it.printStackTrace()
            })
    }
}

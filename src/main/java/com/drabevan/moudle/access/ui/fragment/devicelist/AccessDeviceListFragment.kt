/*
 * Shows devices grouped into categories: a category list on one side and the selected category's
 * devices on the other. Pulling the device list down or up moves to the previous or next category
 * by replaying the category adapter's click listener. A search bar controls a loading overlay and
 * a search result list, and each text change starts a new search. Tapping a device checks the app
 * version, may show a privacy dialog, and then either opens the failure page or queries the access
 * config, whose result drives navigation. The mutable fields currentPosition and entity are shared
 * between the click handlers and the LiveData observers.
 */
package com.drabevan.moudle.access.ui.fragment.devicelist

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabevan.commonui.ClearableEditText
import com.drabevan.commonui.dialog.OnClickListener
import com.drabevan.commonui.dialog.SecondaryConfirmationDialog
import com.drabevan.commonui.loading.LoadingLayout
import com.drabevan.external.base.ui.fragment.BaseFragment
import com.drabevan.external.utils.log.Logs
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.LMAccessSDKManager
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.LifeHelperAdapter
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import com.drabevan.moudle.access.getApp
import com.drabevan.moudle.access.toJsonStr
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.adapter.AccessCategoryAdapter
import com.drabevan.moudle.access.ui.adapter.AccessDeviceAdapter
import com.drabevan.moudle.access.ui.adapter.DeviceCategoryListEntity
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import com.drabevan.moudle.access.ui.widget.AccessRefreshHeader
import com.drabevan.moudle.access.ui.widget.DevicePrivacyAgreementDialog
import com.drabevan.moudle.access.utils.MarketUtils
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.isDoubleClick
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.AccessDeviceListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import me.yokeyword.fragmentation.ISupportFragment

@Route(path = "/access/accessDeviceList")
class AccessDeviceListFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its LiveData outlives view redraws but not the fragment.
     */
    private val viewModel: AccessDeviceListViewModel by viewModels()

    /**二级分类列表*/
    var accessCategoryAdapter: BaseQuickAdapter<DeviceCategoryListEntity, *>? = null

    /**搜索结果列表*/
    var searchAdapter: BaseQuickAdapter<@JvmSuppressWildcards Any, *>? = null

    /**
     * Index of the selected category. Callers set it to -1 before invoking the category click
     * listener so that its same-position guard does not skip a forced reselection. It starts at 0,
     * so the first load selects the first category.
     */
    var currentPosition: Int = 0

    /**地区*/
    private val area: String by lazy { DeviceJoinService.getArea() }

    /**
     * The last device passed to gotoAccessPage. The config observer sends it as JSON to the
     * failure page, so it must be set before queryAccessConfig runs.
     */
    private var entity: DeviceListEntity? = null

    override fun getResLayoutId(): Int = R.layout.access_device_list_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan icon opens the main activity with the scan page as the target fragment path,
        // then records two statistics events.
        requireView().findViewById<ImageView>(R.id.iv_nav_scan)?.clickWithFilter {
            ARouter.getInstance()
                .build("/access/main_activity")
                .withString("router_fragment_target_path", "/access/scanQRPage")
                .withString("router_pad_container_path", "/app/PadBaseDialogContainer")
                .navigation()
            StatisticsUtils.trackAccessStartEvent()
            StatisticsUtils.trackAccessScanEvent()
        }
        // The loading overlay is visible only while the search bar has focus. Losing focus hides
        // the keyboard, clears the text and empties the result list. The statistics events fire on
        // both gaining and losing focus.
        requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)
            ?.setOnFocusChangeListener { _, hasFocus ->
                StatisticsUtils.trackAccessClickEvent()
                StatisticsUtils.trackAccessSearchEvent()
                requireView().findViewById<LoadingLayout>(R.id.loading)?.visibility =
                    if (hasFocus) View.VISIBLE else View.GONE
                requireView().findViewById<LoadingLayout>(R.id.loading)?.showContent()
                if (!hasFocus) {
                    hideSoftInput()

                    requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.setText("")
                    searchAdapter?.setList(null)
                }
            }
        // Runs after the focus listener is attached, so a bar that already had focus goes through
        // the hide-and-clear path.
        requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.clearFocus()
        requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.addTextChangedListener(object : TextWatcher {
            // Every edit starts a new search, with no debounce. A blank text empties the results
            // without a request, which also covers the setText("") done on focus loss.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    searchAdapter?.setList(null)
                    return
                }
                // Searches the current area by the typed device name. The typed text is the only
                // filter, and no category is passed.
                viewModel.getDeviceListByCategory(area, deviceName = s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // When the keyboard's search key is pressed, the keyboard is hidden only for non-blank
        // text. The query and the current result count (0 when there is no adapter) are reported
        // either way. Returning true consumes the action, and any other action is passed on.
        requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.text.toString()
                if (!text.isBlank()) {
                    hideSoftInput()
                }
                StatisticsUtils.trackAccessSearchResultEvent(text, searchAdapter?.itemCount ?: 0)
                true
            } else {
                false
            }
        }

        initCategoryList()
        initSearchPage()
    }

    /**
     * 初始化搜索页面和adapter
     */
    private fun initSearchPage() {
        // The search list reuses LifeHelperAdapter rows. A click is handled only when the row is a
        // RecycleActionBean whose data is a DeviceListEntity, and any other row is ignored.
        searchAdapter = LifeHelperAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_search_list)?.adapter = searchAdapter
        searchAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItemOrNull(position) as? RecycleActionBean
            val data = bean?.data
            if (data !is DeviceListEntity) {
                return@setOnItemClickListener
            }
            if (data.isDeviceMatchAppVersion) {
                gotoAccessPage(data)
            } else {
                showVersionNotMatchDialog()
            }
        }
        // Attaches an empty filtered click handler to the overlay, so taps on it trigger no
        // action.
        requireView().findViewById<LoadingLayout>(R.id.loading)?.clickWithFilter { }
    }

    /**
     * 初始化分类列表
     */
    private fun initCategoryList() {
        // One footer view is inflated for the whole fragment. Each category selection rewrites its
        // text and visibility.
        val footView = View.inflate(requireContext(), R.layout.access_footer_view, null)
        val deviceAdapter = AccessDeviceAdapter { data ->
            if (data.isDeviceMatchAppVersion) {
                gotoAccessPage(data)
            } else {
                showVersionNotMatchDialog()
            }

        }
        deviceAdapter.addFooterView(footView)
        requireView().findViewById<RecyclerView>(R.id.rv_device_list)?.adapter = deviceAdapter
        // Pull-down and pull-up do not load pages; they switch categories. Auto load-more is off,
        // so moving to the next category takes an explicit pull-up gesture.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            setEnableAutoLoadMore(false)
            setEnableFooterFollowWhenNoMoreData(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    Logs.d("onRefresh", "RefreshState:${refreshLayout.state}")
                    // Finished at once because switching categories is local and synchronous.
                    refreshLayout.finishRefresh(true)
                    // Example: with currentPosition 2, pull-down selects category 1. At position 0
                    // nothing happens, and refresh is also disabled there by the selection code.
                    if (accessCategoryAdapter != null && currentPosition > 0) {
                        requireView().findViewById<RecyclerView>(R.id.rv_category_list)
                            ?.smoothScrollToPosition(currentPosition - 1)
                        StatisticsUtils.trackAccessClickEvent()
                        accessCategoryAdapter?.getOnItemClickListener()?.onItemClick(
                            accessCategoryAdapter!!,
                            requireView().findViewById(R.id.rv_category_list),
                            currentPosition - 1,
                        )
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    Logs.d("onLoadMore", "RefreshState:${refreshLayout.state}")
                    refreshLayout.finishLoadMore(true)
                    // Example: with 5 categories, position 3 moves to 4, and position 4 is blocked
                    // by the size-1 bound.
                    if (accessCategoryAdapter != null && currentPosition < accessCategoryAdapter!!.data.size - 1) {
                        requireView().findViewById<RecyclerView>(R.id.rv_category_list)
                            ?.smoothScrollToPosition(currentPosition + 1)
                        accessCategoryAdapter?.getOnItemClickListener()?.onItemClick(
                            accessCategoryAdapter!!,
                            requireView().findViewById(R.id.rv_category_list),
                            currentPosition + 1,
                        )
                        // Only the forward move resets the device list to the top. The backward
                        // move keeps the current scroll offset.
                        requireView().findViewById<RecyclerView>(R.id.rv_device_list)
                            ?.scrollToPosition(0)
                    }
                }
            })
        }

        // Created after the refresh listener, which is safe because that listener reads the field
        // only when a gesture occurs.
        accessCategoryAdapter = AccessCategoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_category_list)?.adapter =
            accessCategoryAdapter
        // Together with the child-click listener below, this makes a tap on the category name
        // behave the same as a tap on the row.
        accessCategoryAdapter?.addChildClickViewIds(R.id.tv_category_name)
        accessCategoryAdapter?.setOnItemClickListener { adapter, _, position ->
            if (position == currentPosition) {
                return@setOnItemClickListener
            }
            val categoryEntity =
                adapter.getItemOrNull(position) as? DeviceCategoryListEntity
            val oldCategoryEntity =
                adapter.getItemOrNull(currentPosition) as? DeviceCategoryListEntity
            // If the position has no item, such as an out-of-range index, nothing changes and
            // currentPosition keeps its old value.
            categoryEntity?.let {
                it.isSelect = true
                oldCategoryEntity?.isSelect = false
                // A full redraw is used so that both the old and the new selected rows update
                // their look.
                adapter.notifyDataSetChanged()
                deviceAdapter.setList(it.children)
                currentPosition = position
                // The previous neighbour sets the pull-down header text and whether refresh is
                // enabled. At position 0, getItemOrNull(-1) is null, so refresh is disabled and
                // the header text is left as it was.
                val upCategoryEntity =
                    adapter.getItemOrNull(position - 1) as? DeviceCategoryListEntity
                if (upCategoryEntity != null) {
                    requireView().findViewById<AccessRefreshHeader>(R.id.accessRefreshHeader)
                        ?.setRefreshText(
                            getString(
                                com.drabevan.module.multilan.R.string.access_scroll_down,
                                upCategoryEntity.label
                            )
                        )
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
                    ?.setEnableRefresh(upCategoryEntity != null)
                // The next neighbour controls the footer hint and whether pull-up is enabled. On
                // the last category the footer is hidden and load-more is off.
                val downCategoryEntity =
                    adapter.getItemOrNull(position + 1) as? DeviceCategoryListEntity
                if (downCategoryEntity != null) {
                    footView.visibility = View.VISIBLE
                    footView.findViewById<TextView>(R.id.tv_loadMore).text =
                        getString(
                            com.drabevan.module.multilan.R.string.access_scroll_up,
                            downCategoryEntity?.label
                        )
                    footView.findViewById<View>(R.id.iv_loadMore)?.visibility = View.VISIBLE
                } else {
                    footView.visibility = View.GONE
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
                    ?.setEnableLoadMore(downCategoryEntity != null)
            }
        }
        accessCategoryAdapter?.setOnItemChildClickListener { adapter, view, position ->
            accessCategoryAdapter?.getOnItemClickListener()?.onItemClick(adapter, view, position)
        }

    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)
        // On a non-empty list, the overlay is hidden only when search is not active, because while
        // searching it carries the search results. The new list then replaces the old one and the
        // previous index is reselected. If the new list is shorter than that index, no category is
        // selected and currentPosition stays -1.
        viewModel.accessDeviceListLiveData.handleResultSilence(success = {
            if (it.isNullOrEmpty()) {
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.visibility = View.VISIBLE
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showEmpty()
            } else {
                if (!(this@AccessDeviceListFragment.requireView()
                        .findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.hasFocus()
                        ?: false)
                ) {
                    this@AccessDeviceListFragment.requireView()
                        .findViewById<LoadingLayout>(R.id.loading)?.visibility = View.GONE
                }
                accessCategoryAdapter?.apply {
                    setNewInstance(it)
                    val tmpPosition = currentPosition
                    currentPosition = -1
                    getOnItemClickListener()?.onItemClick(
                        this, this@AccessDeviceListFragment.requireView()
                            .findViewById(R.id.rv_category_list), tmpPosition
                    )
                }
            }
        }, error = { _, msg ->
            if (accessCategoryAdapter?.data.isNullOrEmpty()) {
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.visibility = View.VISIBLE
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.errorText = "$msg"
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showError()
            } else {
                showToast(msg)
            }
        }, loading = {
            if (it.isNullOrEmpty()) {
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.visibility = View.VISIBLE
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showLoading()
            } else {
                accessCategoryAdapter?.apply {
                    setNewInstance(it)
                    currentPosition = -1
                    getOnItemClickListener()?.onItemClick(
                        this, this@AccessDeviceListFragment.requireView()
                            .findViewById(R.id.rv_category_list), 0
                    )
                }
            }
        })
        // Retry reloads categories only when none are loaded yet. Setting the search text to
        // itself fires onTextChanged, which re-runs the current query, or clears the results when
        // the text is blank.
        requireView().findViewById<LoadingLayout>(R.id.loading)?.setRetryListener {
            if (accessCategoryAdapter?.data.isNullOrEmpty()) {
                viewModel.getCategoriesList(area)
            }
            val editTextSearchBar =
                requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)
            editTextSearchBar?.setText("${editTextSearchBar?.text}")
        }
        // An empty result shows the empty state but leaves the previous rows in the adapter. Each
        // found entity becomes a row with its model's icon, its name, an arrow and a fallback
        // image, and the entity is kept in data for the click handler.
        viewModel.searchDeviceListLiveData.handleResultSilence(success = {
            if (it.isNullOrEmpty()) {
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showEmpty()
            } else {
                searchAdapter?.setList(it.map { entity ->
                    LifeHelperItemViewBean().apply {
                        leftMainImageURL = DeviceJoinService.getDeviceIconUrl(entity.model)
                        leftMainInfo = entity.deviceName
                        isShowBottomLine = true
                        data = entity
                        showRightArrowImage = true
                        leftMainDefaultImageId = R.drawable.access_device_nothing
                    }
                })
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showContent()
            }
        }, error = { _, msg ->
            if (searchAdapter?.data?.isEmpty() == true) {
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.errorText = "$msg"
                this@AccessDeviceListFragment.requireView()
                    .findViewById<LoadingLayout>(R.id.loading)?.showError()
            } else {
                showToast(msg)
            }
        }, loading = {
            this@AccessDeviceListFragment.requireView()
                .findViewById<LoadingLayout>(R.id.loading)?.showLoading()
        })
        // A non-blank config first clears search focus, which hides the overlay and empties the
        // search. It then opens the page that follows the first-page id. A blank config, or no
        // following page, falls through to the failure page with the last tapped device as JSON.
        viewModel.accessConfigJsonLiveData.handleResultWithDialog(success = { json ->
            if (!json.isNullOrBlank()) {
                requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)
                    ?.clearFocus()
                val nextPageId = AccessPageRouteManager.getNextPageId("/access/firstPage")
                if (!nextPageId.isNullOrBlank()) {
                    ARouter.getInstance()
                        .build("/access/main_activity")
                        .withString("router_fragment_target_path", nextPageId)
                        .withString("router_pad_container_path", "/app/PadBaseDialogContainer")
                        .withBoolean("extra_is_canceled", false)
                        .navigation()
                    return@handleResultWithDialog
                }
            }
            DeviceJoinService.gotoAccessFailPage(10011, entity?.toJsonStr())
        })
    }

    /**
     * Categories are requested after the enter animation ends, and again on each later call of
     * this hook.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        viewModel.getCategoriesList(area)
    }

    /**
     * 点击后跳转到设备接入页
     */
    private fun gotoAccessPage(entity: DeviceListEntity) {
        // Repeated taps are ignored, so one tap starts at most one config query or dialog.
        if (isDoubleClick(this)) {
            return
        }
        // Stored before any async step so the config observer can report this device if the flow
        // fails.
        this.entity = entity
        StatisticsUtils.trackAccessStartEvent()
        needPopupTerm(entity) {
            // Devices that do not support config go straight to the failure page without a network
            // query. The others query by model, and the accessConfigJsonLiveData observer handles
            // the result.
            if (!entity.supportConfig()) {
                DeviceJoinService.gotoAccessFailPage(
                    10011,
                    entity.toJsonStr(),
                )
            } else {
                viewModel.queryAccessConfig(entity.model)
            }
        }
    }

    /**
     * When popupTerm is set, show the privacy agreement dialog and continue
     * only after the user confirms; otherwise continue directly.
     */
    private fun needPopupTerm(bean: DeviceListEntity, interceptFlag: () -> Unit) {
        if (bean.isPopupTerm()) {
            // Declared before assignment so the privacy link listener can refer to the dialog
            // itself when reading its string resource.
            var dialog: DevicePrivacyAgreementDialog? = null
            dialog = DevicePrivacyAgreementDialog().apply {
                confirmClickListener = View.OnClickListener {
                    interceptFlag.invoke()
                }
                privacyClickListener = View.OnClickListener {
                    // Opens the first terms link, or an empty string when there are no terms. If
                    // no web handler is registered, the safe call makes the tap do nothing.
                    LMAccessSDKManager.getInstance().gotoWeb?.gotoWebPage(
                        bean.terms?.firstOrNull() ?: "",
                        dialog?.getString(com.drabevan.module.multilan.R.string.doorlock_privacy_warning_link_tag) ?: ""
                    )
                }
            }
            dialog?.show(_mActivity)
            return
        }
        interceptFlag.invoke()
    }

    override fun onBackPressedSupport(): Boolean {
        // Back first closes the search by clearing focus, which resets the overlay. Only a second
        // press leaves the page.
        if (requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.hasFocus() == true) {
            requireView().findViewById<ClearableEditText>(R.id.tv_search_click_bar)?.clearFocus()
            return true
        }
        // Inside an ISupportFragment parent, the parent decides how back is handled.
        if (parentFragment != null && parentFragment is ISupportFragment) {
            return (parentFragment!! as ISupportFragment).onBackPressedSupport()
        }
        return super.onBackPressedSupport()
    }

    /**
     * The inverse of appNotMatch, so version checks read as positive conditions.
     */
    private val DeviceListEntity.isDeviceMatchAppVersion: Boolean
        get() = !appNotMatch

    /**
     * The cancel button only dismisses. The update button tries to open an app market, opens the
     * fixed URL in a browser when that returns false, and dismisses in both cases.
     */
    private fun showVersionNotMatchDialog() {
        SecondaryConfirmationDialog()
            .setContentInfo(getString(com.drabevan.module.multilan.R.string.device_control_upgrade_version))
            .setContentGravity(Gravity.BOTTOM)
            .setUIType(1001)
            .setCancelClickListener(getApp().getString(com.drabevan.module.multilan.R.string.common_cancel), object :
                OnClickListener {
                override fun onClick(dialog: DialogFragment, data: String) {
                    dialog.dismissAllowingStateLoss()
                }
            })
            .setConfirmClickListener(getString(com.drabevan.module.multilan.R.string.common_go_update), object :
                OnClickListener {
                override fun onClick(dialog: DialogFragment, data: String) {
                    if (!MarketUtils.getTools().startMarket(context)) {
                        val url = "https://aiot-management.vendor.example/config/app/homeDeveloping"
                        MarketUtils.openBrowser(context, url)
                    }
                    dialog.dismissAllowingStateLoss()
                }
            })
            .show(childFragmentManager, "deviceNotMatch")
    }

    /**
     * Always reports dark mode for this page.
     */
    override fun isDarkMode(): Boolean = true
}

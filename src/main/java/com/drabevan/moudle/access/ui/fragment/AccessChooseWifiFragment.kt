/*
 * Lets the user pick a Wi-Fi network and enter its password during device access, then stores both
 * in AccessPageRouteManager and moves to the next page. The network name can come from three
 * places: the phone's current connection when the enter animation ends, a short cache of recent
 * networks shown in a bottom dialog, or the scan list page through onFragmentResult. Each path
 * puts a WifiInfoEntity in the SSID field's tag and fills both fields. saveWifiInfo later reads
 * that tag back to update the cache in SharedPreferences. The next button is enabled only while
 * both fields hold non-blank text.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.external.utils.json.toJson
import com.drabevan.external.utils.json.toList
import com.drabevan.module.smart_connect.utils.Base64Utils
import com.drabevan.module.smart_connect.utils.WifiUtil
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.widget.IOSStyleBottomListDialog
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.noober.background.view.BLEditText

import me.yokeyword.fragmentation.ISupportFragment

@Route(path = "/access/chooseWifiPage")
class AccessChooseWifiFragment : AccessBaseFragment() {

    companion object {
        const val EXTRA_WIFI_LIST = "extra_wifi_list"
    }

    /**
     * Page texts and the icon come from pageData keys, and fall back to an empty string when
     * pageData or the key is missing.
     */
    private val title: String by lazy { pageData?.getString("descTitle") ?: "" }
    private val tipMain: String by lazy { pageData?.getString("descChooseWifi") ?: "" }
    private val tipSecondary: String by lazy { pageData?.getString("descChoosewifiTips") ?: "" }
    private val nextWay: String by lazy { pageData?.getString("descNextWay") ?: "" }
    private val imageUrl: String by lazy { DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrlCommon")) }

    /**
     * Holds the recent-network cache under the EXTRA_WIFI_LIST key.
     */
    private val sp: SharedPreferences by lazy {
        requireActivity().getSharedPreferences(
            "device_cache_file",
            Context.MODE_PRIVATE
        )
    }
    var dialog: IOSStyleBottomListDialog? = null
    /**
     * The setter swaps the eye icon and switches the password field between plain and masked text.
     * The initial false does not run the setter, so the first look comes from the layout.
     */
    private var isShowPwd = false
        set(value) {
            field = value
            if (value) {
                requireView().findViewById<ImageView>(R.id.iv_eye)
                    ?.setImageResource(R.drawable.access_sign_eye_on_icon)
                requireView().findViewById<EditText>(R.id.et_pwd)?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                requireView().findViewById<ImageView>(R.id.iv_eye)
                    ?.setImageResource(R.drawable.access_sign_eye_off_icon)
                requireView().findViewById<EditText>(R.id.et_pwd)?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

     /**
      * False when the route manager has no base data, which blocks prefilling a 5 GHz network and
      * rejects cached 5 GHz picks.
      */
     val support5G: Boolean by lazy {
        return@lazy AccessPageRouteManager.getBaseData()?.support5G ?: false
    }

    private val mWifiManager: WifiManager by lazy {
        _mActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override var pageId: String = "/access/chooseWifiPage"
    override fun getResLayoutId(): Int = R.layout.access_choose_wifi_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button and the close area both act like the system back key.
        requireView().findViewById<Button>(R.id.btn_pre)?.clickWithFilter {
            onBackPressedSupport()
        }
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }
        requireView().findViewById<ImageView>(R.id.iv_wifi)?.load(imageUrl)
        requireView().findViewById<TextView>(R.id.tv_wifi)?.setTextAndVisibility(tipMain)
        requireView().findViewById<TextView>(R.id.tv_wifi_tips)?.setTextAndVisibility(tipSecondary)
        requireView().findViewById<Button>(R.id.btn_next)?.text = nextWay
        requireView().findViewById<ImageView>(R.id.iv_eye)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            isShowPwd = !isShowPwd
        }

        requireView().findViewById<Button>(R.id.btn_next)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            saveWifiInfo()
            jumpNextPage()
        }
        // Tapping the SSID field opens the cache dialog, or goes straight to the scan list page
        // when the cache is empty; the chosen network arrives in onFragmentResult.
        requireView().findViewById<BLEditText>(R.id.wifi_edit)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            showWifiListDialog {
                startForResult(
                    ARouter.getInstance().build("/access/WifiListPage")
                        .withBoolean(
                            "extra_support_5g",
                            support5G
                        )
                        .withString("extra_title", title).navigation() as ISupportFragment,
                    500
                )
            }
        }
        requireView().findViewById<EditText>(R.id.et_pwd)?.setSelectAllOnFocus(true)
        // Always consumes the editor action. For action 6 it goes on only when both fields are
        // filled, then reuses the next button's click handler so saving and navigation stay in one
        // place.
        requireView().findViewById<EditText>(R.id.et_pwd)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 6) {
                if (requireView().findViewById<BLEditText>(R.id.wifi_edit).text.isNullOrBlank()
                    || requireView().findViewById<EditText>(R.id.et_pwd).text.isNullOrBlank()
                ) {
                    return@setOnEditorActionListener true
                }
                hideSoftInput()
                requireView().findViewById<Button>(R.id.btn_next)?.callOnClick()
            }
            return@setOnEditorActionListener true
        }
        requireView().findViewById<EditText>(R.id.et_pwd)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // The enabled state is recomputed only when the password text changes, including
                // the setText calls made when a network is filled in.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val res = !requireView().findViewById<BLEditText>(R.id.wifi_edit).text.isNullOrBlank() &&
                            !s.isNullOrBlank()
                    requireView().findViewById<Button>(R.id.btn_next)?.isEnabled = res
                    requireView().findViewById<Button>(R.id.btn_next)?.alpha =
                        if (res) 1f else 0.3f
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        // Setting the text after the watcher is attached fires onTextChanged once, which leaves
        // the next button disabled at alpha 0.3 at start.
        requireView().findViewById<EditText>(R.id.et_pwd).setText("")
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        // 检查当前WiFi
        val curWifiInfo = WifiUtil.getWifiInfo(_mActivity as Context)
        val ssid = WifiUtil.getCurrentWifiSsid(curWifiInfo)
        // A missing WifiInfo gives frequency -1 here.
        val is5G = WifiUtil.is5GChannel(curWifiInfo?.frequency ?: -1)
        // The current network is prefilled unless it is on 5 GHz and the device lacks 5 GHz
        // support; a cached password for it is reused when present.
        if (support5G || !is5G) {
            if (!ssid.isNullOrBlank()) {
                val info = getWifiInfoByCache(ssid)
                // Overrides the cached flag with the band measured now.
                info.support5G = is5G

                requireView().findViewById<BLEditText>(R.id.wifi_edit)?.tag = info
                requireView().findViewById<BLEditText>(R.id.wifi_edit)?.setText(info.ssid)
                requireView().findViewById<EditText>(R.id.et_pwd)?.setText(info.pwd)
            }
        }

    }

    /**
     * The route manager always receives the typed values, but when no WifiInfoEntity tag has been
     * set the cache is left untouched.
     */
    private fun saveWifiInfo() {
        val ssid = requireView().findViewById<BLEditText>(R.id.wifi_edit)?.text.toString()
        val psw = requireView().findViewById<EditText>(R.id.et_pwd)?.text.toString()
        AccessPageRouteManager.wifiName = ssid
        AccessPageRouteManager.wifiPwd = psw

        val info = requireView().findViewById<BLEditText>(R.id.wifi_edit)?.tag
        val tag = if (info is WifiInfoEntity) info else null
        if (tag == null) return
        tag.ssid = ssid
        tag.pwd = psw
        val list = getWifiList()
        // Because equals compares only ssid, this removes any older entry for the same network
        // before appending the updated one, so each SSID appears at most once.
        list.remove(tag)
        list.add(tag)
        // Keeps at most three entries by dropping the front one. For example, [A, B, C] plus D
        // becomes [B, C, D], while saving A again into [A, B, C] gives [B, C, A].
        if (list.size > 3) {
            list.removeAt(0)
        }
        // The list is serialized to JSON and passed through Base64Utils.encrypt; nothing is
        // written if that returns null.
        Base64Utils.encrypt(toJson(list))?.let {
            sp.edit().putString(EXTRA_WIFI_LIST, it).apply()
        }
    }

    /**
     * Reads the cache back through Base64Utils.decrypt. A missing key falls back to an encoded
     * empty array, and a null decode or parse gives an empty list. Entries with a blank SSID are
     * dropped.
     */
    private fun getWifiList(): MutableList<WifiInfoEntity> {
        val list = Base64Utils.decrypt(
            sp.getString(
                EXTRA_WIFI_LIST,
                Base64Utils.encrypt("[]")
            ).toString())?.toList(WifiInfoEntity::class.java)
        return list?.filter {
            !it.ssid.isNullOrBlank()
        }?.toMutableList() ?: ArrayList()
    }

    private fun showWifiListDialog(function: () -> Unit) {

        val list = getWifiList()
        val res = ArrayList<String>()
        // With no cached networks the dialog is skipped and the callback opens the scan list
        // directly.
        if (list.isEmpty()) {
            function.invoke()
            return
        }
        // Position 0 is the other-Wi-Fi entry, so cached SSIDs fill positions 1 onward in sorted
        // order.
        res.add(getString(com.drabevan.module.multilan.R.string.device_change_other_wifi))

        // 排序
        if (list.size > 1) {
            // Sorting on negated addTime puts the newest first: addTime 200 and 100 give keys -200
            // and -100, so the 200 entry leads.
            list.sortBy {
                return@sortBy -it.addTime
            }
        }

        val mDatas =  list.map {
             res.add(it.ssid)
        }


        dialog = IOSStyleBottomListDialog.Builder(_mActivity as Context)
            .title(getString(com.drabevan.module.multilan.R.string.other_wifi_select))
            .addListItems(res) { _, _, position ->
                dialog?.dismiss()
                if (position == 0) {
                    function.invoke()
                } else {
                    // Looks the SSID up again in a fresh cache read; since matching is by SSID,
                    // the sort order does not affect the result.
                    getWifiInfoByCache(res.getOrNull(position) ?: "").apply {
                        // A cached 5 GHz network is refused with a toast when the device lacks 5
                        // GHz support, and the fields stay unchanged.
                        if (this.support5G && !this@AccessChooseWifiFragment.support5G) {
                            showToast(getString(com.drabevan.module.multilan.R.string.access_not_support_5ghz_tips))
                        } else {
                            requireView().findViewById<BLEditText>(R.id.wifi_edit)?.tag = this
                            requireView().findViewById<BLEditText>(R.id.wifi_edit)?.setText(this.ssid)
                            requireView().findViewById<EditText>(R.id.et_pwd)?.setText(this.pwd)
                        }
                    }
                }
            }
            .build()
        dialog?.show(parentFragmentManager, "dialog")

    }

    /**
     * Returns the cached entry with its saved password and addTime, or a new entry with an empty
     * password, support5G false and the current time.
     */
    fun getWifiInfoByCache(ssid: String): WifiInfoEntity {
        val list = getWifiList()
        return list.firstOrNull { return@firstOrNull it.ssid == ssid }
            ?: return WifiInfoEntity(ssid, "", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open cache dialog when the fragment is destroyed.
        dialog?.dismiss()
    }

    /**
     * Equality is by SSID only, and an entity also equals a String matching its SSID. addTime
     * defaults to creation time and is kept when a cached entry is saved again.
     */
    data class WifiInfoEntity(var ssid: String, var pwd: String, var support5G: Boolean, var addTime: Long = System.currentTimeMillis()) {
        override fun equals(other: Any?): Boolean {
            if (other is WifiInfoEntity) {
                return other.ssid == ssid
            }
            return other == ssid
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Expects a ScanResult under extra_wifi_info from the scan list page. The request code is
        // not checked, and a missing result leaves the fields as they are.
        data?.getParcelable<ScanResult>("extra_wifi_info")?.run {

            getWifiInfoByCache(SSID).apply {
                // The band flag comes from the scan result's frequency, not from the cache.
                this.support5G = WifiUtil.is5GChannel(frequency)

                requireView().findViewById<BLEditText>(R.id.wifi_edit)?.tag = this
                requireView().findViewById<BLEditText>(R.id.wifi_edit)?.setText(this.ssid)
                requireView().findViewById<EditText>(R.id.et_pwd)?.setText(this.pwd)
            }
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }
}

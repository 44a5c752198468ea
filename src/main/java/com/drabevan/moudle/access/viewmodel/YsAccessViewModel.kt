/*
 * Runs the flow that adds an EZ open SDK camera for the serial number and verification code given
 * to init. queryDeviceInfoInAqara first asks the backend whether the serial is already bound, and
 * if not, probes the device through the SDK. A usable probe leads to binding through YsRepository,
 * then polling the bind result by did. Probe errors become prompts or network states.
 * startConfigWifi sends router credentials to the camera's hotspot and can also start the bind.
 * Progress goes out through currentStateLiveData, and each YsStateEnum constant's doNext turns
 * that state into page navigation on a fragment.
 */
package com.drabevan.moudle.access.viewmodel

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum
import com.drabevan.arms.base.SingleLiveEvent
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.json.toBean
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.module.smart_connect.utils.AccessRetryWithDelaySingle
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.model.repository.DeviceJoinDepository
import com.drabevan.moudle.access.model.repository.YsRepository
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.utils.EZOpenSDKUtils
import com.uber.autodispose.autoDispose
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import com.videogo.wificonfig.APWifiConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.yokeyword.fragmentation.ISupportActivity
import java.util.concurrent.TimeUnit

class YsAccessViewModel : BaseViewModel() {
    companion object {
        val TAG = "YsAccessViewModel"

        const val BOX_CAMERA_MODEL = "ZNQXSXJ01ES"

        const val DOME_CAMERA_MODEL = "ZNBQSXJ01ES"
    }

    /**
     * Device serial used in every SDK and repository call; set it through init before starting any
     * query.
     */
    var serialNo: String = ""
    /**
     * Camera verification code; handleYsRequestException resets it to null for two error codes,
     * and addDeviceToYsAndAqara does nothing while it is null.
     */
    private var serialVeryCode: String? = null
    /**
     * Set from the bind response in addDeviceToYsAndAqara and read by queryBindInfo, so
     * queryBindInfo only polls after a successful bind.
     */
    private var did: String? = null//设备入网成功得到的参数
    /**
     * Bind state text from the last successful poll; BIND_SUCCESS passes it to the success page
     * and skips that page when it is null.
     */
    private var bindInfo: String? = null
    /**
     * Model reported by the probe, sent with the bind request; may stay null when the probe has no
     * device info.
     */
    private var deviceType: String? = null

    private val ysRepository = YsRepository()
    private val deviceJoinRepository: DeviceJoinDepository by lazy {
        DeviceJoinDepository()
    }
    val bindStateRespondLiveData = SingleLiveEvent<ApiResponseWithJava<Boolean>>()
    val currentStateLiveData = MutableLiveData<YsStateEnum>(YsStateEnum.UNKNOWN_STATE)
    val wifiConfigRespondLiveData = SingleLiveEvent<ApiResponseWithJava<Boolean>>()
    /**
     * Only queryDeviceModel writes this, wrapping each probe result as a success.
     */
    private var respond = MutableLiveData<ApiResponseWithJava<EZProbeDeviceInfoResult>>()

    //probeDeviceInfo 返回 null 时的占位结果
    private val emptyProbeDeviceInfo = EZProbeDeviceInfoResult()

    /** 路由器wifi real name */
    var routerWifiName: String = ""
    /** 路由器wifi pwd */
    var routerWifiPwd: String = ""

    /**
     * Together with queryInternal this sets the bind polling in queryBindInfo: 30 / 5 gives 6
     * retries, with 5 * 1000 = 5000 ms between them.
     */
    private val timeout = 30
    /** 查询间隔, 默认为5秒 */
    private val queryInternal: Int = 5

    fun getSerialVeryCode() = serialVeryCode

    fun setSerialVeryCode(serialVeryCode: String?) {
        this.serialVeryCode = serialVeryCode
    }

    fun getDid() = did

    fun setDid(did: String?) {
        this.did = did
    }

    fun getBindInfo() = bindInfo

    fun setBindInfo(bindInfo: String?) {
        this.bindInfo = bindInfo
    }

    fun getDeviceType() = deviceType

    fun setDeviceType(deviceType: String?) {
        this.deviceType = deviceType
    }

    /**
     * Must run before any query, because the serial and code are read from fields rather than
     * passed in.
     */
    fun init(serialNo: String, serialVeryCode: String, deviceType: String? = null) {
        this.serialNo = serialNo
        this.serialVeryCode =serialVeryCode
        this.deviceType = deviceType
    }

    /**
     * 查询下设备状态
     */
    fun queryDeviceInfoInAqara() {
        // Every response is posted to bindStateRespondLiveData, loading and failed ones included,
        // before the checks below decide whether to go on.
        ysRepository.getYsBindState(serialNo)
            .autoDispose(this)
            .subscribe{
                bindStateRespondLiveData.postValue(it)
                if (it.isLoading) {
                    return@subscribe
                }
                if (!it.isSuccess) {
                    return@subscribe
                }

                // true means the backend already has this serial, so the flow stops at HAS_BIND;
                // false moves on to probing the device.
                if(it.data){
                    currentStateLiveData.postValue(YsStateEnum.HAS_BIND)
                } else {
                    queryDeviceInfoInYs()
                }
            }
    }

    /**
     * 查询设备型号
     */
    private fun queryDeviceModel() {
        // Probes on the io scheduler and handles the result on the main thread; a null probe
        // result is replaced by a new empty result, so observers still get a success.
        EZOpenSDKUtils.getOpenSDKSync { openSdk ->
            Flowable.fromCallable {
                openSdk.probeDeviceInfo(serialNo, serialVeryCode)
                    ?: EZProbeDeviceInfoResult()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe({
                    deviceType = it.ezProbeDeviceInfo?.model
                    respond.postValue(ApiResponseWithJava.success("", "", it))
                }, {
                    Log.e(TAG, "", it)
                })
        }
    }

    /**
     * 萤石摄像机接入与否的查询
     */
    private fun queryDeviceInfoInYs() {
        // Unlike queryDeviceModel, a null probe result becomes the shared emptyProbeDeviceInfo so
        // the subscriber can tell it apart and drop it.
        EZOpenSDKUtils.getOpenSDKSync { openSdk ->
            Flowable.fromCallable {
                openSdk.probeDeviceInfo(serialNo, serialVeryCode) ?: emptyProbeDeviceInfo
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe({
                    if (emptyProbeDeviceInfo == it) {
                        return@subscribe
                    }
                    deviceType = it.ezProbeDeviceInfo?.model
                    // No exception means the device can be added, so the flow goes on to the
                    // verification-code check and the bind.
                    if (it.baseException == null) {
                        addDeviceToYsAndAqaraWithCheck()
                    } else {
                        when (it.baseException.errorCode) {
                            // For these codes, supportAP of 1 or 2 chooses the Wi-Fi state; any
                            // other value chooses the wired state. Both are written directly,
                            // since this runs on the main thread.
                            120002, 120023, 120029 ->
                                if (it.ezProbeDeviceInfo.supportAP == 2 || it.ezProbeDeviceInfo.supportAP == 1) {
                                    currentStateLiveData.value = YsStateEnum.NO_CONNECT_WIFI
                                } else {
                                    currentStateLiveData.value = YsStateEnum.NO_CONNECT_WIRED
                                }
                            // Any code not listed here goes to handleYsRequestException. 120002 is
                            // matched here first, so it never reaches that handler from this path.
                            120020, 120022, 120024 ->
                                showResetDevicePrompt()
                            else -> handleYsRequestException(it.baseException.errorInfo)
                        }
                    }
                }, {
                    Log.e(TAG, "", it)
                })
        }
    }

    fun configuratorApAccessByManual() {
    }

    /**
     * 自动对码配网
     */
    fun configuratorApAccessByAuto() {
        // Hotspot name and password are built by prefixing "SoftAP_", e.g. serial "ABC123" gives
        // SSID "SoftAP_ABC123".
        startConfigWifi(routerWifiName, routerWifiPwd, "SoftAP_$serialNo", "SoftAP_$serialVeryCode")
    }

    fun startConfigWifi(routerWifiName: String, routerWifiPwd: String,
                        deviceHotspotSSID: String? = null, deviceHotspotPwd: String? = null, autoConnect: Boolean = true) {
        // Marks the config as loading, stops any AP config already running and then starts a new
        // one with the hotspot credentials.
        EZOpenSDKUtils.getOpenSDKSync { openSdk ->
            Flowable.just(openSdk)
                .autoDispose(this)
                .subscribe {
                    wifiConfigRespondLiveData.value = ApiResponseWithJava.loading(null)
                    it.stopAPConfigWifiWithSsid()
                    it.startAPConfigWifiWithSsid(
                        routerWifiName, routerWifiPwd, serialNo, serialVeryCode,
                        deviceHotspotSSID, deviceHotspotPwd, true,
                        object : APWifiConfig.APConfigCallback() {
                            override fun onSuccess() {
                                // SDK callbacks are moved to the main thread before they write
                                // LiveData values directly.
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    currentStateLiveData.value = YsStateEnum.HAS_CONFIG_WIFI
                                    wifiConfigRespondLiveData.value = ApiResponseWithJava.success("", "", true)
                                }
                            }

                            override fun onInfo(i: Int, s: String?) {
                                super.onInfo(i, s)
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    when (i) {
                                        EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code -> {
                                        }
                                        // Reaching the platform starts the bind without waiting
                                        // for onSuccess, so both the bind and HAS_CONFIG_WIFI can
                                        // follow from one config run.
                                        EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code -> {
                                            addDeviceToYsAndAqara()
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }

                            override fun reportError(error: EZConfigWifiErrorEnum?) {
                                super.reportError(error)
                            }

                            override fun OnError(i: Int) {
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    // Every failure code posts the same error response with code
                                    // 100; a timeout additionally calls
                                    // configuratorApAccessByManual.
                                    wifiConfigRespondLiveData.postValue(ApiResponseWithJava.apiError(100, "", true))
                                    if (i == EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code) {
                                        configuratorApAccessByManual()
                                    }
                                }
                            }
                        })
                }
        }
    }

    /**
     * 请插入网线
     */
    private fun showPlugInCablePrompt() {
        Toast.makeText(getApplicationContext(), "请插入网线，或者检查有线网络是否可用", Toast.LENGTH_SHORT).show()
    }

    /**
     * 设备已经被别的用户添加，请重置
     */
    private fun showResetDevicePrompt() {
        Toast.makeText(getApplicationContext(), "设备已经被别的用户添加，请重置", Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty or null verification code only shows a prompt; otherwise the bind starts right
     * away.
     */
    private fun addDeviceToYsAndAqaraWithCheck() {
        //校验码
        if (TextUtils.isEmpty(serialVeryCode)) {
            showInputCameraVerifyCodeDlg()
        } else {
            addDeviceToYsAndAqara()
        }

    }

    /**
     * Public so the Wi-Fi config callback can call it; binds with the serial, code,
     * DeviceJoinService.positionId and the probed model.
     */
    fun addDeviceToYsAndAqara() {
        serialVeryCode?.let {
            ysRepository.bindYsDevice(serialNo, it, DeviceJoinService.positionId, deviceType)
                .autoDispose(this)
                .subscribe {itData ->
                    if (itData.isLoading) {
                        return@subscribe
                    }

                    // On success the returned did is stored before polling, since queryBindInfo
                    // reads it from the field.
                    if (itData.isSuccess) {
                        did = itData.data
                        queryBindInfo()
                    }
                }
        }

    }

    /**
     * Polls the bind state for did and sets bindInfo and BIND_SUCCESS once the backend answers
     * with code 0 and non-blank data.
     */
    fun queryBindInfo() {
        did?.let {
            deviceJoinRepository.queryBindStateByDid(it)
                .onErrorReturn {
                    return@onErrorReturn ApiResponseWithJava()
                }
                .map {
                    // Blank data or error codes 1 and 2 throw AccessTryException, which ends this
                    // attempt and hands the error to retryWhen; other non-zero codes raise
                    // ApiException with the response code and message.
                    if (it.data.isNullOrBlank()) {
                        throw AccessTryException()
                    }
                    val jsonObject = it.data.toBean(JSONObject::class.java)
                    when (it.errorCode) {
                        0 -> return@map it.data
                        1, 2 -> throw AccessTryException()
                        else -> throw ApiException(it.errorCode, it.message)
                    }
                }
                .retryWhen(AccessRetryWithDelaySingle(timeout / queryInternal, queryInternal * 1000))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe({
                    bindInfo = it
                    currentStateLiveData.value = YsStateEnum.BIND_SUCCESS
                }, {
                    Log.e(TAG, "queryBindInfo", it)
                    showToast("添加失败，请重试")
                })
        }
    }

    /**
     * 分类萤石接口错误码 */
    fun handleYsRequestException(errorInfo: ErrorInfo) {
        // Codes in this first group are taken without any action.
        when (errorInfo.errorCode) {
            120002,
            102003, 102009,
            120004,
            120006,
            150000 -> {
            }

            120010,
            105002 -> {
                // The stored code is cleared so that addDeviceToYsAndAqara cannot bind with it
                // until a new one is set.
                serialVeryCode = null
                showInputCameraVerifyCodeDlg()
            }

            // Code 400902 is left to the EZOpenSDKUtils handler.
            400902 -> EZOpenSDKUtils.handleYsRequestException(errorInfo)

            else -> {
                Logs.e(TAG, "handleYsRequestError->unkown error, errCode:${errorInfo.errorCode}")
            }
        }
    }

    private fun showInputCameraVerifyCodeDlg() {
        showToast("请输入验证码")
    }

    private fun showToast(msg: String) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * code and description tag each state, and fixHint holds optional advice for the user; doNext
     * is the step each state takes with the view model and the current fragment.
     */
    enum class YsStateEnum(var code: Int, var description: String, var fixHint: String = "") {
        /**
         * 未知状态
         */
        UNKNOWN_STATE(0, "") {
            // Starting from the unknown state means running the backend bind check, which moves
            // the flow to a later state.
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                ysAccessViewModel.queryDeviceInfoInAqara()
            }
        },
        /**
         * 已添加
         */
        HAS_BIND(101, "设备已添加", "如需重新入网，请长按设备底部的Reset键10秒重置设备。") {
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                //去结果页面
                AndroidSchedulers.mainThread().scheduleDirect({
                    // Opens the failed page after a 700 ms delay on the main thread; the two
                    // network states below do the same.
                    fragment.jumpByPageId("/access/ys_failed_fragment", null, true)
                }, 700, TimeUnit.MILLISECONDS)
            }
        },

        /**
         * 没有连接Wi-Fi
         */
        NO_CONNECT_WIFI(103, "尚未连接Wi-Fi") {
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                //去结果页面
                AndroidSchedulers.mainThread().scheduleDirect({
                    fragment.jumpByPageId("/access/ys_failed_fragment", null, true)
                }, 700, TimeUnit.MILLISECONDS)
            }
        },

        /**
         * 没有连接有线网络
         */
        NO_CONNECT_WIRED(104, "尚未连接有线网络",
            "请插入网线。如插入网线，请等待30秒。执行以上操作后，仍提示当前错误，请检查有线网络是否可用") {
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                //去结果页面
                AndroidSchedulers.mainThread().scheduleDirect({
                    fragment.jumpByPageId("/access/ys_failed_fragment", null, true)
                }, 700, TimeUnit.MILLISECONDS)
            }
        },
        /**
         * 已经配置Wi-Fi
         */
        HAS_CONFIG_WIFI(105, "已经配置Wi-Fi") {
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                // After Wi-Fi config, goes on to the add page, passing the postcard through
                // unchanged.
                fragment.jumpByPageId("/access/ys_add_fragment", { postcard -> postcard })
            }
        },
        /**
         * 添加成功
         */
        BIND_SUCCESS(106, "添加成功") {
            override fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {
                super.doNext(ysAccessViewModel, fragment)
                //去结果页面
                (fragment.activity as? ISupportActivity)?.onBackPressedSupport()
                ysAccessViewModel.getBindInfo()?.let { bindInfo ->
                    DeviceJoinService.gotoAccessSuccessPage(fragment.requireActivity(), bindInfo)
                }
            }
        };

        open fun doNext(ysAccessViewModel: YsAccessViewModel, fragment: AccessBaseFragment) {

        }
    }
}

/*
 * Manages a single BLE lamp-and-radar device as a process-wide singleton. Registration checks for
 * the expected GATT service, asks for a larger MTU, subscribes to notifications and then queues
 * setup commands and a sleep-data fetch. Outgoing commands pass through a queue so only one write
 * is in flight at a time. Incoming notification bytes are copied onto a worker thread, assembled
 * into frames, parsed as JSON directly or through stream reassembly, and dispatched by type to
 * device info, breath/heart events or sleep-data uploads. A counter of pending poll requests
 * separates poll replies, which only refresh the cache and report minute vitals, from replies to
 * active requests, which trigger an upload.
 */
package com.sylera.pocketradio.miaomi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.sylera.pocketradio.yuwell.YuwellConstant;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.BleUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.event.MiaoMiDeviceEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.model.MiaoMiBreathHeartInfo;
import com.ixrotec.common.model.MiaoMiBreathInfo;
import com.ixrotec.common.model.MiaoMiDeviceInfo;
import com.ixrotec.common.model.MiaoMiTypeInfo;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiaoMiServiceFastManager {

    /**
     * The registered device, shared statically; null means no device, and while it is null
     * drainWriteQueue discards every queued command.
     */
    public static BleDevice mmDevice;
    public static String TAG = MiaoMiServiceFastManager.class.getSimpleName();


    /**
     * Last models parsed from incoming JSON; handleParsedJson replaces them on the worker thread,
     * while the getters may read them from any thread.
     */
    MiaoMiBreathInfo breathInfo;
    MiaoMiBreathHeartInfo breathHeartInfo;
    MiaoMiTypeInfo miaoMiTypeInfo;
    MiaoMiDeviceInfo miaoMiDeviceInfo;

    // sleep_report 睡眠报告缓存（手动请求和轮询共用）
    private JSONObject latestSleepReport;

    /**
     * Started in the constructor; frame assembly, JSON handling and paginated fetch steps all run
     * on this one looper, so they execute in posting order without overlapping.
     */
    private final HandlerThread mWorkerThread = new HandlerThread("MmSleepParseWorker");
    private final Handler mWorkerHandler;
    /**
     * Main-looper handler that postOnMainThread uses to deliver EventBus events from the worker
     * thread.
     */
    private final Handler mMainHandler;

    private final MmPaginatedFetcher mPaginatedFetcher;

    // 防止高频并发触发：记录最近一次发送时间戳，两次请求间隔不得低于30秒
    private long mLastSleepReqTs = 0L;
    // 睡眠窗口策略
    private final MmSleepWindowPolicy mSleepWindowPolicy;
    // 轮询发出且尚未收到回包的睡眠报告请求数，上限 PENDING_POLL_MAX
    private final AtomicInteger mPendingPollSleepReq = new AtomicInteger(0);
    /**
     * Caps mPendingPollSleepReq, so at most three later sleep_report replies are treated as poll
     * replies.
     */
    private static final int PENDING_POLL_MAX = 3;
    /**
     * Minimum gap between two requestAndUploadSleepData runs, compared against wall-clock time.
     */
    private static final long SLEEP_REQ_MIN_INTERVAL_MS = 30_000L;
    /**
     * Throttle for breath_heart_data events while the signal state is unchanged.
     */
    private static final long BREATH_HEART_EVENT_MIN_INTERVAL_MS = 5_000L;
    /**
     * Starts at 0, so the first sample passes the interval check once the device has been up at
     * least 5 seconds; mLastBreathHeartHasSignal starts false, so a first sample that has a signal
     * posts regardless.
     */
    private long mLastBreathHeartEventElapsed;
    private boolean mLastBreathHeartHasSignal;

    /**
     * Collects the bytes of one outgoing command as the write callback reports them; doWrite
     * resets it before each write.
     */
    private ByteArrayOutputStream mWriteDataBuffer = new ByteArrayOutputStream();
    /**
     * -1 means no total has been recorded for the current write.
     */
    private int mExpectedWriteDataLength = -1;
    /**
     * Pending commands with their callbacks; mWriting is true while one of them is being written.
     */
    private final ConcurrentLinkedQueue<WriteTask> mWriteQueue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean mWriting = new AtomicBoolean(false);

    private final MmSleepDataUploader mSleepDataUploader;
    private final MmBreathHeartBuffer mBreathHeartBuffer;
    private final MmMinuteVitalsReporter mMinuteVitalsReporter;
    private final MmFrameAssembler mFrameAssembler;
    private final MmStreamReassembler mStreamReassembler;

    /**
     * The holder idiom creates the instance on first access to SingletonHolder, and class
     * initialisation guarantees that this happens once.
     */
    public static MiaoMiServiceFastManager getInstance() {
        return SingletonHolder.instance;
    }

    private MiaoMiServiceFastManager() {
        mWorkerThread.start();
        mWorkerHandler = new Handler(mWorkerThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        // The fetcher sends page commands through the write queue and treats the device as ready
        // only when it is registered and connected; mStreamReassembler is read when
        // onResetAssembly runs, after the constructor has assigned it.
        mPaginatedFetcher = new MmPaginatedFetcher(mWorkerHandler, new MmPaginatedFetcher.Host() {
            @Override
            public void sendPaginatedCmd(byte[] cmd) {
                write(cmd, null);
            }

            @Override
            public boolean isDeviceReady() {
                return mmDevice != null && mmDeviceIsConnect();
            }

            @Override
            public void onResetAssembly() {
                mStreamReassembler.resetAssembly();
            }
        });
        // The window bounds come from the sst and set fields of the last r_device_info; before one
        // arrives both return null.
        mSleepWindowPolicy = new MmSleepWindowPolicy(new MmSleepWindowPolicy.Host() {
            @Override
            public String getSleepWindowStartHm() {
                return miaoMiDeviceInfo != null ? miaoMiDeviceInfo.sst : null;
            }

            @Override
            public String getSleepWindowEndHm() {
                return miaoMiDeviceInfo != null ? miaoMiDeviceInfo.set : null;
            }

            @Override
            public void write(byte[] cmd) {
                MiaoMiServiceFastManager.this.write(cmd, null);
            }
        });
        // Sleep uploads go through reportHealthData with "miao" as both model and name and no
        // callback; the MAC is an empty string when no device is registered.
        mSleepDataUploader = new MmSleepDataUploader(new MmSleepDataUploader.Host() {
            @Override
            public void reportHealthData(String deviceMac, String rawData) {
                MiaoMiServiceFastManager.this.reportHealthData("miao", "miao", deviceMac, rawData, null);
            }

            @Override
            public String getDeviceMac() {
                return mmDevice != null ? mmDevice.getMac() : "";
            }
        });
        mBreathHeartBuffer = new MmBreathHeartBuffer();
        // Minute vitals are posted as a JSON body on the io scheduler; the response or the error
        // is only logged.
        mMinuteVitalsReporter = new MmMinuteVitalsReporter(new MmMinuteVitalsReporter.Host() {
            @Override
            public void upload(String json) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                ApiUtil.getApiInstance().reportSleepData(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> QLogUtil.logD(TAG, "分钟生命体征上报响应：" + result),
                                throwable -> QLogUtil.logD(TAG, "分钟生命体征上报失败：" + throwable.getMessage())
                        );
            }

            @Override
            public String getDeviceMac() {
                return mmDevice != null ? mmDevice.getMac() : "";
            }
        });

        // Each complete frame goes to dispatchFrame; feed is only called from worker runnables, so
        // dispatch runs on the worker thread as well.
        mFrameAssembler = new MmFrameAssembler(new MmFrameAssembler.FrameListener() {
            @Override
            public void onFrame(byte[] packet) {
                dispatchFrame(packet);
            }
        });
        // Page headers drive the paginated fetcher, and completed messages go through
        // handleReassembledMessage, which parses them and advances or retries the fetch.
        mStreamReassembler = new MmStreamReassembler(mWorkerHandler, new MmStreamReassembler.Listener() {
            @Override
            public void onPageHeader(int currentPage, int totalPages) {
                mPaginatedFetcher.onPageHeader(currentPage, totalPages);
            }

            @Override
            public void onMessageComplete(String message, boolean complete) {
                handleReassembledMessage(message, complete);
            }

            @Override
            public void onPlainJson(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String jsonType = obj.optString("type", "");
                    // Sleep types take the reassembled-message path so that their success or
                    // failure still advances or retries the paginated fetch; any other type is
                    // handled directly.
                    if ("sleep_report".equals(jsonType) || "awake_detail".equals(jsonType) || "sleep_detail".equals(jsonType)) {
                        handleReassembledMessage(json, false);
                    } else {
                        handleParsedJson(obj);
                    }
                } catch (Exception ex2) {
                    QLogUtil.logD(TAG, "onCharacteristicChanged 拼接JSON解析失败（无标记模式）：" + ex2.getMessage());
                }
            }
        });
    }


    /**
     * Requires both a registered device and a live connection according to BleManager.
     */
    public boolean mmDeviceIsConnect() {
        if (mmDevice == null) {
            return false;
        }
        return BleManager.getInstance().isConnected(mmDevice);
    }

    /**
     * Returns 40 when the device name contains "PQ", otherwise 100; an empty or missing name gives
     * 100.
     */
    public int getLightMax() {
        String bleDeviceName = getMmDeviceName();
        if (!StringUtils.isEmpty(bleDeviceName) && bleDeviceName.contains("PQ")) {
            return 40;
        }
        return 100;
    }

    /**
     * Returns 30 for names containing "PQ", otherwise 50; startNotify sets half of this value, 15
     * or 25.
     */
    public int getVolumeMax() {
        String bleDeviceName = getMmDeviceName();
        if (!StringUtils.isEmpty(bleDeviceName) && bleDeviceName.contains("PQ")) {
            return 30;
        }
        return 50;
    }

    /**
     * The order of steps matters: confirm the service, refuse a second device, take ownership,
     * clear assembler state, persist identity, announce the connection, then negotiate MTU, which
     * leads to startNotify.
     */
    public void registerDevice(final BleDevice bleDevice, BluetoothGatt gatt) {
        if (gatt == null) return;
        boolean isMiaomi = false;
        // The first pass only detects the service; a device without it returns here with no state
        // changed.
        for (BluetoothGattService service : gatt.getServices()) {
            String serviceUuid = service.getUuid().toString().toString();
            String miaomiServiceUuid = YuwellConstant.MIAOMI_SERVICE_UUID.toString();
            if (TextUtils.equals(serviceUuid, miaomiServiceUuid)) {
                isMiaomi = true;
                break;
            }
        }
        if (!isMiaomi) {
            QLogUtil.logD(TAG, "registerDevice 非苗米设备(" + bleDevice.getName() + ")，跳过");
            return;
        }
        // 避免第二台苗米设备接管状态：已有在线苗米且非同一设备，则拒绝第二台
        if (mmDevice != null && !TextUtils.equals(mmDevice.getMac(), bleDevice.getMac())
                && BleManager.getInstance().isConnected(mmDevice)) {
            QLogUtil.logD(TAG, "registerDevice 已有苗米灯在线(" + mmDevice.getMac() + ")，拒绝第二台("
                    + bleDevice.getMac() + ")，断开新连接");
            BleManager.getInstance().disconnect(bleDevice);
            return;
        }
        mmDevice = bleDevice;
        // 注册设备时重置帧组装器，丢弃残留数据
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameAssembler.reset();
            }
        });
        // The name falls back to the GATT device's name; if both are null the previously stored
        // name is kept.
        SPUtils.getInstance().put("sp_mm_device_mac", bleDevice.getMac());
        String deviceName = bleDevice.getName();
        if (deviceName == null && gatt.getDevice() != null) {
            deviceName = gatt.getDevice().getName();
        }
        if (deviceName != null) {
            SPUtils.getInstance().put("sp_mm_device_name", deviceName);
        }
        EventBus.getDefault().post(MiaoMiDeviceEvent.CONNECT_SUCCESS);

        // For each matching service an MTU of 512 is requested, and both outcomes continue to
        // startNotify.
        for (BluetoothGattService service : gatt.getServices()) {
            String serviceUuid = service.getUuid().toString().toString();
            String miaomiServiceUuid = YuwellConstant.MIAOMI_SERVICE_UUID.toString();
            if (TextUtils.equals(serviceUuid, miaomiServiceUuid)) {
                // 请求 MTU=512，以便接收较长的 JSON 包
                // MTU 协商结果（成功或失败）均回调 startNotify，失败降级为默认 MTU 23
                BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        QLogUtil.logD(TAG, "setMtu 协商成功 mtu=" + mtu);
                        startNotify(bleDevice);
                    }

                    @Override
                    public void onSetMTUFailure(BleException e) {
                        QLogUtil.logD(TAG, "setMtu 协商失败，降级默认MTU 23：" + e);
                        startNotify(bleDevice);
                    }
                });
            }
        }
    }

    /**
     * Once notifications are enabled, the poll counter is cleared so replies to polls from an
     * earlier session are not miscounted. Setup commands are queued in a fixed order: heartbeat,
     * sleep schedule, radar on, sensitivity, LED, volume. The queue sends them one after another
     * before the sleep fetch starts.
     */
    private void startNotify(BleDevice bleDevice) {
        this.registerNotify(bleDevice, YuwellConstant.MIAOMI_SERVICE_UUID.toString(), YuwellConstant.MIAOMI_CHARACTERISTIC_UUIDNOTIFY.toString(), new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                EventBus.getDefault().post(MiaoMiDeviceEvent.NOTIFY_SUCCESS);
                mPendingPollSleepReq.set(0);
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genHeartbeatCmd(), null);

                // 睡眠时段 22:00 - 次日08:00
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genSetSleepScheduleCmd("22:00", "08:00"), null);
                // 开启雷达
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genRadarControlCmd("1"), null);
                // 雷达灵敏度
                int sensitivity = 5;
                String bleDeviceName = bleDevice.getName() != null ? bleDevice.getName() : "";
                if (bleDeviceName.contains("mMLb")) {
                    sensitivity = 15;
                }
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genSetRadarSensitivityCmd(sensitivity+""), null);

                // 开灯
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genLedControlCmd("20", "100", "1"), null);

                // 音量设为最大值的一半
                MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genVolControlCmd((getVolumeMax() * 50 / 100) + ""), null);

                QLogUtil.logD(TAG, "requestAndUploadSleepData 发送睡眠数据请求（sleep_report/awake_detail/sleep_detail）");
                requestAndUploadSleepData();
            }
        });
    }

    // 发送睡眠数据请求并上传，实际拉取在 Worker 线程进行
    public void requestAndUploadSleepData() {
        // 1. 前置校验：无设备直接跳过
        if (mmDevice == null) {
            QLogUtil.logD(TAG, "requestAndUploadSleepData 设备未就绪，跳过本次请求");
            return;
        }

        // The timestamp is stored before the fetch is posted, so a call at t+20s after one at t is
        // skipped even if the first fetch failed, and a call at t+31s passes.
        long now = System.currentTimeMillis();
        // 防并发：两次请求间隔不低于30秒
        if (now - mLastSleepReqTs < SLEEP_REQ_MIN_INTERVAL_MS) {
            QLogUtil.logD(TAG, "requestAndUploadSleepData 距上一轮不足30秒，跳过本轮");
            return;
        }
        mLastSleepReqTs = now;

        // 2. 清空上次残留数据，发送首页命令（P=1）
        QLogUtil.logD(TAG, "requestAndUploadSleepData 清空累积容器，启动分页拉取（第1/2轮）");
        // Clearing and starting on the worker keeps both steps ordered with incoming data
        // handling, which also runs there.
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mSleepDataUploader.clear();
                mPaginatedFetcher.start(1);
            }
        });
    }

    /**
     * 睡眠窗口内轮询：发送一次睡眠报告请求。
     * 不占用主动请求的30秒防并发锁。
     * 处于分页拉取状态时跳过本次轮询，避免消息串线。
     */
    public void pollDuringSleepWindow() {
        if (mmDevice == null) return;
        Log.d(TAG, "pollDuringSleepWindow_2");
        if (!mmDeviceIsConnect()) return;
        if (!isInSleepWindow()) return;
        Log.d(TAG, "pollDuringSleepWindow_3");
        // 正在分页拉取中，跳过轮询，避免抢占
        if (mPaginatedFetcher.isFetching()) {
            QLogUtil.logD(TAG, "pollDuringSleepWindow 分页拉取进行中，跳过本轮轮询");
            mSleepWindowPolicy.checkSleepWindowModeGuard();
            return;
        }
        // 不占用 mLastSleepReqTs 锁；写入成功后递增待回包计数，最多 PENDING_POLL_MAX
        MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genReqSleepReportCmd(1), new CommonCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                if (mPendingPollSleepReq.get() < PENDING_POLL_MAX) {
                    mPendingPollSleepReq.incrementAndGet();
                }
            }
        });
        Log.d(TAG, "pollDuringSleepWindow_4");
        mSleepWindowPolicy.checkSleepWindowModeGuard();
    }

    public JSONObject getLatestSleepReport() {
        return latestSleepReport;
    }

    public boolean isInSleepWindow() {
        return mSleepWindowPolicy.isInSleepWindow();
    }

    public int getSleepWindowStartMinutes() {
        return mSleepWindowPolicy.getSleepWindowStartMinutes();
    }


    /**
     * Enqueue first and then try to drain, so a command issued mid-write waits for the current
     * one; the callback receives the hex of the bytes written.
     */
    public void write(byte[] cmd, CommonCallBack<String> commonCallBack) {
        mWriteQueue.offer(new WriteTask(cmd, commonCallBack));
        drainWriteQueue();
    }

    /**
     * With no device, queued tasks are dropped and their callbacks are not called. compareAndSet
     * lets only one caller start a write, and an empty queue releases the flag.
     */
    private void drainWriteQueue() {
        if (mmDevice == null) {
            mWriteQueue.clear();
            return;
        }
        if (!mWriting.compareAndSet(false, true)) return;
        WriteTask task = mWriteQueue.poll();
        if (task == null) {
            mWriting.set(false);
            return;
        }
        doWrite(task.data, task.callBack);
    }

    /**
     * Completion is detected when current reaches total; only then are the flag released and the
     * next task started, which keeps commands strictly sequential.
     */
    private void doWrite(byte[] cmd, CommonCallBack<String> commonCallBack) {
        mWriteDataBuffer.reset();
        BleManager.getInstance().write(
                mmDevice,
                YuwellConstant.MIAOMI_SERVICE_UUID.toString(),
                YuwellConstant.MIAOMI_CHARACTERISTIC_UUIDWRITE.toString(),
                cmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        try {
                            mWriteDataBuffer.write(justWrite);
                            if (mExpectedWriteDataLength == -1 && total > 0) {
                                mExpectedWriteDataLength = total;
                            }
                            if (current >= total) {
                                byte[] finalData = mWriteDataBuffer.toByteArray();
                                String finalDataHex = bytesToHex(finalData);
                                QLogUtil.logD(TAG, "onWriteComplete hex=" + finalDataHex + "\nonWriteComplete--- " + MmLightDeviceUtil.parsePacket(finalData));
                                if (commonCallBack != null) commonCallBack.onSuccess(finalDataHex);
                                mWriteDataBuffer.reset();
                                mExpectedWriteDataLength = -1;
                                mWriting.set(false);
                                drainWriteQueue();
                            }
                        } catch (Exception e) {
                            mWriteDataBuffer.reset();
                            mExpectedWriteDataLength = -1;
                            if (commonCallBack != null) commonCallBack.onError(-1, "数据拼接失败：" + e.getMessage());
                            mWriting.set(false);
                            drainWriteQueue();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        mWriting.set(false);
                        drainWriteQueue();
                    }
                }
        );
    }

    /**
     * The whole string is parsed first; if that fails, the first balanced {} span is tried.
     * Success advances the paginated fetch, failure during a fetch retries the round, and failure
     * outside a fetch only logs.
     */
    private void handleReassembledMessage(String finalJson, boolean isVariantB) {
        boolean success = false;
        try {
            JSONObject obj = new JSONObject(finalJson);
            handleParsedJson(obj);
            success = true;
        } catch (Exception e) {
            // 兜底：截取首个完整 {} 平衡区间再解析
            String fallback = MmStreamReassembler.extractFirstBalancedJson(finalJson);
            if (fallback != null) {
                try {
                    QLogUtil.logD(TAG, "onCharacteristicChanged 整串解析失败，配平挽救成功：" + fallback);
                    JSONObject obj = new JSONObject(fallback);
                    handleParsedJson(obj);
                    success = true;
                } catch (Exception ignored) {
                }
            }
            if (!success) {
                QLogUtil.logD(TAG, "onCharacteristicChanged 拼接JSON解析失败（缺页致残），舍弃该类型：" + e.getMessage());
            }
        }
        // 成功则推进分页；失败且正处于分页拉取中则重试本轮
        if (success) {
            mPaginatedFetcher.onCmdFinished();
        } else if (mPaginatedFetcher.isFetching()) {
            mPaginatedFetcher.retryRound();
        }
    }

    /**
     * Worker 线程上消费 MmFrameAssembler 组装完成的完整帧。
     * 能直接解析的完整包走快速路径；否则将其 JSON 载荷片段喂入流式重组器；
     * 取不到片段的非法包直接丢弃。
     */
    private void dispatchFrame(byte[] packet) {
        JSONObject full = MmLightDeviceUtil.parsePacket(packet);
        if (full != null) {
            // 快速路径：完整包直接处理，并检查流式重组器的限制
            handleParsedJson(full);
            mStreamReassembler.enforceLimits();
            return;
        }
        // 非完整包：取 JSON 载荷片段，参与流式重组
        String payload = MmLightDeviceUtil.getPacketJsonFragment(packet);
        if (payload != null) {
            mStreamReassembler.append(payload);
        } else {
            // 不合法/结构异常的分片包：丢弃，不拼接到流中
            QLogUtil.logD(TAG, "dispatchFrame 非法分片包（校验失败或结构异常），已忽略");
        }
    }

    /**
     * The JVM initialises this class lazily on first use, so the instance is built on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final MiaoMiServiceFastManager instance = new MiaoMiServiceFastManager();
    }

    /**
     * Shared by every registerNotify call: it resets on success or after retries run out, allowing
     * 2 retries 2 seconds apart, 3 attempts in all.
     */
    private int mNotifyRetryCount = 0;
    private static final int NOTIFY_MAX_RETRY = 2;
    private static final long NOTIFY_RETRY_DELAY_MS = 2000;

    public void registerNotify(final BleDevice bleDevice,
                               final String uuid_service,
                               final String uuid_notify,
                               final CommonCallBack<Boolean> callBack
    ) {
        QLogUtil.logD(TAG, "registerNotify uuid_service=" + uuid_service + " | uuid_notify=" + uuid_notify + " | bleDevice=" + bleDevice.toString());
        BleManager.getInstance().notify(
                bleDevice, uuid_service, uuid_notify, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        mNotifyRetryCount = 0;
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (mNotifyRetryCount < NOTIFY_MAX_RETRY) {
                            mNotifyRetryCount++;
                            final int retryTimes = mNotifyRetryCount;
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A retry only happens if the same device is still registered
                                    // and connected when the delay expires.
                                    if (mmDevice != null && TextUtils.equals(mmDevice.getMac(), bleDevice.getMac()) && BleManager.getInstance().isConnected(bleDevice)) {
                                        registerNotify(bleDevice, uuid_service, uuid_notify, callBack);
                                    }
                                }
                            }, NOTIFY_RETRY_DELAY_MS);
                        } else {
                            mNotifyRetryCount = 0;
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Null or empty notifications are ignored; the copy is taken because the
                        // worker reads the bytes later.
                        if (data != null && data.length != 0) {
                            // 拷贝字节数组，规避 BLE 底层缓冲区被重用
                            // 将快照交给 Worker 线程处理，不阻塞回调线程
                            byte[] snapshot = new byte[data.length];
                            System.arraycopy(data, 0, snapshot, 0, data.length);
                            mWorkerHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mFrameAssembler.feed(snapshot);
                                }
                            });
                        }
                    }
                }
        );
    }

    public BleDevice getMmDevice() {
        return mmDevice;
    }

    /**
     * Prefers the live device name and falls back to the stored name, which is "" when nothing was
     * saved; the caller is taken from the stack trace only for the log line.
     */
    public String getMmDeviceName() {
        SPUtils sp = SPUtils.getInstance();
        String spName = sp.getString("sp_mm_device_name", "");
        String devName = (mmDevice != null && mmDevice.getName() != null) ? mmDevice.getName() : null;
        String caller = new Throwable().getStackTrace().length > 1 ? new Throwable().getStackTrace()[1].toString() : "unknown";
        String source = (devName != null) ? "mmDevice.getName()" : "sp_mm_device_name";
        String result = (devName != null) ? devName : spName;
        QLogUtil.logD(TAG, "[getMmDeviceName] mmDevice=" + (mmDevice == null ? "null" : mmDevice.getName())
                + " | devName=" + devName
                + " | spName=\"" + spName + "\""
                + " | 取自=" + source
                + " | 返回=\"" + result + "\""
                + " | caller=" + caller);
        return devName != null ? devName : spName;
    }

    /**
     * Returns one of two keywords, depending on whether the current device name contains
     * BleUtils.PQ; an empty name gives "MiaoMi".
     */
    public String getBtDeviceNameKeyword(){
        String bleDeviceName = getMmDeviceName();
        boolean containsPQ = !StringUtils.isEmpty(bleDeviceName) && bleDeviceName.contains(BleUtils.PQ);
        String keyword = containsPQ ? "Philips" : "MiaoMi";
        QLogUtil.logD(TAG, "[getBtDeviceNameKeyword] bleName=\"" + bleDeviceName + "\" | containsPQ=" + containsPQ + " | 返回keyword=" + keyword);
        return keyword;
    }

    public MiaoMiBreathInfo getBreathInfo() {
        return breathInfo;
    }

    public MiaoMiBreathHeartInfo getBreathHeartInfo() {
        return breathHeartInfo;
    }

    public MiaoMiDeviceInfo getMiaoMiDeviceInfo() {
        return miaoMiDeviceInfo;
    }


    /**
     * Posts directly when already on the main looper; otherwise hops to it, so subscribers always
     * receive these events on the main thread.
     */
    private void postOnMainThread(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventBus.getDefault().post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * 处理一个完整的 JSON 对象：按 type 分类并执行对应业务。
     * 该方法被 dispatchFrame 快速路径、流式重组完成回调、挽救路径共同调用。
     */
    private void handleParsedJson(JSONObject obj) {
        miaoMiTypeInfo = GsonUtils.fromJson(obj.toString(), MiaoMiTypeInfo.class);
        if (miaoMiTypeInfo != null) {
            if (StringUtils.equalsIgnoreCase(miaoMiTypeInfo.type,"r_device_info")){
                miaoMiDeviceInfo = GsonUtils.fromJson(obj.toString(), MiaoMiDeviceInfo.class);
                postOnMainThread(miaoMiDeviceInfo);
                // 拿到设备信息后检查睡眠窗口模式
                mSleepWindowPolicy.checkSleepWindowModeGuard();
            }
        }

        breathInfo = GsonUtils.fromJson(obj.toString(), MiaoMiBreathInfo.class);
        if (breathInfo != null) {
            StringUtils.equalsIgnoreCase(breathInfo.type, "breath_data");
        }

        breathHeartInfo = GsonUtils.fromJson(obj.toString(), MiaoMiBreathHeartInfo.class);
        if (breathHeartInfo != null) {
            if (StringUtils.equalsIgnoreCase(breathHeartInfo.type, "breath_heart_data")) {
                // 先入缓冲，供分钟生命体征上报消费
                mBreathHeartBuffer.push(obj);
                // breath=0 表示设备当前未检测到有效呼吸/心率信号
                boolean hasSignal = breathHeartInfo.breath != 0;
                long now = SystemClock.elapsedRealtime();
                // Example with an unchanged signal and the last post at 10 000 ms: a sample at 13
                // 000 is suppressed and one at 15 000 posts; breath dropping to 0 at 12 000 posts
                // immediately because the status changed.
                boolean statusChanged = hasSignal != mLastBreathHeartHasSignal;
                boolean intervalReached = (now - mLastBreathHeartEventElapsed) >= BREATH_HEART_EVENT_MIN_INTERVAL_MS;
                if (statusChanged || intervalReached) {
                    mLastBreathHeartEventElapsed = now;
                    mLastBreathHeartHasSignal = hasSignal;
                    QLogUtil.logD(TAG, "breath_heart_data 呼吸=" + breathHeartInfo.breath +
                            "次/分 心率=" + breathHeartInfo.heart + "bpm" + (hasSignal ? "" : "（未检测到有效信号）"));
                    postOnMainThread(breathHeartInfo);
                }
            }
        }

        // 睡眠报告 / 清醒详情 / 睡眠详情
        String type = (miaoMiTypeInfo != null) ? miaoMiTypeInfo.type : null;
        if (StringUtils.equalsIgnoreCase(type, "sleep_report")
                || StringUtils.equalsIgnoreCase(type, "awake_detail")
                || StringUtils.equalsIgnoreCase(type, "sleep_detail")) {
            // putPart returns how many sleep data types are collected so far, which is used in the
            // log line.
            int collected = mSleepDataUploader.putPart(type, obj);
            if (StringUtils.equalsIgnoreCase(type, "sleep_report")) {
                latestSleepReport = obj;
                mSleepWindowPolicy.handleSleepReportBusiness(obj);

                // A poll reply decrements the counter, reports the drained breath-heart samples
                // with the new report, and returns before uploadIfNeeded, so polling never
                // triggers a sleep upload.
                if (mPendingPollSleepReq.get() > 0) {
                    // 轮询回包：只刷新缓存，不触发睡眠数据上传
                    mPendingPollSleepReq.decrementAndGet();
                    QLogUtil.logD(TAG, "onCharacteristicChanged 睡眠数据[sleep_report]为轮询回包，仅刷新缓存不触发上传");
                    // 上报分钟生命体征
                    mMinuteVitalsReporter.reportMinute(latestSleepReport, mBreathHeartBuffer.drain());
                    return;
                }
            }
            QLogUtil.logD(TAG, "onCharacteristicChanged 睡眠数据[" + type + "]组装完整，当前累积：" + collected + "类，触发上传");
            mSleepDataUploader.uploadIfNeeded();
        }
    }




    /**
     * A HealthDataChangeEvent is posted for any response; the callback gets true only when the
     * result code is 0, and false for another code, a null result or an error.
     */
    public void reportHealthData(String deviceModel, String deviceName, String deviceMac, String rawData, CommonCallBack<Boolean> callBack) {
        RequestHealthData requestHealthData = new RequestHealthData();
        requestHealthData.deviceModel = deviceModel;
        requestHealthData.deviceName = deviceName;
        requestHealthData.deviceMac = deviceMac;
        requestHealthData.rawData = rawData;
        ApiUtil.getApiInstance().reportHealthData(requestHealthData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            EventBus.getDefault().post(new HealthDataChangeEvent());
                            if (result != null && result.getC() == 0L) {
                                if (callBack != null) callBack.onSuccess(true);
                            } else {
                                if (callBack != null) callBack.onSuccess(false);
                            }
                        },
                        tr -> ThreadUtils.runOnUiThread(() -> {
                            if (callBack != null) callBack.onSuccess(false);
                        })
                );
    }


    /**
     * Two lowercase hex digits per byte, so {0x0A, (byte) 0xFF} gives "0aff" and an empty array
     * gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Returns false when the device has no Bluetooth adapter or it is turned off.
     */
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) ApplicationUtils.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Pairs a command's bytes with the callback for its completion; the queue holds these until
     * drainWriteQueue writes them.
     */
    private static class WriteTask {
        byte[] data;
        CommonCallBack<String> callBack;
        WriteTask(byte[] data, CommonCallBack<String> callBack) {
            this.data = data;
            this.callBack = callBack;
        }
    }
}

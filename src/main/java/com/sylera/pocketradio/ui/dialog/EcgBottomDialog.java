/*
 * Bottom dialog that walks the user through an ECG measurement. It shows the device state and
 * instructions, runs a 3 s start countdown, then plots incoming samples and plays spoken prompts
 * until the test timer ends. showDialog builds the dialog, lays out the view from EcgDataManage's
 * status and test mode, resumes a test that is already in status 2, shows the dialog and registers
 * it on EventBus. EcgDataEvent samples go to addEcgDataToChats, and contact readings go to
 * updateTextMeasurementPrompt, which pauses the manager's timer and, after more than 5 s of bad
 * contact, cancels the test and offers a restart. Timer ticks, finish and upload-end come back
 * through ecgUiListener, and dismissing puts the status back to 1 and stops the timers.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.EcgDataEvent;
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity;
import com.sylera.pocketradio.yuwell.EcgDataManage;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.doubao.SpeechTTSManager;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own dismissal, so EventBus unregistration and test cancel happen however the
 * dialog is closed.
 */
public class EcgBottomDialog extends Dialog implements DialogInterface.OnDismissListener {

    private static final long test1_time = 60 * 1000L;//单次测试检测时间
    private static final long test2_time = 60 * 60 * 1000L;//1小时测试检测时间
    /**
     * Static, so one start countdown is shared by every instance of this dialog;
     * startDetectionTimer creates it lazily, and uiCancleTest or the countdown's own finish clears
     * it.
     */
    private static CountDownTimerSupport mStartTimer;

    /**
     * Order matters: the views must show the current status before checkIsStartTestEcg may start a
     * test, and EventBus registration comes last, so events posted before that point are not
     * received here; onDismiss unregisters.
     */
    public static EcgBottomDialog showDialog(Context context, OnDialogEventListener listener) {
        EcgBottomDialog dialog = new EcgBottomDialog(context);
        dialog.setOnDialogEventListener(listener);
        dialog.updataView();
        dialog.checkIsStartTestEcg();
        dialog.show();
        EcgDataManage.getInstance().setAppIsShow(true);
        EventBus.getDefault().register(dialog);
        return dialog;
    }

    /** The decoded samples (2) go to the chart, a contact reading (1) to the prompt. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEcgDataEvent(EcgDataEvent event) {
        if (event.index0Value == 2) {
            addEcgDataToChats(event.ecgData);
        } else if (event.index0Value == 1) {
            updateTextMeasurementPrompt(event.index1Value);
        }
    }

    private TextView tvTitle, buttonTv, tvModel, tvDescTitle, tvTime2, tvDesc1;
    private LineChart heart;
    private ImageView ivAnexample, ivAbnormal;
    private TextView tvCountdownView;

    public EcgBottomDialog(Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_bottom_ecg_layout);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Routes the manager's tick, finish, upload and TTS callbacks to this instance's
        // ecgUiListener.
        EcgDataManage.getInstance().setUiListener(ecgUiListener);

        init();

        tvTitle = findViewById(R.id.tvTitle);
        buttonTv = findViewById(R.id.button_tv);
        tvModel = findViewById(R.id.tvModel);
        tvDescTitle = findViewById(R.id.tvDescTitle);
        tvTime2 = findViewById(R.id.tvTime2);
        tvDesc1 = findViewById(R.id.tvDesc1);
        ivAnexample = findViewById(R.id.iv_anexample);
        ivAbnormal = findViewById(R.id.iv_abnormal);
        tvCountdownView = findViewById(R.id.tvCountdownView);
        heart = findViewById(R.id.chart);
        initHeart();
        // Clicks within 1000 ms of each other are ignored. The button text picks the action: after
        // an upload it reads 查看结果, which opens the history page with the type 9 connection state
        // as 1 or 0, the device string and the access token, then closes the dialog; otherwise a
        // connected device gets the 3 s start countdown and a disconnected one just closes the
        // dialog.
        ClickUtils.applySingleDebouncing(buttonTv, 1000, v -> {
            if (StringUtils.equals(buttonTv.getText().toString(), "查看结果")) {
                WebAgentViewActivity.actionStart(context, "心电", "历史记录",
                        "https://h5.service.example/app/#/yybloodpress"
                                + "?connectstatus=" + (YuwellScanFastManager
                                .getInstance().detailConnState(9) ? 1 : 0)
                                + "&deviceId=" + CommonUtils.getDeviceUnStr()
                                + "&token=" + UserManager.getInstance().getAccessToken()
                                + "&type=9", "9");
                dismiss();
            } else {
                if (YuwellScanFastManager.getInstance().detailConnState(9)) {
                    startDetectionTimer(false, 3 * 1000);
                } else {
                    dismiss();
                }
            }
        });
        tvModel.setOnClickListener(v -> {
        });
        initTTS();
        setOnDismissListener(this);
    }

    /**
     * Sets tap-outside cancel and window animations; the second setWindowAnimations call replaces
     * the first.
     */
    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);

        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /** Up to 60 s only the seconds are shown. Longer times are shown as minutes and seconds. */
    static String remainingTime(long millisUntilFinished) {
        // Seconds are truncated: 125000 ms gives 125 s and "2分05", 61000 gives "1分01", exactly
        // 60000 gives "60" and 5500 gives "05".
        long totalSec = millisUntilFinished / 1000;
        return totalSec > 60
                ? (totalSec / 60) + "分" + String.format("%02d", totalSec % 60)
                : String.format("%02d", totalSec);
    }

    /**
     * Receives the manager's test-timer and upload callbacks and shows them in the views.
     */
    EcgDataManage.OnEcgUiListener ecgUiListener = new EcgDataManage.OnEcgUiListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime2.setVisibility(View.VISIBLE);
            tvTime2.setText("还剩" + remainingTime(millisUntilFinished) + "秒");
        }

        @Override
        public void onFinish() {
            // Runs on the main handler 100 ms later; mode 2 (the finger test) asks the user to
            // release their fingers, and any other mode asks them to take off the chest strap.
            ThreadUtils.getMainHandler().postDelayed(() -> {
                tvTime2.setVisibility(View.VISIBLE);
                int mode = EcgDataManage.getInstance().getEcgTestMode();
                tvTime2.setText(mode == 2 ? "检测结束，松开手指" : "检测结束，摘下胸带");
            }, 100);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onUploadEnd(Boolean isUpload) {
            // The isUpload flag is not checked: any upload end replaces the instructions with the
            // 查看结果 button, which the click handler treats as the open-results action.
            tvDesc1.setVisibility(View.GONE);
            ivAbnormal.setVisibility(View.GONE);
            buttonTv.setVisibility(View.VISIBLE);
            buttonTv.setText("查看结果");
        }

        @Override
        public void onPlayTTS(String str) {
            // speechTTSManager stays null when initTTS returned early, and then prompts are
            // dropped.
            if (speechTTSManager == null) {
                return;
            }
            speechTTSManager.startTTSEngineBtnClicked(str);
        }
    };

    private SpeechTTSManager speechTTSManager;

    /**
     * Needs CommonUtils.commonAct; without it, or without a manager instance, speechTTSManager
     * stays null and both onPlayTTS and dismiss skip it.
     */
    private void initTTS() {
        if (CommonUtils.commonAct == null) {
            return;
        }
        speechTTSManager = SpeechTTSManager.getInstance();
        if (speechTTSManager == null) {
            return;
        }
        speechTTSManager.setActivity(CommonUtils.commonAct);
        speechTTSManager.speechTTSOnCreate();
        // 设置回调监听
        speechTTSManager.setTTSListener(new SpeechTTSManager.TTSListener() {
            @Override
            public void onTTSPlayEnd() {
                // 播放结束
            }
        });
    }

    private OnDialogEventListener eventListener;


    public EcgBottomDialog setOnDialogEventListener(OnDialogEventListener listener) {
        this.eventListener = listener;
        return this;
    }

    /**
     * Status 0 means not connected and 1 means connected but idle; both show the instructions for
     * the current mode (2 is the 60 s finger test, anything else the 60 min chest test). Status 2
     * is a test in progress and shows the chart; any other status only relabels the button to
     * 查看结果. The start countdown is hidden in every case.
     */
    public void updataView() {
        // 检测设备当前状态及检测模式
        int ecgStatus = EcgDataManage.getInstance().getEcgStatus();
        int testMode = EcgDataManage.getInstance().getEcgTestMode();
        // 状态转静态title文字
        String ecgState = ecgStatus == 0 ? "心脏检测设备未连接" : "心脏检测设备已连接";
        this.tvTitle.setText(ecgState);
        // 未连接或已连接时的UI更新
        if (ecgStatus == 0 || ecgStatus == 1) {
            tvDescTitle.setVisibility(View.VISIBLE);
            tvDesc1.setVisibility(View.VISIBLE);
            ivAnexample.setVisibility(View.VISIBLE);
            tvTime2.setVisibility(View.VISIBLE);
            heart.setVisibility(View.INVISIBLE);

            buttonTv.setText(testMode == 2 ? "开始检测" : "开始60分钟胸口检测");
            tvModel.setText(testMode == 2 ? "切换到1小时胸口检测" : "切换到60秒快速检测");
            tvDesc1.setText(testMode == 2 ? "左手拇指轻按“L”     |       右手拇指轻按“R”" : "设备放到胸口松紧带卡扣内");
            tvDescTitle.setText(testMode == 2 ? "检测时请不要松开手指" : "需要佩戴60分钟检查效果更准确");
            tvTime2.setText(testMode == 2 ? "轻按60秒" : "银色芯片面向胸口佩戴");
            ivAnexample.setImageResource(testMode == 2 ? R.mipmap.ic_ecg_test1 : R.mipmap.ic_launcher_app);
        } else if (ecgStatus == 2) {
            tvDesc1.setVisibility(View.VISIBLE);
            tvTime2.setVisibility(View.VISIBLE);
            tvModel.setVisibility(View.GONE);
            heart.setVisibility(View.VISIBLE);
            ivAnexample.setVisibility(View.GONE);
            tvDescTitle.setVisibility(View.GONE);

            tvDesc1.setText("请保持姿势不要动");
        } else {
            buttonTv.setText("查看结果");
        }
        tvCountdownView.setVisibility(View.GONE);
    }

    /**
     * Sets only the title, and if a test is already in status 2 when the dialog opens, starts it
     * again with cleared cache data and a new timer.
     */
    public void checkIsStartTestEcg() {
        // 检测设备当前状态及检测模式
        int ecgStatus = EcgDataManage.getInstance().getEcgStatus();

        // 状态转静态title文字
        String ecgState = ecgStatus == 0 ? "心脏检测设备未连接" : "心脏检测设备已连接";
        this.tvTitle.setText(ecgState);
        if (ecgStatus == 2) {
            startTestEcg();
        }
    }

    /**
     * 开始检测
     */
    private void startTestEcg() {
        // Clears the cached ECG text and marks status 2 before the manager's timer starts.
        EcgDataManage.getInstance().resetEcgCacheStr();
        EcgDataManage.getInstance().updateEcgStatus(2);
        int testModel = EcgDataManage.getInstance().getEcgTestMode();
        // Mode 3 runs for test2_time (1 h); mode 2 and every other mode run for test1_time (60 s).
        long testDuration = test1_time;
        if (testModel == 2) {
            testDuration = test1_time;
        } else if (testModel == 3) {
            testDuration = test2_time;
        }
        buttonTv.setVisibility(View.GONE);
        EcgDataManage.getInstance().startTimer(false, testDuration);// 测量上限测量
    }


    public interface OnDialogEventListener {
        void onClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregistering stops a dismissed dialog from getting data; dismiss below has already run
        // the same cancel steps, and the repeated uiCancleTest call copes because it checks the
        // timer for null.
        EventBus.getDefault().unregister(this);
        uiCancleTest();
        YuwellScanFastManager.getInstance().startECGConnectTimer(false);//关闭ecg定时器
    }

    @Override
    public void dismiss() {
        // Only this path releases the TTS engine; the test cancel and the connect-timer stop
        // happen before super.dismiss triggers onDismiss.
        if (speechTTSManager != null) {
            speechTTSManager.onDestory();
        }
        uiCancleTest();
        YuwellScanFastManager.getInstance().startECGConnectTimer(false);
        super.dismiss();
    }

    /**
     * 开始检测前的倒计时
     *
     * @param cancle 是否取消倒计时
     * @param timer  倒计时时长
     */
    public void startDetectionTimer(boolean cancle, long timer) {
        // With cancle set, the countdown is stopped but kept, and no views change.
        if (cancle) {
            if (mStartTimer != null) {
                mStartTimer.reset();
                mStartTimer.stop();
            }
            return;
        }
        tvDesc1.setVisibility(View.VISIBLE);
        tvDesc1.setText("即将开始");
        buttonTv.setVisibility(View.GONE);
        tvTime2.setVisibility(View.GONE);
        tvDescTitle.setVisibility(View.GONE);
        tvModel.setVisibility(View.GONE);
        tvCountdownView.setVisibility(View.VISIBLE);
        heart.setVisibility(View.VISIBLE);
        ivAnexample.setVisibility(View.GONE);

        // An existing timer is reset and restarted with the duration and listener it was built
        // with, so the timer argument only takes effect when a new one is created.
        if (mStartTimer != null) {
            mStartTimer.reset();
            mStartTimer.stop();
        } else {
            mStartTimer = new CountDownTimerSupport(timer, 1000);
            mStartTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdownView.setVisibility(View.VISIBLE);
                    // Only the seconds field is formatted, which suits countdowns under a minute
                    // such as the 3 s used here: 2000 ms shows "02".
                    String second = TimeUtils.millis2String(millisUntilFinished, "ss");
                    tvCountdownView.setText(second);
                }

                @Override
                public void onFinish() {
                    // Starts the real test, then updataView switches to the status 2 layout; the
                    // timer is dropped so the next call builds a fresh one.
                    startTestEcg();
                    updataView();
                    if (mStartTimer != null) {
                        mStartTimer.stop();
                        mStartTimer = null;
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        mStartTimer.start();
    }

    /**
     * Stops and drops the start countdown, forgets any bad-contact start time, puts the status
     * back to 1 (connected, idle) and destroys the manager's test timer.
     */
    private void uiCancleTest() {
        if (mStartTimer != null) {
            mStartTimer.stop();
            mStartTimer = null;
        }
        testAbnormalTime = 0L;
        EcgDataManage.getInstance().updateEcgStatus(1);
        EcgDataManage.getInstance().destortTimer();
    }

    /**
     * X position of the latest sample; it keeps growing while hreceiveData renumbers the stored
     * entries.
     */
    int hchartX = 0;
    /**
     * Sample list given to the chart's data set in initHeart; hreceiveData appends to it and trims
     * it to 400 entries.
     */
    private List<Entry> hentries = new ArrayList<>();
    private LineData ld;
    private LineDataSet lds;

    /**
     * 添加心电数据到图表
     *
     * @param ecgDataAry
     */
    public void addEcgDataToChats(int[] ecgDataAry) {
        // Samples are ignored unless a test is running (status 2). Each sample takes the next x,
        // and y is the raw value divided by 10 in integer division: 537 gives 53 and -125 gives
        // -12, plotted against the -60 to 100 y range set in initHeart.
        if (EcgDataManage.cacheEcgStatus != 2) return;
        if (ecgDataAry == null || ecgDataAry.length == 0) return;
        List<Integer> ecgDataInts = new ArrayList<>();
        for (int i : ecgDataAry) {
            hchartX++;
            hreceiveData(new Entry(hchartX, i / 10));
            ecgDataInts.add(i);
        }
    }

    /**
     * 检测提示信息切换
     *
     * @param showData
     */
    public void updateTextMeasurementPrompt(int showData) {
        // Acts only during a running test. Readings 1 and 2 are two kinds of bad contact and count
        // toward the abnormal period; any other value counts as good contact.
        if (EcgDataManage.cacheEcgStatus != 2) return;
        if (showData == 1) {
            Log.e("checkRestart", "index1Value == 1");
            checkRestar(false);
            tvDesc1.setText("检测异常，请双手放平");
        } else if (showData == 2) {
            Log.e("checkRestart", "index1Value == 2");
            checkRestar(false);
            tvDesc1.setText("检测异常，手指请勿离开设备");
        } else {
            Log.e("checkRestart", "index1Value == other");
            checkRestar(true);
            tvDesc1.setText("请保持姿势不要动");
        }
    }

    long testAbnormalTime = 0;
    Dialog dialog;

    /**
     * 检测异常不能结束/正常5s内
     *
     * @param isok
     */
    public void checkRestar(boolean isok) {
        if (isok) {
            ivAbnormal.setVisibility(View.GONE);
            // With no recorded bad period the timer was never paused here, so nothing is resumed.
            if (testAbnormalTime != 0) {
                long elapsed = TimeUtils.getNowMills() - testAbnormalTime;
                if (elapsed > 5 * 1000) {
                    showRestartTipsDialog();
                } else {
                    testAbnormalTime = 0;
                    if (EcgDataManage.getmTimer() != null) {
                        EcgDataManage.getmTimer().resume();
                    }
                    Log.e("checkRestart", "EcgDataManage.getmTimer().resume();");
                }
            }
        } else {
            if (EcgDataManage.getmTimer() != null) {
                EcgDataManage.getmTimer().pause();
            }
            ivAbnormal.setVisibility(View.VISIBLE);
            if (testAbnormalTime != 0) {
                Log.e("checkRestart", "testAbnormalTime != 0");
                long testCha = TimeUtils.getNowMills() - testAbnormalTime;
                if (testCha > (5 * 1000)) {
                    Log.e("checkRestart", "testAbnormalTime >>>>>>> 5000");
                    showRestartTipsDialog();
                }
            } else {
                testAbnormalTime = TimeUtils.getNowMills();
            }
        }
    }

    /**
     * 重启检测
     */
    public void showRestartTipsDialog() {
        // The dialog field stops a second prompt from opening while one is showing. The test is
        // cancelled and the view reset before the prompt appears; its cancel button closes this
        // whole bottom dialog, while OK closes only the prompt and starts the 3 s countdown again.
        if (dialog != null && dialog.isShowing()) return;
        Log.e("checkRestart", "showRestartTipsDialog");
        uiCancleTest();//停止检测
        updataView();//还原ui
        dialog = DialogUtils.generalDialogImg1(tvTitle.getContext(), "本次检测数据异常请恢复好坐姿重新开始检测",
                "重新开始", "一会儿在测", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onCancleClick() {
                        dismiss();
                    }

                    @Override
                    public void onOkClick(String requestContent) {
                        dialog.dismiss();
                        startDetectionTimer(false, 3 * 1000);
                    }
                });
    }

    /**
     * Keeps a sliding window of 400 points: when a 401st arrives, every x is renumbered 0 to 400
     * and the first entry is dropped, which leaves x 1 to 400 to match the 0 to 400 x axis. For
     * example, a sample added with hchartX 402 becomes x 400 in the same call.
     */
    public void hreceiveData(Entry entry) {
        hentries.add(entry);
        if (hentries.size() > 400) {
            int nowX = 0;
            for (Entry data : hentries) {
                data.setX(nowX);
                nowX++;
            }
            hentries.remove(0);
        }
        heart.invalidate();
    }

    /**
     * Sets up a chart that ignores touch, has a transparent background and hides every axis. X is
     * fixed to 0 to 400 for the sample window and y to -60 to 100, and the line is a red cubic
     * curve with no point circles or value labels.
     */
    private void initHeart() {
        heart.setTouchEnabled(false);
        heart.setEnabled(false);
        // 设置描述
        Description description = new Description();
        description.setText("");
        heart.setDescription(description);
        // 设置背景颜色
        heart.setBackgroundColor(Color.parseColor("#00000000"));
        // 设置网格背景颜色
        heart.setGridBackgroundColor(Color.parseColor("#00000000"));
        // 获取X轴线
        XAxis xl = heart.getXAxis();
        xl.setAxisMaximum(400f);
        xl.setAxisMinimum(0f);
        xl.setDrawGridLines(false);
        xl.setEnabled(false);
        xl.setGridLineWidth(2.0f);


        // 获取左侧Y轴
        YAxis yl = heart.getAxisLeft();
        // 获取右侧Y轴
        YAxis yr = heart.getAxisRight();
        // Y轴绘制线条最大值
        yl.setAxisMaximum(100f);
        yl.setAxisMinimum(-60f);
        yl.setDrawGridLines(false);
        yl.setEnabled(false);
        yl.setGridLineWidth(3.0f);
        yl.setGranularity(30f);


        yr.setAxisMaximum(100f);
        yr.setAxisMinimum(-60f);
        yr.setDrawGridLines(false);
        yr.setEnabled(false);
        yr.setEnabled(false);
        yr.setGranularity(30f);

        // 设置绘制线条数据
        lds = new LineDataSet(hentries, "心电图表数据");
        lds.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lds.setDrawCircles(false);
        lds.setColor(Color.RED);
        ld = new LineData(lds);
        ld.setDrawValues(false);
        heart.setData(ld);
        // 刷新当前绘制曲线
        heart.invalidate();
    }
}

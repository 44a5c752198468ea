/*
 * Shows a bottom-anchored dialog that guides an ECG measurement: a spoken 3-second countdown, a
 * live scrolling waveform while the data manager's timer runs, then an upload result and a button
 * that opens a results web page. The dialog registers ecgUiListener with the data manager
 * singleton, which calls back on tick, finish, upload end and speech text. Waveform samples come
 * in through the addEcgDataToChats overloads and are drawn only while the manager's cached status
 * is 2. The cached status and test mode decide which views and texts updataView shows. Closing
 * stops speech and the countdown and sets the manager back to status 1; the dismiss listener then
 * clears isShowDia and tells the DialogTipListener.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity;
import com.sylera.pocketradio.yuwell.YuEcgDataManage;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.doubao.SpeechTTSManager;
import com.ixrotec.common.toast.ToastHelper;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.view.LoadingDialog;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

public class YuEcgBottomDialog extends Dialog implements DialogInterface.OnDismissListener{

    public final static String TAG = "YuEcgBottomDialog";
    private OnDialogEventListener eventListener;
    private Context mContext;
    private TextView tvTitle;
    Dialog dialog;
    private TextView tvModel;
    private TextView tvDescTitle;
    private TextView tvTime2;
    private TextView buttonTv;

    private TextView tvDesc1;
    private ImageView ivAnexample;
    private ImageView ivAbnormal;
    private TextView tvCountdownView;

    private LineChart heart;

    /**
     * Backing list of the line data set built in initHeart, so adding to it and invalidating the
     * chart redraws the waveform without building new chart data.
     */
    private List<Entry> hentries = new ArrayList<>();
    private LineDataSet lds;
    private LineData ld;

    /**
     * Static, so it is shared by every instance: set true in showDialog and false in onDismiss,
     * and the tick handler only runs its data-timeout check while it is true.
     */
    public static boolean isShowDia = false;

    /**
     * 30 second
     */
    private static final long test1_time = 30 * 1000;
    /**
     * 60 minute
     */
    private static final long test2_time = 60 * 60 * 1000;

    /**
     * Static, so one pre-measurement countdown is shared by every dialog instance; it is nulled
     * when it finishes and when a test is cancelled, which lets the next countdown build a new
     * timer and speak the prompt again.
     */
    private static CountDownTimerSupport mStartTimer;

    public LoadingDialog mLoadingDialog;

    private SpeechTTSManager speechTTSManager;

    /**
     * The data-manager listener is registered before the views are looked up, and the chart must
     * be set up by initHeart before any samples arrive through hreceiveData.
     */
    public YuEcgBottomDialog(Context mContext) {
        super(mContext, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_bottom_ecg_layout);
        this.mContext = mContext;

        // Anchors the window to the bottom edge at full screen width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        YuEcgDataManage.getInstance().setUiListener(ecgUiListener);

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
        // Debounced to one accepted click per 1000 ms, so a quick double tap cannot start two
        // countdowns or open the result page twice.
        ClickUtils.applySingleDebouncing(buttonTv, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label selects the action: any label other than the view-results
                // text starts a new countdown, and that text opens the result page.
                if(!StringUtils.equals(buttonTv.getText().toString(),"查看结果")){
                    //判断是否连接设备
                    boolean connected = YuwellScanFastManager.getInstance().detailConnState(10);

                    if(connected){
                        // With no device connected, the dialog closes instead of counting down.
                        startDetectionTimer(false, 3000L);
                    } else {
                        dismiss();
                    }
                } else {
                    // The connection state is sent to the result page as 1 or 0, together with the
                    // device string, the user's access token and type 10; the dialog closes after
                    // the page is started.
                    boolean connected = YuwellScanFastManager.getInstance().detailConnState(10);
                    //查看结果
                    WebAgentViewActivity.actionStart(mContext, "心电","历史记录",  String.format("https://h5.app.example/app/#/yybloodpress?connectstatus=%s&deviceId=%s&token=%s&type=10",
                            connected ? 1 : 0,
                            CommonUtils.getDeviceUnStr(),
                            UserManager.getInstance().getAccessToken()), "10");
                    dismiss();
                }
            }
        });
        tvModel.setOnClickListener( v-> {

        });

        initTTS();

        // The dialog is its own dismiss listener, so onDismiss runs after every close, including a
        // close that goes through the overridden dismiss.
        setOnDismissListener(this);
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        this.setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * Callbacks from the data manager for the running measurement; they update views directly.
     */
    YuEcgDataManage.OnEcgUiListener ecgUiListener = new YuEcgDataManage.OnEcgUiListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime2.setVisibility(View.VISIBLE);
            //剩余提示 还剩多少秒
            tvTime2.setText("还剩" + EcgBottomDialog.remainingTime(millisUntilFinished) + "秒");

            // Takes effect only while the dialog is on screen and the static flag is set. Example:
            // with the last report 6000 ms ago, abTime is 6000, which is more than 5000, so the
            // dialog closes unless the status is 3.
            if (isShowing() && isShowDia) {
                long abTime = System.currentTimeMillis() - YuEcgDataManage.getInstance().getYuEcgReportTime();
                boolean connected = YuwellScanFastManager.getInstance().detailConnState(10);
                if ((abTime > 5 * 1000 || !connected) && YuEcgDataManage.getInstance().getEcgStatus() != 3) {
                    //超过5秒 没新值  断开连接
                    Log.e(TAG, "dismiss  数据中断超时5秒");
                    // Closing releases the speech engine, so the prompt is asked for after it; the
                    // manager starts the engine again and speaks once it is ready.
                    dismiss();
                    if (speechTTSManager != null) {
                        speechTTSManager.startTTSEngineBtnClicked("测量中断，请重新测量");
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            //开始分析 获取数据，判断数据有效性
            showLoading("检测数据分析中");
            //需要100延时刷新
            ThreadUtils.getMainHandler().postDelayed(() -> {
                //结束测量
                tvTime2.setVisibility(View.VISIBLE);
                // Mode 2 tells the user to release their fingers; any other mode tells them to
                // remove the chest strap.
                int mode = YuEcgDataManage.getInstance().getEcgTestMode();
                tvTime2.setText(mode == 2 ? "检测结束，松开手指" : "检测结束，摘下胸带");
            }, 100);
        }

        // Hides the instructions, then relabels the button so the next click opens the result page
        // instead of starting a test.
        @Override
        public void onUploadEnd(Boolean result) {
            //上传完成
            dismissLoading();
            tvDesc1.setVisibility(View.GONE);
            ivAbnormal.setVisibility(View.GONE);
            buttonTv.setVisibility(View.VISIBLE);
            buttonTv.setText("查看结果");
            // A null result is handled like false: a toast is shown and the dialog closes.
            if (result != null && result) {
                showLoading("请稍后");
            } else {
                //数据异常，重新测量
                ToastHelper.getInstance().showToast("检测异常，请重新调整姿势进行检测");
                dismissLoading();
                dismiss();
                Log.e(TAG, "dismiss  onUploadEnd");
            }

        }

        @Override
        public void onPlayTTS(String text) {
            // Closes any loading dialog first. Empty or null text counts as a request timeout, so
            // a toast is shown and the dialog closes.
            dismissLoading();
            //开始播放TTS
            if (!StringUtils.isEmpty(text)) {
                if (speechTTSManager != null) {
                    speechTTSManager.startTTSEngineBtnClicked(text);
                }
            } else {
                ToastHelper.getInstance().showToast("请求超时，请稍后重试");
                dismiss();
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Without a current activity in CommonUtils, speechTTSManager stays null, and every speech
     * call in this class is skipped by its null check.
     */
    private void initTTS() {
        if (CommonUtils.commonAct == null) {
            return;
        }

        speechTTSManager = SpeechTTSManager.getInstance();
        if (speechTTSManager != null) {
            speechTTSManager.setActivity(CommonUtils.commonAct);
            speechTTSManager.speechTTSOnCreate();

            speechTTSManager.setTTSListener(new SpeechTTSManager.TTSListener() {
                @Override
                public void onTTSPlayEnd() {
                }

            });

        }
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public YuEcgBottomDialog setOnDialogEventListener(OnDialogEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public interface OnDialogEventListener {
        void onClick();
    }

    /** Told when the dialog is gone, so the ECG manager drops it. */
    public interface DialogTipListener {
        void dialogDisMiss();
    }

    private DialogTipListener tipListener;

    /**
     * Sets isShowDia before construction, fills the views from the cached status before show, then
     * starts the 3-second countdown right away, so the user does not have to press the button for
     * the first test.
     */
    public static YuEcgBottomDialog showDialog(Context activity, DialogTipListener listener) {
        isShowDia = true;
        YuEcgBottomDialog dialog = new YuEcgBottomDialog(activity);
        dialog.tipListener = listener;
        dialog.updataView();
        dialog.show();
        //首次直接进行3s倒计时
        dialog.startDetectionTimer(false, 3000L);

        YuEcgDataManage.getInstance().setAppIsShow(true);
        return dialog;
    }

    /**
     * UI界面逻辑
     */
    public void updataView() {
        //当前缓存的设备状态
        int status = YuEcgDataManage.getInstance().getEcgStatus();
        //检测模式 2：30秒快速检测    其它：1小时胸口检测
        int mode = YuEcgDataManage.getInstance().getEcgTestMode();
        // Status 0 counts as not connected; any other cached status shows the connected title.
        tvTitle.setText(status == 0 ? "心脏检测设备未连接" : "心脏检测设备已连接");


        // Statuses 0 and 1 show the instructions and hide the chart; status 2 shows the chart for
        // a running test; any other status only relabels the button to view results.
        if (status == 0 || status == 1) {
            tvDescTitle.setVisibility(View.VISIBLE);
            tvDesc1.setVisibility(View.VISIBLE);
            ivAnexample.setVisibility(View.VISIBLE);
            tvTime2.setVisibility(View.VISIBLE);
            heart.setVisibility(View.INVISIBLE);
            buttonTv.setText(mode == 2 ? "开始检测" : "开始60分钟胸口检测");
            tvModel.setText(mode == 2 ? "切换到1小时胸口检测" : "切换到30秒快速检测");
            tvDesc1.setText(mode == 2 ? "左手拇指轻按“L”     |       右手拇指轻按“R”" : "设备放到胸口松紧带卡扣内");
            tvDescTitle.setText(mode == 2 ? "检测时请不要松开手指" : "需要佩戴60分钟检查效果更准确");
            tvTime2.setText(mode == 2 ? "轻按30秒" : "银色芯片面向胸口佩戴");
            ivAnexample.setImageResource(mode == 2 ? R.mipmap.ic_ecg_test1 : R.mipmap.ic_launcher_app);
        } else if (status == 2) {
            tvDesc1.setVisibility(View.VISIBLE);
            tvTime2.setVisibility(View.VISIBLE);
            tvModel.setVisibility(View.GONE);
            heart.setVisibility(View.VISIBLE);
            ivAnexample.setVisibility(View.GONE);
            tvDescTitle.setVisibility(View.GONE);
            tvDesc1.setText("请保持姿势不要动");
        }  else {
            buttonTv.setText("查看结果");
        }

        tvCountdownView.setVisibility(View.GONE);
    }

    /**
     * 确认检测
     */
    private void startTestEcg() {
        // Clears the manager's cached data and sets status 2 before its timer starts, so incoming
        // samples pass the status check in addEcgDataToChats.
        YuEcgDataManage.getInstance().resetEcgCacheStr();
        //初始化UI视图波形刷新
        YuEcgDataManage.getInstance().updateEcgStatus(2);
        int mode = YuEcgDataManage.getInstance().getEcgTestMode();
        // Mode 3 runs for 60 minutes; mode 2 and every other mode run for 30 seconds.
        long time = test1_time;
        if (mode == 2) {
            time = test1_time;
        } else if (mode == 3) {
            time = test2_time;
        }
        buttonTv.setVisibility(View.GONE);
        YuEcgDataManage.getInstance().startTimer(false, time);
    }

    /**
     * Runs after each close, so the test is cancelled once more here; this is harmless because the
     * countdown is already null by then.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        isShowDia = false;
        uiCancleTest();
        if (tipListener != null) tipListener.dialogDisMiss();
    }

    /**
     * Releases the speech engine and cancels the test before the window goes away; super.dismiss
     * then triggers onDismiss.
     */
    @Override
    public void dismiss(){
        if (speechTTSManager != null) {
            speechTTSManager.onDestory();
        }
        uiCancleTest();
        super.dismiss();
    }

    /**
     * Reads the live connection state instead of the cached status that updataView uses.
     */
    public void checkEcgTitle(){
        boolean connected = YuwellScanFastManager.getInstance().detailConnState(10);
        tvTitle.setText(connected ? "心脏检测设备已连接" : "心脏检测设备未连接");
    }

    /**
     *
     * @param cancle 是否取消倒计时
     * @param count 倒计时毫秒数
     */
    public void startDetectionTimer(boolean cancle, long count){
        //开始检测，倒计时
        if (cancle) {
            // With cancle true, only the countdown is stopped; the views are left as they are.
            if (mStartTimer != null) {
                mStartTimer.reset();
                mStartTimer.stop();
            }
            return;
        }

        // Switches to countdown layout: shows the about-to-start text, the countdown number and
        // the chart, and hides the button and instructions.
        tvDesc1.setVisibility(View.VISIBLE);
        tvDesc1.setText("即将开始");
        buttonTv.setVisibility(View.GONE);
        tvTime2.setVisibility(View.GONE);
        tvDescTitle.setVisibility(View.GONE);
        tvModel.setVisibility(View.GONE);
        tvCountdownView.setVisibility(View.VISIBLE);
        heart.setVisibility(View.VISIBLE);
        ivAnexample.setVisibility(View.GONE);

        // An existing timer is reset and restarted without speaking again; only a newly built
        // timer plays the spoken prompt.
        if (mStartTimer != null) {
            mStartTimer.reset();
            mStartTimer.stop();
        } else {
            //计时器
            if (speechTTSManager != null) {
                speechTTSManager.startTTSEngineBtnClicked("双手放平，心电测量即将开始。");
            }
            // Ticks once per second for count milliseconds; with the 3000 ms used in this class
            // the countdown shows about three ticks before onFinish.
            mStartTimer = new CountDownTimerSupport(count, 1000);
            mStartTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdownView.setVisibility(View.VISIBLE);
                    // Formats only the seconds field as two digits, e.g. 2000 ms becomes "02".
                    tvCountdownView.setText(TimeUtils.millis2String(millisUntilFinished, "ss"));
                }

                @Override
                public void onFinish() {
                    //开始测量
                    startTestEcg();
                    //刷新UI
                    updataView();
                    // Clearing the static timer makes the next countdown build a new one.
                    if(mStartTimer != null){
                        mStartTimer.stop();
                        mStartTimer = null;
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        //开始测量
        mStartTimer.start();
    }

    /**
     * 测量逻辑故障结束
     */
    private void uiCancleTest() {
        // Also called from both dismiss and onDismiss, so it must cope with an already-null timer.
        if(mStartTimer != null){
            mStartTimer.stop();
            mStartTimer = null;
        }

        testAbnormalTime = 0;
        // Sets the cached status back to 1 and stops the manager's measurement timer, so samples
        // are ignored until a new test sets status 2.
        YuEcgDataManage.getInstance().updateEcgStatus(1);
        YuEcgDataManage.getInstance().destortTimer();
    }

    /**
     * Running x position for incoming samples; hreceiveData renumbers stored entries once the
     * window passes 400.
     */
    int hchartX = 0;

    /**
     * Integer samples are divided by 10 with integer division, so 57 becomes 5 and -57 becomes -5
     * before plotting.
     */
    public void addEcgDataToChats(int[] datas) {
        if (YuEcgDataManage.cacheEcgStatus != 2) {
            return;
        }
        if (datas == null || datas.length == 0) return;

        List<Integer> list = new ArrayList<>();
        //开启检测中进行绘制波图
        for (int i = 0; i < datas.length; i++) {
            hchartX++;
            //首页心电图缩小 10倍
            hreceiveData(new Entry(hchartX, datas[i] / 10));
            list.add(datas[i]);
        }

    }

    /**
     * Each string is parsed as a double and scaled by 1000, e.g. "0.35" is plotted at 350; a
     * string that is not a number throws NumberFormatException and stops the rest of the batch.
     */
    public void addEcgDataToChats(List<String> datas) {
        if (YuEcgDataManage.cacheEcgStatus != 2) {
            return;
        }
        if (CollectionUtils.isEmpty(datas)) return;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            hchartX++;
            double _d = Double.parseDouble(datas.get(i));
            //放大心电
            hreceiveData(new Entry(hchartX, (float) (_d * 1000)));
            list.add(datas.get(i));
        }
    }

    long testAbnormalTime = 0;
    //新的数据 添加进去 把旧的往外推
    public void hreceiveData(Entry entry) {

        // The chart's data set was built over this list, so the new point appears on the next
        // invalidate.
        hentries.add(entry);

        // Keeps a window of at most 400 points inside the fixed x axis of 0 to 400. Example: at
        // 401 entries they are renumbered 0 to 400 and the first is removed, leaving 400 entries
        // with x from 1 to 400.
        if (hentries.size() > 400) {
            int i = 0;
            for (Entry item : hentries) {
                item.setX(i);
                i++;
            }

            hentries.remove(0);
        }

        heart.invalidate();
    }

    /**
     * Sets up a read-only chart with no axes, legend, grid or description, so only the red
     * waveform line is drawn on a transparent background.
     */
    private void initHeart() {
        //禁止手势
        heart.setTouchEnabled(false);
        heart.setEnabled(false);

        Description description = new Description();
        description.setText("");
        heart.setDescription(description);
        // 背景色
        heart.setBackgroundColor(Color.parseColor("#00000000"));
        //透明
        heart.setGridBackgroundColor(Color.parseColor("#00000000"));

        XAxis xAxis = heart.getXAxis();
        // The fixed x range matches the 400-point window kept by hreceiveData.
        xAxis.setAxisMaximum(400);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(false);
        xAxis.setGridLineWidth(2);

        YAxis leftAxis = heart.getAxisLeft();
        YAxis rightAxis = heart.getAxisRight();
        // Both y axes are fixed to -600 through 800, so scaled samples outside that range are
        // drawn past the plot edge instead of rescaling the chart.
        leftAxis.setAxisMaximum(800);
        leftAxis.setAxisMinimum(-600);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        leftAxis.setGridLineWidth(3);
        //设置Y轴刻度间隔
        leftAxis.setGranularity(30F);

        rightAxis.setAxisMaximum(800);
        rightAxis.setAxisMinimum(-600);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        rightAxis.setGranularity(30F);

        Legend legend = heart.getLegend();
        legend.setEnabled(false);

        // Cubic smoothing with no point circles or value labels draws the samples as one
        // continuous trace.
        lds = new LineDataSet(hentries, "心电图表");
        lds.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lds.setDrawCircles(false);
        lds.setColor(Color.RED);

        ld = new LineData(lds);
        ld.setDrawValues(false);
        heart.setData(ld);


        heart.invalidate();
    }

    /**
     * The loading dialog is built lazily. Text is applied only when it is not already showing, so
     * a second call while it is visible keeps the old text.
     */
    public void showLoading(String text) {
        try {
            if (mContext == null) return;
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mContext);
            }

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(text);
                mLoadingDialog.show();
            }

            mLoadingDialog.setCanceledOnTouchOutside(true);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Nulls the loading dialog after closing it, so the next showLoading builds a new one with
     * fresh text.
     */
    public void dismissLoading() {
        try {
            if (mContext == null || mLoadingDialog == null) return;
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

/*
 * Shows a sleep report for one device whose model, id and name arrive as Intent extras. initData
 * copies the extras into fields. initView then either shows the empty layout, when there is no
 * device id, or calls getSleepInfo and builds a seven-column date grid. getSleepInfo fetches one
 * resource value, parses it as a map of keys to numeric strings, and fills the score, duration and
 * stage views and the pie charts. It then uses the parsed start and end times to launch three
 * history requests, each of which reorders its points and draws a chart; the heart and breath
 * requests also show and store a cached list.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWebConfig;
import com.drabevan.control.sylera.IotUtils;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiIotDevicesReportBinding;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.drabevan.control.sylera.ui.adapter.MyWeekSelectAdapter;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the click handler for the title bar's back button. Every
 * network call goes through getPresenter() with a CommonCallBack whose success and error branches
 * write straight into binding views.
 */
public class IotDevicesReportActivity extends BaseActivity<IotContract.Presenter> implements OnChartValueSelectedListener,View.OnClickListener, IotContract.View {

    /**
     * Created in initBinding and also handed to the base class as baseBinding; every view access
     * below goes through it, so it must be set before initView runs.
     */
    ActivityLumiIotDevicesReportBinding binding;

    /**
     * Filled from the Intent in initData. did keys every request below and decides in initView
     * between the empty layout and loading data.
     */
    String did;
    String model;
    String name;

    /**
     * Packs the three values under the same keys that initData reads back. FLAG_ACTIVITY_NEW_TASK
     * lets callers start it from a Context that is not an Activity, such as the application
     * context.
     */
    public static void actionStart(Context context, String model, String did, String name) {
        Intent intent = new Intent(context, IotDevicesReportActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("did", did);
        intent.putExtra("name", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        // Inflating here rather than in onCreate lets the base class pick up the same binding
        // through baseBinding.
        binding = ActivityLumiIotDevicesReportBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }


    @Override
    public void initView() {
        // Reads name and did, so it depends on initData having run first; a null or empty name is
        // shown as blank text.
        binding.relTitle.tvTitle.setText("睡眠检测报告");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);

        binding.tvName.setText(StringUtils.isEmpty(name)?"":name);

        // With no device id, no request is sent and initWeekTimeRecy is never called, so the
        // adapter field stays null.
        if(StringUtils.isEmpty(did)) {
            //没有绑定设备，则展示empty
            binding.linEmpty.setVisibility(View.VISIBLE);
            binding.linSleepDataView.setVisibility(View.GONE);
        }else{
            //已绑定设备，则展示内容
            getSleepInfo();

            initWeekTimeRecy();
        }
    }

    /**
     * Field shared with the click listener below, which reaches it through the outer instance.
     */
    MyWeekSelectAdapter adapter;
    private void initWeekTimeRecy() {
        adapter = new MyWeekSelectAdapter();

        // Seven columns, so each row of the grid holds seven entries of the adapter's date list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 7);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through IotDevicesReportActivity.this. Selecting a cell only updates the adapter
                // and sends no new request.
                IotDevicesReportActivity.this.adapter.setSelect(position);
            }
        });

        // The grid is filled from the adapter's own getDateList, not from any sleep data fetched
        // here.
        adapter.setList(adapter.getDateList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_iot_devices_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves its field null, which StringUtils.isEmpty in initView treats the
        // same as an empty string.
        model = getIntent().getStringExtra("model");
        did = getIntent().getStringExtra("did");
        name = getIntent().getStringExtra("name");

    }



    @Override
    protected void onDestroy() {
        // Clears AgentWeb's disk cache before the base class runs its own teardown.
        AgentWebConfig.clearDiskCache(this);
        super.onDestroy();
    }

    /**
     * 获取睡眠数据
     */
    private void  getSleepInfo(){
        // Single resource whose value is a JSON object; the keys read from it below supply every
        // number shown in the report.
        String resourceId = "13.21.85";//日统计包
        List<String> resourceIds = CollectionUtils.newArrayList();
        resourceIds.add(resourceId);
        getPresenter().getResourceValue(did, resourceIds, new CommonCallBack<List<QueryResourceValueResult>>() {
            @Override
            public void onSuccess(List<QueryResourceValueResult> object) {
                Log.e(TAG,""+GsonUtils.toJson(object));
                // Only the first element of the result list is used; a null or empty list shows
                // the empty layout instead of the report.
                if(CollectionUtils.isEmpty(object)){
                    binding.linEmpty.setVisibility(View.VISIBLE);
                    binding.linSleepDataView.setVisibility(View.GONE);
                }else{
                    binding.linEmpty.setVisibility(View.GONE);
                    binding.linSleepDataView.setVisibility(View.VISIBLE);
                    // The TypeToken is needed so Gson builds a Map<String, String> rather than a
                    // map of generic objects. Each value read from it afterwards must be a decimal
                    // long for Long.parseLong.
                    Type type = new TypeToken<Map<String, String>>(){}.getType();
                    Map<String, String> fromJson = GsonUtils.fromJson(object.get(0).value, type);
                    // A value that parses to a null or empty map is treated the same as having no
                    // result at all.
                    if(MapUtils.isEmpty(fromJson)) {
                        //没有睡眠数据，则展示empty
                        binding.linEmpty.setVisibility(View.VISIBLE);
                        binding.linSleepDataView.setVisibility(View.GONE);
                    }else{

                        // Every figure starts at 0, so a missing key leaves 0 in place and "--" in
                        // its log string. That 0 still reaches the date formatting, the charts and
                        // the duration subtraction below.
                        long startTimeStamp = 0,endTimeStamp = 0,sleepscore = 0,deepsleep = 0,shallowsleep = 0,dreamsleep = 0,awakesleep = 0;

                        String resourceId2 = "13.22.85";//starttime
                        String value2 = "--";
                        // The start value is treated as epoch milliseconds, which is what
                        // millis2String expects.
                        if(fromJson.containsKey(resourceId2)){
                            startTimeStamp = Long.parseLong(fromJson.get(resourceId2));
                            value2=TimeUtils.millis2String(startTimeStamp, "yyyy年MM月dd日 HH:mm");
                        }
                        String resourceId3 = "13.23.85";//endtime
                        String value3 = "--";
                        if(fromJson.containsKey(resourceId3)){
                            endTimeStamp = Long.parseLong(fromJson.get(resourceId3));
                            value3=TimeUtils.millis2String(endTimeStamp, "yyyy年MM月dd日 HH:mm");
                        }
                        String resourceId4 = "0.513.85";//sleepscore
                        String value4 = "--";
                        if(fromJson.containsKey(resourceId4)){
                            sleepscore = Long.parseLong(fromJson.get(resourceId4));
                            value4=String.valueOf(sleepscore);
                        }
                        String resourceId5 = "0.517.85";//shallowsleep
                        String value5 = "--";
                        if(fromJson.containsKey(resourceId5)){
                            shallowsleep = Long.parseLong(fromJson.get(resourceId5));
                            value5=String.valueOf(shallowsleep);
                        }

                        String resourceId6 = "0.516.85";//deepsleep
                        String value6 = "--";
                        if(fromJson.containsKey(resourceId6)){
                            deepsleep = Long.parseLong(fromJson.get(resourceId6));
                            value6=String.valueOf(deepsleep);
                        }

                        String resourceId7 = "0.520.85";//dreamsleep
                        String value7 = "--";
                        if(fromJson.containsKey(resourceId7)){
                            dreamsleep = Long.parseLong(fromJson.get(resourceId7));
                            value7=String.valueOf(dreamsleep);
                        }

                        String resourceId8 = "0.515.85";//awakesleep
                        String value8 = "--";
                        if(fromJson.containsKey(resourceId8)){
                            awakesleep = Long.parseLong(fromJson.get(resourceId8));
                            value8=String.valueOf(awakesleep);
                        }

                        // The fragment count has no log string, unlike the other values; it is
                        // only charted and shown as a count.
                        long fragmentsleep = 0;
                        String resourceId10 = "14.9.85";
                        if(fromJson.containsKey(resourceId10)){
                            fragmentsleep = Long.parseLong(fromJson.get(resourceId10));
                        }


                        // The header date and weekday both come from the start timestamp, so a
                        // session that runs past midnight is filed under the day it began.
                        binding.tvTime.setText(TimeUtils.millis2String(startTimeStamp, "yyyy年MM月dd日")+ " 星期"+ IotUtils.getDayOfWeekFromTimestamp(startTimeStamp));
                        binding.tvSmDes.setText( TimeUtils.millis2String(startTimeStamp,"MM/dd HH:mm")+" ~ "+TimeUtils.millis2String(endTimeStamp,"MM/dd HH:mm"));//11/26 00:23 ~ 11/26 08:30

                        // The cast happens before the clamp. For example, 87 shows as 87分, 130 is
                        // capped to 100, and 0 shows as --分 and also as -- in the quality pie
                        // description.
                        int sleepScore = Math.min((int) sleepscore,100);
                        binding.tvSmMark.setText((sleepScore==0?"--":sleepScore)+"分");//79分
                        // The description comes from the clamped score, so it never sees a value
                        // above 100.
                        binding.tvSmMarkDes.setText(IotUtils.getSleepDesc(sleepScore));

                        //显示1整个睡眠质量的饼状图
                        MpSleepChatUiManager.getInstance().initPie1Chart(binding.piechartQuality);
                        // Each pie is set up in the same order (chart, legend, then data); pie 2
                        // and pie 3 below repeat that order.
                        MpSleepChatUiManager.getInstance().initPie1Legend(binding.piechartQuality);
                        MpSleepChatUiManager.getInstance().initPie1Data(binding.piechartQuality,sleepScore,getResources().getColor(R.color.c00d4b8));
                        //渲染睡眠质量数据
                        MpSleepChatUiManager.getInstance().setPie1Desc(binding.tvSmFen,binding.tvSmFendes,sleepScore==0?"--":""+sleepScore,"睡眠质量");


                        //显示2整个睡眠时间的饼状图
                        MpSleepChatUiManager.getInstance().initPie1Chart(binding.piechartTime);
                        MpSleepChatUiManager.getInstance().initPie1Legend(binding.piechartTime);
                        // The second pie's value is the window's share of a day, computed by
                        // IotUtils from the two timestamps.
                        MpSleepChatUiManager.getInstance().initPie1Data(binding.piechartTime,IotUtils.calculatePercentageOfDay(startTimeStamp,endTimeStamp),getResources().getColor(R.color.c88a2fa));
                        //渲染睡眠时间数据
                        long sleepMillis = (endTimeStamp - startTimeStamp);
                        // For a session from 00:23 to 08:30 on the same day, sleepMillis is
                        // 29,220,000 and totalSeconds is 29,220. If only the end key is missing,
                        // end stays 0 and the difference is negative.
                        long  totalSeconds = sleepMillis/1000;
                        MpSleepChatUiManager.getInstance().setPie1Desc(binding.tvSmTime,binding.tvSmTimedes,IotUtils.convertTimestampToHours(sleepMillis),"睡眠时长");


                        binding.tvSmTime.setMovementMethod(LinkMovementMethod.getInstance());
                        // This runs after setPie1Desc on the same tvSmTime view, with 16dp and 8dp
                        // converted to pixels, so whatever it writes is applied last.
                        DateUtils.formatSecondsToView(totalSeconds, binding.tvSmTime, SizeUtils.dp2px(16), SizeUtils.dp2px(8));


                        //显示3睡眠深浅饼图
                        MpSleepChatUiManager.getInstance().initPie3Chart(binding.piechart3);
                        MpSleepChatUiManager.getInstance().initPie3Legend(binding.piechart3);
                        // Pie 3 receives the four stage values and the fragment count in exactly
                        // this argument order.
                        MpSleepChatUiManager.getInstance().initPie3Data(binding.piechart3,shallowsleep,deepsleep,dreamsleep,awakesleep,fragmentsleep);

                        //显示5各种睡眠时长
                        binding.tvQsDes.setText(""+DateUtils.formatSeconds(shallowsleep*60L));
                        // The stage values are treated as minutes: 95 becomes 5,700 seconds before
                        // DateUtils.formatSeconds turns it into text.
                        binding.tvSsDes.setText(""+DateUtils.formatSeconds(deepsleep*60L));
                        binding.tvZmDes.setText(""+DateUtils.formatSeconds(dreamsleep*60L));
                        binding.tvQxDes.setText(""+DateUtils.formatSeconds(awakesleep*60L));
                        // The fragment value is a count, so it is shown as a plain number followed
                        // by 次 rather than formatted as time.
                        binding.tvFsDes.setText(""+fragmentsleep+"次");


                        //心率 从 starttime 到 endtime 的历史数据
                        IotHistoryParam iotHistoryParam = new IotHistoryParam();
                        // Uses the same window as the summary. The timestamps are stored as
                        // decimal strings and parsed back with Long.parseLong in the callback.
                        String resourceId11 = "0.8.85";//心率
                        List<String> resourceIds11 = CollectionUtils.newArrayList();
                        resourceIds11.add(resourceId11);
                        iotHistoryParam.resourceIds = resourceIds11;
                        iotHistoryParam.startTimeStamp = startTimeStamp+"";
                        iotHistoryParam.endTimeStamp = endTimeStamp+"";
                        //显示7心率图表
                        getSleepHeartHistory(iotHistoryParam);

                        //显示6呼吸率图表
                        IotHistoryParam iotBreathHistoryParam = new IotHistoryParam();
                        iotBreathHistoryParam.resourceIds = CollectionUtils.newArrayList("0.9.85");
                        iotBreathHistoryParam.startTimeStamp = startTimeStamp+"";
                        iotBreathHistoryParam.endTimeStamp = endTimeStamp+"";
                        // The heart, breath and curve requests are started one after another. Each
                        // callback writes only its own views, so the order in which they answer
                        // does not change the result.
                        getSleepBreathHistory(iotBreathHistoryParam);

                        //显示4睡眠曲线
                        IotHistoryParam iotSleepHistoryParam = new IotHistoryParam();
                        iotSleepHistoryParam.startTimeStamp = startTimeStamp+"";
                        iotSleepHistoryParam.endTimeStamp = endTimeStamp+"";
                        iotSleepHistoryParam.resourceIds = CollectionUtils.newArrayList("14.44.85");
                        // The sleep curve uses the same window but a different resource id, and it
                        // goes to getSleepHistory(IotHistoryParam), not to the String overload.
                        getSleepHistory(iotSleepHistoryParam);
                        Log.e(TAG,"睡眠带 日统计包 开始："+value2+";结束："+value3);
                        Log.e(TAG,"睡眠 时长"+TimeUtils.getFitTimeSpan(endTimeStamp,startTimeStamp,3)
                                +"\n 睡眠质量"+value4
                                +"\n 日深睡时长"+value6
                                +"\n 日浅睡时长"+value5
                                +"\n 日做梦时长"+value7
                                +"\n 日清醒时长"+value8);
                    }
                }


            }

            @Override
            public void onError(int code, String msg) {
                // Any error, whatever its code or message, hides the report and shows the empty
                // layout.
                binding.linEmpty.setVisibility(View.VISIBLE);
                binding.linSleepDataView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * This String overload queries the summary resource over the given window. Its callback only
     * replaces a null or empty data list with a new ArrayList and draws nothing.
     */
    private void getSleepHistory(String startTimeStamp, String endTimeStamp){
        getPresenter().getResourceHistory(did,CollectionUtils.newArrayList("13.21.85"),startTimeStamp,endTimeStamp,new CommonCallBack<QueryResourceHistoryResult>() {
            @Override
            public void onSuccess(QueryResourceHistoryResult object) {
                if(object!=null && CollectionUtils.isEmpty(object.data)){
                    object.data = new ArrayList<>();
                }
            }
        });
    }


    /**
     * 获取睡眠心率内容
     * @param iotHistoryParam
     */
    private void getSleepHeartHistory(IotHistoryParam iotHistoryParam){

        //优先展示上次缓存数据
        List<QueryResourceHistoryResult.DataDTO> cacheList = IotUtils.getCacheList("HeartDatas");
        // The cache key is the same one the success path writes, so the previous result is drawn
        // at once. If the new response is empty, that cached chart and its figures stay on screen.
        if(!CollectionUtils.isEmpty(cacheList)){
            MpSleepChatUiManager.getInstance().initLineChart4(binding.lineChart4,cacheList);
            binding.tvHearteHight.setText(""+IotUtils.getMaxValue(cacheList));
            binding.tvHearteLow.setText(""+IotUtils.getMinValue(cacheList));
            binding.tvHearteAverage.setText(""+IotUtils.getAverage(cacheList));
        }

        // The window and ids come from the param built in getSleepInfo; there is no onError
        // override here, so a failed request leaves the cached or blank chart as it was.
        getPresenter().getResourceHistoryTotal(did,iotHistoryParam.resourceIds,iotHistoryParam.startTimeStamp,iotHistoryParam.endTimeStamp,new CommonCallBack<QueryResourceHistoryResult>() {
            @Override
            public void onSuccess(QueryResourceHistoryResult object) {
                if(object!=null){


                    if(!CollectionUtils.isEmpty(object.data)) {

                        // The list is reversed in place before pinning. For a window of 1,000 to
                        // 9,000 with reversed points at 1,200 … 8,700, the ends become 1,000 and
                        // 9,000. With a single point, it is set to the start and then overwritten
                        // with the end.
                        Collections.reverse(object.data);
                        if (object.data.get(0).timeStamp != Long.parseLong(iotHistoryParam.startTimeStamp)) {
                            object.data.get(0).timeStamp = Long.parseLong(iotHistoryParam.startTimeStamp);
                        }
                        if (object.data.get(object.data.size() - 1).timeStamp != Long.parseLong(iotHistoryParam.endTimeStamp)) {
                            object.data.get(object.data.size() - 1).timeStamp = Long.parseLong(iotHistoryParam.endTimeStamp);
                        }

                        // checkRestChatData's result feeds the cache and the chart, while the
                        // highest, lowest and average figures below are computed from the pinned
                        // object.data.
                        List<QueryResourceHistoryResult.DataDTO> checkData = IotUtils.checkRestChatData(object.data);
                        // Stored as JSON under HeartDatas, which IotUtils.getCacheList reads back
                        // at the top of this method on the next visit.
                        SPUtils.getInstance().put("HeartDatas",GsonUtils.toJson(checkData));

                        MpSleepChatUiManager.getInstance().initLineChart4(binding.lineChart4,checkData);
                        binding.tvHearteHight.setText(""+IotUtils.getMaxValue(object.data));
                        binding.tvHearteLow.setText(""+IotUtils.getMinValue(object.data));
                        binding.tvHearteAverage.setText(""+IotUtils.getAverage(object.data));
                    }
                    // Logged even when the data list is empty or null, in which case Gson writes
                    // "null".
                    Log.e(TAG,""+GsonUtils.toJson(object.data));
                }

            }
        });
    }

    /**
     * 获取呼吸内容
     * @param iotHistoryParam
     */
    private void getSleepBreathHistory(IotHistoryParam iotHistoryParam){

        //优先展示上次缓存数据
        List<QueryResourceHistoryResult.DataDTO> cacheList = IotUtils.getCacheList("BreathDatas");
        // Same pattern as the heart data, but using the BreathDatas key, lineChart5 and the breath
        // text views.
        if(!CollectionUtils.isEmpty(cacheList)) {
            MpSleepChatUiManager.getInstance().initLineChart5(binding.lineChart5, cacheList);
            binding.tvBreathHight.setText(""+IotUtils.getMaxValue(cacheList));
            binding.tvBreathLow.setText(""+IotUtils.getMinValue(cacheList));
            binding.tvBreathAverage.setText(""+IotUtils.getAverage(cacheList));
        }

        getPresenter().getResourceHistoryTotal(did,iotHistoryParam.resourceIds,iotHistoryParam.startTimeStamp,iotHistoryParam.endTimeStamp,new CommonCallBack<QueryResourceHistoryResult>() {
            @Override
            public void onSuccess(QueryResourceHistoryResult object) {
                if(object!=null){

                    if(!CollectionUtils.isEmpty(object.data)) {


                        // The reversal and end pinning match the heart callback, so a single point
                        // ends up carrying the end timestamp.
                        Collections.reverse(object.data);
                        if (object.data.get(0).timeStamp != Long.parseLong(iotHistoryParam.startTimeStamp)) {
                            object.data.get(0).timeStamp = Long.parseLong(iotHistoryParam.startTimeStamp);
                        }
                        if (object.data.get(object.data.size() - 1).timeStamp != Long.parseLong(iotHistoryParam.endTimeStamp)) {
                            object.data.get(object.data.size() - 1).timeStamp = Long.parseLong(iotHistoryParam.endTimeStamp);
                        }

                        List<QueryResourceHistoryResult.DataDTO> checkData = IotUtils.checkRestChatData(object.data);
                        // The cache key matches the one read by getCacheList above, so the next
                        // visit draws this list first.
                        SPUtils.getInstance().put("BreathDatas", GsonUtils.toJson(checkData));
                        MpSleepChatUiManager.getInstance().initLineChart5(binding.lineChart5, checkData);
                        binding.tvBreathHight.setText(""+IotUtils.getMaxValue(object.data));
                        binding.tvBreathLow.setText(""+IotUtils.getMinValue(object.data));
                        binding.tvBreathAverage.setText(""+IotUtils.getAverage(object.data));
                    }
                    Log.e(TAG,""+GsonUtils.toJson(object.data));
                }

            }
        });
    }


    /**
     * 获取睡眠柱状图
     * @param iotHistoryParam
     */
    private void getSleepHistory(IotHistoryParam iotHistoryParam){


        // The sleep curve has no cache and skips checkRestChatData; after the ends are pinned, the
        // points go straight to the bar chart.
        getPresenter().getResourceHistoryTotal(did,iotHistoryParam.resourceIds,iotHistoryParam.startTimeStamp,iotHistoryParam.endTimeStamp,new CommonCallBack<QueryResourceHistoryResult>() {
            @Override
            public void onSuccess(QueryResourceHistoryResult object) {
                if(object!=null){
                    if(!CollectionUtils.isEmpty(object.data)) {

                        Collections.reverse(object.data);
                        if (object.data.get(0).timeStamp != Long.parseLong(iotHistoryParam.startTimeStamp)) {
                            object.data.get(0).timeStamp = Long.parseLong(iotHistoryParam.startTimeStamp);
                        }
                        if (object.data.get(object.data.size() - 1).timeStamp != Long.parseLong(iotHistoryParam.endTimeStamp)) {
                            object.data.get(object.data.size() - 1).timeStamp = Long.parseLong(iotHistoryParam.endTimeStamp);
                        }
                        MpSleepChatUiManager.getInstance().initBar2Chat(binding.mBarChart,object.data);

                    }
                    Log.e(TAG,""+GsonUtils.toJson(object.data));
                }

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only the title's left view is handled; any other view passed here is ignored.
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }


    /**
     * Non-static inner class that only carries request arguments, so each instance holds a
     * reference to the activity; the timestamps are kept as strings built with startTimeStamp+"".
     */
    class IotHistoryParam{
         public List<String> resourceIds;
         public String startTimeStamp;
         public String endTimeStamp;

    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

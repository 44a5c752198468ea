/*
 * Base view that reads cached weather JSON, derives today's entry, a short forecast list and a
 * rounded temperature range, and hands them to updateWeatherInfo, which subclasses override to
 * draw. Attaching to a window loads the cache once and registers a receiver: a weather broadcast
 * reloads the cache, while time tick or time change broadcasts call refreshTimeInfo. Detaching
 * unregisters that receiver, so the two callbacks must stay paired. Subclasses supply their layout
 * through getLayoutId, which runs inside this constructor, before their own fields are set.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.SharePreUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.location.LocationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseWeatherView extends RelativeLayout implements WeatherInterface {
    private static String TAG = "BaseWeatherView";

    private Context mContext;
    
    protected View rView;
    /**
     * Callbacks run on mHandler's thread because of how the receiver is registered below.
     */
    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.sylera.weather_info".equals(action)) {
                refreshWeatherInfo();
            } else if (Intent.ACTION_TIME_TICK.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                refreshTimeInfo();
            }
        }
    };

    private final Handler mHandler = new Handler();

    public BaseWeatherView(Context context) {
        this(context, null);
    }

    public BaseWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        // With this view as root and attached, inflate returns the root itself, so rView is this
        // view and subclasses bind their layout to it.
        rView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public int getLayoutId() {
        return 0;
    }

    public void refreshWeatherInfo() {
        Context context = getContext();
        String data = SharePreUtils.getLastData(context);
        showWeatherInfo(data);
    }

    public void showWeatherInfo(String newData){
        WeatherData data = null;
        String curTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // Cached data is used only if it is non-empty and was saved on today's date in yyyy-MM-dd
        // form; otherwise subclasses get nulls and zeros.
        if (!TextUtils.isEmpty(newData) && curTime.equals(SharePreUtils.getWeatherSaveTime(getContext()))) {
            data = GsonUtils.fromJson(newData, WeatherData.class);
            List<WeatherData.WeatherDataInfo> mList = new ArrayList<>();
            // -999 and 999 mean no value yet; the checks below replace each with the first
            // collected entry's value.
            int minTemperature = -999, highestTemperature = 999;
            if (data!= null) {
                List<WeatherData.WeatherDataInfo> dataInfos = data.getData();
                if (null != dataInfos && dataInfos.size() != 0) {
                    // bFlag turns on at the entry dated today, so that entry and all before it are
                    // skipped and only later entries are collected, at most six.
                    boolean bFlag = false;
                    for (int i = 0; i < dataInfos.size(); i++) {
                        WeatherData.WeatherDataInfo info = dataInfos.get(i);
                        if (curTime.equals(info.getDate())) {
                            bFlag = true;
                            continue;
                        }

                        if (bFlag) {
                            // parseInt throws NumberFormatException on a non-numeric value, which
                            // this method does not catch.
                            int iHignTemperature = Integer.parseInt(info.getMax_tp());
                            int iLowTemperatrue = Integer.parseInt(info.getMin_tp());
                            if (minTemperature == -999 || minTemperature > iLowTemperatrue) {
                                minTemperature = iLowTemperatrue;
                            }

                            if (highestTemperature == 999 || highestTemperature < iHignTemperature) {
                                highestTemperature = iHignTemperature;
                            }
                            mList.add(info);

                            if (mList.size() == 6) {
                                break;
                            }
                        }
                    }
                }
            }
            // Rounds toward zero to a multiple of ten, since Java's % keeps the dividend's sign:
            // 23 gives 20 and -13 gives -10. With nothing collected the -999 marker becomes -990.
            minTemperature = minTemperature-minTemperature%10;
            int iHightValue = 10;
            if (highestTemperature < 0) {
                iHightValue = -10;
            }
            // Truncates toward zero, then steps ten further from zero: 27 gives 30, 30 gives 40,
            // -3 gives -10. With nothing collected the 999 marker becomes 1000.
            highestTemperature = iHightValue + (highestTemperature - highestTemperature%10);
            updateWeatherInfo(getCurrentDataInfo(data), mList, minTemperature, highestTemperature, data != null ? data.getCurrentDayAlarm() : null);
            // The helper's last city, or a fixed default when empty, is replaced by the feed's own
            // location whenever parsed data exists, and is saved only if non-empty.
            String curPos = LocationUtils.getInstance().getLastOrDefaultCity();
            if(StringUtils.isEmpty(curPos)){
                curPos = "北京市";
            }

            if(data != null){
                curPos = data.getLoc();
            }

            if(!TextUtils.isEmpty(curPos))
                SharePreUtils.setCurrentCity(getContext(),curPos);//更新位置信息
        } else {
            // Subclasses receive a null current-day entry and a null list here.
            updateWeatherInfo(null, null, 0, 0, null);
        }

    }

    /**
     * Returns the first entry whose date is today under yyyy-MM-dd and, as a side effect, stores
     * it as JSON in preferences; null when the data, its list or a match is missing.
     */
    private WeatherData.WeatherDataInfo getCurrentDataInfo(WeatherData dataInfo){
        if(dataInfo == null || dataInfo.getData() == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<WeatherData.WeatherDataInfo> infos = dataInfo.getData();
        for(WeatherData.WeatherDataInfo info : infos){
            if(TimeUtils.isToday(info.getDate(), sdf)){
                String json = GsonUtils.toJson(info);
                SharePreUtils.setCurrentDay(getContext(), json);
                return info;
            }
        }
        return null;
    }

    @Override
    public void updateWeatherInfo(WeatherData.WeatherDataInfo currentDayInfo, List<WeatherData.WeatherDataInfo> list, int lowestTemperature, int hignTemperature, AlarmEntity alarmEntity) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading first fills the view without waiting for a broadcast.
        refreshWeatherInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.sylera.weather_info");
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK reaches only receivers registered in code like this one, once per
        // minute.
        getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // detach must follow an attach.
        unRegisterReceiver();
    }

    private void unRegisterReceiver(){
        getContext().unregisterReceiver(mIntentReceiver);
    }
}

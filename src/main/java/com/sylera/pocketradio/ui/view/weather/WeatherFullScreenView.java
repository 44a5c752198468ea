/*
 * Fills a full-screen weather panel with the location name, an optional alert badge, today's icon,
 * background and temperatures, and up to seven day rows. The full constructor binds the view held
 * in rView from the base class and collects the day rows in display order. updateWeatherInfo does
 * no work on the calling thread: it queues a runnable on the icon view that writes every field.
 * Inside that runnable the current-day entry is put at the head of the forecast list, and each
 * list index then drives one row. Any exception inside the runnable is swallowed, so a failure can
 * leave the panel partly updated.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WidgetFullScreentWeatherBinding;
import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.SourceEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.DateUtils;
import com.sylera.pocketradio.util.SourceUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.location.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherFullScreenView extends BaseWeatherView implements WeatherInterface{
    WidgetFullScreentWeatherBinding binding;
    /**
     * The (Context, boolean) constructor assigns this only after the delegated constructors have
     * finished.
     */
    private boolean autoLoading = true;
    /**
     * Rows in display order, so row i shows list entry i. With seven rows, at most seven entries
     * are ever shown.
     */
    private List<WeatherDayView> dayViewList;

    public WeatherFullScreenView(Context context, boolean autoLoading) {
        this(context, null);
        this.autoLoading = autoLoading;
    }
    public WeatherFullScreenView(@NonNull Context context) {
        this(context,null);
    }

    public WeatherFullScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WeatherFullScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binds rView from the base class, so rView must already be set when the super constructor
        // returns.
        binding = WidgetFullScreentWeatherBinding.bind(rView);
        dayViewList = new ArrayList<>();
        // The order of these adds fixes which list entry each row receives: the first row gets the
        // current day once it has been prepended.
        dayViewList.add(binding.wdwDayNow);
        dayViewList.add(binding.wdwDayOne);
        dayViewList.add(binding.wdwDayTwo);
        dayViewList.add(binding.wdwDayThree);
        dayViewList.add(binding.wdwDayFour);
        dayViewList.add(binding.wdwDayFive);
        dayViewList.add(binding.wdwDaySix);
    }


    @Override
    public int getLayoutId() {
        return R.layout.widget_full_screent_weather;
    }

    @Override
    public void updateWeatherInfo(WeatherData.WeatherDataInfo currentDataInfo, List<WeatherData.WeatherDataInfo> listDataInfo, int minTemperature, int maxTemperature, AlarmEntity alarmEntity) {
        // Posting to the icon view queues the work on that view's UI thread, so callers may invoke
        // this from another thread. The fields are written later, not before this method returns.
        binding.ivWeatherIcon.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LocationCacheBean locationInfo = LocationUtils.getInstance().getLastKnownLocation();
                    // Used as the displayed name only when there is no cached location.
                    String name = "北京";
                    if(locationInfo!=null){
                        name = locationInfo.getPoiName();
                    }
                    binding.tvLocation.setText(""+name);
                    // Hidden first so an alert from an earlier call does not stay visible when
                    // alarmEntity is null this time.
                    binding.tvAlert.setVisibility(View.GONE);
                    if(alarmEntity!=null){
                        binding.tvAlert.setVisibility(View.VISIBLE);
                        binding.tvAlert.setBackgroundResource(alarmEntity.getAlarmBgSourceId());
                        binding.tvAlert.setText(alarmEntity.getType()+"预警");
                    }

                    if(!TextUtils.isEmpty(currentDataInfo.getCondition())){
                        int sourceId = SourceUtils.getImageResByKey(currentDataInfo.getCondition());
                        binding.ivWeatherIcon.setImageResource(sourceId);
                    }

                    if(!TextUtils.isEmpty(currentDataInfo.getCondition())){
                        SourceEntity bean = SourceUtils.getSourceByTextKey(currentDataInfo.getCondition());
                        // A true time mode picks the night preview image and false picks the day
                        // one, for the same condition key.
                        binding.ivWeatherBg.setImageResource(DateUtils.getCurrentTimeMode()?bean.previewIdNight:bean.previewIdDay);
                    }
                    binding.tvTemperature.setText("最高"+currentDataInfo.getMax_tp()+"° 最低"+currentDataInfo.getMin_tp()+"°");
                    if(!TextUtils.isEmpty(currentDataInfo.getCondition())){
                        binding.tvConditions.setText(currentDataInfo.getCondition());
                    }
                    binding.tvCurTemperature.setText(currentDataInfo.getTp()+"°");

                    //整理数据
                    if(!CollectionUtils.isEmpty(listDataInfo)){
                        WeatherData.WeatherDataInfo currentDay = currentDataInfo;
                        listDataInfo.add(0,currentDay);
                    }

                    int index = 0;
                    // Each row is hidden and then shown only if it has an entry. With 3 entries,
                    // rows 3 to 6 stay hidden; with 10 entries, entries 7 to 9 are not shown.
                    for (WeatherDayView dayView:dayViewList){
                        dayView.setVisibility(View.GONE);
                        if(index<listDataInfo.size()){
                            // The same minTemperature, maxTemperature and alarm are passed to
                            // every row.
                            dayView.updateData(listDataInfo.get(index), minTemperature, maxTemperature, alarmEntity);
                            dayView.setVisibility(View.VISIBLE);
                        }
                        index++;
                    }
                }catch (Exception e){

                }
            }
        });
    }
}

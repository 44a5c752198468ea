/*
 * Weather strip showing today's wind level and high/low pair, plus a condition icon and text taken
 * from the second collected forecast entry. Drawing is posted to the view's queue, and any
 * exception hides the strip and posts a weather request event on EventBus.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WeatherCallbottomLayoutBinding;
import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.SourceUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.event.WeatherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherCallBottomView extends BaseWeatherView implements WeatherInterface{

    WeatherCallbottomLayoutBinding binding;

    public WeatherCallBottomView(Context context) {
        this(context, null);
    }

    public WeatherCallBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherCallBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.weather_callbottom_layout;
    }

    @Override
    public void updateWeatherInfo(final  WeatherData.WeatherDataInfo currentDayInfo, List<WeatherData.WeatherDataInfo> list, int lowestTemperature, int hignTemperature, AlarmEntity alarmEntity) {
        // Binds to the base view's inflated root again on every update.
        binding = WeatherCallbottomLayoutBinding.bind(rView);
        binding.callRootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.callRootView.setVisibility(View.VISIBLE);
                    // A null currentDayInfo, as sent when the cache is stale, throws here and
                    // lands in the catch below.
                    if (!TextUtils.isEmpty(currentDayInfo.getMax_tp())&&!TextUtils.isEmpty(currentDayInfo.getMin_tp())){
                        binding.windLevTv.setText(currentDayInfo.getWind_lv()+"");
                        binding.maxMinTemperatureTv.setText(currentDayInfo.getMax_tp()+"°" + "/" + currentDayInfo.getMin_tp()+"°");
                    }

                    // Index 1 is the second entry collected after today's, so fewer than two
                    // entries leave the icon and text as they were.
                    if(CollectionUtils.isEmpty(list)||list.size()<2) return;
                    WeatherData.WeatherDataInfo weatherdata = list.get(1);
                    if (!TextUtils.isEmpty(weatherdata.getCondition())){
                        // The condition string is the key used to look up the icon resource.
                        int resourceId = SourceUtils.getImageResByKey(weatherdata.getCondition());
                        binding.ivWeatherbomIcon.setImageResource(resourceId);
                    }

                    if(!TextUtils.isEmpty(weatherdata.getCondition())){
                        binding.tvBomCon.setText(weatherdata.getCondition());
                    }

                }catch (Exception e){
                    // Hiding the strip and asking for fresh data is the one recovery path for null
                    // or malformed entries.
                    binding.callRootView.setVisibility(View.GONE);
                    EventBus.getDefault().post(WeatherEvent.WEATHER_REQUST);
                }
            }
        });
    }
}

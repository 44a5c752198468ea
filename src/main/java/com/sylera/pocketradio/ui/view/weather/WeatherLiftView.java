/*
 * Compact weather view that shows the current temperature, condition icon and text, and a high/low
 * line. Each updateWeatherInfo call binds rView again and posts the UI work to the root view.
 * After the fields are filled, it posts WEATHER_REQUST on the default EventBus. If filling throws,
 * the root is hidden instead and the same event is still posted, so subscribers hear about every
 * update whatever its outcome.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WeatherLiftLayoutBinding;
import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.SourceUtils;
import com.ixrotec.common.event.WeatherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherLiftView extends BaseWeatherView implements WeatherInterface {
    WeatherLiftLayoutBinding binding;
    public WeatherLiftView(@NonNull Context context) {
        this(context,null);
    }

    public WeatherLiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WeatherLiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_lift_layout;
    }

    @Override
    public void updateWeatherInfo(WeatherData.WeatherDataInfo currentDataInfo, List<WeatherData.WeatherDataInfo> list, int minTemperature, int maxTemperature, AlarmEntity alarmEntity) {
        // The binding is created here rather than in a constructor, so the field stays null until
        // the first update.
        binding = WeatherLiftLayoutBinding.bind(rView);
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Made visible on every successful pass, which undoes a GONE set by an earlier
                    // failed update.
                    binding.rootView.setVisibility(VISIBLE);
                    binding.tvTemperature.setText(currentDataInfo.getTp()+"°");
                    if(!TextUtils.isEmpty(currentDataInfo.getCondition())){
                        int sourceId = SourceUtils.getImageResByKey(currentDataInfo.getCondition());
                        binding.ivWeatherIcon.setImageResource(sourceId);
                    }

                    if(!TextUtils.isEmpty(currentDataInfo.getCondition())){
                        binding.tvConditions.setText(currentDataInfo.getCondition());
                    }

                    // The high/low line is written only when both values are present; otherwise it
                    // keeps its previous text.
                    if(!TextUtils.isEmpty(currentDataInfo.getMax_tp())&&!TextUtils.isEmpty(currentDataInfo.getMin_tp())){
                        binding.maxMinTemperatureTv.setText("最高"+currentDataInfo.getMax_tp()+"°最低"+currentDataInfo.getMin_tp()+"°");
                    }
                    EventBus.getDefault().post(WeatherEvent.WEATHER_REQUST);
                }catch (Exception e){
                    // Hides the whole widget rather than showing partial data when any step above
                    // throws.
                    binding.rootView.setVisibility(GONE);
                    EventBus.getDefault().post(WeatherEvent.WEATHER_REQUST);
                }
            }
        });
    }
}

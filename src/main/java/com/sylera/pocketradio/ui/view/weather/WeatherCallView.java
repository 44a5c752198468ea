/*
 * Clock-and-weather view that shows the current hour and minute with a blinking colon, today's
 * temperature, icon and condition, and a hint that starts location when tapped. Each weather
 * update is posted to the view's queue and then posts a weather request event on EventBus, both
 * when drawing succeeds and when it throws an Exception.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WeatherCallLayoutBinding;
import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.SourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.event.WeatherEvent;
import com.ixrotec.common.location.LocationUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherCallView extends BaseWeatherView implements WeatherInterface {

    WeatherCallLayoutBinding binding;

    public WeatherCallView(Context context) {
        this(context, null);
        initView();
    }

    public WeatherCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    public WeatherCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = WeatherCallLayoutBinding.bind(rView);
        // Tapping the no-location hint starts a location request.
        binding.tvNoLp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqLocation();
            }
        });
        // Fades the colon from opaque to transparent over one second and back, repeating without
        // end, so it blinks once every two seconds.
        Animation colonAnim = new AlphaAnimation(1,0);
        colonAnim.setDuration(1000L);
        colonAnim.setRepeatCount(Animation.INFINITE);
        colonAnim.setRepeatMode(Animation.REVERSE);
        binding.colonText.startAnimation(colonAnim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_call_layout;
    }

    @Override
    public void updateWeatherInfo(final  WeatherData.WeatherDataInfo currentDayInfo, List<WeatherData.WeatherDataInfo> list, int lowestTemperature, int hignTemperature, AlarmEntity alarmEntity) {
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // The root is shown and the clock refreshed before currentDayInfo is read, so
                    // with a null entry the time still updates before the exception is caught.
                    binding.rootView.setVisibility(View.VISIBLE);
                    refreshTimeInfo();
                    binding.tvTemperature.setText(currentDayInfo.getTp() + "°");
                    if (!TextUtils.isEmpty(currentDayInfo.getCondition())){
                        // The condition text is the lookup key for the icon resource.
                        int resoureId = SourceUtils.getImageResByKey(currentDayInfo.getCondition());
                        binding.ivWeatherIcon.setImageResource(resoureId);
                    }

                    if(!TextUtils.isEmpty(currentDayInfo.getCondition())){
                        binding.tvConditions.setText(currentDayInfo.getCondition());
                    }
                    EventBus.getDefault().post(WeatherEvent.WEATHER_REQUST);
                }catch (Exception e){
                    EventBus.getDefault().post(WeatherEvent.WEATHER_REQUST);
                }

            }
        });
    }

    @Override
    public void refreshTimeInfo(){
        // Calls the inherited version first, then posts the text change to the view's queue so it
        // runs on the UI thread even when triggered by the time broadcast.
        super.refreshTimeInfo();
        binding.rootView.post(new Runnable(){
            @Override
            public void run() {
                // Hour uses 24-hour HH and minutes mm, both zero-padded, e.g. 09 and 05.
                binding.tvTimeHour.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH")));
                binding.tvTimeMinutes.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("mm")));
            }
        });
    }

    public void reqLocation(){
        LocationUtils.getInstance().startLocation(true);
    }

    /**
     * true shows the no-location hint; false removes it from layout with GONE.
     */
    public void updateIsShowNo(boolean bShow){
        binding.tvNoLp.setVisibility(bShow?View.VISIBLE:View.GONE);
    }
}

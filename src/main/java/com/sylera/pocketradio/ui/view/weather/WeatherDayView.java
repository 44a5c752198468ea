/*
 * Single forecast-day tile showing the weekday, condition icon and text, low and high temperature,
 * an air-quality label and a bar that places the day's range inside an overall range passed in.
 * updateData fills everything in one pass; a tile whose layout height exceeds 300 pixels first
 * gets larger text and fixed pixel positions. Any exception, including missing layout params or a
 * non-numeric temperature, is swallowed, leaving whatever was set before it.
 */
package com.sylera.pocketradio.ui.view.weather;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WidgetWeatherDayBinding;
import com.sylera.pocketradio.model.bean.AlarmEntity;
import com.sylera.pocketradio.model.bean.WeatherData;
import com.sylera.pocketradio.util.DateUtils;
import com.sylera.pocketradio.util.SourceUtils;
import com.blankj.utilcode.util.StringUtils;

public class WeatherDayView extends RelativeLayout {
    static int nFlag = 0;

    WidgetWeatherDayBinding binding;

    public WeatherDayView(Context context) {
        this(context, null);
    }

    public WeatherDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the layout to this view and binds to it.
        View rView = inflater.inflate(R.layout.widget_weather_day, this);
        binding = WidgetWeatherDayBinding.bind(rView);
    }

    public void updateData(WeatherData.WeatherDataInfo dataInfo, int lowestTemperature, int hignTemperature, AlarmEntity alarmEntity) {
        try {
            // getLayoutParams() is null until the view has params, which makes this throw and skip
            // the whole update.
            int height = getLayoutParams().height;
            if(height > 300){
                // setTextSize(float) uses sp, while the margins, widths and heights below are raw
                // pixels.
                binding.tvWeakDay.setTextSize(32);
                RelativeLayout.LayoutParams params = (LayoutParams) binding.tvWeakDay.getLayoutParams();
                params.topMargin = 25;
                binding.tvWeakDay.setLayoutParams(params);

                LayoutParams iparams = (LayoutParams) binding.ivWeakDay.getLayoutParams();
                iparams.topMargin = 120;
                iparams.width = 140;
                iparams.height = 140;
                binding.ivWeakDay.setLayoutParams(iparams);

                binding.tvWeakDayLowTemperature.setTextSize(32);
                LayoutParams tparams = (LayoutParams) binding.tvWeakDayLowTemperature.getLayoutParams();
                tparams.topMargin = 270;
                binding.tvWeakDayLowTemperature.setLayoutParams(tparams);

                binding.tvWeakDayHignTemperature.setTextSize(32);
                tparams = (LayoutParams) binding.tvWeakDayHignTemperature.getLayoutParams();
                tparams.topMargin = 270;
                binding.tvWeakDayHignTemperature.setLayoutParams(tparams);

                // The bar is 20 pixels tall in the large layout, which sets the corner radius
                // computed below.
                RelativeLayout.LayoutParams slideParams = (LayoutParams) binding.viewSlide.getLayoutParams();
                slideParams.topMargin = 340;
                slideParams.leftMargin = 30;
                slideParams.rightMargin = 30;
                slideParams.height = 20;
                binding.viewSlide.setLayoutParams(slideParams);
            }

            binding.tvWeakDay.setText(DateUtils.getWeekStringByDate(dataInfo.getDate()));
            if(!TextUtils.isEmpty(dataInfo.getCondition())){
                int resourceId = SourceUtils.getImageResByKey(dataInfo.getCondition());
                binding.ivWeakDay.setImageResource(resourceId);
            }

            binding.tvWeakDayLowTemperature.setText(dataInfo.getMin_tp() + "°");
            binding.tvWeakDayHignTemperature.setText(dataInfo.getMax_tp() + "°");

            // Quality falls back to a fixed label when empty, is replaced by another fixed label
            // when it contains the checked substring, and otherwise is shown as given.
            String quality = "良";
            if(!StringUtils.isEmpty(dataInfo.getQuality())){
                if(dataInfo.getQuality().contains("污染"))
                    quality = "差";
                else
                    quality = dataInfo.getQuality();
            }

            binding.tvWeakDayAuality.setText(quality);
            binding.tvWeakDayCondition.setText(dataInfo.getCondition());

            // Parsed after all text is set, so a non-numeric value leaves only the bar unchanged.
            int iHightTemperature = Integer.parseInt(dataInfo.getMax_tp());
            int iLowtemperature = Integer.parseInt(dataInfo.getMin_tp());

            RelativeLayout.LayoutParams params = (LayoutParams) binding.viewSlide.getLayoutParams();
            GradientDrawable drawable = new GradientDrawable();
            // 0x33000000 is black at alpha 0x33, about 20 percent opacity.
            drawable.setColor(0x33000000);
            // Half the height gives round ends: a 20-pixel bar gets radius 10 on all four corners,
            // each given as an x,y pair.
            float radius = params.height/2.0F;
            drawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
            binding.viewSlide.setBackground(drawable);
            // Order is overall low, overall high, then this day's low and high.
            binding.viewSlide.setProgress(lowestTemperature,hignTemperature,iLowtemperature,iHightTemperature);
        }catch (Exception e){
            //Do noting
        }
    }
}

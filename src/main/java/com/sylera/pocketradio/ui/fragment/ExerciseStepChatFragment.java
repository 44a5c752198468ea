/*
 * Draws a seven-bar chart of daily step counts for the last seven days, oldest on the left and
 * today on the right. initData works in a fixed order. It first computes the seven date strings
 * and their weekday labels, then styles the BarChart, then reads every stored StepEntity through
 * StepDataDao and writes each day's steps into the matching bar. The date strings in dayLabels are
 * the join key: a record counts only when its getCurDate() string equals one of them exactly. The
 * fragment registers with EventBus in initData and unregisters in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.presenter.FmContract;
import com.sylera.her.audio.presenter.FmPresenter;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentExercisechatBinding;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixrotec.common.mvp.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图表页
 */
public class ExerciseStepChatFragment extends BaseFragment<FmContract.Presenter> implements FmContract.View {
    private FragmentExercisechatBinding binding;
    private StepDataDao stepDataDao = null;
    private String curSelDate = TimeStepUtil.Companion.getCurrentDate();
    /**
     * X-axis labels, indexed by bar position 0 to 6. initWeekDatas overwrites these weekday
     * defaults before the chart is drawn.
     */
    String[] labels={"周日","周一","周二","周三","周四","周五","周六"};
    /**
     * Date strings for the seven bars, with index 0 six days ago and index 6 today. They use
     * TimeStepUtil's date format, which stored records must share to match.
     */
    String[] dayLabels;

    public static ExerciseStepChatFragment getInstance(FmCityResult.FmCityEntity groupBean){
        ExerciseStepChatFragment fragment  = new ExerciseStepChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FmContract.Presenter createPresenter() {
        return new FmPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercisechat;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = FragmentExercisechatBinding.bind(mRootView);
        baseBinding = binding;
        // Paired with unregister in onDestroyView. Registering the same subscriber again without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        // Must run before syncStepDatas, which loops over dayLabels and would fail while it is
        // still null.
        initWeekDatas();
        initUI();
        syncStepDatas();
    }

    private void initUI() {
        binding.mBarChart.setScaleEnabled(false);
        Legend legend = binding.mBarChart.getLegend();
        legend.setEnabled(false);
        //获取描述
        Description description = binding.mBarChart.getDescription();
        description.setEnabled(false);
        //设置整个条状图在X轴上的均匀分布
        binding.mBarChart.setFitBars(true);
        //不开启网格背景
        binding.mBarChart.setDrawGridBackground(false);
        // Both axes animate over 1500 ms when the chart draws.
        binding.mBarChart.animateXY(1500, 1500);

        XAxis xAxis = binding.mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//把x座标设置为落地
        xAxis.setDrawGridLines(false);//把竖列的网格线去掉
        xAxis.setTextColor(Color.parseColor("#361605"));//设置文字的颜色
        // 设置横坐标label格式
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // value is a bar's x position from 0 to 6, so it indexes labels directly. For
                // example, x = 6 gives today's weekday.
                return labels[(int)value];
            }
        });

        YAxis leftAxis = binding.mBarChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Fixing the baseline at zero keeps bar heights proportional to the actual step counts.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#361605"));//设置文字的颜色
        YAxis rightAxis = binding.mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
    }


    private void syncStepDatas() {
        // The DAO is created on the first sync and reused after that.
        if (stepDataDao == null) {
            stepDataDao = new StepDataDao(getContext());
        }
        // Returns every stored day, not only this week. Records outside the seven-day window match
        // no label and are skipped.
        List<StepEntity> weekList = stepDataDao.getAllDatas();
        int valueLength = (weekList != null && !CollectionUtils.isEmpty(weekList))
                ? weekList.size() : 0;
        //定义个value集合
        ArrayList<BarEntry> values = new ArrayList<>();
        // All seven bars start at zero, so a day with no record still gets a slot and a label.
        BarEntry be1 = new BarEntry(0f, 0f);
        BarEntry be2 = new BarEntry(1f, 0f);
        BarEntry be3 = new BarEntry(2f, 0f);
        BarEntry be4 = new BarEntry(3f, 0f);
        BarEntry be5 = new BarEntry(4f, 0f);
        BarEntry be6 = new BarEntry(5f, 0f);
        BarEntry be7 = new BarEntry(6f, 0f);
        values.add(be1);
        values.add(be2);
        values.add(be3);
        values.add(be4);
        values.add(be5);
        values.add(be6);
        values.add(be7);
        if (weekList!=null && !CollectionUtils.isEmpty(weekList)) {
            for (int i = 0; i < valueLength; i++) {
                StepEntity stepData = weekList.get(i);
                int step = stepData.getSteps();
                boolean isNeedExists = false;
                int labelIndex=-1;
                // Linear search over the seven dates. If two records share a date, the later one
                // in weekList overwrites the earlier one.
                for(int j=0;j<dayLabels.length;j++) {
                    if (dayLabels[j].equals(stepData.getCurDate())) {
                        isNeedExists = true;
                        labelIndex=j;
                        break;
                    }
                }
                if (isNeedExists) {
                    BarEntry barEntry = values.get(labelIndex);
                    barEntry.setY(step);
                }
            }
        }

        // On a later sync, the existing data set is updated in place and the chart is notified.
        // This keeps the styling set up on the first build.
        if (binding.mBarChart.getData() != null && binding.mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) binding.mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            binding.mBarChart.getData().notifyDataChanged();
            binding.mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "步行图");
            set1.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value) {
                    // A zero bar shows no text. A value of 3250.0 is shown as "3250步".
                    int steps = (int)value;
                    if(steps == 0) {
                        return "";
                    }
                    return steps+"步";
                }
            });

            // This overload treats the ints as colour resource ids and resolves them through the
            // given context.
            set1.setColors(new int[]{ R.color.main_text_color},getActivity());
            set1.setBarBorderWidth(0f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData mPieData = new BarData(dataSets);
            mPieData.setValueTextColor(Color.parseColor("#361605"));//设置柱上数值文字的颜色
            mPieData.setValueTextSize(12f);//设置柱上数值文字的大小
            //把数据 放入到 mBarChart 中
            binding.mBarChart.setData(mPieData);
        }
        binding.mBarChart.setFitBars(true);
        binding.mBarChart.invalidate();
    }

    public void initWeekDatas() {

        // Labels are rebuilt from the real dates, so labels[i] is the weekday of dayLabels[i].
        dayLabels = getBeforeSevenDay();
        for(int i =0;i< dayLabels.length;i++) {
            String weekStr = TimeStepUtil.Companion.getWeekStr(dayLabels[i]);
            labels[i] = weekStr;
        }
    }

    /**
     * Builds the dates oldest first. For i = 0 to 5 it writes today minus (i+1) days into index 5
     * - i, so i = 0 puts yesterday at 5 and i = 5 puts six days ago at 0. Index 6 is then set to
     * today.
     */
    public static String[] getBeforeSevenDay() {
        Calendar c;
        String[] nameArrys;
        nameArrys = new String[7];
        SimpleDateFormat sdf2 = TimeStepUtil.Companion.getDateFormat();
        for (int i = 0; i < nameArrys.length - 1; i++) {
            // A fresh Calendar on each pass keeps the day offsets from adding up.
            c = Calendar.getInstance();
            c.add(Calendar.DATE, 0 - i - 1);
            Date date = c.getTime();
            nameArrys[nameArrys.length - i - 2] = sdf2.format(date);
        }
        c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        Date date = c.getTime();
        nameArrys[nameArrys.length - 1] = sdf2.format(date);

        return nameArrys;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent event) {

    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

/*
 * Styles MPAndroidChart views for a sleep report and fills them from caller data, through one
 * lazily created shared instance. Pie, line and bar charts each have methods that apply styling
 * and methods that build entries, wrap them in a data set and finish with setData and invalidate.
 * The pie charts need their chart and legend setup before the matching data method, because that
 * method sets the final rotation and colours. setChartFillDrawable only acts on a line chart that
 * already has data, so it belongs after initLineChart4 or initLineChart5. Apart from the
 * singleton, every method works only on the views passed in.
 */
package com.drabevan.control.sylera.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.drabevan.control.sylera.IotUtils;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;

import java.util.ArrayList;
import java.util.List;

public class MpSleepChatUiManager {

    public final String TAG = getClass().getSimpleName();

    public static String SP_LVMI_USER_DATA = "sp_lvmi_user_data";

    public static String SP_NAME = "LM_USER";

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static MpSleepChatUiManager instance;

    /**
     * The outer null check skips locking once the instance exists. The inner check runs under the
     * class lock, so two threads that both pass the first check still create only one instance.
     */
    public static MpSleepChatUiManager getInstance() {
        if (instance == null) {
            synchronized (MpSleepChatUiManager.class) {
                if (instance == null) {
                    instance = new MpSleepChatUiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Styles a thin ring. A hole radius of 82 percent leaves only an outer band, entry labels are
     * hidden, and rotation by touch is off so the angle set later in initPie1Data stays as
     * computed. Percent mode leaves the two slices unchanged, since they already sum to 100.
     */
    public void initPie1Chart(final PieChart pie1Chat) {
        pie1Chat.setUsePercentValues(true);// 使用百分比
        pie1Chat.getDescription().setText("");// 设置描述文字
        pie1Chat.setHighlightPerTapEnabled(true);// 设置点击是否有效果
        pie1Chat.animateX(0);
        pie1Chat.setDrawEntryLabels(false);//绘制实体标签
        pie1Chat.setEntryLabelColor(Color.WHITE);// 实体标签颜色
        pie1Chat.setEntryLabelTextSize(10f);// 实体标签文字大小
        pie1Chat.setDrawHoleEnabled(true);// 绘制饼形图中间
        pie1Chat.setHoleRadius(82f);//饼形图中间空白部分半径
        pie1Chat.setHoleColor(Color.WHITE);// 设置饼形图中间颜色
        pie1Chat.setDrawCenterText(false);
        pie1Chat.setCenterText("");
        pie1Chat.setCenterTextSize(10f);
        pie1Chat.setCenterTextColor(Color.RED);
        pie1Chat.setTransparentCircleRadius(31f);
        pie1Chat.setTransparentCircleColor(Color.BLACK);
        pie1Chat.setTransparentCircleAlpha(50);
        pie1Chat.setRotationAngle(0.0f);
        pie1Chat.setRotationEnabled(false);
        pie1Chat.setExtraOffsets(1f, 1f, 1f, 1f);
    }

    /**
     * The legend is disabled first, so the alignment, offsets and text settings below only show if
     * something enables it again later.
     */
    public void initPie1Legend(PieChart pie1Chat) {
        Legend l = pie1Chat.getLegend();
        l.setEnabled(false);
        //设置图例的布局方向，垂直居中
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        //位置在右侧
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setYOffset(-30f);//垂直偏移量
        l.setXOffset(15f);//水平偏移量
        pie1Chat.setExtraOffsets(1f, 1f, 1f, 1f);//饼图四周偏移量
        l.setYEntrySpace(10f);//说明实例之间距离
        l.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例的说明方向，垂直，水平分布
        l.setForm(Legend.LegendForm.SQUARE);//图例类型
        l.setFormSize(10f);//图例大小
        l.setTextSize(10f);//图例字体大小
        l.setTextColor(pie1Chat.getResources().getColor(R.color.black));//图例字体颜色
        l.setFormToTextSpace(5f);//颜色形状和文字间隔距离
        l.setDrawInside(false);//图例绘制在图表区域之外
        l.setWordWrapEnabled(false);//图例不自动换行
    }

    /**
     * Builds a two-slice ring. The first slice is the remainder, 100 - sleepValue, in the
     * background colour; the second is sleepValue in colorId. colorId goes straight into
     * setColors, so it must be a resolved colour int, not a resource id. Nothing clamps
     * sleepValue: 120 gives a remainder entry of -20.
     */
    public void initPie1Data(PieChart chart, int sleepValue, int colorId) {
        ArrayList<PieEntry> pie1Entries = new ArrayList<>();
        // Appending "%" and then cutting the last character leaves the bare integer text, e.g. 30
        // -> "30%" -> "30", which parseFloat then reads as 30.0.
        String unSleepStr = (100 - sleepValue) + "" + "%";
        String SleepStr = sleepValue + "" + "%";
        unSleepStr = unSleepStr.substring(0, unSleepStr.length() - 1);
        SleepStr = SleepStr.substring(0, SleepStr.length() - 1);
        // Both labels share the same prefix, and neither is drawn, because initPie1Chart turns
        // entry labels off.
        pie1Entries.add(new PieEntry(Float.parseFloat(unSleepStr), "睡眠" + unSleepStr));
        pie1Entries.add(new PieEntry(Float.parseFloat(SleepStr), "睡眠" + SleepStr));

        PieDataSet dataSet = new PieDataSet(pie1Entries, null);
        dataSet.setSliceSpace(0f);//设置饼块之间的间隔
        dataSet.setSelectionShift(0f);

        // 背景色与传入的颜色值
        dataSet.setColors(new int[]{chart.getResources().getColor(R.color.cf1f2f6), colorId});

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(12f);
        // Chart angles start at three o'clock and grow clockwise. For sleepValue 30: 30 / 100 *
        // 360 + 270 = 378, i.e. 18 degrees. The remainder slice spans 252 degrees, so it ends at
        // 270 (the top), and the sleep slice starts exactly at the top.
        chart.setRotationAngle(Float.parseFloat(SleepStr) / 100 * 360 + 270);//让睡眠部分的起始位置对齐顶部
        // Values stay enabled but render as empty strings, so no numbers appear on the ring.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }

    public void setPie1Desc(TextView leftDesc, TextView rightDesc, String Lstring, String Rstring) {
        leftDesc.setText(Lstring);
        rightDesc.setText(Rstring);
    }

    /**
     * Same setup as initPie1Chart, but with a thicker ring (hole radius 72 percent), a hole filled
     * with a resource colour, and no extra offsets around the chart.
     */
    public void initPie3Chart(final PieChart pie3Chart) {
        pie3Chart.setUsePercentValues(true);// 使用百分比
        pie3Chart.getDescription().setText("");// 设置描述文字
        pie3Chart.setHighlightPerTapEnabled(true);// 设置点击是否有效果
        pie3Chart.animateX(0);
        pie3Chart.setDrawEntryLabels(false);
        pie3Chart.setEntryLabelColor(Color.WHITE);// 实体标签颜色
        pie3Chart.setEntryLabelTextSize(10f);// 实体标签文字大小
        pie3Chart.setDrawHoleEnabled(true);// 绘制饼形图中间
        pie3Chart.setHoleRadius(72f);//饼形图中间空白部分半径
        pie3Chart.setHoleColor(pie3Chart.getResources().getColor(R.color.cf1f4fa));// 设置饼形图中间颜色
        pie3Chart.setDrawCenterText(false);
        pie3Chart.setCenterText("");
        pie3Chart.setCenterTextSize(10f);
        pie3Chart.setCenterTextColor(Color.RED);
        pie3Chart.setTransparentCircleRadius(31f);
        pie3Chart.setTransparentCircleColor(Color.BLACK);
        pie3Chart.setTransparentCircleAlpha(50);
        pie3Chart.setRotationAngle(0.0f);
        pie3Chart.setRotationEnabled(false);
        pie3Chart.setExtraOffsets(0f, 0f, 0f, 0f);
    }

    /**
     * Only hides the legend; the pie3 chart shows no legend layout.
     */
    public void initPie3Legend(PieChart pie3Chart) {
        Legend l = pie3Chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Turns five raw amounts into five slices. Each amount becomes a percentage of their sum via
     * IotUtils, is converted to text and parsed back to float. The colours below pair by position
     * with the entries: shallow, deep, dream, awake, then turns. Percent mode normalises the
     * slices again against their own total.
     */
    public void initPie3Data(PieChart pie2Chart3, long shallowSleep, long deepSleep, long rem, long wakeTime, long turnData) {
        ArrayList<PieEntry> pie2Entries = new ArrayList<>();
        // The turn count is added to the denominator as if it were a duration. For example,
        // durations 100, 50, 30 and 10 plus 10 turns give a total of 200, and the turns slice gets
        // its share of that 200.
        long totalSleepTima = shallowSleep + deepSleep + rem + wakeTime + 1 * turnData;
        // Whatever calculatePercentageNum returns must print as text that Float.parseFloat
        // accepts, or the slice build fails with a NumberFormatException.
        String shallowSleepPer = IotUtils.calculatePercentageNum(shallowSleep, totalSleepTima) + "";
        String deepSleepPer = IotUtils.calculatePercentageNum(deepSleep, totalSleepTima) + "";
        String remPer = IotUtils.calculatePercentageNum(rem, totalSleepTima) + "";
        String wakeTimePer = IotUtils.calculatePercentageNum(wakeTime, totalSleepTima) + "";
        String turnDataPer = IotUtils.calculatePercentageNum(1 * turnData, totalSleepTima) + "";
        pie2Entries.add(new PieEntry(Float.parseFloat(shallowSleepPer), "浅睡时长 "));
        pie2Entries.add(new PieEntry(Float.parseFloat(deepSleepPer), "深睡时长 "));
        pie2Entries.add(new PieEntry(Float.parseFloat(remPer), "做梦时长 "));
        pie2Entries.add(new PieEntry(Float.parseFloat(wakeTimePer), "清醒时长 "));
        pie2Entries.add(new PieEntry(Float.parseFloat(turnDataPer), "翻身次数 "));

        PieDataSet dataSet = new PieDataSet(pie2Entries, null);
        dataSet.setSliceSpace(0f);//设置饼块之间的间隔
        dataSet.setSelectionShift(0f);
        dataSet.setColors(pie2Chart3.getResources().getColor(R.color.c2bceb8),
                pie2Chart3.getResources().getColor(R.color.c88a2fa),
                pie2Chart3.getResources().getColor(R.color.cffc57a), pie2Chart3.getResources().getColor(R.color.cff5fa3),
                pie2Chart3.getResources().getColor(R.color.caab4d4));

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(12f);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        pie2Chart3.setData(data);

        // undo all highlights
        pie2Chart3.highlightValues(null);

        pie2Chart3.invalidate();
    }

    /**
     * A null or empty list returns before any styling, leaving the chart as it was. Otherwise
     * point i is placed at x = i with the parsed value as y. A value that is not numeric text
     * throws from parseFloat. Touch is off, so the chart is display only.
     */
    public void initLineChart4(LineChart chart, List<QueryResourceHistoryResult.DataDTO> hrList) {
        if (CollectionUtils.isEmpty(hrList)) {
            return;
        }
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        chart.setTouchEnabled(false);
        chart.setEnabled(false);
        chart.setExtraBottomOffset(10f);
        chart.setBackgroundColor(Color.parseColor("#00000000"));
        chart.setGridBackgroundColor(Color.parseColor("#00000000"));
        chart.setNoDataText("数据加载中");
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            float val = Float.parseFloat(hrList.get(i).value);
            values.add(new Entry(i, val));
        }
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "线性图");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//绘制模式
        set1.setCubicIntensity(0.2f);
        set1.setColors(new int[]{chart.getResources().getColor(R.color.c2dceb9)});

        set1.setDrawFilled(true);
        // A fill colour with alpha 0x4d draws a translucent area under the curve;
        // setChartFillDrawable can replace it later.
        set1.setFillColor(Color.parseColor("#4d2BCEB8"));
        ContextCompat.getDrawable(chart.getContext(), R.drawable.fade_green);

        set1.setDrawCircleHole(false);//设置是否绘制点上的空心圆
        set1.setDrawCircles(false);//设置是否绘制点

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setDrawValues(false);  //设置是否显示数值

        // set data
        chart.setData(data);

        final XAxis xVals = chart.getXAxis();
        xVals.setPosition(XAxis.XAxisPosition.BOTTOM);
        xVals.setGranularity(1f);
        l.setFormSize(10f);//图例的大小
        xVals.setTextSize(10f);
        xVals.setTextColor(chart.getResources().getColor(R.color.color_999999));
        xVals.setDrawGridLines(false);
        xVals.setDrawAxisLine(true);
        //强制显示6个刻度
        xVals.setLabelCount(6, true);
        xVals.setAvoidFirstLastClipping(true);
        xVals.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Six forced labels land on evenly spaced, often fractional, x positions. With 50
                // points the range is 0..49 and the step is 9.8, so the positions 0, 9.8, 19.6,
                // 29.4, 39.2 and 49 truncate to indices 0, 9, 19, 29, 39 and 49. The clamp keeps
                // any position past either end inside the list.
                int index = Math.max(0, Math.min(hrList.size() - 1, (int) value));
                // timeStamp is treated as epoch milliseconds and shown as hours and minutes.
                return TimeUtils.millis2String(hrList.get(index).timeStamp, "HH:mm");
            }
        });

        //Y轴数据
        YAxis left = chart.getAxisLeft();
        left.setGranularity(10f);
        left.setLabelCount(10, true);
        left.setDrawGridLines(false);
        left.setTextSize(10f);
        left.setTextColor(chart.getResources().getColor(R.color.color_999999));
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds each axis label to a whole number with no decimals, followed by a space.
                return String.format("%.0f ", value);
            }
        });
        chart.getAxisRight().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Same flow as initLineChart4, with these differences: a different line colour, no explicit
     * fill colour (the data set default is used until setChartFillDrawable), and six forced
     * left-axis labels instead of ten.
     */
    public void initLineChart5(LineChart chart, List<QueryResourceHistoryResult.DataDTO> hrList) {
        if (CollectionUtils.isEmpty(hrList)) {
            return;
        }
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);

        chart.setTouchEnabled(false);
        chart.setEnabled(false);

        chart.setExtraBottomOffset(10f);
        chart.setBackgroundColor(Color.parseColor("#00000000"));
        chart.setGridBackgroundColor(Color.parseColor("#00000000"));
        chart.setNoDataText("数据加载中");
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            float val = Float.parseFloat(hrList.get(i).value);
            values.add(new Entry(i, val));
        }
        Legend l = chart.getLegend();
        l.setEnabled(false);

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "线性图");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//绘制模式
        set1.setCubicIntensity(0.2f);
        set1.setColors(new int[]{chart.getResources().getColor(R.color.c80aef9)});
        set1.setDrawFilled(true);
        ContextCompat.getDrawable(chart.getContext(), R.drawable.fade_blue);

        set1.setDrawCircleHole(false);//设置是否绘制点上的空心圆
        set1.setDrawCircles(false);//设置是否绘制点

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setDrawValues(false);  //设置是否显示数值

        // set data
        chart.setData(data);

        final XAxis xVals = chart.getXAxis();
        xVals.setPosition(XAxis.XAxisPosition.BOTTOM);
        xVals.setGranularity(1f);
        xVals.setTextSize(10f);
        xVals.setDrawGridLines(false);
        xVals.setDrawAxisLine(true);
        //强制显示6个刻度
        xVals.setLabelCount(6, true);
        xVals.setAvoidFirstLastClipping(true);
        xVals.setTextColor(chart.getResources().getColor(R.color.color_999999));

        xVals.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = Math.max(0, Math.min(hrList.size() - 1, (int) value));
                return TimeUtils.millis2String(hrList.get(index).timeStamp, "HH:mm");
            }
        });

        //Y轴数据
        YAxis left = chart.getAxisLeft();
        left.setGranularity(10f);
        left.setLabelCount(6, true);
        left.setDrawGridLines(false);

        left.setTextSize(10f);
        left.setTextColor(chart.getResources().getColor(R.color.color_999999));
        left.setTextColor(chart.getResources().getColor(R.color.color_999999));

        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.0f ", value);
            }
        });
        chart.getAxisRight().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Does nothing if the chart has no data yet, for example after a line chart method returned
     * early on an empty list. The first data set is cast to LineDataSet, so this only fits line
     * charts. Once a fill drawable is set, it is drawn in place of the plain fill colour.
     */
    public void setChartFillDrawable(LineChart chart, Drawable drawable) {
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setDrawFilled(true);
            set1.setFillDrawable(drawable);
            chart.invalidate();
        }
    }

    /**
     * Hides both y axes and fixes the left one to 0..100, which matches the stacks from
     * getBarEnty, whose segments sum to at most 100. Styling comes first and setData runs last.
     * Unlike the line charts, the x label position is truncated and used directly as a list index,
     * so every label position must fall on a valid index.
     */
    public void initBar2Chat(BarChart bar2Chart, List<QueryResourceHistoryResult.DataDTO> list) {
        bar2Chart.getDescription().setEnabled(false);
        bar2Chart.setDrawGridBackground(false);
        bar2Chart.setPinchZoom(false);

        bar2Chart.setTouchEnabled(false);
        bar2Chart.setEnabled(false);
        bar2Chart.setBackgroundColor(Color.parseColor("#00000000"));
        bar2Chart.setGridBackgroundColor(Color.parseColor("#00000000"));
        bar2Chart.getDescription().setEnabled(false);
        bar2Chart.setPinchZoom(false);
        bar2Chart.setDrawGridBackground(false);
        bar2Chart.setDrawBarShadow(false);
        bar2Chart.setDrawValueAboveBar(false);
        bar2Chart.setHighlightFullBarEnabled(false);
        bar2Chart.setExtraBottomOffset(10f);

        YAxis left = bar2Chart.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setAxisMaximum(100f);
        left.setDrawAxisLine(false);
        left.setDrawLabels(false);
        left.setDrawGridLines(false);
        left.enableGridDashedLine(12f, 12f, 0);
        left.setGranularity(25);

        YAxis right = bar2Chart.getAxisRight();
        right.setDrawAxisLine(false);
        right.setDrawLabels(false);
        right.setDrawGridLines(false);
        right.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });


        XAxis xAxis = bar2Chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        //强制显示6个刻度
        xAxis.setLabelCount(6, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(bar2Chart.getResources().getColor(R.color.color_999999));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return TimeUtils.millis2String(list.get((int) value).timeStamp, "HH:mm");
            }
        });

        Legend l = bar2Chart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        setData(bar2Chart, list);
    }

    /**
     * If the chart already holds a data set, only its values are replaced, and both the data and
     * the chart are notified so that axis ranges are recomputed. Colours and stack labels are set
     * only when the data set is first created, so they carry over unchanged on later calls.
     */
    private void setData(BarChart chart, List<QueryResourceHistoryResult.DataDTO> list) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BarEntry barEntry = getBarEnty(list.get(i), i);
            values.add(barEntry);
        }

        BarDataSet set1;
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 定义一个数据集，将data添加到这个数据集中
            set1 = new BarDataSet(values, "");
            //堆叠柱状图各段的颜色
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"", "浅睡", "深睡", "做梦", "清醒"});
            set1.setDrawValues(false);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // 柱状图块的宽度
            data.setBarWidth(1f);
            data.setValueTextColor(Color.WHITE);
            // 将柱状图数据添加到图表中
            chart.setData(data);
        }
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * Maps a status string to a five-segment stack. Segment 0 is a spacer, and a 25-unit coloured
     * band sits in one of slots 1 to 4, matching the stack labels. "3" draws slot 1 at 0-25; "2"
     * draws a 25 spacer plus slot 2 at 25-50; "1" draws slot 3 at 50-75; "0" draws slot 4 at
     * 75-100. Any other value, including null (StringUtils.equals accepts null), gives an empty
     * bar.
     */
    private BarEntry getBarEnty(QueryResourceHistoryResult.DataDTO dataDTO, int index) {
        if (StringUtils.equals(dataDTO.value, "3")) {
            return new BarEntry(index, new float[]{0f, 25f, 0f, 0f, 0f});
        } else if (StringUtils.equals(dataDTO.value, "2")) {
            return new BarEntry(index, new float[]{25f, 0f, 25f, 0f, 0f});
        } else if (StringUtils.equals(dataDTO.value, "1")) {
            return new BarEntry(index, new float[]{50f, 0f, 0f, 25f, 0f});
        } else if (StringUtils.equals(dataDTO.value, "0")) {
            return new BarEntry(index, new float[]{75f, 0f, 0f, 0f, 25f});
        } else {
            return new BarEntry(index, new float[]{0f, 0f, 0f, 0f, 0f});
        }
    }

    /**
     * 堆叠柱状图各段的颜色
     *
     * @return 颜色数组
     */
    private int[] getColors() {
        // The colour order follows the stack slots: slot 0 is white and paints the spacer under
        // each band, and slots 1 to 4 colour the four status bands.
        int colors[] = new int[5];
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                colors[i] = rgb("#ffffff");
            } else if (i == 1) {
                colors[i] = rgb("#88A2FA");
            } else if (i == 2) {
                colors[i] = rgb("#2BCEB8");
            } else if (i == 3) {
                colors[i] = rgb("#FFC57A");
            } else if (i == 4) {
                colors[i] = rgb("#FF5FA3");
            }
        }
        return colors;
    }

    /**
     * 将 "#RRGGBB" 形式的字符串转为不透明的颜色值
     */
    public static int rgb(String inputColor) {
        // Parses the hex digits after "#" and splits them into bytes; Color.rgb then sets alpha to
        // 255. Example: "#88A2FA" gives 0x88A2FA, so r = 136, g = 162, b = 250. Parsing as long
        // avoids overflow for eight-digit input, but only the low 24 bits are read, so any leading
        // alpha byte is dropped.
        int color = (int) Long.parseLong(inputColor.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

}

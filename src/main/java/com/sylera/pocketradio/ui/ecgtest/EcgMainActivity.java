/*
 * Shows two live line charts, a 200-point heart trace and a 50-point breathing trace, fed one
 * Entry at a time. init wires the views, creates the Presenter, calls request and then attachV,
 * which starts the presenter's timer threads. Those threads post hreceiveData and breceiveData
 * calls to the main thread. Each receive method appends to the list its chart's data set was built
 * from and keeps a fixed window by renumbering X and dropping the oldest point. It then redraws
 * the chart and shows the latest Y value as text.
 */
package com.sylera.pocketradio.ui.ecgtest;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.ecgtest.listener.IPresenter;
import com.sylera.pocketradio.ui.ecgtest.listener.IView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class EcgMainActivity extends AppCompatActivity implements IView {
    IPresenter presenter;
    LineChart heart,breathe;
    TextView heart_show,breathe_show;
    /**
     * Both init methods assign these fields, so after initBreathe they refer to the breathing
     * chart's data set and data, not the heart chart's.
     */
    LineDataSet lds;
    LineData ld;
    /**
     * Backing lists of the two data sets; they change only in the receive methods, which run on
     * the main thread.
     */
    List<Entry> hentries = new ArrayList<>();
    List<Entry> bentries = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainecg);
        init();
        getPackageName();
    }

    private void init(){
        find();
        presenter = new Presenter();
        // request fills the presenter's value tables before attachV starts its threads. Updates
        // are posted to the main thread, so none can run until onCreate returns, which is after
        // initChart has given both charts their data.
        presenter.request();
        presenter.attachV(this);
        initChart();
    }
    private void find(){
        heart = findViewById(R.id.heart);
        breathe = findViewById(R.id.breathe);
        heart_show = findViewById(R.id.heart_show);
        breathe_show = findViewById(R.id.breathe_show);
    }

    @Override
    public void hreceiveData(Entry entry) {
        hentries.add(entry);
        // When the 201st point arrives, X is renumbered 0 to 200 and the first point is removed,
        // leaving X 1 to 200 on the 0–200 axis set in initHeart. This repeats on every later
        // point, so the window stays at 200.
        if (hentries.size()>200){
            int i = 0;
            for (Entry e:hentries){
                e.setX(i);
                i++;
            }
            hentries.remove(0);
        }
        // The heart data set was built from hentries in initHeart; invalidate asks the chart to
        // redraw after the list edit.
        heart.invalidate();
        // getY is a float, so a value of 6 displays as 6.0.
        heart_show.setText(entry.getY() + "");
    }
    @Override
    public void breceiveData(Entry entry) {
        bentries.add(entry);
        // Same window scheme with 50 points: at 51 entries X becomes 0 to 50 and the first entry
        // is dropped, leaving X 1 to 50 under the breathing X axis maximum.
        if (bentries.size()>50){
            int i = 0;
            for (Entry e:bentries){
                e.setX(i);
                i++;
            }
            bentries.remove(0);
        }
        breathe.invalidate();
        breathe_show.setText(entry.getY() + "");
    }
    private void initChart(){
        initHeart();
        initBreathe();
    }
    private void initHeart(){
        heart.setTouchEnabled(false);//是否可以点触或者是否触发事件
        heart.setEnabled(false);//是否可用

        Description description = new Description();
        description.setText("");
        heart.setDescription(description);//设置图表描述信息

        XAxis xAxis = heart.getXAxis();
        xAxis.setAxisMaximum(200);//设置X轴最大数值
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(true);//是否绘制网格线
        xAxis.setEnabled(false);//是否可用
        YAxis rightAxis = heart.getAxisRight();
        YAxis leftAxis = heart.getAxisLeft();
        // The 0–40 range holds the heart values the presenter sends, which lie between 5 and 16.
        leftAxis.setAxisMaximum(40);//设置y轴最大值
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(false);
        rightAxis.setAxisMaximum(40);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(true);
        rightAxis.setEnabled(false);
        //.. 这里获取了x轴和y轴做了一些常规设置
        lds = new LineDataSet(hentries,"心电图表数据");
        lds.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lds.setDrawCircles(false);//是否绘制数据点圈圈
        ld = new LineData(lds);
        ld.setDrawValues(false);//是否绘制数值
        heart.setData(ld);//将最初的数据交给chart
        heart.invalidate();//刷新
    }
    private void initBreathe(){
        breathe.setTouchEnabled(false);//是否可以点触或者是否触发事件
        breathe.setEnabled(false);//是否可用

        Description description = new Description();
        description.setText("");
        breathe.setDescription(description);//设置图表描述信息

        XAxis xAxis = breathe.getXAxis();
        xAxis.setAxisMaximum(50);//设置X轴最大数值
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);//是否绘制网格线
        xAxis.setEnabled(false);//是否可用
        YAxis rightAxis = breathe.getAxisRight();
        YAxis leftAxis = breathe.getAxisLeft();
        // The 0–20 range covers the breathing values 15 to 17 and the constant 6 sent while
        // DataFlag is false.
        leftAxis.setAxisMaximum(20);//设置y轴最大值
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        rightAxis.setAxisMaximum(20);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        //.. 这里获取了x轴和y轴做了一些常规设置
        lds = new LineDataSet(bentries,"呼吸图数据");
        lds.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lds.setDrawCircles(false);//是否绘制数据点圈圈
        ld = new LineData(lds);
        ld.setDrawValues(false);//是否绘制数值
        breathe.setData(ld);//将最初的数据交给chart
        breathe.invalidate();//刷新
    }
}

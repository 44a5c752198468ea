package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The area an ECG trace is drawn in. */
public class ECGChartView extends View {
    public ECGChartView(Context context) {
        super(context);
    }

    public ECGChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECGChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

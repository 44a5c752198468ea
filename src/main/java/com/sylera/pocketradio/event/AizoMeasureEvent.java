/*
 * Bundles a type code, a MeasureResult and a manual-measurement flag into one event, all public
 * and set by the constructor.
 */
package com.sylera.pocketradio.event;

import com.obdevex.ringsdk.measure.MeasureResult;

public class AizoMeasureEvent {
    public int type;
    public MeasureResult result;
    public boolean fromManual;//是否来自点击单个测量方式的方法进行的测量数据

    public AizoMeasureEvent(int type, MeasureResult result, boolean fromManual) {
        this.type = type;
        this.result = result;
        this.fromManual = fromManual;
    }
}

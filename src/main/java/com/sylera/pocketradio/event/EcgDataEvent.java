/*
 * Carries ECG readings either as one value plus a sample array or as two separate values.
 */
package com.sylera.pocketradio.event;

public class EcgDataEvent {
    public int index0Value;
    public int index1Value;
    public int[] ecgData;

    /**
     * index1Value stays 0 here, while the other constructor leaves ecgData null.
     */
    public EcgDataEvent(int index0Value, int[] ecgData) {
        this.index0Value = index0Value;
        this.ecgData = ecgData;
    }

    public EcgDataEvent(int index0Value, int index1Value) {
        this.index0Value = index0Value;
        this.index1Value = index1Value;
    }
}

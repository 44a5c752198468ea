/*
 * Carries one int value plus ECG readings as a list of strings; the list reference passed in is
 * stored as is.
 */
package com.sylera.pocketradio.event;

import java.util.List;

public class YuEcgDataEvent {
    public int index0Value;
    public List<String> ecgValues;

    public YuEcgDataEvent(int index0Value, List<String> ecgValues) {
        this.index0Value = index0Value;
        this.ecgValues = ecgValues;
    }
}

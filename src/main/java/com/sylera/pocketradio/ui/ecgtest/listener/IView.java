/*
 * Callbacks that deliver one chart entry at a time for the heart and breathing charts.
 */
package com.sylera.pocketradio.ui.ecgtest.listener;

import com.github.mikephil.charting.data.Entry;

public interface IView {
    void hreceiveData(Entry entry);
    void breceiveData(Entry entry);
}

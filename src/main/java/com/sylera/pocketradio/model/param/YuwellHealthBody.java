/*
 * Raw ECG samples as strings, with the sample rate and nullable ADC zero and gain values.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;
import java.util.List;

public class YuwellHealthBody implements Serializable {
    public List<String> rawEcg;
    public int sampleRate;
    public Double adcZero;
    public Double adcGain;
}

/*
 * Serializable parameter whose only constructor requires the time value.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class EcgDataParm implements Serializable {
    public EcgDataParm(int time){
this.time=time;}
    public int time;
}

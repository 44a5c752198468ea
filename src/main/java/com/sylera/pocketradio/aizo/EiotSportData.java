/*
 * Groups one sport reading: a step count, calories as a float, and an integer distance.
 */
package com.sylera.pocketradio.aizo;

public class EiotSportData {

    public int step;
    public float  kcal;
    public int distance;

    public EiotSportData(int step, float kcal, int distance) {
        this.step = step;
        this.kcal = kcal;
        this.distance = distance;
    }
}

/*
 * Declares the read and hide operations of a province, city and area wheel picker.
 */
package com.drabevan.commonui.wheelpicker.widgets;

public interface IWheelAreaPicker {
    String getProvince();

    String getCity();

    String getArea();

    void hideArea();
}

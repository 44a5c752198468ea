/*
 * Two constants, one for a weather request and one for its success.
 */
package com.ixrotec.common.event;

/**
 *描述：天气请求状态
 */


public enum WeatherEvent {

    WEATHER_REQUST,
    WEATHER_SUCCES

}

/*
 * Holds a weather reply: an Integer code and a message, an extra buffer string and a tts text;
 * code is boxed and may be null.
 */
package com.sylera.pocketradio.model.result;

public class WeatherResult {


    /**
     * extend_buf :
     * code : 0
     * msg : 请求成功
     */

    public String extend_buf;
    public String tts;
    public Integer code;
    public String msg;

}

/*
 * Serializable carrier for a weather service reply with a numeric code, message, extra payload
 * string and tts text, all printed by toString for logging.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class WeatherDataSourceBean implements Serializable {
        public int code;
        public String extend_buf;
        private String msg;
        private String tts;

        @Override
        public String toString() {
                return "WeatherDataSourceBean{" + "code=" + code + ", extend_buf='" + extend_buf + '\'' + ", msg='" + msg + '\'' + ", tts='" + tts + '\'' + '}';
        }
}

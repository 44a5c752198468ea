/*
 * Holds one reported value string with its statusCode, resourceId, model, subjectId and time, plus
 * a nested trigger source.
 */
package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;

public class IotMsgSubDataReport implements Serializable {

    public int statusCode;

    public String resourceId;

    public String model;

    public String subjectId;

    public String time;

    public TriggerSourceDTO triggerSource;

    public String value;

    /**
     * A nested holder for a type number, an id and its own time.
     */
    public static class TriggerSourceDTO  implements Serializable{
        /**
         * This is an Integer, so it stays null when unset, unlike the outer int statusCode, which
         * defaults to zero.
         */
        public Integer type;
        public String id;
        public String time;
    }
}

/*
 * Tag entry with a boxed id, null when absent, and a name.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class LoveTypeBean implements Serializable {

   
    public  Integer id;
    /**
     * tag名称
     */
    public  String name;
}

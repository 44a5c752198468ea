/*
 * Serializable catering type with a nullable id, a prompt message and a name.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class CateringTypeBean implements Serializable {

    /**
     * id
     */
    public Integer id;
    /**
     * 提示
     */
    public String msg;
    /**
     * 名称
     */
    public String name;
}

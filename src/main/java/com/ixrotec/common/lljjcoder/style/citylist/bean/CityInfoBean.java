/*
 * Serializable holder of a city's id and name, each read and written through a plain getter and
 * setter.
 */
package com.ixrotec.common.lljjcoder.style.citylist.bean;

import java.io.Serializable;

/**
 * A city of the city lists.
 */
public class CityInfoBean implements Serializable {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

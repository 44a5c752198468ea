/*
 * Moves the listed devices to one position; the ID list starts as an empty list.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdataDevicePositionChildRequest implements Serializable {
    public List<String> dids = new ArrayList<>();
    public String positionId;
}

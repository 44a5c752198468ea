/*
 * Identifies one resource definition by device model and resource ID.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;

public class ResourceInfoRequst implements Serializable {
    public String resourceId;
    public String model;
    /*"model": "lumi.plug.ac028a1",
        "resourceId": "4.1.85",*/
}

/*
 * Body listing the position IDs whose details are requested.
 */
package com.drabevan.control.sylera.http.request;

import java.util.ArrayList;

public class QueryPositionDetailChildRequest {
    public ArrayList<String> positionIds;
}

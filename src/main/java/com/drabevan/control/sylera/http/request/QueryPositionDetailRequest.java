/*
 * Position detail request: an intent string plus the position ID list.
 */
package com.drabevan.control.sylera.http.request;

public class QueryPositionDetailRequest {
    public String intent;
    public QueryPositionDetailChildRequest data;
}

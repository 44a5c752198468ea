/*
 * Position query request: an intent string wrapping the paged position query.
 */
package com.drabevan.control.sylera.http.request;

public class QueryPositionInfoRequst {
    public String intent;
    public QueryPositionInfoChildRequst data;
}

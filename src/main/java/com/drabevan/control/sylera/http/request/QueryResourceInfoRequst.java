/*
 * Resource info request: an intent string plus a model and resource ID.
 */
package com.drabevan.control.sylera.http.request;

public class QueryResourceInfoRequst {
    public String intent;
    public ResourceInfoRequst data;
}

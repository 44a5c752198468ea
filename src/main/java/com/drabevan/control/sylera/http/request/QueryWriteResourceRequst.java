/*
 * Write request: an intent plus a list of per-subject resource writes.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.List;

public class QueryWriteResourceRequst implements Serializable {
    public String intent;
    public List<WriteResourceRequst> data;
}

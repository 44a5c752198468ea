/*
 * Request body for handling a contact entry by id, with a numeric type, a remark and an image id.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class ApprovalContactsBody implements Serializable {
    public int type;
    public String id;
    public String remark;
    public String imageId;


}

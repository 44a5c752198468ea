/*
 * Request body for adding a contact: mobile number, auto-answer flag, remark and image id.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class AddContactsBody implements Serializable {

    public String mobile;
    public Integer noAnswer;
    public String remark;
    public String imageId;

}

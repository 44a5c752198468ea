/*
 * Login request body with a mobile number and SMS code.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class LoginBody implements Serializable {
    public String mobile;
    public String smscode;
}

/*
 * Wraps the member list of a family account.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;
import java.util.List;

public class HhFamliyUserBean implements Serializable {
    public List<HhFamliyUserChildBean> memberList;
}

/*
 * Request body that carries a single boxed id, toId, which stays null unless set.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class TestGetSnBody implements Serializable {
    public Integer toId;
}

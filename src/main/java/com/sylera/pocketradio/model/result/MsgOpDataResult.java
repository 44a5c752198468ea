/*
 * Wraps a single OpDataChildBean, whereas OpDataResult holds a list.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.OpDataChildBean;

import java.io.Serializable;

public class MsgOpDataResult implements Serializable {
    public OpDataChildBean operationData;
}

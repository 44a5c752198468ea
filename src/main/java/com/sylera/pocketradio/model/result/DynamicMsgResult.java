/*
 * Serializable wrapper around a list of DynamicMsgChildBean items returned as one result.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.DynamicMsgChildBean;

import java.io.Serializable;
import java.util.List;

public class DynamicMsgResult implements Serializable {
    public List<DynamicMsgChildBean> list;
}

/*
 * Serializable wrapper around a list of OpDataChildBean entries.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.OpDataChildBean;

import java.io.Serializable;
import java.util.List;

public class OpDataResult implements Serializable {

    public List<OpDataChildBean> list;
}

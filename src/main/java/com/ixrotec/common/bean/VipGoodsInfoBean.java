package com.ixrotec.common.bean;

import java.io.Serializable;

/**
 * The VIP product offered to the user: id, price text and duration type.
 */
public class VipGoodsInfoBean implements Serializable {
    public Integer id;
    public String price;
    public Integer durationType;

    public Integer getDurationType() {
        return durationType;
    }
}

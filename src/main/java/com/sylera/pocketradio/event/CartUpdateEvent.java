/*
 * Wraps a CartDetailEntity so the cart contents travel with the event.
 */
package com.sylera.pocketradio.event;

import com.sylera.pocketradio.model.bean.CartDetailEntity;

/**
 * @describe: 购物车更新了
 */
public class CartUpdateEvent {
    public CartDetailEntity cartData;
    public CartUpdateEvent(CartDetailEntity cartData){
        this.cartData = cartData;
    }
}

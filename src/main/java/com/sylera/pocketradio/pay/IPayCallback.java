/*
 * Receives a payment outcome: success, failure, or user cancellation.
 */
package com.sylera.pocketradio.pay;

public interface IPayCallback {
    void onPaySuccess();
    void onPayFail();
    void onPayCancel();
}

package com.ixrotec.tencent.tim;

/**
 * Result of an IM call made through TIMKit; module names the layer that failed.
 */
public interface TIMKitCallBack<T> {

    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}

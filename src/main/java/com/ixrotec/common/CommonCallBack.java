package com.ixrotec.common;

/**
 * Result callback used across the app: onSuccess with the value, onError with a code and message.
 */
public interface CommonCallBack<T> {

    void onSuccess(T t);

    default void onError(int code, String msg) {
    }
}

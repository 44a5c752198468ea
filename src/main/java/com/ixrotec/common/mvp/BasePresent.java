package com.ixrotec.common.mvp;

import java.lang.ref.WeakReference;

/**
 * Base of the app's presenters. The view is held weakly, so a finished screen is not kept alive
 * by a pending request; getView returns null once detached.
 */
public class BasePresent<V extends IView> implements IPresent<V> {

    private WeakReference<V> mViewRef;

    @Override
    public boolean hasAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}

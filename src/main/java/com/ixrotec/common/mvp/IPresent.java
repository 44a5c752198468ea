package com.ixrotec.common.mvp;

/**
 * Presenter contract of the MVP screens: attached to its view after the screen is set up and
 * detached when it is destroyed.
 */
public interface IPresent<V extends IView> {

    boolean hasAttached();

    void attachView(V view);

    void detachView();
}

package com.luck.lib.camerax.listener;

/**
 * A tap on one of the camera screen's buttons.
 */
public interface ClickListener {
    void onClick();
}

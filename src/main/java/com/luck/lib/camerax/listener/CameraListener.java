package com.luck.lib.camerax.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of a capture: the saved photo or video, or an error.
 */
public interface CameraListener {
    void onPictureSuccess(@NonNull String file);

    void onRecordSuccess(@NonNull String file);

    void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
}

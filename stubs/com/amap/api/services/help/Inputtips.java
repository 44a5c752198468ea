// Stand-in for the AMap search SDK (com.amap.api:search, not served by any registry): typed-address
// suggestions. The map service can't be reached here, so every request answers no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, with code 1000 (success) and an empty list. */
    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(new ArrayList<>(), 1000));
    }
}

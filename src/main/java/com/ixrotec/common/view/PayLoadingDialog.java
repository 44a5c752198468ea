package com.ixrotec.common.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Loading dialog shown while a payment is being confirmed: like LoadingDialog, and back does not
 * close it.
 */
public class PayLoadingDialog extends LoadingDialog {

    public PayLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
    }
}

/*
 * Builds a modal dialog from a view-binding layout. showTxt updates the label under the spinner
 * and shows or hides it, so one dialog can be reused for different messages.
 */
package com.ixrotec.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrotec.common.R;
import com.ixrotec.common.databinding.LoadingDialogLayoutBinding;

/**
 * Modal loading dialog with an optional text under the spinner.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept so that showTxt and subclasses can reach loadingTv after construction.
     */
    protected final LoadingDialogLayoutBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_3);
        binding = LoadingDialogLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Neither the back key nor a tap outside cancels the dialog, so only code dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Sets the text; an empty text hides it. */
    public void showTxt(String msg) {
        binding.loadingTv.setText(msg);
        binding.loadingTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}

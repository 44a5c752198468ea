/*
 * A dialog built from a view binding with a title, a text and two buttons. Each part is shown only
 * when its text is non-empty. Both buttons start hidden, and only setLeftBtnText and
 * setRightBtnText can show them. The setters return this so calls can be chained. A button click
 * dismisses the dialog and then tells the listener.
 */
package com.ixrotec.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixrotec.common.R;
import com.ixrotec.common.databinding.CommonDialogLayoutBinding;

/**
 * A title, a text and up to two buttons; a button without text is hidden. Each button closes the
 * dialog and tells the listener.
 */
public class CommonDialog extends Dialog {

    public interface OnDialogEventListener {
        /**
         * The default does nothing, so a caller that uses only the right button implements onRight
         * alone.
         */
        default void onLeft() {
        }

        void onRight();
    }

    private final CommonDialogLayoutBinding binding;
    /**
     * May stay null. Clicks then only close the dialog.
     */
    private OnDialogEventListener listener;

    public CommonDialog(Activity activity, String title, String content) {
        super(activity, R.style.dialog_3);
        binding = CommonDialogLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // The header view is always hidden; nothing else in this class shows it.
        binding.tvHead.setVisibility(View.GONE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(content);
        binding.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        binding.btnLeft.setVisibility(View.GONE);
        binding.btnRight.setVisibility(View.GONE);
        binding.btnLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLeft();
            }
        });
        binding.btnRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRight();
            }
        });
    }

    public CommonDialog setLeftBtnText(String text) {
        binding.btnLeft.setText(text);
        binding.btnLeft.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setRightBtnText(String text) {
        binding.btnRight.setText(text);
        binding.btnRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnDialogEventListener(OnDialogEventListener listener) {
        this.listener = listener;
        return this;
    }
}

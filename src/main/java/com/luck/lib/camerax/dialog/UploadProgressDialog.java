/*
 * Builds an upload-progress dialog entirely in code, with a hint text, a horizontal bar and a row
 * of retry and cancel buttons. It has two states that showFailure switches between. In the
 * progress state the bar is shown and the buttons are hidden. In the failure state the buttons are
 * shown and the bar is hidden. show and the constructor start in the progress state, and
 * setResult(false) moves to the failure state. The dialog can't be cancelled, so it closes only
 * when a caller dismisses it, for example from onCancel.
 */
package com.luck.lib.camerax.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.lib.camerax.R;

/**
 * Progress of an upload of the camera screen: a hint ("正在上传到 家庭相册"), a bar, and on
 * failure a retry and a cancel button (the two listeners given).
 */
public class UploadProgressDialog extends Dialog {

    private final TextView hint;
    private final ProgressBar bar;
    private final LinearLayout buttons;

    public UploadProgressDialog(Context context, View.OnClickListener onRetry, View.OnClickListener onCancel) {
        super(context, R.style.dialog_3);
        setCancelable(false);
        // Converts 20 dp into pixels for the padding. At a density of 3.0 this gives 60 px; the
        // cast truncates any fraction.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        hint = new TextView(context);
        // The horizontal style is needed for a bar that shows a set progress. With a max of 100,
        // setProgress takes a percentage.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        buttons = new LinearLayout(context);
        Button retry = new Button(context);
        retry.setText("重试");
        // The buttons are hidden and the bar shown before onRetry runs, so the caller can report
        // progress straight away. A null onRetry only resets the view.
        retry.setOnClickListener(v -> {
            showFailure(false);
            if (onRetry != null) {
                onRetry.onClick(v);
            }
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Cancel does not dismiss the dialog itself, so onCancel has to close it.
        cancel.setOnClickListener(onCancel);
        buttons.addView(retry);
        buttons.addView(cancel);
        root.addView(hint);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the white root visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        showFailure(false);
    }

    /**
     * Joins the two parts with one space: ("A", "B") shows "A B".
     */
    public void setHint(String action, String target) {
        hint.setText(action + " " + target);
    }

    /**
     * ProgressBar clamps the value to 0..100.
     */
    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    /** Success fills the bar; failure offers retry and cancel. */
    public void setResult(boolean success) {
        // On failure the bar keeps its last value but is hidden.
        if (success) {
            bar.setProgress(100);
            hint.setText("上传成功");
        } else {
            hint.setText("上传失败");
        }
        showFailure(!success);
    }

    private void showFailure(boolean failed) {
        buttons.setVisibility(failed ? View.VISIBLE : View.GONE);
        bar.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // Resetting on every show stops a reused dialog from reopening with an old value or with
        // the failure buttons showing.
        bar.setProgress(0);
        showFailure(false);
        super.show();
    }
}

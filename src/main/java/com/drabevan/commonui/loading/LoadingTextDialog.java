/*
 * Shows a full-screen dialog fragment pinned to the bottom, holding a loading layout with text
 * that closes on a tap on the cancel text or anywhere on the root layout. The style is applied in
 * onCreate, the window size, gravity and animations in onCreateDialog, and the layout with its
 * click handlers in onCreateView.
 */
package com.drabevan.commonui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drabevan.commonui.R;

/**
 * 从底部弹出的可取消的带文字描述的loading
 */
public class LoadingTextDialog extends DialogFragment {
    private FrameLayout mRootLayout;
    private TextView mTvCancel;
    private View mView;

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.publicFullDialogStyle, R.style.publicFullDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is stretched to the full screen with bottom gravity, and the
        // publicDialogStyle window animations play when it opens and closes.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.publicDialogStyle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.public_layout_loading_text_dialog, container, false);
        initView(mView);
        return mView;
    }

    private void initView(View view) {
        mRootLayout = view.findViewById(R.id.root_view);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });
        mRootLayout.setOnClickListener(v -> {
            dismiss();
        });
    }
}

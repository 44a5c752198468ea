/*
 * Builds a full-width bottom sheet whose five rows all report taps to this dialog. Each tap is
 * passed on to an optional external listener, which identifies the row by view id, and the sheet
 * then dismisses itself. setIsHaveDevice shows or hides one of the rows.
 */
package com.sylera.pocketradio.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CallUserDialog extends BottomSheetDialog implements View.OnClickListener {

    public CallUserDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_call_user);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;// 表示弹窗出现的位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 表示宽度
        init();
    }

    private void init() {
        // The later setWindowAnimations call in this method overrides this one.
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);// 表示进出的动画效果
        setCanceledOnTouchOutside(true);// 表示点击其他区域消失

        findViewById(R.id.fpm_callvideo_ll).setOnClickListener(this);
        findViewById(R.id.fpm_callnum_ll).setOnClickListener(this);
        findViewById(R.id.fpm_reminder_ll).setOnClickListener(this);
        findViewById(R.id.fpm_ondemand_ll).setOnClickListener(this);
        findViewById(R.id.linV10Oper).setOnClickListener(this);

        // Because it runs last, this is the animation the window keeps.
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * Passing false collapses the row completely with GONE rather than leaving an empty gap.
     */
    public void setIsHaveDevice(boolean isHaveDevice) {
        findViewById(R.id.linV10Oper).setVisibility(isHaveDevice ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        dismiss();
    }
}

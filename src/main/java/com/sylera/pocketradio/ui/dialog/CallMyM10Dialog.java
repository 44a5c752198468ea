/*
 * Shows a full-width bottom sheet with five tappable rows, one of which can be hidden with
 * setIsHaveDevice. The dialog registers itself as the click listener for all five rows. It then
 * forwards each tapped view to the listener supplied through setOnClickListener, which tells the
 * rows apart by view id, and closes itself after every tap.
 */
package com.sylera.pocketradio.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CallMyM10Dialog extends BottomSheetDialog implements View.OnClickListener {

    public CallMyM10Dialog(@NonNull Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_call_mym10);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;// 表示弹窗出现的位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 表示宽度
        init();
    }

    private void init() {
        // This animation is replaced by the setWindowAnimations call at the end of init, so it
        // never takes effect.
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);// 表示进出的动画效果
        setCanceledOnTouchOutside(true);// 表示点击其他区域消失

        findViewById(R.id.fpm_callvideo_ll).setOnClickListener(this);
        findViewById(R.id.fpm_callnum_ll).setOnClickListener(this);
        findViewById(R.id.fpm_reminder_ll).setOnClickListener(this);
        findViewById(R.id.fpm_ondemand_ll).setOnClickListener(this);
        findViewById(R.id.linV10Oper).setOnClickListener(this);

        // Being the later call, this style is the enter and exit animation actually used.
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * View.GONE removes the row and its space from the layout, so the sheet shrinks. The content
     * view is set in the constructor, so this can be called at any time after construction.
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

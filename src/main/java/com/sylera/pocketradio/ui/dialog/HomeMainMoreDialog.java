/*
 * Bottom sheet with several menu rows and a cancel row. A tap on any of the seven wired views is
 * passed to the single listener set through setOnClickListener, if one is set, and then the sheet
 * closes.
 */
package com.sylera.pocketradio.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylera.pocketradio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class HomeMainMoreDialog extends BottomSheetDialog implements View.OnClickListener {

    public HomeMainMoreDialog(Context context) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_home_main_more);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.cancel_ly).setOnClickListener(this);
        findViewById(R.id.fpm_album_ll).setOnClickListener(this);
        findViewById(R.id.fpm_message_ll).setOnClickListener(this);
        findViewById(R.id.fpm_ondemand_ll).setOnClickListener(this);
        findViewById(R.id.fpm_reminder_ll).setOnClickListener(this);
        findViewById(R.id.msg_list_ly).setOnClickListener(this);
        findViewById(R.id.root_bannerview).setOnClickListener(this);

        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    private View.OnClickListener onClickListener;

    /**
     * Holds one listener; a later call replaces it, and null turns forwarding off so that taps
     * only close the sheet.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // Closes the sheet after every tap, including cancel, whether or not a listener is set.
        dismiss();
    }
}

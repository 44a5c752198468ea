/*
 * Shows a centered dialog with a picture loaded from a URL, a transfer button and a close button.
 * Every tap dismisses the dialog first and then branches on the tapped view. Close records choice
 * 1 through CountlyUtil and shows a follow-up notice; transfer records choice 2 and opens
 * VipBestowActivity. showDialog builds the dialog, loads the picture and shows it in one call.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.VipBestowActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;

public class MainGudieDoctorDialog extends Dialog implements View.OnClickListener {

    private final ImageView ivContent;
    private TextView sendTv;
    private TextView ivClose;
    private String imgUrl = "";

    public MainGudieDoctorDialog(Context context) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.main_gudie_doctor_dialog_layout);
        ivContent = findViewById(R.id.ivContent);
        sendTv = findViewById(R.id.send_tv);
        ivClose = findViewById(R.id.ivClose);
        sendTv.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivContent.setOnClickListener(this);
        // The back key closes the dialog, but a tap outside does not, so the user has to act on
        // the dialog itself.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setDialogSize();
    }

    public static MainGudieDoctorDialog showDialog(Context context, String imgUrl) {
        MainGudieDoctorDialog mainGudieDialog = new MainGudieDoctorDialog(context);
        mainGudieDialog.setImgUrl(imgUrl);
        mainGudieDialog.show();
        return mainGudieDialog;
    }

    /**
     * 设置dialog大小
     */
    private void setDialogSize() {
        // Sizes the window to its content, centers it and applies the dialog animation style. The
        // constructor calls this once, after the layout is set.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dismissal comes before the id check, so a tap on the picture also just closes the dialog
        // with nothing else done.
        dismiss();
        if (id == R.id.ivClose) { // 取消
            CountlyUtil.clickYdDialogClick(1);
            // The notice has one confirm button and tells the user that the transfer can still be
            // done later from the member center.
            DialogUtils.generalDialogCommonStyle(getContext(), "后续如果您想把权益转送给爸妈使用，请在【会员中心-会员转赠】处操作", "提示", "我知道了", null, null, false, true, null);
        } else if (id == R.id.send_tv) { //转送
            CountlyUtil.clickYdDialogClick(2);
            ActivityUtils.startActivity(VipBestowActivity.class);
        }
    }

    /**
     * Stores the URL and loads it into the picture through GlideUtils, passing a transparent
     * drawable along with it.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        if (ivContent != null) {
            GlideUtils.setImage(ivContent.getContext(), ivContent, imgUrl, R.drawable.transparent);
        }
    }
}

/*
 * Shows a centered image popup with a close icon. showDialog creates it, sets the listener and
 * image URL, then shows it. Tapping the image dismisses and then notifies the listener, while the
 * close icon only dismisses. Back cancels the popup, but an outside touch does not.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.ixrotec.common.util.GlideUtils;

public class MainCenterOperateDialog extends Dialog implements View.OnClickListener {
    private ImageView ivContent;
    private ImageView ivClose;

    private String imgUrl = "";

    private OnDialogEventListener eventListener;

    public static MainCenterOperateDialog showDialog(Context context, String imgUrl
            , OnDialogEventListener listener) {
        MainCenterOperateDialog centerOperateDialog = new MainCenterOperateDialog(context);
        centerOperateDialog.setOnDialogEventListener(listener);
        centerOperateDialog.setImgUrl(imgUrl);
        centerOperateDialog.show();
        return centerOperateDialog;
    }

    /**
     * Views are bound right after setContentView, and this dialog receives both clicks through
     * onClick.
     */
    public MainCenterOperateDialog(Context context) {

        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.maincenter_operate_dialog_layout);

        ivClose = findViewById(R.id.ivClose);
        ivContent = findViewById(R.id.ivContent);
        ivClose.setOnClickListener(this);
        ivContent.setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setDialogSize();
    }

    private void setDialogSize() {

        // Centers the window at its content size and applies the dialog window animation before
        // the attributes are written back.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The image tap dismisses first and then calls the listener, which must have been set. Any
        // other view id is ignored.
        if (id == R.id.ivContent) {
            dismiss();
            eventListener.onClick();
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    public MainCenterOperateDialog setOnDialogEventListener(OnDialogEventListener listener) {
        this.eventListener = listener;
        return this;
    }

    /**
     * The URL is loaded only once ivContent has been bound, with R.drawable.transparent passed to
     * GlideUtils.
     */
    public void setImgUrl(String imgUrl) {
        if (ivContent != null) {
            GlideUtils.setImage(ivContent.getContext()
                    , ivContent, imgUrl, R.drawable.transparent);
        }
    }

    public interface OnDialogEventListener {
        void onClick();
    }
}

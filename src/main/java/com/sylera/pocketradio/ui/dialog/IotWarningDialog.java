/*
 * Pops up a centered alert showing the title and content carried by an IotWaringElem, with a close
 * button and a look button. showDialog builds and shows the dialog in one call. The elem is kept
 * so that getElem can return it. The look button uses the elem's model, did and deviceName to open
 * device details through LumiHelper, but only when that helper reports it has been initialized.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.ixrotec.tencent.tim.message.elem.IotWaringElem;

public class IotWarningDialog extends Dialog implements View.OnClickListener {
    private final TextView titleTv;
    private final TextView contentTv;
    private IotWaringElem elem;

    public static IotWarningDialog showDialog(Context context, IotWaringElem elem) {
        IotWarningDialog warningDialog = new IotWarningDialog(context, elem);
        warningDialog.show();
        return warningDialog;
    }

    public IotWaringElem getElem() {
        return elem;
    }

    /**
     * elem and its data must be non-null, because the title and content are read here. Back
     * cancels the dialog, but an outside touch does not.
     */
    public IotWarningDialog(Context context, IotWaringElem elem) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.dialog_iot_warning_layout);
        this.elem = elem;
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        titleTv.setText(elem.data.title);
        contentTv.setText(elem.data.content);
        findViewById(R.id.close_tv).setOnClickListener(this);
        findViewById(R.id.look_tv).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setDialogSize();

    }

    private void setDialogSize() {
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
        // Dismissing first means both buttons close the dialog. When LumiHelper is not
        // initialized, the look button only closes the dialog.
        dismiss();
        if (id == R.id.look_tv) {
            if (LumiHelper.getInstance().isHasInit()) {
                LumiHelper.getInstance().jumpDeviceDetails(view.getContext(), elem.data.model, elem.data.did, elem.data.deviceName);
            }
        }
    }
}

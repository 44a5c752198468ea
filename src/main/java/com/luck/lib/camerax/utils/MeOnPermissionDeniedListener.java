/*
 * Handles a refused gallery permission. It picks a message from the first refused permission and
 * shows a remind dialog. The dialog's button opens the app's settings page under the same
 * requestCode.
 */
package com.luck.lib.camerax.utils;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;

/**
 * Explains a refused gallery permission and offers the settings page.
 */
public class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

    @Override
    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
        String tips;
        // Only the first entry is looked at. Any permission other than camera or record-audio gets
        // the storage message.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            tips = "缺少相机权限\n可能会导致不能使用摄像头功能";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            tips = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
        } else {
            tips = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
        }
        RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), tips);
        dialog.setButtonText("去设置");
        dialog.setButtonTextColor(0xFF7D7DFF);
        dialog.setContentTextColor(0xFF333333);
        // The settings page is started from the fragment, so its result comes back to that
        // fragment under requestCode. The dialog is then closed.
        dialog.setOnDialogClickListener(view -> {
            PermissionUtil.goIntentSetting(fragment, requestCode);
            dialog.dismiss();
        });
        dialog.show();
    }
}

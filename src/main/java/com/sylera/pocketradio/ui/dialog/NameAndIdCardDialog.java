/*
 * Collects a real name and an 18-character ID number, checks them locally and sends them for
 * verification with ApiUtil.setUserReal. When the server accepts them, the user info is refreshed,
 * and only then does the dialog close and report onSuccess. A second path opens the ID-card camera
 * after a photo permission check and reports the same onSuccess when the camera answers. The
 * isNetRequst flag stops repeated taps from sending parallel requests. The listener is optional,
 * and each callback is skipped when it is absent.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.http.ApiUtil;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wildma.idcardcamera.camera.IdCardCameraActivity;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CommonUtils;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NameAndIdCardDialog extends Dialog implements View.OnClickListener {

    private final EditText editNameEt;
    private final EditText editIdCard;
    private OnDialogEventListener eventListener;
    /**
     * Held weakly so that an open dialog does not keep the activity alive; the camera path is
     * skipped once the reference has been cleared.
     */
    private final WeakReference<Activity> mActivity;

    /**
     * onCancle fires only from the left button, and onSuccess fires after either an accepted
     * verification or a camera result.
     */
    public interface OnDialogEventListener{//接口的进行方法的调用
        public void onCancle();
        public void onSuccess();
    }

    /**
     * leftStr replaces the left button label only when it is non-empty; null keeps the label from
     * the layout.
     */
    public NameAndIdCardDialog(Activity activity, String leftStr) {
        super(activity, R.style.Picture_Theme_Dialog);
        mActivity = new WeakReference<>(activity);
        setContentView(R.layout.name_and_id_card_dialog_layout);
        editNameEt = findViewById(R.id.edit_name_et);
        editIdCard = findViewById(R.id.edit_id_card);
        ImageView ivClean2 = findViewById(R.id.iv_clean2);
        ImageView ivClean = findViewById(R.id.iv_clean);
        TextView btnLeft = findViewById(R.id.btn_left);
        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.setText(leftStr);
        }
        TextView btnRight = findViewById(R.id.btn_right);
        LinearLayout ly = findViewById(R.id.id_card_camera_ly);
        // 身份证
        editIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editIdCard.getText())) {
                    ivClean.setVisibility(View.INVISIBLE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        // 姓名
        editNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editNameEt.getText())) {
                    ivClean2.setVisibility(View.INVISIBLE);
                } else {
                    ivClean2.setVisibility(View.VISIBLE);
                }
            }
        });
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClean2.setOnClickListener(this);
        ivClean.setOnClickListener(this);
        ly.setOnClickListener(this);
        setCancelable(true);
        // The back key may close the dialog without any callback, while taps outside the dialog
        // are ignored.
        setCanceledOnTouchOutside(false);
        setDialogSize();
    }

    /**
     * Both factories build the dialog, attach the listener only when it is non-null, and show it;
     * this one keeps the default left label.
     */
    public static NameAndIdCardDialog showDialog(Activity context, OnDialogEventListener onDialogEventListener) {
        NameAndIdCardDialog NameAndIdCardDialog = new NameAndIdCardDialog(context, null);
        if (onDialogEventListener != null){
            NameAndIdCardDialog.setOnDialogEventListener(onDialogEventListener);
        }
        NameAndIdCardDialog.show();
        return NameAndIdCardDialog;
    }

    public static NameAndIdCardDialog showDialog(Activity context, String LeftStr, OnDialogEventListener onDialogEventListener) {
        NameAndIdCardDialog NameAndIdCardDialog = new NameAndIdCardDialog(context, LeftStr);
        if (onDialogEventListener != null){
            NameAndIdCardDialog.setOnDialogEventListener(onDialogEventListener);
        }
        NameAndIdCardDialog.show();
        return NameAndIdCardDialog;
    }

    /**
     * 设置dialog大小
     */
    private void setDialogSize() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(lp);
    }

    /**
     * Set while a verification request is in flight, so extra taps on the right button send
     * nothing. Both the success and the error callbacks clear it.
     */
    private boolean isNetRequst = false;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_left) {
            dismiss();
            if (eventListener!=null) {
                eventListener.onCancle();
            }
        } else if (id == R.id.id_card_camera_ly) {
            // Proceeds only while the activity is still referenced.
            if (mActivity.get() != null) {
                // The permission set is chosen by API level, with levels above 30 using the
                // ALBUM12 set, and is requested with an explanation title and text. On error
                // nothing happens and the dialog stays open.
                CommonUtils.checkPermission(Build.VERSION.SDK_INT > 30 ? Constants.PREMISSIONS_ALBUM12 : Constants.PREMISSIONS_ALBUM, "相册权限使用说明", "用于选择照片、视频场景", new CommonCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        IdCardCameraActivity.jumpTo(getContext(), new CommonCallBack<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // The camera result ends the dialog through the same onSuccess as
                                // manual entry; the Boolean value is not checked.
                                dismiss();
                                if (eventListener != null) {
                                    eventListener.onSuccess();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        } else if (id == R.id.btn_right) { // 实名认证
            // Fields are checked in the order name, empty ID, ID format. The first failure shows a
            // toast and returns, so only one message appears and nothing is sent.
            String idCard = editIdCard.getText().toString().trim();
            String name = editNameEt.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入您的真实姓名");
                return;
            }
            if (StringUtils.isEmpty(idCard)) {
                ToastUtils.showShort("请输入身份证号");
                return;
            } else if (!RegexUtils.isIDCard18Exact(idCard)) {
                ToastUtils.showShort("请输入正确的身份证号");
                return;
            }
            if (isNetRequst){
                return;
            }
            isNetRequst = true;
            // The request runs on the IO scheduler and both callbacks run on the main thread, so
            // the flag and the views are touched only on that thread.
            ApiUtil.getApiInstance().setUserReal(name, idCard)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                                isNetRequst = false;
                                // Code 0 means the server accepted the name and ID; any other code
                                // shows the server's message and keeps the dialog open.
                                if (data != null && data.getC() == 0L) {
                                    // 验证通过，刷新用户信息
                                    UserManager.getInstance().getUserInfoData(new UserManager.UserInfoListener() {
                                        @Override
                                        public void onUserInfo(@Nullable UserInfo userInfo) {
                                            // Runs after the user info refresh and proceeds even
                                            // if the returned info is null.
                                            dismiss();
                                            if (eventListener != null) {
                                                eventListener.onSuccess();
                                            }
                                        }
                                    });
                                } else { // 验证失败
                                    ToastUtils.showShort(data.getM());
                                }
                            }
                    ,
                            error -> {
                                isNetRequst = false;
                                // A request failure shows the exception's message and leaves the
                                // dialog open for another try.
                                ToastUtils.showShort(error.getMessage());
                            });
        } else if (id == R.id.iv_clean) {
            // Clearing the text fires the watcher above, which hides this icon again.
            editIdCard.setText("");
        } else if (id == R.id.iv_clean2) {
            editNameEt.setText("");
        }
    }

    /**
     * Returns this so the call can be chained; passing null removes the listener.
     */
    public NameAndIdCardDialog setOnDialogEventListener(OnDialogEventListener eventListener){
        this.eventListener = eventListener;
        return this;
    }
}

/*
 * Static helpers that build and show Android dialogs from layout resources and report taps to a
 * caller's listener. Each public method follows the same path: inflate a layout, fill its text and
 * image views, wrap it in a Dialog with a transparent window background, size it to a fraction of
 * the screen width, wire the buttons, and show it. Button handlers usually dismiss the dialog
 * first and then call one of the listener callbacks. The only state kept between calls is
 * mActImgDialog, which stops a second image dialog from opening while one is still showing.
 * Methods that return the Dialog let the caller close it later.
 */
package com.ixrotec.common.util;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.R;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.view.NumberPickerView;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

/**
 * Has no instance state. Every method needs a Context that can host a window, and must run on the
 * UI thread because it creates and shows views.
 */
public class DialogUtils {
    /**
     * Prefixed to button labels so they are always strings. A null label becomes the text "null",
     * but the same view is then hidden because StringUtils.isEmpty treats null as empty.
     */
    public static final String emptyStr = "";
    /**
     * The most recent dialog opened by generalSingleImgDialogCommon. It is read there to refuse a
     * new dialog while this one is still showing.
     */
    public static Dialog mActImgDialog;

    /**
     * One-button notice dialog that cannot be cancelled by Back or by an outside touch. OK
     * dismisses it and calls onOkClick(null). The separate cancel view only dismisses it and
     * reports nothing.
     */
    public static void generalSingleDialogCommon(Context context, String mConTxt, String mTitleTxt, String mOkTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_single_general, null);
        final View buttonLeft = layout.findViewById(R.id.button_cancel);
        TextView tvRight = layout.findViewById(R.id.tv_dialog_ok);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        tvTitle.setText(mTitleTxt);
        tvContent.setText(mConTxt);
        tvRight.setText(mOkTxt);


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the theme's default frame.
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The content view sits inside the window's FrameLayout container, which is why
        // FrameLayout params are used. On a 1080 px wide display the dialog is (int)(1080 × 0.75)
        // = 810 px wide, and its height wraps the content.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Closes the dialog without calling the listener, so the caller cannot tell this apart
        // from the dialog never being answered.
        buttonLeft.setOnClickListener(v -> mCustomDialog.dismiss());
        // Dismisses before calling back, so a listener that opens another dialog does not stack it
        // on this one.
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick(null);
            }
        });

        mCustomDialog.show();





    }


    /**
     * Same one-button dialog with an optional image. The OK button counts down for about three
     * seconds and then answers itself as if tapped. Only one such dialog can be on screen at once.
     */
    public static void generalSingleImgDialogCommon(Context context, String mConTxt, String mTitleTxt, String mOkTxt, int imgId, final OnCancleOrOkClickListener onCancleOrOkClickListener) {

        // Returns silently while the previous image dialog is still showing, so repeated calls do
        // not pile up dialogs or timers.
        if (mActImgDialog != null && mActImgDialog.isShowing()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_singleimg_general, null);
        final View buttonLeft = layout.findViewById(R.id.button_cancel);
        final TextView tvRight = layout.findViewById(R.id.tv_dialog_ok);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        ImageView ivContent = layout.findViewById(R.id.iv_content);
        tvTitle.setText(mTitleTxt);
        tvContent.setText(mConTxt);
        tvRight.setText(mOkTxt);
        // Resource ids are positive, so 0 or a negative value means no image and the layout's
        // default for iv_content stays.
        if (imgId > 0) {
            ivContent.setImageResource(imgId);
        }

        mActImgDialog = new Dialog(context, R.style.dialog_3);
        mActImgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mActImgDialog.setContentView(layout);
        mActImgDialog.setCanceledOnTouchOutside(false);
        mActImgDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLeft.setOnClickListener(v -> mActImgDialog.dismiss());
        tvRight.setOnClickListener(v -> {
            mActImgDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick(null);
            }
        });

        mActImgDialog.show();
        // Keeps this call's own dialog for the timer. A later call may replace mActImgDialog once
        // this one is dismissed, and the old timer's finish check must still look at the dialog it
        // started with.
        final Dialog imgDialog = mActImgDialog;
        // A 3000 ms countdown with 1000 ms ticks drives both the label and the automatic OK.
        CountDownTimerSupport mCountDownTimerSupport = new CountDownTimerSupport(1000 * 3, 1000);
        mCountDownTimerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds. For example, 2500 ms left shows the OK
                // text followed by "(2)".
                tvRight.setText(mOkTxt + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Expiry acts like an OK tap: it dismisses the dialog and calls onOkClick(null).
                // If the user already closed this dialog, expiry does nothing.
                if (!imgDialog.isShowing()) {
                    return;
                }
                imgDialog.dismiss();
                if (onCancleOrOkClickListener != null) {
                    onCancleOrOkClickListener.onOkClick(null);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mCountDownTimerSupport.start();
    }

    /**
     * Two-button confirm dialog that can be cancelled. The title is hidden when empty. OK and the
     * cancel label each dismiss the dialog and report onOkClick(null) or onCancleClick(). The
     * separate button_cancel view, like Back and an outside touch, closes it without calling the
     * listener.
     */
    public static void generalDialogCommon(Context context, String mConTxt, String mTitleTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_general, null);
        final View buttonLeft = layout.findViewById(R.id.button_cancel);
        TextView tvRight = layout.findViewById(R.id.tv_dialog_ok);
        TextView tvleft = layout.findViewById(R.id.tv_dialog_cancle);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        // A null or empty title collapses with GONE, so the content text moves up instead of
        // leaving a blank gap.
        tvTitle.setVisibility(StringUtils.isEmpty(mTitleTxt) ? View.GONE : View.VISIBLE);
        tvTitle.setText(mTitleTxt);
        tvContent.setText(mConTxt);
        tvRight.setText(mOkTxt);
        tvleft.setText(mCancleTxt);


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        mCustomDialog.setCanceledOnTouchOutside(true);//点击外部Dialog消失
        mCustomDialog.setCancelable(true);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLeft.setOnClickListener(v -> mCustomDialog.dismiss());
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick(null);
            }
        });
        tvleft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();
    }

    /**
     * Print prompt whose look and actions depend on isConnect. When it is true, the dialog offers
     * printing. When it is false, the dialog asks the user to connect and only the connect row
     * moves on. Cancel always dismisses the dialog and calls onCancleClick().
     */
    public static void printBillDialog(Context context, String mConTxt, boolean isConnect, final OnPrintBillListener onPrintBillListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_printbill, null);
        final View buttonLeft = layout.findViewById(R.id.button_cancel);
        TextView tvRight = layout.findViewById(R.id.tv_dialog_ok);
        TextView tvleft = layout.findViewById(R.id.tv_dialog_cancle);
        TextView tvTitle = layout.findViewById(R.id.tv_content1);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.ivIcon);
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.linConn);

        // The OK button's background and the icon switch together with isConnect, so the state is
        // visible before any tap.
        tvRight.setBackgroundResource(isConnect ? R.drawable.bg_succconnect : R.drawable.bg_disconnect);
        imageView.setImageResource(isConnect ? R.mipmap.ic_bluetoothdevice : R.mipmap.ic_bluetooth);
        // The caller's text is shown only when connected. Otherwise, both lines show fixed Chinese
        // Bluetooth connection prompts.
        tvTitle.setText(!isConnect ? "蓝牙连接" : mConTxt);
        tvContent.setText(isConnect ? "蓝牙设备已连接请打印。" : "请您确认蓝牙已开启并连接好打印机后再进行");



        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLeft.setOnClickListener(v -> mCustomDialog.dismiss());
        // The connect row acts only when not connected. It then dismisses the dialog and calls
        // onConnect() so the caller can start pairing. When connected, a tap on it does nothing.
        linearLayout.setOnClickListener((v) -> {
            if (!isConnect) {
                mCustomDialog.dismiss();
                if (onPrintBillListener != null) {
                    onPrintBillListener.onConnect();
                }

            }

        });
        tvRight.setOnClickListener(v -> {
            // When not connected, OK shows a toast and returns, leaving the dialog open and the
            // listener uncalled.
            if (!isConnect) {
                ToastUtils.showShortToast("请先连接蓝牙面单打印机");
                return;
            }
            mCustomDialog.dismiss();
            if (onPrintBillListener != null) {
                onPrintBillListener.onOkClick(null);
            }
        });
        tvleft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onPrintBillListener != null) {
                onPrintBillListener.onCancleClick();
            }
        });
        mCustomDialog.show();
    }

    /**
     * Confirm dialog with caller-chosen labels: no input field, no hint, and every tap dismisses
     * the dialog.
     */
    public static void generalDialogCommonStyle2(Context context, String mConTxt, String mTitleTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        generalDialogCommonStyle(context, mConTxt, mTitleTxt, mOkTxt, mCancleTxt, "", false, true, onCancleOrOkClickListener);
    }

    /**
     * Like generalDialogCommonStyle2, but with a fixed Chinese cancel label instead of a
     * caller-supplied one.
     */
    public static void generalDialogCommonStyle1(Context context, String mConTxt, String mTitleTxt, String mOkTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        generalDialogCommonStyle(context, mConTxt, mTitleTxt, mOkTxt, "取消", "", false, true, onCancleOrOkClickListener);
    }

    /**
     * Shows the input field with mInputHint and no body text. isEdit is passed as the dismiss
     * flag, so when it is false both buttons leave the dialog open and the caller must close the
     * returned Dialog, for example after validating the entered value.
     */
    public static Dialog generalDialogCommonInputStyle(Context context, String mInputHint, String mTitleTxt, String mOkTxt, String mCancleTxt, boolean isEdit, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        return generalDialogCommonStyle(context, "", mTitleTxt, mOkTxt, mCancleTxt, mInputHint, true, isEdit, onCancleOrOkClickListener);
    }

    /**
     * Shared builder behind the three wrappers above. It shows or hides the title, body, input row
     * and each button depending on whether its text is empty. The OK tap reports the trimmed input
     * when the input row is shown, and null otherwise. The dialog is not made non-cancellable
     * here.
     */
    public static Dialog generalDialogCommonStyle(Context context, String mConTxt, String mTitleTxt, String mOkTxt, String mCancleTxt, String mInputHint, boolean isShowInputText, boolean dismiss, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_generalstyle_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvContent = layout.findViewById(R.id.tvContent);
        EditText editText = layout.findViewById(R.id.et_input_message);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rel_input);
        // Title and body use the same rule: an empty or null string gives no text and GONE
        // visibility.
        tvTitle.setText(StringUtils.isEmpty(mTitleTxt) ? emptyStr : mTitleTxt);
        tvTitle.setVisibility(StringUtils.isEmpty(mTitleTxt) ? View.GONE : View.VISIBLE);
        tvContent.setText(StringUtils.isEmpty(mConTxt) ? emptyStr : mConTxt);
        tvContent.setVisibility(StringUtils.isEmpty(mConTxt) ? View.GONE : View.VISIBLE);
        relativeLayout.setVisibility(isShowInputText ? View.VISIBLE : View.GONE);
        editText.setHint(StringUtils.isEmpty(mInputHint) ? emptyStr : mInputHint);
        // A null label becomes "null" here, but the isEmpty checks just below then hide that
        // button, so it never shows.
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Wider than the plain dialogs: on a 1080 px display this gives (int)(1080 × 0.88) = 950
        // px.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog is dismissed before the callback only when dismiss is true. With dismiss
        // false, a listener can reject input and the user stays in the dialog.
        tvRight.setOnClickListener(v -> {
            if (dismiss) {
                mCustomDialog.dismiss();
            }

            if (onCancleOrOkClickListener != null) {
                // The text is read at tap time, so it reflects what the user typed. For example, "
                // abc " arrives as "abc".
                if (isShowInputText) {
                    onCancleOrOkClickListener.onOkClick(editText.getText().toString().trim());
                } else {
                    onCancleOrOkClickListener.onOkClick(null);
                }
            }
        });
        // Cancel follows the same dismiss flag as OK, so with dismiss false the caller is
        // responsible for closing the dialog on cancel too.
        buttonLeft.setOnClickListener(v -> {
            if (dismiss) {
                mCustomDialog.dismiss();
            }
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        // Shown before returning, so the returned Dialog is already on screen when the caller gets
        // it.
        mCustomDialog.show();

        return mCustomDialog;
    }

    /**
     * Image-styled confirm dialog with body text and up to two buttons. Empty labels hide their
     * buttons. Cancel dismisses the dialog and reports onCancleClick().
     */
    public static Dialog generalDialogImg1(Context context, String mConTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_commimg1_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvContent = layout.findViewById(R.id.tvContent);
        EditText editText = layout.findViewById(R.id.et_input_message);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rel_input);
        tvContent.setText(StringUtils.isEmpty(mConTxt) ? emptyStr : mConTxt);
        tvContent.setVisibility(StringUtils.isEmpty(mConTxt) ? View.GONE : View.VISIBLE);
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }

        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        // OK only calls onOkClick(null) and leaves the dialog showing. The returned Dialog is how
        // the caller closes it after this callback.
        tvRight.setOnClickListener(v -> {

            if (onCancleOrOkClickListener != null){
                onCancleOrOkClickListener.onOkClick(null);
            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();

        return mCustomDialog;
    }

    /**
     * Non-cancellable dialog for choosing a daily step target with a number picker. The picker
     * starts at the signed-in user's current target. OK returns the chosen number as a string, and
     * cancel reports onCancleClick().
     */
    public static void intputStepDialog(Context context, String mConTxt, String mTitleTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_inputstep_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvContent = layout.findViewById(R.id.tvContent);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rel_input);
        NumberPickerView mCustomNum = layout.findViewById(R.id.numPick);
        // The number is fixed to picker controls only, so it cannot be typed outside the range set
        // below.
        mCustomNum.setEditable(false);
        mCustomNum.setCurrentNum(UserManager.getInstance().getUserInfo().getTargetStep());
        // Bounds are 1000 to 20000. These are applied after the current value is set, so how the
        // picker treats a stored target outside them is up to NumberPickerView.
        mCustomNum.setMaxValue(20000);
        mCustomNum.setMinDefaultNum(1000);
        tvTitle.setText(StringUtils.isEmpty(mTitleTxt) ? emptyStr : mTitleTxt);
        tvTitle.setVisibility(StringUtils.isEmpty(mTitleTxt) ? View.GONE : View.VISIBLE);
        tvContent.setText(StringUtils.isEmpty(mConTxt) ? emptyStr : mConTxt);
        tvContent.setVisibility(StringUtils.isEmpty(mConTxt) ? View.GONE : View.VISIBLE);
        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(mOkTxt);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        } else {
            buttonLeft.setVisibility(View.VISIBLE);
            buttonLeft.setText(mCancleTxt);
        }

        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The widest dialog in this class, at 95% of the display width, so the picker fits.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                // The value passed is String.valueOf of the picker's current number. For example,
                // a picker showing 8000 gives "8000".
                onCancleOrOkClickListener.onOkClick(String.valueOf(mCustomNum.getNumText()));
            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();
    }

    /**
     * Dialog that shows a count followed by a unit suffix and asks for a phone number. OK passes
     * the trimmed number only after two checks pass. Cancel dismisses the dialog and reports
     * onCancleClick().
     */
    public static Dialog customLoveDialogCommonStyle(Context context, String mConTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_customlovestyle_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvLoveNum = layout.findViewById(R.id.tvLoveNum);
        EditText editText = layout.findViewById(R.id.et_input_message);
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        // mConTxt is shown with a fixed Chinese count suffix. A null value shows as "null"
        // followed by the suffix.
        tvLoveNum.setText(mConTxt +"个");
        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        // On empty input or input shorter than 11 characters, OK shows a toast and returns,
        // leaving the dialog open. For example, "1380013" (7 characters) is rejected and the user
        // can correct it.
        tvRight.setOnClickListener(v -> {
            String num = editText.getText().toString().trim();
            if (StringUtils.isEmpty(num)){
                ToastUtils.showShortToast("请输入手机号");
                return;
            }
            // Only the length is checked. Any input of 11 or more characters, of any kind, passes
            // to onOkClick.
            if (num.length() < 11){
                ToastUtils.showShortToast("请输入正确的手机号");
                return;
            }
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick(num);

            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();

        return mCustomDialog;
    }

    /**
     * Confirmation showing a service name and a count with a unit suffix. OK dismisses the dialog
     * and calls onOkClick with an empty string. Cancel dismisses it and calls onCancleClick().
     * Empty labels hide their buttons.
     */
    public static Dialog customLoveDhDialogCommonStyle(Context context, String mServiceNameTxt, String mLoveNumTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_customlovedhstyle_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvServiceName = layout.findViewById(R.id.tvServiceName);
        TextView tvLoveNum = layout.findViewById(R.id.tvLoveNum);
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        tvServiceName.setText(mServiceNameTxt +"");
        tvLoveNum.setText(mLoveNumTxt +"个");
        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        // No value is collected here, so the callback's argument carries no data. The caller
        // already knows the service and count it passed in.
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick("");

            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();

        return mCustomDialog;
    }

    /**
     * Success notice naming one coupon for the given service. Both buttons dismiss the dialog
     * before calling back, and empty labels hide their buttons.
     */
    public static Dialog customLoveDhSuccess(Context context, String mServiceNameTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_customlovedhsuccess_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvServiceName = layout.findViewById(R.id.tvServiceName);
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        // The service name is followed by a fixed Chinese suffix for one coupon, so a null name
        // shows as "null" plus that suffix.
        tvServiceName.setText(mServiceNameTxt +"优惠券一张");


        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick("");

            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();

        return mCustomDialog;
    }
    /**
     * Same success notice as customLoveDhSuccess, plus a second line showing the given phone
     * number. A null number shows as "null".
     */
    public static Dialog customLoveDhOtherSuccess(Context context, String telPhone,String mServiceNameTxt, String mOkTxt, String mCancleTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_customlovedhothersuccess_layout, null);
        final TextView buttonLeft = layout.findViewById(R.id.tv_left);
        TextView tvRight = layout.findViewById(R.id.tv_right);
        TextView tvServiceName = layout.findViewById(R.id.tvServiceName);
        TextView tvUserPhone = layout.findViewById(R.id.tvUserPhone);
        tvRight.setText(emptyStr + mOkTxt);
        buttonLeft.setText(emptyStr + mCancleTxt);
        tvServiceName.setText(mServiceNameTxt + "优惠券一张");
        tvUserPhone.setText( telPhone + "");


        if (StringUtils.isEmpty(mOkTxt)) {
            tvRight.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mCancleTxt)) {
            buttonLeft.setVisibility(View.GONE);
        }


        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick("");

            }
        });
        buttonLeft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();

        return mCustomDialog;
    }

    /**
     * Shows a Lottie view and plays the named animation with its image folder, looping forward and
     * back without end.
     */
    private static void startAnimal(final LottieAnimationView animationView, String fileName, String filePath) {
        // Returns early when the view is already visible and running, so a repeat call does not
        // restart the animation from its first frame.
        if (animationView.getVisibility() == View.VISIBLE && animationView.isAnimating()) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        // Stops any running animation before loading a new file, so the old composition does not
        // keep playing during the swap.
        animationView.cancelAnimation();
        animationView.setAnimation(fileName);
        animationView.setImageAssetsFolder(filePath);
        // REVERSE with INFINITE repeat makes the animation play forward, then backward, and repeat
        // until stopAnimal cancels it.
        animationView.setRepeatMode(ValueAnimator.REVERSE);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }

    /**
     * Stops the animation and removes the view from the layout. After this, startAnimal's
     * early-return check no longer matches and a later start plays again.
     */
    private static void stopAnimal(final LottieAnimationView animationView) {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    /**
     * Non-cancellable confirm dialog asking whether to buy a membership for the given value, shown
     * highlighted in the body text. OK calls onOkClick with an empty string, cancel calls
     * onCancleClick(), and the button_cancel view only dismisses the dialog.
     */
    public static void customDialogGifit(final Context context, String mLoveNumTxt, String mTitleTxt, String mOkTxt, final OnCancleOrOkClickListener onCancleOrOkClickListener) {
        // With an empty or null value nothing is shown, and the highlight range below would
        // otherwise be empty.
        if (StringUtils.isEmpty(mLoveNumTxt)){
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_general, null);
        final View buttonLeft = layout.findViewById(R.id.button_cancel);
        TextView tvRight = layout.findViewById(R.id.tv_dialog_ok);
        TextView tvleft = layout.findViewById(R.id.tv_dialog_cancle);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvContent = layout.findViewById(R.id.tv_content);

        tvTitle.setText(mTitleTxt);
        // The fixed Chinese prefix is 4 characters long, so mLoveNumTxt always starts at index 4
        // of the content string.
        String content = String.format("%s%s%s","确认要为",mLoveNumTxt,"购买会员吗？");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Colours exactly the inserted value. For "12", the span covers indices 4 to 6 (end
        // exclusive). INCLUSIVE_INCLUSIVE only matters if text is later inserted at the span's
        // edges.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCC000")),4,4 + mLoveNumTxt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        tvRight.setText(mOkTxt);

        final Dialog mCustomDialog = new Dialog(context, R.style.dialog_3);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mCustomDialog.setContentView(layout);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);
        //使得点击对话框外部不消失对话框

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonLeft.setOnClickListener(v -> mCustomDialog.dismiss());
        tvRight.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onOkClick("");
            }
        });
        tvleft.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            if (onCancleOrOkClickListener != null) {
                onCancleOrOkClickListener.onCancleClick();
            }
        });
        mCustomDialog.show();
    }


    /**
     * Callbacks for the dialogs above. Every method has an empty default, so callers override only
     * the ones they need. Depending on the dialog, onOkClick receives null, an empty string, the
     * trimmed input text, or the chosen number as a string.
     */
    public interface OnCancleOrOkClickListener {
        default void onOkClick(String value){

        };
        default void onCancleClick() {

        };
        /**
         * Has an empty default, and none of the dialogs in this class call it.
         */
        default void onDismiss(){};
    }
    /**
     * Callbacks for printBillDialog. onOkClick (always with null) fires only when connected, and
     * onConnect only when not connected.
     */
    public interface OnPrintBillListener {
        default void onOkClick(String value){
        };
        default void onCancleClick() {
        };
        /**
         * Called after the dialog is dismissed, so the caller can start a connection and show a
         * new print dialog afterwards.
         */
        default void onConnect(){};
    }
}

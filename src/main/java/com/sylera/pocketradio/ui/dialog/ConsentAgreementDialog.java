/*
 * Shows a centred consent prompt whose wording, tappable document title and confirm label are
 * chosen by the type passed to the constructor. Tapping the highlighted title opens
 * WebViewActivity with a page code carried by InnerClickableSpan. The confirm button closes the
 * dialog and then calls OnDialogEventListener, while cancel only closes it. showDialog bundles
 * construction, listener registration and show into one call.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ColorUtils;

/**
 * description : 通用样式dialog
 */
public class ConsentAgreementDialog extends Dialog implements View.OnClickListener {
    /**
     * Confirm calls this with no null check, so it must be set before the user can confirm, either
     * through showDialog or setOnDialogEventListener.
     */
    private OnDialogEventListener eventListener;
    /**
     * 提示内容
     */
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_dialog_cancle;
    private TextView tv_dialog_ok;

    /**
     * Recognised values are 1, 3, 4, 5, 6, 7 and 8. Any other value leaves the content text empty
     * and the confirm label as the layout defines it.
     */
    private int type;

    public static ConsentAgreementDialog showDialog(Context context, int type, OnDialogEventListener listener) {
        ConsentAgreementDialog customRxDialog = new ConsentAgreementDialog(context,type);
        customRxDialog.setOnDialogEventListener(listener);
        customRxDialog.show();
        return customRxDialog;
    }

    public ConsentAgreementDialog(Context context, int type) {
        super(context, R.style.Picture_Theme_Dialog);
        this.type = type;

        setContentView(R.layout.consent_agreement_dialog_layout);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_dialog_cancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_dialog_cancle.setOnClickListener(this);
        tv_dialog_ok.setOnClickListener(this);

        tv_title.setText("温馨提示");
        //防止内容点击了会消失 导致点击事件无效
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Without LinkMovementMethod, the ClickableSpan added below would never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());


        switch (type){
            case 1:
                //服务协议
                SpannableStringUtils.getInstance().setString("阅读并同意《口袋收音机会员服务协议》")
                        .addClickSpan(5, 16, new InnerClickableSpan(10))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意并支付");
                break;
            case 3:
                SpannableStringUtils.getInstance().setString("阅读并同意《个人信息保护政策》")
                        .addClickSpan(5,15, new InnerClickableSpan(0))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意");
                break;
            case 6:
                //服务协议
                SpannableStringUtils.getInstance().setString("阅读并同意《口袋收音机服务协议》")
                        .addClickSpan(5, 14, new InnerClickableSpan(13))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意");
                break;
            case 7:
                //视频
                SpannableStringUtils.getInstance().setString("阅读并同意《视频问诊知情同意书》")
                        .addClickSpan(5, 16, new InnerClickableSpan(12))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意");
                break;
            case 8:
                SpannableStringUtils.getInstance().setString("阅读并同意《健康咨询知情同意书》")
                        .addClickSpan(5, 16, new InnerClickableSpan(12))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意");
                break;
            // Types 4 and 5 fall through to the same text, span and pay label as type 1.
            case 4:
            case 5:
                //服务协议
                SpannableStringUtils.getInstance().setString("阅读并同意《口袋收音机会员服务协议》")
                        .addClickSpan(5, 16, new InnerClickableSpan(10))
                        .loadView(tv_content);
                tv_dialog_ok.setText("同意并支付");
                break;
        }
        //点击外部 不消失
        setCancelable(true);
        // setCancelable(true) above still lets the back key cancel the dialog; only touches
        // outside it are ignored.
        setCanceledOnTouchOutside(false);
        setDialogSize();
    }

    /**
     * The edited params only take effect through setAttributes at the end, which sizes the window
     * to its content and centres it.
     */
    private void setDialogSize() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 表示宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 表示高度
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss runs first, so the listener's work starts with the dialog already closing.
        if (id == R.id.tv_dialog_ok) {
            dismiss();
            eventListener.onClick();
        } else if (id == R.id.tv_dialog_cancle) {
            dismiss();
        }
    }

    public interface OnDialogEventListener {

        void onClick();
    }

   public ConsentAgreementDialog setOnDialogEventListener(OnDialogEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    /**
     * Kept static so a span holds no reference to the dialog. It opens the page using the context
     * of the view that was tapped.
     */
    static class InnerClickableSpan extends ClickableSpan {
        private int type;

        public InnerClickableSpan(int type) {
            this.type =type;
        }

        @Override
        public void onClick(View widget) {
            WebViewActivity.actionStart(widget.getContext(),type);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ColorUtils.string2Int("#4AA3F9"));
            ds.setUnderlineText(false);
        }
    }
}

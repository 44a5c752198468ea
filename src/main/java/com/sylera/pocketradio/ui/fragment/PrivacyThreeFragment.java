/*
 * Shows the notice that appears when the user declines the privacy policy: a dialog that cannot be
 * cancelled, with fixed text whose bracketed policy name is a tappable link to the agreement page.
 * Confirm and cancel taps go to a caller-set listener, and the dialog then closes. show adds it
 * with an immediate commit guarded by isAdded, the same way PrivacyFragment does.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 *  不同意隐私政策时的提示弹框
 */

public class PrivacyThreeFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Receives both button taps; the caller tells them apart by view id.
     */
    private View.OnClickListener onClickListener;
    private TextView tv_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_operate_message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)                                  //指定状态栏颜色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .init();
        // refreshUI writes to tv_content, which onCreateView assigns, so it runs here after the
        // view exists.
        refreshUI("如果您不同意《隐私政策》，很遗憾我们将无法为您提供服务。您需要同意以上协议后，才能使用口袋收音机。\n我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the outside-touch setting this blocks back presses and outside taps, so
        // the dialog closes only through its two buttons.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_privacy_three, container, false);
        tv_content = (TextView) view.findViewById(R.id.tv_content_three);
        view.findViewById(R.id.privacy_three_confirm).setOnClickListener(this);
        view.findViewById(R.id.privacy_three_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // Closes after either button, even when no listener is set.
        dismissAllowingStateLoss();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show(FragmentActivity activity) {
        if (!isAdded()) {
            show(activity.getSupportFragmentManager(), getClass().getName());
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitNowAllowingStateLoss();
    }

    private void refreshUI(String data) {
        //屏蔽长按
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the text cannot be selected or
                // copied.
                return true;
            }
        });
        // LinkMovementMethod is required for the ClickableSpan below to receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Offsets 6 to 12, end exclusive, cover the six characters 《隐私政策》 in the fixed text.
        // Indices 0 to 5 hold the leading words and index 6 is the opening bracket, so any change
        // to that text means moving these numbers.
        SpannableStringUtils.getInstance()
                .setString(data)
                .addClickSpan(6, 12, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the same agreement URL that PrivacyFragment loads, with the
                        // bracketed name as title.
                        WebViewActivity.actionStart(getActivity(),
                                "《隐私政策》", WebViewActivity.webBaseUrl + WebViewActivity.aggreementUrl
                        );
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Starts from the default link paint, then overrides the color and drops
                        // the underline, so the link reads as coloured text only.
                        super.updateDrawState(ds);
                        //修改字体颜色
                        ds.setColor(ColorUtils.string2Int("#4AA3F9"));
                        //去掉下划线
                        ds.setUnderlineText(false);
                    }
                })
                .loadView(tv_content);
    }

}

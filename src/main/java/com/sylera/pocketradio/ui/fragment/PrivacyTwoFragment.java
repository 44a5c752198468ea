/*
 * Shows the agreement dialog whose text comes from the server. Once the view exists it requests
 * the activity config on an IO thread, then on the main thread fills the text and turns each
 * configured keyword into a link to its page. On failure or a null payload it shows an offline
 * message instead, and that message is the only record of the failure: isNetWorkSuccess and
 * onClick both search the TextView for it. Button taps go to a caller-set listener, but while
 * offline, confirm only shows a toast and the dialog stays open.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.result.ActConfigResult;
import com.sylera.pocketradio.ui.activity.WebViewActivity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  协议配置弹框
 */

public class PrivacyTwoFragment extends DialogFragment implements View.OnClickListener {

    private TextView tv_content;
    private View.OnClickListener onClickListener;

    /**
     * Returns false only while the offline message from refreshUI's null branch is shown; before
     * any response arrives it returns true.
     */
    public boolean isNetWorkSuccess() {
        if (tv_content.getText().toString().contains("当前网络不可用")) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_operate_message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) //指定状态栏颜色
                .statusBarDarkFont(true) //指定状态栏字体黑色
                .navigationBarColor(R.color.transparent) //指定导航栏颜色
                .navigationBarDarkIcon(true) //指定底部导航栏图标颜色
                .init();
        // Starts the request only after onCreateView has assigned tv_content, which refreshUI
        // writes to.
        getActConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // With cancelling disabled, only the dismiss call in onClick can close the dialog.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_privacy_two, container, false);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.findViewById(R.id.privacy_two_confirm).setOnClickListener(this);
        view.findViewById(R.id.privacy_two_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, none of the branches runs, so taps do nothing and the dialog
        // stays.
        if (onClickListener != null) {
            // Normal content: the tap is forwarded and the dialog closes.
            if (!tv_content.getText().toString().contains("当前网络不可用")) {
                onClickListener.onClick(v);
                dismissAllowingStateLoss();
            } else if (v.getId() == R.id.privacy_two_confirm && tv_content.getText().toString().contains("当前网络不可用")) {
                ToastUtils.showShort("当前网络不可用");
            } else {
                // Offline and cancel: the tap is forwarded but the dialog is not dismissed here,
                // so the caller decides whether to close it.
                onClickListener.onClick(v);
            }
        }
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


    private void getActConfig() {
        // Success passes result.getD() and an error passes null, so a failed request and an empty
        // payload both end in the offline message.
        ApiUtil.getApiInstance().actConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> refreshUI(result.getD()),
                        e -> refreshUI(null));
    }

    private void refreshUI(ActConfigResult data) {
        if (data != null) {
            // The server text holds the two characters backslash and n; for example "A\\nB"
            // becomes A, a line break, B. This must happen before the indexOf calls below so the
            // link offsets match the shown text.
            if (data.data.contains("\\n")) {
                data.data = data.data.replace("\\n", "\n");
            }
            // Plain text is set first so it shows even when the list is empty; a non-empty list
            // replaces it with the spanned version.
            tv_content.setText(data.data);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            //屏蔽长按
            tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            if (CollectionUtils.isNotEmpty(data.list)) {
                SpannableStringUtils spannable = SpannableStringUtils.getInstance().setString(data.data);
                for (ActConfigResult.H5Bean h5Bean : data.list) {
                    // Only the first occurrence of each key becomes a link, and a key not found in
                    // the text is skipped. For example, a six-character key found at index 6 gives
                    // the span 6 to 12.
                    int start = data.data.indexOf(h5Bean.repalceKey);
                    if (start == -1) continue;
                    int end = start + h5Bean.repalceKey.length();

                    spannable.addClickSpan(start, end, new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // The key text serves as the page title and href as its URL.
                                    WebViewActivity.actionStart(getActivity(),
                                            h5Bean.repalceKey, h5Bean.href
                                    );
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    //修改字体颜色
                                    ds.setColor(ColorUtils.string2Int("#4AA3F9"));
                                    //去掉下划线
                                    ds.setUnderlineText(false);
                                }
                            });
                }
                // Applied once, after all spans have been added.
                spannable.loadView(tv_content);
            }
        } else {
            // Centred for the short two-line offline message; isNetWorkSuccess and onClick look
            // for this exact text, so changing it means changing them too.
            tv_content.setGravity(Gravity.CENTER);
            tv_content.setText("当前网络不可用\n请检查您的网络配置");
        }
    }
}

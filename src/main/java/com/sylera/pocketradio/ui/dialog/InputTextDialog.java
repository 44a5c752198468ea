/*
 * Shows a centered, wrap-content text input whose length cap and hint depend on a note, name or
 * remark message type. The constructor builds the views, sizes the window, picks maxLimit and
 * fills the box through setEditContent. A TextWatcher reads maxLimit on each change: it warns with
 * a toast and cuts overlong text, and toggles the clear icon. Confirm passes the trimmed text, or
 * "" when only space characters were typed, to the SendMessageListener and dismisses. Cancel, back
 * and outside touches close the dialog, and closing always passes through the overridden dismiss,
 * which hides the keyboard.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;

public class InputTextDialog extends Dialog {

    private Context mContext;
    private EditText etInput;
    private ImageView ivClean;
    private TextView tvTitle;
    private TextView tvContent;

    private SendMessageListener mListener;

    /**
     * Type numbers skip 2. Any value other than 0, 1 or 3 keeps the note cap of 70 and the
     * layout's own hint.
     */
    public final static int MESSAGE_TYPE_NOTE = 0;
    public final static int MESSAGE_TYPE_NAME = 1;
    public final static int MESSAGE_TYPE_REMARK = 3;

    private static int NOTE_MAX_LENGTH = 70;
    private static int NAME_MAX_LENGTH = 10;
    private static int REMARK_MAX_LENGTH = 4;

    //默认笔记
    private int maxLimit = NOTE_MAX_LENGTH;
    private int messageType;
    public interface SendMessageListener {
        void onMessageConfirm(String msg);

        default void onCancle() {

        }
    }

    public InputTextDialog(Context context, int messageType){
        this(context, R.style.dialog_Input_message,messageType);
    }
    public InputTextDialog(Context context, int theme, int messageType) {
        this(context, theme, messageType, "");
    }

    /**
     * The views must exist before the type switch writes hints. maxLimit is chosen before
     * setEditContent, so overlong initial content is cut by the watcher and triggers its toast.
     */
    public InputTextDialog(Context context, int theme, int messageType, String content) {
        super(context, theme);
        mContext = context;
        initView();
        setLayout();
        this.messageType = messageType;
        if (messageType == MESSAGE_TYPE_NOTE) {
            maxLimit = NOTE_MAX_LENGTH;
        } else if (messageType == MESSAGE_TYPE_NAME) {
            etInput.setHint("请输入名称");
            maxLimit = NAME_MAX_LENGTH;
        } else if (messageType == MESSAGE_TYPE_REMARK) {
            etInput.setHint("备注");
            maxLimit = REMARK_MAX_LENGTH;
        }
        setEditContent(content);
        // Back and outside touches cancel through the base Dialog, and that cancel ends in the
        // overridden dismiss.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public InputTextDialog(Context context,  int messageType, String content) {
        this(context, R.style.dialog_Input_message, messageType, content);
    }

    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    private void initView() {
        setContentView(R.layout.dialog_inputtext_layout);
        etInput = findViewById(R.id.et_input_message);
        ivClean = findViewById(R.id.iv_clean);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        TextView confirmTv = findViewById(R.id.iv_confirm);
        TextView cancelTv = findViewById(R.id.tv_cancle);
        KeyboardUtils.showSoftInput(etInput);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.toString().length() > maxLimit) {
                        // The toast is shown before the cut. The nested setText pass is already
                        // within the cap, so the toast appears once per overflowing change. For
                        // example, with the remark cap of 4, typing a fifth character shows the
                        // toast and leaves the first 4.
                        ToastUtils.showShortToast(String.format(mContext.getString(R.string.lm_remind), maxLimit));
                        etInput.setText(s.subSequence(0, maxLimit));
                        etInput.setSelection(maxLimit);
                    }
                    // INVISIBLE keeps the clear icon's space in the layout when the box is empty.
                    if (TextUtils.isEmpty(etInput.getText())) {
                        ivClean.setVisibility(View.INVISIBLE);
                    } else {
                        ivClean.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Both branches clear the box and dismiss; only the value passed to the listener differs.
        // Without a listener, pressing confirm leaves the dialog open.
        confirmTv.setOnClickListener(v -> {
            if (checkSendMessage(etInput.getText().toString())) {
                if (mListener != null) {
                    mListener.onMessageConfirm(etInput.getText().toString().trim());
                    etInput.setText("");
                    dismiss();
                }
            } else {
                if (mListener != null) {
                    mListener.onMessageConfirm("");
                    etInput.setText("");
                    dismiss();
                }
            }
        });
        ivClean.setOnClickListener(v -> {
            etInput.setText("");
        });

        cancelTv.setOnClickListener(v -> {
            etInput.setText("");
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(etInput);
        super.dismiss();
    }



    /**
     * Centers the window at its content size, with no decor padding and a transparent background.
     */
    private void setLayout() {
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
    }

    /**
     * Returns true once any character is not a Unicode space separator. For example, "  " gives
     * false and " a" gives true.
     */
    private boolean checkSendMessage(String content) {
        boolean isCanSend = false;
        if (!TextUtils.isEmpty(content)) {
            char[] chars = content.toCharArray();
            for (char aChar : chars) {
                boolean spaceChar = Character.isSpaceChar(aChar);
                if (!spaceChar) {
                    isCanSend = true;
                    break;
                }
            }
        }
        return isCanSend;
    }

    /**
     * 编辑框初始内容
     */
    public void setEditContent(String content) {
        if (etInput != null) {
            // The cursor is placed at the length of the trimmed text, and whitespace-only text
            // leaves the selection untouched.
            etInput.setText(content);
            //光标移到末尾
            String msg = etInput.getText().toString().trim();
            if (!StringUtils.isEmpty(msg)) {
                etInput.setSelection(msg.length());
            }
        }
    }

    /**
     * 标题
     */
    public void setTitleContent(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 描述详情
     */
    public void setDesContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(StringUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns the trimmed text and clears the box, so repeated calls return "".
     */
    public String getMessageContent() {
        if (etInput != null) {
            String content = etInput.getText().toString().trim();
            etInput.setText("");
            return content;
        }
        return "";
    }

    public void setSendMessageListener(SendMessageListener listener) {
        this.mListener = listener;
    }
}

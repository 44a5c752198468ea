/*
 * Shows a bottom-anchored, full-width text input whose length cap, hint and keyboard depend on the
 * message type passed to the constructor. The constructor builds the views in initView and sizes
 * the window in setLayout. It then picks maxLimit and fills the box through setEditContent. A
 * TextWatcher reads maxLimit on every change to cut the text and toggle the clear icon. Confirm
 * hands the trimmed text, or an empty string when the box holds only space characters, to the
 * SendMessageListener and dismisses. Cancel and the background view clear the box and dismiss, and
 * a touch outside dismisses as well; every dismiss hides the soft keyboard first.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.MotionEvent;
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

public class InputText1Dialog extends Dialog {

    private Context mContext;
    private EditText etInput;
    private ImageView ivClean;
    private TextView tvTitle;
    private TextView tvContent,tvTips;
    private View rl_comment;

    private SendMessageListener mListener;

    public final static int MESSAGE_TYPE_NOTE = 0;
    public final static int MESSAGE_TYPE_NAME = 1;
    public final static int MESSAGE_TYPE_PHONE = 2;
    public final static int MESSAGE_TYPE_REMARK = 3;

    /**
     * Character caps per message type. A type number outside 0 to 3 falls through every branch of
     * the constructor and keeps the note cap of 70 that maxLimit starts with.
     */
    private static int NOTE_MAX_LENGTH = 70;
    private static int NAME_MAX_LENGTH = 10;
    private static int PHONE_MAX_LENGTH = 11;
    private static int REMARK_MAX_LENGTH = 4;

    //默认笔记
    private int maxLimit = NOTE_MAX_LENGTH;
    private int messageType;
    /**
     * onMessageConfirm receives the trimmed text, or "" when nothing sendable was typed. onCancle
     * has an empty default and is not called anywhere in this class.
     */
    public interface SendMessageListener {
        void onMessageConfirm(String msg);

        default void onCancle() {

        }
    }

    public InputText1Dialog(Context context, int messageType){
        this(context, R.style.dialog_Input_message,messageType);
    }
    public InputText1Dialog(Context context, int theme, int messageType) {
        this(context, theme, messageType, "");
    }

    /**
     * initView must run before the type switch, because the switch writes hints and key settings
     * on etInput. maxLimit only has to be chosen before setEditContent, since the watcher reads it
     * when the text changes. As a result, initial content longer than the cap is cut: 15
     * characters of content with MESSAGE_TYPE_REMARK end up as their first 4.
     */
    public InputText1Dialog(Context context, int theme, int messageType, String content) {
        super(context, theme);
        mContext = context;
        initView();
        setLayout();
        setCanceledOnTouchOutside(true);
        this.messageType = messageType;
        if (messageType == MESSAGE_TYPE_NOTE) {
            maxLimit = NOTE_MAX_LENGTH;
        } else if (messageType == MESSAGE_TYPE_NAME) {
            etInput.setHint("请输入名称");
            maxLimit = NAME_MAX_LENGTH;
        } else if (messageType == MESSAGE_TYPE_REMARK) {
            etInput.setHint("备注");
            maxLimit = REMARK_MAX_LENGTH;
        } else if (messageType == MESSAGE_TYPE_PHONE) {
            etInput.setHint("请输入手机号");
            maxLimit = PHONE_MAX_LENGTH;
            // For phone input, only digits are accepted and a numeric keyboard is requested.
            // setMaxEms limits the field's width in ems, while the 11-character cap itself comes
            // from maxLimit through the watcher.
            etInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            etInput.setMaxEms(11);
        }
        // The tip shows the active cap, for example 10 for MESSAGE_TYPE_NAME, so it has to come
        // after maxLimit is chosen.
        tvTips.setText("最多可输入"+maxLimit+"个字");
        setEditContent(content);
    }

    public InputText1Dialog(Context context,  int messageType, String content) {
        this(context, R.style.dialog_Input_message, messageType, content);
    }

    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    private void initView() {
        setContentView(R.layout.dialog_inputtext1_layout);
        etInput = findViewById(R.id.et_input_message);
        ivClean = findViewById(R.id.iv_clean);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        rl_comment = findViewById(R.id.rl_comment);
        tvTips = findViewById(R.id.tvTips);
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
                // The text is cut to maxLimit and the cursor is moved to the end. setText
                // re-enters this watcher, but the nested pass sees a length equal to the cap and
                // stops there. For example, with the name cap of 10, a 12-character paste becomes
                // its first 10 characters with the cursor at 10. Length counts UTF-16 units, so a
                // character outside the basic plane uses two.
                if (s != null) {
                    if (s.toString().length() > maxLimit) {
                        etInput.setText(s.subSequence(0, maxLimit));
                        etInput.setSelection(maxLimit);
                    }
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so
                    // the row does not shift as text appears and disappears.
                    if (TextUtils.isEmpty(etInput.getText())) {
                        ivClean.setVisibility(View.INVISIBLE);
                    } else {
                        ivClean.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Both branches clear the box and dismiss; only the value passed to the listener differs.
        // When no listener is set, neither branch acts, so the dialog stays open with its text.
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
        // The background view behaves like cancel: it clears the box and closes.
        rl_comment.setOnClickListener(v -> {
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
     * Anchors the window at the bottom at full width, with no decor padding and a transparent
     * background, so only the layout's own background is drawn.
     */
    private void setLayout() {
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
    }

    /**
     * Returns true as soon as one character is not a Unicode space separator, and false for null
     * or empty input. For example, "   " gives false and " a" gives true. Tab and newline are not
     * space separators, so "\t" counts as sendable.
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
        // The cursor goes to the length of the trimmed text, so "ab  " puts it at 2, before the
        // trailing spaces. Text that is all whitespace leaves the selection as setText left it.
        if (etInput != null) {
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
            // A null or empty title removes the view from the layout instead of showing a blank
            // line.
            tvTitle.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 编辑框hint
     */
    public void setEditHintContent(String hint) {
        if (etInput != null) {
            etInput.setHint(hint);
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
     * Reading also clears the box, so a second call returns "". It returns "" as well when etInput
     * was never bound.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside touch is handled by dismiss rather than the base Dialog's cancel handling, so
        // cancel listeners are not notified. All other events keep the default behaviour.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            dismiss();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}

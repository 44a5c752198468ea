/*
 * Builds and runs a single-input dialog: the Builder collects texts, limits and validation
 * options, the constructor copies them and initView inflates the layout, wires the buttons and
 * attaches text watchers. Text changes and clear-status changes feed udpateDialogRight, which
 * enables or disables the right button from the clear-status flag, an optional regular expression
 * and an optional integer range. The right button, and the keyboard Done action through
 * onEditorAction, pass the trimmed text to the right-click listener. The left button passes it to
 * the left-click listener or closes the dialog.
 */
package com.drabevan.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.drabevan.commonui.ClearableEditText;
import com.drabevan.commonui.R;

import java.util.regex.Pattern;

/**
 * 可清除的EditText dialog 外部传入title title_description left_content right_content input_content
 */
public class ClearableEditDialog extends Dialog implements TextView.OnEditorActionListener {

    private Context mContext;

    private String mDialogTitle;
    private String mDialogDesc;
    private String mDialogLeft;
    private String mDialogRight;

    private String mHintContent;
    private String mContent;
    private boolean mIsAllowEmpty;

    private TextView mTvDialogTitle;
    private TextView mTvDescription;
    private TextView mTvDialogLeft;
    private TextView mTvDialogRight;
    private ClearableEditText mEditText;
    private TextWatcher mTextWather;
    /**
     * Last value reported by the clear-status callback of the edit text; udpateDialogRight treats
     * it as one condition for enabling the right button.
     */
    private boolean mClearVisible;
    /**
     * Character limit enforced by the watcher added in initView; 0 or below adds no limit watcher
     * at all. The Builder default is 40.
     */
    private int maxLength;

    private OnRightClickListener onRightClickListener;
    private OnLeftClickListener onLeftClickListener;
    /**
     * Regular expression source; when non-empty it is compiled into pattern and the whole text
     * must match it for the right button to be enabled.
     */
    private final String confirmPatternStr;
    Pattern pattern;

    private boolean isMatch = true;
    /**
     * Colour int for the enabled right button; 0 means no custom colour, and any other value also
     * makes udpateDialogRight skip the pattern check.
     */
    private int rightViewColorId;

    private boolean numberPattern;
    /**
     * Inclusive bounds, checked only when numberPattern is true; with both left at -1 no digit
     * string lies in range, so numberPattern needs them set.
     */
    private int maxValue = -1;
    private int minValue = -1;
    private int cursorDrawable;

    public ClearableEditDialog(Builder builder) {
        super(builder.context, R.style.publicPickerDialog);
        mContext = builder.context;
        mDialogTitle = builder.title;
        mDialogDesc = builder.description;
        mDialogLeft = builder.dialogLeft;
        mDialogRight = builder.dialogRight;
        mContent = builder.content;
        mHintContent = builder.hintContent;
        rightViewColorId = builder.rightViewColorId;
        confirmPatternStr = builder.confirmPattern;
        mTextWather = builder.textWhather;
        maxLength = builder.maxLength;
        mIsAllowEmpty = builder.isAllowEmpty;

//        是否为数字格式
        numberPattern = builder.numberPattern;
//        最大值-仅限于number为true
        maxValue = builder.maxValue;
//        最小值-仅限于number为true
        minValue = builder.minValue;
//       光标颜色
        cursorDrawable = builder.cursorDrawable;

        initView();
    }

    /**
     * Returns the text without surrounding whitespace, or an empty string when there is no text;
     * both button handlers pass this value on.
     */
    public String getEditTextContent() {
        if (!TextUtils.isEmpty(mEditText.getText())) {
            return mEditText.getText().toString().trim();
        }
        return "";
    }

    public void setInputType(int type) {
        if (mEditText != null) {
            mEditText.setInputType(type);
        }
    }

    public void setEditTextContent(String text) {
        mEditText.setText(text);
    }

    public EditText getEditText() {
        return mEditText;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.public_layout_clearable_edit_dialog, null);
        mTvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        mTvDescription = view.findViewById(R.id.tv_dialog_description);
        mTvDialogLeft = view.findViewById(R.id.tv_dialog_left);
        mTvDialogRight = view.findViewById(R.id.tv_dialog_right);
        mEditText = view.findViewById(R.id.et_dialog);
        mEditText.setOnEditorActionListener(this);
        // The caller's watcher is added before the initial text is set, so it also sees the
        // content passed to the Builder.
        if (mTextWather != null) {
            mEditText.addTextChangedListener(mTextWather);
        }
        if (maxLength > 0) {//最大长度
            // Removes input past maxLength by deleting the newly entered excess just before the
            // cursor. Example with maxLength 40: pasting 5 characters into 38 gives 43 with the
            // cursor at 43, so i = 43 - 3 = 40 and characters 40 to 43 are deleted, leaving 40
            // with the cursor at the end.
            mEditText.addTextChangedListener(new TextWatcher() {
                private int enterWords;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Length after the change, read in afterTextChanged to know how many
                    // characters are over the limit.
                    enterWords = s.length();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int selectionStart = mEditText.getSelectionStart();
                    int selectionEnd = mEditText.getSelectionEnd();
                    if (enterWords > maxLength) {
                        int i = selectionStart - (enterWords - maxLength);
                        // When the cursor sits no further in than the excess, i is not above 0 and
                        // nothing is removed.
                        if (i > 0) {
                            s.delete(i, selectionEnd);
                            // setText runs the watchers again, but the new length is no longer
                            // above maxLength, so this branch does not repeat.
                            mEditText.setText(s);
                            // setText moves the cursor, so it is put back where the deleted range
                            // began.
                            mEditText.setSelection(i);
                        }
                    }
                }
            });
        }
        mTvDialogTitle.setText(mDialogTitle);
        if (!TextUtils.isEmpty(mDialogDesc)) {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(mDialogDesc);
        } else {
            mTvDescription.setVisibility(View.GONE);
        }
        mTvDialogLeft.setText(mDialogLeft);
        mTvDialogRight.setText(mDialogRight);
        mTvDialogLeft.setOnClickListener(v -> {
            if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick(getEditTextContent());
            } else {
//              默认消失界面
                dismiss();
            }
        });
        // With a listener set, the dialog is not closed here; the listener gets the trimmed text
        // and must dismiss the dialog itself. Without a listener the dialog closes only when empty
        // input is allowed, otherwise the tap does nothing.
        mTvDialogRight.setOnClickListener(v -> {
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick(getEditTextContent());
            } else {
                if (mIsAllowEmpty) {
//                    可以为空不做操作默认关闭界面
                    dismiss();
                }
            }
        });
        // Each change of the clear-status flag re-evaluates the right button, which keeps it in
        // step with the text when no pattern is set.
        mEditText.setOnClearStatusListener(visible -> {
            mClearVisible = visible;
            udpateDialogRight();
        });
        mEditText.setHint(mHintContent);
        // The pattern watcher below is attached after this call, so it does not run for the
        // initial text.
        mEditText.setText(mContent);
        mEditText.requestFocus();
        if (!TextUtils.isEmpty(mContent)) {
//            将光标移动到内容尾部
            mEditText.setSelection(getEditTextContent().length());
        }
        // Compiled only for a non-empty source; with no pattern, udpateDialogRight falls back to
        // the clear-status and allow-empty rules.
        if (!TextUtils.isEmpty(confirmPatternStr)) {
            pattern = Pattern.compile(confirmPatternStr);
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    udpateDialogRight();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        mEditText.updateCursorDrawableRes(cursorDrawable);
        setContentView(view);
    }

    /**
     * Decides in up to two stages whether the right button is enabled. Without a pattern it is
     * enabled when the clear-status flag is set or empty input is allowed; with a pattern and no
     * custom colour it is enabled only when the whole text matches and the flag is set; with a
     * pattern and a custom colour this stage changes nothing. When numberPattern is true a second
     * stage runs last and overrides the first.
     */
    private void udpateDialogRight() {
        if (null == mEditText) {
            return;
        }
        if (null == pattern) {
            if (mClearVisible || mIsAllowEmpty) {
                setDialogRightColorValid();
            } else {
                setDialogRightColorInvalid();
            }
        } else {
            if (rightViewColorId == 0) {
                isMatch = pattern.matcher(mEditText.getText().toString()).matches();
                if (isMatch) {
                    if (mClearVisible) {
                        setDialogRightColorValid();
                    } else {
                        setDialogRightColorInvalid();
                    }
                } else {
                    setDialogRightColorInvalid();
                }
            }
        }
        if (numberPattern){
            String string = mEditText.getText().toString();
            // isDigitsOnly rejects a minus sign, so negative values are never accepted. Example
            // with min 1 and max 99: "50" enables the button, while "100", "0", "" and "5a"
            // disable it.
            if (!TextUtils.isEmpty(string) && TextUtils.isDigitsOnly(string)){
                try {
                    int value = Integer.parseInt(string);
                    if (value >= minValue && value <= maxValue){
                        setDialogRightColorValid();
                    }else {
                        setDialogRightColorInvalid();
                    }
                } catch (NumberFormatException e) {
                    // 超出int范围的数字视为无效
                    setDialogRightColorInvalid();
                }
            }else {
                setDialogRightColorInvalid();
            }
        }
    }

    /**
     * A view that is not clickable no longer passes taps to its click listener, and onEditorAction
     * also skips it; the faded alpha shows the state.
     */
    private void setDialogRightColorInvalid() {
        mTvDialogRight.setClickable(false);
        mTvDialogRight.setAlpha(0.3f);
        mTvDialogRight.setTextColor(getContext().getResources().getColor(R.color.public_color_333333));
    }

    /**
     * A custom colour from the Builder is already a resolved colour int, so it is applied directly
     * instead of being looked up as a resource.
     */
    private void setDialogRightColorValid() {
        mTvDialogRight.setClickable(true);
        mTvDialogRight.setAlpha(1f);
        if (rightViewColorId == 0) {
            mTvDialogRight.setTextColor(getContext().getResources().getColor(R.color.public_color_58aefc));
        } else {
            mTvDialogRight.setTextColor(rightViewColorId);
        }
    }

    /**
     * Done presses the right button only while it is enabled, and is reported as handled either
     * way, so the keyboard action does not fall through to its default handling. Other actions are
     * left to the system.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mTvDialogRight.isClickable()) {
                mTvDialogRight.callOnClick();
            }
            return true;
        }
        return false;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public interface OnRightClickListener {
        void onRightClick(String content);
    }

    public interface OnLeftClickListener {
        void onLeftClick(String content);
    }

    /**
     * Collects the options; each setter returns the builder for chaining, and build() creates the
     * dialog, whose constructor reads these fields directly.
     */
    public static final class Builder {
        private Context context;
        private String title;
        private String description;
        private String hintContent;
        private String content;
        private String dialogLeft;
        private String dialogRight;
        private TextWatcher textWhather;
        private String confirmPattern;
        private View.OnClickListener onRightClickListener;
        private View.OnClickListener onLeftClickListener;
        private int rightViewColorId;

        private int maxLength = 40;


        private boolean isAllowEmpty;

        private boolean numberPattern;

        private int maxValue = -1;

        private int minValue = -1;

        private int cursorDrawable;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder dialogLeft(String dialogLeft) {
            this.dialogLeft = dialogLeft;
            return this;
        }

        public Builder dialogRight(String dialogRight) {
            this.dialogRight = dialogRight;
            return this;
        }

        /**
         * @param dialogRight 右边显示的内容
         * @param colorId     自定义右边显示内容的颜色
         */
        public Builder dialogRight(String dialogRight, @ColorInt int colorId) {
            this.dialogRight = dialogRight;
            this.rightViewColorId = colorId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder hintContent(String hintContent) {
            this.hintContent = hintContent;
            return this;
        }

        public Builder confirmPattern(String confirmPattern) {
            this.confirmPattern = confirmPattern;
            return this;
        }

        public Builder textWhather(TextWatcher mTextWather) {
            this.textWhather = mTextWather;
            return this;
        }


        /**
         * @param maxLength 最大字符限制
         */
        public Builder maxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder isAllowEmpty(boolean isAllowEmpty) {
            this.isAllowEmpty = isAllowEmpty;
            return this;
        }

        public Builder numberPattern(boolean numberPattern) {
            this.numberPattern = numberPattern;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }


        public Builder cursorDrawable(@DrawableRes int cursorDrawable){
            this.cursorDrawable = cursorDrawable;
            return this;
        }

        /**
         * The window asks for the soft keyboard to show when the dialog appears, so the focused
         * field can be typed into at once.
         */
        public ClearableEditDialog build() {
            ClearableEditDialog clearableEditDialog = new ClearableEditDialog(this);
            Window window = clearableEditDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return clearableEditDialog;
        }
    }
}

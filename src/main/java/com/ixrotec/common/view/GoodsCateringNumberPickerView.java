/*
 * A quantity stepper built from a minus image, an editable number field, a plus image and a
 * description label. Button clicks step the number by one between the minimum and maximum, and
 * typed input is clamped in afterTextChanged against the minimum, the maximum and the inventory.
 * Every setText on the field while the text watcher is attached runs through that clamp, including
 * those from clicks and setCurrentNum. Limit breaches go to OnClickInputListener, raw text events
 * to OnInputNumberListener, and button-driven values to OnInitiativeUpdateNumberListener.
 */
package com.ixrotec.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.R;

/**
 * 商品数量加减按钮
 */
public class GoodsCateringNumberPickerView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * 界面控件
     */
    private ImageView subText, addText;
    private TextView middle_desc;
    private EditText mNumText;
    /**
     * 最大值、库存、最小值等数量限制
     */
    private int maxValue = Integer.MAX_VALUE;
    /**
     * Both upper limits default to Integer.MAX_VALUE, so an unset limit never binds; typed input
     * is capped at the smaller of maxValue and currentInventory.
     */
    private int currentInventory = Integer.MAX_VALUE;
    private int textDefaultSize = 14;
    private int minDefaultNum = 0;
    /**
     * The smallest non-zero amount the buttons produce: plus lifts anything below it up to it, and
     * minus drops anything below it to 0.
     */
    private int firstChangeNum = 1;

    private OnClickInputListener onClickInputListener;
    private OnInputNumberListener onInputNumberListener;
    private OnInitiativeUpdateNumberListener onInitiativeUpdateNumberListener;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Forwards the raw text event unchanged; clamping happens only in afterTextChanged.
        if (onInputNumberListener != null)
            onInputNumberListener.onTextChanged(charSequence, start, before, count);
    }

    public GoodsCateringNumberPickerView(Context context) {
        super(context);
    }

    public GoodsCateringNumberPickerView(Context context, AttributeSet attrs) {
        // Only this constructor inflates the layout and binds the controls and listeners.
        super(context, attrs);
        //初始化界面
        initNumberPickerView(context, attrs);
    }

    private void initNumberPickerView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.goodscatering_number_button, this, true);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.root);
        subText = (ImageView) findViewById(R.id.button_sub);
        addText = (ImageView) findViewById(R.id.button_add);
        mNumText = (EditText) findViewById(R.id.middle_count);
        middle_desc = (TextView) findViewById(R.id.middle_desc);
        addText.setOnClickListener(this);
        subText.setOnClickListener(this);
        mNumText.setOnClickListener(this);
        mNumText.addTextChangedListener(this);
        // The editable attribute defaults to true when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        setEditable(ta.getBoolean(R.styleable.NumberButton_editable, true));
    }

    /**
     * 设置中间描述
     */
    public void setMiddleDesc(String desc) {
        // A null or empty description is ignored, so the previous label stays.
        if (middle_desc != null && !StringUtils.isEmpty(desc)) {
            middle_desc.setText(desc);
        }
    }

    /**
     * 设置数量输入框是否可编辑
     */
    public void setEditable(boolean isEdit) {
        if (isEdit) {
            mNumText.setFocusable(true);
            // DigitsKeyListener limits typing to digits, so afterTextChanged normally sees a
            // non-negative integer or empty text.
            mNumText.setKeyListener(new DigitsKeyListener());
        } else {
            mNumText.setFocusable(false);
            mNumText.setKeyListener(null);
        }
    }

    /**
     * 获取当前数量
     */
    public int getNumText() {
        try {
            // Falls back to minDefaultNum when the text is not an int; writing it back also runs
            // the clamp in afterTextChanged.
            return Integer.parseInt(mNumText.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mNumText.setText(String.valueOf(minDefaultNum));
            return minDefaultNum;
        }
    }

    /**
     * 设置库存
     */
    public GoodsCateringNumberPickerView setCurrentInventory(int currentInvventory) {
        this.currentInventory = currentInvventory;
        return this;
    }

    public int getCurrentInvventory() {
        return this.currentInventory;
    }

    public int getMinDefaultNum() {
        return minDefaultNum;
    }

    public GoodsCateringNumberPickerView setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public GoodsCateringNumberPickerView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public GoodsCateringNumberPickerView setFirstChangeNum(int firstChangeNum) {
        this.firstChangeNum = firstChangeNum;
        return this;
    }


    /**
     * 设置当前数,在库存,min-max之间
     */
    public GoodsCateringNumberPickerView setCurrentNum(int num) {
        // The result passes through afterTextChanged, which also caps at maxValue. With min 0,
        // inventory 10 and max 5, num 7 is written as 7 and then clamped to 5 with a max warning.
        // Num 12 with max 20 writes the inventory, 10.
        if (num <= minDefaultNum) {
            mNumText.setText(String.valueOf(minDefaultNum));
        } else if (num <= currentInventory) {
            mNumText.setText(String.valueOf(num));
        } else {
            if (num > maxValue) {
                mNumText.setText(String.valueOf(maxValue));
            } else {
                mNumText.setText(String.valueOf(currentInventory));
            }
        }
        return this;
    }

    public GoodsCateringNumberPickerView setmOnClickInputListener(OnClickInputListener onClickInputListener) {
        this.onClickInputListener = onClickInputListener;
        return this;
    }

    public GoodsCateringNumberPickerView setOnInputNumberListener(OnInputNumberListener onInputNumberListener) {
        this.onInputNumberListener = onInputNumberListener;
        return this;
    }

    /**
     * 点击加减触发监听的监听 如果输入则不会触发
     */
    public GoodsCateringNumberPickerView setOnInitiativeUpdateNumberListener(OnInitiativeUpdateNumberListener onClickInputListener) {
        this.onInitiativeUpdateNumberListener = onClickInputListener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Reads the current value first, so non-numeric text is reset to the minimum before
        // stepping.
        int id = v.getId();
        int num = getNumText();
        if (id == R.id.button_sub) {//减
            // Anything at or below min+1 snaps to min. With min 0, 2 becomes 1 and 1 becomes 0.
            if (num > (minDefaultNum + 1)) {
                mNumText.setText(String.valueOf(num - 1));
            } else {
                mNumText.setText(String.valueOf(minDefaultNum));
                warningForMinInput();
                Log.d("NumberPicker","减少已经到达极限");
            }
            // With firstChangeNum 3, stepping down from 3 gives 2, which is below 3, so the field
            // goes straight to 0. If min is above 0, afterTextChanged then raises that 0 back to
            // min.
            if (getNumText() < firstChangeNum) {
                mNumText.setText(String.valueOf(0));
                Log.d("NumberPicker","减少到最小单位，直接归0");
            }
            if(onInitiativeUpdateNumberListener!=null){
                // Reads the field again so the listener gets the value after every clamp and snap.
                onInitiativeUpdateNumberListener.onNum(getNumText());
            }
        } else if (id == R.id.button_add) {//加
            // With max 5, 3 steps to 4, while 4 jumps straight to 5 and raises the max warning.
            if (num < (maxValue - 1)) {
                mNumText.setText(String.valueOf(num + 1));
            } else {
                mNumText.setText(String.valueOf(maxValue));
                warningForMaxInput();
                Log.d("NumberPicker", "达到已经限制的输入数量");
            }
            // With firstChangeNum 3, adding from 0 gives 1, which is raised to 3.
            if (getNumText() < firstChangeNum) {
                mNumText.setText(String.valueOf(firstChangeNum));
                Log.d("NumberPicker", "点击加号小于等于最小变化量，直接设置" + firstChangeNum);
            }
            if(onInitiativeUpdateNumberListener!=null){
                onInitiativeUpdateNumberListener.onNum(getNumText());
            }
        }
        // Keeps the cursor after the last digit after each click.
        mNumText.setSelection(mNumText.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Forwarded before any clamping of the new text.
        if (onInputNumberListener != null) {
            onInputNumberListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // 移除监听文本输入框内部的监听器，避免在监听器里面的setText死循环
            mNumText.removeTextChangedListener(this);
            // Works on the trimmed text and writes the clamped value back; the watcher is
            // detached, so these writes do not re-enter this method.
            String text = s.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                int num = Integer.parseInt(text);
                // Below the minimum the field and the minus button are hidden.
                if (num < minDefaultNum) {//最小
                    mNumText.setText(String.valueOf(minDefaultNum));
                    warningForMinInput();
                    mNumText.setVisibility(GONE);
                    subText.setVisibility(GONE);
                } else if (num <= Math.min(maxValue, currentInventory)) {
                    mNumText.setText(text);
                    mNumText.setVisibility(VISIBLE);
                    subText.setVisibility(VISIBLE);
                } else {
                    // Above the cap, the lower of the two limits wins and its own warning fires.
                    // With max 5 and inventory 8, 9 becomes 5 with a max warning. With max 8 and
                    // inventory 5 it becomes 5 with an inventory warning.
                    if (maxValue <= currentInventory) {
                        mNumText.setText(String.valueOf(maxValue));
                        warningForMaxInput();
                        mNumText.setVisibility(VISIBLE);
                        subText.setVisibility(VISIBLE);
                    } else {
                        mNumText.setText(String.valueOf(currentInventory));
                        warningForInventory();
                        mNumText.setVisibility(VISIBLE);
                        subText.setVisibility(VISIBLE);
                    }
                }
                // Tests the typed number, not the clamped one, so a typed 0 hides the controls
                // even when min is 0.
                if (num == 0) {
                    mNumText.setVisibility(GONE);
                    subText.setVisibility(GONE);
                }
            } else {
                // Empty text is replaced by the minimum and the controls are hidden.
                mNumText.setText(String.valueOf(minDefaultNum));
                warningForMinInput();
                mNumText.setVisibility(GONE);
                subText.setVisibility(GONE);
            }
            // 重新添加监听文本输入框内部的监听器
            mNumText.addTextChangedListener(this);
            // 设置光标永远处于文本的末端
            mNumText.setSelection(mNumText.getText().toString().length());
            // 在文本改变之后，输出文本框的内容
            if (onInputNumberListener != null)
                onInputNumberListener.afterTextChanged(s);
        } catch (NumberFormatException e) {
            // A parse failure, such as digits beyond int range, leaves the text as typed and skips
            // the listener's afterTextChanged, but still reattaches the watcher so later edits are
            // clamped.
            e.printStackTrace();
            mNumText.addTextChangedListener(this);
        }
    }

    private void warningForInventory() {
        // Each warning passes the limit that applied, not the value that was typed.
        if (onClickInputListener != null) {
            onClickInputListener.onWarningForInventory(currentInventory);
        }
    }

    private void warningForMinInput() {
        if (onClickInputListener != null) {
            onClickInputListener.onWarningMinInput(minDefaultNum);
        }
    }

    private void warningForMaxInput() {
        if (onClickInputListener != null) {
            onClickInputListener.onWarningMaxInput(maxValue);
        }
    }


    /**
     * dip转为Pix
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 offset rounds to nearest for positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5, which truncates to 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, so the user's font-size setting affects the result, unlike dip2px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px with the same rounding: 30px at scaledDensity 2 gives 15.5, which
        // truncates to 15.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public void setAddBg(int resId) {
        // Replaces the plus image; the click handling stays attached.
        addText.setImageResource(resId);
    }
    public void setSubBg(int resId) {
        subText.setImageResource(resId);
    }

    /**
     * Receives the limit that stopped a change. It is fired by both button clicks and typed input.
     */
    public interface OnClickInputListener {
        /**
         * 库存不足警告
         */
        void onWarningForInventory(int inventory);

        /**
         * 最小输入警告
         */
        void onWarningMinInput(int lastInput);

        /**
         * 已经特别指定的输入范围
         */
        void onWarningMaxInput(int maxValue);
    }

    /**
     * Mirrors TextWatcher; afterTextChanged is delivered only after a successful clamp.
     */
    public interface OnInputNumberListener {
        /**
         * 监听文本改变之前
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        /**
         * 文本改变之时
         */
        void onTextChanged(CharSequence s, int start, int before, int count);

        /**
         * 文字改变之后
         */
        void afterTextChanged(Editable s);
    }

    public interface OnInitiativeUpdateNumberListener {
        /**
         * Called with the field's value after a plus or minus click has been applied and clamped.
         */
        void onNum(int num);
    }
}

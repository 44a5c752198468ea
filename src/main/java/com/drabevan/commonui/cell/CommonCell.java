/*
 * Builds a list-row view inside a FrameLayout. Styled attributes are read into fields first, then
 * a layout is inflated and its child views are bound and configured from those fields. The fields
 * act as the cell's state, so setCellType can tear down the children and rebuild them from the
 * same values, and public setters both update a field and restyle the bound view. The right image
 * works as a checkbox, switch, arrow or single-choice mark. In checkbox or switch mode, taps on
 * the image or its hot zone go through onClick, toggle the selection and reach the registered
 * listener. The right text, two-line right labels, left icon, edit field, seek bar, loading
 * spinners, divider lines and shadows each have their own setters.
 */
package com.drabevan.commonui.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabevan.commonui.R;
import com.drabevan.commonui.loading.SpinView;

/**
 * 自定义Cell
 */
public class CommonCell extends FrameLayout implements View.OnClickListener {

    /**
     * Cell默认样式，CellType
     */
    public static final int CELL_TYPE_NORMAL = 1;

    /**
     * 带箭头的Cell样式，CellType
     */
    public static final int CELL_TYPE_ARROW = 2;

    /**
     * 开关样式，CellType
     */
    public static final int CELL_TYPE_SWITCH = 3;

    /**
     * Like every value other than CELL_TYPE_SEEK_BAR, passing this to setCellType rebuilds the
     * standard layout through initView.
     */
    public static final int CELL_TYPE_CHECKBOX = 4;

    /**
     * The only cell type that setCellType routes to initProgressView and its separate layout; the
     * constructors always build the standard layout, even when the XML attribute carries this
     * value.
     */
    public static final int CELL_TYPE_SEEK_BAR = 5;

    /**
     * 默认显示样式，IV_RIGHT
     */
    public static final int IV_RIGHT_TYPE_DEFAULT = -1;

    /**
     * 复选框样式，IV_RIGHT
     */
    public static final int IV_RIGHT_TYPE_CHECKBOX = 1;

    /**
     * 开关样式，IV_RIGHT
     */
    public static final int IV_RIGHT_TYPE_SWITCH = 2;

    /**
     * 箭头样式，IV_RIGHT
     */
    public static final int IV_RIGHT_TYPE_ARROW = 3;

    /**
     * 单选样式, IV_RIGHT
     */
    public static final int IV_RIGHT_TYPE_SINGLE_CHOICE = 4;

    /**
     * 描边文字样式，TV_RIGHT
     */
    public static final int TV_RIGHT_TYPE_STROKE_TEXT = 1;

    /**
     * 填充文字样式，TV_RIGHT
     */
    public static final int TV_RIGHT_TYPE_FILL_TEXT = 2;

    /**
     * 蓝色文字，TV_RIGHT
     */
    public static final int TV_RIGHT_TYPE_BLUE_TEXT = 3;

    /**
     * Matches the default initAttrs uses when public_tv_right_type is absent, so a cell declared
     * without that attribute gets the plain gray right-text style.
     */
    public static final int TV_RIGHT_TYPE_DEFAULT = -1;

    /**
     * 默认颜色，无点
     */
    public static final int TV_RIGHT_LOG_TYPE_DEFAULT = 0;

    /**
     * 蓝色
     */
    public static final int TV_RIGHT_LOG_TYPE_BLUE = 1;

    /**
     * 红色
     */
    public static final int TV_RIGHT_LOG_TYPE_RED = 2;

    /**
     * 蓝色带点
     */
    public static final int TV_RIGHT_LOG_TYPE_BLUE_WITH_DOT = 3;

    /**
     * 红色带点
     */
    public static final int TV_RIGHT_LOG_TYPE_RED_WITH_DOT = 4;

    /**
     * Set in initAttrs, before initView runs, because initView and initProgressView inflate
     * through it.
     */
    private Context mContext;

    /**
     * The view fields below are bound by findViewById; after setCellType each one points at
     * whatever the newly inflated layout supplied, and the getters return that current binding.
     */
    private ImageView ivCellLeft;
    private ImageView ivCellLeftBottom;
    private ImageView ivCellRight;
    private ImageView ivCellRightTextLeft;
    private ImageView ivCellRightAdj;

    private TextView tvCellLeft;
    private TextView tvCellLeftDot;
    private TextView tvCellLeftBottom;
    private TextView tvCellRight;
    private TextView tvCellRightAbove;
    private TextView tvCellRightBottom;
    private EditText etCell;

    private View viewCellItem;

    private FrameLayout mSeekBarContainer;
    private SeekBar seekBar;

    private SpinView svLoading;
    private SpinView svLoadingRight;
    private View rightClickHotZone; // 右侧图标的点击热区

    /**
     * Listeners are read at event time, so they may be registered before or after the views are
     * built, and they survive setCellType rebuilds.
     */
    private OnSwitchClickListener onSwitchClickListener;
    private OnTvRightClickListener onTvRightClickListener;
    private OnCheckboxClickListener onCheckboxClickListener;
    private OnSeekBarChangeListener onSeekBarChangeListener;

    /**
     * Selection shared by the checkbox, switch and single-choice modes; clickIvRight flips it and
     * the setIvCellRight overloads redraw the right image from it.
     */
    private boolean mSelected;
    /**
     * Read only by the switch branch of clickIvRight; showDefault resets it to false.
     */
    private boolean mChangeSwitchAfterLoading;//如果选中的状态，在loading之前后不发生变化，即改为true
    /**
     * Text fields mirror what was last applied, so initView can reapply them when setCellType
     * rebuilds the layout.
     */
    private String mTextCellLeft;
    private CharSequence mTextCellLeftBottom;
    private String mTextCellRight;
    /**
     * Not read from XML; only setTvCellRightAboveAndBottom fills this and the bottom text.
     */
    private String mTextCellRightAbove;
    private String mTextCellRightBottom;
    private String mTextCellEdit;
    private String mTextCellEditHint;
    private boolean mShowShadowTop;
    private boolean mShowShadowBottom;
    private boolean mShowLineTop;
    private boolean mShowLineBottom;
    private boolean mShowLeftDot;

    /**
     * Both hold -1 when unset: -1 means no right-image mode, and for the left icon it means no
     * icon.
     */
    private int mIvRightType;
    private int mIvLeftResId;

    private int mTvRightType;
    /**
     * Never read from XML, so it starts at 0 (TV_RIGHT_LOG_TYPE_DEFAULT) until
     * setTvCellRightAboveAndBottom stores a value.
     */
    private int mTvRightLogType;

    private int mCellType;
    /**
     * Color painted on viewCellItem rather than on this FrameLayout; white when the attribute is
     * absent.
     */
    private int mBackgroundColor;

    private LinearLayout mCellLeftLayout;
    /**
     * Last value passed to setIvRightClickable.
     */
    private boolean isIvRightClickable = true;

    public CommonCell(Context context) {
        this(context, null);
    }

    public CommonCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Order matters: initAttrs must fill the fields before initView reads them to configure the
     * inflated children.
     */
    public CommonCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initView();
    }

    /**
     * Copies each styled attribute into a field, using the literal fallbacks when an attribute is
     * absent, and recycles the TypedArray once all reads are done.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.publicCommonCell);
        // 1 is CELL_TYPE_NORMAL, and -1 is the DEFAULT constant for both right-side types.
        mCellType = typedArray.getInteger(R.styleable.publicCommonCell_public_cell_type, 1);
        mIvRightType = typedArray.getInteger(R.styleable.publicCommonCell_public_iv_right_type, -1);
        mTvRightType = typedArray.getInteger(R.styleable.publicCommonCell_public_tv_right_type, -1);
        mBackgroundColor = typedArray.getColor(R.styleable.publicCommonCell_public_cell_background, getResources().getColor(android.R.color.white));
        // -1 is the sentinel for no left icon; initView and setIvLeftResId test for it.
        mIvLeftResId = typedArray.getResourceId(R.styleable.publicCommonCell_public_iv_cell_left_res_id, -1);
        mSelected = typedArray.getBoolean(R.styleable.publicCommonCell_public_iv_right_selected, false);
        mShowLineTop = typedArray.getBoolean(R.styleable.publicCommonCell_public_show_line_top, false);
        mShowLineBottom = typedArray.getBoolean(R.styleable.publicCommonCell_public_show_line_bottom, false);
        mShowShadowTop = typedArray.getBoolean(R.styleable.publicCommonCell_public_show_shadow_top, false);
        mShowShadowBottom = typedArray.getBoolean(R.styleable.publicCommonCell_public_show_shadow_bottom, false);
        mTextCellLeft = typedArray.getString(R.styleable.publicCommonCell_public_text_cell_left);
        mTextCellLeftBottom = typedArray.getString(R.styleable.publicCommonCell_public_text_cell_left_bottom);
        mTextCellRight = typedArray.getString(R.styleable.publicCommonCell_public_text_cell_right);
        mTextCellEdit = typedArray.getString(R.styleable.publicCommonCell_public_text_cell_edit);
        mTextCellEditHint = typedArray.getString(R.styleable.publicCommonCell_public_text_cell_edit_hint);
        mShowLeftDot = typedArray.getBoolean(R.styleable.publicCommonCell_public_show_left_dot, false);
        typedArray.recycle();
    }

    /**
     * Inflates the standard layout into this view, binds the child fields, and applies the stored
     * state. That state covers the right-image mode, right-text style, right-label colors, texts,
     * left icon, divider and shadow flags, background color and the seek-bar listener. Most views
     * are only made visible here when their text or flag is set; otherwise they keep the
     * visibility the layout defines. The suppressed warning covers the theme-less getColor and
     * getDrawable calls.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        // Passing this as the root attaches the inflated children directly to the FrameLayout,
        // which is why setCellType calls removeAllViews first.
        LayoutInflater.from(mContext).inflate(R.layout.public_layout_common_cell, this);

        viewCellItem = findViewById(R.id.layout_cell_item);

        ivCellLeft = (ImageView) findViewById(R.id.iv_cell_left);
        ivCellLeftBottom = (ImageView) findViewById(R.id.iv_cell_left_bottom);
        svLoading = (SpinView) findViewById(R.id.sv_loading);
        ivCellRight = (ImageView) findViewById(R.id.iv_cell_right);
        rightClickHotZone = findViewById(R.id.common_right_click_hot_zone);

        ivCellRightTextLeft = (ImageView) findViewById(R.id.iv_cell_right_text_left);
        ivCellRightAdj = (ImageView) findViewById(R.id.iv_cell_right_adjacent);

        tvCellLeft = (TextView) findViewById(R.id.tv_cell_left);

        tvCellLeftDot = (TextView) findViewById(R.id.tv_left_dot);
        tvCellLeftBottom = (TextView) findViewById(R.id.tv_cell_left_bottom);
        tvCellRight = (TextView) findViewById(R.id.tv_cell_right);
        tvCellRightAbove = (TextView) findViewById(R.id.tv_cell_right_above);
        tvCellRightBottom = (TextView) findViewById(R.id.tv_cell_right_bottom);
        svLoadingRight = (SpinView) findViewById(R.id.sv_loading_right);
        etCell = (EditText) findViewById(R.id.et_cell_left);

        mSeekBarContainer = (FrameLayout) findViewById(R.id.fl_seekbar_container);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        mCellLeftLayout = (LinearLayout) findViewById(R.id.cell_left_layout);

        // IV_RIGHT_TYPE_SINGLE_CHOICE and unknown values match no case, leaving ivCellRight and
        // the hot zone as the layout defines them. Checkbox and switch pick their image from
        // mSelected and become clickable. The arrow is decoration only, so its clicks are disabled
        // and the hot zone is hidden.
        switch (mIvRightType) {
            case IV_RIGHT_TYPE_DEFAULT:
                ivCellRight.setVisibility(View.GONE);
                break;
            case IV_RIGHT_TYPE_CHECKBOX:
                ivCellRight.setImageResource(mSelected ? R.mipmap.public_checkbox_selected :
                        R.mipmap.public_checkbox_unselected);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(true);
                break;
            case IV_RIGHT_TYPE_SWITCH:
                ivCellRight.setImageResource(mSelected ? R.drawable.public_switch_on : R.drawable.public_switch_off);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(true);
                break;
            case IV_RIGHT_TYPE_ARROW:
                ivCellRight.setImageResource(R.drawable.public_cell_arrow_right);
                // Only the arrow gets a left padding of the px6 dimension; the other modes zero
                // the padding.
                ivCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px6), 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(false);
                break;
        }

        // The stroke and fill styles make the right text a button by attaching this as its click
        // listener. TV_RIGHT_TYPE_BLUE_TEXT has no case here and keeps the layout's styling.
        switch (mTvRightType) {
            case TV_RIGHT_TYPE_STROKE_TEXT:
                tvCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px12),
                        getResources().getDimensionPixelSize(R.dimen.px3),
                        getResources().getDimensionPixelSize(R.dimen.px12),
                        getResources().getDimensionPixelSize(R.dimen.px3));
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp14));
                tvCellRight.setTextColor(getResources().getColor(R.color.public_colorPrimary));
                tvCellRight.setBackgroundResource(R.drawable.public_shape_stroke_round_rect);
                tvCellRight.setOnClickListener(this);
                break;
            case TV_RIGHT_TYPE_FILL_TEXT:
                tvCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px13),
                        getResources().getDimensionPixelSize(R.dimen.px8),
                        getResources().getDimensionPixelSize(R.dimen.px13),
                        getResources().getDimensionPixelSize(R.dimen.px8));
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp13));
                tvCellRight.setTextColor(getResources().getColor(android.R.color.white));
                tvCellRight.setBackgroundResource(R.drawable.public_shape_blue_round_rect);
                tvCellRight.setOnClickListener(this);
                break;
            case TV_RIGHT_TYPE_DEFAULT:
                tvCellRight.setPadding(0, 0, 0, 0);
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                tvCellRight.setTextColor(getResources().getColor(R.color.public_color_999999));
                break;
            default:
                break;
        }

        // On first construction mTvRightLogType is 0, so the default branch runs; the other
        // branches matter when setCellType rebuilds after setTvCellRightAboveAndBottom.
        switch (mTvRightLogType) {
            case TV_RIGHT_LOG_TYPE_BLUE://蓝色
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                // setCompoundDrawables with nulls removes a dot left by an earlier dot style; the
                // dot styles use the intrinsic-bounds variant so the drawable gets a size.
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                break;
            case TV_RIGHT_LOG_TYPE_RED://红色
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                break;
            case TV_RIGHT_LOG_TYPE_BLUE_WITH_DOT://蓝色带点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                tvCellRightAbove.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.public_shape_blue_dot), null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                break;
            case TV_RIGHT_LOG_TYPE_RED_WITH_DOT://红色带点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                tvCellRightAbove.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.public_shape_red_dot_f97676), null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                break;
            default://默认颜色，无点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_999999));
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_999999));
                break;
        }

        // Both labels show when either the right text or the stored bottom text is non-empty.
        // Their texts are the values last stored by setTvCellRightAboveAndBottom, which are null
        // on first construction.
        if (!TextUtils.isEmpty(mTextCellRight) || !TextUtils.isEmpty(mTextCellRightBottom)) {
            tvCellRightAbove.setText(mTextCellRightAbove);
            tvCellRightBottom.setText(mTextCellRightBottom);

            tvCellRightAbove.setVisibility(View.VISIBLE);
            tvCellRightBottom.setVisibility(View.VISIBLE);
        }

        // A left icon raises the row's minimum height to public_cell_height_with_icon.
        if (mIvLeftResId != -1) {
            ivCellLeft.setVisibility(View.VISIBLE);
            ivCellLeft.setImageResource(mIvLeftResId);

            viewCellItem.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.public_cell_height_with_icon));
        } else {
            ivCellLeft.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTextCellLeft)) {
            tvCellLeft.setText(mTextCellLeft);
            tvCellLeft.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mTextCellLeftBottom)) {
            tvCellLeftBottom.setText(mTextCellLeftBottom);
            tvCellLeftBottom.setVisibility(View.VISIBLE);
        }

        // The edit field shows when either its text or its hint is set; the two checks are
        // independent, so a hint alone still reveals it.
        if (!TextUtils.isEmpty(mTextCellEdit)) {
            etCell.setVisibility(View.VISIBLE);
            etCell.setText(mTextCellEdit);
        }

        if (!TextUtils.isEmpty(mTextCellEditHint)) {
            etCell.setVisibility(View.VISIBLE);
            etCell.setHint(mTextCellEditHint);
        }


        // Unlike the left texts, an empty right text actively hides tvCellRight.
        if (!TextUtils.isEmpty(mTextCellRight)) {
            tvCellRight.setVisibility(View.VISIBLE);
            tvCellRight.setText(mTextCellRight);
        } else {
            tvCellRight.setVisibility(View.GONE);
        }

        //标记红点
        if (mShowLeftDot) {
            tvCellLeftDot.setVisibility(View.VISIBLE);
        } else {
            tvCellLeftDot.setVisibility(View.GONE);
        }

        // The decorations are looked up by id each time instead of being kept in fields.
        findViewById(R.id.view_line_top).setVisibility(mShowLineTop ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_line_bottom).setVisibility(mShowLineBottom ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_shadow_top).setVisibility(mShowShadowTop ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_shadow_bottom).setVisibility(mShowShadowBottom ? View.VISIBLE : View.GONE);

        viewCellItem.setBackgroundColor(mBackgroundColor);

        // onSeekBarChange fires on every progress change, with fromUser false for programmatic
        // ones. onSeekBarTrackingStop fires only when a touch drag ends and reports the final
        // progress.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onSeekBarChange(fromUser, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onSeekBarTrackingStop(CommonCell.this, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * No click handlers, right-image mode, icon, right labels, lines or background are applied
     * here. tvCellLeftBottom is bound but left as the layout defines it.
     */
    private void initProgressView() {
        LayoutInflater.from(mContext).inflate(R.layout.public_layout_common_cell_progress, this);

        tvCellLeft = (TextView) findViewById(R.id.tv_cell_left);
        tvCellLeftBottom = (TextView) findViewById(R.id.tv_cell_left_bottom);
        tvCellRight = (TextView) findViewById(R.id.tv_cell_right);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        // Here an empty left text hides the view, whereas initView leaves it as laid out.
        if (!TextUtils.isEmpty(mTextCellLeft)) {
            tvCellLeft.setText(mTextCellLeft);
            tvCellLeft.setVisibility(View.VISIBLE);
        } else {
            tvCellLeft.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTextCellRight)) {
            tvCellRight.setVisibility(View.VISIBLE);
            tvCellRight.setText(mTextCellRight);
        } else {
            tvCellRight.setVisibility(View.GONE);
        }

        // Same forwarding as in initView; the new SeekBar needs its own listener because the old
        // bar was removed with its parent's children.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onSeekBarChange(fromUser, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onSeekBarTrackingStop(CommonCell.this, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Both the image and the hot zone route to clickIvRight with the current mode, so the hot zone
     * only widens the touch target. The right text reaches clickTvRight only while this is
     * attached as its listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cell_right || id == R.id.common_right_click_hot_zone) {
            clickIvRight(mIvRightType);
        } else if (id == R.id.tv_cell_right) {
            clickTvRight(v, mTvRightType);
        }
    }

    /**
     * Only the checkbox and switch modes react; any other mode falls to the default and ignores
     * the click.
     */
    private void clickIvRight(int ivRightType) {
        switch (ivRightType) {
            case IV_RIGHT_TYPE_CHECKBOX:
                // The checkbox image follows the new state immediately, before the listener is
                // told.
                mSelected = !mSelected;
                ivCellRight.setImageResource(mSelected ? R.mipmap.public_checkbox_selected : R.mipmap.public_checkbox_unselected);
                if (onCheckboxClickListener != null) {
                    onCheckboxClickListener.onCheckboxClick(this, mSelected);
                }
                break;
            case IV_RIGHT_TYPE_SWITCH:
                // Example: with mSelected false and mChangeSwitchAfterLoading true, a tap sets
                // mSelected to true and reports true, but the image stays off. The caller redraws
                // later with setIvCellRightSelected(true) when loading succeeds, or calls
                // setIvCellRightSelected(false) to bring the stored state back to off.
                mSelected = !mSelected;
                if (!mChangeSwitchAfterLoading) {
                    ivCellRight.setImageResource(mSelected ? R.drawable.public_switch_on : R.drawable.public_switch_off);
                }
                if (onSwitchClickListener != null) {
                    onSwitchClickListener.onSwitchClick(this, mSelected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * set whether tv_cell_right is clickable
     *
     * @param isClickable isClickable
     */
    public void setTvRightClickable(boolean isClickable) {
        // Only the listener binding changes here; clickTvRight still notifies only for the stroke
        // and fill styles.
        if (isClickable) {
            tvCellRight.setClickable(true);
            tvCellRight.setOnClickListener(this);
        } else {
            tvCellRight.setClickable(false);
            tvCellRight.setOnClickListener(null);
        }
    }

    /**
     * Enables or disables the right image and its hot zone together; a GONE hot zone takes no
     * space and receives no taps.
     */
    public void setIvRightClickable(boolean isClickable) {
        isIvRightClickable = isClickable;
        if (isClickable) {
            ivCellRight.setOnClickListener(this);
            rightClickHotZone.setVisibility(VISIBLE);
            rightClickHotZone.setOnClickListener(this);
            ivCellRight.setClickable(true);
        } else {
            ivCellRight.setOnClickListener(null);
            rightClickHotZone.setVisibility(GONE);
            rightClickHotZone.setOnClickListener(null);
            ivCellRight.setClickable(false);
        }
    }

    /**
     * The stroke and fill styles notify the same listener; the blue and default styles are plain
     * labels and fall through silently.
     */
    private void clickTvRight(View v, int tvRightType) {
        switch (tvRightType) {
            case TV_RIGHT_TYPE_STROKE_TEXT:
                if (onTvRightClickListener != null) {
                    onTvRightClickListener.onTvRightClick(this);
                }
                break;
            case TV_RIGHT_TYPE_FILL_TEXT:
                if (onTvRightClickListener != null) {
                    onTvRightClickListener.onTvRightClick(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call removes the current layout, inflates the one for the type into this FrameLayout
     * and binds the fields again with findViewById. The seek-bar layout re-binds only tvCellLeft,
     * tvCellLeftBottom, tvCellRight and seekBar, so the other fields keep the detached views
     * found earlier.
     */
    public void setCellType(int cellType) {
        mCellType = cellType;
        // Removing the old children first keeps the two inflated layouts from stacking in the
        // FrameLayout. Listeners and state fields are untouched, so initView reapplies the stored
        // texts, selection and flags to the new views.
        removeAllViews();
        if (mCellType == CommonCell.CELL_TYPE_SEEK_BAR) {
            initProgressView();
        } else {
            initView();
        }
    }

    /**
     * Returns the EditText's live Editable, so later edits show through it; it is not a snapshot.
     */
    public CharSequence getEtContent() {
        return etCell.getText();
    }

    /**
     * -1 hides the icon; the minimum height raised by an earlier icon is not lowered again.
     */
    public void setIvLeftResId(int resId) {
        mIvLeftResId = resId;
        if (mIvLeftResId != -1) {
            ivCellLeft.setVisibility(View.VISIBLE);
            ivCellLeft.setImageResource(mIvLeftResId);

            viewCellItem.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.public_cell_height_with_icon));
        } else {
            ivCellLeft.setVisibility(GONE);
        }
    }

    /**
     * Same rule as setIvLeftResId for the bottom icon, but the id is not stored, so a setCellType
     * rebuild does not restore it.
     */
    public void setIvLeftBottomResId(int resId) {
        if (resId != -1) {
            ivCellLeftBottom.setVisibility(View.VISIBLE);
            ivCellLeftBottom.setImageResource(resId);

            viewCellItem.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.public_cell_height_with_icon));
        } else {
            ivCellLeftBottom.setVisibility(GONE);
        }
    }

    public ImageView getIvCellLeftBottom() {
        return ivCellLeftBottom;
    }

    /**
     * Showing the main left text hides the left-bottom text, so call setTvCellLeftBottom
     * afterwards when both are needed.
     */
    public void setTvCellLeft(String text) {
        mTextCellLeft = text;
        tvCellLeft.setText(text);
        tvCellLeft.setVisibility(View.VISIBLE);
        tvCellLeftBottom.setVisibility(GONE);
    }

    /**
     * toString() makes a null argument throw NullPointerException, and the stored copy loses any
     * spans, though the view still shows them.
     */
    public void setTvCellLeft(CharSequence text) {
        mTextCellLeft = text.toString();
        tvCellLeft.setText(text);
        tvCellLeft.setVisibility(View.VISIBLE);
        tvCellLeftBottom.setVisibility(GONE);
    }

    /**
     * Shows the red dot without updating mShowLeftDot, so a rebuild by setCellType uses the
     * earlier flag. Unlike setTvCellLeft, it leaves the bottom text visible.
     */
    public void setTvCellLeftWithDot(String text) {
        mTextCellLeft = text;
        tvCellLeft.setText(text);
        tvCellLeft.setVisibility(View.VISIBLE);
        tvCellLeftDot.setVisibility(View.VISIBLE);
    }

    public void setTvCellLeftDot(boolean showDot) {
        mShowLeftDot = showDot;
        tvCellLeftDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty value is stored but leaves the view as it was, so this method never hides the
     * bottom text.
     */
    public void setTvCellLeftBottom(CharSequence text) {
        mTextCellLeftBottom = text;
        if (!TextUtils.isEmpty(mTextCellLeftBottom)) {
            tvCellLeftBottom.setText(mTextCellLeftBottom);
            tvCellLeftBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the style to TV_RIGHT_TYPE_DEFAULT on every call, dropping any button style set
     * before.
     */
    public void setTvCellRight(String text) {
        setTvCellRight(TV_RIGHT_TYPE_DEFAULT, text);
    }

    /**
     * Unlike initView, this attaches no click listener, so a stroke or fill button made here needs
     * setTvRightClickable(true). The button styles hide the right image and its leading icon. An
     * unknown type still replaces mTvRightType but leaves the styling untouched. An empty text
     * hides the view and keeps the previous mTextCellRight, which a later setCellType rebuild
     * would show again.
     */
    public void setTvCellRight(int rightTvType, String text) {
        mTvRightType = rightTvType;
        switch (mTvRightType) {
            case TV_RIGHT_TYPE_STROKE_TEXT:
                tvCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px12),
                        getResources().getDimensionPixelSize(R.dimen.px3),
                        getResources().getDimensionPixelSize(R.dimen.px12),
                        getResources().getDimensionPixelSize(R.dimen.px3));
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp14));
                tvCellRight.setTextColor(getResources().getColor(R.color.public_colorPrimary));
                tvCellRight.setBackgroundResource(R.drawable.public_shape_stroke_round_rect);
                ivCellRight.setVisibility(View.GONE);
                ivCellRightTextLeft.setVisibility(View.GONE);
                break;
            case TV_RIGHT_TYPE_FILL_TEXT:
                tvCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px13),
                        getResources().getDimensionPixelSize(R.dimen.px8),
                        getResources().getDimensionPixelSize(R.dimen.px13),
                        getResources().getDimensionPixelSize(R.dimen.px8));
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp13));
                tvCellRight.setTextColor(getResources().getColor(android.R.color.white));
                tvCellRight.setBackgroundResource(R.drawable.public_shape_blue_round_rect);
                ivCellRight.setVisibility(View.GONE);
                ivCellRightTextLeft.setVisibility(View.GONE);
                break;
            case TV_RIGHT_TYPE_BLUE_TEXT:
                tvCellRight.setPadding(0, 0, 0, 0);
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                tvCellRight.setTextColor(getResources().getColor(R.color.public_colorPrimary));
                // Resource 0 clears a round-rect background left by a button style.
                tvCellRight.setBackgroundResource(0);
                break;
            case TV_RIGHT_TYPE_DEFAULT:
                tvCellRight.setPadding(0, 0, 0, 0);
                tvCellRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                tvCellRight.setTextColor(getResources().getColor(R.color.public_color_777777));
                tvCellRight.setBackgroundResource(0);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            mTextCellRight = text;
            tvCellRight.setVisibility(View.VISIBLE);
            tvCellRight.setText(text);
        } else {
            tvCellRight.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the adjacent image; among the shown methods, only
     * setIvCellRight(IV_RIGHT_TYPE_DEFAULT) hides it again.
     */
    public void setIvCellRightAdj(int resID) {
        ivCellRightAdj.setVisibility(View.VISIBLE);
        ivCellRightAdj.setImageResource(resID);
    }

    /**
     * Switches the right-image mode and keeps the current mSelected. Checkbox and switch hide the
     * right text. Single choice here shows the check mark regardless of mSelected. The default
     * mode also hides the adjacent and text-left images but leaves the click binding as it was.
     */
    public void setIvCellRight(int type) {
        mIvRightType = type;
        switch (mIvRightType) {
            case CommonCell.IV_RIGHT_TYPE_CHECKBOX:
                ivCellRight.setImageResource(mSelected ? R.mipmap.public_checkbox_selected : R.mipmap.public_checkbox_unselected);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                tvCellRight.setVisibility(View.GONE);
                setIvRightClickable(true);
                break;
            case CommonCell.IV_RIGHT_TYPE_SWITCH:
                ivCellRight.setImageResource(mSelected ? R.drawable.public_switch_on : R.drawable.public_switch_off);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                tvCellRight.setVisibility(View.GONE);
                setIvRightClickable(true);
                break;
            case CommonCell.IV_RIGHT_TYPE_ARROW:
                ivCellRight.setImageResource(R.drawable.public_cell_arrow_right);
                ivCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px6), 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(false);
                break;
            case CommonCell.IV_RIGHT_TYPE_SINGLE_CHOICE:
                ivCellRight.setImageResource(R.drawable.public_check);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(false);
                break;
            case CommonCell.IV_RIGHT_TYPE_DEFAULT:
                ivCellRight.setVisibility(View.GONE);
                ivCellRightAdj.setVisibility(View.GONE);
                ivCellRightTextLeft.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets mode and selection together; setIvCellRightSelected reuses it with the current mode.
     * Single choice shows the check only when selected: for three cells where one is chosen, pass
     * true to that cell and false to the other two. The default mode here hides only ivCellRight
     * and leaves the adjacent and text-left images.
     */
    public void setIvCellRight(int type, boolean selected) {
        mIvRightType = type;
        mSelected = selected;
        switch (mIvRightType) {
            case CommonCell.IV_RIGHT_TYPE_CHECKBOX:
                ivCellRight.setImageResource(mSelected ? R.mipmap.public_checkbox_selected : R.mipmap.public_checkbox_unselected);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                tvCellRight.setVisibility(View.GONE);
                setIvRightClickable(true);
                break;
            case CommonCell.IV_RIGHT_TYPE_SWITCH:
                ivCellRight.setImageResource(mSelected ? R.drawable.public_switch_on : R.drawable.public_switch_off);
                ivCellRight.setPadding(0, 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                tvCellRight.setVisibility(View.GONE);
                setIvRightClickable(true);
                break;
            case CommonCell.IV_RIGHT_TYPE_ARROW:
                ivCellRight.setImageResource(R.drawable.public_cell_arrow_right);
                ivCellRight.setPadding(getResources().getDimensionPixelSize(R.dimen.px6), 0, 0, 0);
                ivCellRight.setVisibility(View.VISIBLE);
                setIvRightClickable(false);
                break;
            case CommonCell.IV_RIGHT_TYPE_SINGLE_CHOICE:
                if (selected) {
                    ivCellRight.setImageResource(R.drawable.public_check);
                    ivCellRight.setPadding(0, 0, 0, 0);
                    ivCellRight.setVisibility(View.VISIBLE);
                } else {
                    ivCellRight.setVisibility(View.GONE);
                }
                setIvRightClickable(false);
                break;
            case CommonCell.IV_RIGHT_TYPE_DEFAULT:
                ivCellRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * -1 restores the px300 dimension as the cap; any other value is taken as pixels and passed
     * straight to setMaxWidth.
     */
    public void setTvCellLeftMaxSize(int maxSize) {
        if (maxSize == -1) {
            int defaultSize = tvCellLeft.getContext().getResources().getDimensionPixelOffset(R.dimen.px300);
            tvCellLeft.setMaxWidth(defaultSize);
        } else {
            tvCellLeft.setMaxWidth(maxSize);
        }
    }

    /**
     * Same rule as setTvCellLeftMaxSize, applied to the right text.
     */
    public void setTvCellRightMaxSize(int maxSize) {
        if (maxSize == -1) {
            int defaultSize = tvCellRight.getContext().getResources().getDimensionPixelOffset(R.dimen.px300);
            tvCellRight.setMaxWidth(defaultSize);
        } else {
            tvCellRight.setMaxWidth(maxSize);
        }
    }

    /**
     * Redraws through setIvCellRight with the stored mode. In switch mode with
     * mChangeSwitchAfterLoading set, this is how the image catches up after loading. It also
     * reapplies the clickability for that mode.
     */
    public void setIvCellRightSelected(boolean selected) {
        setIvCellRight(mIvRightType, selected);
    }

    /**
     * Reflects the last toggle or set, which in deferred switch mode can be ahead of the drawn
     * image.
     */
    public boolean getIvCellRightSelected() {
        return mSelected;
    }

    /**
     * Uses the gray, no-dot style and sets the bottom label to an empty string.
     */
    public void setTvCellRightAbove(String text) {
        setTvCellRightAbove(TV_RIGHT_LOG_TYPE_DEFAULT, text);
    }

    /**
     * The int is matched against the TV_RIGHT_LOG_TYPE constants; the bottom label is set to an
     * empty string.
     */
    public void setTvCellRightAbove(int resId, String text) {
        setTvCellRightAboveAndBottom(resId, text, "");
    }

    /**
     * Mirror of setTvCellRightAbove: the top label is set to an empty string, and both labels stay
     * visible.
     */
    public void setTvCellRightBottom(int resId, String text) {
        setTvCellRightAboveAndBottom(resId, "", text);
    }

    /**
     * 右文字分上下
     *
     * @param resId     标记颜色
     * @param aboveText 上面文字
     * @param endText   下面文字
     */
    public void setTvCellRightAboveAndBottom(int resId, String aboveText, String endText) {
        // Both labels are always made visible, even when a text is empty. The texts and type are
        // stored so an initView rebuild can reapply them. Values of resId outside 1 to 4 fall to
        // the gray default.
        tvCellRightAbove.setVisibility(View.VISIBLE);
        tvCellRightBottom.setVisibility(View.VISIBLE);
        tvCellRightAbove.setText(aboveText);
        tvCellRightBottom.setText(endText);

        mTvRightLogType = resId;
        mTextCellRightAbove = aboveText;
        mTextCellRightBottom = endText;

        // Example: resId 4 colors both labels with public_color_f75c43 and puts the red dot
        // drawable at the start of the top label only.
        switch (mTvRightLogType) {
            case TV_RIGHT_LOG_TYPE_BLUE://蓝色
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                break;
            case TV_RIGHT_LOG_TYPE_RED://红色
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                break;
            case TV_RIGHT_LOG_TYPE_BLUE_WITH_DOT://蓝色带点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                tvCellRightAbove.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.public_shape_blue_dot), null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_58aefc));
                break;
            case TV_RIGHT_LOG_TYPE_RED_WITH_DOT://红色带点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                tvCellRightAbove.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.public_shape_red_dot_f97676), null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_f75c43));
                break;
            default://默认颜色，无点
                tvCellRightAbove.setTextColor(getResources().getColor(R.color.public_color_999999));
                tvCellRightAbove.setCompoundDrawables(null, null, null, null);
                tvCellRightBottom.setTextColor(getResources().getColor(R.color.public_color_999999));
                break;
        }
    }

    /**
     * Returns the left container bound in initView; the seek-bar layout does not rebind it.
     */
    public LinearLayout getmCellLeftLayout() {
        return mCellLeftLayout;
    }

    /**
     * reset cell to the default.
     */
    public void showDefault() {
        // Leaves the right spinner, texts and right image untouched, and of the decorations only
        // the bottom line stays visible. Resetting mChangeSwitchAfterLoading makes the next switch
        // tap redraw at once.
        svLoading.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        setChangeSwitchAfterLoading(false);
        findViewById(R.id.view_shadow_bottom).setVisibility(View.GONE);
        findViewById(R.id.view_shadow_top).setVisibility(View.GONE);
        findViewById(R.id.view_line_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.view_line_top).setVisibility(View.GONE);
    }

    public SpinView getSvLoading() {
        return this.svLoading;
    }

    /**
     * @param show 控制CommonCell左边loading的展示
     */
    public void showIvLoading(boolean show) {
        if (show) {
            svLoading.setVisibility(View.VISIBLE);
        } else {
            svLoading.setVisibility(View.GONE);
        }
    }

    /**
     * @param show 控制CommonCell右边loading的展示
     */
    public void showLoadingRight(boolean show) {
        if (show) {
            svLoadingRight.setVisibility(View.VISIBLE);
        } else {
            svLoadingRight.setVisibility(View.GONE);
        }
    }

    /**
     * @param changeSwitchAfterLoading 是否在loading之后切换开关状态，即在loading之前或者之后分别显示不一样的状态。
     */
    public void setChangeSwitchAfterLoading(boolean changeSwitchAfterLoading) {
        // clickIvRight reads this flag at click time, so set it before the tap whose redraw should
        // be deferred.
        this.mChangeSwitchAfterLoading = changeSwitchAfterLoading;
    }

    /**
     * Both parents must be LinearLayouts, since the layout params are cast to
     * LinearLayout.LayoutParams. Weight 1 each splits the parent's free space equally between the
     * item and the seek-bar container along the parent's orientation. Hiding only sets the SeekBar
     * GONE and leaves both weights at 1.
     */
    public void showSeekBar(boolean toShow) {
        if (toShow) {
            LinearLayout.LayoutParams cellItemParams = (LinearLayout.LayoutParams) viewCellItem.getLayoutParams();
            cellItemParams.weight = 1;
            viewCellItem.setLayoutParams(cellItemParams);

            LinearLayout.LayoutParams container = (LinearLayout.LayoutParams) mSeekBarContainer.getLayoutParams();
            container.weight = 1;
            mSeekBarContainer.setLayoutParams(container);

            // invalidate and requestLayout make the new weights take effect on the next layout
            // pass.
            viewCellItem.invalidate();
            viewCellItem.requestLayout();
            mSeekBarContainer.invalidate();
            mSeekBarContainer.requestLayout();
        }
        seekBar.setVisibility(toShow ? VISIBLE : GONE);
    }

    /**
     * These toggle the same views initView sets from the XML flags but do not update those flags,
     * so a setCellType rebuild restores the XML values.
     */
    public void showLineTop(boolean toShow) {
        findViewById(R.id.view_line_top).setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    public void showLineBottom(boolean toShow) {
        findViewById(R.id.view_line_bottom).setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    public void showShadowTop(boolean toShow) {
        findViewById(R.id.view_shadow_top).setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    public void showShadowBottom(boolean toShow) {
        findViewById(R.id.view_shadow_bottom).setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Registering replaces any earlier listener; null silences the callback because every dispatch
     * checks for null.
     */
    public void setOnCheckboxClickListener(OnCheckboxClickListener onCheckboxClickListener) {
        this.onCheckboxClickListener = onCheckboxClickListener;
    }

    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }

    public void setOnTvRightClickListener(OnTvRightClickListener onTvRightClickListener) {
        this.onTvRightClickListener = onTvRightClickListener;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Returns the stored color, not a value read from any view.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Overridden to paint the inner viewCellItem and store the color for rebuilds; the
     * FrameLayout's own background is not changed.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        viewCellItem.setBackgroundColor(color);
    }

    /**
     * 获取内部cell的布局
     */
    public View getViewCellItem() {
        return viewCellItem;
    }

    /**
     * Fires after the checkbox image is updated; cell is this CommonCell and selected is the new
     * state.
     */
    public interface OnCheckboxClickListener {
        /**
         * onCheckboxClick
         *
         * @param cell     cell
         * @param selected checked or not
         */
        void onCheckboxClick(View cell, boolean selected);
    }

    /**
     * Fires after mSelected flips; selected is the new state even when mChangeSwitchAfterLoading
     * defers the image.
     */
    public interface OnSwitchClickListener {
        /**
         * onSwitchClick
         *
         * @param cell     cell
         * @param selected checked or not
         */
        void onSwitchClick(View cell, boolean selected);
    }

    /**
     * Fires for the stroke and fill right-text styles only.
     */
    public interface OnTvRightClickListener {
        void onTvRightClick(View cell);
    }

    /**
     * Both methods are invoked from the SeekBar listener set in initView or initProgressView.
     */
    public interface OnSeekBarChangeListener {
        void onSeekBarTrackingStop(CommonCell cell, int progress);

        void onSeekBarChange(boolean fromUser, int progress);
    }

    /**
     * Getters return whatever findViewById bound last, so a caller holding a view across
     * setCellType keeps the old one.
     */
    public ImageView getIvCellLeft() {
        return ivCellLeft;
    }

    public ImageView getIvCellRight() {
        return ivCellRight;
    }

    public ImageView getIvCellRightTextLeft() {
        return ivCellRightTextLeft;
    }

    public ImageView getIvCellRightAdj() {
        return ivCellRightAdj;
    }

    /**
     * Shows the image that sits left of the right text; the setTvCellRight button styles and
     * setIvCellRight(IV_RIGHT_TYPE_DEFAULT) hide it again.
     */
    public void setIvCellRightTextLeftRes(int id) {
        ivCellRightTextLeft.setVisibility(View.VISIBLE);
        ivCellRightTextLeft.setImageResource(id);
    }

    public TextView getTvCellLeft() {
        return tvCellLeft;
    }

    public TextView getTvCellLeftDot() {
        return tvCellLeftDot;
    }

    public TextView getTvCellLeftBottom() {
        return tvCellLeftBottom;
    }

    public TextView getTvCellRight() {
        return tvCellRight;
    }

    public TextView getTvCellRightAbove() {
        return tvCellRightAbove;
    }

    public TextView getTvCellRightBottom() {
        return tvCellRightBottom;
    }

    /**
     * Exposed for callers that need more than getEtContent, such as listening for edits.
     */
    public EditText getEtCell() {
        return etCell;
    }

    /**
     * After setCellType(CELL_TYPE_SEEK_BAR) this is the bar from the progress layout.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }
}

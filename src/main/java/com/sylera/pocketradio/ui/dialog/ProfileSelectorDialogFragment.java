/*
 * Shows a dialog that displays one of five selector views, chosen by an integer type, and reports
 * the user's pick to a listener. A caller builds it with newInstance(), chains setType, optionally
 * setData and setOnItemSelectedListener, then calls show(fm). Once the view exists, onViewCreated
 * runs initData, which reads the stored type to set the title, reveal the matching selector and,
 * for the delivery type only, feed it the stored list. Tapping finish reads that same selector's
 * value, hands it to the listener and dismisses; either close control only dismisses.
 */
package com.sylera.pocketradio.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.SelectItemEntity;
import com.sylera.pocketradio.ui.view.BirthdaySelectorView;
import com.sylera.pocketradio.ui.view.BloodTypeSelectorView;
import com.sylera.pocketradio.ui.view.DeliveryTypeTypeSelectorView;
import com.sylera.pocketradio.ui.view.GenderSelectorView;
import com.sylera.pocketradio.ui.view.UserTagSelectorView;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.bean.CartCateringSubmitResult;

import java.util.ArrayList;
import java.util.List;

public class ProfileSelectorDialogFragment<T> extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "ProfileSelectorDialogFragment";
    View closeView;
    View vClose;
    View finishView;
    TextView titleView;
    GenderSelectorView genderSelectorView;
    DeliveryTypeTypeSelectorView deliveryTypeTypeSelectorView;
    BirthdaySelectorView birthdaySelectorView;
    UserTagSelectorView userTagSelectorView;
    BloodTypeSelectorView bloodTypeSelectorView;

    // 1：性别选择 2：生日选择 3：血型选择 4: 标签选择 5: 配送方式选择
    int type;
    /**
     * Values for type. Each picks one selector in initData and one getValue() call in onClick. Any
     * other value, including the default 0, leaves every selector hidden, keeps the layout's title
     * and makes finish report nothing.
     */
    public static final int TYPE_GENDER = 1;
    public static final int TYPE_BIRTHDAY = 2;
    public static final int TYPE_BLOOD_TYPE = 3;
    public static final int TYPE_USERTAG = 4;

    public static final int TYPE_DELIVERYTYPE = 5;

    /**
     * Public so the fragment manager can recreate the dialog on restore; callers use newInstance().
     */
    public ProfileSelectorDialogFragment() {
    }


    /**
     * Attaches an empty arguments bundle. Type, data and listener come afterwards through the
     * chained setters, which must run before show() so that initData sees them.
     */
    public static ProfileSelectorDialogFragment newInstance() {
        ProfileSelectorDialogFragment fragment = new ProfileSelectorDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set in onCreate so that it applies when the dialog is built later in the
        // lifecycle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View settingDialog = inflater.inflate(R.layout.fragment_profile_selector, container);
        closeView = settingDialog.findViewById(R.id.iv_close);
        vClose = settingDialog.findViewById(R.id.vClose);
        finishView = settingDialog.findViewById(R.id.tv_finish);
        titleView = settingDialog.findViewById(R.id.tv_title);
        genderSelectorView = settingDialog.findViewById(R.id.genderSelectorView);
        deliveryTypeTypeSelectorView = settingDialog.findViewById(R.id.deliveryView);
        birthdaySelectorView = settingDialog.findViewById(R.id.birthdaySelectorView);
        bloodTypeSelectorView = settingDialog.findViewById(R.id.bloodTypeSelectorView);
        userTagSelectorView = settingDialog.findViewById(R.id.userTagSelectorView);
        // All three controls share this fragment as listener; onClick tells them apart by view id.
        closeView.setOnClickListener(this);
        vClose.setOnClickListener(this);
        finishView.setOnClickListener(this);
        return settingDialog;
    }

    private void initData() {
        switch (type) {
            case TYPE_GENDER:
                titleView.setText("选择性别");
                genderSelectorView.setVisibility(View.VISIBLE);
                break;
            case TYPE_BIRTHDAY:
                titleView.setText("选择生日");
                birthdaySelectorView.setDefault();
                birthdaySelectorView.setVisibility(View.VISIBLE);
                break;
            case TYPE_USERTAG:
                titleView.setText("选择标签");
                userTagSelectorView.setVisibility(View.VISIBLE);
                break;
            case TYPE_BLOOD_TYPE:
                titleView.setText("选择血型");
                bloodTypeSelectorView.setVisibility(View.VISIBLE);
                break;

            case TYPE_DELIVERYTYPE:
                titleView.setText("选择配送方式");
                deliveryTypeTypeSelectorView.setVisibility(View.VISIBLE);
                // A null or empty list skips setViewData and leaves the delivery selector without
                // items. Each element must be a DeliveryListDTO or the cast throws. For two DTOs,
                // two entries are built, each labelled with its deliveryTypeStr; a null defaultSel
                // is passed on as null.
                if (!CollectionUtils.isEmpty(list)) {
                    List<SelectItemEntity<CartCateringSubmitResult.DeliveryListDTO>> newArray = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CartCateringSubmitResult.DeliveryListDTO entity = (CartCateringSubmitResult.DeliveryListDTO) list.get(i);
                        newArray.add(new SelectItemEntity<>(entity, entity.deliveryTypeStr));
                    }
                    deliveryTypeTypeSelectorView.setViewData(newArray, defaultSel != null ? (CartCateringSubmitResult.DeliveryListDTO) defaultSel : null);
                }

                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so every view field is bound before initData touches it.
        initData();
        setCancelable(true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case has no break. After the listener gets the value, control falls into the
            // close cases and the dialog is dismissed; without a listener, finish simply closes.
            case R.id.tv_finish:
                if (onItemSelectedListener != null) {
                    switch (type) {
                        case TYPE_GENDER:
                            // The type is passed as the listener's first argument, so callers can
                            // tell which selector produced the value.
                            onItemSelectedListener.onItemSelected(type, genderSelectorView.getValue());
                            break;
                        case TYPE_BIRTHDAY:
                            onItemSelectedListener.onItemSelected(type, birthdaySelectorView.getValue());
                            break;
                        case TYPE_BLOOD_TYPE:
                            onItemSelectedListener.onItemSelected(type, bloodTypeSelectorView.getValue());
                            break;
                        case TYPE_USERTAG:
                            onItemSelectedListener.onItemSelected(type, userTagSelectorView.getValue());
                            break;
                        case TYPE_DELIVERYTYPE:
                            onItemSelectedListener.onItemSelected(type, deliveryTypeTypeSelectorView.getValue());
                            break;
                    }
                }
            case R.id.iv_close:
            case R.id.vClose:
                dismiss();
                break;

        }
    }

    public void show(FragmentManager fm) {
        // TAG is also the fragment tag under which the dialog is added.
        show(fm, TAG);
    }

    public ProfileSelectorDialogFragment setType(int type) {
        this.type = type;
        return this;
    }

    List<T> list;
    T defaultSel;

    /**
     * The list and default are stored only when type is already TYPE_DELIVERYTYPE, so setType must
     * be called first; otherwise both arguments are dropped without notice.
     */
    public ProfileSelectorDialogFragment setData(List<T> list, T t) {
        // 仅配送方式选择使用数据
        if (type == TYPE_DELIVERYTYPE) {
            this.list = list;
            defaultSel = t;
        }
        return this;
    }

    OnItemSelectedListener onItemSelectedListener;


    public ProfileSelectorDialogFragment setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }


    /**
     * Receives the type code as position and the chosen selector's current value wrapped in a
     * SelectItemEntity.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, SelectItemEntity<T> result);
    }

}

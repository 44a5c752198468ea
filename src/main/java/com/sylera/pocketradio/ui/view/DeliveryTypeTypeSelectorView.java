package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.databinding.ViewGenderSelectorBinding;
import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the delivery types an order offers, starting on the one currently chosen.
 */
public class DeliveryTypeTypeSelectorView extends RelativeLayout {

    private final ViewGenderSelectorBinding binding;
    private ArrayWheelAdapter<SelectItemEntity<CartCateringSubmitResult.DeliveryListDTO>> adapter;

    public DeliveryTypeTypeSelectorView(Context context) {
        this(context, null);
    }

    public DeliveryTypeTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewGenderSelectorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The default is matched by its delivery type; none matching starts on the first row.
     */
    public void setViewData(List<SelectItemEntity<CartCateringSubmitResult.DeliveryListDTO>> list,
                            CartCateringSubmitResult.DeliveryListDTO defaultSel) {
        adapter = GenderSelectorView.setUpWheel(getContext(), binding.idGender, new ArrayList<>(list));
        int index = 0;
        if (defaultSel != null) {
            for (int i = 0; i < list.size(); i++) {
                CartCateringSubmitResult.DeliveryListDTO dto = list.get(i).getValue();
                if (dto == defaultSel || (dto != null && dto.deliveryType == defaultSel.deliveryType)) {
                    index = i;
                    break;
                }
            }
        }
        binding.idGender.setCurrentItem(index);
    }

    /**
     * Null until setViewData has been given a list.
     */
    public SelectItemEntity<CartCateringSubmitResult.DeliveryListDTO> getValue() {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return null;
        }
        return adapter.getItems().get(binding.idGender.getCurrentItem());
    }
}

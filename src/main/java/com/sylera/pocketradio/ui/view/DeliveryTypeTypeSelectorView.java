package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrotec.common.bean.CartCateringSubmitResult;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.List;

/** Picks one of the delivery ways an order offers, starting at the one chosen before. */
public class DeliveryTypeTypeSelectorView extends ListSelectorView<CartCateringSubmitResult.DeliveryListDTO> {

    public DeliveryTypeTypeSelectorView(Context context) {
        this(context, null);
    }

    public DeliveryTypeTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewData(List<SelectItemEntity<CartCateringSubmitResult.DeliveryListDTO>> items,
                            CartCateringSubmitResult.DeliveryListDTO selected) {
        int current = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected != null && items.get(i).getValue() != null
                    && items.get(i).getValue().deliveryType == selected.deliveryType) {
                current = i;
            }
        }
        setItems(items, current);
    }
}

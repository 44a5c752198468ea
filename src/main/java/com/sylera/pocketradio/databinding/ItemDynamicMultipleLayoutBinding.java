/*
 * Binds a square item that holds a single XBanner. inflate reads the layout and bind finds the
 * banner by video_seconds_banner, throwing with the resource name if it is absent. The root must
 * be a SquareRelativeLayout, which bind casts without checking.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemDynamicMultipleLayoutBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final XBanner videoSecondsBanner;

    private ItemDynamicMultipleLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull XBanner videoSecondsBanner) {
        this.rootView = rootView;
        this.videoSecondsBanner = videoSecondsBanner;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the new root rather than parent;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_dynamic_multiple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicMultipleLayoutBinding bind(@NonNull View rootView) {
        // With only one required child the lookup is checked directly, and the missing ID is
        // reported at once.
        int id = R.id.video_seconds_banner;
        XBanner videoSecondsBanner = ViewBindings.findChildViewById(rootView, id);
        if (videoSecondsBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing banner is reported before a wrong root
        // type would be.
        return new ItemDynamicMultipleLayoutBinding((SquareRelativeLayout) rootView,
                videoSecondsBanner);
    }
}

package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutTitleBinding relTitle;

    private ActivityDeviceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                      @NonNull LayoutTitleBinding relTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.relTitle = relTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attachment is left to the check below, so the returned binding's root is the inflated
        // layout and never the parent.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Lookups run in field order; the first null stops the block and leaves id pointing at
            // that view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            // The included title is found as a plain View and wrapped by LayoutTitleBinding.bind,
            // so the relTitle field holds that nested binding rather than the view itself.
            View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
            if (relTitle == null) {
                id = R.id.rel_title;
                break missingId;
            }
            LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

            // Casting the root means this layout must have a LinearLayout at its top, else
            // ClassCastException.
            return new ActivityDeviceListBinding((LinearLayout) rootView, recyclerView, binding_relTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

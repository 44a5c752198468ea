package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityDynamicNewMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView clearTv;
    @NonNull
    public final TextView closeTv;
    @NonNull
    public final RecyclerView rcy;
    @NonNull
    public final LinearLayout relTitle;

    private ActivityDynamicNewMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView clearTv,
                                         @NonNull TextView closeTv, @NonNull RecyclerView rcy,
                                         @NonNull LinearLayout relTitle) {
        this.rootView = rootView;
        this.clearTv = clearTv;
        this.closeTv = closeTv;
        this.rcy = rcy;
        this.relTitle = relTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicNewMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout parameters, and a true
        // attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.activity_dynamic_new_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicNewMsgBinding bind(@NonNull View rootView) {

        int id;
        // A failed lookup records its ID and breaks out of this labelled block to the throw; only
        // a complete set of views reaches the return inside.
        missingId:
        {
            // Order matters only for the report: if clear_tv and rcy were both absent, the
            // exception would name clear_tv, since it is checked first.
            TextView clearTv = ViewBindings.findChildViewById(rootView, R.id.clear_tv);
            if (clearTv == null) {
                id = R.id.clear_tv;
                break missingId;
            }

            TextView closeTv = ViewBindings.findChildViewById(rootView, R.id.close_tv);
            if (closeTv == null) {
                id = R.id.close_tv;
                break missingId;
            }

            RecyclerView rcy = ViewBindings.findChildViewById(rootView, R.id.rcy);
            if (rcy == null) {
                id = R.id.rcy;
                break missingId;
            }

            // Fetched directly as a LinearLayout; a view of another class under rel_title fails
            // with ClassCastException.
            LinearLayout relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
            if (relTitle == null) {
                id = R.id.rel_title;
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new ActivityDynamicNewMsgBinding((RelativeLayout) rootView, clearTv, closeTv, rcy, relTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

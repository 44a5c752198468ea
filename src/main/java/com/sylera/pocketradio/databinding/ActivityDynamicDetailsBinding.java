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

public final class ActivityDynamicDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView closeTv;
    @NonNull
    public final LinearLayout goToCommentLy;
    @NonNull
    public final RecyclerView rcy;
    @NonNull
    public final LinearLayout relTitle;

    private ActivityDynamicDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeTv,
                                          @NonNull LinearLayout goToCommentLy, @NonNull RecyclerView rcy,
                                          @NonNull LinearLayout relTitle) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.goToCommentLy = goToCommentLy;
        this.rcy = rcy;
        this.relTitle = relTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; the parent only lends layout
        // parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup sets id and breaks out to the throw below; success returns from
        // inside the block, so the throw runs only on failure.
        missingId:
        {
            // Snake-case layout IDs such as close_tv map to camel-case fields; each id assignment
            // must match its lookup so that the error names the right view.
            TextView closeTv = ViewBindings.findChildViewById(rootView, R.id.close_tv);
            if (closeTv == null) {
                id = R.id.close_tv;
                break missingId;
            }

            LinearLayout goToCommentLy = ViewBindings.findChildViewById(rootView, R.id.go_to_comment_ly);
            if (goToCommentLy == null) {
                id = R.id.go_to_comment_ly;
                break missingId;
            }

            RecyclerView rcy = ViewBindings.findChildViewById(rootView, R.id.rcy);
            if (rcy == null) {
                id = R.id.rcy;
                break missingId;
            }

            // Typed as LinearLayout here, so the rel_title view in this layout must be a
            // LinearLayout or the assignment throws ClassCastException.
            LinearLayout relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
            if (relTitle == null) {
                id = R.id.rel_title;
                break missingId;
            }

            return new ActivityDynamicDetailsBinding((RelativeLayout) rootView, closeTv, goToCommentLy, rcy, relTitle);
        }
        // Turns the recorded integer ID into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class ActivityDoctortypelistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relTitle;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final BLTextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private ActivityDoctortypelistBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerview,
                                          @NonNull RelativeLayout relTitle, @NonNull TextView tvLeft,
                                          @NonNull BLTextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.relTitle = relTitle;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctortypelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctortypelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; adding to it is done below when asked, which
        // needs the parent to be non-null.
        View root = inflater.inflate(R.layout.activity_doctortypelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctortypelistBinding bind(@NonNull View rootView) {

        int id;
        // A missing view sets id and breaks out of this labelled block to the throw, so code after
        // the block runs only when a lookup fails.
        missingId:
        {
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
            if (recyclerview == null) {
                id = R.id.recyclerview;
                break missingId;
            }

            // relTitle is an ordinary view here, fetched directly rather than wrapped in an
            // included-layout binding.
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
            if (relTitle == null) {
                id = R.id.rel_title;
                break missingId;
            }

            TextView tvLeft = ViewBindings.findChildViewById(rootView, R.id.tvLeft);
            if (tvLeft == null) {
                id = R.id.tvLeft;
                break missingId;
            }

            BLTextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tvRight);
            if (tvRight == null) {
                id = R.id.tvRight;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // The root cast requires a RelativeLayout at the layout's top; any other type fails
            // with ClassCastException.
            return new ActivityDoctortypelistBinding((RelativeLayout) rootView, recyclerview, relTitle, tvLeft, tvRight, tvTitle);
        }
        // The name is the one recorded by the failing step; e.g. a missing tvLeft with everything
        // before it present produces the resource name of tvLeft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

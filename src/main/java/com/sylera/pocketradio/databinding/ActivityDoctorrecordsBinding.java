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
import com.noober.background.view.BLLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDoctorrecordsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BLLinearLayout linContent;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relTitle;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvTitle;

    private ActivityDoctorrecordsBinding(@NonNull RelativeLayout rootView, @NonNull BLLinearLayout linContent,
                                         @NonNull MagicIndicator magicIndicator,
                                         @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relTitle,
                                         @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.linContent = linContent;
        this.magicIndicator = magicIndicator;
        this.recyclerview = recyclerview;
        this.relTitle = relTitle;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorrecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorrecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated detached so bind sees the layout root; the parent only supplies layout
        // parameters, and a true attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.activity_doctorrecords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorrecordsBinding bind(@NonNull View rootView) {

        int id;
        // Every failed lookup records its ID and breaks out of this block to the throw; only a
        // full set of views reaches the return inside.
        missingId:
        {
            // The view type is inferred from the assignment, so a view with this ID but a
            // different class fails with ClassCastException, not the missing-view message.
            BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, R.id.linContent);
            if (linContent == null) {
                id = R.id.linContent;
                break missingId;
            }

            // The ID is magic_indicator, with an underscore, while the field is camel-cased;
            // renaming the ID in the layout must be mirrored both here and in the id assignment
            // below.
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
            if (magicIndicator == null) {
                id = R.id.magic_indicator;
                break missingId;
            }

            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
            if (recyclerview == null) {
                id = R.id.recyclerview;
                break missingId;
            }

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

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            return new ActivityDoctorrecordsBinding((RelativeLayout) rootView, linContent, magicIndicator,
                    recyclerview, relTitle, tvLeft, tvTitle);
        }
        // Converts the recorded integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

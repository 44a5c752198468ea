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
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityDoctorimgtextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView linEmptyView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final BLRelativeLayout relNowWz;
    @NonNull
    public final LinearLayout relNowWzBottom;
    @NonNull
    public final LayoutTitleBinding relTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final BLTextView tvDuration;
    @NonNull
    public final TextView tvQuota;
    @NonNull
    public final TextView tvTitleDesc;

    private ActivityDoctorimgtextBinding(@NonNull RelativeLayout rootView, @NonNull TextView linEmptyView,
                                         @NonNull RecyclerView recyclerview, @NonNull BLRelativeLayout relNowWz,
                                         @NonNull LinearLayout relNowWzBottom,
                                         @NonNull LayoutTitleBinding relTitle, @NonNull TextView tvContent,
                                         @NonNull BLTextView tvDuration, @NonNull TextView tvQuota,
                                         @NonNull TextView tvTitleDesc) {
        this.rootView = rootView;
        this.linEmptyView = linEmptyView;
        this.recyclerview = recyclerview;
        this.relNowWz = relNowWz;
        this.relNowWzBottom = relNowWzBottom;
        this.relTitle = relTitle;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvQuota = tvQuota;
        this.tvTitleDesc = tvTitleDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorimgtextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorimgtextBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only lends layout parameters; adding to it happens in the next step when
        // requested, and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_doctorimgtext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorimgtextBinding bind(@NonNull View rootView) {

        int id;
        // Labelled block used as a jump target: every failed lookup sets id and breaks out to the
        // throw, and only a complete set of views reaches the return inside.
        missingId:
        {
            // Each lookup's type is inferred from the variable, so a view found under this ID but
            // of another class fails with ClassCastException rather than the missing-view error.
            TextView linEmptyView = ViewBindings.findChildViewById(rootView, R.id.linEmptyView);
            if (linEmptyView == null) {
                id = R.id.linEmptyView;
                break missingId;
            }

            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
            if (recyclerview == null) {
                id = R.id.recyclerview;
                break missingId;
            }

            BLRelativeLayout relNowWz = ViewBindings.findChildViewById(rootView, R.id.relNowWz);
            if (relNowWz == null) {
                id = R.id.relNowWz;
                break missingId;
            }

            LinearLayout relNowWzBottom = ViewBindings.findChildViewById(rootView, R.id.relNowWzBottom);
            if (relNowWzBottom == null) {
                id = R.id.relNowWzBottom;
                break missingId;
            }

            // Found as a plain View because it is an included layout that gets its own binding two
            // lines below.
            View relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
            if (relTitle == null) {
                id = R.id.rel_title;
                break missingId;
            }
            // Bound only after the null check, so LayoutTitleBinding.bind is never handed null.
            LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }

            BLTextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
            if (tvDuration == null) {
                id = R.id.tvDuration;
                break missingId;
            }

            TextView tvQuota = ViewBindings.findChildViewById(rootView, R.id.tvQuota);
            if (tvQuota == null) {
                id = R.id.tvQuota;
                break missingId;
            }

            // Last check; if both tvQuota and tvTitleDesc were missing, the error would already
            // have named tvQuota, since the earlier failure breaks first.
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, R.id.tvTitleDesc);
            if (tvTitleDesc == null) {
                id = R.id.tvTitleDesc;
                break missingId;
            }

            return new ActivityDoctorimgtextBinding((RelativeLayout) rootView, linEmptyView, recyclerview,
                    relNowWz, relNowWzBottom, binding_relTitle, tvContent, tvDuration, tvQuota, tvTitleDesc);
        }
        // Reached only after a break, so id is always assigned here; the resource name makes the
        // message readable instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

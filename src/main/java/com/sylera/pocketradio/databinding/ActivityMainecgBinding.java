/*
 * Binds the activity_mainecg layout, a LinearLayout root with two LineChart views and two
 * TextViews held as breathe, breatheShow, heart and heartShow. The inflate overloads inflate the
 * resource and delegate to bind, which resolves the four children in declaration order and either
 * returns an instance whose fields are all non-null or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.github.mikephil.charting.charts.LineChart;

@SuppressLint("NonConstantResourceId")
public final class ActivityMainecgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChart breathe;

    @NonNull
    public final TextView breatheShow;

    @NonNull
    public final LineChart heart;

    @NonNull
    public final TextView heartShow;

    /**
     * Private, so bind is the only path to an instance, and its null checks stand behind every
     * argument passed here.
     */
    private ActivityMainecgBinding(@NonNull LinearLayout rootView,
                                   @NonNull LineChart breathe, @NonNull TextView breatheShow,
                                   @NonNull LineChart heart, @NonNull TextView heartShow) {
        this.rootView = rootView;
        this.breathe = breathe;
        this.breatheShow = breatheShow;
        this.heart = heart;
        this.heartShow = heartShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent to derive layout params from and no
     * attaching.
     */
    @NonNull
    public static ActivityMainecgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainecgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mainecg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainecgBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup so that the value left here on a break is the ID that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.breathe;
            LineChart breathe = ViewBindings.findChildViewById(rootView, id);
            if (breathe == null) {
                break missingId;
            }

            id = R.id.breathe_show;
            TextView breatheShow = ViewBindings.findChildViewById(rootView, id);
            if (breatheShow == null) {
                break missingId;
            }

            // Lookups stop at the first null, so heart is searched only after breathe and
            // breathe_show are both found; a layout missing only heart_show fails after three
            // successful lookups.
            id = R.id.heart;
            LineChart heart = ViewBindings.findChildViewById(rootView, id);
            if (heart == null) {
                break missingId;
            }

            id = R.id.heart_show;
            TextView heartShow = ViewBindings.findChildViewById(rootView, id);
            if (heartShow == null) {
                break missingId;
            }

            return new ActivityMainecgBinding((LinearLayout) rootView, breathe, breatheShow,
                    heart, heartShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the public_three_wheel layout: a ConstraintLayout root holding two label TextViews and
 * three WheelPicker views, each kept in a final field. The inflate overloads build the root and
 * pass it to bind. bind finds the five children by id in a fixed order and throws an exception
 * naming the first one absent, so no binding is ever built with a missing view. All five views are
 * required, labels and wheels alike.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.wheelpicker.WheelPicker;
import com.drabevan.moudle.access.R;

public final class PublicThreeWheelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLabelFirst;

    @NonNull
    public final TextView tvLabelSecond;

    @NonNull
    public final WheelPicker wheelViewFirst;

    @NonNull
    public final WheelPicker wheelViewSecond;

    @NonNull
    public final WheelPicker wheelViewThree;

    /**
     * Reached only from bind, once all five lookups have succeeded.
     */
    private PublicThreeWheelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabelFirst,
            @NonNull TextView tvLabelSecond, @NonNull WheelPicker wheelViewFirst,
            @NonNull WheelPicker wheelViewSecond, @NonNull WheelPicker wheelViewThree) {
        this.rootView = rootView;
        this.tvLabelFirst = tvLabelFirst;
        this.tvLabelSecond = tvLabelSecond;
        this.wheelViewFirst = wheelViewFirst;
        this.wheelViewSecond = wheelViewSecond;
        this.wheelViewThree = wheelViewThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicThreeWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; nothing is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicThreeWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the root itself to bind; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.public_three_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicThreeWheelBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup keeps the failing id available after a break out of this
        // block.
        missingId:
        {
            id = R.id.tv_label_first;
            TextView tvLabelFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelFirst == null) {
                break missingId;
            }

            id = R.id.tv_label_second;
            TextView tvLabelSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSecond == null) {
                break missingId;
            }

            // The wheel lookups are checked the same way as the labels; a view of another type
            // under this id fails at assignment with ClassCastException.
            id = R.id.wheel_view_first;
            WheelPicker wheelViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewFirst == null) {
                break missingId;
            }

            id = R.id.wheel_view_second;
            WheelPicker wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewSecond == null) {
                break missingId;
            }

            id = R.id.wheel_view_three;
            WheelPicker wheelViewThree = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewThree == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new PublicThreeWheelBinding((ConstraintLayout) rootView, tvLabelFirst, tvLabelSecond,
                    wheelViewFirst, wheelViewSecond, wheelViewThree);
        }
        // E.g. if only wheel_view_three is missing, four lookups pass, id ends as
        // R.id.wheel_view_three, and getResourceName supplies its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

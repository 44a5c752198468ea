/*
 * Binds a small checkbox row whose LinearLayout root holds a checkbox and a text view. inflate
 * produces the tree and hands its root to bind. bind finds the two children by id and takes the
 * root itself as llCheckbox, then calls the private constructor.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicLayoutDialogCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AppCompatCheckBox. A view with this id of another class raises ClassCastException in
     * bind.
     */
    @NonNull
    public final AppCompatCheckBox cbDialog;

    @NonNull
    public final LinearLayout llCheckbox;

    @NonNull
    public final TextView tvCbContent;

    private PublicLayoutDialogCheckboxBinding(@NonNull LinearLayout rootView,
                                              @NonNull AppCompatCheckBox cbDialog,
                                              @NonNull LinearLayout llCheckbox,
                                              @NonNull TextView tvCbContent) {
        this.rootView = rootView;
        this.cbDialog = cbDialog;
        this.llCheckbox = llCheckbox;
        this.tvCbContent = tvCbContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLayoutDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout attributes are not applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicLayoutDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attach false and adds the view manually, so bind always receives the row's root.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.public_layout_dialog_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLayoutDialogCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cb_dialog;
            AppCompatCheckBox cbDialog = ViewBindings.findChildViewById(rootView, id);
            if (cbDialog == null) {
                break missingId;
            }

            // The root is itself llCheckbox, because findChildViewById does not match the view it
            // starts from. This cast throws ClassCastException, not the missing-view error, if the
            // root is not a LinearLayout.
            LinearLayout llCheckbox = (LinearLayout) rootView;

            // id is reassigned only here, so a missing tv_cb_content is reported by its own name
            // rather than cb_dialog.
            id = R.id.tv_cb_content;
            TextView tvCbContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCbContent == null) {
                break missingId;
            }

            return new PublicLayoutDialogCheckboxBinding((LinearLayout) rootView, cbDialog,
                    llCheckbox, tvCbContent);
        }
        // Turns the failed id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

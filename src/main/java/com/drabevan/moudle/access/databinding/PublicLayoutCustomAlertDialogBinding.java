/*
 * Binds the custom alert dialog layout: a LinearLayout root with a title field, content text, up
 * to three button texts, a divider and a ViewStub for an optional checkbox row. inflate builds the
 * tree and passes the root to bind. bind finds all ten ids under that root before calling the
 * private constructor, so every field is set. A missing id makes bind throw a NullPointerException
 * naming it.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicLayoutCustomAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final LinearLayout layoutDialogBtn;

    /**
     * Typed as plain View, so any view class carrying the line id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDialogLeft;

    @NonNull
    public final TextView tvDialogOk;

    @NonNull
    public final TextView tvDialogRight;

    /**
     * Bound as an EditText despite its tv prefix. The lookup casts on assignment, so a plain
     * TextView under tv_title would raise ClassCastException in bind.
     */
    @NonNull
    public final EditText tvTitle;

    /**
     * Holds the ViewStub itself, not whatever the stub later inflates. Once the stub is inflated
     * it is replaced in the hierarchy, and this reference then points to a view that is no longer
     * in the tree.
     */
    @NonNull
    public final ViewStub viewStubCheckbox;

    /**
     * Private and reached only from bind after every lookup has succeeded.
     */
    private PublicLayoutCustomAlertDialogBinding(@NonNull LinearLayout rootView,
                                                 @NonNull FrameLayout flBottom,
                                                 @NonNull LinearLayout layoutDialogBtn,
                                                 @NonNull View line,
                                                 @NonNull LinearLayout llContainer,
                                                 @NonNull TextView tvContent,
                                                 @NonNull TextView tvDialogLeft,
                                                 @NonNull TextView tvDialogOk,
                                                 @NonNull TextView tvDialogRight,
                                                 @NonNull EditText tvTitle,
                                                 @NonNull ViewStub viewStubCheckbox) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.layoutDialogBtn = layoutDialogBtn;
        this.line = line;
        this.llContainer = llContainer;
        this.tvContent = tvContent;
        this.tvDialogLeft = tvDialogLeft;
        this.tvDialogOk = tvDialogOk;
        this.tvDialogRight = tvDialogRight;
        this.tvTitle = tvTitle;
        this.viewStubCheckbox = viewStubCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied until it is added
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicLayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand, so bind receives the layout
        // root instead of the parent. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.public_layout_custom_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLayoutCustomAlertDialogBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that the error path can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.layout_dialog_btn;
            LinearLayout layoutDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialogBtn == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_left;
            TextView tvDialogLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogLeft == null) {
                break missingId;
            }

            id = R.id.tv_dialog_ok;
            TextView tvDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogOk == null) {
                break missingId;
            }

            id = R.id.tv_dialog_right;
            TextView tvDialogRight = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This lookup needs the stub still to be in the tree. Calling bind on a tree whose
            // stub has already been inflated fails here with the missing-view error.
            id = R.id.view_stub_checkbox;
            ViewStub viewStubCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (viewStubCheckbox == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten children are found. A root of
            // another type throws ClassCastException at this point.
            return new PublicLayoutCustomAlertDialogBinding((LinearLayout) rootView, flBottom,
                    layoutDialogBtn, line, llContainer, tvContent, tvDialogLeft, tvDialogOk,
                    tvDialogRight, tvTitle, viewStubCheckbox);
        }
        // Converts the last id tried into its resource name, so the message points at the first
        // view missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the public_widget_action_sheets_dialog layout: a LinearLayout root with a LinearLayout, a
 * FrameLayout, an AppCompatButton and a TextView below it. inflate creates the root and passes it
 * to bind, and bind can also take a root inflated elsewhere. bind resolves the four children by id
 * in order and throws on the first missing one, naming it, so the returned binding always holds
 * four non-null views.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicWidgetActionSheetsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutSheets;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final AppCompatButton tvActionSheetsBottom;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind constructs this, after every lookup has returned a view.
     */
    private PublicWidgetActionSheetsDialogBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout layoutSheets,
                                                  @NonNull FrameLayout layoutTitle,
                                                  @NonNull AppCompatButton tvActionSheetsBottom,
                                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutSheets = layoutSheets;
        this.layoutTitle = layoutTitle;
        this.tvActionSheetsBottom = tvActionSheetsBottom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicWidgetActionSheetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicWidgetActionSheetsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.public_widget_action_sheets_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicWidgetActionSheetsDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it naming the missing view.
        missingId:
        {
            id = R.id.layout_sheets;
            LinearLayout layoutSheets = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheets == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_action_sheets_bottom;
            // Bound as AppCompatButton; a view of another type under this id throws
            // ClassCastException at assignment, not the missing-view exception.
            AppCompatButton tvActionSheetsBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvActionSheetsBottom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout or this cast throws.
            return new PublicWidgetActionSheetsDialogBinding((LinearLayout) rootView, layoutSheets,
                    layoutTitle, tvActionSheetsBottom, tvTitle);
        }
        // E.g. with layout_title absent, only the first lookup succeeds, id holds
        // R.id.layout_title, and getResourceName puts its full name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

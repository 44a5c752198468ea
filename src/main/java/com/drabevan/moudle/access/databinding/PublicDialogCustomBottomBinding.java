/*
 * Binds a bottom-dialog layout under a LinearLayout root. It holds a content text, a title field,
 * three button texts, a button row container and a stub for a checkbox. bind resolves the seven
 * children in a fixed order and fails on the first one missing, so a layout edit that drops or
 * renames any of them throws here. After inflate or bind, callers reach the views through the
 * public fields.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicDialogCustomBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDialogBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogLeft;

  @NonNull
  public final TextView tvDialogOk;

  @NonNull
  public final TextView tvDialogRight;

  /**
   * The view under tv_title must be an EditText or a subclass, because bind assigns it to this
   * type; a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final EditText tvTitle;

  /**
   * Held as the unexpanded stub. Once inflated, a ViewStub replaces itself in the tree, so calling
   * bind on a tree whose stub was already inflated would not find it and would throw.
   */
  @NonNull
  public final ViewStub viewStubCheckbox;

  private PublicDialogCustomBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDialogBtn, @NonNull TextView tvContent,
      @NonNull TextView tvDialogLeft, @NonNull TextView tvDialogOk, @NonNull TextView tvDialogRight,
      @NonNull EditText tvTitle, @NonNull ViewStub viewStubCheckbox) {
    this.rootView = rootView;
    this.layoutDialogBtn = layoutDialogBtn;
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
  public static PublicDialogCustomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogCustomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with parent used for layout params. The manual addView below needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_dialog_custom_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogCustomBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several views are missing:
      // the earliest one in this sequence wins.
      id = R.id.layout_dialog_btn;
      LinearLayout layoutDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogBtn == null) {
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
      // Lookup type and field type must agree: the generic result is cast to EditText at this
      // assignment.
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub_checkbox;
      ViewStub viewStubCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCheckbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new PublicDialogCustomBottomBinding((LinearLayout) rootView, layoutDialogBtn,
          tvContent, tvDialogLeft, tvDialogOk, tvDialogRight, tvTitle, viewStubCheckbox);
    }
    // For instance, with every view present except view_stub_checkbox, id is
    // R.id.view_stub_checkbox and that resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

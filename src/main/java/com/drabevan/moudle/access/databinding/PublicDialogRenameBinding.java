/*
 * Binds the rename dialog layout, a ConstraintLayout root around one ClearableEditText. inflate
 * creates the tree and defers to bind. bind requires that one edit field and otherwise throws with
 * its resource name.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.ClearableEditText;
import com.drabevan.moudle.access.R;

public final class PublicDialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText edRename;

  private PublicDialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText edRename) {
    this.rootView = rootView;
    this.edRename = edRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent by hand, which needs parent to be non-null; with
    // false, parent only shapes the layout params.
    View root = inflater.inflate(R.layout.public_dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ed_rename;
      // The child under ed_rename must be a ClearableEditText; any other type fails this
      // assignment with ClassCastException.
      ClearableEditText edRename = ViewBindings.findChildViewById(rootView, id);
      if (edRename == null) {
        break missingId;
      }

      // The root is cast only after the child check, so a missing ed_rename is reported even when
      // the root type is also wrong.
      return new PublicDialogRenameBinding((ConstraintLayout) rootView, edRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the dialog layout main_gudie_doctor_dialog_layout, whose RelativeLayout root holds two
 * TextViews and a ShapeableImageView. inflate produces the tree, and bind looks up the three
 * children by id in a fixed order before building the holder of final fields. The first absent
 * child aborts binding with a NullPointerException carrying its resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainGudieDoctorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout's ivClose view must be a TextView or a subclass, unlike the
   * ImageView the operate dialog binding expects under the same id.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView sendTv;

  private MainGudieDoctorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivClose, @NonNull ShapeableImageView ivContent, @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGudieDoctorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGudieDoctorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; the later addView handles attachToParent true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.main_gudie_doctor_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGudieDoctorDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      // A view found under ivClose that is not a TextView throws ClassCastException at this
      // assignment, before the null check runs.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      return new MainGudieDoctorDialogLayoutBinding((RelativeLayout) rootView, ivClose, ivContent,
          sendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_mainbottom_operate_layout, or wraps an existing view, and exposes its
 * BLRelativeLayout root and seven typed child views, including a ShapeableImageView and a
 * LinearLayout container. The two inflate overloads feed into bind, the only path to the private
 * constructor. bind resolves each id in the order written and exits through the labeled block at
 * the first missing one, which ends in a NullPointerException that names that id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class DialogMainbottomOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLTextView buttonTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private DialogMainbottomOperateLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLTextView buttonTv, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivContent, @NonNull LinearLayout linContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.linContent = linContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainbottomOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainbottomOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.dialog_mainbottom_operate_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainbottomOperateLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // For example, if ivClose and tvTitle1 are both missing, button_tv is found, the ivClose
    // lookup then fails first, and the exception names ivClose.
    missingId: {
      id = R.id.button_tv;
      // The generic lookup result is cast to the declared local type when it is assigned, so a
      // view that has this id but a different class throws ClassCastException here rather than
      // being treated as missing.
      BLTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found; a root that is not a
      // BLRelativeLayout fails here with ClassCastException.
      return new DialogMainbottomOperateLayoutBinding((BLRelativeLayout) rootView, buttonTv,
          ivClose, ivContent, linContent, tvContent, tvTitle, tvTitle1);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

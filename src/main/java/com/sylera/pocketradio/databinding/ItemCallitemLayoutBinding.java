/*
 * Provides typed references to the eleven child views of the item_callitem_layout layout under a
 * RelativeLayout root. They are a content container, a background image, four TextViews, three
 * BLLinearLayout controls, a LinearLayout and an inner RelativeLayout. inflate builds the layout
 * unattached, optionally attaches it to parent, and hands the root to bind. bind looks up each
 * child by id in order and throws NullPointerException naming the first id it cannot find, so a
 * layout missing any of them never yields a binding.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemCallitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blContent;

  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Looked up and stored as a TextView, so the layout entry under ivYzIcon must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView ivYzIcon;

  @NonNull
  public final BLLinearLayout linDel1;

  @NonNull
  public final BLLinearLayout linRemark1;

  @NonNull
  public final BLLinearLayout linStageEditor;

  @NonNull
  public final LinearLayout linUserEditor;

  /**
   * A nested child found by id, not the layout root; getRoot returns a different RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relCallItemRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvUserName;

  private ItemCallitemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blContent, @NonNull ShapeableImageView ivBg,
      @NonNull TextView ivYzIcon, @NonNull BLLinearLayout linDel1,
      @NonNull BLLinearLayout linRemark1, @NonNull BLLinearLayout linStageEditor,
      @NonNull LinearLayout linUserEditor, @NonNull RelativeLayout relCallItemRoot,
      @NonNull TextView tvAdd, @NonNull TextView tvShortName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.ivBg = ivBg;
    this.ivYzIcon = ivYzIcon;
    this.linDel1 = linDel1;
    this.linRemark1 = linRemark1;
    this.linStageEditor = linStageEditor;
    this.linUserEditor = linUserEditor;
    this.relCallItemRoot = relCallItemRoot;
    this.tvAdd = tvAdd;
    this.tvShortName = tvShortName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_callitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallitemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if linRemark1 is missing, the exception names linRemark1 and the six lookups
    // after it never run.
    missingId: {
      id = R.id.bl_content;
      RelativeLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivYzIcon;
      TextView ivYzIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYzIcon == null) {
        break missingId;
      }

      id = R.id.linDel1;
      BLLinearLayout linDel1 = ViewBindings.findChildViewById(rootView, id);
      if (linDel1 == null) {
        break missingId;
      }

      id = R.id.linRemark1;
      BLLinearLayout linRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (linRemark1 == null) {
        break missingId;
      }

      id = R.id.linStageEditor;
      BLLinearLayout linStageEditor = ViewBindings.findChildViewById(rootView, id);
      if (linStageEditor == null) {
        break missingId;
      }

      id = R.id.linUserEditor;
      LinearLayout linUserEditor = ViewBindings.findChildViewById(rootView, id);
      if (linUserEditor == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants. relCallItemRoot must
      // therefore be a nested view with this id, and the root would not match it even if it shared
      // the id.
      id = R.id.relCallItemRoot;
      RelativeLayout relCallItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (relCallItemRoot == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All eleven children were found by this point. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemCallitemLayoutBinding((RelativeLayout) rootView, blContent, ivBg, ivYzIcon,
          linDel1, linRemark1, linStageEditor, linUserEditor, relCallItemRoot, tvAdd, tvShortName,
          tvUserName);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

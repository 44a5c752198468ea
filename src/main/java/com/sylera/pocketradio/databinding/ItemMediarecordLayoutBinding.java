/*
 * Gives typed access to the views of the item_mediarecord_layout resource, whose root is a
 * LinearLayout. inflate creates the tree and defers to bind. bind checks that each of the five
 * required children exists before building the binding, and throws otherwise. All references are
 * final, so one binding serves one inflated tree.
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

@SuppressWarnings("ALL")
public final class ItemMediarecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it is reached only through bind once every child lookup has succeeded.
   */
  private ItemMediarecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArr,
      @NonNull LinearLayout linTitle, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArr = ivArr;
    this.linTitle = linTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same object that was given to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemMediarecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediarecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only borrows parent for layout params, and attaching stays
    // under the control of attachToParent.
    View root = inflater.inflate(R.layout.item_mediarecord_layout, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediarecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArr;
      // A null result means no descendant of rootView has this id, and control leaves the block
      // with id still set.
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemMediarecordLayoutBinding((LinearLayout) rootView, ivArr, linTitle, tvContent,
          tvTime, tvTitle);
    }
    // With only ivArr absent, the message reads Missing required view with ID: followed by the
    // full name ending in id/ivArr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_my_content_layout, a BLRelativeLayout root with an arrow image, two BLTextViews, a
 * nested BLRelativeLayout and a plain TextView. inflate inflates the resource, attaches the root
 * to the parent when requested, and returns what bind returns. bind looks up all five children in
 * the order ivArr, numContent, relContent, rightContent, tvContent. The first null result ends the
 * lookups and its id goes into the exception message, so later absent views are not reported.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemMyContentLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final BLTextView numContent;

  /**
   * Looked up by its own id, so it is a nested container distinct from rootView.
   */
  @NonNull
  public final BLRelativeLayout relContent;

  @NonNull
  public final BLTextView rightContent;

  @NonNull
  public final TextView tvContent;

  private ItemMyContentLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView ivArr, @NonNull BLTextView numContent,
      @NonNull BLRelativeLayout relContent, @NonNull BLTextView rightContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivArr = ivArr;
    this.numContent = numContent;
    this.relContent = relContent;
    this.rightContent = rightContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_content_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivArr;
      ImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.numContent;
      BLTextView numContent = ViewBindings.findChildViewById(rootView, id);
      if (numContent == null) {
        break missingId;
      }

      id = R.id.relContent;
      BLRelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      // Example: with ivArr, numContent and relContent present but rightContent absent, the block
      // breaks here. The message names rightContent even if tvContent is also absent.
      id = R.id.rightContent;
      BLTextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // BLRelativeLayout throws ClassCastException instead of the missing-view message.
      return new ItemMyContentLayoutBinding((BLRelativeLayout) rootView, ivArr, numContent,
          relContent, rightContent, tvContent);
    }
    // Example: the message ends in "com.sylera.pocketradio:id/ivArr" when ivArr is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

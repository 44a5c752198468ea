/*
 * Gives typed access to the four named child views of the item_contact_exigency layout, whose root
 * is a BLLinearLayout. An instance comes from inflate, which inflates the layout and hands its
 * root to bind, or from bind on an existing view. bind finds blContent, tvCall, tvName and tvNum
 * in that order and throws a NullPointerException naming the first one absent. The fields are
 * final and set once in the private constructor.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemContactExigencyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout blContent;

  @NonNull
  public final BLTextView tvCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemContactExigencyBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout blContent, @NonNull BLTextView tvCall, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.tvCall = tvCall;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactExigencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactExigencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only supplies
    // LayoutParams, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_contact_exigency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a BLLinearLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ItemContactExigencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bl_content;
      BLLinearLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.tvCall;
      BLTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemContactExigencyBinding((BLLinearLayout) rootView, blContent, tvCall, tvName,
          tvNum);
    }
    // Here id names the lookup that returned null, for example R.id.tv_name when tvName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

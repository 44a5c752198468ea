/*
 * Binds a LinearLayout-rooted layout to six child views: three text views, a header LinearLayout,
 * a BLLinearLayout and a CursorEditText. The inflate methods create the tree and pass it to bind.
 * bind searches for the children one at a time in declaration order and stops at the first one
 * that is absent. Only when all six resolve does it call the private constructor, so a returned
 * binding never carries a null view.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.CursorEditText;
import com.noober.background.view.BLLinearLayout;

public final class ActivityEditMemorialDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView conformTv;

  @NonNull
  public final LinearLayout searchHeaderLl;

  @NonNull
  public final BLLinearLayout timeLy;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CursorEditText titleTv;

  /**
   * This constructor is private, so bind is the only place instances are created, and it passes
   * values only after each null check has passed.
   */
  private ActivityEditMemorialDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backTv, @NonNull TextView conformTv,
      @NonNull LinearLayout searchHeaderLl, @NonNull BLLinearLayout timeLy,
      @NonNull TextView timeTv, @NonNull CursorEditText titleTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.conformTv = conformTv;
    this.searchHeaderLl = searchHeaderLl;
    this.timeLy = timeLy;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is supplied. The parent is used only to
    // derive layout params, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_memorial_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemorialDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    // The labelled block gives all six lookups a single exit. A break skips the constructor call
    // and falls through to the error with id still naming the failed lookup.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.conform_tv;
      TextView conformTv = ViewBindings.findChildViewById(rootView, id);
      if (conformTv == null) {
        break missingId;
      }

      id = R.id.search_header_ll;
      LinearLayout searchHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderLl == null) {
        break missingId;
      }

      id = R.id.time_ly;
      BLLinearLayout timeLy = ViewBindings.findChildViewById(rootView, id);
      if (timeLy == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // title_tv is checked last, so it is reported only when the five earlier views were all
      // found.
      id = R.id.title_tv;
      CursorEditText titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two views of the
      // same type, such as backTv and conformTv, would still compile but bind the wrong views.
      return new ActivityEditMemorialDayBinding((LinearLayout) rootView, backTv, conformTv,
          searchHeaderLl, timeLy, timeTv, titleTv);
    }
    // This is reached only through a break. The resource name comes from the id set just before
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

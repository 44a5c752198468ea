/*
 * Binds layout_service_listenattenively, whose root is a BLRelativeLayout containing a
 * ShapeableImageView, a LinearLayout, a TextView, a second BLRelativeLayout and a SwitchButton.
 * inflate produces the view tree and passes it to bind. bind finds the five children by id in
 * declaration order and builds the binding only when all exist; otherwise it throws, naming the
 * first absent id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.suke.widget.SwitchButton;

public final class LayoutServiceListenattenivelyBinding implements ViewBinding {
  /**
   * This is the layout root, and it is distinct from relListenView, which is a child
   * BLRelativeLayout found by id.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivListenHead;

  @NonNull
  public final LinearLayout openListenLy;

  @NonNull
  public final TextView openListenTv;

  @NonNull
  public final BLRelativeLayout relListenView;

  @NonNull
  public final SwitchButton switchButton;

  private LayoutServiceListenattenivelyBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivListenHead, @NonNull LinearLayout openListenLy,
      @NonNull TextView openListenTv, @NonNull BLRelativeLayout relListenView,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.ivListenHead = ivListenHead;
    this.openListenLy = openListenLy;
    this.openListenTv = openListenTv;
    this.relListenView = relListenView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceListenattenivelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceListenattenivelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent.
    // Attaching is done by hand below only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_service_listenattenively, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceListenattenivelyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivListenHead;
      ShapeableImageView ivListenHead = ViewBindings.findChildViewById(rootView, id);
      if (ivListenHead == null) {
        break missingId;
      }

      // The ids open_listen_ly, open_listen_tv and switch_button use underscores, unlike their
      // camelCase fields, so search the layout by the id form.
      id = R.id.open_listen_ly;
      LinearLayout openListenLy = ViewBindings.findChildViewById(rootView, id);
      if (openListenLy == null) {
        break missingId;
      }

      id = R.id.open_listen_tv;
      TextView openListenTv = ViewBindings.findChildViewById(rootView, id);
      if (openListenTv == null) {
        break missingId;
      }

      id = R.id.relListenView;
      BLRelativeLayout relListenView = ViewBindings.findChildViewById(rootView, id);
      if (relListenView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root is cast to BLRelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view exception.
      return new LayoutServiceListenattenivelyBinding((BLRelativeLayout) rootView, ivListenHead,
          openListenLy, openListenTv, relListenView, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

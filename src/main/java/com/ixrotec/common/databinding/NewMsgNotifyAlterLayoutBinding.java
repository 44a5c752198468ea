package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrotec.common.R;

/**
 * View binding for the <code>new_msg_notify_alter_layout</code> layout.
 *
 * @see ViewBinding
 */
public final class NewMsgNotifyAlterLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the XML file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout exposes no child views, so the binding holds only the root.
   */
  private NewMsgNotifyAlterLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link NewMsgNotifyAlterLayoutBinding} of a layout for which this view binding class
   * is generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @return A new {@link NewMsgNotifyAlterLayoutBinding} instance.
   */
  @NonNull
  public static NewMsgNotifyAlterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link NewMsgNotifyAlterLayoutBinding} of a layout for which this view binding class
   * is generated from.
   *
   * @param inflater The inflater used to inflate the views.
   * @param parent Optional view to be the parent of the inflated views.
   * @param attachToParent Whether the inflated view is added to the parent view.
   * @return A new {@link NewMsgNotifyAlterLayoutBinding} instance.
   */
  @NonNull
  public static NewMsgNotifyAlterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no child ids to check, inflate cannot fail on a missing view. It can still fail on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_msg_notify_alter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided rootView to this binding class.
   *
   * @param rootView The view from the layout XML file a view binding is created for.
   * @return A new {@link NewMsgNotifyAlterLayoutBinding} instance.
   * @throws NullPointerException if rootView is null.
   */
  @NonNull
  public static NewMsgNotifyAlterLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null rootView would yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new NewMsgNotifyAlterLayoutBinding((RelativeLayout) rootView);
  }
}

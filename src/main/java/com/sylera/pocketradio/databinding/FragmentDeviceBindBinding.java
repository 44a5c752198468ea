/*
 * Gives typed access to the views of the fragment_device_bind layout, which holds an edit field
 * with a clear icon, several text views, an avatar image and a result row. inflate creates the
 * tree and passes the root to bind. bind checks each of the nine required children in turn and
 * stops at the first absent one, throwing an exception that carries its resource name. When all
 * are present it builds the binding through the private constructor, so each public field is
 * non-null for the life of the object. getRoot exposes the LinearLayout root.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDeviceBindBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it typed as LinearLayout, not as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  @NonNull
  public final TextView searchBindDeviceBackTv;

  @NonNull
  public final TextView searchBindDeviceBindTv;

  @NonNull
  public final EditText searchBindDeviceEt;

  @NonNull
  public final TextView searchBindDeviceIdIv;

  @NonNull
  public final TextView searchBindDeviceNickTv;

  @NonNull
  public final LinearLayout searchBindDeviceResultLl;

  @NonNull
  public final TextView searchBindDeviceSearchTv;

  @NonNull
  public final ImageView searchEtClearIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDeviceBindBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView searchBindDeviceAvatarIv,
      @NonNull TextView searchBindDeviceBackTv, @NonNull TextView searchBindDeviceBindTv,
      @NonNull EditText searchBindDeviceEt, @NonNull TextView searchBindDeviceIdIv,
      @NonNull TextView searchBindDeviceNickTv, @NonNull LinearLayout searchBindDeviceResultLl,
      @NonNull TextView searchBindDeviceSearchTv, @NonNull ImageView searchEtClearIv) {
    this.rootView = rootView;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
    this.searchBindDeviceBackTv = searchBindDeviceBackTv;
    this.searchBindDeviceBindTv = searchBindDeviceBindTv;
    this.searchBindDeviceEt = searchBindDeviceEt;
    this.searchBindDeviceIdIv = searchBindDeviceIdIv;
    this.searchBindDeviceNickTv = searchBindDeviceNickTv;
    this.searchBindDeviceResultLl = searchBindDeviceResultLl;
    this.searchBindDeviceSearchTv = searchBindDeviceSearchTv;
    this.searchEtClearIv = searchEtClearIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that root is always the layout root; addView
    // then attaches it only when asked, and a null parent at that point throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_bind_device_avatar_iv;
      // findChildViewById is generic, so the widget type is not checked at the call. If the layout
      // declares a different widget under this id, a ClassCastException is thrown here rather than
      // the missing-view message.
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_back_tv;
      TextView searchBindDeviceBackTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceBackTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_bind_tv;
      TextView searchBindDeviceBindTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceBindTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_et;
      EditText searchBindDeviceEt = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceEt == null) {
        break missingId;
      }

      id = R.id.search_bind_device_id_iv;
      TextView searchBindDeviceIdIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceIdIv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_nick_tv;
      TextView searchBindDeviceNickTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceNickTv == null) {
        break missingId;
      }

      id = R.id.search_bind_device_result_ll;
      // The result row is a LinearLayout here; a change of its tag in the layout must be matched
      // by this type.
      LinearLayout searchBindDeviceResultLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceResultLl == null) {
        break missingId;
      }

      id = R.id.search_bind_device_search_tv;
      TextView searchBindDeviceSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceSearchTv == null) {
        break missingId;
      }

      id = R.id.search_et_clear_iv;
      ImageView searchEtClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchEtClearIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // surfaces last, as a ClassCastException.
      return new FragmentDeviceBindBinding((LinearLayout) rootView, searchBindDeviceAvatarIv,
          searchBindDeviceBackTv, searchBindDeviceBindTv, searchBindDeviceEt, searchBindDeviceIdIv,
          searchBindDeviceNickTv, searchBindDeviceResultLl, searchBindDeviceSearchTv,
          searchEtClearIv);
    }
    // The id still holds the last lookup tried, which is the one that failed. For example, a
    // layout without the clear icon yields the name of R.id.search_et_clear_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

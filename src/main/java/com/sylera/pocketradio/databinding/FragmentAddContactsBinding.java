/*
 * Keeps direct references to the views of the fragment_add_contacts layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes from inflate, which builds the
 * view tree and passes its root to bind, or from bind called on a tree that already exists. bind
 * resolves ten views by id in a fixed order and constructs the object only once all of them are
 * found, so every public field is non-null for the life of the instance. getRoot returns the
 * RelativeLayout that bind was given.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAddContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeableImageView searchBindDeviceAvatarIv;

  @NonNull
  public final TextView searchBindDeviceBindTv;

  @NonNull
  public final EditText searchBindDeviceEt;

  /**
   * Held as a TextView, so the view carrying this id in the layout must be a TextView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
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

  @NonNull
  public final TextView tvLeft;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no checks are repeated
   * here; five parameters share the TextView type, so swapping two of them in bind's call would
   * still compile but wire the wrong views.
   */
  private FragmentAddContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ShapeableImageView searchBindDeviceAvatarIv,
      @NonNull TextView searchBindDeviceBindTv, @NonNull EditText searchBindDeviceEt,
      @NonNull TextView searchBindDeviceIdIv, @NonNull TextView searchBindDeviceNickTv,
      @NonNull LinearLayout searchBindDeviceResultLl, @NonNull TextView searchBindDeviceSearchTv,
      @NonNull ImageView searchEtClearIv, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchBindDeviceAvatarIv = searchBindDeviceAvatarIv;
    this.searchBindDeviceBindTv = searchBindDeviceBindTv;
    this.searchBindDeviceEt = searchBindDeviceEt;
    this.searchBindDeviceIdIv = searchBindDeviceIdIv;
    this.searchBindDeviceNickTv = searchBindDeviceNickTv;
    this.searchBindDeviceResultLl = searchBindDeviceResultLl;
    this.searchBindDeviceSearchTv = searchBindDeviceSearchTv;
    this.searchEtClearIv = searchEtClearIv;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root; attach is always false
    // here so inflate returns the layout's own root rather than the parent, and the add happens
    // below.
    View root = inflater.inflate(R.layout.fragment_add_contacts, parent, false);
    // Requires a non-null parent when attachToParent is true; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddContactsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both recyclerview and tvLeft were absent,
      // only recyclerview would be named.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_bind_device_avatar_iv;
      ShapeableImageView searchBindDeviceAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (searchBindDeviceAvatarIv == null) {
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

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException even
      // though all ten children were found.
      return new FragmentAddContactsBinding((RelativeLayout) rootView, recyclerview,
          searchBindDeviceAvatarIv, searchBindDeviceBindTv, searchBindDeviceEt,
          searchBindDeviceIdIv, searchBindDeviceNickTv, searchBindDeviceResultLl,
          searchBindDeviceSearchTv, searchEtClearIv, tvLeft);
    }
    // For example, a missing avatar view leaves id at R.id.search_bind_device_avatar_iv, and
    // getResourceName yields a name of the form package:id/search_bind_device_avatar_iv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of the fragment_feed_publish_more layout onto typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload parses the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * through the private constructor. A missing child stops binding with a NullPointerException that
 * names that child's resource, so no instance is ever built with a null field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.weather.WeatherLiftView;

public final class FragmentFeedPublishMoreBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind passes the same object as fpmRootLl, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeatherLiftView aWeatherView;

  @NonNull
  public final ImageView fpmAlbumIv;

  @NonNull
  public final LinearLayout fpmAlbumLl;

  @NonNull
  public final LinearLayout fpmMessageLl;

  @NonNull
  public final LinearLayout fpmOndemandLl;

  @NonNull
  public final LinearLayout fpmReminderLl;

  /**
   * Not found by id lookup: bind takes it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout fpmRootLl;

  @NonNull
  public final LinearLayout rootBannerview;

  private FragmentFeedPublishMoreBinding(@NonNull LinearLayout rootView,
      @NonNull WeatherLiftView aWeatherView, @NonNull ImageView fpmAlbumIv,
      @NonNull LinearLayout fpmAlbumLl, @NonNull LinearLayout fpmMessageLl,
      @NonNull LinearLayout fpmOndemandLl, @NonNull LinearLayout fpmReminderLl,
      @NonNull LinearLayout fpmRootLl, @NonNull LinearLayout rootBannerview) {
    this.rootView = rootView;
    this.aWeatherView = aWeatherView;
    this.fpmAlbumIv = fpmAlbumIv;
    this.fpmAlbumLl = fpmAlbumLl;
    this.fpmMessageLl = fpmMessageLl;
    this.fpmOndemandLl = fpmOndemandLl;
    this.fpmReminderLl = fpmReminderLl;
    this.fpmRootLl = fpmRootLl;
    this.rootBannerview = rootBannerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedPublishMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedPublishMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, which is
    // what bind needs. The parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_feed_publish_more, parent, false);
    // parent is used only here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedPublishMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first view found missing.
    // The lookup order therefore decides which id is reported when several views are absent.
    missingId: {
      id = R.id.aWeatherView;
      WeatherLiftView aWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (aWeatherView == null) {
        break missingId;
      }

      id = R.id.fpm_album_iv;
      ImageView fpmAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (fpmAlbumIv == null) {
        break missingId;
      }

      id = R.id.fpm_album_ll;
      LinearLayout fpmAlbumLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmAlbumLl == null) {
        break missingId;
      }

      id = R.id.fpm_message_ll;
      LinearLayout fpmMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmMessageLl == null) {
        break missingId;
      }

      id = R.id.fpm_ondemand_ll;
      LinearLayout fpmOndemandLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmOndemandLl == null) {
        break missingId;
      }

      id = R.id.fpm_reminder_ll;
      LinearLayout fpmReminderLl = ViewBindings.findChildViewById(rootView, id);
      if (fpmReminderLl == null) {
        break missingId;
      }

      // findChildViewById searches beneath the given view and not the view itself, so the root is
      // taken by cast. A root of another type throws ClassCastException here.
      LinearLayout fpmRootLl = (LinearLayout) rootView;

      id = R.id.root_bannerview;
      LinearLayout rootBannerview = ViewBindings.findChildViewById(rootView, id);
      if (rootBannerview == null) {
        break missingId;
      }

      return new FragmentFeedPublishMoreBinding((LinearLayout) rootView, aWeatherView, fpmAlbumIv,
          fpmAlbumLl, fpmMessageLl, fpmOndemandLl, fpmReminderLl, fpmRootLl, rootBannerview);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

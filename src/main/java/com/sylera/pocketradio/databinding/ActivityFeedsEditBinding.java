/*
 * Binds the activity_feeds_edit layout: it holds the RelativeLayout root plus seven required
 * children, among them an EditText, a RecyclerView and a RelativeLayout. An inflate call creates
 * the view tree and passes it to bind. bind resolves each child id in a fixed order and builds the
 * object only when none is missing. Otherwise it throws, naming the first absent id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ActivityFeedsEditBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView chooseMediaImg;

  @NonNull
  public final EditText feedsEditEt;

  @NonNull
  public final TextView feedsEditPublish;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDeleteText;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private ActivityFeedsEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView backTv,
      @NonNull ImageView chooseMediaImg, @NonNull EditText feedsEditEt,
      @NonNull TextView feedsEditPublish, @NonNull RecyclerView recycler,
      @NonNull TextView tvDeleteText, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.chooseMediaImg = chooseMediaImg;
    this.feedsEditEt = feedsEditEt;
    this.feedsEditPublish = feedsEditPublish;
    this.recycler = recycler;
    this.tvDeleteText = tvDeleteText;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * has no parent.
   */
  @NonNull
  public static ActivityFeedsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityFeedsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_feeds_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resource ids with underscores, such as back_tv or feeds_edit_et, map to camel-case fields such
   * as backTv and feedsEditEt.
   */
  @NonNull
  public static ActivityFeedsEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path with id still set to the failed lookup.
    missingId: {
      id = R.id.back_tv;
      // If the view under this id is not a TextView, the assignment throws ClassCastException
      // rather than producing a null.
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.choose_media_img;
      ImageView chooseMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaImg == null) {
        break missingId;
      }

      id = R.id.feeds_edit_et;
      EditText feedsEditEt = ViewBindings.findChildViewById(rootView, id);
      if (feedsEditEt == null) {
        break missingId;
      }

      id = R.id.feeds_edit_publish;
      TextView feedsEditPublish = ViewBindings.findChildViewById(rootView, id);
      if (feedsEditPublish == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_delete_text;
      TextView tvDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteText == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Runs only after all seven children have been found. For example, a missing recycler would
      // already have broken out at its own check.
      return new ActivityFeedsEditBinding((RelativeLayout) rootView, backTv, chooseMediaImg,
          feedsEditEt, feedsEditPublish, recycler, tvDeleteText, viewTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

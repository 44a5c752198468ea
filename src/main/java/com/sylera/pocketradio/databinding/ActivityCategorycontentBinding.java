/*
 * Binds the activity_categorycontent layout, whose root is a RelativeLayout, to five named child
 * views. inflate builds the tree detached, adds it to a parent only on request, and passes the
 * root to bind. bind finds each child by ID in order and throws a NullPointerException that names
 * the first one missing.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

/**
 * A view binding for the {@code activity_categorycontent.xml} layout file,
 * providing access to the contained views via convenient field names and IDs for safe interaction.
 */
@SuppressWarnings("ALL")
public final class ActivityCategorycontentBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the root to RelativeLayout only in its final return,
   * after all five lookups succeed, so a wrong root type shows up as a ClassCastException only
   * when every child is present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  private ActivityCategorycontentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linContent, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorycontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorycontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, and parent, when given, only supplies layout
    // params. When attachToParent is true, parent must be non-null for addView, and bind still
    // receives the layout's root.
    View root = inflater.inflate(R.layout.activity_categorycontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorycontentBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so the error path below knows which view failed.
    int id;
    // A break leaves id at the failed lookup. For example, if rel_title is absent, lin_content and
    // recyclerview succeed, the break happens at rel_title, and the exception names rel_title.
    // tvLeft and tvTitle are then never searched.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCategorycontentBinding((RelativeLayout) rootView, linContent, recyclerview,
          relTitle, tvLeft, tvTitle);
    }
    // The numeric ID is resolved to its resource name so the message names the view. This line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

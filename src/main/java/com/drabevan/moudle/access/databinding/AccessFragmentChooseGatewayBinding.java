/*
 * Binds the access_fragment_choose_gateway layout, whose root is a RelativeLayout, to a close
 * view, a FrameLayout container, a RecyclerView and a loading layout. inflate creates the tree and
 * hands its root to bind, which looks up the four child ids in order and throws a
 * NullPointerException naming the first one absent. The root is exposed twice: privately as root,
 * which getRoot returns, and publicly as rootView. Both refer to the same object.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.commonui.loading.LoadingLayout;
import com.drabevan.moudle.access.R;

public final class AccessFragmentChooseGatewayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View clikeCloseView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingLayout loading;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to getRoot's
   * result.
   */
  @NonNull
  public final RelativeLayout rootView;

  private AccessFragmentChooseGatewayBinding(@NonNull RelativeLayout root,
      @NonNull View clikeCloseView, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView listView, @NonNull LoadingLayout loading,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.clikeCloseView = clikeCloseView;
    this.fragmentContainer = fragmentContainer;
    this.listView = listView;
    this.loading = loading;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccessFragmentChooseGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessFragmentChooseGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own RelativeLayout; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.access_fragment_choose_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFragmentChooseGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break reports the first missing view. Example:
    // with clike_close_view and fragment_container present but listView absent, the message names
    // listView and loading is never checked.
    missingId: {
      id = R.id.clike_close_view;
      View clikeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (clikeCloseView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new AccessFragmentChooseGatewayBinding((RelativeLayout) rootView, clikeCloseView,
          fragmentContainer, listView, loading, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

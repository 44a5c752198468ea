/*
 * Gives typed access to the fragment_privacy_three layout: cancel and confirm TextViews and a
 * content TextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the three children by id and either returns a binding over them or throws naming the
 * first id it could not find.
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

public final class FragmentPrivacyThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout root must have
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyThreeCancel;

  @NonNull
  public final TextView privacyThreeConfirm;

  @NonNull
  public final TextView tvContentThree;

  private FragmentPrivacyThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyThreeCancel, @NonNull TextView privacyThreeConfirm,
      @NonNull TextView tvContentThree) {
    this.rootView = rootView;
    this.privacyThreeCancel = privacyThreeCancel;
    this.privacyThreeConfirm = privacyThreeConfirm;
    this.tvContentThree = tvContentThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root rather than parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacy_three_cancel;
      TextView privacyThreeCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyThreeCancel == null) {
        break missingId;
      }

      id = R.id.privacy_three_confirm;
      TextView privacyThreeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyThreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_three;
      TextView tvContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThree == null) {
        break missingId;
      }

      return new FragmentPrivacyThreeBinding((LinearLayout) rootView, privacyThreeCancel,
          privacyThreeConfirm, tvContentThree);
    }
    // Reached only through a break, with id holding the lookup that failed; e.g. a layout lacking
    // tv_content_three yields a message ending in id/tv_content_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

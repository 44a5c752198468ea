/*
 * Inflates or wraps the view_avatar_camera layout, a FrameLayout root holding a CameraX
 * PreviewView found as avatarPreviewView, and exposes both. bind throws naming avatarPreviewView
 * if it is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ViewAvatarCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView avatarPreviewView;

  private ViewAvatarCameraBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView avatarPreviewView) {
    this.rootView = rootView;
    this.avatarPreviewView = avatarPreviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the FrameLayout root; with attachToParent true, parent
    // must be non-null for the addView.
    View root = inflater.inflate(R.layout.view_avatar_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With a single lookup, a break here always means avatarPreviewView is missing from the tree.
    missingId: {
      id = R.id.avatarPreviewView;
      PreviewView avatarPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreviewView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewAvatarCameraBinding((FrameLayout) rootView, avatarPreviewView);
    }
    // Reached only by break; getResourceName gives the ID's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

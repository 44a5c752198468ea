/*
 * Binds the activity_miaomiopt layout: text and image views, a LinearLayout, two SeekBars with
 * percent labels, a SwitchButton, a WebView and an included title bar. inflate loads the layout
 * and passes its root to bind. bind resolves fourteen children one after another inside a labeled
 * block and jumps out to throw on the first one missing. The included title is wrapped in its own
 * LayoutTitleBinding before construction, so relTitle exposes a binding rather than a view. The
 * resulting fields are final and point at the live views of that one tree.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.SwitchButton;

public final class ActivityMiaomioptBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it is given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final LinearLayout linDataReport;

  /**
   * Holds the result of LayoutTitleBinding.bind on the view with id rel_title, not that view
   * itself.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  /**
   * Nothing in this class links sbLight to tvLightPercent or sbVolume to tvVolumePercent; keeping
   * progress and label text in step is left to callers.
   */
  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final SwitchButton switchRadar;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDataReport;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvLightPercent;

  @NonNull
  public final TextView tvVolumePercent;

  /**
   * Held by reference only; bind does not configure the WebView in any way.
   */
  @NonNull
  public final WebView wvLamp;

  /**
   * Private, with one parameter per field after the root, in the same order the fields are
   * declared; bind passes them in that order.
   */
  private ActivityMiaomioptBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView btnPlayPause, @NonNull TextView btnPrev,
      @NonNull LinearLayout linDataReport, @NonNull LayoutTitleBinding relTitle,
      @NonNull SeekBar sbLight, @NonNull SeekBar sbVolume, @NonNull SwitchButton switchRadar,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDataReport,
      @NonNull TextView tvDisconnect, @NonNull TextView tvLightPercent,
      @NonNull TextView tvVolumePercent, @NonNull WebView wvLamp) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.linDataReport = linDataReport;
    this.relTitle = relTitle;
    this.sbLight = sbLight;
    this.sbVolume = sbVolume;
    this.switchRadar = switchRadar;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDataReport = tvDataReport;
    this.tvDisconnect = tvDisconnect;
    this.tvLightPercent = tvLightPercent;
    this.tvVolumePercent = tvVolumePercent;
    this.wvLamp = wvLamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiaomioptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiaomioptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_miaomiopt, parent, false);
    // Calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiaomioptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Returns null when no descendant of rootView carries the id; the break then skips every
      // later lookup.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.linDataReport;
      LinearLayout linDataReport = ViewBindings.findChildViewById(rootView, id);
      if (linDataReport == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Fetched as a plain View, since it is only handed to LayoutTitleBinding.bind below.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title is bound even if a later view is missing
      // and the exception follows.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.sbLight;
      SeekBar sbLight = ViewBindings.findChildViewById(rootView, id);
      if (sbLight == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.switchRadar;
      SwitchButton switchRadar = ViewBindings.findChildViewById(rootView, id);
      if (switchRadar == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvDataReport;
      TextView tvDataReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReport == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvLightPercent;
      TextView tvLightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPercent == null) {
        break missingId;
      }

      id = R.id.tvVolumePercent;
      TextView tvVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumePercent == null) {
        break missingId;
      }

      id = R.id.wvLamp;
      // Last lookup; if it fails, the message names wvLamp, because id was set just before.
      WebView wvLamp = ViewBindings.findChildViewById(rootView, id);
      if (wvLamp == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass, so a root of the wrong type raises
      // ClassCastException instead of the missing-view message.
      return new ActivityMiaomioptBinding((LinearLayout) rootView, btnNext, btnPlayPause, btnPrev,
          linDataReport, binding_relTitle, sbLight, sbVolume, switchRadar, tvConnectStatus,
          tvDataReport, tvDisconnect, tvLightPercent, tvVolumePercent, wvLamp);
    }
    // getResourceName turns the last id tried into a name of the form package:id/entry; for
    // sbLight it ends in id/sbLight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

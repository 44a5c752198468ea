/*
 * Binds the dialog_sleeptime layout: inflate creates the view tree and hands it to bind, which
 * looks up eight required children by ID, reuses the root itself, and stores them all in public
 * final fields for callers. Lookups run inside a labeled block, and the first child not found
 * breaks out with its ID still held in id. That ID is turned into a resource name for the thrown
 * NullPointerException. Because rlRealCertRoot and rootView both come from casting the root, they
 * always refer to the same RelativeLayout.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.suke.widget.SwitchButton;
import com.ixrotec.common.widget.countdownview.CountdownView;

/**
 * A view binding for a layout file.
 */
public final class DialogSleeptimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView cvSleepTime;

  @NonNull
  public final BLLinearLayout linSleepView;

  @NonNull
  public final LinearLayout llMoneyContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLRelativeLayout relContent;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlRealCertRoot;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final BLTextView tvSleepTime;

  private DialogSleeptimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView cvSleepTime, @NonNull BLLinearLayout linSleepView,
      @NonNull LinearLayout llMoneyContent, @NonNull RecyclerView recyclerView,
      @NonNull BLRelativeLayout relContent, @NonNull RelativeLayout relTitle,
      @NonNull RelativeLayout rlRealCertRoot, @NonNull SwitchButton switchButton1,
      @NonNull BLTextView tvSleepTime) {
    this.rootView = rootView;
    this.cvSleepTime = cvSleepTime;
    this.linSleepView = linSleepView;
    this.llMoneyContent = llMoneyContent;
    this.recyclerView = recyclerView;
    this.relContent = relContent;
    this.relTitle = relTitle;
    this.rlRealCertRoot = rlRealCertRoot;
    this.switchButton1 = switchButton1;
    this.tvSleepTime = tvSleepTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleeptimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates detached, so the caller must add getRoot() to a hierarchy
    // itself, and layout attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleeptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the view is added in the next step; a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_sleeptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleeptimeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still names the view that was
    // missing. For example, if recyclerView is absent the message carries that ID's resource name,
    // and no later child is searched.
    int id;
    missingId: {
      id = R.id.cvSleepTime;
      CountdownView cvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepTime == null) {
        break missingId;
      }

      id = R.id.linSleepView;
      BLLinearLayout linSleepView = ViewBindings.findChildViewById(rootView, id);
      if (linSleepView == null) {
        break missingId;
      }

      id = R.id.ll_money_content;
      LinearLayout llMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_content;
      BLRelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      // No lookup is done for this field; it is the root cast again, so it cannot cause a
      // missing-ID failure and is the same object as rootView.
      RelativeLayout rlRealCertRoot = (RelativeLayout) rootView;

      id = R.id.switch_button1;
      SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      BLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the constructor just stores the
      // references.
      return new DialogSleeptimeBinding((RelativeLayout) rootView, cvSleepTime, linSleepView,
          llMoneyContent, recyclerView, relContent, relTitle, rlRealCertRoot, switchButton1,
          tvSleepTime);
    }
    // getResourceName gives the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_gift_card_share layout to final fields holding twelve child views plus its
 * LinearLayout root. inflate creates the view tree and delegates to bind. bind resolves each id in
 * a fixed order, turns the rel_title view into a LayoutTitleBinding, and throws naming the first
 * id it cannot find. A returned binding therefore never has a null field.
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
import com.sylera.pocketradio.ui.view.DividerEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityGiftCardShareBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind's cast requires the layout's outermost element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type. It must be found like the others, or bind throws.
   */
  @NonNull
  public final DividerEditText addDiaryEtContent;

  @NonNull
  public final ShapeableImageView bgImg;

  @NonNull
  public final BLLinearLayout linContent;

  @NonNull
  public final BLLinearLayout linPlacard;

  @NonNull
  public final BLLinearLayout linShareWx;

  /**
   * A nested binding built from the rel_title view rather than the view itself, so title children
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final BLTextView tvEdittext;

  @NonNull
  public final TextView tvGmxzContent;

  @NonNull
  public final TextView tvGmxzTitle;

  @NonNull
  public final TextView tvMyNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZsTitle;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all twelve
   * lookups succeed.
   */
  private ActivityGiftCardShareBinding(@NonNull LinearLayout rootView,
      @NonNull DividerEditText addDiaryEtContent, @NonNull ShapeableImageView bgImg,
      @NonNull BLLinearLayout linContent, @NonNull BLLinearLayout linPlacard,
      @NonNull BLLinearLayout linShareWx, @NonNull LayoutTitleBinding relTitle,
      @NonNull BLTextView tvEdittext, @NonNull TextView tvGmxzContent, @NonNull TextView tvGmxzTitle,
      @NonNull TextView tvMyNick, @NonNull TextView tvTime, @NonNull TextView tvZsTitle) {
    this.rootView = rootView;
    this.addDiaryEtContent = addDiaryEtContent;
    this.bgImg = bgImg;
    this.linContent = linContent;
    this.linPlacard = linPlacard;
    this.linShareWx = linShareWx;
    this.relTitle = relTitle;
    this.tvEdittext = tvEdittext;
    this.tvGmxzContent = tvGmxzContent;
    this.tvGmxzTitle = tvGmxzTitle;
    this.tvMyNick = tvMyNick;
    this.tvTime = tvTime;
    this.tvZsTitle = tvZsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityGiftCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityGiftCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually lets parent supply layout params while the add
    // itself happens on the next line.
    View root = inflater.inflate(R.layout.activity_gift_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing id raises NullPointerException rather than returning a partly filled binding.
   */
  @NonNull
  public static ActivityGiftCardShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out of the block. If
    // linContent and linPlacard are found but linShareWx is not, the exception names linShareWx
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.add_diary_et_content;
      DividerEditText addDiaryEtContent = ViewBindings.findChildViewById(rootView, id);
      if (addDiaryEtContent == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ShapeableImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.linContent;
      BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linPlacard;
      BLLinearLayout linPlacard = ViewBindings.findChildViewById(rootView, id);
      if (linPlacard == null) {
        break missingId;
      }

      id = R.id.linShareWx;
      BLLinearLayout linShareWx = ViewBindings.findChildViewById(rootView, id);
      if (linShareWx == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Only after the null check does the raw view get wrapped, so LayoutTitleBinding.bind always
      // receives a found view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvEdittext;
      BLTextView tvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittext == null) {
        break missingId;
      }

      id = R.id.tv_gmxz_content;
      TextView tvGmxzContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGmxzContent == null) {
        break missingId;
      }

      id = R.id.tv_gmxz_title;
      TextView tvGmxzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGmxzTitle == null) {
        break missingId;
      }

      id = R.id.tvMyNick;
      TextView tvMyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNick == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZsTitle;
      TextView tvZsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGiftCardShareBinding((LinearLayout) rootView, addDiaryEtContent, bgImg,
          linContent, linPlacard, linShareWx, binding_relTitle, tvEdittext, tvGmxzContent,
          tvGmxzTitle, tvMyNick, tvTime, tvZsTitle);
    }
    // Converts the id kept from the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

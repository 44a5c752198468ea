/*
 * Binds the inflated fragment_audio_main_hw layout to typed, final view references, so callers
 * reach its views without their own findViewById calls. Both inflate overloads inflate the layout
 * and hand the root to bind. bind can also be called directly on a root that is already inflated.
 * It looks up each required child id in a fixed order and passes every found view to the private
 * constructor. If any id is absent, no binding is built and a NullPointerException names the first
 * missing id. The root must be a BLLinearLayout, and it is exposed twice: through getRoot() and
 * through the public rootView field.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.countdownview.CountdownView;

/**
 * Every field is final and set once by the constructor, so a binding only ever reflects the single
 * view tree it was built from.
 */
public final class FragmentAudioMainHwBinding implements ViewBinding {
  /**
   * Backs getRoot(). The public rootView field refers to the same object, because bind passes the
   * one cast root for both constructor arguments.
   */
  @NonNull
  private final BLLinearLayout rootView_;

  @NonNull
  public final CountdownView cvSleepTime;

  /**
   * Field names follow the layout ids: snake_case ids such as fl_content and fl_t1 become
   * flContent and flT1, while ids already in camelCase, such as cvSleepTime, keep their form.
   * Renaming an id in the layout therefore means a matching change here and in bind.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flT1;

  @NonNull
  public final FrameLayout flT2;

  @NonNull
  public final FrameLayout flT3;

  @NonNull
  public final FrameLayout fmBtn;

  @NonNull
  public final BLLinearLayout fmCityLayout;

  @NonNull
  public final ImageView ivFmLed;

  @NonNull
  public final ImageView ivFmPoint;

  @NonNull
  public final BLImageView ivHealth;

  @NonNull
  public final ImageView ivHealthPlaying;

  @NonNull
  public final BLImageView ivListenbook;

  @NonNull
  public final ImageView ivListenbookPlaying;

  @NonNull
  public final BLImageView ivMusic;

  @NonNull
  public final ImageView ivMusicPlaying;

  @NonNull
  public final BLImageView ivNew;

  @NonNull
  public final BLImageView ivNewMore;

  @NonNull
  public final ImageView ivNewPlaying;

  @NonNull
  public final BLImageView ivQuyi;

  @NonNull
  public final ImageView ivQuyiPlaying;

  @NonNull
  public final ImageView ivSleepPlaying;

  @NonNull
  public final LinearLayout linSleepView;

  @NonNull
  public final LinearLayout linmFm;

  @NonNull
  public final RelativeLayout relFmIc;

  @NonNull
  public final FrameLayout relHealth;

  @NonNull
  public final FrameLayout relListenbook;

  @NonNull
  public final FrameLayout relNew;

  @NonNull
  public final FrameLayout relNewMore;

  @NonNull
  public final FrameLayout relQuyi;

  @NonNull
  public final BLRelativeLayout rlMore;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance
   * getRoot() returns.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvFmCity;

  @NonNull
  public final BLTextView tvHealth;

  @NonNull
  public final BLTextView tvListenbook;

  @NonNull
  public final BLTextView tvMusic;

  @NonNull
  public final BLTextView tvNew;

  @NonNull
  public final BLTextView tvNewMore;

  @NonNull
  public final BLTextView tvQuyi;

  @NonNull
  public final TextView tvSleepTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Parameter order must match the argument order in bind. Many neighbouring parameters
   * share a type, for example the five FrameLayouts from flContent to fmBtn, so a swap would still
   * compile.
   */
  private FragmentAudioMainHwBinding(@NonNull BLLinearLayout rootView,
      @NonNull CountdownView cvSleepTime, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flT1, @NonNull FrameLayout flT2, @NonNull FrameLayout flT3,
      @NonNull FrameLayout fmBtn, @NonNull BLLinearLayout fmCityLayout,
      @NonNull ImageView ivFmLed, @NonNull ImageView ivFmPoint, @NonNull BLImageView ivHealth,
      @NonNull ImageView ivHealthPlaying, @NonNull BLImageView ivListenbook,
      @NonNull ImageView ivListenbookPlaying, @NonNull BLImageView ivMusic,
      @NonNull ImageView ivMusicPlaying, @NonNull BLImageView ivNew,
      @NonNull BLImageView ivNewMore, @NonNull ImageView ivNewPlaying, @NonNull BLImageView ivQuyi,
      @NonNull ImageView ivQuyiPlaying, @NonNull ImageView ivSleepPlaying,
      @NonNull LinearLayout linSleepView, @NonNull LinearLayout linmFm,
      @NonNull RelativeLayout relFmIc, @NonNull FrameLayout relHealth,
      @NonNull FrameLayout relListenbook, @NonNull FrameLayout relNew,
      @NonNull FrameLayout relNewMore, @NonNull FrameLayout relQuyi,
      @NonNull BLRelativeLayout rlMore, @NonNull BLLinearLayout rootView2,
      @NonNull BLTextView tvFmCity, @NonNull BLTextView tvHealth, @NonNull BLTextView tvListenbook,
      @NonNull BLTextView tvMusic, @NonNull BLTextView tvNew, @NonNull BLTextView tvNewMore,
      @NonNull BLTextView tvQuyi, @NonNull TextView tvSleepTime) {
    // The first parameter goes to the private rootView_ and rootView2 goes to the public rootView;
    // bind supplies the same view for both.
    this.rootView_ = rootView;
    this.cvSleepTime = cvSleepTime;
    this.flContent = flContent;
    this.flT1 = flT1;
    this.flT2 = flT2;
    this.flT3 = flT3;
    this.fmBtn = fmBtn;
    this.fmCityLayout = fmCityLayout;
    this.ivFmLed = ivFmLed;
    this.ivFmPoint = ivFmPoint;
    this.ivHealth = ivHealth;
    this.ivHealthPlaying = ivHealthPlaying;
    this.ivListenbook = ivListenbook;
    this.ivListenbookPlaying = ivListenbookPlaying;
    this.ivMusic = ivMusic;
    this.ivMusicPlaying = ivMusicPlaying;
    this.ivNew = ivNew;
    this.ivNewMore = ivNewMore;
    this.ivNewPlaying = ivNewPlaying;
    this.ivQuyi = ivQuyi;
    this.ivQuyiPlaying = ivQuyiPlaying;
    this.ivSleepPlaying = ivSleepPlaying;
    this.linSleepView = linSleepView;
    this.linmFm = linmFm;
    this.relFmIc = relFmIc;
    this.relHealth = relHealth;
    this.relListenbook = relListenbook;
    this.relNew = relNew;
    this.relNewMore = relNewMore;
    this.relQuyi = relQuyi;
    this.rlMore = rlMore;
    this.rootView = rootView2;
    this.tvFmCity = tvFmCity;
    this.tvHealth = tvHealth;
    this.tvListenbook = tvListenbook;
    this.tvMusic = tvMusic;
    this.tvNew = tvNew;
    this.tvNewMore = tvNewMore;
    this.tvQuyi = tvQuyi;
    this.tvSleepTime = tvSleepTime;
  }

  /**
   * Returns the BLLinearLayout subtype rather than View, which the covariant override allows, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater does not turn the
   * root's own layout_ attributes into layout params.
   */
  @NonNull
  public static FragmentAudioMainHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioMainHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_audio_main_hw, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. The root must be a BLLinearLayout, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static FragmentAudioMainHwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that was not found. Reaching the end of the block means every lookup succeeded, and the
    // method returns from inside it.
    missingId: {
      id = R.id.cvSleepTime;
      // findChildViewById returns null rather than throwing when the id is not found, and each
      // null check below relies on that.
      CountdownView cvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepTime == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order, and that order decides what gets reported. For
      // example, if both fl_t2 and tv_quyi are missing, the search stops at fl_t2 and only that id
      // appears in the message.
      id = R.id.fl_t1;
      FrameLayout flT1 = ViewBindings.findChildViewById(rootView, id);
      if (flT1 == null) {
        break missingId;
      }

      id = R.id.fl_t2;
      FrameLayout flT2 = ViewBindings.findChildViewById(rootView, id);
      if (flT2 == null) {
        break missingId;
      }

      id = R.id.fl_t3;
      FrameLayout flT3 = ViewBindings.findChildViewById(rootView, id);
      if (flT3 == null) {
        break missingId;
      }

      id = R.id.fm_btn;
      FrameLayout fmBtn = ViewBindings.findChildViewById(rootView, id);
      if (fmBtn == null) {
        break missingId;
      }

      id = R.id.fm_city_layout;
      BLLinearLayout fmCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmCityLayout == null) {
        break missingId;
      }

      id = R.id.iv_fm_led;
      ImageView ivFmLed = ViewBindings.findChildViewById(rootView, id);
      if (ivFmLed == null) {
        break missingId;
      }

      id = R.id.iv_fm_point;
      ImageView ivFmPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivFmPoint == null) {
        break missingId;
      }

      id = R.id.iv_health;
      BLImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.iv_health_playing;
      ImageView ivHealthPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthPlaying == null) {
        break missingId;
      }

      id = R.id.iv_listenbook;
      BLImageView ivListenbook = ViewBindings.findChildViewById(rootView, id);
      if (ivListenbook == null) {
        break missingId;
      }

      id = R.id.iv_listenbook_playing;
      ImageView ivListenbookPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivListenbookPlaying == null) {
        break missingId;
      }

      id = R.id.iv_music;
      BLImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_playing;
      ImageView ivMusicPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlaying == null) {
        break missingId;
      }

      id = R.id.iv_new;
      BLImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_new_more;
      BLImageView ivNewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMore == null) {
        break missingId;
      }

      id = R.id.iv_new_playing;
      ImageView ivNewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPlaying == null) {
        break missingId;
      }

      id = R.id.iv_quyi;
      BLImageView ivQuyi = ViewBindings.findChildViewById(rootView, id);
      if (ivQuyi == null) {
        break missingId;
      }

      id = R.id.iv_quyi_playing;
      ImageView ivQuyiPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivQuyiPlaying == null) {
        break missingId;
      }

      id = R.id.iv_sleep_playing;
      ImageView ivSleepPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepPlaying == null) {
        break missingId;
      }

      id = R.id.linSleepView;
      LinearLayout linSleepView = ViewBindings.findChildViewById(rootView, id);
      if (linSleepView == null) {
        break missingId;
      }

      id = R.id.linm_fm;
      LinearLayout linmFm = ViewBindings.findChildViewById(rootView, id);
      if (linmFm == null) {
        break missingId;
      }

      id = R.id.rel_fm_ic;
      RelativeLayout relFmIc = ViewBindings.findChildViewById(rootView, id);
      if (relFmIc == null) {
        break missingId;
      }

      id = R.id.rel_health;
      FrameLayout relHealth = ViewBindings.findChildViewById(rootView, id);
      if (relHealth == null) {
        break missingId;
      }

      id = R.id.rel_listenbook;
      FrameLayout relListenbook = ViewBindings.findChildViewById(rootView, id);
      if (relListenbook == null) {
        break missingId;
      }

      id = R.id.rel_new;
      FrameLayout relNew = ViewBindings.findChildViewById(rootView, id);
      if (relNew == null) {
        break missingId;
      }

      id = R.id.rel_new_more;
      FrameLayout relNewMore = ViewBindings.findChildViewById(rootView, id);
      if (relNewMore == null) {
        break missingId;
      }

      id = R.id.rel_quyi;
      FrameLayout relQuyi = ViewBindings.findChildViewById(rootView, id);
      if (relQuyi == null) {
        break missingId;
      }

      id = R.id.rl_more;
      BLRelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      // The root is cast here, between rl_more and tv_fm_city. A root that is not a BLLinearLayout
      // therefore throws ClassCastException before any tv_ lookup, and a missing tv_ view goes
      // unreported in that case.
      BLLinearLayout rootView2 = (BLLinearLayout) rootView;

      id = R.id.tv_fm_city;
      BLTextView tvFmCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFmCity == null) {
        break missingId;
      }

      id = R.id.tv_health;
      BLTextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_listenbook;
      BLTextView tvListenbook = ViewBindings.findChildViewById(rootView, id);
      if (tvListenbook == null) {
        break missingId;
      }

      id = R.id.tv_music;
      BLTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_new;
      BLTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_more;
      BLTextView tvNewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMore == null) {
        break missingId;
      }

      id = R.id.tv_quyi;
      BLTextView tvQuyi = ViewBindings.findChildViewById(rootView, id);
      if (tvQuyi == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so rootView_ and rootView end up referring to one
      // object.
      return new FragmentAudioMainHwBinding((BLLinearLayout) rootView, cvSleepTime, flContent, flT1,
          flT2, flT3, fmBtn, fmCityLayout, ivFmLed, ivFmPoint, ivHealth, ivHealthPlaying,
          ivListenbook, ivListenbookPlaying, ivMusic, ivMusicPlaying, ivNew, ivNewMore,
          ivNewPlaying, ivQuyi, ivQuyiPlaying, ivSleepPlaying, linSleepView, linmFm, relFmIc,
          relHealth, relListenbook, relNew, relNewMore, relQuyi, rlMore, rootView2, tvFmCity,
          tvHealth, tvListenbook, tvMusic, tvNew, tvNewMore, tvQuyi, tvSleepTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing iv_fm_point yields a message ending in :id/iv_fm_point.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of building a binding with a null field, so every @NonNull field of a
    // returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

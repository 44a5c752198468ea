/*
 * Wraps the views of the fragment_audio_main layout in one object of typed, final fields, so
 * callers reach each child without their own id lookups. Callers either call inflate, which
 * inflates the layout and hands the new root to bind, or call bind on a root view they already
 * hold. bind looks up every required child id under that root and throws at the first id it cannot
 * find. Once all are found it passes the views to the private constructor, which only stores them.
 * The root itself must be a BLLinearLayout and ends up in two fields, rootView_ and rootView.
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
 * Instances come only from bind, since the constructor is private, so a binding that exists has
 * every field filled with a real view.
 */
public final class FragmentAudioMainBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field, because bind passes the one
   * cast root into both parameters.
   */
  @NonNull
  private final BLLinearLayout rootView_;

  @NonNull
  public final CountdownView cvSleepTime;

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
  public final BLLinearLayout linDeviceLayout;

  @NonNull
  public final LinearLayout linGuanjia;

  @NonNull
  public final LinearLayout linSleepView;

  @NonNull
  public final LinearLayout linmFm;

  @NonNull
  public final LinearLayout llChannelRow1;

  @NonNull
  public final LinearLayout llChannelRow2;

  @NonNull
  public final LinearLayout llNoNet;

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
   * Not found by id like the other fields: it is the layout's root itself, cast to BLLinearLayout,
   * so it is the same reference as rootView_ and getRoot().
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout topCard;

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
  public final TextView tvNoNetReload;

  @NonNull
  public final BLTextView tvQuyi;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTopic;

  /**
   * Stores the arguments with no checks of its own. Many parameters share a type (several
   * FrameLayouts, BLImageViews and BLTextViews in a row), so the call in bind must pass them in
   * exactly this order; swapping two of the same type would still compile but wire a field to the
   * wrong view.
   */
  private FragmentAudioMainBinding(@NonNull BLLinearLayout rootView_,
      @NonNull CountdownView cvSleepTime, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flT1, @NonNull FrameLayout flT2, @NonNull FrameLayout flT3,
      @NonNull FrameLayout fmBtn, @NonNull BLLinearLayout fmCityLayout, @NonNull ImageView ivFmLed,
      @NonNull ImageView ivFmPoint, @NonNull BLImageView ivHealth, @NonNull ImageView ivHealthPlaying,
      @NonNull BLImageView ivListenbook, @NonNull ImageView ivListenbookPlaying,
      @NonNull BLImageView ivMusic, @NonNull ImageView ivMusicPlaying, @NonNull BLImageView ivNew,
      @NonNull BLImageView ivNewMore, @NonNull ImageView ivNewPlaying, @NonNull BLImageView ivQuyi,
      @NonNull ImageView ivQuyiPlaying, @NonNull ImageView ivSleepPlaying,
      @NonNull BLLinearLayout linDeviceLayout, @NonNull LinearLayout linGuanjia,
      @NonNull LinearLayout linSleepView, @NonNull LinearLayout linmFm,
      @NonNull LinearLayout llChannelRow1, @NonNull LinearLayout llChannelRow2,
      @NonNull LinearLayout llNoNet, @NonNull RelativeLayout relFmIc, @NonNull FrameLayout relHealth,
      @NonNull FrameLayout relListenbook, @NonNull FrameLayout relNew,
      @NonNull FrameLayout relNewMore, @NonNull FrameLayout relQuyi, @NonNull BLRelativeLayout rlMore,
      @NonNull BLLinearLayout rootView, @NonNull LinearLayout topCard,
      @NonNull BLTextView tvFmCity, @NonNull BLTextView tvHealth,
      @NonNull BLTextView tvListenbook, @NonNull BLTextView tvMusic, @NonNull BLTextView tvNew,
      @NonNull BLTextView tvNewMore, @NonNull TextView tvNoNetReload, @NonNull BLTextView tvQuyi,
      @NonNull TextView tvSleepTime, @NonNull TextView tvTopic) {
    this.rootView_ = rootView_;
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
    this.linDeviceLayout = linDeviceLayout;
    this.linGuanjia = linGuanjia;
    this.linSleepView = linSleepView;
    this.linmFm = linmFm;
    this.llChannelRow1 = llChannelRow1;
    this.llChannelRow2 = llChannelRow2;
    this.llNoNet = llNoNet;
    this.relFmIc = relFmIc;
    this.relHealth = relHealth;
    this.relListenbook = relListenbook;
    this.relNew = relNew;
    this.relNewMore = relNewMore;
    this.relQuyi = relQuyi;
    this.rlMore = rlMore;
    this.rootView = rootView;
    this.topCard = topCard;
    this.tvFmCity = tvFmCity;
    this.tvHealth = tvHealth;
    this.tvListenbook = tvListenbook;
    this.tvMusic = tvMusic;
    this.tvNew = tvNew;
    this.tvNewMore = tvNewMore;
    this.tvNoNetReload = tvNoNetReload;
    this.tvQuyi = tvQuyi;
    this.tvSleepTime = tvSleepTime;
    this.tvTopic = tvTopic;
  }

  /**
   * Narrows ViewBinding's View return type to BLLinearLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and no attach, so the inflated root has no parent to take layout params
   * from; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static FragmentAudioMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root; with false, parent may be null and only shapes the layout params.
   */
  @NonNull
  public static FragmentAudioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is the view bind needs; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_audio_main, parent, false);
    if (attachToParent) {
      // Adding the child here, after inflation, gives the same end result as attaching during
      // inflate while keeping the returned view equal to the layout root.
      parent.addView(root);
    }
    // Any failure inside bind, a missing id or a root of the wrong type, surfaces from inflate
    // too, after the view has already been added to parent when attaching.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding only when
   * all are present. The lookups run in alphabetical order of the field names, which decides which
   * missing id gets reported when several are absent.
   */
  @NonNull
  public static FragmentAudioMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and still names the id
    // whose lookup failed.
    int id;
    // A break out of this block skips the construction and the return, so control falls through to
    // the error at the end; reaching the return means no lookup broke out.
    missingId: {
      // The id is stored before each lookup, so a failed lookup leaves id pointing at that view.
      // For example, if fl_content, fl_t1 and the rest exist but fl_t2 does not, the first three
      // lookups succeed, id becomes R.id.fl_t2, the break fires, and the error names fl_t2.
      id = R.id.cvSleepTime;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it; the typed local relies on the found view being of this class, otherwise the
      // assignment throws ClassCastException.
      CountdownView cvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepTime == null) {
        // Stops at the first missing view: later lookups are not attempted, so only one missing id
        // is ever reported even if several are absent.
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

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

      id = R.id.lin_device_layout;
      BLLinearLayout linDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceLayout == null) {
        break missingId;
      }

      id = R.id.linGuanjia;
      LinearLayout linGuanjia = ViewBindings.findChildViewById(rootView, id);
      if (linGuanjia == null) {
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

      id = R.id.ll_channel_row1;
      LinearLayout llChannelRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llChannelRow1 == null) {
        break missingId;
      }

      id = R.id.ll_channel_row2;
      LinearLayout llChannelRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llChannelRow2 == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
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

      // Sits at the position where rootView falls among the field names alphabetically. It throws
      // ClassCastException if the root is not a BLLinearLayout, but only after every lookup before
      // it has succeeded, so a missing earlier id is reported first.
      BLLinearLayout rootView_ = (BLLinearLayout) rootView;

      id = R.id.top_card;
      LinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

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

      id = R.id.tv_no_net_reload;
      TextView tvNoNetReload = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetReload == null) {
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

      // The last lookup; passing this check means every required view was found and the binding
      // can be built.
      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The first argument casts the same root again for rootView_, while the local rootView_ cast
      // earlier fills the parameter named rootView, so both fields hold one object. The argument
      // order matches the constructor's parameter order exactly.
      return new FragmentAudioMainBinding((BLLinearLayout) rootView, cvSleepTime, flContent, flT1,
          flT2, flT3, fmBtn, fmCityLayout, ivFmLed, ivFmPoint, ivHealth, ivHealthPlaying,
          ivListenbook, ivListenbookPlaying, ivMusic, ivMusicPlaying, ivNew, ivNewMore,
          ivNewPlaying, ivQuyi, ivQuyiPlaying, ivSleepPlaying, linDeviceLayout, linGuanjia,
          linSleepView, linmFm, llChannelRow1, llChannelRow2, llNoNet, relFmIc, relHealth,
          relListenbook, relNew, relNewMore, relQuyi, rlMore, rootView_, topCard, tvFmCity,
          tvHealth, tvListenbook, tvMusic, tvNew, tvNewMore, tvNoNetReload, tvQuyi, tvSleepTime,
          tvTopic);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException with the view's resource name,
    // rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns a list of home-feed items into RecyclerView rows, one layout per item type code. convert()
 * sends each item to a bind method for its code. The bind methods fill in text, load images
 * through GlideUtils, and look up per-type background art with getConfig, which reads the list
 * given to setFeedConfig. Many card binders show a two-faced card. Which face is up is kept in the
 * item's isReversal flag, flipped by the more and close buttons and animated by FeedAnimHelper. A
 * double tap on the back face passes its text and background address to the listener set with
 * setShowReversalContentListener.
 */
package com.sylera.pocketradio.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.model.BaseHomeFeedData;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.HomeFeedConfig;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.ImageSizeBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.bean.VideoBaseRes;
import com.sylera.pocketradio.model.result.HomeBannerResult;
import com.sylera.pocketradio.ui.activity.FeedHomeVideoControlPanel;
import com.sylera.pocketradio.ui.activity.GalleryActivity;
import com.sylera.pocketradio.ui.view.PhotosWidget;
import com.sylera.pocketradio.ui.view.weather.WeatherLiftView;
import com.sylera.pocketradio.util.FeedAnimHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.Constants;
import com.ixrotec.common.LumiConfig;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.view.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * Multi-type adapter: the int returned by HomeFeedsBean.getItemType() picks both the layout
 * registered in the constructor and the bind method called from convert. Because of this, a holder
 * is only ever reused by rows of the same code.
 */
public class HomeMainListAdapter extends BaseMultiItemQuickAdapter<HomeFeedsBean, BaseViewHolder> {
    /**
     * Log tag, used for the playback trace in bindVideo.
     */
    public static String TAG = "HomeMainListAdapter";
    /**
     * Stays null until setShowReversalContentListener is called. The double-tap handler checks for
     * null when the tap happens, not when the row is bound, so the listener can be set after rows
     * already exist.
     */
    ShowReversalContentListener mShowReversalContentListener;

    /**
     * Keeps the list reference as given and does not notify the adapter. Rows already on screen
     * keep their old background images until they are bound again, so call this before setting
     * data, or refresh afterwards.
     */
    public void setFeedConfig(List<HomeFeedConfig> feedConfig) {
        this.feedConfig = feedConfig;
    }

    /**
     * Per-type art for the cards (front, back and progress image addresses). It may be null or
     * empty, and getConfig then returns null, so the binders skip their background images.
     */
    private List<HomeFeedConfig> feedConfig;

    /**
     * Each call links one item type code to one layout. Codes 2, 4, 6 and 19 share the common card
     * layout, and 7 and 10 share the voip layout, so those binders must find the same view ids.
     */
    public HomeMainListAdapter(List<HomeFeedsBean> data) {
        super(data);
        // Codes 1/2, 3/4 and 5/6 pair an in-progress layout with a finished layout for the same
        // kind of activity. The odd code of each pair is the in-progress one.
        addItemType(1, R.layout.home_feed_going_tv_layout);
        addItemType(2, R.layout.home_feed_common_layout);

        addItemType(3, R.layout.home_feed_going_listen_layout);
        addItemType(4, R.layout.home_feed_common_layout);

        addItemType(5, R.layout.home_feed_going_video_layout);
        addItemType(6, R.layout.home_feed_common_layout);

        addItemType(7, R.layout.home_feed_going_voip_layout);
        addItemType(8, R.layout.home_feed_steps_layout);
        addItemType(9, R.layout.home_feed_remind_layout);
        addItemType(10, R.layout.home_feed_going_voip_layout);
        addItemType(11, R.layout.home_feed_doctor_report_layout);
        addItemType(12, R.layout.home_feed_demand_music_layout);
        addItemType(13, R.layout.home_feed_demand_video_layout);
        addItemType(14, R.layout.home_feed_going_room_layout);
        addItemType(15, R.layout.home_feed_img_layout);
        addItemType(16, R.layout.home_feed_video_layout);
        addItemType(17, R.layout.home_feed_emergency_help_layout);
        addItemType(18, R.layout.home_feed_service_layout);
        addItemType(19, R.layout.home_feed_common_layout);
        // Code 0 is the in-progress fallback and code 20 is the finished fallback. Both bind from
        // BaseHomeFeedData, so their only data-specific field is the user avatar.
        addItemType(0, R.layout.home_feed_going_default_layout);
        addItemType(20, R.layout.home_feed_default_layout);

        addItemType(21, R.layout.home_feed_aqaraiot_layout);
        // The two negative codes are rows that are not feed cards: the weather panel and the
        // banner carousel.
        addItemType(-1, R.layout.item_service_weather_layout);
        addItemType(-2, R.layout.home_feed_banner_layout);
    }


    /**
     * Every code registered in the constructor has a case below. A new type needs both an
     * addItemType call and a case here, or its rows inflate but are never filled. No case has a
     * default, so any other code binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeFeedsBean item) {
        switch (item.getItemType()) {
            case -2:
                bindViewBanner(holder, item);
                break;
            case -1:
                bindViewWeather(holder, item);
                break;
            case 21:
                bindViewAqara(holder, item);
                break;
            case 1:
                bindGoingTv(holder, item);
                break;
            case 2:
                bindFinishTv(holder, item);
                break;
            case 3:
                bindGoingListen(holder, item);
                break;
            case 4:
                bindFinishListen(holder, item);
                break;
            case 5:
                bindGoingVideo(holder, item);
                break;
            case 6:
                bindFinishVideo(holder, item);
                break;
            case 7:
                bindGoingVoip(holder, item);
                break;
            case 8:
                bindStep(holder, item);
                break;
            case 9:
                bindRemind(holder, item);
                break;
            case 10:
                bindGoingDoctor(holder, item);
                break;
            case 11:
                bindDoctorReport(holder, item);
                break;
            case 12:
                bindDemandMusic(holder, item);
                break;
            case 13:
                bindDemandVideo(holder, item);
                break;
            case 14:
                bindGoingRoom(holder, item);
                break;
            case 15:
                bindImageList(holder, item);
                break;
            case 16:
                bindVideo(holder, item);
                break;
            case 17:
                bindEmergencyHelp(holder, item);
                break;
            case 18:
                bindService(holder, item);
                break;
            case 19:
                bindFeedTxt(holder, item);
                break;
            case 0:
                bindGoingDefault(holder, item);
                break;
            case 20:
                bindDefault(holder, item);
                break;

        }
    }

    /**
     * weather
     */
    private void bindViewWeather(BaseViewHolder holder, HomeFeedsBean item) {
        // Looks up both panels and shows exactly one of them, based on whether the location
        // permission group is granted at bind time. After the permission changes, call
        // updateWeather to rebind this row.
        LinearLayout linNoLocation = holder.getView(R.id.linNoLocation);
        WeatherLiftView rWeatherLoc = holder.getView(R.id.aWeatherView);
        // When granted, the no-location prompt is GONE and the weather view is VISIBLE; otherwise
        // the other way round. Both are set each time because a recycled holder may hold either
        // state.
        if (PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
            linNoLocation.setVisibility(View.GONE);
            rWeatherLoc.setVisibility(View.VISIBLE);
        } else {
            linNoLocation.setVisibility(View.VISIBLE);
            rWeatherLoc.setVisibility(View.GONE);
        }
    }

    /**
     * banner
     */
    private void bindViewBanner(BaseViewHolder holder, HomeFeedsBean item) {
        // The banner data is replaced on each bind that has results. With a null or empty
        // bannerResults, nothing below runs.
        XBanner bannerView = holder.getView(R.id.home_feed_banner);
        if (!CollectionUtils.isEmpty(item.bannerResults)) {
            // Each banner page is inflated from layout_home_feed_bannerview, and the items in
            // bannerResults are handed back one by one as the Object in loadBanner.
            bannerView.setBannerData(R.layout.layout_home_feed_bannerview, item.bannerResults);
            // A new loader is installed on every bind. It casts each page object to
            // HomeBannerResult, so bannerResults must hold only that type.
            bannerView.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner xBanner, Object o, View view, int position) {
                    // The page view is tagged with its index in bannerResults.
                    view.setTag(position);
                    HomeBannerResult result = (HomeBannerResult) o;
                    // Any exception while binding one page is caught and dropped. That page keeps
                    // whatever the inflated layout shows, and the other pages still load.
                    try {
                        ShapeableImageView ivBannerBg = view.findViewById(R.id.ivBannerBg);
                        // Loads the page image through the shared cached-list loader, using imgUrl
                        // in both URL arguments and a transparent drawable as the placeholder.
                        GlideUtils.loadCacheListImage(xBanner.getContext(), result.imgUrl, result.imgUrl, ivBannerBg, R.drawable.transparent);
                        // Tapping the image opens the common web screen with the page's h5Title
                        // and h5Url. The listener captures this page's result, so each page opens
                        // its own link.
                        ivBannerBg.setOnClickListener(view1 -> {
                            ThreadUtils.runOnUiThread(() -> CommonWebActivity.actionStart(xBanner.getContext(), result.h5Title, result.h5Url));
                        });
                    } catch (Exception ignored) {
                    }
                }
            });
            // Posted on the banner's own message queue, so selecting page 0 runs about 50 ms after
            // this bind returns, once setBannerData and loadImage have been applied.
            bannerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bannerView.onPageSelected(0);
                }
            }, 50);
        }
    }

    /**
     * Aqara Eliminate
     */
    private void bindViewAqara(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the device-alert card: front text, back-face text, avatar, background art and flip
        // state, all in the same pattern as the finished-activity cards, plus one extra label.
        TextView emergency_tv = holder.getView(R.id.emergency_tv);
        TextView eliminateTv = holder.getView(R.id.eliminate_tv);
        ImageView normal_img = holder.getView(R.id.normal_img);
        ImageView reversal_img = holder.getView(R.id.reversal_img);
        ImageView delete_tv = holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversalContentTv = holder.getView(R.id.reversal_content_tv);
        ImageView head_img = holder.getView(R.id.head_img);

        // The emergency label and the delete button (further down) use opposite visibility: an
        // item where isMineChild() is true shows the delete button and hides the label.
        emergency_tv.setVisibility(item.isMineChild() ? android.view.View.GONE : android.view.View.VISIBLE);
        // The same item.content goes on both faces of the card. reversal_content_tv must be filled
        // before addContentMultiClick reads it at the end of this method.
        holder.setText(R.id.content_tv, item.content);
        // endTime is formatted by DateUtils for feed display; both faces share this one time
        // field.
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        // A positive commentCount is shown as the number followed by a comments label. Zero or a
        // negative value shows a prompt label instead, so 3 gives "3条评论" and 0 gives "去评论".
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

        // The avatar and the extra label are set only when data is AqaraData. With other data,
        // both views keep what a previous item bound into this recycled holder.
        if (item.data instanceof HomeFeedsBean.AqaraData) {
            HomeFeedsBean.AqaraData aqara = (HomeFeedsBean.AqaraData) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, aqara.userAvatar, R.drawable.defaultBgDrawable);
            HomeFeedsBean.AqaraData data = aqara;
            // eliminate_tv is shown only when data.model is contained in
            // LumiConfig.MUTE_DATA_LIST, and hidden otherwise.
            eliminateTv.setVisibility(LumiConfig.MUTE_DATA_LIST.contains(data.model) ? View.VISIBLE : View.GONE);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);
        // isReversal is stored on the item, not the holder, so a row scrolled away with its back
        // face up is flipped back up when rebound. The animation only runs if the back panel is
        // not already VISIBLE, so rebinding a flipped card does not replay it.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversalContentTv);
            }
        } else {
            // A front-facing item hides the back panel at once, with no animation. This clears a
            // back face left behind when the holder last showed a flipped item. INVISIBLE keeps
            // its layout space, unlike GONE.
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        // The listeners are set again on each bind so they capture this item and these views. A
        // listener left from an earlier bind would flip a different item's flag.
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversalContentTv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        // Closing clears the flag before the revert animation, so a rebind during the animation
        // already treats the card as front-facing.
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversalContentTv);
        });

        // Must run after reversal_content_tv has its text, because it takes the trimmed text at
        // this moment. The background address is empty when there is no config.
        addContentMultiClick(reversal_ry, reversalContentTv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 正在进行
     */
    @SuppressLint("SetTextI18n")
    public void bindGoingTv(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress TV card. Everything, including the row height, is set only when
        // data is FeedV10Data; any other data leaves the recycled row as it was.
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            final HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;

            RelativeLayout going_tv_layout = holder.getView(R.id.going_tv_layout);
            ViewGroup.LayoutParams params = going_tv_layout.getLayoutParams();
            // Height is (screen width − 20dp) ÷ 2.81, cut to an int. On a 1080 px wide screen at
            // density 3, dp2px(20) is 60, so 1020 ÷ 2.81 ≈ 362.99 and the row is 362 px tall.
            params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
            going_tv_layout.setLayoutParams(params);

            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView img = (ImageView) holder.getView(R.id.img);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            holder.setText(R.id.title_tv, item.title);
            holder.setText(R.id.time_tv, item.content);
            if (v10Data != null) {
                // The thumbnail is shown only when imgUrl is not empty, and set to GONE otherwise
                // so a recycled row does not keep an earlier item's image. Glide.with(img) ties
                // the request to the view, and a new load into the same ImageView replaces an
                // older one still in flight.
                if (!StringUtils.isEmpty(v10Data.imgUrl)) {
                    img.setVisibility(View.VISIBLE);
                    Glide.with(img)
                            .load(v10Data.imgUrl)
                            .placeholder(R.color.color_photo_placeholder)
                            .into(img);
                } else {
                    img.setVisibility(View.GONE);
                }
                // The avatar uses GlideUtils with a drawable placeholder, while the thumbnail
                // above uses plain Glide with a colour placeholder.
                GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
            }
            holder.setText(R.id.title_tv, item.title);
            TextView content_tv = holder.getView(R.id.content_tv);
            // content_tv shows the title from the data object, while title_tv shows the item's own
            // title.
            content_tv.setText(v10Data.title);
            // A TextView needs to be selected, or focused, for marquee scrolling. Whether this
            // text scrolls depends on the ellipsize setting in the layout, which this code does
            // not set.
            content_tv.setSelected(true);
            content_tv.setFocusable(true);
            content_tv.setFocusableInTouchMode(true);

            // In-progress cards have a single face, so only config.progressImg is used here
            // instead of the front/back pair.
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
            }
        }
    }

    /**
     * 已完成
     */
    @SuppressLint("SetTextI18n")
    public void bindFinishTv(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the finished TV card. Unlike the in-progress binder, it fills the text and flip
        // state for any data type; only the avatar depends on data being FeedV10Data.
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        // The back face repeats item.content, and the source line comes from
        // item.getAppIdSource().
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            // The placeholder here is defaultBgDrawable, while the other finished binders use
            // imgBgf92.
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.defaultBgDrawable);
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Two-faced cards use frontImg behind the front text and backgroundImg behind the back
            // text. Neither is loaded when config is null.
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Restores the face stored in item.isReversal. When the back panel is already VISIBLE on
        // this holder, it is left untouched instead of being animated again.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        // Each tap on more sets isReversal to true and plays the reverse animation, even if the
        // card is already flipped.
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });
        // The text taken from reversal_content_tv is trimmed before it is stored, so a double tap
        // reports item.content without surrounding whitespace.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 正在进行
     */
    public void bindGoingListen(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress listening card. It follows the TV layout, plus a Lottie animation
        // that starts on every bind.
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            final HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            RelativeLayout going_listen_layout = holder.getView(R.id.going_listen_layout);
            ViewGroup.LayoutParams params = going_listen_layout.getLayoutParams();
            // Uses the same screen-width ÷ 2.81 height rule as the other in-progress cards, so all
            // of them have the same proportions.
            params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
            going_listen_layout.setLayoutParams(params);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView img = (ImageView) holder.getView(R.id.img);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            LottieAnimationView lottie_anim = (LottieAnimationView) holder.getView(R.id.lottie_anim);
            // time_tv shows item.content rather than a formatted time on in-progress cards.
            holder.setText(R.id.time_tv, item.content);
            if (v10Data != null) {
                if (!StringUtils.isEmpty(v10Data.imgUrl)) {
                    img.setVisibility(android.view.View.VISIBLE);
                    Glide.with(img)
                            .load(v10Data.imgUrl)
                            .placeholder(R.color.color_photo_placeholder)
                            .into(img);
                } else {
                    img.setVisibility(android.view.View.GONE);
                }
                GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
            }
            holder.setText(R.id.title_tv, item.title);
            TextView content_tv = holder.getView(R.id.content_tv);
            content_tv.setText(v10Data.title);
            content_tv.setSelected(true);
            content_tv.setFocusable(true);
            content_tv.setFocusableInTouchMode(true);

            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
            }
            // Plays the doing.json asset on a loop. startAnimal leaves it alone if it is already
            // visible and running, so rebinding this row does not restart it.
            startAnimal(lottie_anim, "doing.json", null);
        }
    }

    /**
     * 已完成
     */
    @SuppressLint("SetTextI18n")
    public void bindFinishListen(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the finished listening card with the same two-faced pattern as the finished TV
        // card.
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            // The avatar comes from FeedV10Data only; a different data type leaves the avatar from
            // the holder's earlier bind.
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // The face is chosen from the item flag. A card bound with the flag set animates in once,
        // and later rebinds see the back panel VISIBLE and skip the animation.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // Tags the back panel with this item's text and back image, so a double tap reports the
        // values from the latest bind of this holder.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 正在进行
     */
    public void bindGoingVideo(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress video card. It matches the TV binder, with no extra animation.
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            final HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            RelativeLayout going_video_layout = holder.getView(R.id.going_video_layout);
            ViewGroup.LayoutParams params = going_video_layout.getLayoutParams();
            params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
            going_video_layout.setLayoutParams(params);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView img = (ImageView) holder.getView(R.id.img);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            holder.setText(R.id.time_tv, item.content);
            if (v10Data != null) {
                // The thumbnail only shows for a non-empty imgUrl; with an empty one the row
                // collapses that image with GONE.
                if (!StringUtils.isEmpty(v10Data.imgUrl)) {
                    img.setVisibility(android.view.View.VISIBLE);
                    Glide.with(img)
                            .load(v10Data.imgUrl)
                            .placeholder(R.color.color_photo_placeholder)
                            .into(img);
                } else {
                    img.setVisibility(android.view.View.GONE);
                }
                GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
            }
            holder.setText(R.id.title_tv, item.title);
            TextView content_tv = holder.getView(R.id.content_tv);
            // Reads v10Data.title directly, so a null title simply clears the text.
            content_tv.setText(v10Data.title);
            content_tv.setSelected(true);
            content_tv.setFocusable(true);
            content_tv.setFocusableInTouchMode(true);

            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
            }
        }
    }

    /**
     * 已完成
     */
    @SuppressLint("SetTextI18n")
    public void bindFinishVideo(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the finished video card with the two-faced pattern shared with types 2 and 4,
        // which use the same layout.
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            // The avatar is the only field taken from item.data; all text comes from the
            // HomeFeedsBean itself.
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // A recycled holder may still have its back panel up from another item, so the else branch
        // forces it to INVISIBLE for front-facing items.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // The background address passed on is the back-face image, which is also the one loaded
        // into reversal_img above.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 正在通话
     */
    public void bindGoingVoip(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress call card. Type 7 and type 10 (bindGoingDoctor) share this layout
        // and resize the same going_voip_layout container.
        RelativeLayout going_voip_layout = (RelativeLayout) holder.getView(R.id.going_voip_layout);
        ViewGroup.LayoutParams params = going_voip_layout.getLayoutParams();
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
        going_voip_layout.setLayoutParams(params);

        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        // The title slot shows item.content; the item's own title is not used on this card.
        holder.setText(R.id.title_tv, item.content);
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        // Single-face card: only progressImg is loaded, and nothing is loaded when no config
        // matches.
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
        }
    }


    /**
     * 步数
     */
    public void bindStep(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the step-count card only when data is FeedWatchData; rows with other data skip the
        // whole bind, including the flip state.
        if (item.data instanceof HomeFeedsBean.FeedWatchData) {
            final HomeFeedsBean.FeedWatchData watchData = (HomeFeedsBean.FeedWatchData) item.data;

            ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
            View reversal_ry = holder.getView(R.id.reversal_ry);
            TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            // 步数
            holder.setText(R.id.title_tv, watchData.step + "");
            // A device label is added after the target, depending on appid. "30000" gives the
            // first label and "100000" the second; any other appid, or a null one, gives no
            // suffix. StringUtils.equals compares by value and accepts null.
            String source = "";
            if (StringUtils.equals(item.appid, "30000")) {
                source = " · 音箱";
            } else if (StringUtils.equals(item.appid, "100000")) {
                source = " · 智慧屏";
            }
            // For example, targetStep 8000 with appid "100000" gives the target text for 8000
            // steps followed by " · 智慧屏".
            holder.setText(R.id.target_steps_tv, "目标 " + watchData.targetStep + " 步" + source);
            // A null or empty location becomes an empty string, which clears any location left
            // from a previous bind.
            holder.setText(R.id.location_tv, (!TextUtils.isEmpty(watchData.location) ? watchData.location : ""));

            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));

            GlideUtils.setImage(head_img.getContext(), head_img, watchData.userAvatar, R.drawable.imgBgf92);
            // The back face shows item.content, while the front shows the step numbers, so the
            // double tap reports the content text, not the counts.
            holder.setText(R.id.reversal_content_tv, item.content);
            holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
            holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

            //背景图片
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
                GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
            }

            //可点右上角g关闭item
            delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

            // Same face restore as the other two-faced cards. It runs only inside the
            // FeedWatchData branch.
            if (item.isReversal) {
                if (reversal_ry.getVisibility() != View.VISIBLE) {
                    FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
                }
            } else {
                reversal_ry.setVisibility(View.INVISIBLE);
            }
            View more_img = holder.getView(R.id.more_img);
            more_img.setOnClickListener(view -> {
                item.isReversal = true;
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            });
            View close_tv = holder.getView(R.id.close_tv);
            close_tv.setOnClickListener(view -> {
                item.isReversal = false;
                FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
            });

            // Reads reversal_content_tv after item.content was written into it above, so the tag
            // matches this item.
            addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
        }
    }


    /**
     * 提醒
     */
    public void bindRemind(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the reminder card only when data is FeedMobileAppData.
        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) item.data;

            ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
            View reversal_ry = holder.getView(R.id.reversal_ry);
            TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            LinearLayout add_lv = (LinearLayout) holder.getView(R.id.add_lv);
            // Both faces show content and title on two lines, joined with a newline.
            holder.setText(R.id.content_tv, item.content + "\n" + item.title);
            holder.setText(R.id.reversal_content_tv, item.content + "\n" + item.title);
            holder.setText(R.id.reversal_source_tv, item.getAppIdSource());

            // The add row (add_lv) is visible only when the item is not the user's own child item,
            // the data is addressed to the user (isToMine), and confirm is 0. Every other
            // combination hides it, including confirm 1.
            if (item.isMineChild()) {
                add_lv.setVisibility(View.GONE);
            } else {
                if (data.isToMine()) {
                    if (item.confirm == 0) {
                        add_lv.setVisibility(View.VISIBLE);
                    } else {
                        add_lv.setVisibility(View.GONE);
                    }
                } else {
                    add_lv.setVisibility(View.GONE);
                }
            }

            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));

            holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

            // The avatar comes from the mobile-app data, not from a V10 or watch payload.
            GlideUtils.setImage(head_img.getContext(), head_img, data.userAvatar, R.drawable.imgBgf92);

            //背景图片
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
                GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
            }

            //可点右上角g关闭item
            delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

            // The flip state lives on the item, so it survives the holder being rebound to other
            // rows and back.
            if (item.isReversal) {
                if (reversal_ry.getVisibility() != View.VISIBLE) {
                    FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
                }
            } else {
                reversal_ry.setVisibility(View.INVISIBLE);
            }
            View more_img = holder.getView(R.id.more_img);
            more_img.setOnClickListener(view -> {
                item.isReversal = true;
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            });
            View close_tv = holder.getView(R.id.close_tv);
            close_tv.setOnClickListener(view -> {
                item.isReversal = false;
                FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
            });

            // The stored text is content and title joined with a newline and then trimmed, so the
            // newline between them is kept.
            addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
        }
    }

    /**
     * 正在进行 无图显示
     */
    public void bindGoingDoctor(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress card for type 10. It resizes going_voip_layout like type 7,
        // because both types inflate the voip layout.
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        RelativeLayout going_voip_layout = (RelativeLayout) holder.getView(R.id.going_voip_layout);
        ViewGroup.LayoutParams params = going_voip_layout.getLayoutParams();
        // The same width ÷ 2.81 height rule as the other in-progress rows. On a 720 px screen at
        // density 2, this gives (720 − 40) ÷ 2.81 ≈ 241.99, so 241 px.
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
        going_voip_layout.setLayoutParams(params);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.title_tv, item.content);

        // The avatar is loaded only for FeedV10Data payloads.
        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
        }
    }


    /**
     * 已完成
     */
    public void bindDoctorReport(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the finished report card. It has a front face only: no flip listeners, delete
        // button or double tap.
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));

        // This card's avatar comes from FeedWatchData, the same payload type the step card uses.
        if (item.data instanceof HomeFeedsBean.FeedWatchData) {
            HomeFeedsBean.FeedWatchData watchData = (HomeFeedsBean.FeedWatchData) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, watchData.userAvatar, R.drawable.imgBgf92);
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Only frontImg is loaded, since the layout has no back image here.
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
        }
    }


    /**
     * 点歌，播放中显示动画
     */
    public void bindDemandMusic(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the song-request card: the two-faced card plus a play state taken from
        // item.isCheck.
        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) item.data;

            ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
            View reversal_ry = holder.getView(R.id.reversal_ry);
            TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView demand_img = (ImageView) holder.getView(R.id.demand_img);
            LottieAnimationView lottie_anim = (LottieAnimationView) holder.getView(R.id.lottie_anim);
            ImageView play_music_img = (ImageView) holder.getView(R.id.play_music_img);
            TextView play_music_tv = (TextView) holder.getView(R.id.play_music_tv);

            holder.setText(R.id.content_tv, item.content + "\n" + item.title);
            holder.setText(R.id.reversal_content_tv, item.content + "\n" + item.title);
            holder.setText(R.id.reversal_source_tv, item.getAppIdSource());

            // For items that are not the user's own child items and are addressed to the user, a
            // confirm of 1 puts a listened prefix before the time. Every other case shows just the
            // formatted time.
            if (item.isMineChild()) {
                holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
            } else {
                if (data.isToMine()) {
                    holder.setText(R.id.time_tv, (item.confirm == 1 ? "已听 " : "") + DateUtils.getTimeFormatHomeFeed(item.endTime));
                } else {
                    holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
                }
            }

            holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

            GlideUtils.setImage(head_img.getContext(), head_img, data.userAvatar, R.drawable.imgBgf92);
            // The cover image uses a colour placeholder, like the other content thumbnails.
            GlideUtils.setImage(demand_img.getContext(), demand_img, data.imgUrl, R.color.color_photo_placeholder);

            //背景图片
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
                GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
            }

            // When isCheck is true, the Lottie view and a stop label replace the play icon and a
            // listen label. Otherwise the icon and listen label come back and the animation is
            // stopped.
            if (item.isCheck) {
                play_music_img.setVisibility(View.GONE);
                lottie_anim.setVisibility(View.VISIBLE);
                // startAnimal and stopAnimal both post to the main handler and run after this bind
                // returns, in posting order, so the state from the latest bind is the one that
                // stays.
                startAnimal(lottie_anim, "doing.json", null);
                play_music_tv.setText("停止");
            } else {
                play_music_img.setVisibility(View.VISIBLE);
                lottie_anim.setVisibility(View.GONE);
                stopAnimal(lottie_anim);
                play_music_tv.setText("去听");
            }

            //可点右上角g关闭item
            delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

            // Same face restore as the other two-faced cards. The play state above is set no
            // matter which face is up.
            if (item.isReversal) {
                if (reversal_ry.getVisibility() != View.VISIBLE) {
                    FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
                }
            } else {
                reversal_ry.setVisibility(View.INVISIBLE);
            }
            View more_img = holder.getView(R.id.more_img);
            more_img.setOnClickListener(view -> {
                item.isReversal = true;
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            });
            View close_tv = holder.getView(R.id.close_tv);
            close_tv.setOnClickListener(view -> {
                item.isReversal = false;
                FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
            });

            // The double tap reports the trimmed back-face text, which is the content and title
            // pair set at the top of this branch.
            addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
        }
    }

    /**
     * 视频点播
     */
    public void bindDemandVideo(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the video-request card: the two-faced card plus a cover thumbnail, with no play
        // state.
        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) item.data;

            ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
            View reversal_ry = holder.getView(R.id.reversal_ry);
            TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView demand_img = (ImageView) holder.getView(R.id.demand_img);
            // This card shows the formatted end time with no prefix, whatever the confirm value.
            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
            holder.setText(R.id.content_tv, item.content);
            holder.setText(R.id.reversal_content_tv, item.content);
            holder.setText(R.id.reversal_source_tv, item.getAppIdSource());

            holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

            GlideUtils.setImage(head_img.getContext(), head_img, data.userAvatar, R.drawable.imgBgf92);
            // The cover is loaded from data.imgUrl into demand_img, using a colour placeholder
            // while it loads or when it fails.
            GlideUtils.setImage(demand_img.getContext(), demand_img, data.imgUrl, R.color.color_photo_placeholder);

            //背景图片
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
                GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
            }

            //可点右上角g关闭item
            delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

            // Restores the stored face. The else branch also covers a holder that last showed
            // another item's back face.
            if (item.isReversal) {
                if (reversal_ry.getVisibility() != View.VISIBLE) {
                    FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
                }
            } else {
                reversal_ry.setVisibility(View.INVISIBLE);
            }
            View more_img = holder.getView(R.id.more_img);
            more_img.setOnClickListener(view -> {
                item.isReversal = true;
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            });
            View close_tv = holder.getView(R.id.close_tv);
            close_tv.setOnClickListener(view -> {
                item.isReversal = false;
                FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
            });

            // Because the tags are written on every bind, a double tap on a recycled holder
            // reports this item, not the one it showed before.
            addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
        }
    }

    /**
     * 正在进行 无图显示
     */
    public void bindGoingRoom(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the in-progress room card, sized with the shared ÷ 2.81 rule on its own container.
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        RelativeLayout going_room_layout = (RelativeLayout) holder.getView(R.id.going_room_layout);
        ViewGroup.LayoutParams params = going_room_layout.getLayoutParams();
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
        going_room_layout.setLayoutParams(params);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        // Like the call card, the title slot shows item.content.
        holder.setText(R.id.title_tv, item.content);

        if (item.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, v10Data.userAvatar, R.drawable.imgBgf92);
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Single-face card: progressImg only.
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
        }
    }

    /**
     * Binds the photo-list card. It has no front background image, only back-face art, and the
     * image block's height comes from the photo widget.
     */
    public void bindImageList(BaseViewHolder holder, HomeFeedsBean item) {
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        RelativeLayout img_layout = (RelativeLayout) holder.getView(R.id.img_layout);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        PhotosWidget photos_widget = (PhotosWidget) holder.getView(R.id.photos_widget);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);

        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        // A null or empty content becomes an empty string, so the double tap reports an empty text
        // instead of a missing one.
        holder.setText(R.id.reversal_content_tv, TextUtils.isEmpty(item.content) ? "" : item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) item.data;

            GlideUtils.setImage(head_img.getContext(), head_img, data.userAvatar, R.drawable.imgBgf92);
            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
            // The photo grid and its click handler are only set up for a non-empty imgList. With
            // an empty list, img_layout keeps the height from the holder's earlier bind.
            if (CollectionUtils.isNotEmpty(data.imgList)) {
                // setImageInfo lays the images out in the widget and returns the height they need,
                // which is written straight into img_layout's layout params.
                img_layout.getLayoutParams().height = photos_widget.setImageInfo(data.imgList);
                photos_widget.setPhotoClickListener(new PhotosWidget.OnPhotoClickListener() {
                    @Override
                    public void onPhotoClick(ViewGroup viewGroup, int pos) {
                        List<ImageBean> imgInfoList = data.imgList;
                        List<PhotoBean> photos = new ArrayList<>();
                        for (int i = 0; i < imgInfoList.size(); i++) {
                            PhotoBean photo = new PhotoBean();
                            ImageBean image = new ImageBean();
                            photo.uid = data.userId;
                            image.imgUrl = imgInfoList.get(i).imgUrl;
                            image.imgSize = imgInfoList.get(i).imgSize;
                            photo.imgVo = image;
                            photos.add(photo);
                        }
                        // Opens the gallery at the tapped index pos, keyed by the feed item's id.
                        // With three photos, tapping the second one opens at 1.
                        GalleryActivity.actionStart(photos_widget.getContext(), photos, item.id, pos, false);
                    }
                });
            }
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Only the back-face image is loaded for this type; there is no front image view to
            // fill.
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Same face restore as the other cards. It runs whatever the payload type, because the
        // flip views are looked up before the data check.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // The stored text is the back-face content after the empty-string fallback above, then
        // trimmed.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * Binds the inline-video card: a square player, a control panel, and playback started from
     * item.isCheck, along with the usual back face.
     */
    public void bindVideo(BaseViewHolder holder, HomeFeedsBean item) {
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        final RelativeLayout videoLayout = holder.getView(R.id.video_layout);
        final VideoView videoView = holder.getView(R.id.video_view);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        CheckBox iv_play = (CheckBox) holder.getView(R.id.iv_play);
        holder.setText(R.id.reversal_content_tv, TextUtils.isEmpty(item.content) ? "" : item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData mobileAppData = (HomeFeedsBean.FeedMobileAppData) item.data;

            GlideUtils.setImage(head_img.getContext(), head_img, mobileAppData.userAvatar, R.drawable.imgBgf92);
            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
            // With a null video, the player, its size and its listeners are not set up, and the
            // holder keeps the state from its last bind.
            if (mobileAppData.video != null) {
                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                // The player area is square: both sides are screen width minus 20dp. On a 1080 px
                // screen at density 3, that is 1020 × 1020 px.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                params.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                videoLayout.setLayoutParams(params);
                VideoBaseRes videoBaseRes = new VideoBaseRes();
                videoBaseRes.videoUrl = mobileAppData.video.videoUrl;
                // The VideoBaseRes carries only videoUrl; it is passed as the player's data object
                // alongside the same URL.
                videoView.setUp(videoBaseRes.videoUrl, VideoView.WindowType.FULLSCREEN, videoBaseRes);
                // A new control panel is created on every bind and given the video bean, so its
                // callbacks below always refer to this item.
                FeedHomeVideoControlPanel controlPanel = new FeedHomeVideoControlPanel(getContext());
                videoView.setControlPanel(controlPanel);
                controlPanel.setVideoBean(mobileAppData.video);
                Log.e(TAG, "bindVideo: " + item.isCheck + "  " + mobileAppData.video.videoUrl);
                // When isCheck is true, an AudioEvent(false) is posted on the default EventBus
                // before start() is called. The play CheckBox shows unchecked while playing and
                // checked otherwise.
                if (item.isCheck) {
                    EventBus.getDefault().post(new AudioEvent(false));
                    videoView.start();
                    iv_play.setChecked(false);
                } else {
                    iv_play.setChecked(true);
                }
                // The position is read once, at bind time, so onStopVideo notifies the position
                // the item had when this row was bound.
                int index = getItemPosition(item);
                controlPanel.setOnVideoListener(new FeedHomeVideoControlPanel.OnVideoListener() {
                    @Override
                    public void openFullScreen() {
                        // Releases the shared player before the gallery opens, then passes a
                        // single entry with the video's thumbnail and URL at index 0.
                        MediaPlayerManager.instance().releasePlayerAndView(getContext());

                        List<PhotoBean> photos = new ArrayList<>();
                        PhotoBean photo = new PhotoBean();
                        ImageBean image = new ImageBean();
                        photo.uid = mobileAppData.userId;
                        image.imgUrl = mobileAppData.video.imgUrl;
                        image.imgSize = mobileAppData.video.imgSize;
                        photo.thumbnail = image;
                        photo.videoUrl = mobileAppData.video.videoUrl;
                        photos.add(photo);
                        GalleryActivity.actionStart(getContext(), photos, item.id, 0, false);
                    }

                    @Override
                    public void onStopVideo() {
                        // Stopping clears isCheck before the rebind, so the next bindVideo for
                        // this item leaves the player idle and the play box checked.
                        item.isCheck = false;
                        notifyItemChanged(index);
                    }
                });
            }
        }
        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Only the back image is loaded for this type, as with the photo-list card.
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Face restore as elsewhere. It runs even when the player setup above was skipped.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // The text stored for the double tap is the trimmed content, after an empty or null
        // content was turned into an empty string.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 通用文本消息
     */
    public void bindFeedTxt(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the plain text card that shares the common layout with types 2, 4 and 6, using the
        // same two-faced pattern.
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        // The avatar is only loaded when data is FeedMobileAppData.
        if (item.data instanceof HomeFeedsBean.FeedMobileAppData) {
            final HomeFeedsBean.FeedMobileAppData mobileAppData = (HomeFeedsBean.FeedMobileAppData) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, mobileAppData.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            // Front and back art both come from the config entry for item.type, or from the
            // feedType 0 entry as a fallback.
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Restores the stored face. A card whose flag is false is reset to INVISIBLE without
        // animation.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // Reads the text only after item.content was written to reversal_content_tv above.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 应急求助
     */
    public void bindEmergencyHelp(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the emergency card only when data is EmergencyHelpData. It has a map image and an
        // avatar, and no flip behaviour.
        if (item.data instanceof HomeFeedsBean.EmergencyHelpData) {
            final HomeFeedsBean.EmergencyHelpData emergencyData = (HomeFeedsBean.EmergencyHelpData) item.data;

            ImageView map_img = (ImageView) holder.getView(R.id.map_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);

            holder.setText(R.id.content_tv, item.content);
            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
            //地图图片
            String path = StringUtils.isEmpty(emergencyData.mapImgUrl) ? "https://static.feed-assets.example/map.jpg" : emergencyData.mapImgUrl;
            // Uses the adapter's context here, while the avatar below uses its view's context.
            GlideUtils.setImage(getContext(), map_img, path, R.drawable.imgBgf92);
            //头像
            GlideUtils.setImage(head_img.getContext(), head_img, emergencyData.userAvatar, R.drawable.imgBgf92);
        }
    }

    /**
     * 挂件
     */
    public void bindService(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the service card only when data is FeedServiceData.
        if (item.data instanceof HomeFeedsBean.FeedServiceData) {
            HomeFeedsBean.FeedServiceData serviceData = (HomeFeedsBean.FeedServiceData) item.data;

            ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
            View reversal_ry = holder.getView(R.id.reversal_ry);
            TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
            ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
            ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
            ImageView head_img = (ImageView) holder.getView(R.id.head_img);
            ImageView service_img = (ImageView) holder.getView(R.id.service_img);
            // Unlike the other cards, the back face uses separate fields: reversalContent and
            // reversalTitle. The front uses content and title, each pair joined with a newline.
            holder.setText(R.id.content_tv, item.content + "\n" + item.title);
            holder.setText(R.id.reversal_content_tv, item.reversalContent + "\n" + item.reversalTitle);
            holder.setText(R.id.reversal_source_tv, item.getAppIdSource());
            holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));

            holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));

            //头像
            GlideUtils.setImage(head_img.getContext(), head_img, serviceData.userAvatar, R.drawable.imgBgf92);
            //挂件图片
            GlideUtils.setImage(service_img.getContext(), service_img, serviceData.serviceImgUrl, R.color.color_photo_placeholder);

            //背景图片
            HomeFeedConfig config = getConfig(item.type);
            if (config != null) {
                GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
                GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
            }

            //可点右上角g关闭item
            delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

            // Face restore matching the other cards. It is skipped entirely when data is not
            // FeedServiceData.
            if (item.isReversal) {
                if (reversal_ry.getVisibility() != View.VISIBLE) {
                    FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
                }
            } else {
                reversal_ry.setVisibility(View.INVISIBLE);
            }
            View more_img = holder.getView(R.id.more_img);
            more_img.setOnClickListener(view -> {
                item.isReversal = true;
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            });
            View close_tv = holder.getView(R.id.close_tv);

            // The close listener resets the item flag first, then animates the back panel away.
            close_tv.setOnClickListener(view -> {
                item.isReversal = false;
                FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
            });

            // The double tap reports the back-face pair, reversalContent and reversalTitle,
            // trimmed, not the front text.
            addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
        }
    }

    /**
     * Binds the in-progress fallback card (code 0) with the shared height rule and progress art.
     */
    public void bindGoingDefault(BaseViewHolder holder, HomeFeedsBean item) {
        RelativeLayout going_default_layout = (RelativeLayout) holder.getView(R.id.going_default_layout);
        ViewGroup.LayoutParams params = going_default_layout.getLayoutParams();
        params.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) / 2.81);
        going_default_layout.setLayoutParams(params);

        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.title_tv, item.content);
        // Any BaseHomeFeedData payload provides the avatar; with another payload type, the avatar
        // keeps the holder's earlier image.
        if (item.data instanceof BaseHomeFeedData) {
            BaseHomeFeedData baseHomeFeedData = (BaseHomeFeedData) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, baseHomeFeedData.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.progressImg, R.drawable.imgBgf92);
        }
    }

    /**
     * 默认，不支持类型消息（使用默认取值）
     */
    public void bindDefault(BaseViewHolder holder, HomeFeedsBean item) {
        // Binds the finished fallback card (code 20). It uses only fields on HomeFeedsBean, plus
        // the avatar from BaseHomeFeedData.
        ImageView delete_tv = (ImageView) holder.getView(R.id.delete_tv);
        View reversal_ry = holder.getView(R.id.reversal_ry);
        TextView reversal_content_tv = (TextView) holder.getView(R.id.reversal_content_tv);
        ImageView normal_img = (ImageView) holder.getView(R.id.normal_img);
        ImageView reversal_img = (ImageView) holder.getView(R.id.reversal_img);
        ImageView head_img = (ImageView) holder.getView(R.id.head_img);
        holder.setText(R.id.content_tv, item.content);
        holder.setText(R.id.reversal_content_tv, item.content);
        holder.setText(R.id.reversal_source_tv, item.getAppIdSource());

        holder.setText(R.id.time_tv, DateUtils.getTimeFormatHomeFeed(item.endTime));
        holder.setText(R.id.comment_tv, (item.commentCount > 0 ? item.commentCount + "条评论" : "去评论"));
        // The avatar is loaded only when data is a BaseHomeFeedData.
        if (item.data instanceof BaseHomeFeedData) {
            BaseHomeFeedData baseHomeFeedData = (BaseHomeFeedData) item.data;
            GlideUtils.setImage(head_img.getContext(), head_img, baseHomeFeedData.userAvatar, R.drawable.imgBgf92);
        }

        //背景图片
        HomeFeedConfig config = getConfig(item.type);
        // Art is resolved with the same two-pass lookup as the other cards, so an unknown type
        // still gets the feedType 0 art when it is configured.
        if (config != null) {
            GlideUtils.setImage(normal_img.getContext(), normal_img, config.frontImg, R.drawable.imgBgf92);
            GlideUtils.setImage(reversal_img.getContext(), reversal_img, config.backgroundImg, R.drawable.imgBgf92);
        }

        //可点右上角g关闭item
        delete_tv.setVisibility(item.isMineChild() ? android.view.View.VISIBLE : android.view.View.GONE);

        // Same face restore as the other two-faced cards.
        if (item.isReversal) {
            if (reversal_ry.getVisibility() != View.VISIBLE) {
                FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
            }
        } else {
            reversal_ry.setVisibility(View.INVISIBLE);
        }
        View more_img = holder.getView(R.id.more_img);
        more_img.setOnClickListener(view -> {
            item.isReversal = true;
            FeedAnimHelper.reverse(reversal_ry, reversal_content_tv);
        });
        View close_tv = holder.getView(R.id.close_tv);
        close_tv.setOnClickListener(view -> {
            item.isReversal = false;
            FeedAnimHelper.revert(reversal_ry, reversal_content_tv);
        });

        // Stores the trimmed content and back image on the panel for the double-tap listener.
        addContentMultiClick(reversal_ry, reversal_content_tv.getText().toString().trim(), config != null ? config.backgroundImg : "");
    }

    /**
     * 获取封面尺寸 根据后台返回
     *
     * @param coverSize 后台返回的参数 200*200
     * @return vWidth:宽度 vHight:高度
     */
    public static ImageSizeBean getCoverPrams(String coverSize) {
        // Splits on a literal '*' (escaped, because split takes a regex). "200*200" gives width
        // 200 and height 200; "1*2*3" keeps 1 and 2; a value with no '*' gives one part and
        // returns null. A part that is not an integer throws NumberFormatException, and coverSize
        // must not be null.
        String[] split = coverSize.split("\\*");//封面
        ImageSizeBean imageSizeBean = new ImageSizeBean();
        if (split != null && split.length > 1) {
            imageSizeBean.vWidth = Integer.parseInt(split[0]);
            imageSizeBean.vHight = Integer.parseInt(split[1]);
        } else {
            return null;
        }
        return imageSizeBean;
    }


    /**
     * Posts its work to the main handler, so it runs after the current bind returns and in order
     * with any stopAnimal posted for the same view.
     */
    private void startAnimal(LottieAnimationView lottieView, String json, String assets) {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A view that is already visible and animating is left alone, so repeated binds of
                // a playing row do not restart the animation from the first frame.
                if (lottieView.getVisibility() == View.VISIBLE && lottieView.isAnimating()) {
                    return;
                }
                lottieView.setVisibility(View.VISIBLE);
                // Any running animation is cancelled before the asset is swapped. The json name is
                // loaded from the app's assets, and assets is passed as the image folder (null
                // from every caller here).
                lottieView.cancelAnimation();
                lottieView.setAnimation(json);
                lottieView.setImageAssetsFolder(assets);
                lottieView.setRepeatCount(2);
                // The animation loops until stopAnimal cancels it or the view is reused with a
                // stop state.
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                lottieView.playAnimation();
            }
        });
    }

    /**
     * Also posted to the main handler, so a stop that follows a start for the same view runs after
     * that start, leaving the view GONE.
     */
    private void stopAnimal(LottieAnimationView lottieView) {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                lottieView.cancelAnimation();
                lottieView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Two passes over feedConfig: first the entry whose feedType equals type, then the entry with
     * feedType 0 as the default. For example, with entries for types 0, 5 and 8, type 8 gets entry
     * 8 and type 3 gets entry 0.
     */
    public HomeFeedConfig getConfig(int type) {
        HomeFeedConfig homeFeedConfig = null;
        if (CollectionUtils.isNotEmpty(feedConfig)) {
            for (int i = 0; i < feedConfig.size(); i++) {
                HomeFeedConfig itemConfig = feedConfig.get(i);
                // The first match wins, so if two entries share a feedType, the earlier one is
                // used.
                if (itemConfig.feedType == type) {
                    homeFeedConfig = itemConfig;
                    break;
                }
            }
            // 未找到对应类型时使用默认配置（feedType 为 0）
            if (homeFeedConfig == null) {
                for (int i = 0; i < feedConfig.size(); i++) {
                    HomeFeedConfig itemConfig = feedConfig.get(i);
                    if (itemConfig.feedType == 0) {
                        homeFeedConfig = itemConfig;
                        break;
                    }
                }
            }
        }
        return homeFeedConfig;
    }

    /**
     * Rebinds only the first row whose item type equals FeedTypeEvent.CAMERA_WEATHER.type, then
     * stops. It does nothing when the data is null or empty, or when no row has that type.
     */
    public void updateWeather() {
        List<HomeFeedsBean> homeFeedsBeans = getData();
        if (CollectionUtils.isEmpty(homeFeedsBeans)) return;
        for (int i = 0; i < homeFeedsBeans.size(); i++) {
            if (homeFeedsBeans.get(i).getItemType() == FeedTypeEvent.CAMERA_WEATHER.type) {
                // notifyItemChanged runs convert again for this position, which re-checks the
                // condition the row's binder depends on.
                notifyItemChanged(i);
                return;
            }
        }

    }

    /**
     * Tags the view with the text and background address, then replaces its click listener. The
     * values are read back from the tags at click time, so a later bind on the same view changes
     * what is reported.
     */
    private void addContentMultiClick(View v, String content, String imagebgUrl) {
        v.setTag(R.id.tag_content, content);
        v.setTag(R.id.tag_imagebg_url, imagebgUrl);
        // Built with a trigger count of 2, so onTriggerClick fires on the second tap in quick
        // succession; single taps only reach onBeforeTriggerClick.
        v.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onBeforeTriggerClick(View view, int triggerCount) {

            }

            @Override
            public void onTriggerClick(View v) {
                if (mShowReversalContentListener != null) {
                    // Each tag is joined with "" to make a String, so a null background address
                    // reaches the listener as the text "null".
                    mShowReversalContentListener.onShowReversalContent(v.getTag(R.id.tag_content) + "", v.getTag(R.id.tag_imagebg_url) + "");
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns off double-tap reporting without touching
     * the listeners already set on the views.
     */
    public void setShowReversalContentListener(ShowReversalContentListener showReversalContentListener) {
        mShowReversalContentListener = showReversalContentListener;
    }

    /**
     * Callback for a double tap on a card's back face. It gets the trimmed back-face text and the
     * back background address, which is empty when no config matched.
     */
    public interface ShowReversalContentListener {
        void onShowReversalContent(String content, String imagebgUrl);
    }
}

/*
 * Binds a sectioned feed list in which section headers, feed cards (item type 1) and comment rows
 * (item type 2) share one adapter. Each bind of a recycled holder first hides or resets every
 * optional part, then shows only the parts that the feed's type and data call for. Feed cards take
 * a shared avatar, name and time row, then a type-specific card (media, demand, step, remind,
 * doctor, emergency) or free text with images and video. Comment rows show plain or voice comments
 * and pick their connecting line from their place in the feed's comment list. A single Lottie
 * composition, loaded once into the global cache, drives the audio playing overlays on the cover
 * images.
 */
package com.sylera.pocketradio.ui.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.manage.VoicePlayClickListener;
import com.sylera.pocketradio.model.BaseHomeFeedData;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.FeedCommentBean;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.ImageSizeBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.section.AlbumSectionEntity;
import com.sylera.pocketradio.ui.activity.GalleryActivity;
import com.sylera.pocketradio.ui.activity.MyMessageActivity;
import com.sylera.pocketradio.ui.activity.UserRemarkMessageActivity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the section adapter so headers get their own layout while other rows are dispatched on
 * getItemType; the data list starts empty and is supplied later through the base adapter.
 */
public class DynciaTextListAdapter  extends BaseSectionQuickAdapter<AlbumSectionEntity, BaseViewHolder> {


    /**
     * The header layout goes to super, and types 1 and 2 get their own layouts. The animation
     * composition is read synchronously from assets and put in the cache here, so the first
     * checkAnims call finds it without a load. animationFileName is already set at this point,
     * because field initializers run before the constructor body.
     */
    public DynciaTextListAdapter() {
        super( R.layout.item_dyncia_text,  null);
        addItemType(1, R.layout.behavior_item_feed);
        addItemType(2,R.layout.item_dynamic_comment_layout);
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> composition = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, composition.getValue());
        }
    }
    /**
     * Blank or null headers are normalized to "" before binding, so the text view never receives
     * null, and the header view is then hidden rather than left showing an empty line.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, AlbumSectionEntity item) {
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    };

    /**
     * Dispatches on the entity's item type; any type other than 1 or 2 binds nothing, so its views
     * keep whatever a recycled holder last showed.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumSectionEntity albumSectionEntity) {
        switch (albumSectionEntity.getItemType()) {
            case 1:
                bindTemplate(baseViewHolder, albumSectionEntity);
                break;
            case 2:
                bindTemplate2(baseViewHolder, albumSectionEntity);
                break;
            default:
                break;
        }
    }
    private int mutheight = 228;
    /**
     * Binds a feed card in three steps: shared header through bindCommon, a reset of every
     * type-specific section, and then the one section for itemFeedBean.type. The reset is needed
     * because holders are reused across feed types, and without it a step card could still show a
     * previous item's media view.
     */
    private void bindTemplate(BaseViewHolder helper, AlbumSectionEntity item ){
        HomeFeedsBean itemFeedBean = item.t;
        String content = itemFeedBean.fetchContent();
        bindCommon(helper, item);
        TextView contentTv = helper.getView(R.id.feed_content_tv);
        TextView tvSteps = helper.getView(R.id.tv_steps);

        TextView tvStepsLocation = helper.getView(R.id.location_tv);
        ShapeableImageView map_img = helper.getView(R.id.map_img);
        TextView tvTargetStep = helper.getView(R.id.tvTargetStep);
        TextView tvLocationStr = helper.getView(R.id.tvLocationStr);
        TextView tvRemindContent = helper.getView(R.id.tvRemindContentStr);
        TextView tvDoctorLookBg = helper.getView(R.id.tvDoctorLookBg);
        TextView tvDoctorContent = helper.getView(R.id.tvDoctorContentStr);
        TextView tv_remind_js = helper.getView(R.id.tv_remind_js);
        TextView tv_remind_js1 = helper.getView(R.id.tv_remind_js1);
        LottieAnimationView media_audio_anim = helper.getView(R.id.media_audio_anim);
        View vFeedCommentLine = helper.getView(R.id.vFeedCommentLine);
        View vFeedBottomLine = helper.getView(R.id.vFeedBottomLine);
        LinearLayout linKtRoomView = helper.getView(R.id.linKtRoomView);
        LinearLayout linDemandView = helper.getView(R.id.linDemandView);
        LinearLayout linVoipView = helper.getView(R.id.linVoipView);

        LinearLayout linDoctorView = helper.getView(R.id.linDoctorView);
        LinearLayout linRemindView = helper.getView(R.id.linRemindView);
        LinearLayout linMediaView = helper.getView(R.id.linMediaView);
        LinearLayout linStepView = helper.getView(R.id.linStepView);
        LinearLayout linImgView = helper.getView(R.id.linImgView);
        LinearLayout linVideoView = helper.getView(R.id.linVideoView);
        LinearLayout linEmergencyHelpView = helper.getView(R.id.linEmergencyHelpView);
        ShapeableImageView ivDemandAudioCover = helper.getView(R.id.ivDemandAudioCover);
        ShapeableImageView iv_video_cover = helper.getView(R.id.ivVideoCover);
        ShapeableImageView iv_audio_cover = helper.getView(R.id.ivAudioCover);
        ShapeableImageView iv_tv_cover = helper.getView(R.id.ivTvCover);
        LottieAnimationView demand_audio_anim = helper.getView(R.id.demand_audio_anim);
        // Every optional section starts hidden; at most one branch below makes its section visible
        // again, and CAMERA_FEED can show both images and video.
        linEmergencyHelpView.setVisibility(View.GONE);
        linKtRoomView.setVisibility(View.GONE);
        linDemandView.setVisibility(View.GONE);
        linVoipView.setVisibility(View.GONE);
        linDoctorView.setVisibility(View.GONE);
        linRemindView.setVisibility(View.GONE);
        linMediaView.setVisibility(View.GONE);
        linStepView.setVisibility(View.GONE);
        linVideoView.setVisibility(View.GONE);
        linImgView.setVisibility(View.GONE);
        // The two separator lines are exclusive: with a non-empty comment list the comment line
        // shows and the bottom line hides, and with a null or empty list it is the reverse.
        vFeedBottomLine.setVisibility(CollectionUtils.isNotEmpty(itemFeedBean.commentList)?View.GONE:View.VISIBLE);
        vFeedCommentLine.setVisibility(CollectionUtils.isNotEmpty(itemFeedBean.commentList)?View.VISIBLE:View.GONE);
        contentTv.setVisibility(View.GONE);
        contentTv.setText("");
        // Each reset call also makes its cover visible, strips the highlight stroke and tint, and
        // hides the shared audio overlay. The media types then re-decide cover visibility in
        // checkOnGoingView.
        checkAnims(iv_video_cover, media_audio_anim, false);
        checkAnims(iv_audio_cover, media_audio_anim, false);
        checkAnims(iv_tv_cover, media_audio_anim, false);

        checkAnims(ivDemandAudioCover, demand_audio_anim, false);

        // true for feed types with their own card; the plain text content is only shown otherwise
        boolean isType = true;
        // TV, listening, watching and both order types share the media section; checkOnGoingView
        // chooses which cover and which texts apply from the type and the data class.
        if (itemFeedBean.type == FeedTypeEvent.V10_TV.type) {
            linMediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.V10_LISTEN.type) {
            linMediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.V10_LOOK.type) {
            linMediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.V10_CALL.type) {
            linVoipView.setVisibility(View.VISIBLE);
        } else if (itemFeedBean.type == FeedTypeEvent.ORDER_BOOKING.type || itemFeedBean.type == FeedTypeEvent.ORDER_FINISH.type) {
            linMediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.WATCH_TYPE_NEW_STEP.type){
            linStepView.setVisibility(View.VISIBLE);
            if(itemFeedBean.data instanceof HomeFeedsBean.FeedWatchData){
                HomeFeedsBean.FeedWatchData data = (HomeFeedsBean.FeedWatchData) itemFeedBean.data;
                tvSteps.setText(data.step+"");
                tvTargetStep.setText(data.targetStep+"");
                // The fixed prefix is always joined to the location, so a null location would read
                // as the prefix plus "null"; the check below hides the line in that case anyway.
                tvLocationStr.setText(String.format("%s%s" , "位置：" , data.location));
                if(!TextUtils.isEmpty(data.location)){
                    tvLocationStr.setVisibility(View.VISIBLE);
                }else{
                    tvLocationStr.setVisibility(View.GONE);
                }
            }
        } else if (itemFeedBean.type == FeedTypeEvent.CAMERA_REMIND.type) {
            linRemindView.setVisibility(View.VISIBLE);
            if(itemFeedBean.data instanceof HomeFeedsBean.FeedMobileAppData){
                HomeFeedsBean.FeedMobileAppData appData =(HomeFeedsBean.FeedMobileAppData) itemFeedBean.data;
                tvRemindContent.setText(itemFeedBean.content);
                if(itemFeedBean.isMineChild()){
                    tv_remind_js1.setVisibility(View.GONE);
                    tv_remind_js.setVisibility(View.GONE);
                }else{
                    tv_remind_js1.setVisibility(itemFeedBean.confirm==0?View.GONE:View.VISIBLE);
                    tv_remind_js.setVisibility(itemFeedBean.confirm==0?View.VISIBLE:View.GONE);
                }

            }
        }  else if (itemFeedBean.type == FeedTypeEvent.V10_VIDEO_INTERVIEW.type) {
            //问诊正在进行
            linDoctorView.setVisibility(View.VISIBLE);
            // The two doctor types share linDoctorView and differ only in whether tvDoctorLookBg
            // shows and which fixed sentence fills the content.
            tvDoctorLookBg.setVisibility(View.GONE);
            tvDoctorContent.setText("正在咨询医生。");
        } else if (itemFeedBean.type == FeedTypeEvent.HEALTH_TYPE_DOCTOR_REPORT.type) {
            linDoctorView.setVisibility(View.VISIBLE);
            tvDoctorLookBg.setVisibility(View.VISIBLE);
            tvDoctorContent.setText("您有一条新的报告。");
        } else if (itemFeedBean.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
            linDemandView.setVisibility(View.VISIBLE);
            checkDemandView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
            linDemandView.setVisibility(View.VISIBLE);
            checkDemandView(helper, itemFeedBean);
        } else if (itemFeedBean.type == FeedTypeEvent.V10_LIVING_ROOM.type) {
            linKtRoomView.setVisibility(View.VISIBLE);
        }else if (itemFeedBean.type == FeedTypeEvent.CAMERA_FEED.type) {
            isType = false;
            if(itemFeedBean.data instanceof HomeFeedsBean.FeedMobileAppData){
                HomeFeedsBean.FeedMobileAppData appData =(HomeFeedsBean.FeedMobileAppData) itemFeedBean.data;
                if(CollectionUtils.isEmpty(appData.imgList)){
                    linImgView.setVisibility(View.GONE);
                }else{
                    linImgView.setVisibility(View.VISIBLE);
                    bindImage(helper,item);
                }
                if(appData.video==null){
                    linVideoView.setVisibility(View.GONE);
                }else {
                    linVideoView.setVisibility(View.VISIBLE);
                    bindVideo(helper,item);
                }
            }
        } else if (itemFeedBean.type == FeedTypeEvent.V10_EMERGENCY_CONTACT.type) {
            linEmergencyHelpView.setVisibility(View.VISIBLE);
            if(itemFeedBean.data!=null&&itemFeedBean.data instanceof HomeFeedsBean.EmergencyHelpData){
                tvStepsLocation.setText(!TextUtils.isEmpty(((HomeFeedsBean.EmergencyHelpData) itemFeedBean.data).poiName)?((HomeFeedsBean.EmergencyHelpData) itemFeedBean.data).poiName:((HomeFeedsBean.EmergencyHelpData) itemFeedBean.data).location);
                // Builds a static-map image request with one default marker at
                // "longitude,latitude" (longitude first), zoom 15 and a 400 by 200 image. A
                // transparent drawable is used as the placeholder.
                String url = "https://restapi.amap.com/v3/staticmap?markers=-1,https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png,0:"+ ((HomeFeedsBean.EmergencyHelpData) itemFeedBean.data).longitude + ","+((HomeFeedsBean.EmergencyHelpData) itemFeedBean.data).latitude +"&zoom=15&size=400*200&key=YOUR_AMAP_KEY";
                GlideUtils.setImage(getContext(),map_img,url, R.drawable.transparent);
            }
        } else {
            isType = false;
        }


        // Text content fills only feeds without their own card. The literal string "null" counts
        // as empty, so a content value built by string concatenation from null is not shown.
        if (!isType) {
            if (TextUtils.isEmpty(content) || TextUtils.equals("null",content)) {
                contentTv.setVisibility(View.GONE);
                contentTv.setText("");
            } else {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(content);
            }
        }


    }

    /**
     * Voice-comment players keyed by voice URL; a tap reuses the listener stored for that URL, if
     * any, instead of building a new one.
     */
    ConcurrentHashMap<String, VoicePlayClickListener> smap = new ConcurrentHashMap<>();
    /**
     * Binds one comment row for item.t.feedCommentBean: avatar with a profile click, name or reply
     * line, relative time, then either a voice bar or the text, action buttons, and the connecting
     * line.
     */
    private  void bindTemplate2(BaseViewHolder helper, AlbumSectionEntity item) {
        ImageView avatarIv = helper.getView(R.id.bic_avatar_iv);
        LinearLayout bic_bg_ll = helper.getView(R.id.bic_bg_ll);
        TextView bic_time_tv = helper.getView(R.id.bic_time_tv);
        TextView bic_nick_tv = helper.getView(R.id.bic_nick_tv);
        TextView bic_tonick_tv = helper.getView(R.id.bic_tonick_tv);
        TextView bic_comment_content_tv = helper.getView(R.id.bic_comment_content_tv);
        LinearLayout bic_audio_ll = helper.getView(R.id.bic_audio_ll);
        ImageView bic_audio_ctrl_iv = helper.getView(R.id.bic_audio_ctrl_iv);
        TextView bic_audio_time = helper.getView(R.id.bic_audio_time);
        TextView feed_comment_btn_tv1 = helper.getView(R.id.feed_comment_btn_tv1);
        TextView feed_delete_btn_tv1 = helper.getView(R.id.feed_delete_btn_tv1);
        View vCommentBottomLine = helper.getView(R.id.vCommentBottomLine);
        View vCommentLeftLine = helper.getView(R.id.vCommentLeftLine);
        FeedCommentBean feedComment = item.t.feedCommentBean;
        Glide.with(avatarIv).load(feedComment.getOperateAvatar()).placeholder(R.color.color_photo_placeholder).into(avatarIv);
        // The click reads the user at tap time, not bind time, so a login change after binding is
        // respected. The current user's own avatar opens their own page, and any other avatar
        // opens that user's remark page with the id as a string.
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null && userInfo.uid == feedComment.getOperateId().intValue()) {
                    MyMessageActivity.actionStartNoLogout(avatarIv.getContext());
                } else {
                    UserRemarkMessageActivity.actionStart(avatarIv.getContext(), String.valueOf(feedComment.getOperateId()));
                }
            }
        });
        // The current user's own comments and replies show the fixed self label instead of the
        // stored nickname.
        String nick = feedComment.isMineOperate() ? "我" : feedComment.getOperateNick();
        // A positive toId marks a reply. The line is built by inserting at index 0 in reverse
        // order (target name, then separator, then author), so it reads author, separator, target.
        // For example, author "A" and target "B" give "A", the separator and "B", with both names
        // white and bold.
        if (feedComment.getToId()> 0) {
            String toNick = (feedComment.isToMineOperate() ? "我" : feedComment.getToNick());
            SpannableStringBuilder rcontentText = new SpannableStringBuilder();
            // A null nickname becomes an empty string, and its span length becomes 0, so setSpan
            // receives the range 0 to 0 instead of failing on null.
            SpannableString namePart = new SpannableString(toNick != null ? toNick : "");
            namePart.setSpan(new ForegroundColorSpan(Color.WHITE), 0, toNick!=null?toNick.length():0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            namePart.setSpan(new StyleSpan(Typeface.BOLD), 0, toNick!=null?toNick.length():0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rcontentText.insert(0, namePart);
            SpannableString replay = new SpannableString(" \u56de\u590d ");
            // The orange color covers indices 0 to 3 of the separator; its last character is not
            // covered by this span.
            replay.setSpan(new ForegroundColorSpan(Color.parseColor("#EB8701")),0,3,Spanned .SPAN_EXCLUSIVE_EXCLUSIVE);
            rcontentText.insert(0, replay);
            SpannableString namePart1 = new SpannableString(nick != null ? nick : "");
            namePart1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, nick!=null?nick.length():0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            namePart1.setSpan(new StyleSpan(Typeface.BOLD), 0, nick!=null?nick.length():0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rcontentText.insert(0, namePart1);
            bic_tonick_tv.setText(rcontentText);
            bic_tonick_tv.setVisibility(View.VISIBLE);
            bic_nick_tv.setText(nick);


        } else {
            bic_tonick_tv.setVisibility(View.GONE);
            bic_nick_tv.setText(nick);

        }
        SpannableStringBuilder timeText = new SpannableStringBuilder();
        String time = DateUtils.getTimeFormatText(feedComment.getCreateTime());
        // The prefix " • " is joined to the formatted time, and indices 0 to 2 (the space and the
        // bullet) are bold and set to 13dp, while the time keeps the view's own style.
        SpannableString timePart = new SpannableString(" • " + time);
        timePart.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timePart.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(13)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeText.insert(0, timePart);
        bic_time_tv.setText(timeText);

        // A voice comment swaps the text view for the audio bar and shows the duration from
        // getVoiceTime. A plain comment shows its text, and both cases set their own background
        // resource.
        if(feedComment.isAudio()){
            bic_audio_ll.setVisibility(View.VISIBLE);
            bic_comment_content_tv.setVisibility(View.GONE);
            bic_audio_time.setText(feedComment.getVoiceTime() + "");
            bic_bg_ll.setBackgroundResource(R.color.transparent);
            ImageView audioCtrlVC = bic_audio_ctrl_iv;
            // Taps within 1000 ms of the last one are dropped. Each tap first posts
            // AudioEvent(false) on the default bus and then plays the URL through the stored or
            // newly built listener.
            ClickUtils.applySingleDebouncing(bic_audio_ll, 1000L, view -> {
                EventBus.getDefault().post(new AudioEvent(false));
                VoicePlayClickListener voicePlayClickListener;
                // The entry must exist and be non-null to be reused; otherwise a new listener is
                // created around this row's control icon with its two icon resources set.
                if(smap.containsKey(feedComment.getVoiceUrl())&&smap.get(feedComment.getVoiceUrl())!=null){
                    voicePlayClickListener = smap.get(feedComment.getVoiceUrl());
                }else {
                    voicePlayClickListener = new VoicePlayClickListener(audioCtrlVC);
                    voicePlayClickListener.setStopPlayIcon(R.mipmap.adb_paly);
                    voicePlayClickListener.setStartPlayIcon(R.mipmap.adb_stop);
                }
                voicePlayClickListener.playUrlVoice(feedComment.getVoiceUrl());
            });
        }else {
            bic_audio_ll.setVisibility(View.GONE);
            bic_comment_content_tv.setVisibility(View.VISIBLE);
            bic_comment_content_tv.setText(feedComment.getContent());
            bic_bg_ll.setBackgroundResource(R.drawable.transparent);
        }




        if (feedComment != null) {
            // Another user's comment shows the reply button and the user's own comment shows the
            // delete button, never both.
            if (!feedComment.isMineOperate()) {
                feed_comment_btn_tv1.setVisibility(View.VISIBLE);
                feed_delete_btn_tv1.setVisibility(View.GONE);
            } else {
                feed_comment_btn_tv1.setVisibility(View.GONE);
                feed_delete_btn_tv1.setVisibility(View.VISIBLE);
            }
            // the last comment of a feed draws the bottom line, the others the left line
            int i = 0;
            // Scans the feed's comment list for this comment's id and stops at the first match. If
            // no entry matches, neither line's visibility is changed in this bind.
            while (i < item.t.commentList.size()) {
                if(item.t.commentList.get(i).id == feedComment.id){
                    if(i == item.t.commentList.size()-1){
                        vCommentBottomLine.setVisibility(View.VISIBLE);
                        vCommentLeftLine.setVisibility(View.GONE);
                    }else{
                        vCommentBottomLine.setVisibility(View.GONE);
                        vCommentLeftLine.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                i++;
            }
        }
    }
    /**
     * Asset path of the audio playing animation. It also serves as the key under which the parsed
     * composition is stored in the global LottieCompositionCache.
     */
    private String animationFileName = "anim_audio_play/data.json";
    /**
     * Fills the header shared by all feed cards: avatar, name, time, the role text and the delete
     * button. Avatar, name and user id default to "", "" and 0 when data is not a
     * BaseHomeFeedData, so the click then targets user id 0.
     */
    private void bindCommon(BaseViewHolder helper, AlbumSectionEntity item ) {
        ImageView avatarIv = helper.getView(R.id.feed_avatar_iv);
        TextView deleteBtnTv = helper.getView(R.id.feed_delete_btn_tv);
        TextView tvCapp = helper.getView(R.id.tvCapp);
        TextView tvCv10 = helper.getView(R.id.tvCv10);
        TextView feed_rcontent_tv = helper.getView(R.id.feed_rcontent_tv);
        HomeFeedsBean data = item.t;
        tvCapp.setVisibility(View.GONE);
        tvCv10.setVisibility(View.GONE);
        String avatar = "";
        String nickname = "";
        long userid = 0;
        if (data.data != null && data.data instanceof BaseHomeFeedData) {
            BaseHomeFeedData appData = (BaseHomeFeedData) data.data;
            avatar = appData.userAvatar;
            nickname = appData.userName;
            userid = appData.userId;
            // The role text shows only when it is non-empty and the feed is the user's own child;
            // otherwise the view is set to "", which clears text left from a recycled bind.
            boolean isnotTv = StringUtils.isEmpty(appData.roleAuthorityContent)||!data.isMineChild();
            String content = "";
            if(!isnotTv){
                content = ""+appData.roleAuthorityContent;
            }
            feed_rcontent_tv.setText(content);
        }

        // Glide loads with the adapter's context and caches both the original and the transformed
        // image on disk. A failed load shows the color_f92 color.
        Glide.with(getContext())
                .load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(avatarIv);
        long finalUserid = userid;
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null && userInfo.uid == finalUserid) {
                    MyMessageActivity.actionStartNoLogout(avatarIv.getContext());
                } else {
                    UserRemarkMessageActivity.actionStart(avatarIv.getContext(), String.valueOf(finalUserid));
                }
            }
        });
        // The name slot shows the fixed self label for the user's own child and otherwise the
        // nickname, which may be the default "".
        helper.setText(R.id.feed_nick_tv, data.isMineChild()?"我": nickname);

        // Uses the feed's endTime, not a start time, and uses the same bullet prefix as comment
        // rows at a larger 15dp size.
        String time = DateUtils.getFormatTime1(item.t.endTime);
        SpannableStringBuilder timeText = new SpannableStringBuilder();
        SpannableString timePart = new SpannableString(" • " + time);
        timePart.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timePart.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(15)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeText.insert(0, timePart);
        helper.setText(R.id.feed_time_tv,timeText);


        deleteBtnTv.setVisibility(data.isMineChild() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the media card: it picks one of three covers, sets the subtitle and title, and starts
     * or stops the ongoing animation. V10 data drives TV, listening and watching, and service data
     * drives the two order types. The final block loads only the cover that is still visible.
     */
    private  void checkOnGoingView(BaseViewHolder helper, HomeFeedsBean item){
        ShapeableImageView iv_video_cover = helper.getView(R.id.ivVideoCover);
        ShapeableImageView iv_audio_cover = helper.getView(R.id.ivAudioCover);
        ShapeableImageView iv_tv_cover = helper.getView(R.id.ivTvCover);
        TextView feedOnTitle = helper.getView(R.id.feedOnTitle);
        LottieAnimationView mediaAnim = helper.getView(R.id.mediaAnim);
        TextView feedOnGoingTitleNew = helper.getView(R.id.feedOnGoingTitleNew);
        LottieAnimationView media_audio_anim = helper.getView(R.id.media_audio_anim);
        ImageView ivMediaPlay = helper.getView(R.id.ivMediaPlay);
        ivMediaPlay.setVisibility(View.GONE);
        String itemTitle = "";
        // The subtitle starts as the bare default prefix, which is what shows when the data
        // matches none of the branches below.
        String itemSubTitle = "正在";
        String itemImg = "";
        if(item.data instanceof HomeFeedsBean.FeedV10Data){
            HomeFeedsBean.FeedV10Data appData = (HomeFeedsBean.FeedV10Data) item.data;
            if (item.type == FeedTypeEvent.V10_TV.type) {
                iv_video_cover.setVisibility(View.GONE);
                iv_audio_cover.setVisibility(View.GONE);
                iv_tv_cover.setVisibility(View.VISIBLE);
                // The audio overlay is tied to item.isCheck. The play icon hides while checked or
                // when checkIsOldData judges the data to be old.
                checkAnims(iv_tv_cover, media_audio_anim, item.isCheck);
                ivMediaPlay.setVisibility(item.isCheck||checkIsOldData(appData)?View.GONE:View.VISIBLE);
                // The looping animation runs only for an ongoing feed that belongs to another
                // user's child or is checked. An ongoing own-child feed that is not checked stops
                // it, as does a finished feed.
                if (item.onGoing()) {
                    if(!item.isMineChild()||item.isCheck){
                        startAnimal(mediaAnim, "doing.json", null);
                    }else {
                        stopAnimal(mediaAnim);
                    }
                    itemSubTitle = "正在看电视";
                } else {
                    stopAnimal(mediaAnim);
                    itemSubTitle = "收看了电视";
                }
                // A non-empty headTitle replaces the generic subtitle, and the verb still follows
                // onGoing().
                if (!StringUtils.isEmpty(appData.headTitle)) {
                    itemSubTitle = item.onGoing() ? String.format("%s%s", "正在看", appData.headTitle) : String.format("%s%s", "收看了", appData.headTitle);
                }
                if (!StringUtils.isEmpty(appData.title)) {
                    itemTitle = appData.title;
                }
                if (!StringUtils.isEmpty(appData.imgUrl)) {
                    itemImg = appData.imgUrl;
                }
            } else if (item.type == FeedTypeEvent.V10_LISTEN.type) {
                iv_video_cover.setVisibility(View.GONE);
                iv_tv_cover.setVisibility(View.GONE);
                iv_audio_cover.setVisibility(View.VISIBLE);
                checkAnims(iv_audio_cover, media_audio_anim, item.isCheck);
                ivMediaPlay.setVisibility(item.isCheck||checkIsOldData(appData)?View.GONE:View.VISIBLE);
                if (item.onGoing()) {
                    if(!item.isMineChild()||item.isCheck){
                        startAnimal(mediaAnim, "doing.json", null);
                    }else {
                        stopAnimal(mediaAnim);
                    }
                    itemSubTitle = "正在听广播";
                } else {
                    stopAnimal(mediaAnim);
                    itemSubTitle = "收听了广播";
                }
                if (!StringUtils.isEmpty(appData.headTitle)) {
                    itemSubTitle =  item.onGoing() ? String.format("%s%s", "正在听", appData.headTitle) : String.format("%s%s", "收听了", appData.headTitle);
                }
                if (!StringUtils.isEmpty(appData.title)) {
                    itemTitle = appData.title;
                }
                if (!StringUtils.isEmpty(appData.imgUrl)) {
                    itemImg = appData.imgUrl;
                }
            } else if (item.type == FeedTypeEvent.V10_LOOK.type) {
                iv_tv_cover.setVisibility(View.GONE);
                iv_audio_cover.setVisibility(View.GONE);
                iv_video_cover.setVisibility(View.VISIBLE);
                checkAnims(iv_video_cover, media_audio_anim, item.isCheck);
                ivMediaPlay.setVisibility(item.isCheck||checkIsOldData(appData)?View.GONE:View.VISIBLE);
                if (item.onGoing()) {
                    if(!item.isMineChild()||item.isCheck){
                        startAnimal(mediaAnim, "doing.json", null);
                    }else {
                        stopAnimal(mediaAnim);
                    }
                    itemSubTitle = "正在看影视剧";
                } else {
                    stopAnimal(mediaAnim);
                    itemSubTitle = "收看了影视剧";
                }
                if (!StringUtils.isEmpty(appData.headTitle)) {
                    itemSubTitle =  item.onGoing() ? String.format("%s%s", "正在看", appData.headTitle) : String.format("%s%s", "收看了", appData.headTitle);
                }
                if (!StringUtils.isEmpty(appData.title)) {
                    itemTitle = appData.title;
                }
                if (!StringUtils.isEmpty(appData.imgUrl)) {
                    itemImg = appData.imgUrl;
                }
            }
        }
        // Both order types reuse the audio cover slot with no overlay animation; their title and
        // image come from the service fields.
        if (item.data instanceof HomeFeedsBean.FeedServiceData) {
            HomeFeedsBean.FeedServiceData data = (HomeFeedsBean.FeedServiceData) item.data;
            if (data != null) {
                if (item.type == FeedTypeEvent.ORDER_BOOKING.type) {
                    iv_video_cover.setVisibility(View.GONE);
                    iv_tv_cover.setVisibility(View.GONE);
                    iv_audio_cover.setVisibility(View.VISIBLE);
                    stopAnimal(mediaAnim);
                    if (!StringUtils.isEmpty(data.serviceName)) {
                        itemTitle = data.serviceName;
                    }
                    if (!StringUtils.isEmpty(data.serviceImgUrl)) {
                        itemImg = data.serviceImgUrl;
                    }
                    itemSubTitle = "预约了服务";
                } else if (item.type == FeedTypeEvent.ORDER_FINISH.type) {
                    iv_video_cover.setVisibility(View.GONE);
                    iv_tv_cover.setVisibility(View.GONE);
                    iv_audio_cover.setVisibility(View.VISIBLE);
                    stopAnimal(mediaAnim);
                    if (!StringUtils.isEmpty(data.serviceName)) {
                        itemTitle = data.serviceName;
                    }
                    if (!StringUtils.isEmpty(data.serviceImgUrl)) {
                        itemImg = data.serviceImgUrl;
                    }
                    itemSubTitle = "预约的服务已完成";
                }
            }
        }

        // The title view hides when no title was found, so an untitled item shows only its
        // subtitle.
        feedOnGoingTitleNew.setText(itemSubTitle);
        feedOnTitle.setText(itemTitle);
        if (StringUtils.isEmpty(itemTitle)) {
            feedOnTitle.setVisibility(View.GONE);
        } else {
            feedOnTitle.setVisibility(View.VISIBLE);
        }

        // A cover loads only if it is still visible and an image URL was found; otherwise it is
        // hidden. So an item with no image URL ends with every cover hidden, even the one a branch
        // above made visible.
        if (iv_video_cover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(itemImg)) {
            Glide.with(iv_video_cover).load(itemImg).placeholder(R.color.color_photo_placeholder).into(iv_video_cover);
        }else{
            iv_video_cover.setVisibility(View.GONE);
        }
        if (iv_tv_cover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(itemImg)) {
            Glide.with(iv_tv_cover).load(itemImg).placeholder(R.color.color_photo_placeholder).into(iv_tv_cover);
        }else{
            iv_tv_cover.setVisibility(View.GONE);
        }
        if (iv_audio_cover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(itemImg)) {
            Glide.with(iv_audio_cover).load(itemImg).placeholder(R.color.color_photo_placeholder).into(iv_audio_cover);
        }else{
            iv_audio_cover.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true when the data is null, or when albumId is -1 and typeId is not 6, or when
     * sourceId is empty and typeId is 6. For example, typeId 3 with albumId -1 gives true, and
     * typeId 6 with sourceId "" gives true.
     */
    private boolean checkIsOldData(HomeFeedsBean.FeedV10Data data){
        return data==null||(data.albumId==-1&&data.typeId!=6)||(StringUtils.isEmpty(data.sourceId)&&data.typeId==6);
    }


    /**
     * Fills the demand card only for FeedMobileAppData. Music and video share the title coloring
     * and confirm logic but use separate cover layouts and label pairs.
     */
    private void checkDemandView(BaseViewHolder helper, HomeFeedsBean item){

        if(item.data instanceof HomeFeedsBean.FeedMobileAppData){
            TextView tvDemandTitle = helper.getView(R.id.tvDemandTitle);
            TextView tvPointUseLook = helper.getView(R.id.tvPointUseLook);
            TextView tvPointUseLook1 = helper.getView(R.id.tvPointUseLook1);
            TextView tvPointUseListen = helper.getView(R.id.tvPointUseListen);
            TextView tvPointUseListen1 = helper.getView(R.id.tvPointUseListen1);
            ShapeableImageView ivDemandAudioCover = helper.getView(R.id.ivDemandAudioCover);
            ImageView ivDemandVideoCover = helper.getView(R.id.ivDemandVideoCover);
            RelativeLayout relDemandAudio = helper.getView(R.id.relDemandAudio);
            RelativeLayout relDemandVideo = helper.getView(R.id.relDemandVideo);
            LottieAnimationView demand_audio_anim = helper.getView(R.id.demand_audio_anim);
            ImageView ivDeMandAudioPlay = helper.getView(R.id.ivDeMandAudioPlay);
            HomeFeedsBean.FeedMobileAppData appData = (HomeFeedsBean.FeedMobileAppData) item.data;
            // The overlay and the play icon are reset before the type branches; only music can
            // show the play icon again, and only while unchecked.
            checkAnims(ivDemandAudioCover, demand_audio_anim, item.isCheck);
            ivDeMandAudioPlay.setVisibility(View.GONE);
            if (appData != null) {
                String content = item.fetchContent();

                // The highlighted name is toNick plus a space for the user's own child, or the
                // fixed two-character form of address with a space otherwise. Its length sets the
                // orange span.
                String nick = item.isMineChild()?(appData.toNick+" "):"您 ";
                if (item.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
                    ivDeMandAudioPlay.setVisibility(item.isCheck?View.GONE:View.VISIBLE);
                    relDemandAudio.setVisibility(View.VISIBLE);
                    relDemandVideo.setVisibility(View.GONE);
                    tvDemandTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    // Three color spans split content at 2 and at 2 + nick.length: white, then
                    // orange, then white. With the two-character default nick, the spans are 0 to
                    // 2, 2 to 4 and 4 to the end. This relies on the content text starting with
                    // two characters followed by the same nick.
                    SpannableStringUtils.getInstance()
                            .setString(content)
                            .addForeColorSpan(0, 2, Color.parseColor("#FFFFFF"))
                            .addForeColorSpan(2, 2 + nick.length(), Color.parseColor("#EB8701"))
                            .addForeColorSpan(2 + nick.length(), content.length(), Color.parseColor("#FFFFFF"))
                            .loadView(tvDemandTitle);
                    Glide.with(ivDemandAudioCover).load(appData.imgUrl).placeholder(R.color.color_photo_placeholder).into(ivDemandAudioCover);
                    if(item.isMineChild()){
                        tvPointUseListen.setVisibility(View.GONE);
                        tvPointUseListen1.setVisibility(View.GONE);
                    }else{
                        // confirm 0 shows the first label and any other value shows the second;
                        // for the user's own child, both stay hidden.
                        tvPointUseListen.setVisibility(item.confirm==0?View.VISIBLE:View.GONE);
                        tvPointUseListen1.setVisibility(item.confirm==0?View.GONE:View.VISIBLE);
                    }
                }

                if (item.type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
                    relDemandAudio.setVisibility(View.GONE);
                    relDemandVideo.setVisibility(View.VISIBLE);
                    tvDemandTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableStringUtils.getInstance()
                            .setString(content)
                            .addForeColorSpan(0, 2, Color.parseColor("#FFFFFF"))
                            .addForeColorSpan(2, 2 + nick.length(), Color.parseColor("#EB8701"))
                            .addForeColorSpan(2 + nick.length(), content.length(), Color.parseColor("#FFFFFF"))
                            .loadView(tvDemandTitle);
                    Glide.with(ivDemandVideoCover).load(appData.imgUrl).placeholder(R.color.color_photo_placeholder).into(ivDemandVideoCover);
                    if(item.isMineChild()){
                        tvPointUseLook.setVisibility(View.GONE);
                        tvPointUseLook1.setVisibility(View.GONE);
                    }else{
                        tvPointUseLook.setVisibility(item.confirm==0?View.VISIBLE:View.GONE);
                        tvPointUseLook1.setVisibility(item.confirm==0?View.GONE:View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Makes the cover visible and sets the overlay either to playing (orange stroke, the
     * selected-item tint, animation shown and running) or to idle (transparent stroke and tint,
     * animation cancelled and hidden). The composition is reloaded into the cache if it is missing
     * there, so the overlay never receives a null composition from the cache.
     */
    private void checkAnims(ShapeableImageView iv_video_cover, LottieAnimationView media_audio_anim, boolean isAnim) {
        iv_video_cover.setVisibility(View.VISIBLE);
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> composition = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, composition.getValue());
        }
        media_audio_anim.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        if (isAnim) {
            iv_video_cover.setStrokeColorResource(R.color.color_ff9c00);
            media_audio_anim.playAnimation();
            media_audio_anim.setVisibility(View.VISIBLE);
            iv_video_cover.setColorFilter(iv_video_cover.getContext().getResources().getColor(R.color.category_select_item_color));
        } else {
            iv_video_cover.setStrokeColorResource(R.color.transparent);
            media_audio_anim.cancelAnimation();
            media_audio_anim.setVisibility(View.GONE);
            iv_video_cover.setColorFilter(iv_video_cover.getContext().getResources().getColor(R.color.transparent));
        }
    }
    /**
     * Posted to the main handler so it runs after the current bind, in call order with stopAnimal.
     * An animation that is already visible and running is left alone, so rebinding an ongoing item
     * does not restart it. A new start loads the asset at path and repeats without end.
     */
    private void startAnimal(LottieAnimationView mediaAnim, String path, String imageAssets) {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mediaAnim.getVisibility() == View.VISIBLE && mediaAnim.isAnimating()) return;
                mediaAnim.setVisibility(View.VISIBLE);
                mediaAnim.cancelAnimation();
                mediaAnim.setAnimation(path);
                mediaAnim.setImageAssetsFolder(imageAssets);
                mediaAnim.setRepeatCount(2);
                mediaAnim.setRepeatCount(ObjectAnimator.INFINITE);
                mediaAnim.playAnimation();
            }
        });
    }

    /**
     * Also posted, so a stop requested after a start in the same pass still runs last and leaves
     * the view hidden.
     */
    private void stopAnimal(LottieAnimationView mediaAnim) {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mediaAnim.cancelAnimation();
                mediaAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills a single-row horizontal grid with a new FeedImgAdapter on every bind. The image count
     * is set before the list is handed over, and it does nothing when the data holds no images.
     */
    private void bindImage(BaseViewHolder helper,AlbumSectionEntity item ) {
        RecyclerView rv = helper.getView(R.id.recyclerViewImg);
        HomeFeedsBean.FeedMobileAppData finalAppData = (item.t.data != null && item.t.data instanceof HomeFeedsBean.FeedMobileAppData) ? (HomeFeedsBean.FeedMobileAppData) item.t.data : null;
        if (finalAppData != null&&!CollectionUtils.isEmpty(finalAppData.imgList)) {
            rv.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
            FeedImgAdapter mAdapter = new FeedImgAdapter( );
            mAdapter.setImgCount(finalAppData.imgList.size());
            rv.setAdapter(mAdapter);
            mAdapter.setList(finalAppData.imgList);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageBean bean = mAdapter.getItem(position);
                    List<ImageBean> imgList = finalAppData.imgList;
                    List<PhotoBean> data = new ArrayList<>();
                    for(int i0 = 0;i0<imgList.size();i0++){
                        PhotoBean photoBean = new PhotoBean();
                        ImageBean imageBean = new ImageBean();
                        photoBean.uid = finalAppData.userId;
                        imageBean.imgUrl = imgList.get(i0).imgUrl;
                        imageBean.imgSize = imgList.get(i0).imgSize;
                        photoBean.imgVo = imageBean;
                        data.add(photoBean);
                    }
                    GalleryActivity.actionStart(view.getContext(), data,item.t.id, position,false);
                }
            });
        }
    }


    /**
     * Sizes the video cover to the screen width less 100dp, and sets its height from the video's
     * aspect ratio kept between 0.5626 and 1.7777. A tap opens the video in the gallery.
     */
    private void bindVideo(BaseViewHolder helper,AlbumSectionEntity item ) {
        HomeFeedsBean itemFeedBean = item.t;
        ImageView ivVideoTum = helper.getView(R.id.ivVideoTum);
        HomeFeedsBean.FeedMobileAppData finalAppData = (item.t.data != null && item.t.data instanceof HomeFeedsBean.FeedMobileAppData) ? (HomeFeedsBean.FeedMobileAppData) item.t.data : null;
        if (finalAppData != null&&finalAppData.video!=null) {
            RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) ivVideoTum.getLayoutParams();
            layoutParams0.width = (ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(70)-SizeUtils.dp2px(20)-SizeUtils.dp2px(10));
            if(finalAppData.video!=null&&!StringUtils.isEmpty(finalAppData.video.imgSize)&&!StringUtils.equals(finalAppData.video.imgSize,"*")&&FeedImgAdapter.getCoverPrams(finalAppData.video.imgSize)!=null&&FeedImgAdapter.getCoverPrams(finalAppData.video.imgSize).vHight!=0){
                ImageSizeBean sizeBean = FeedImgAdapter.getCoverPrams(finalAppData.video.imgSize);
                int width = layoutParams0.width;
                BigDecimal widthm = new BigDecimal(sizeBean.vWidth);
                BigDecimal height = new BigDecimal(sizeBean.vHight);
                BigDecimal widthm1= new BigDecimal(layoutParams0.width);
                // The ratio is width over height rounded to two places, HALF_UP. For example, 1920
                // by 1080 gives 1.78, which is clamped to 1.7777; a 980 px width then gives 980 /
                // 1.7777 = 551.27, truncated by intValue to a height of 551.
                BigDecimal sc = widthm.divide(height, 2, RoundingMode.HALF_UP);
                // A portrait 1080 by 1920 gives 0.5625, which rounds to 0.56 and is raised to
                // 0.5626. At a 980 px width that gives a height of 1741, so tall videos stop at
                // about 16:9 upright.
                if(sc.doubleValue()<0.5626){
                    sc = new BigDecimal(0.5626);
                }
                if(sc.doubleValue()>1.7777){
                    sc = new BigDecimal(1.7777);
                }
                double heightm = widthm1.divide(sc, 2, RoundingMode.HALF_UP).intValue();
                if(heightm!=0){
                    layoutParams0.height = (int)Math.round(heightm);
                }
            }else {
                // With no usable size (empty, a bare "*", one getCoverPrams cannot parse, or a
                // zero height), the cover is laid out square.
                layoutParams0.height =  layoutParams0.width;
            }
            // The new size must be applied back with setLayoutParams; changing the params object
            // alone does not trigger a new layout.
            ivVideoTum.setLayoutParams(layoutParams0);

            Glide.with(getContext())
                    .load(finalAppData.video.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)
                    .error(R.color.color_f92)
                    .into(ivVideoTum);
            helper.setGone(R.id.ivPlay,finalAppData.video==null? true:false);
            HomeFeedsBean.FeedMobileAppData finalAppData1 = finalAppData;
            // Sends a single gallery entry with the cover as its thumbnail plus the video URL,
            // opened at position 0 under the feed id.
            ivVideoTum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<PhotoBean> data = new ArrayList<>();
                    PhotoBean photoBean = new PhotoBean();
                    ImageBean imageBean = new ImageBean();
                    photoBean.uid = finalAppData1.userId;
                    imageBean.imgUrl = finalAppData1.video.imgUrl;
                    imageBean.imgSize = finalAppData1.video.imgSize;
                    photoBean.thumbnail = imageBean;
                    photoBean.videoUrl = finalAppData1.video.videoUrl;
                    data.add(photoBean);
                    GalleryActivity.actionStart(ivVideoTum.getContext(),data,itemFeedBean.id,0,false);
                }
            });

        }
    }

}

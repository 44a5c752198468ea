/*
 * Binds a sectioned feed-detail list made of text section headers, one feed card (item type 1) and
 * the comments under it (item type 2). The constructor maps the two layouts and parses the
 * play-indicator Lottie animation into the shared composition cache, which checkAnims reads on
 * every bind. For a feed card, bindTemplate hides every type-specific block and then reveals one
 * block by feed type. It hands media and service entries to checkOnGoingView, on-demand requests
 * to checkDemandView, and posted photos and video to bindImage and bindVideo, whose clicks open
 * GalleryActivity. Comment rows are styled by bindTemplate2, which plays audio clips through a
 * VoicePlayClickListener looked up by voice URL in smap.
 */
package com.sylera.pocketradio.ui.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.sylera.her.audio.util.GridSpacingItemDecoration;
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
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailsAdapter extends BaseSectionQuickAdapter<AlbumSectionEntity, BaseViewHolder> {
    /**
     * Asset path of the play-indicator animation. It is also the key into LottieCompositionCache,
     * so the constructor and checkAnims share one parsed composition instead of parsing the asset
     * on each bind.
     */
    private  String animationFileName="anim_audio_play/data.json";

    /**
     * Voice players keyed by voice URL. The audio click handler in bindTemplate2 reuses a non-null
     * entry for the same URL and otherwise builds a new listener.
     */
    ConcurrentHashMap<String,VoicePlayClickListener> smap=new ConcurrentHashMap<>();

    /**
     * The header layout goes to the superclass with no initial data, and item types 1 and 2 are
     * mapped to the feed card and comment layouts that convert dispatches on.
     */
    public DynamicDetailsAdapter() {
        super(R.layout.item_dyncia_text, null);
        addItemType(1, R.layout.behavior_item_feed);
        addItemType(2, R.layout.item_dynamic_comment_layout);

        // fromAssetSync parses on the calling thread, so the first adapter built pays the parsing
        // cost once and later binds find the composition already cached.
        if (LottieCompositionCache.getInstance().get(animationFileName)==null){
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
    }
    @Override
    protected void convertHeader(BaseViewHolder helper, AlbumSectionEntity bean) {
        // A null header is turned into an empty string, so setText never receives null and the
        // setGone call below hides the empty header.
        if (TextUtils.isEmpty(bean.header)){
            bean.header = "";
        }
        helper.setText(R.id.tv_header, bean.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(bean.header) ? true : false);
    }
    @Override
    protected void convert(BaseViewHolder helper, AlbumSectionEntity item) {
        // The item type picks the binder. Types other than 1 and 2 get nothing bound here beyond
        // what their layout supplies.
        int viewType =item.getItemType();

        switch (viewType) {
            case 1:
                bindTemplate(helper, item);
                break;
            case 2:
                bindTemplate2(helper, item);
                break;
        }
    }
    /**
     * Binds one feed card. finalHasSet starts true and is cleared only by the final else, so the
     * plain-text fallback at the end runs only for feed types with no branch of their own.
     */
    private void bindTemplate(BaseViewHolder helper, AlbumSectionEntity item) {
        boolean finalHasSet = true;
        HomeFeedsBean data = item.t;
        String content = data.fetchContent();
        bindCommon(helper,item);
        TextView tvContent = helper.getView(R.id.feed_content_tv);
        TextView tvSteps = helper.getView(R.id.tv_steps);
        TextView tvLocation = helper.getView(R.id.location_tv);
        ShapeableImageView ivMap = helper.getView(R.id.map_img);
        TextView tvTargetStep = helper.getView(R.id.tvTargetStep);
        TextView tvLocationStr = helper.getView(R.id.tvLocationStr);
        TextView tvRemindContentStr = helper.getView(R.id.tvRemindContentStr);
        TextView tvDoctorLookBg = helper.getView(R.id.tvDoctorLookBg);
        TextView tvDoctorContentStr = helper.getView(R.id.tvDoctorContentStr);
        TextView tv_remind_js = helper.getView(R.id.tv_remind_js);
        TextView tv_remind_js1 = helper.getView(R.id.tv_remind_js1);
        LottieAnimationView lottieAnimationView=helper.getView(R.id.media_audio_anim);
        View feedCommentLine=helper.getView(R.id.vFeedCommentLine);
        View feedBottomLine=helper.getView(R.id.vFeedBottomLine);
        LinearLayout ktRoomView = helper.getView(R.id.linKtRoomView);
        LinearLayout demandView = helper.getView(R.id.linDemandView);
        LinearLayout voipView = helper.getView(R.id.linVoipView);
        LinearLayout doctorView = helper.getView(R.id.linDoctorView);
        LinearLayout remindView = helper.getView(R.id.linRemindView);
        LinearLayout mediaView = helper.getView(R.id.linMediaView);
        LinearLayout stepView = helper.getView(R.id.linStepView);
        LinearLayout imgView = helper.getView(R.id.linImgView);
        LinearLayout videoView = helper.getView(R.id.linVideoView);
        LinearLayout emergencyHelpView = helper.getView(R.id.linEmergencyHelpView);

        ShapeableImageView ivDemandAudioCover = helper.getView(R.id.ivDemandAudioCover);
        ShapeableImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
        ShapeableImageView ivAudioCover = helper.getView(R.id.ivAudioCover);
        ShapeableImageView ivTvCover = helper.getView(R.id.ivTvCover);
        LottieAnimationView audioAnimationView=helper.getView(R.id.demand_audio_anim);

        // Every cover is reset to the unchecked state first. checkOnGoingView and checkDemandView
        // may then apply data.isCheck to the one cover they keep visible.
        checkAnims(ivVideoCover, lottieAnimationView,false);
        checkAnims(ivAudioCover, lottieAnimationView,false);
        checkAnims(ivTvCover, lottieAnimationView,false);
        checkAnims(ivDemandAudioCover, audioAnimationView,false);


        // The holder is recycled, so each block is hidden before one is revealed. Otherwise a
        // block shown for an earlier feed type would stay on screen under this one.
        emergencyHelpView.setVisibility(View.GONE);
        ktRoomView.setVisibility(View.GONE);
        demandView.setVisibility(View.GONE);
        voipView.setVisibility(View.GONE);
        doctorView.setVisibility(View.GONE);
        remindView.setVisibility(View.GONE);
        mediaView.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        imgView.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvContent.setText("");

        // TV, listen, look and both order types share the media block. checkOnGoingView then
        // decides which cover, title and status animation it shows.
        if (data.type == FeedTypeEvent.V10_TV.type) {
            mediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, data);
        }else if (data.type == FeedTypeEvent.V10_LISTEN.type) {
            mediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, data);
        } else if (data.type == FeedTypeEvent.V10_LOOK.type) {
            mediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, data);
        } else if (data.type == FeedTypeEvent.V10_CALL.type) {
            voipView.setVisibility(View.VISIBLE);
        } else if (data.type == FeedTypeEvent.ORDER_BOOKING.type || data.type == FeedTypeEvent.ORDER_FINISH.type) {
            mediaView.setVisibility(View.VISIBLE);
            checkOnGoingView(helper, data);
        } else if (data.type == FeedTypeEvent.WATCH_TYPE_NEW_STEP.type) {
            stepView.setVisibility(View.VISIBLE);

            // The step texts are written only when the payload is FeedWatchData. For example, step
            // 3500 and targetStep 6000 are shown as the strings "3500" and "6000".
            if (data.data instanceof HomeFeedsBean.FeedWatchData) {
                HomeFeedsBean.FeedWatchData watchData = (HomeFeedsBean.FeedWatchData) data.data;
                tvSteps.setText(watchData.step + "");
                tvTargetStep.setText(watchData.targetStep + "");
                // The location line is a fixed label followed by the location text, and the line
                // is hidden when the location is empty.
                tvLocationStr.setText(String.format("%s%s", "位置：", watchData.location));
                tvLocationStr.setVisibility(!TextUtils.isEmpty(watchData.location) ? View.VISIBLE : View.GONE);
            }
        } else if (data.type == FeedTypeEvent.CAMERA_REMIND.type) {
            remindView.setVisibility(View.VISIBLE);

            if (data.data instanceof HomeFeedsBean.FeedMobileAppData) {
                HomeFeedsBean.FeedMobileAppData watchData = (HomeFeedsBean.FeedMobileAppData) data.data;
                tvRemindContentStr.setText(content);
                // The two confirm labels are hidden on the viewer's own child's feed. Otherwise
                // confirm 0 shows tv_remind_js and any other value shows tv_remind_js1, so exactly
                // one of them is visible.
                if (data.isMineChild()) {
                    tv_remind_js1.setVisibility(View.GONE);
                    tv_remind_js.setVisibility(View.GONE);
                } else {
                    tv_remind_js1.setVisibility(data.confirm == 0 ? View.GONE : View.VISIBLE);
                    tv_remind_js.setVisibility(data.confirm == 0 ? View.VISIBLE : View.GONE);
                }
            }
        } else if (data.type == FeedTypeEvent.V10_VIDEO_INTERVIEW.type) {
            // The consultation type and the report type share the doctor block. Only the report
            // type shows tvDoctorLookBg, and each type writes its own fixed sentence.
            doctorView.setVisibility(View.VISIBLE);
            tvDoctorLookBg.setVisibility(View.GONE);
            tvDoctorContentStr.setText("正在咨询医生。");
        } else if (data.type == FeedTypeEvent.HEALTH_TYPE_DOCTOR_REPORT.type) {
            doctorView.setVisibility(View.VISIBLE);
            tvDoctorLookBg.setVisibility(View.VISIBLE);
            tvDoctorContentStr.setText("您有一条新的报告。");
        } else if (data.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
            demandView.setVisibility(View.VISIBLE);
            checkDemandView(helper, data);
        } else if (data.type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
            demandView.setVisibility(View.VISIBLE);
            checkDemandView(helper, data);
        } else if (data.type == FeedTypeEvent.V10_LIVING_ROOM.type) {
            ktRoomView.setVisibility(View.VISIBLE);
        } else if (data.type == FeedTypeEvent.CAMERA_FEED.type) {
            // A content equal to the literal text "null" is treated like an empty one and hidden.
            // The fallback at the end of this method applies the same test.
            if (!TextUtils.isEmpty(content)&&!TextUtils.equals(content,"null")){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }else{
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            }

            if (data.data instanceof HomeFeedsBean.FeedMobileAppData) {
                HomeFeedsBean.FeedMobileAppData watchData = (HomeFeedsBean.FeedMobileAppData) data.data;

                // A camera feed can show both the image strip and the video block, because these
                // two checks are independent.
                if (!CollectionUtils.isEmpty(watchData.imgList)) {
                    imgView.setVisibility(View.VISIBLE);
                    bindImage(helper, item);
                }
                if (watchData.video != null) {
                    videoView.setVisibility(View.VISIBLE);
                    bindVideo(helper, item);
                }
            }
        } else if (data.type == FeedTypeEvent.V10_EMERGENCY_CONTACT.type) {
            emergencyHelpView.setVisibility(View.VISIBLE);

            // The location line prefers poiName and falls back to the raw location text when
            // poiName is empty.
            if (data.data != null && data.data instanceof HomeFeedsBean.EmergencyHelpData) {
                HomeFeedsBean.EmergencyHelpData emergencyHelpData = (HomeFeedsBean.EmergencyHelpData) data.data;
                tvLocation.setText(!TextUtils.isEmpty(emergencyHelpData.poiName)?emergencyHelpData.poiName:emergencyHelpData.location);
                // A static map image URL is built with a single marker at longitude,latitude, in
                // that order, with zoom 15 and a 400*200 size.
                String mapNew = "https://restapi.amap.com/v3/staticmap?markers=-1,https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png,0:"
                        + emergencyHelpData.longitude + ","
                        + emergencyHelpData.latitude + "&zoom=15&size=400*200&key=YOUR_AMAP_KEY";
                GlideUtils.setImage(getContext(), ivMap, mapNew, R.drawable.transparent);
            }
        } else {
            // Any feed type not matched above lands here, so its content is shown as plain text
            // below.
            finalHasSet = false;
        }
        // 未单独处理的类型显示文字内容
        if (!finalHasSet) {
            if (!TextUtils.isEmpty(content)&&!TextUtils.equals(content,"null")){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }else{
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            }
        }
    }

    /**
     * Makes the cover visible and attaches the cached play animation. isCheck then selects one of
     * two states: a highlighted state with an orange stroke, a tint and the animation playing and
     * shown, or a plain state with transparent stroke and tint and the animation cancelled and
     * hidden.
     */
    private void checkAnims(ShapeableImageView view, LottieAnimationView lottieAnimationView,boolean isCheck){
        view.setVisibility(View.VISIBLE);

        // The cache is checked again on a miss, so the composition passed to setComposition comes
        // from the cache even if the constructor's entry is no longer there.
        if (LottieCompositionCache.getInstance().get(animationFileName)==null){
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, result.getValue());
        }
        lottieAnimationView.setComposition( LottieCompositionCache.getInstance().get(animationFileName));
        if (isCheck){
            view.setStrokeColorResource(R.color.color_ff9c00);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
            view.setColorFilter(view.getContext().getResources().getColor(R.color.category_select_item_color));
        }else{
            view.setStrokeColorResource(R.color.transparent);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
            view.setColorFilter(view.getContext().getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Fills the header shared by all feed cards: avatar, nickname, time, role line and delete
     * button. Avatar and name come only from a BaseHomeFeedData payload and stay empty strings for
     * any other payload.
     */
    private void bindCommon(BaseViewHolder helper, AlbumSectionEntity item) {
        ImageView feedAvatarIv = helper.getView(R.id.feed_avatar_iv);
        TextView fbdtDeleteBtnTv = helper.getView(R.id.feed_delete_btn_tv);
        TextView tvCapp = helper.getView(R.id.tvCapp);
        TextView tvCv10 = helper.getView(R.id.tvCv10);
        TextView tvRContentTv = helper.getView(R.id.feed_rcontent_tv);

        HomeFeedsBean data = item.t;
        String avatarUrl = "";
        String nickStr = "";
        // Both badges are hidden on every bind, and nothing in this method shows them again.
        tvCapp.setVisibility(View.GONE);
        tvCv10.setVisibility(View.GONE);

        if (data != null) {
            if (data.data != null) {
                if (data.data instanceof BaseHomeFeedData) {
                    BaseHomeFeedData v10Data = (BaseHomeFeedData) data.data;
                    avatarUrl = v10Data.userAvatar;
                    nickStr = v10Data.userName;

                    // The role text is shown only when it is non-empty and the feed belongs to the
                    // viewer's own child. In every other case it is cleared, so a recycled row
                    // does not keep an earlier role.
                    boolean isHiddenRole=StringUtils.isEmpty(v10Data.roleAuthorityContent)||!data.isMineChild();
                    if (!isHiddenRole){
                        tvRContentTv.setText("" + v10Data.roleAuthorityContent);
                    }else{
                        tvRContentTv.setText("");
                    }
                }
            }
        }
        Glide.with(getContext()).load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.transparent).error(R.color.color_f92).into(feedAvatarIv);
        // A fixed self label replaces the nickname when isMainChild is true.
        helper.setText(R.id.feed_nick_tv, data.isMainChild() ? "我" : nickStr);
        helper.setText(R.id.feed_time_tv, DateUtils.getFormatTime1(item.t.startTime));
        // The delete button appears only on the viewer's own child's feeds, matching the role-line
        // condition above.
        fbdtDeleteBtnTv.setVisibility(data.isMineChild() ? View.VISIBLE : View.GONE);
    }
    /**
     * Picks one of three cover slots and fills the title, status line and image URL. V10 payloads
     * (TV, listen, look) add a checked highlight, a play icon and a looping status animation, and
     * service payloads (booking, finished) use the audio slot with the animation stopped. The tail
     * then loads the image only into a slot that is still visible.
     */
    private void checkOnGoingView(BaseViewHolder helper, HomeFeedsBean data) {
        ShapeableImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
        ShapeableImageView ivAudioCover = helper.getView(R.id.ivAudioCover);
        ShapeableImageView ivTvCoverCover = helper.getView(R.id.ivTvCover);
        TextView tvCoverTitle = helper.getView(R.id.feedOnTitle);
        LottieAnimationView ivFeedStatus = helper.getView(R.id.mediaAnim);
        TextView tvOnGoingTitle = helper.getView(R.id.feedOnGoingTitleNew);
        LottieAnimationView lottieAnimationView=helper.getView(R.id.media_audio_anim);
        ImageView ivPlay = helper.getView(R.id.ivMediaPlay);
        // The play icon starts hidden. Only the three V10 branches can show it, and they do so
        // when the row is not checked and the data is not old.
        ivPlay.setVisibility(View.GONE);
        String title = "";
        String imgUrl = "";
        // This bare prefix stays as the status line only when neither payload type matches a
        // branch below.
        String onGoingTitle = "正在";

        if (data.data instanceof HomeFeedsBean.FeedV10Data) {
            HomeFeedsBean.FeedV10Data v10Data = (HomeFeedsBean.FeedV10Data) data.data;

            if (v10Data != null) {
                if (data.type == FeedTypeEvent.V10_TV.type) {
                    ivVideoCover.setVisibility(View.GONE);
                    ivAudioCover.setVisibility(View.GONE);
                    ivTvCoverCover.setVisibility(View.VISIBLE);

                    checkAnims(ivTvCoverCover, lottieAnimationView,data.isCheck);
                    // Example: isCheck is false, albumId is 12 and typeId is 3, so checkIsOldData
                    // returns false and the play icon is shown.
                    ivPlay.setVisibility(data.isCheck||checkIsOldData(v10Data)?View.GONE:View.VISIBLE);

                    // An ongoing feed starts the looping doing.json animation and uses the
                    // present-tense label. A finished feed stops the animation and uses the
                    // past-tense label.
                    if (data.onGoing()) {
                        startAnimal(ivFeedStatus, "doing.json", null);
                        onGoingTitle = "正在看电视";
                    } else {
                        stopAnimal(ivFeedStatus);
                        onGoingTitle = "收看了电视";
                    }
                    // A non-empty headTitle replaces the generic noun. It keeps the same tense
                    // prefix and appends headTitle after it.
                    if (!StringUtils.isEmpty(v10Data.headTitle)) {
                        onGoingTitle =  data.onGoing() ?
                                String.format("%s%s", "正在看", v10Data.headTitle) :
                                String.format("%s%s", "收看了", v10Data.headTitle);
                    }

                    title = !StringUtils.isEmpty(v10Data.title) ? v10Data.title : "";
                    imgUrl = !StringUtils.isEmpty(v10Data.imgUrl) ? v10Data.imgUrl : "";
                } else if (data.type == FeedTypeEvent.V10_LISTEN.type) {
                    ivVideoCover.setVisibility(View.GONE);
                    ivTvCoverCover.setVisibility(View.GONE);
                    ivAudioCover.setVisibility(View.VISIBLE);

                    checkAnims(ivAudioCover, lottieAnimationView,data.isCheck);
                    ivPlay.setVisibility(data.isCheck||checkIsOldData(v10Data)?View.GONE:View.VISIBLE);

                    if (data.onGoing()) {
                        startAnimal(ivFeedStatus, "doing.json", null);
                        onGoingTitle = "正在听广播";
                    } else {
                        stopAnimal(ivFeedStatus);
                        onGoingTitle = "收听了广播";
                    }
                    if (!StringUtils.isEmpty(v10Data.headTitle)) {
                        onGoingTitle =  data.onGoing() ?
                                String.format("%s%s", "正在听", v10Data.headTitle) :
                                String.format("%s%s", "收听了", v10Data.headTitle);
                    }

                    title = !StringUtils.isEmpty(v10Data.title) ? v10Data.title : "";
                    imgUrl = !StringUtils.isEmpty(v10Data.imgUrl) ? v10Data.imgUrl : "";
                } else if (data.type == FeedTypeEvent.V10_LOOK.type) {
                    ivTvCoverCover.setVisibility(View.GONE);
                    ivAudioCover.setVisibility(View.GONE);
                    ivVideoCover.setVisibility(View.VISIBLE);

                    checkAnims(ivVideoCover, lottieAnimationView,data.isCheck);
                    ivPlay.setVisibility(data.isCheck||checkIsOldData(v10Data)?View.GONE:View.VISIBLE);

                    if (data.onGoing()) {
                        startAnimal(ivFeedStatus, "doing.json", null);
                        onGoingTitle = "正在看影视剧";
                    } else {
                        stopAnimal(ivFeedStatus);
                        onGoingTitle = "收看了影视剧";
                    }
                    if (!StringUtils.isEmpty(v10Data.headTitle)) {
                        onGoingTitle =  data.onGoing() ?
                                String.format("%s%s", "正在看", v10Data.headTitle) :
                                String.format("%s%s", "收看了", v10Data.headTitle);
                    }

                    title = !StringUtils.isEmpty(v10Data.title) ? v10Data.title : "";
                    imgUrl = !StringUtils.isEmpty(v10Data.imgUrl) ? v10Data.imgUrl : "";
                }
            }
        }
        // Service payloads reuse the audio cover slot and always stop the status animation. The
        // booking and finished types differ only in their status label.
        if (data.data instanceof HomeFeedsBean.FeedServiceData) {
            HomeFeedsBean.FeedServiceData service = (HomeFeedsBean.FeedServiceData) data.data;

            if (service != null) {
                if (data.type == FeedTypeEvent.ORDER_BOOKING.type) {
                    ivVideoCover.setVisibility(View.GONE);
                    ivTvCoverCover.setVisibility(View.GONE);
                    ivAudioCover.setVisibility(View.VISIBLE);

                    stopAnimal(ivFeedStatus);
                    title = !StringUtils.isEmpty(service.serviceName) ? service.serviceName : "";
                    imgUrl = !StringUtils.isEmpty(service.serviceImgUrl) ? service.serviceImgUrl : "";
                    onGoingTitle = "预约了服务";
                } else if (data.type == FeedTypeEvent.ORDER_FINISH.type) {
                    ivVideoCover.setVisibility(View.GONE);
                    ivTvCoverCover.setVisibility(View.GONE);
                    ivAudioCover.setVisibility(View.VISIBLE);

                    stopAnimal(ivFeedStatus);
                    title = !StringUtils.isEmpty(service.serviceName) ? service.serviceName : "";
                    imgUrl = !StringUtils.isEmpty(service.serviceImgUrl) ? service.serviceImgUrl : "";
                    onGoingTitle = "预约的服务已完成";
                }
            }
        }
        // The title view is hidden when no title was found, so an empty title line takes no space.
        tvOnGoingTitle.setText(onGoingTitle);
        tvCoverTitle.setText(title);
        if (StringUtils.isEmpty(title)) tvCoverTitle.setVisibility(View.GONE);
        else tvCoverTitle.setVisibility(View.VISIBLE);
        // Each slot's visibility carries the branch's choice. A visible slot with no URL is
        // hidden. When no branch matched, all three slots are still visible from bindTemplate's
        // resets, imgUrl is empty, and all three are hidden here.
        if (ivVideoCover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(imgUrl))
            Glide.with(ivVideoCover).load(imgUrl).placeholder(R.color.color_photo_placeholder).into(ivVideoCover);
        else ivVideoCover.setVisibility(View.GONE);
        if (ivTvCoverCover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(imgUrl))
            Glide.with(ivTvCoverCover).load(imgUrl).placeholder(R.color.color_photo_placeholder).into(ivTvCoverCover);
        else ivTvCoverCover.setVisibility(View.GONE);
        if (ivAudioCover.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(imgUrl))
            Glide.with(ivAudioCover).load(imgUrl).placeholder(R.color.color_photo_placeholder).into(ivAudioCover);
        else ivAudioCover.setVisibility(View.GONE);
    }

    /**
     * Returns true for a null payload. Entries with typeId 6 count as old when sourceId is empty,
     * and all other entries count as old when albumId is -1. Example: typeId 2 with albumId -1
     * gives true, and typeId 6 with sourceId "a1" gives false.
     */
    private boolean checkIsOldData(HomeFeedsBean.FeedV10Data vo){
        if (vo==null)return true;
        return (vo.albumId==-1&&vo.typeId!=6)||(StringUtils.isEmpty(vo.sourceId)&&vo.typeId==6);
    }
    /**
     * Binds the on-demand block for a FeedMobileAppData payload. The music type shows the audio
     * layout with a checked highlight and a play icon, and the video type shows the video layout.
     * Each type shows one of its two confirm labels.
     */
    private void checkDemandView(BaseViewHolder helper, HomeFeedsBean data) {
        if (data.data instanceof HomeFeedsBean.FeedMobileAppData) {
            TextView tvDemandTitle = helper.getView(R.id.tvDemandTitle);
            TextView tvPointUseLook = helper.getView(R.id.tvPointUseLook);
            TextView tvPointUseLook1 = helper.getView(R.id.tvPointUseLook1);
            TextView tvPointUseListen = helper.getView(R.id.tvPointUseListen);
            TextView tvPointUseListen1 = helper.getView(R.id.tvPointUseListen1);
            ShapeableImageView ivDemandAudioCover = helper.getView(R.id.ivDemandAudioCover);
            ImageView ivDemandVideoCover = helper.getView(R.id.ivDemandVideoCover);
            RelativeLayout relDemandAudioRl = helper.getView(R.id.relDemandAudio);
            RelativeLayout relDemandVideoRl = helper.getView(R.id.relDemandVideo);
            LottieAnimationView lottieAnimationView=helper.getView(R.id.demand_audio_anim);
            ImageView ivPlay = helper.getView(R.id.ivDeMandAudioPlay);

            HomeFeedsBean.FeedMobileAppData data2 = (HomeFeedsBean.FeedMobileAppData) data.data;

            // The checked highlight is applied to the audio cover before the type branch, so it is
            // set for both demand types.
            checkAnims(ivDemandAudioCover, lottieAnimationView,data.isCheck);
            ivPlay.setVisibility(View.GONE);
            if (data2 != null) {
                if (data.type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
                    //点播音频，专辑：
                    ivPlay.setVisibility(data.isCheck?View.GONE:View.VISIBLE);
                    relDemandAudioRl.setVisibility(View.VISIBLE);
                    relDemandVideoRl.setVisibility(View.GONE);

                    // The title comes from the feed's content field, not from the payload.
                    tvDemandTitle.setText(data.content);
                    Glide.with(ivDemandAudioCover).load(data2.imgUrl).placeholder(R.color.color_photo_placeholder).into(ivDemandAudioCover);

                    if (data.isMineChild()) {
                        tvPointUseListen.setVisibility(View.GONE);
                        tvPointUseListen1.setVisibility(View.GONE);
                    } else {
                        // On feeds that are not the viewer's own child's, confirm 0 shows the
                        // first label and any other value shows the second label.
                        tvPointUseListen.setVisibility(data.confirm == 0 ? View.VISIBLE : View.GONE);
                        tvPointUseListen1.setVisibility(data.confirm == 0 ? View.GONE : View.VISIBLE);
                    }
                }
                // This is a separate if and not an else-if. Both music and video types are handled
                // here as distinct values, so at most one of the two blocks runs.
                if (data.type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
                    relDemandAudioRl.setVisibility(View.GONE);
                    relDemandVideoRl.setVisibility(View.VISIBLE);

                    tvDemandTitle.setText(data.content);
                    Glide.with(ivDemandVideoCover).load(data2.imgUrl).placeholder(R.color.color_photo_placeholder).into(ivDemandVideoCover);

                    if (data.isMineChild()) {
                        tvPointUseLook.setVisibility(View.GONE);
                        tvPointUseLook1.setVisibility(View.GONE);
                    } else {
                        tvPointUseLook.setVisibility(data.confirm == 0 ? View.VISIBLE : View.GONE);
                        tvPointUseLook1.setVisibility(data.confirm == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 开启动画播放
     */
    private  void startAnimal(LottieAnimationView lottieAnimationView,String assetName,String imgName){
        // The work is posted to the main handler, so callers on any thread are served and it runs
        // after the current bind returns. The visible-and-animating test happens when the runnable
        // runs, so a rebind does not restart a loop that is already playing.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (lottieAnimationView.getVisibility()==View.VISIBLE&&lottieAnimationView.isAnimating()){
                    return;
                }

                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.cancelAnimation();
                // The animation loads by asset name. A null imgName, as every caller passes, sets
                // no image assets folder.
                lottieAnimationView.setAnimation(assetName);
                lottieAnimationView.setImageAssetsFolder(imgName);
                lottieAnimationView.setRepeatCount(2);
                // The animation repeats with no end until stopAnimal cancels it.
                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                lottieAnimationView.playAnimation();
            }
        });
    }
    /**
     * 停止动画播放
     */
    private  void stopAnimal(LottieAnimationView lottieAnimationView){
        // Stopping is posted to the same main handler as starting, so a start and a stop from
        // successive binds of one row run in the order they were issued.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Binds one comment row: avatar, author name, optional reply target, relative time, an audio
     * or text body, a reply or delete button, and the left thread line.
     */
    private void bindTemplate2(BaseViewHolder helper, AlbumSectionEntity item) {
        ImageView feedCommentAvatarIv = helper.getView(R.id.bic_avatar_iv);
        LinearLayout bic_bg_ll = helper.getView(R.id.bic_bg_ll);
        TextView feedCommentTimeTv = helper.getView(R.id.bic_time_tv);
        TextView feedCommentNickTv = helper.getView(R.id.bic_nick_tv);
        TextView tvToNickTv = helper.getView(R.id.bic_tonick_tv);
        TextView feedCommentContentTv = helper.getView(R.id.bic_comment_content_tv);
        final LinearLayout feedCommentAudioLl = helper.getView(R.id.bic_audio_ll);
        final ImageView feedCommentAudioCtrIv = helper.getView(R.id.bic_audio_ctrl_iv);
        final TextView feedCommentAudioCtrlTv = helper.getView(R.id.bic_audio_time);
        final TextView commentBtnTv1 = helper.getView(R.id.feed_comment_btn_tv1);
        final TextView deleteBtnTv1 = helper.getView(R.id.feed_delete_btn_tv1);
        View vCommentBottomLine = helper.getView(R.id.vCommentBottomLine);
        View vCommentLeftLine = helper.getView(R.id.vCommentLeftLine);
        // Each comment entity carries its own bean, while commentList on the same feed object
        // lists all comments and is used below to find this comment's position.
        final FeedCommentBean feedCommentBean = item.t.feedCommentBean;

        Glide.with(feedCommentAvatarIv).load(feedCommentBean.getOperateAvatar())
                .placeholder(R.color.color_photo_placeholder)
                .into(feedCommentAvatarIv);
        String fromName = "";
        // The viewer's own comments show a fixed self label instead of the author's nickname.
        if (!feedCommentBean.isMineOperate()) {
            fromName = feedCommentBean.getOperateNick();
        } else {
            fromName = "我";
        }
        // A toId above zero marks a reply. The name is colored and bolded first, then the prefix
        // is inserted at index 0. For a four-character name the result is a three-character prefix
        // at 0..3 and the name at 3..7.
        if (feedCommentBean.getToId() > 0) {    // 回复别人
            String toName = "";

            if (feedCommentBean.isToMineOperate()) {
                toName = "您";
            } else {
                toName = feedCommentBean.getToNick();
            }
            SpannableStringBuilder nickContent = new SpannableStringBuilder();
            // A null target name becomes an empty string, and both of its spans cover the empty
            // range 0..0.
            SpannableString spanableInfo = new SpannableString(toName != null ? toName : "");
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#EB8701")), 0, toName != null ? toName.length() : 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, toName != null ? toName.length() : 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickContent.insert(0, spanableInfo);
            SpannableString spanableHuifu = new SpannableString("回复 ");
            // An end index of 3 covers the prefix's two characters plus its trailing space.
            spanableHuifu.setSpan(new ForegroundColorSpan(Color.parseColor("#361605")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nickContent.insert(0, spanableHuifu);

            tvToNickTv.setText(nickContent);
            tvToNickTv.setVisibility(View.VISIBLE);
            feedCommentNickTv.setText(fromName);
        } else {
            tvToNickTv.setVisibility(View.GONE);
            feedCommentNickTv.setText(fromName);
        }
        {
            SpannableStringBuilder timeStr = new SpannableStringBuilder();
            // The text starts with a space, a bullet and a space. Spans 0..2 make the leading
            // space and the bullet bold at 14dp, and the relative time follows in the view's
            // default style.
            SpannableString spanableTime = new SpannableString(" • " + DateUtils.getTimeFormatText(feedCommentBean.getCreateTime()));
            spanableTime.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableTime.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(14)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeStr.insert(0, spanableTime);
            feedCommentTimeTv.setText(timeStr);
        }

        // Audio comments show the duration row and hide the text. Text comments do the reverse,
        // and each case sets its own background.
        if (feedCommentBean.isAudio()) {
            feedCommentAudioLl.setVisibility(View.VISIBLE);
            feedCommentContentTv.setVisibility(View.GONE);
            feedCommentAudioCtrlTv.setText(feedCommentBean.getVoiceTime() + "");
            bic_bg_ll.setBackgroundResource(R.color.transparent);
            // Taps within 1000 ms of the last one are ignored. Each accepted tap posts
            // AudioEvent(false) on the default EventBus before playback starts.
            ClickUtils.applySingleDebouncing(feedCommentAudioLl, 1000L, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AudioEvent(false));
                    VoicePlayClickListener vpc = null;

                    // The smap entry for this voice URL is reused when present. Otherwise a new
                    // listener is bound to this row's control icon and given its stop and start
                    // icons.
                    if (smap.containsKey(feedCommentBean.getVoiceUrl())&&smap.get(feedCommentBean.getVoiceUrl())!=null){
                     vpc=smap.get(feedCommentBean.getVoiceUrl());
                    }else{
                        vpc = new VoicePlayClickListener(feedCommentAudioCtrIv);
                        vpc.setStopPlayIcon(R.mipmap.adb_paly);
                        vpc.setStartPlayIcon(R.mipmap.adb_stop);
                    }
                    vpc.playUrlVoice(feedCommentBean.getVoiceUrl());
                }
            });
        } else {
            feedCommentAudioLl.setVisibility(View.GONE);
            feedCommentContentTv.setVisibility(View.VISIBLE);
            feedCommentContentTv.setText(feedCommentBean.getContent());
            bic_bg_ll.setBackgroundResource(R.drawable.transparent);
        }

        if (feedCommentBean != null) {
            // Other people's comments get the reply button and the viewer's own comments get the
            // delete button, so exactly one of the two is shown.
            if (!feedCommentBean.isMineOperate()) {
                commentBtnTv1.setVisibility(View.VISIBLE);
                deleteBtnTv1.setVisibility(View.GONE);
            } else {
                commentBtnTv1.setVisibility(View.GONE);
                deleteBtnTv1.setVisibility(View.VISIBLE);
            }
        }
        // Looks up this comment's index in the parent feed's list by id. The last comment hides
        // the left thread line. Example: with 3 comments, index 2 hides it and indexes 0 and 1
        // show it. If no id matches, the line keeps its previous visibility.
        for (int i = 0; i < item.t.commentList.size(); i++) {
            if (item.t.commentList.get(i).id == feedCommentBean.id) {
                if (i == item.t.commentList.size() - 1) {
                    vCommentLeftLine.setVisibility(View.GONE);
                } else {
                    vCommentLeftLine.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Fills the horizontal image strip of a camera feed. The method returns early for other
     * payloads or for an empty image list.
     */
    private void bindImage(BaseViewHolder helper, final AlbumSectionEntity item) {
        final HomeFeedsBean.FeedMobileAppData fmad = item.t.data instanceof HomeFeedsBean.FeedMobileAppData
                ? (HomeFeedsBean.FeedMobileAppData) item.t.data : null;
        if (fmad == null) return;
        if (CollectionUtils.isEmpty(fmad.imgList)) {
            return;
        }

        RecyclerView recyclerViewImg = helper.getView(R.id.recyclerViewImg);
        int spanCount = 1;
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        recyclerViewImg.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL));
        // The recycled RecyclerView keeps its decorations across binds, so spacing is added only
        // when none is attached yet. Adding it on every bind would stack the gaps.
        if (recyclerViewImg.getItemDecorationCount() == 0) {
            recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(5), false));
        }
        // A new FeedImgAdapter is created on each bind and told the image count before the list is
        // set.
        final FeedImgAdapter mAdapter = new FeedImgAdapter();
        mAdapter.setImgCount(fmad.imgList.size());
        recyclerViewImg.setAdapter(mAdapter);
        mAdapter.setList(fmad.imgList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ImageBean img = mAdapter.getItem(position);
                List<ImageBean> imgList = fmad.imgList;
                // Every image is copied into a PhotoBean with the poster's user id, and the
                // clicked position is passed on, so the gallery opens at the tapped image with all
                // images available.
                List<PhotoBean> photoBeans = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    PhotoBean photoBean = new PhotoBean();
                    ImageBean imgVo = new ImageBean();
                    photoBean.uid = fmad.userId;
                    imgVo.imgUrl = imgList.get(i).imgUrl;
                    imgVo.imgSize = imgList.get(i).imgSize;
                    photoBean.imgVo = imgVo;
                    photoBeans.add(photoBean);
                }
                GalleryActivity.actionStart(view.getContext(), photoBeans, item.t.id, position, false);
            }
        });
    }

    /**
     * Sizes the video thumbnail to the slot width and the cover's aspect ratio, loads the cover,
     * and on tap opens the gallery with one video entry. The method returns early unless the
     * payload is FeedMobileAppData with a video.
     */
    private void bindVideo(BaseViewHolder helper, final AlbumSectionEntity item) {

        final HomeFeedsBean data = item.t;
        ImageView ivVideoTum = helper.getView(R.id.ivVideoTum);

        final HomeFeedsBean.FeedMobileAppData videoMad = item.t.data instanceof HomeFeedsBean.FeedMobileAppData
                ? (HomeFeedsBean.FeedMobileAppData) item.t.data : null;

        if (videoMad == null || videoMad.video == null) {
            return;
        }
        // The cast requires the thumbnail's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivVideoTum.getLayoutParams();
        // The slot is the app screen width minus 100dp of insets. Example: a 1080px-wide screen at
        // density 3 gives 1080 - 300 = 780px.
        layoutParams.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(70)
                - SizeUtils.dp2px(20) - SizeUtils.dp2px(10);

        // 处理视频的宽高：
        if (videoMad.video != null && !StringUtils.isEmpty(videoMad.video.imgSize) && !StringUtils.equals(videoMad.video.imgSize, "*")
                && FeedImgAdapter.getCoverPrams(videoMad.video.imgSize) != null && FeedImgAdapter.getCoverPrams(videoMad.video.imgSize).vHight != 0) {
            // sizeBean holds the cover's parsed width (vWidth) and height (vHight). The condition
            // above has already ruled out a null result and a zero height.
            ImageSizeBean sizeBean = FeedImgAdapter.getCoverPrams(videoMad.video.imgSize);
            int width = layoutParams.width;
            BigDecimal afterWidth = new BigDecimal(sizeBean.vWidth);
            BigDecimal afterHeight = new BigDecimal(sizeBean.vHight);

            BigDecimal width1 = new BigDecimal(layoutParams.width);

            // The cover's width-to-height ratio is rounded to two decimals and then clamped to
            // between 0.5626 and 1.7777. The height is the slot width divided by that ratio.
            // Example on a 780px slot: a 1920 by 1080 cover gives 1.78, which clamps to 1.7777, so
            // the height is 780 / 1.7777 = 438.77 and intValue() stores 438. A 720 by 1280 cover
            // gives 0.56, which clamps to 0.5626, so the height is 1386. A zero vHight is sent to
            // the square branch, because BigDecimal division by zero throws ArithmeticException.
            BigDecimal scale = afterWidth.divide(afterHeight, 2, RoundingMode.HALF_UP);
            if (scale.doubleValue() < 0.5626d) {
                scale = new BigDecimal(0.5626d);
            }
            if (scale.doubleValue() > 1.7777d) {
                scale = new BigDecimal(1.7777d);
            }

            BigDecimal height = width1.divide(scale, 2, RoundingMode.HALF_UP);

            // A computed height of zero, as a zero-width slot would give, leaves the existing
            // layout height unchanged.
            if (height.intValue() != 0) {
                layoutParams.height = height.intValue();
            }
        } else {
            // With no usable size string, the bare "*" value or a zero height, the thumbnail is
            // drawn square.
            layoutParams.height = layoutParams.width;
        }
        // The new size is set before the image load, so the cover is decoded into the final
        // dimensions.
        ivVideoTum.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(videoMad.video.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivVideoTum);

        helper.setGone(R.id.ivPlay, videoMad.video == null);

        // A tap builds one PhotoBean with the cover as thumbnail and the video URL, then opens the
        // gallery at index 0 for this feed's id.
        ivVideoTum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PhotoBean> photoBeans = new ArrayList<>();
                PhotoBean photoBean = new PhotoBean();
                ImageBean imgVo = new ImageBean();
                photoBean.uid = videoMad.userId;
                imgVo.imgUrl = videoMad.video.imgUrl;
                imgVo.imgSize = videoMad.video.imgSize;
                photoBean.thumbnail = imgVo;
                photoBean.videoUrl = videoMad.video.videoUrl;
                photoBeans.add(photoBean);
                GalleryActivity.actionStart(ivVideoTum.getContext(), photoBeans, data.id, 0, false);
            }
        });
    }
}

/*
 * Binds feed comments in two layouts, type 0 for text comments and type 1 for voice comments, and
 * casts every entry to FeedCommentBean. Both binders resolve the comment author's avatar and name,
 * the optional reply target, the relative time, and whether the reply and delete buttons appear,
 * by comparing the author id with the user captured in the constructor. Voice rows also show the
 * clip length and a debounced tap handler. That handler posts an AudioEvent and then plays the
 * clip through a VoicePlayClickListener, looked up in smap by clip URL or created for the row's
 * control icon.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.manage.VoicePlayClickListener;
import com.sylera.pocketradio.model.bean.FeedCommentBean;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.DateUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表
 *
 */
public class CommentMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Play controllers keyed by voice URL. The tap handler reuses an entry found here instead of
     * building a new one.
     */
    ConcurrentHashMap<String, VoicePlayClickListener> smap = new ConcurrentHashMap<String, VoicePlayClickListener>();
    public String emptStr = "";
    /**
     * The signed-in user, read once in the constructor. A later login change is not seen until a
     * new adapter is built.
     */
    UserInfo userInfo;

    public CommentMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        userInfo = UserManager.getInstance().getUserInfo();
        addItemType(0, R.layout.item_comment_parent);//评论动态
        addItemType(1, R.layout.item_comment_voice);//语音评论
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both known types are cast to FeedCommentBean, so an entry of another class carrying type
        // 0 or 1 would throw ClassCastException here.
        int dayType = item.getItemType();
        switch (dayType) {
            case 0:
                bindCommentParent(helper, (FeedCommentBean) item);
                break;
            case 1:
                bindCommentVoice(helper, (FeedCommentBean) item);
                break;

            default:
                break;
        }
    }

    private void bindCommentParent(BaseViewHolder helper, FeedCommentBean item) {
        TextView tvComment = helper.getView(R.id.tvComment);
        RelativeLayout rlCommentParent = helper.getView(R.id.rl_comment_parent);
        RelativeLayout llCommentHead = helper.getView(R.id.ll_comment_head);
        //评论人头像
        ImageView ivNoteHead = helper.getView(R.id.iv_note_head);
        //评论人昵称
        TextView tvNoteUserName = helper.getView(R.id.tv_note_user_name);
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        TextView tvDel = helper.getView(R.id.tvDel);
        // The bound comment is stored as the tag on the row and head views, so any listener on
        // them can read it back with getTag.
        rlCommentParent.setTag(item);
        llCommentHead.setTag(item);
        tvCommentContent.setText("" + item.content);
        //评论人头像
        Glide.with(getContext()).load(item.operateAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivNoteHead);
        //评论人昵称
        boolean isShow = !(userInfo != null && userInfo.uid == item.operateId);
        tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        String operNick = isShow ? item.operateNick : "我";
        // A toId of 0 or less marks a top-level comment that shows only the author. Otherwise the
        // label reads "author 回复 target". For "Ann" and "Bo", nickStr is "Ann 回复 Bo", 9 chars.
        // Indexes 0–3 get the dimmed colour, 3–7 (" 回复 ") plain white, and 7–9 dimmed.
        if (item.toId <= 0) {
            tvNoteUserName.setText("" + operNick);
        } else {
            // The target name is chosen by the same author check, so it also becomes "我" whenever
            // the current user wrote the comment.
            String toName = isShow ? item.toNick : "我";
            String nickStr = operNick + " 回复 " + toName;
            SpannableStringUtils.getInstance().setString(nickStr)
                    .addSizeSpan(0, nickStr.length(), SizeUtils.dp2px(12))
                    .addForeColorSpan(0, operNick.length(), Color.parseColor("#80ffffff"))
                    .addForeColorSpan(operNick.length(), operNick.length() + 4, Color.parseColor("#ffffff"))
                    .addForeColorSpan(nickStr.length() - toName.length(), nickStr.length(), Color.parseColor("#80ffffff"))
                    .loadView(tvNoteUserName);
        }
        //时间
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String timeStr = DateUtils.getFormatTime1(item.createTime);
        // The time is prefixed with " • ". Spans over 0–2 cover only the leading space and the
        // bullet, making them bold at 14dp while the time keeps the view's own style.
        SpannableString spannableString3 = new SpannableString(" • " + timeStr);
        spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(14)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, spannableString3);
        helper.setText(R.id.tvTime, builder);
        // Delete is offered only for the user's own comment. With no user loaded it stays hidden.
        tvDel.setVisibility((userInfo != null && userInfo.uid == item.operateId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Repeats the name, time and button rules of bindCommentParent for voice comments, without
     * setting any text body. It then shows the clip length and installs the playback handler.
     */
    private void bindCommentVoice(BaseViewHolder helper, FeedCommentBean item) {
        TextView tvComment = helper.getView(R.id.tvComment);
        RelativeLayout rlCommentParent = helper.getView(R.id.rl_comment_parent);
        RelativeLayout llCommentHead = helper.getView(R.id.ll_comment_head);
        LinearLayout tvVoiceContent = helper.getView(R.id.tvVoiceContent);
        //评论人头像
        ImageView ivNoteHead = helper.getView(R.id.iv_note_head);
        ImageView bicAudioCtrlIv = helper.getView(R.id.bic_audio_ctrl_iv);
        TextView tvNoteUserName = helper.getView(R.id.tv_note_user_name);
        TextView tvDel = helper.getView(R.id.tvDel);
        rlCommentParent.setTag(item);
        llCommentHead.setTag(item);
        //评论人头像
        Glide.with(getContext()).load(item.operateAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivNoteHead);
        //评论人昵称
        boolean isShow = !(userInfo != null && userInfo.uid == item.operateId);
        tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        String operNick = isShow ? item.operateNick : "我";
        if (item.toId <= 0) {
            tvNoteUserName.setText("" + operNick);
        } else {
            String toName = isShow ? item.toNick : "我";
            String nickStr = operNick + " 回复 " + toName;
            SpannableStringUtils.getInstance().setString(nickStr)
                    .addSizeSpan(0, nickStr.length(), SizeUtils.dp2px(12))
                    .addForeColorSpan(0, operNick.length(), Color.parseColor("#80ffffff"))
                    .addForeColorSpan(operNick.length(), operNick.length() + 4, Color.parseColor("#ffffff"))
                    .addForeColorSpan(nickStr.length() - toName.length(), nickStr.length(), Color.parseColor("#80ffffff"))
                    .loadView(tvNoteUserName);
        }
        //时间
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String timeStr = DateUtils.getFormatTime1(item.createTime);
        SpannableString spannableString3 = new SpannableString(" • " + timeStr);
        spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(14)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, spannableString3);
        helper.setText(R.id.tvTime, builder);
        tvDel.setVisibility((userInfo != null && userInfo.uid == item.operateId) ? View.VISIBLE : View.GONE);
        // 动态语音
        helper.setText(R.id.bic_audio_time, "" + item.voiceTime);
        // 语音点击事件
        ClickUtils.applySingleDebouncing(tvVoiceContent, 1000, (b) -> {
            // AudioEvent(false) is posted to EventBus subscribers before each playback starts.
            EventBus.getDefault().post(new AudioEvent(false));
            VoicePlayClickListener audioAdapterManager = null;
            // An existing non-null controller for this URL is reused. Otherwise a new one is bound
            // to this row's control icon, with adb_paly set as the stop-state icon and adb_stop as
            // the playing-state icon.
            if (smap.containsKey(item.voiceUrl) && smap.get(item.voiceUrl) != null) {
                audioAdapterManager = smap.get(item.voiceUrl);
            } else {
                VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(bicAudioCtrlIv);
                voicePlayClickListener.setStopPlayIcon(R.mipmap.adb_paly);
                voicePlayClickListener.setStartPlayIcon(R.mipmap.adb_stop);
                audioAdapterManager = voicePlayClickListener;
            }

            VoicePlayClickListener finalAudioAdapterManager = audioAdapterManager;
            // The URL is concatenated with "", so a null voiceUrl is passed on as the text "null".
            finalAudioAdapterManager.playUrlVoice("" + item.voiceUrl);
        });
    }
}

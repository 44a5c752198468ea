/*
 * Binds feed comments in two layouts, type 0 for text comments and type 1 for voice comments, the
 * same way as the other comment adapter, but with separate nickname, reply-target and time views.
 * Both binders first call paraseName. That method fills the time and replaces the author's name
 * with "我" or with a contact remark, and fills the reply target, before the avatar, the buttons
 * and any voice playback handler are set. The reply and delete buttons depend on comparing the
 * author id with the user captured once in the constructor.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.manage.VoicePlayClickListener;
import com.sylera.pocketradio.model.bean.FeedCommentBean;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.DateUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表
 *
 */
public class CommentMutiJavaAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Play controllers keyed by voice URL. A non-null entry found here is reused by the tap
     * handler.
     */
    ConcurrentHashMap<String, VoicePlayClickListener> smap = new ConcurrentHashMap<String, VoicePlayClickListener>();
    public String emptStr = "";
    UserInfo userInfo;

    public CommentMutiJavaAdapter(List<MultiItemEntity> data) {
        super(data);
        userInfo = UserManager.getInstance().getUserInfo();
        addItemType(0, R.layout.item_commentj_parent);//评论动态
        addItemType(1, R.layout.item_commentj_voice);//语音评论
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Both known types are cast to FeedCommentBean, so an entry of another class with type 0
        // or 1 would throw ClassCastException.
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
        paraseName(helper, item);
        TextView tvComment = helper.getView(R.id.tvComment);
        RelativeLayout rlCommentParent = helper.getView(R.id.rl_comment_parent);
        RelativeLayout llCommentHead = helper.getView(R.id.ll_comment_head);
        //评论人头像
        ImageView ivNoteHead = helper.getView(R.id.iv_note_head);
        //内容
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        TextView tvDel = helper.getView(R.id.tvDel);
        // The comment is stored as the tag on the row and head views, so any listener on them can
        // read it back with getTag.
        rlCommentParent.setTag(item);
        llCommentHead.setTag(item);
        tvCommentContent.setText("" + item.content);
        //评论人头像
        Glide.with(getContext()).load(item.operateAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivNoteHead);
        // isShow is false only for the signed-in user's own comment. Those rows hide the reply
        // button and show the delete button instead.
        boolean isShow = !(userInfo != null && userInfo.uid == item.operateId);
        tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvDel.setVisibility((userInfo != null && userInfo.uid == item.operateId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same binding as bindCommentParent minus the text body, plus the clip length and a playback
     * handler.
     */
    private void bindCommentVoice(BaseViewHolder helper, FeedCommentBean item) {
        paraseName(helper, item);
        TextView tvComment = helper.getView(R.id.tvComment);
        RelativeLayout rlCommentParent = helper.getView(R.id.rl_comment_parent);
        RelativeLayout llCommentHead = helper.getView(R.id.ll_comment_head);
        LinearLayout tvVoiceContent = helper.getView(R.id.tvVoiceContent);
        //评论人头像
        ImageView ivNoteHead = helper.getView(R.id.iv_note_head);
        ImageView bicAudioCtrlIv = helper.getView(R.id.bic_audio_ctrl_iv);
        TextView tvDel = helper.getView(R.id.tvDel);
        rlCommentParent.setTag(item);
        llCommentHead.setTag(item);
        //评论人头像
        Glide.with(getContext()).load(item.operateAvatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivNoteHead);
        boolean isShow = !(userInfo != null && userInfo.uid == item.operateId);
        tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvDel.setVisibility((userInfo != null && userInfo.uid == item.operateId) ? View.VISIBLE : View.GONE);
        // 动态语音
        helper.setText(R.id.bic_audio_time, "" + item.voiceTime);
        // 语音点击事件
        ClickUtils.applySingleDebouncing(tvVoiceContent, 1000, (b) -> {
            EventBus.getDefault().post(new AudioEvent(false));
            VoicePlayClickListener audioAdapterManager = null;
            // A stored non-null controller for the URL is reused. Otherwise a new one drives this
            // row's icon, showing adb_paly when stopped and adb_stop while playing.
            if (smap.containsKey(item.voiceUrl) && smap.get(item.voiceUrl) != null) {
                audioAdapterManager = smap.get(item.voiceUrl);
            } else {
                VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(bicAudioCtrlIv);
                voicePlayClickListener.setStopPlayIcon(R.mipmap.adb_paly);
                voicePlayClickListener.setStartPlayIcon(R.mipmap.adb_stop);
                audioAdapterManager = voicePlayClickListener;
            }

            VoicePlayClickListener finalAudioAdapterManager = audioAdapterManager;
            finalAudioAdapterManager.playUrlVoice("" + item.voiceUrl);
        });
    }

    //解析用户名与时间
    private void paraseName(BaseViewHolder helper, FeedCommentBean item) {
        TextView tvNick = helper.getView(R.id.bic_nick_tv);
        TextView tvTime = helper.getView(R.id.bic_time_tv);
        TextView tvToNick = helper.getView(R.id.bic_tonick_tv);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String timeStr = DateUtils.getFormatTime1(item.getCreateTime());
        // Only indexes 0–2, the leading space and the bullet, are made bold at 14dp. The time
        // after them keeps the view's style.
        SpannableString spannableString3 = new SpannableString(" • " + timeStr);
        spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(14)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, spannableString3);
        tvTime.setText(builder);


        // The author name is "我" when no user is loaded or the user wrote the comment. Unlike the
        // reply and delete buttons, a missing user counts as the author here.
        String name = (userInfo == null || userInfo.uid == item.getOperateId()) ? "我" : item.getOperateNick();
        // For someone else's comment, a non-empty contact remark replaces the nickname. For
        // example, author "Ann" with remark "Sister" shows "Sister", and an empty remark keeps
        // "Ann".
        if (userInfo != null && userInfo.uid != item.getOperateId()) {
            String remarkName= ContactsListCacheManager.getInstance().getFriendRemark(item.getOperateId());
            if(!StringUtils.isEmpty(remarkName)){
                name=remarkName;
            }
        }
        // A positive toId shows the "回复 target" line. The target becomes "我" when it is the
        // signed-in user, which is checked against toId and not the author.
        if (item.getToId() > 0) {
            String toName = (userInfo != null && userInfo.uid == item.getToId()) ? "我" : item.getToNick();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // A null target name becomes empty text with zero-length spans, so the line reads just
            // "回复 ".
            SpannableString spannableString2 = new SpannableString(toName == null ? "" : toName);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, toName == null ? 0 : toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, toName == null ? 0 : toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.insert(0, spannableString2);
            SpannableString huifu = new SpannableString("回复 ");
            // "回复 " is three chars (two characters and a space), so the 0–3 span colours the whole
            // prefix.
            huifu.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.insert(0, huifu);
            tvToNick.setText(stringBuilder);
            tvToNick.setVisibility(View.VISIBLE);
            tvNick.setText(name);
        } else {
            // The target line is hidden for top-level comments so a recycled row does not keep a
            // previous reply target.
            tvToNick.setVisibility(View.GONE);
            tvNick.setText(name);
        }

    }
}

/*
 * Renders a sectioned feed of interaction messages: header entries get a text header, and type-1
 * entries get a row with avatar, name, content line, time and a right-hand preview. The content
 * line becomes a coloured reply sentence when the message names a target and has no voice url. The
 * preview is chosen by comparing feedType against FeedTypeEvent constants. Some types show the
 * feed image or text, others a fixed icon, and unknown types show nothing. A divider is drawn
 * under every row except the last entry of the data.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.model.section.FeedMsgSectionEntity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.GlideUtils;

public class DynamicNewMsgAdapter extends BaseSectionQuickAdapter<FeedMsgSectionEntity, BaseViewHolder> {
    /**
     * The first layout is used for section headers and the second is registered for entries of
     * item type 1; passing null starts the adapter without data.
     */
    public DynamicNewMsgAdapter() {
        super(R.layout.item_dynamic_msg_text, null);
        addItemType(1, R.layout.dynamic_new_msg_layout);
    }


    @Override
    protected void convertHeader(BaseViewHolder helper, FeedMsgSectionEntity item) {
        // A null header is written back into the entity as an empty string, and the header view is
        // hidden whenever the text is empty.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }


    @Override
    protected void convert(BaseViewHolder helper, FeedMsgSectionEntity item) {
        // Only item type 1 is bound; entries of any other type get no data.
        if (item.getItemType() == 1) {
            bindTemplate(helper, item);
        }
    }

    private void bindTemplate(BaseViewHolder helper, FeedMsgSectionEntity item) {
        ShapeableImageView avatarIv = helper.getView(R.id.avatar_img);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView contentTv = helper.getView(R.id.content_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        ShapeableImageView rightIv = helper.getView(R.id.right_img);
        TextView rightTv = helper.getView(R.id.right_tv);
        View viewLine = helper.getView(R.id.view_line);

        // item.t carries the message fields; the operator's avatar and nick fill the left side of
        // the row.
        GlideUtils.setImage(avatarIv.getContext(), avatarIv, item.t.operateAvatar, R.drawable.transparent);
        nameTv.setText(item.t.operateNick);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.t.toNick) && TextUtils.isEmpty(item.t.voiceUrl)) {
            String name;
            // When the reply target is the signed-in user, the name becomes "我"; this line expects
            // UserManager to hold user info.
            if (item.t.toId == UserManager.getInstance().getUserInfo().uid) {
                name = "我";
            } else {
                name = item.t.toNick;
            }
            // The text is "回复了", a space, the name, a space, ":" and the content, so the name
            // always starts at index 4.
            stringBuilder.append("回复了" + " " + name + " " + ":" + item.t.content);
            // Example: name "Tom" and content "hi" give "回复了 Tom :hi". Indices 4 to 7 get the
            // orange span, and 7 to the end get the second colour, which also covers the space and
            // colon after the name.
            SpannableStringUtils.getInstance()
                    .setString(stringBuilder.toString())
                    .addForeColorSpan(4, 4 + name.length(), Color.parseColor("#EB8701"))
                    .addForeColorSpan(4 + name.length(), stringBuilder.length(), Color.parseColor("#CC361605"))
                    .loadView(contentTv);
        } else {
            // Voice replies and messages without a target nick show the content unchanged.
            stringBuilder.append(item.t.content);
            contentTv.setText(stringBuilder);
        }
        // createTime is in milliseconds and is formatted as month, day, hour and minute.
        timeTv.setText(TimeUtils.millis2String(item.t.createTime, "MM月dd日 HH:mm"));

        // The chain is tested top to bottom and the first matching FeedTypeEvent wins. Every
        // branch sets the visibility of both rightIv and rightTv, because a recycled row may still
        // show the other one.
        if (item.t.feedType == FeedTypeEvent.V10_TV.type) {
            // This rule is shared by the content types: a feed image url takes precedence, then
            // the feed text, and with neither both preview views are hidden.
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.V10_LISTEN.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.V10_LOOK.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.V10_CALL.type) {
            // Call entries ignore the feed image and text and always show the fixed voip icon.
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_voip_img);
        } else if (item.t.feedType == FeedTypeEvent.ORDER_BOOKING.type || item.t.feedType == FeedTypeEvent.ORDER_FINISH.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.WATCH_TYPE_NEW_STEP.type) {
            // Step, camera reminder, video interview, living room and emergency contact entries
            // likewise show fixed icons, whatever their feed image or text.
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_step_img);
        } else if (item.t.feedType == FeedTypeEvent.CAMERA_REMIND.type) {
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_remind_img);
        } else if (item.t.feedType == FeedTypeEvent.V10_VIDEO_INTERVIEW.type) {
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_doctor_img);
        } else if (item.t.feedType == FeedTypeEvent.HEALTH_TYPE_DOCTOR_REPORT.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.V10_LIVING_ROOM.type) {
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_chat_img);

        } else if (item.t.feedType == FeedTypeEvent.CAMERA_FEED.type) {
            // Camera feed entries follow the same image-then-text rule as the other content types.
            if (!TextUtils.isEmpty(item.t.feedImgUrl)) {
                rightTv.setVisibility(View.GONE);
                rightIv.setVisibility(View.VISIBLE);
                GlideUtils.setImage(rightIv.getContext(), rightIv, item.t.feedImgUrl, R.drawable.transparent);
            } else if (!TextUtils.isEmpty(item.t.feedContent)) {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(item.t.feedContent);
            } else {
                rightIv.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
            }
        } else if (item.t.feedType == FeedTypeEvent.V10_EMERGENCY_CONTACT.type) {
            rightTv.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.feed_msg_right_sos_img);
        } else {
            // feedType values that match none of the constants leave the right side empty.
            rightIv.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
        }

        // The position is compared against the size of all data, headers included, so only the
        // very last entry in the list hides its line.
        if (getItemPosition(item) == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}

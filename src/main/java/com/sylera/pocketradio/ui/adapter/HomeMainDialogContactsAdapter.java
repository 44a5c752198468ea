/*
 * Shows a sectioned contact list. Headers are bound in convertHeader, and convert binds type 1
 * rows as full contacts with name, steps, activity indicator and device badge, and type 2 rows as
 * pending entries with only avatar and nickname. The data list starts as null and is supplied
 * later by the caller.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.ContactsSectionEntity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.util.GlideUtils;

//联系人展示的适配器
public class HomeMainDialogContactsAdapter extends BaseSectionQuickAdapter<ContactsSectionEntity, BaseViewHolder> {

    public HomeMainDialogContactsAdapter() {
        super(R.layout.item_contacts_header_new, null);
        addItemType(1, R.layout.item_contactlist_new);
        addItemType(2, R.layout.item_pending_list_new);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, ContactsSectionEntity item) {
        // A null or empty header is replaced with "" on the item itself, then the header text is
        // hidden whenever it is empty.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }

        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
        // The divider line is removed only for the header at adapter position 0, so the first
        // section has no line above it.
        helper.setGone(R.id.vHeadLine, getItemPosition(item) == 0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactsSectionEntity item) {
        switch (item.getItemType()) {
            case 1: {
                bindTemplate1(helper, item);
            }
            break;

            case 2: {
                bindTemplate2(helper, item);
            }
            break;
        }
    }

    private void bindTemplate1(@NonNull BaseViewHolder helper, ContactsSectionEntity item) {
        ContactInfoBean data = item.t;
        ImageView ivHead = helper.getView(R.id.iv_head);
        View linUsering = helper.getView(R.id.linUsering);

        GlideUtils.setImage(getContext(), ivHead, data.friendAvatar, R.mipmap.ic_avatar_default);
        // A non-empty remark takes priority over the friend's nickname.
        helper.setText(R.id.tv_name, StringUtils.isEmpty(data.remark) ? data.friendNick : data.remark);
        TextView tvSteps = helper.getView(R.id.tv_steps);
        // A step count of exactly 0 shows a not-available message instead of a zero count.
        if (item.t.todayStep == 0) {
            tvSteps.setText("未获取到步数信息");
        } else {
            tvSteps.setText(item.t.todayStep + "步");
        }

        linUsering.setVisibility(data.behaviorDoing == 1 ? View.VISIBLE : View.GONE);

        // The device badge shows only for child accounts whose appid matches one of the two listed
        // values; every other case hides it with setVisible(false), which keeps its space in the
        // layout.
        if (item.t.isChild == 1) {
            if (StringUtils.equals(item.t.appid, "30000")) {
                helper.setVisible(R.id.device_img, true);
                helper.setImageResource(R.id.device_img, R.drawable.v10_img);
            } else if (StringUtils.equals(item.t.appid, "100000")) {
                helper.setVisible(R.id.device_img, true);
                helper.setImageResource(R.id.device_img, R.drawable.shichuang_img);
            } else {
                helper.setVisible(R.id.device_img, false);
            }
        } else {
            helper.setVisible(R.id.device_img, false);
        }
    }

    private void bindTemplate2(@NonNull BaseViewHolder helper, ContactsSectionEntity item) {
        ContactInfoBean data = item.t;
        ImageView ivHead = helper.getView(R.id.iv_head);

        GlideUtils.setImage(getContext(), ivHead, data.friendAvatar, R.mipmap.ic_avatar_default);
        helper.setText(R.id.tv_name, data.friendNick);
    }
}

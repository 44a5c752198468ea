/*
 * Binds family member cards. A row marked valid shows a member, with avatar, name, invite date and
 * a blurred copy of the avatar behind it. Any other row shows an add entry with a background
 * drawable taken from the item. Any exception thrown while binding is caught and ignored, leaving
 * the row as far as it got.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.HhFamliyUserChildBean;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.util.GlideUtils;

public class HeHuanFamliyUserAdapter extends BaseQuickAdapter<HhFamliyUserChildBean, BaseViewHolder> {

    public HeHuanFamliyUserAdapter() {
        super(R.layout.item_he_huan_famliy_user_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HhFamliyUserChildBean item) {
        try {
            ShapeableImageView user_avator = (ShapeableImageView) (holder.getView(R.id.user_avator));
            TextView invite_name = (TextView) holder.getView(R.id.invite_name);
            TextView invite_time = (TextView) holder.getView(R.id.invite_time);
            GlideUtils.setImage(user_avator.getContext(), user_avator, item.avatar, R.drawable.transparent);
            invite_name.setText(item.name);
            // createTime is epoch milliseconds, shown as a date only after the invite label.
            invite_time.setText("邀请时间:" + TimeUtils.millis2String(item.createTime, "yyyy/MM/dd"));
            // isValidData toggles the two panels: true hides linAdd and shows linUser, and false
            // does the reverse.
            holder.setGone(R.id.linAdd, item.isValidData);
            holder.setGone(R.id.linUser, !item.isValidData);
            ImageView bgHead = holder.getView(R.id.bgHead);
            if (item.isValidData) {
                // blurred avatar as the card background
                Glide.with(bgHead.getContext()).asBitmap().load(item.avatar).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // fastBlur scales the bitmap by 0.3 before blurring with radius 20, so the
                        // blur is computed on a smaller copy.
                        Bitmap data = ImageUtils.fastBlur(resource, 0.3f, 20f);
                        bgHead.setImageBitmap(data);
                    }
                });
            } else {
                // Invalid entries show the drawable whose id the item carries in resounceId.
                bgHead.setImageResource(item.resounceId);
            }
        } catch (Exception e) {
        }
    }
}

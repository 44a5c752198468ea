/*
 * Shows gift card covers as a sectioned list. The constructor derives one cover height from the
 * screen width and maps each item type to a layout. convert then dispatches by type to one of two
 * templates, both of which stretch the cover to that shared height and load the card image with
 * Glide. Header rows get a text that is hidden when empty.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.VipCardListChildBean;
import com.sylera.pocketradio.model.section.VipCardSectionEntity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 礼品卡封面列表
 *
 */

public class GiftCardTypeListAdapter extends BaseSectionQuickAdapter<VipCardSectionEntity, BaseViewHolder> {

    /**
     * Both defaults are overwritten in the constructor, and only vActivityHeight is read when
     * binding.
     */
    int vWidth = 355;
    int vActivityHeight = 226;

    public GiftCardTypeListAdapter() {
        super(R.layout.item_giftcardtypelist_header, null);
        vWidth = ScreenUtils.getAppScreenWidth();

        // The cover height is 0.637 of the screen width less 20 dp. For example, a 1080 px screen
        // at density 3 gives (1080 - 60) × 0.637 = 649.74, truncated to 649 px.
        double coverHeight = (vWidth - SizeUtils.dp2px(20)) * 0.637;

        vActivityHeight = (int) coverHeight;

        // -99 is the section header type
        addItemType(-99, R.layout.item_giftcardtypelist_header);

        // Types 1 and 2 select the two card templates, and -1 maps to an empty layout that convert
        // leaves unbound.
        addItemType(1, R.layout.item_giftcard_dztype_layout);
        addItemType(2, R.layout.item_giftcard_sttype_layout);

        addItemType(-1, R.layout.item_service_empty_layout);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, VipCardSectionEntity item) {
        // A null header is replaced with "" on the item itself, and the text view is then hidden.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(BaseViewHolder holder, VipCardSectionEntity item) {
        switch (item.getItemType()) {
            case 1:
                bindTemplate1(holder, item);
                break;
            case 2:
                bindTemplate2(holder, item);
                break;
            // Rows of type -99 that reach convert get the same header handling as convertHeader.
            case -99:
                if (TextUtils.isEmpty(item.header)) {
                    item.header = "";
                }
                holder.setText(R.id.tv_header, item.header);
                holder.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
                break;
            default:
                break;
        }
    }

    /**
     * Fixes the cover height and loads the image with a transparent placeholder and a colour on
     * error. It then fills the tag text, the price and the price suffix.
     */
    private void bindTemplate1(BaseViewHolder holder, VipCardSectionEntity item) {
        VipCardListChildBean childBean = item.t;

        ImageView imageView = (ImageView) holder.getView(R.id.ivCover);
        ViewGroup.LayoutParams coverLayoutParams = imageView.getLayoutParams();

        coverLayoutParams.height = vActivityHeight;

        imageView.setLayoutParams(coverLayoutParams);

        Glide.with(getContext())
                .load(childBean.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(imageView);

        String tags = childBean.tags;

        holder.setText(R.id.tvCardDesc, "" + tags);

        holder.setText(R.id.tvPrice, "" + childBean.price);

        // durationType 1 to 5 picks the period unit; any other value keeps the day unit set as the
        // default.
        String timDesc = "天";
        if (1 == childBean.durationType) {
            timDesc = "天";
        } else if (2 == childBean.durationType) {
            timDesc = "月";
        } else if (3 == childBean.durationType) {
            timDesc = "年";
        } else if (4 == childBean.durationType) {
            timDesc = "季";
        } else if (5 == childBean.durationType) {
            timDesc = "半年";
        }

        // A duration of 1 shows only the unit; otherwise the count comes before it. For example,
        // duration 3 with type 2 gives "/3月", and duration 1 gives "/月".
        holder.setText(R.id.tvPriceDesc, "/" + (childBean.duration == 1 ? "" : childBean.duration + "") + timDesc);

    }

    /**
     * Uses the same cover sizing and image loading as bindTemplate1, with no text fields. The cast
     * needs ivCover in this layout to be a ShapeableImageView.
     */
    private void bindTemplate2(BaseViewHolder holder, VipCardSectionEntity item) {
        VipCardListChildBean childBean = item.t;

        ShapeableImageView imageView = (ShapeableImageView) holder.getView(R.id.ivCover);
        ViewGroup.LayoutParams coverLayoutParams = imageView.getLayoutParams();

        coverLayoutParams.height = vActivityHeight;

        imageView.setLayoutParams(coverLayoutParams);

        Glide.with(getContext())
                .load(childBean.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(imageView);

    }

}

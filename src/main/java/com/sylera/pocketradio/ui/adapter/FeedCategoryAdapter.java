/*
 * Shows categories as a name and an image, and marks selected ones with the text's selected state
 * and a cover overlay. Selection changes are sent as partial updates with the SELECTED_CHANGE
 * payload, so only updateSelect runs again instead of a full bind. setSelected picks the first
 * item for an empty id, or matches by id otherwise.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.FeedImgBannerResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class FeedCategoryAdapter extends BaseQuickAdapter<FeedImgBannerResult.ListBean, BaseViewHolder> {


    public FeedCategoryAdapter() {
        super(R.layout.item_feed_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedImgBannerResult.ListBean item) {
        updateSelect(helper, item);
    }

    /**
     * The image depends on type and URL. A null type gives a transparent image. A type with an
     * empty URL gives the launcher icon. Otherwise the URL is loaded through GlideUtils.
     */
    private void updateSelect(BaseViewHolder helper, FeedImgBannerResult.ListBean item) {
        helper.setText(R.id.tvDes, item.name + "");
        TextView tvDes = helper.getView(R.id.tvDes);
        if (item.isSelected) {
            tvDes.setSelected(true);
            helper.setGone(R.id.iv_select_cover, false);
        } else {
            tvDes.setSelected(false);
            helper.setGone(R.id.iv_select_cover, true);
        }
        ImageView gpuImageView = helper.getView(R.id.gpu_imageview);
        if (item.type == null) {
            gpuImageView.setImageResource(R.drawable.transparent);
        } else {
            if (StringUtils.isEmpty(item.imgUrl)) {
                gpuImageView.setImageResource(R.mipmap.ic_launcher_app);
            } else {
                GlideUtils.setImage(gpuImageView.getContext(), gpuImageView, item.imgUrl, R.drawable.transparent);
            }
        }
    }


    /**
     * The payload token that resetSelected and setSelected pass to notifyItemChanged.
     */
    public static final String SELECTED_CHANGE = "selected_change";


    /**
     * Only the first payload is read. If it is the selection token, the name, the selection state
     * and the image are refreshed.
     */
    @Override
    protected void convert(BaseViewHolder helper, FeedImgBannerResult.ListBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (SELECTED_CHANGE.equals((String) payloads.get(0))) {
            updateSelect(helper, item);
        }

    }

    /**
     * Clears every flag and sends one partial update per item, so n items give n notifications.
     */
    public void resetSelected() {
        int index = 0;
        for (FeedImgBannerResult.ListBean bean : getData()) {
            bean.isSelected = false;
            notifyItemChanged(index, SELECTED_CHANGE);
            index++;
        }
    }

    /**
     * An empty id with data present clears everything, then selects item 0, which is notified
     * twice. An empty id with an empty list falls to the loop, which runs zero times. Otherwise
     * ids are compared as strings: id "12" selects the bean whose id is 12 and clears the rest,
     * and when no id matches, nothing stays selected.
     */
    public void setSelected(String id) {
        if (StringUtils.isEmpty(id) && !CollectionUtils.isEmpty(getData())) {
            resetSelected();
            getData().get(0).isSelected = true;
            notifyItemChanged(0, SELECTED_CHANGE);
        } else {
            for (int i = 0; i < getData().size(); i++) {
                FeedImgBannerResult.ListBean bean = getData().get(i);
                if (StringUtils.equals(String.valueOf(bean.id), id)) {
                    bean.isSelected = true;
                } else {
                    bean.isSelected = false;
                }
                notifyItemChanged(i, SELECTED_CHANGE);
            }
        }
    }
}

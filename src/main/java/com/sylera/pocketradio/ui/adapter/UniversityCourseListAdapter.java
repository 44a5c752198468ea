/*
 * Binds each course item to a cell showing its name and a cover image loaded with Glide.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.UniversityCourseListBean;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class UniversityCourseListAdapter extends BaseQuickAdapter<UniversityCourseListBean, BaseViewHolder> {

    /**
     * Computed once when the adapter is created. It is used as both width and height in
     * override(), so Glide decodes a 174dp square whatever the view's actual size.
     */
    private int itemWidth = SizeUtils.dp2px(174);

    public UniversityCourseListAdapter() {
        super(R.layout.item_university_course_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UniversityCourseListBean item) {
        ((TextView)(helper.getView(R.id.tv_name))).setText(item.name);
        ShapeableImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item.coverUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .override(itemWidth, itemWidth)
                .into(imageView);
    }
}

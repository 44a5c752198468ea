/*
 * Binds goods type cards. Each row loads a type image with Glide, shows the name with escaped line
 * breaks expanded, and sizes its content box as fixed fractions of the screen width.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsTypeListAdapter extends BaseQuickAdapter<HomeServiceMainBean, BaseViewHolder> {

    /**
     * Holds 500 until the first bind, and every bind reads the current screen width again before
     * use.
     */
    int appScreenWidth;

    public GoodsTypeListAdapter() {
        super(R.layout.item_goodstype_layout);
        appScreenWidth = 500;

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeServiceMainBean item) {
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        bindViewCommon(holder, item);
    }

    private void bindViewCommon(BaseViewHolder holder, HomeServiceMainBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.ivCover);
        Glide.with(getContext())
                .load(item.typeImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(imageView);

        // turn literal "\n" sequences from the server into real line breaks
        String name = item.getName();
        // Only the two-character sequence backslash-n is replaced, so names without it pass
        // unchanged, and a null or empty name is set as is.
        if (!StringUtils.isEmpty(name) && name.contains("\\n")) {
            name = name.replace("\\n", "\n");
        }

        holder.setText(R.id.tvName, name);


        appScreenWidth = ScreenUtils.getAppScreenWidth();
        RelativeLayout rlAlbum = (RelativeLayout) holder.getView(R.id.relContent);
        ViewGroup.LayoutParams vlayoutParams = rlAlbum.getLayoutParams();
        // The box is 0.464 of the screen width wide and 0.672 of it tall, both truncated; for
        // example, a 1080 px screen gives 501 × 725 px.
        double height = appScreenWidth * 0.672;
        double width = appScreenWidth * 0.464;
        vlayoutParams.height = (int) height;
        vlayoutParams.width = (int) width;


        rlAlbum.setLayoutParams(vlayoutParams);
    }

}

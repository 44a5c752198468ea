/*
 * Shows VIP card cover images. Each row's content height is derived from the screen width, and one
 * selected item is tracked through the select flag on the data beans. restSelect clears every flag
 * and setSelect marks one position. Both refresh the whole list, and convert then shows tvSelect
 * only on the selected item.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.VipCardCoversResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class VipCardCoverAdapter extends BaseQuickAdapter<VipCardCoversResult.ListBean,BaseViewHolder> {





    public VipCardCoverAdapter() {
        super(R.layout.item_vipcardcaver_layout);
        // The field initializers below run before this body, so their literal values are always
        // replaced here. Example: width 1080 at density 3 gives (1080 - 60) * 0.637 = 649.74,
        // which is cast down to 649.
        vWidth=ScreenUtils.getAppScreenWidth();
        vActivityHeight=(int)((vWidth-SizeUtils.dp2px(20))*0.637);
    }

    int vWidth=355;
    int vActivityHeight=226;
    private String emptyStr="";
    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipCardCoversResult.ListBean item) {


        ShapeableImageView ivCover=holder.getView(R.id.ivCover);
        RelativeLayout relContent=holder.getView(R.id.relContent);;
        ViewGroup.LayoutParams layoutParams = relContent.getLayoutParams();
        // Only the height is forced. The width stays as the layout defines it.
        layoutParams.height=vActivityHeight;
        relContent.setLayoutParams(layoutParams);


        Glide.with(getContext())
                .load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);



        // setGone(true) hides the marker, so it is visible only when item.select is true.
        holder.setGone(R.id.tvSelect,!item.select);
    }


    /**
     * Does nothing when the data list is null or empty. Otherwise it clears every flag and rebinds
     * all rows.
     */
    public void restSelect(){
        if (!CollectionUtils.isEmpty(getData())){
            for (int i=0;i<getData().size();i++){
                getData().get(i).select=false;
            }
            notifyDataSetChanged();
        }
    }
    public void setSelect(int pos){
        if (!CollectionUtils.isEmpty(getData())){
            for (int i=0;i<getData().size();i++){
                // A pos outside 0..size-1 matches no index, so every item ends up unselected.
                getData().get(i).select=(pos==i);
            }
            notifyDataSetChanged();
        }
    }

}

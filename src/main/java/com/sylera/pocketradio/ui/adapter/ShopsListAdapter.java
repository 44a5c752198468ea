/*
 * Binds each ShopBean to a shop grid cell. It sizes a square cover to half the screen width less
 * 30dp, loads the shop icon with Glide, and fills in the title, the distance and a status tag
 * chosen by serviceStatus. convert hands every row straight to bindView1, so all per-row work
 * happens there.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShopsListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopsListAdapter() {
        super(R.layout.item_shop_layout);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopBean bean) {
        bindView1(holder,bean);
    }

    private void bindView1(BaseViewHolder holder,ShopBean bean){
        RelativeLayout relCover=holder.getView(R.id.relCover);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        // Worked example: a 1080px screen at density 3 gives dp2px(30) = 90, so (1080 - 90) / 2 =
        // 495px. Integer division drops any odd pixel. Height uses the same formula, which keeps
        // the cover square.
        layoutParams.width=(ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(30))/2;
        layoutParams.height=(ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(30))/2;
        relCover.setLayoutParams(layoutParams);

        ImageView ivCover=holder.getView(R.id.ivCover);
        TextView tvServiceTag=holder.getView(R.id.tvServiceTag);


        // DiskCacheStrategy.ALL caches both the source and the decoded image. The transparent
        // drawable shows while loading, and a solid colour shows if the load fails.
        Glide.with(getContext())
                .load(bean.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);


        holder.setText(R.id.tvTitle,bean.tenantName);
        // The distance is appended as-is after a fixed prefix, and no unit is added here.
        holder.setText(R.id.tvDistance,"距您"+bean.distance);

        //0:即将开通，1:营业中，2:休息中
        if (bean.serviceStatus==0){
            tvServiceTag.setBackgroundResource(R.drawable.service_blue_conner6);
            tvServiceTag.setText("即将开通");
            tvServiceTag.setVisibility(View.VISIBLE);

        }else if (bean.serviceStatus==1){
            tvServiceTag.setBackgroundResource(R.drawable.service_blue_conner6);
            tvServiceTag.setText("营业中");
            // Status 1 still sets the background and text, but the tag is hidden.
            tvServiceTag.setVisibility(View.GONE);

        }else if (bean.serviceStatus==2){
            tvServiceTag.setBackgroundResource(R.drawable.service_gary_conner6);
            tvServiceTag.setText("休息中");
            tvServiceTag.setVisibility(View.VISIBLE);
        }
    }
}

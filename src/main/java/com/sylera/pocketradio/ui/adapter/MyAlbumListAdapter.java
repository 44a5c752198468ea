/*
 * Binds a sectioned album grid whose content rows show a cover image, a play marker for video
 * entries and, in edit mode, a selection marker. Selection state lives on each MyAlbumInfoBean, so
 * resetEdit and setSelect change the beans and then tell the adapter to redraw. Load-more support
 * comes from the LoadMoreModule interface.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.section.MyAlbumSectionEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的专辑适配器
 */
public class MyAlbumListAdapter extends BaseSectionQuickAdapter<MyAlbumSectionEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Edit-mode flag, read only while binding; after changing it the caller must refresh the rows
     * for the selection markers to show or hide.
     */
    public boolean isEdit;
    public MyAlbumListAdapter() {
        super(R.layout.item_album_header,null);
        addItemType(1, R.layout.item_myalbum_layout);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, MyAlbumSectionEntity homeHeartSoundSectionEntity) {
        // A null header is turned into an empty string, and an empty header hides the title view.
        if(TextUtils.isEmpty(homeHeartSoundSectionEntity.header)) {
            homeHeartSoundSectionEntity.header = "";
        }
        baseViewHolder.setText(R.id.tv_header, homeHeartSoundSectionEntity.header);
        baseViewHolder.setGone(R.id.tv_header,TextUtils.isEmpty(homeHeartSoundSectionEntity.header));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAlbumSectionEntity myAlbumSectionEntity) {
        // Only type 1 is bound; any other type is left as inflated.
        switch (myAlbumSectionEntity.getItemType()) {
            case 1:
                bindTemplate1(baseViewHolder, myAlbumSectionEntity);
                break;
        }
    }

    /**
     * If the entity has no content object, nothing is bound and the row's views stay untouched.
     */
    private void bindTemplate1(BaseViewHolder holder, MyAlbumSectionEntity model) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageView ivIsSelect = holder.getView(R.id.ivIsSelect);
        if (model.t != null) {
            MyAlbumInfoBean myAlbumInfoBean = model.t;
            String strImg ="";
            // A video entry wins over an image entry: it shows the play marker and uses the
            // video's image. An image entry hides the marker.
            if (myAlbumInfoBean.videoVo!=null){
                holder.setVisible(R.id.ivPlay,true);
                strImg=myAlbumInfoBean.videoVo.imgUrl;
            }else if (myAlbumInfoBean.imgVo!=null){
                holder.setVisible(R.id.ivPlay,false);
                strImg= myAlbumInfoBean.imgVo.imgUrl;
            }
            //加载封面图
            Glide.with(getContext())
                    .load(strImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)//占位图
                    .error(R.color.color_f92)//错误图
                    .into(ivCover);
            // The marker reflects the bean's isSelect but is visible only while isEdit is set.
            ivIsSelect.setSelected(myAlbumInfoBean.isSelect);
            ivIsSelect.setVisibility(isEdit?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Clears isSelect on every entity that has a content bean, then redraws the whole list.
     */
    public void resetEdit(){
        List<MyAlbumSectionEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            MyAlbumSectionEntity model = list.get(i);
            if(model.t!=null){
                model.t.isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips isSelect for the entity at position in getData() and redraws only that row, so calling
     * it twice restores the old state. A position outside the list, or an entity without a content
     * bean, does nothing.
     */
    public void setSelect(int position){
        List<MyAlbumSectionEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if(position==i){
                MyAlbumSectionEntity model = list.get(i);
                if(model.t!=null){
                    model.t.isSelect = !model.t.isSelect;
                    notifyItemChanged(position);
                }
            }
        }
    }
}

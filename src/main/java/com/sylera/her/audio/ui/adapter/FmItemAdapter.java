/*
 * Binds FM album content rows into the item_fm layout, showing each row's title, cover, selected
 * state and collect label. The playing entry is read from PlayListDataSource when the adapter is
 * built and read again by refreshCheckeds. refreshCheckeds rewrites every model's isCheck, and
 * convert draws the highlight from that flag. The city entity passed to setItemCityEntity decides
 * whether the collect label is shown at all.
 */
package com.sylera.her.audio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.her.audio.R;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class FmItemAdapter extends BaseQuickAdapter<AudioAlbumContentInfoBean, BaseViewHolder> {
    FmCityResult.FmCityEntity itemCityEntity;
    AudioEntity playSong;

    public FmItemAdapter() {
        super(R.layout.item_fm);
        playSong = PlayListDataSource.getInstance().getPlaySong();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioAlbumContentInfoBean item) {
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.title, item.title + "");
        ImageView imageView = helper.getView(R.id.ivCover);
        GlideUtils.setImage(imageView.getContext(), imageView, item.imgUrl, R.drawable.transparent);

        TextView tvTitle = helper.getView(R.id.title);
        TextView tvCollect = helper.getView(R.id.tvCollect);
        // check state
        tvTitle.setSelected(item.isCheck);
        helper.setGone(R.id.tvSelect, !item.isCheck);
        // The collect label shows only when a city entity has been set and its id equals the
        // string "-1". With no city set it stays hidden.
        if (itemCityEntity != null) {
            tvCollect.setVisibility(StringUtils.equals(itemCityEntity.id, "-1") ? View.VISIBLE : View.GONE);
        } else {
            tvCollect.setVisibility(View.GONE);
        }

        // The label text comes from the model's isCollect flag even when the label is hidden, so
        // it is already correct once the city changes and rows rebind.
        tvCollect.setText(item.isCollect ? "收藏" : "取消");
    }


    public void setItemCityEntity(FmCityResult.FmCityEntity itemCityEntity) {
        this.itemCityEntity = itemCityEntity;
    }

    /**
     * Marks as checked each row whose title equals the playing entry's name, clears all other
     * rows, and returns the index of the last match. For example, titles [A, B, B] with B playing
     * give 2. It returns 0 when row 0 matches, when nothing matches, and when the list is empty.
     * Only the models change, so rows redraw when the adapter is next notified.
     */
    public int refreshCheckeds() {
        playSong = PlayListDataSource.getInstance().getPlaySong();
        List<AudioAlbumContentInfoBean> list = getData();
        int index = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0, len = list.size(); i < len; i++) {
                AudioAlbumContentInfoBean model = list.get(i);
                boolean isCheck = model.isCheck;
                if (playSong != null && StringUtils.equals(playSong.getName(), model.title)) {
                    isCheck = true;
                    index = i;
                } else {
                    isCheck = false;
                }
                model.isCheck = isCheck;
            }
        }
        return index;
    }
}

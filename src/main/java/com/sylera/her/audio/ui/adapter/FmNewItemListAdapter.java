/*
 * Sectioned version of the FM content list: header rows show a section title, and content rows use
 * the same item_fm binding as FmItemAdapter. Each FmSectionEntity is either a header or wraps an
 * AudioAlbumContentInfoBean in t. refreshCheckeds marks the playing entry across the flat list,
 * and the city entity from setItemCityEntity controls whether collect labels are visible.
 */
package com.sylera.her.audio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.her.audio.R;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.model.FmSectionEntity;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FmNewItemListAdapter extends BaseSectionQuickAdapter<FmSectionEntity, BaseViewHolder> {
    FmCityResult.FmCityEntity itemCityEntity;
    AudioEntity playSong;

    public FmNewItemListAdapter() {
        // Headers use item_fmcity_header and the list starts with no data. TEMPLATE_TYPE_1 content
        // rows are mapped to the item_fm layout.
        super(R.layout.item_fmcity_header, null);
        // 单rv列表，添加type多布局管理
        addItemType(FmSectionEntity.TEMPLATE_TYPE_1, R.layout.item_fm);
        playSong = PlayListDataSource.getInstance().getPlaySong();
    }

    @Override
    protected void convertHeader(// header 刷新
                                 @NonNull BaseViewHolder helper,
                                 @NonNull FmSectionEntity item) {
        // A null header is replaced with "" so setText never receives null. The header TextView is
        // then hidden for empty titles.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.getView(R.id.tv_header)
                .setVisibility(!TextUtils.isEmpty(item.header) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FmSectionEntity item) {
        // Only TEMPLATE_TYPE_1 is bound. Rows of any other type keep whatever their layout or a
        // previous binding left in the views.
        switch (item.getItemType()) {
            case FmSectionEntity.TEMPLATE_TYPE_1:
                bindTemplate1(helper, item);
                break;

            default:
                break;
        }
    }

    private void bindTemplate1(BaseViewHolder helper, FmSectionEntity item) {
        // For content rows t holds the album content. Header rows are bound by convertHeader and
        // do not reach this method.
        AudioAlbumContentInfoBean model = item.t;

        helper.setText(R.id.title, model.title + "");
        ImageView imageView = helper.getView(R.id.ivCover);
        GlideUtils.setImage(imageView.getContext(), imageView, model.imgUrl, R.drawable.transparent);

        TextView tvTitle = helper.getView(R.id.title);
        TextView tvCollect = helper.getView(R.id.tvCollect);
        // check state
        tvTitle.setSelected(model.isCheck);
        helper.setGone(R.id.tvSelect, !model.isCheck);
        // As in FmItemAdapter, the collect label is visible only when a city is set and its id
        // equals the string "-1".
        if (itemCityEntity != null) {
            tvCollect.setVisibility(StringUtils.equals(itemCityEntity.id, "-1") ? View.VISIBLE : View.GONE);
        } else {
            tvCollect.setVisibility(View.GONE);
        }

        tvCollect.setText(model.isCollect ? "收藏" : "取消");
    }


    public void setItemCityEntity(FmCityResult.FmCityEntity itemCityEntity) {
        this.itemCityEntity = itemCityEntity;
    }

    public int refreshCheckeds() {
        playSong = PlayListDataSource.getInstance().getPlaySong();
        List<FmSectionEntity> list = getData();
        int index = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0, len = list.size(); i < len; i++) {
                FmSectionEntity sectionModel = list.get(i);
                // Header rows are skipped, but the index still counts them. The returned value is
                // therefore a position in the flat list: [header, A, header, B] with B playing
                // gives 3. It also returns 0 when there is no match.
                if(sectionModel.isHeader)continue;
                AudioAlbumContentInfoBean model = sectionModel.t;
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

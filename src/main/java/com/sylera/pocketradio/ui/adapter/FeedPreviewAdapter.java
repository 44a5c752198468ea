/*
 * Binds picked media items to preview thumbnails. An item carrying an embedded image string from
 * LocalMediaExtras.getDbImg is shown by decoding that string directly. All other items are loaded
 * by Glide from their available path.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.util.LocalMediaExtras;

import android.net.Uri;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

public class FeedPreviewAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public FeedPreviewAdapter() {
        super(R.layout.item_feedprewiew);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        ImageView imageView = holder.getView(R.id.ivCover);

        if (StringUtils.isEmpty(LocalMediaExtras.getDbImg(item))) {

            // A content-scheme path becomes a Uri only when the item is neither cropped nor
            // compressed; otherwise Glide gets the path string itself.
            String path = item.getAvailablePath();
            Glide.with(getContext())
                    .load(PictureMimeType.isContent(path)
                            && !item.isCut()
                            && !item.isCompressed() ? Uri.parse(path) : path)
                    .optionalCenterInside()
                    .placeholder(R.color.app_color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            // The embedded string is Base64-decoded to bytes and turned into a bitmap during
            // binding, with no Glide caching or placeholder.
            imageView.setImageBitmap(ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(LocalMediaExtras.getDbImg(item))));
        }
    }

}

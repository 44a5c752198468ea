/*
 * Vertical strip of photos built from a list of image entries, each shown in its own ImageView and
 * loaded with Glide. setImageInfo replaces all children and sizes each view from the entry's
 * "width*height" string or a default height. It then returns the summed height of all views. Taps
 * are mapped back to the child's position and passed to the registered OnPhotoClickListener.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.ImageSizeBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PhotosWidget extends LinearLayout implements View.OnClickListener {
    /**
     * TAG
     */
    private static final String TAG = PhotosWidget.class.getCanonicalName();
    private int defheight = SizeUtils.dp2px(228);

    public PhotosWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置图片信息
     *
     * @param imgArray
     */
    public int setImageInfo(List<ImageBean> imgArray) {
        // Earlier photos are removed first, so each call shows only the given list. A null list
        // throws at size().
        removeAllViews();
        int height = 0;
        for (int i = 0; i < imgArray.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            ImageSizeBean sizeBean = null;
            if (!TextUtils.isEmpty(imgArray.get(i).imgSize)) {
                sizeBean = getCoverPrams(imgArray.get(i).imgSize);
            }
            // Every photo spans the screen width minus 20dp; only its height varies.
            LayoutParams layout = new LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Height follows the entry's ratio, vHight / vWidth, times the layout width. A missing
            // size string, a string without a second part, or a zero side gives the 228dp default.
            if (sizeBean != null && sizeBean.vWidth != 0 && sizeBean.vHight != 0) {
                float h = (float) (sizeBean.vHight / sizeBean.vWidth) * layout.width;
                layout.height = (int) h;
            } else {
                layout.height = defheight;
            }
            height += layout.height;
            imageView.setLayoutParams(layout);
            imageView.setOnClickListener(this);

            // The memory cache is skipped and a thumbnail at 20 percent of full size is shown
            // first. The same drawable serves as placeholder and as error image.
            Glide
                    .with(getContext())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(imgArray.get(i).imgUrl)
                    .thumbnail(0.2f)
                    .placeholder(R.drawable.imgBgf92)
                    .error(R.drawable.imgBgf92)
                    .into(imageView);

            addView(imageView);
        }
        return height;
    }

    /**
     * 点击回调
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(ViewGroup parent, int index);
    }

    private OnPhotoClickListener mPhotoClickListener;

    public void setPhotoClickListener(OnPhotoClickListener mPhotoClickListener) {
        this.mPhotoClickListener = mPhotoClickListener;
    }


    @Override
    public void onClick(View v) {
        // Finds the tapped view's index by identity among the children, which follow the list
        // order from setImageInfo.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == v) {
                // 匹配接口
                if (mPhotoClickListener != null) {
                    mPhotoClickListener.onPhotoClick(PhotosWidget.this, i);
                }
                break;
            }
        }
    }


    /**
     * @param size 224*224
     */
    public ImageSizeBean getCoverPrams(String size) {
        // Splits on a literal asterisk, so "224*224" gives width 224 and height 224. Fewer than
        // two parts returns null, and non-numeric parts make parseInt throw NumberFormatException.
        String[] split = size.split("\\*");
        ImageSizeBean imageSizeBean = new ImageSizeBean();

        if (split != null && split.length > 1) {
            imageSizeBean.vWidth = Integer.parseInt(split[0]);
            imageSizeBean.vHight = Integer.parseInt(split[1]);
            return imageSizeBean;
        }
        return null;
    }


}

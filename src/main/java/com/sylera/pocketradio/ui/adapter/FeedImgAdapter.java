/*
 * Sizes each feed image cell from the image's "width*height" string before showing it. setImgCount
 * picks the mode. Above one, cells share a fixed height and take their width from the clamped
 * aspect ratio. The default of one gives a single large image sized against the screen. Both modes
 * parse the size with getCoverPrams and write the adjusted layout params back to the image view at
 * the end of convert.
 */
package com.sylera.pocketradio.ui.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.ImageSizeBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class FeedImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private int imgCount = 1;
    /**
     * Grid cell height in dp, which is also the base the grid width is scaled from.
     */
    private int mutheight = 228;

    public FeedImgAdapter() {
        super(R.layout.item_feedimg);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        ImageView imageView = holder.getView(R.id.ivFeedImg);
        GlideUtils.loadCacheListImage(getContext(), item.imgUrl, item.imgUrl, imageView, R.drawable.transparent);
        // The cast needs the image view's parent in item_feedimg to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        if (imgCount >1) {
            coverLayoutParams.height = SizeUtils.dp2px(mutheight);
            // An empty size or a bare "*" skips the ratio maths and falls back to a square cell.
            if (!StringUtils.isEmpty(item.imgSize) && !StringUtils.equals(item.imgSize, "*")) {
                // Rejecting a zero height keeps the division below from throwing
                // ArithmeticException.
                if (getCoverPrams(item.imgSize) != null && getCoverPrams(item.imgSize).vHight != 0) {
                    ImageSizeBean coverPrams = getCoverPrams(item.imgSize);
                    BigDecimal num1 = new BigDecimal(coverPrams.vWidth);
                    BigDecimal num2 = new BigDecimal(coverPrams.vHight);
                    BigDecimal num3 = new BigDecimal(mutheight);
                    // The ratio is width over height, rounded to two places and clamped to
                    // 0.75..1.33. For example, "1920*1080" gives 1.78, which is clamped to 1.33;
                    // times 228 that is 303.24, so the cell is 303 dp wide.
                    BigDecimal divNum4 = num1.divide(num2, 2, RoundingMode.HALF_UP);
                    // clamp the aspect ratio of grid images
                    if (divNum4.doubleValue() < 0.75) {
                        divNum4 = new BigDecimal(0.75d);
                    }
                    if (divNum4.doubleValue() > 1.33) {
                        divNum4 = new BigDecimal(1.33d);
                    }
                    Log.e("BigDecimal", "divNum4=" + divNum4 + "num1=" + num1 + "num2=" + num2 + "num3" + num3);
                    BigDecimal mulNum2 = divNum4.multiply(num3, MathContext.DECIMAL32);
                    Log.e("BigDecimal", "mulNum2=" + mulNum2);
                    double vwidth = mulNum2.intValue();
                    Log.e("BigDecimal", "vwidth=" + vwidth);
                    if (vwidth != 0) {
                        coverLayoutParams.width = SizeUtils.dp2px((int) Math.round(vwidth));
                    }
                } else {
                    coverLayoutParams.width = SizeUtils.dp2px(mutheight);
                }
            } else {
                coverLayoutParams.width = SizeUtils.dp2px(mutheight);
            }
        } else {
            // The single-image width is the screen width minus 100 dp, and the height starts at
            // half the screen and may be replaced below, all in pixels.
            coverLayoutParams.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(70) - SizeUtils.dp2px(20) - SizeUtils.dp2px(10);
            coverLayoutParams.height = ScreenUtils.getAppScreenHeight() / 2;
            if (!StringUtils.isEmpty(item.imgSize) && !StringUtils.equals(item.imgSize, "*")) {
                if (getCoverPrams(item.imgSize) != null && getCoverPrams(item.imgSize).vHight != 0) {
                    ImageSizeBean coverPrams = getCoverPrams(item.imgSize);
                    int vheight = coverLayoutParams.height;
                    int vwidth = coverLayoutParams.width;
                    BigDecimal num1 = new BigDecimal(coverPrams.vWidth);
                    BigDecimal num2 = new BigDecimal(coverPrams.vHight);
                    BigDecimal num3 = new BigDecimal(coverLayoutParams.width);
                    BigDecimal num4 = new BigDecimal(coverLayoutParams.height);
                    BigDecimal divNum4 = num1.divide(num2, 2, RoundingMode.HALF_UP);
                    // Wide images keep the full width and take height = width / ratio, with the
                    // ratio capped at 2.3333. For example, 980 px wide with "1920*1080" (1.78)
                    // gives 550 px.
                    if (divNum4.doubleValue() >= 1) {
                        if (divNum4.doubleValue() > 2.3333) {
                            divNum4 = new BigDecimal(2.3333d);
                        }

                        double vheightD = num3.divide(divNum4, 2, RoundingMode.HALF_UP).intValue();
                        if (vheightD != 0) {
                            coverLayoutParams.height = (int) Math.round(vheightD);
                        }
                    }
                    if (divNum4.doubleValue() < 1) {

                        // Very tall images are floored at 0.4255. A ratio under 0.5625 then keeps
                        // the half-screen height and sets width = height × ratio; a 9:16 image
                        // rounds to 0.56 and lands there. From 0.5625 up, the full width stays and
                        // height = width / ratio.
                        if (divNum4.doubleValue() < 0.4255) {
                            divNum4 = new BigDecimal(0.4255d);
                        }
                        if (divNum4.doubleValue() < 0.5625) {

                            double vwidthD = num4.multiply(divNum4, MathContext.DECIMAL32).intValue();
                            if (vwidthD != 0) {
                                coverLayoutParams.width = (int) Math.round(vwidthD);
                            }

                        } else {
                            double vheightD = num3.divide(divNum4, 2, RoundingMode.HALF_UP).intValue();
                            if (vheightD != 0) {
                                coverLayoutParams.height = (int) Math.round(vheightD);
                            }
                        }


                    }
                } else {
                    coverLayoutParams.height = coverLayoutParams.width;
                }
            } else {
                coverLayoutParams.height = coverLayoutParams.width;
            }
        }


        // Each path above has assigned both width and height, so a recycled view keeps no size
        // from its previous item.
        imageView.setLayoutParams(coverLayoutParams);
    }

    /**
     * Parses a "width*height" size string; returns null if it has fewer than two parts.
     */
    public static ImageSizeBean getCoverPrams(String coverPic) {

        // The separator is escaped because split takes a regex. Parts after the second are
        // ignored. A non-integer part, such as the empty first part of "*100", makes
        // Integer.parseInt throw NumberFormatException out of convert.
        String[] split = coverPic.split("\\*");
        ImageSizeBean signInActivityPics = new ImageSizeBean();
        if (split == null || split.length <= 1) {
            return null;
        }
        signInActivityPics.vWidth = Integer.parseInt(split[0]);
        signInActivityPics.vHight = Integer.parseInt(split[1]);
        return signInActivityPics;
    }

    /**
     * This changes only cells bound afterwards, as nothing here refreshes the list.
     */
    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

}

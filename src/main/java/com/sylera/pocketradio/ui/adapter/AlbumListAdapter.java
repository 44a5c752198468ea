/*
 * Renders an album feed as sections. Header rows carry an optional text, and content rows are
 * either a single cover (type 1) or a swipeable image banner (type 2). Both content templates call
 * fetchContent on the wrapped HomeFeedsBean before reading its data. They then render only when
 * that data is a FeedMobileAppData. Tapping a banner image turns all of the feed's images into
 * PhotoBean entries and opens GalleryActivity at the tapped position. The adapter also implements
 * LoadMoreModule, so the list supports load-more paging.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.HomeFeedsBean;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.PhotoBean;
import com.sylera.pocketradio.model.section.AlbumSectionEntity;
import com.sylera.pocketradio.ui.activity.GalleryActivity;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseSectionQuickAdapter<AlbumSectionEntity, BaseViewHolder>
        implements LoadMoreModule {

    public AlbumListAdapter() {
        // The header layout is registered here; the two content layouts are registered below under
        // item types 1 and 2, which convert switches on.
        super(R.layout.item_album_header, null);

        addItemType(1, R.layout.item_dynamic_single_layout);
        addItemType(2, R.layout.item_dynamic_multiple_layout);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, AlbumSectionEntity item) {
        // A null or empty header is normalised to "" on the entity itself, then the header view is
        // hidden.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumSectionEntity item) {
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case 1:
                bindTemplate1(helper, item);
                break;
            case 2:
                bindTemplate2(helper, item);
                break;
            // Item types other than 1 and 2 are left unbound.
            default:
                break;
        }
    }

    private void bindTemplate1(BaseViewHolder helper, AlbumSectionEntity item) {
        HomeFeedsBean homeFeedsBean = item.t;
        // fetchContent is called before data is read, so that data reflects the bean's content
        // when the type check below runs.
        homeFeedsBean.fetchContent();

        ImageView ivCover = helper.getView(R.id.ivCover);
        if (item.t.data instanceof HomeFeedsBean.FeedMobileAppData) {
            HomeFeedsBean.FeedMobileAppData data = (HomeFeedsBean.FeedMobileAppData) item.t.data;

            // A video takes priority over images: its cover image is shown together with the play
            // icon.
            if (data.video != null) {
                helper.setVisible(R.id.ivPlay, true);

                Glide.with(getContext()).load(data.video.imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.transparent)
                        .error(R.color.color_f92)
                        .into(ivCover);

            } else {
                helper.setVisible(R.id.ivPlay, false);
                // Without a video, only the first image of the list is used as the cover; an empty
                // or null list leaves ivCover untouched.
                if (!CollectionUtils.isEmpty(data.imgList)) {
                    ArrayList<ImageBean> imgList1 = data.imgList;
                    String imgUrl = data.imgList.get(0).imgUrl;

                    Glide.with(getContext()).load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.transparent)
                            .error(R.color.color_f92)
                            .into(ivCover);
                }
            }
        }
    }

    private void bindTemplate2(BaseViewHolder helper, AlbumSectionEntity item) {
        HomeFeedsBean itemBean = item.t;
        itemBean.fetchContent();

        XBanner xBanner = helper.getView(R.id.video_seconds_banner);
        if (itemBean.data instanceof HomeFeedsBean.FeedMobileAppData) {
            HomeFeedsBean.FeedMobileAppData cameraFeedData = (HomeFeedsBean.FeedMobileAppData) itemBean.data;

            if (!CollectionUtils.isEmpty(cameraFeedData.imgList)) {
                // The banner pages come straight from the feed's image list, one page per
                // ImageBean, each inflated from the banner layout.
                xBanner.setBannerData(R.layout.layout_album_bannerview, cameraFeedData.imgList);
                xBanner.loadImage((banner, model, view, position) -> {
                    // The page position is stored as the view's tag, and the same position is
                    // later passed to the gallery as its start index.
                    view.setTag(position);
                    ImageBean imageBean = (ImageBean) model;
                    try {
                        ShapeableImageView ivBannerBg = view.findViewById(R.id.ivBannerBg);
                        GlideUtils.loadCacheListImage(getContext(), imageBean.imgUrl, imageBean.imgUrl,
                                ivBannerBg, R.drawable.transparent);
                        ivBannerBg.setOnClickListener(v -> {
                            // Every image of the feed is copied into a new PhotoBean, not just the
                            // tapped one, so the gallery can page through all of them. Each copy
                            // carries the feed's userId, the image URL and the image size.
                            List<ImageBean> imgList1 = cameraFeedData.imgList;
                            List<PhotoBean> list = new ArrayList<>();
                            for (int i = 0; i < imgList1.size(); i++) {
                                PhotoBean photoBean = new PhotoBean();
                                ImageBean imgVo1 = new ImageBean();
                                photoBean.uid = cameraFeedData.userId;
                                imgVo1.imgUrl = imgList1.get(i).imgUrl;
                                imgVo1.imgSize = imgList1.get(i).imgSize;
                                photoBean.imgVo = imgVo1;
                                list.add(photoBean);
                            }
                            GalleryActivity.actionStart(ivBannerBg.getContext(), list, itemBean.id, position, true);
                        });
                    } catch (Exception e) {
                        // Any failure while binding a page is only logged at debug level; the page
                        // then stays without its image or click handler.
                        QLogUtil.logD(e.getMessage());
                    }

                });

                // Posted through the banner view, so the call runs on the UI thread 50 ms after
                // binding, once setBannerData has been applied, and marks page 0 as selected.
                xBanner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xBanner.onPageSelected(0);
                    }
                }, 50);
            }
        }
    }

}

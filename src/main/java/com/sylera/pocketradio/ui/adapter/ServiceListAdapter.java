/*
 * Drives the home service list, where a weather row, a step-count row, a banner row, an empty row
 * and many merchant rows share one adapter. convert picks a bind method by item type, and a
 * partial refresh that carries a payload updates only the step texts. The step count, user info
 * and last known location are cached in fields. updateStepData stores the step count and posts a
 * payload refresh to the first row whose type is 4, while updateLocation reloads user info and
 * location and rebinds that row in full. Banner taps open a merchant page or an order page and
 * report the click through CountlyUtil.
 */
package com.sylera.pocketradio.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ServiceRecommendBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.ui.activity.CateringSubmitOrderActivity;
import com.sylera.pocketradio.ui.activity.GoodsCateringActivity;
import com.sylera.pocketradio.ui.view.weather.WeatherLiftView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class ServiceListAdapter extends BaseMultiItemQuickAdapter<HomeServiceMainBean, BaseViewHolder> {

    public ServiceListAdapter(List<HomeServiceMainBean> data) {
        super(data);
        // The screen width and the user and location fields are filled before rows are registered,
        // because bindViewStep and updateViewStep read them. updateLocation also runs its row
        // search over the list already passed to super.
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        updateLocation();
        // Types 1 to 3 and 5 to 11 share one merchant layout. Type -1 is the weather row, 4 the
        // step row, 1111 the banner row and 0 the empty row.
        addItemType(-1, R.layout.item_service_weather_layout);
        addItemType(1, R.layout.item_service_layout);
        addItemType(2, R.layout.item_service_layout);
        addItemType(3, R.layout.item_service_layout);
        addItemType(4, R.layout.item_service_step_layout);
        addItemType(5, R.layout.item_service_layout);
        addItemType(6, R.layout.item_service_layout);
        addItemType(7, R.layout.item_service_layout);
        addItemType(8, R.layout.item_service_layout);
        addItemType(9, R.layout.item_service_layout);
        addItemType(10, R.layout.item_service_layout);
        addItemType(11, R.layout.item_service_layout);

        addItemType(1111, R.layout.item_service_banner_layout);
        addItemType(0, R.layout.item_service_empty_layout);

    }

    /**
     * 适配器中内容需要更新的时候，回调此方法
     *
     * @param holder 对应的ViewHolder
     * @param item   对应于列表里面的元素，非空.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeServiceMainBean item) {
        // Type 0 reaches default and binds nothing, so its layout stays as inflated.
        switch (item.getItemType()) {
            case -1: {
                bindViewWeather(holder, item);
                break;
            }
            case 4: {
                bindViewStep(holder, item);
                break;
            }
            case 1111: {
                bindViewBanner(holder, item);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                bindViewCommon(holder, item);
                break;
            }
            default:
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeServiceMainBean item, List<? extends Object> localPayloads) {
        // The library's default partial-bind handling runs first. The step texts are then
        // refreshed only when the first payload is non-null and prints as non-empty text.
        super.convert(holder, item, localPayloads);
        // payload may be a non-text value, e.g. the Integer posted by updateStepData
        if (!CollectionUtils.isEmpty(localPayloads) && localPayloads.get(0) != null
                && !StringUtils.isEmpty(String.valueOf(localPayloads.get(0)))) {
            updateViewStep(holder, item);
        }
    }

    private void updateViewStep(BaseViewHolder holder, HomeServiceMainBean item) {
        //步数统计
        String title = item.getName();
        // A literal backslash-n in the name becomes a real line break, which lets a name split
        // over two lines. Empty names pass through unchanged.
        holder.setText(R.id.tvName, StringUtils.isEmpty(title) ? title :
                title.contains("\\n") ? title.replace("\\n", "\n") : title);
        TextView tvNowDayStep = holder.getView(R.id.tvNowDayStep);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        TextView tvDesc1 = holder.getView(R.id.tvDesc1);
        // nowStep stays 0 until updateStepData is called.
        int targetStep = userInfo.getTargetStep().intValue();
        tvNowDayStep.setText(String.valueOf(nowStep));
        String poiName = aMapLocation != null ? aMapLocation.getPoiName() : null;
        // The place line is blank when no location is cached or the location has no POI name.
        tvDesc.setText(StringUtils.isEmpty(poiName) ? "" : String.format("%s%s", "当前位置在", poiName));
        // For example, a target of 8000 with nowStep at 5200 shows that 2800 steps remain.
        // Reaching or passing the target shows the completed message instead.
        tvDesc1.setText(nowStep >= targetStep ? "今日目标已完成，真棒" : "距离今日目标还差" + (targetStep - nowStep) + "步");
    }

    /**
     * Refreshed in the constructor and on each merchant bind; the step row reuses whatever value
     * was stored last.
     */
    int appScreenWidth = 500;

    private void bindViewCommon(BaseViewHolder holder, HomeServiceMainBean item) {
        //绑定商家
        ImageView ivCover = holder.getView(R.id.ivCover);
        Glide.with(getContext())
                .load(item.getMobileSecondImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent)
                .error(R.color.color_f92)
                .into(ivCover);
        String title = item.getName();
        holder.setText(R.id.tvName, StringUtils.isEmpty(title) ? title :
                title.contains("\\n") ? title.replace("\\n", "\n") : title);
        holder.setText(R.id.tvNameDesc, item.columnDesc);

        //刷新图片显示比例
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        RelativeLayout relCover = holder.getView(R.id.relContent);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        // Type 5 rows use a shorter cover. On a 1080 px wide screen the height is (int) (1080 *
        // 0.382) = 412 px, against (int) (1080 * 0.608) = 656 px for every other merchant row.
        if (item.getType() == 5) {
            layoutParams.height = (int) (appScreenWidth * 0.382);
        } else {
            layoutParams.height = (int) (appScreenWidth * 0.608);
        }
        relCover.setLayoutParams(layoutParams);

        TextView tvServiceTag = holder.getView(R.id.tvServiceTag);
        // The tag is hidden when the remark is empty. setText still runs each time, so a recycled
        // row never keeps an older remark.
        tvServiceTag.setVisibility(StringUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
        tvServiceTag.setText("" + item.remark);
    }

    private void bindViewStep(BaseViewHolder holder, HomeServiceMainBean item) {
        //开始步数之旅
        LinearLayout linNoPer = holder.getView(R.id.linNoPer);
        LinearLayout linMsgDesc = holder.getView(R.id.linMsgDesc);
        // Here the message area is always shown and the no-permission area hidden. The cover
        // height uses the same 0.608 ratio as most merchant rows.
        linMsgDesc.setVisibility(View.VISIBLE);
        linNoPer.setVisibility(View.GONE);
        RelativeLayout relCover = holder.getView(R.id.relCover);
        ViewGroup.LayoutParams layoutParams = relCover.getLayoutParams();
        layoutParams.height = (int) (appScreenWidth * 0.608);
        relCover.setLayoutParams(layoutParams);

        //步数统计
        updateViewStep(holder, item);
    }

    private void bindViewWeather(BaseViewHolder holder, HomeServiceMainBean item) {
        //授权定位显示天气；未授权蓝色提示
        LinearLayout linNoLocation = holder.getView(R.id.linNoLocation);
        WeatherLiftView aWeatherView = holder.getView(R.id.aWeatherView);
        // Permission is checked on every bind, so a rebind after location is granted switches the
        // row from the prompt to the weather view.
        if (PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
            linNoLocation.setVisibility(View.GONE);
            aWeatherView.setVisibility(View.VISIBLE);
        } else {
            linNoLocation.setVisibility(View.VISIBLE);
            aWeatherView.setVisibility(View.GONE);
        }
    }

    /**
     * nowTarget is the current step count and is kept in nowStep. Only the first row of type 4 is
     * refreshed, with payload 1, so convert with payloads runs updateViewStep instead of a full
     * rebind. With an empty list or no step row, the value is only stored.
     */
    public void updateStepData(int nowTarget) {
        nowStep = nowTarget;
        List<HomeServiceMainBean> serviceBean = getData();
        if (!CollectionUtils.isEmpty(serviceBean)) {
            for (int i = 0; i < serviceBean.size(); i++) {
                if (serviceBean.get(i).getType() == 4) {
                    notifyItemChanged(i, 1);
                    return;
                }
            }
        }
    }

    /**
     * userInfo and aMapLocation are written by updateLocation, and nowStep by updateStepData;
     * every bind of the step row reads them.
     */
    UserInfo userInfo;
    LocationCacheBean aMapLocation;
    int nowStep;

    /**
     * Unlike updateStepData, this notifies without a payload, so the step row goes through
     * bindViewStep again and picks up the new user target and location.
     */
    public void updateLocation() {
        userInfo = UserManager.getInstance().getUserInfo();
        aMapLocation = LocationUtils.getInstance().getLastKnownLocation();

        List<HomeServiceMainBean> serviceBean = getData();
        if (!CollectionUtils.isEmpty(serviceBean)) {
            for (int i = 0; i < serviceBean.size(); i++) {
                if (serviceBean.get(i).getType() == 4) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    //banner的bean
    private void bindViewBanner(BaseViewHolder helper, HomeServiceMainBean item) {
        XBanner home_service_banner = helper.getView(R.id.home_service_banner);
        // Nothing is set up when bannerDatas is empty.
        if (!CollectionUtils.isEmpty(item.bannerDatas)) {
            home_service_banner.setBannerData(R.layout.layout_service_bannerview, item.bannerDatas);
            //每个item里面控件的dataBanner，且只有一个banner，每个banner里面的控件调用多次
            home_service_banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each page view gets its position as its tag; the model is cast to
                    // ServiceRecommendBean.
                    view.setTag(position);
                    ServiceRecommendBean bean = (ServiceRecommendBean) model;
                    try {
                        TextView tvName = (TextView) view.findViewById(R.id.tvName);
                        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                        TextView tvCon = (TextView) view.findViewById(R.id.tvCon);

                        ShapeableImageView ivBannerBg = (ShapeableImageView) view.findViewById(R.id.ivBannerBg);
                        // The tenant name shows only when a distance is present. In that case the
                        // content also gets " · 距您" plus the distance appended; without a distance
                        // only the content shows.
                        tvName.setText(StringUtils.isEmpty(bean.distance) ? "" : bean.tenantName + "");
                        tvContent.setText(StringUtils.isEmpty(bean.distance) ? bean.content + "" : bean.content + " · 距您" + bean.distance);
                        tvCon.setText(bean.buttonName + "");
                        tvCon.setVisibility(StringUtils.isEmpty(bean.buttonName) ? View.GONE : View.VISIBLE);
                        // The background image shows the ffefbd drawable as its placeholder.
                        GlideUtils.setImage(banner.getContext(), ivBannerBg, bean.img, R.drawable.ffefbd);

                        // The image and the button both lead to bannerClick with this page's bean;
                        // the image tap goes through ThreadUtils.runOnUiThread first.
                        ivBannerBg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ThreadUtils.runOnUiThread(() -> bannerClick(tvCon.getContext(), bean));
                            }
                        });
                        tvCon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bannerClick(tvCon.getContext(), bean);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
            //延迟选中第一页
            home_service_banner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 50 ms later from the banner's message queue, after the current bind has
                    // returned.
                    home_service_banner.onPageSelected(0);
                }
            }, 50);
        }
    }

    /**
     * recommendType 1 opens the merchant page with a minimal HomeServiceMainBean (only its type
     * set) and a ShopBean (name, id and service status). Type 2 opens the order page by id as
     * text. Any other type opens nothing, but every click is still reported with the tenant name,
     * or with an empty string when there is none.
     */
    private void bannerClick(Context con, ServiceRecommendBean bean) {
        if (bean.recommendType == 1) {//跳转到商家首页
            HomeServiceMainBean homeServiceMainBean = new HomeServiceMainBean();
            homeServiceMainBean.type = bean.type;
            ShopBean shopBean = new ShopBean();
            shopBean.tenantName = bean.tenantName;
            shopBean.id = bean.id;
            shopBean.serviceStatus = bean.serviceStatus;
            GoodsCateringActivity.jumpTo(con, homeServiceMainBean, shopBean);
        } else if (bean.recommendType == 2) {//跳转订单详情
            CateringSubmitOrderActivity.jumpToByOrderId(con, bean.id + "");
        }
        CountlyUtil.serviceBannerClick(bean.id, bean.recommendType, !TextUtils.isEmpty(bean.tenantName) ? bean.tenantName : "");
    }
}

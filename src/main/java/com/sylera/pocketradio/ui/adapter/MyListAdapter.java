/*
 * Binds a list of MyInfoBean rows into eight row types. The constructor maps each type number to a
 * layout, and convert dispatches on that number to one bind method. The user and VIP rows read
 * their data from the UserManager and VipInfoManager singletons rather than from the row bean, so
 * a caller refreshes them by notifying the row, as updateVipItem does. Several rows hide by
 * setting their root height to 0 instead of leaving the list, so adapter positions stay the same.
 * The payload overload of convert lets the user row rewrite only its phone line.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.MyInfoBean;
import com.sylera.pocketradio.ui.activity.WebActActivity;
import com.sylera.pocketradio.ui.activity.WebAgentIntegralActivity;
import com.sylera.pocketradio.ui.view.RoundedCornerProgressBar;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.utils.DensityUtil;
import com.noober.background.view.BLTextView;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyListAdapter extends BaseMultiItemQuickAdapter<MyInfoBean, BaseViewHolder> {

    /**
     * Both sizes are in pixels and are overwritten in the constructor; the literals only hold
     * until then.
     */
    int vWidth = 375;
    int vActivityHeight = 68;
    /**
     * Appended to bean fields so that setText always receives a String; concatenating a null field
     * yields the text "null".
     */
    private String emptyStr = "";

    public MyListAdapter(List<MyInfoBean> data) {
        super(data);
        vWidth = ScreenUtils.getAppScreenWidth();
        // Banner width is the screen width less 40dp. For example, on a 1080 px wide screen at
        // density 3, dp2px(40) is 120, so this is 960, and bindViewBanner makes the banner 192 px
        // tall.
        vActivityHeight = vWidth - SizeUtils.dp2px(40);

        // Types 0, 5 and 8 share one layout but bind through different methods; a new type needs
        // both a layout mapping here and a case in convert.
        addItemType(0, R.layout.item_my_content_layout);
        addItemType(3, R.layout.item_my_vip_layout);
        addItemType(2, R.layout.item_my_user_layout);
        addItemType(8, R.layout.item_my_content_layout);
        addItemType(4, R.layout.item_my_banner_layout);
        addItemType(5, R.layout.item_my_content_layout);
        addItemType(6, R.layout.item_my_service_layout);
        addItemType(7, R.layout.item_my_albumentrance_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyInfoBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Partial refresh path for the user row only. A null first payload still passes the check,
        // because "" + null is the non-empty string "null".
        if (!CollectionUtils.isEmpty(payloads) && !StringUtils.isEmpty("" + payloads.get(0)) && item.getItemType() == 2) {
            bindUserPayloadsView(holder, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MyInfoBean item) {
        // Types without a case fall to default and bind nothing, so their views keep whatever the
        // recycled holder last showed.
        switch (item.getItemType()) {
            case 2:
                bindUserView(holder, item);
                break;
            case 3:
                bindVipView(holder);
                break;
            case 4:
                bindViewBanner(holder, item);
                break;
            case 6:
                bindServiceView(holder, item);
                break;
            case 7:
                bindAlbumentranceView(holder, item);
                break;
            case 8:
                bindCourseView(holder, item);
                break;
            case 5:
                bindShopView(holder, item);
                break;
            case 0:
                bindContentView(holder, item);
                break;
            default:
                break;
        }
    }

    private void bindVipView(BaseViewHolder holder) {
        LinearLayout linVipBottom = holder.getView(R.id.botton_three_ly);


        TextView vipExpiresTime = holder.getView(R.id.vip_bottom_tv);
        TextView vipExpiresTime2 = holder.getView(R.id.vip_bottom2_tv);
        BLTextView vipRechargeButton = holder.getView(R.id.button_tv);
        TextView vipNameTV = holder.getView(R.id.vip_tv);
        TextView tvVipTitle1 = holder.getView(R.id.tvVipTitle1);
        TextView tvVipDesc1 = holder.getView(R.id.tvVipDesc1);
        TextView tvVipTitle2 = holder.getView(R.id.tvVipTitle2);
        TextView tvVipDesc2 = holder.getView(R.id.tvVipDesc2);
        TextView tvVipTitle3 = holder.getView(R.id.tvVipTitle3);
        TextView tvVipDesc3 = holder.getView(R.id.tvVipDesc3);

        ImageView iv = holder.getView(R.id.vip_bg_iv);
        LinearLayout linEq1 = holder.getView(R.id.linEq1);
        LinearLayout linEq2 = holder.getView(R.id.linEq2);
        ImageView ivEqic1 = holder.getView(R.id.ivEqic1);
        TextView tvEqic1 = holder.getView(R.id.tvEqic1);
        ImageView ivEqic2 = holder.getView(R.id.ivEqic2);
        TextView tvEqic2 = holder.getView(R.id.tvEqic2);

        LinearLayout lin_equityuser_view = holder.getView(R.id.lin_equityuser_view);
        VipInfoBean infoBean = VipInfoManager.getInstance().getVipInfo();
        // With no VIP info the method returns before touching any view, so a recycled holder keeps
        // its previous text and colours.
        if (infoBean == null) return;
        // Hidden first so that only levels 99 and 1, which show it again below, display this image
        // after recycling.
        holder.setVisible(R.id.vip_img, false);
        GlideUtils.setImage(getContext(), iv, infoBean.imgUrl, R.drawable.item_my_vip_layout_shape);
        // Level 0 takes the plain branch at the end; any other level shows the bean name and up to
        // two expiry lines from vipExpireList.
        if (infoBean.vipLevel != 0) {
            vipNameTV.setText("" + infoBean.name);
            if (!CollectionUtils.isEmpty(infoBean.vipExpireList)) {
                VipInfoBean.VipExpireListBean vipExpireListBean1 = infoBean.vipExpireList.get(0);
                // An expiry time above 0 is formatted as yyyy/MM/dd between the short name and the
                // suffix; 0 or less gives the short name with the "soon" wording and no date.
                String content = vipExpireListBean1.getExpireTime() > 0 ? String.format("%s%s%s%s", vipExpireListBean1.shortName, "将于", TimeUtils.millis2String(vipExpireListBean1.getExpireTime(), "yyyy/MM/dd"), "到期") : vipExpireListBean1.shortName + "即将到期";
                vipExpiresTime.setText(content);
                // The second expiry line is hidden first and shown only when the list has at least
                // two entries; entries past the second are ignored.
                vipExpiresTime2.setVisibility(View.GONE);
                if (infoBean.vipExpireList.size() > 1) {
                    vipExpiresTime2.setVisibility(View.VISIBLE);
                    VipInfoBean.VipExpireListBean vipExpireListBean2 = infoBean.vipExpireList.get(1);
                    vipExpiresTime2.setText((vipExpireListBean2.getExpireTime() > 0 ? String.format("%s%s%s%s", vipExpireListBean2.shortName, "将于", TimeUtils.millis2String(vipExpireListBean2.getExpireTime(), "yyyy/MM/dd"), "到期") : vipExpireListBean2.shortName + "即将到期"));
                }
            }

            vipRechargeButton.setText("会员中心");
            // Text colour depends on level: 100, 101 and 102 get white text, and every other
            // level, listed or not, gets #361605.
            if (infoBean.vipLevel == 2) {
                setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 99) {
                holder.setVisible(R.id.vip_img, true);
                setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 1) {
                holder.setVisible(R.id.vip_img, true);
                setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 100) {
                setTextColor("#ffffff", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 101) {
                setTextColor("#ffffff", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 102) {
                setTextColor("#ffffff", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else if (infoBean.vipLevel == 103) {
                setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            } else {
                vipNameTV.setText(StringUtils.isEmpty(infoBean.name) ? "口袋收音机" : infoBean.name);
                vipExpiresTime.setText((infoBean.getExpireTime() > 0 ? String.format("%s%s%s%s", infoBean.getExpireTime(), "将于", TimeUtils.millis2String(infoBean.getExpireTime(), "yyyy/MM/dd"), "到期") : "会员可享视频问诊等多项权益"));
                vipExpiresTime.setVisibility(View.VISIBLE);
                setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
            }
        } else {
            vipNameTV.setText(StringUtils.isEmpty(infoBean.name) ? "口袋收音机" : infoBean.name);
            vipExpiresTime.setText((infoBean.getExpireTime() > 0 ? String.format("%s%s%s%s", infoBean.getExpireTime(), "将于", TimeUtils.millis2String(infoBean.getExpireTime(), "yyyy/MM/dd"), "到期") : "会员可享视频问诊等多项权益"));
            vipExpiresTime.setVisibility(View.VISIBLE);
            setTextColor("#361605", vipNameTV, vipExpiresTime, vipExpiresTime2, tvVipTitle1, tvVipTitle2, tvVipTitle3, tvVipDesc1, tvVipDesc2, tvVipDesc3);
        }

        // Fills at most three title/description pairs in list order; entries past the third are
        // ignored. With an empty or null list the whole block is hidden.
        if (infoBean.textList != null && !CollectionUtils.isEmpty(infoBean.textList)) {
            linVipBottom.setVisibility(View.VISIBLE);
            if (infoBean.textList.size() > 0) {
                holder.setText(R.id.tvVipTitle1, infoBean.textList.get(0).title + emptyStr);
                holder.setText(R.id.tvVipDesc1, infoBean.textList.get(0).shortDesc + emptyStr);
            }
            if (infoBean.textList.size() > 1) {
                holder.setText(R.id.tvVipTitle2, infoBean.textList.get(1).title + emptyStr);
                holder.setText(R.id.tvVipDesc2, infoBean.textList.get(1).shortDesc + emptyStr);
            }
            if (infoBean.textList.size() > 2) {
                holder.setText(R.id.tvVipTitle3, infoBean.textList.get(2).title + emptyStr);
                holder.setText(R.id.tvVipDesc3, infoBean.textList.get(2).shortDesc + emptyStr);
            }
        } else {
            linVipBottom.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the slots' space in the layout. Both slots are reset before the first
        // one or two entries reveal theirs, so a shorter list never leaves a stale second slot on
        // a recycled view.
        if (CollectionUtils.isEmpty(infoBean.equityUserList)) {
            linEq1.setVisibility(View.INVISIBLE);
            linEq2.setVisibility(View.INVISIBLE);
            lin_equityuser_view.setVisibility(View.INVISIBLE);
        } else {
            lin_equityuser_view.setVisibility(View.VISIBLE);
            linEq1.setVisibility(View.INVISIBLE);
            linEq2.setVisibility(View.INVISIBLE);
            if (infoBean.equityUserList.size() > 0) {
                linEq1.setVisibility(View.VISIBLE);
                GlideUtils.setImage(getContext(), ivEqic1, infoBean.equityUserList.get(0).iconUrl, R.drawable.transparent);
                tvEqic1.setText(infoBean.equityUserList.get(0).shortName + emptyStr);
            }
            if (infoBean.equityUserList.size() > 1) {
                linEq2.setVisibility(View.VISIBLE);
                GlideUtils.setImage(getContext(), ivEqic2, infoBean.equityUserList.get(1).iconUrl, R.drawable.transparent);
                tvEqic2.setText(infoBean.equityUserList.get(1).shortName + emptyStr);
            }
        }
    }


    /**
     * Parses the colour string once per view; Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse.
     */
    private void setTextColor(String colorStr, TextView... tvs) {
        for (TextView tv : tvs) {
            tv.setTextColor(Color.parseColor(colorStr));
        }
    }


    private void bindUserView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        TextView tvName = holder.getView(R.id.tvName);
        TextView userCode = holder.getView(R.id.tvUserCode);
        TextView tvLookNum = holder.getView(R.id.tvLookNum);
        UserInfo systemInfoBean = UserManager.getInstance().getUserInfo();
        // Without a logged-in user info object nothing on this row is rebound.
        if (systemInfoBean == null) return;
        String URL = systemInfoBean.avatar;
        // Caches both source and transformed images on disk. A load failure shows a solid colour,
        // while loading shows a transparent placeholder.
        Glide.with(getContext())
                .load(URL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.transparent).error(R.color.color_f92)
                .into(ivAvatar);

        tvName.setText(systemInfoBean.name + emptyStr);


        // An empty mobile hides the phone line entirely instead of showing just the label.
        userCode.setVisibility(StringUtils.isEmpty(systemInfoBean.mobile) ? View.GONE : View.VISIBLE);
        userCode.setText(StringUtils.isEmpty(systemInfoBean.mobile) ? "" :
                String.format("%s%s", "手机号：", systemInfoBean.mobile));

        // The toggle label follows the row bean's isShowPhoe flag, while the number itself always
        // comes from UserManager.
        tvLookNum.setText(myInfoBean.isShowPhoe ? "隐藏" : "查看");

    }

    /**
     * Same phone and toggle logic as bindUserView, without reloading the avatar or name; it is
     * used by the payload form of convert.
     */
    private void bindUserPayloadsView(BaseViewHolder holder, MyInfoBean myInfoBean) {

        TextView userCode = holder.getView(R.id.tvUserCode);
        TextView tvLookNum = holder.getView(R.id.tvLookNum);
        UserInfo systemInfoBean = UserManager.getInstance().getUserInfo();
        if (systemInfoBean == null) return;
        userCode.setVisibility(StringUtils.isEmpty(systemInfoBean.mobile) ? View.GONE : View.VISIBLE);
        userCode.setText(StringUtils.isEmpty(systemInfoBean.mobile) ? "" :
                String.format("%s%s", "手机号：", systemInfoBean.mobile));
        tvLookNum.setText(myInfoBean.isShowPhoe ? "隐藏" : "查看");
    }


    /**
     * banner
     */
    private void bindViewBanner(BaseViewHolder holder, MyInfoBean myInfoBean) {
        LinearLayout linBannerView = holder.getView(R.id.linBannerView);
        XBanner xBanner = holder.getView(R.id.home_my_banner);
        // Row height is driven from here: 20% of vActivityHeight when there are activities, 0 when
        // there are none, which collapses the banner.
        ViewGroup.LayoutParams params = linBannerView.getLayoutParams();
        if (!CollectionUtils.isEmpty(myInfoBean.activitys)) {
            params.height = (int) (vActivityHeight * 0.2);
            xBanner.setBannerData(R.layout.layout_my_bannerview, myInfoBean.activitys);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    //绑定数据
                    view.setTag(position);
                    ActivityInfoBean activityInfoBean = (ActivityInfoBean) model;
                    try {
                        ShapeableImageView ivActivity = view.findViewById(R.id.ivActivity);
                        GlideUtils.setImage(banner.getContext(), ivActivity, activityInfoBean.coverUrl, R.drawable.ffefbd);
                        // The click builds the URL from the current access token, device string
                        // and status bar height in dp each time it fires, so a token changed after
                        // binding is still picked up.
                        ivActivity.setOnClickListener(v -> ThreadUtils.runOnUiThread(() -> {
                            String url = activityInfoBean.href + "?token=" + UserManager.getInstance().getAccessToken() + "&deviceId=" + CommonUtils.getDeviceUnStr() + "&statusHeight=" + SizeUtils.px2dp(DensityUtil.getStatusBarHeight(getContext()));
                            // Nothing opens when href is empty. Type 3 opens the integral web
                            // screen, and any other type opens the web screen without a title bar.
                            if (!StringUtils.isEmpty(activityInfoBean.href)) {
                                if (activityInfoBean.getType() == 3) {
                                    WebAgentIntegralActivity.actionStart(ivActivity.getContext(), url);
                                } else {
                                    WebActActivity.actionStartNoBar(ivActivity.getContext(), url);
                                }
                            }
                        }));
                    } catch (Exception ignored) {
                    }
                }
            });
            // After 50 ms, tells the banner that page 0 is selected, once the data set above has
            // been applied.
            xBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xBanner.onPageSelected(0);
                }
            }, 50);
        } else {
            params.height = 0;
        }
        linBannerView.setLayoutParams(params);
    }


    private void bindContentView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        holder.setText(R.id.tvContent, myInfoBean.title);
        // The count badge shows only for positive counts, but its text is still set when it is
        // hidden.
        holder.setVisible(R.id.numContent, myInfoBean.numContent > 0);
        holder.setText(R.id.numContent, myInfoBean.numContent + "");
        // Only rows with id 4 or 17 show their content text on the right; every other row gets an
        // empty string, which clears recycled text.
        holder.setText(R.id.rightContent, myInfoBean.id == 4 || myInfoBean.id == 17 ? myInfoBean.content : "");

    }

    private void bindShopView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        RelativeLayout relContent = holder.getView(R.id.relContent);
        ViewGroup.LayoutParams lp = relContent.getLayoutParams();
        // isShow == 1 gives a fixed 68dp row; any other value collapses it to 0 height while it
        // stays in the list.
        if (myInfoBean.isShow == 1) {
            lp.height = SizeUtils.dp2px(68);
        } else {
            lp.height = 0;
        }
        relContent.setLayoutParams(lp);

        holder.setText(R.id.tvContent, myInfoBean.title);
        holder.setVisible(R.id.numContent, myInfoBean.numContent > 0);
        holder.setText(R.id.numContent, myInfoBean.numContent + "");
        holder.setText(R.id.rightContent, "");
    }

    private void bindServiceView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        LinearLayout linServiceRoot = holder.getView(R.id.linServiceRoot);
        ViewGroup.LayoutParams lp = linServiceRoot.getLayoutParams();
        if (myInfoBean.isShow == 1) {
            lp.height = SizeUtils.dp2px(105);
        } else {
            lp.height = 0;
        }
        linServiceRoot.setLayoutParams(lp);

        RecyclerView mRecyclerViewService = holder.getView(R.id.mRecyclerViewService);

        // One span with HORIZONTAL orientation lays the cells out as a single scrolling row.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerViewService.setLayoutManager(gridLayoutManager);
        // A new layout manager and inner adapter are created on every bind, so nothing carries
        // over from the previous bind of a recycled holder.
        MyServiceItemAdapter tabIconAdapter = new MyServiceItemAdapter();
        tabIconAdapter.addChildClickViewIds(R.id.iv_albumlist);
        mRecyclerViewService.setAdapter(tabIconAdapter);
        // Nine entries produce nine cells; the strings' contents are not read by
        // MyServiceItemAdapter.
        List servicelist = new ArrayList();
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        servicelist.add("");
        tabIconAdapter.setList(servicelist);
    }

    private void bindAlbumentranceView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        RelativeLayout linAlbumentranceRoot = holder.getView(R.id.linAlbumentranceRoot);
        ImageView ivAlbum = holder.getView(R.id.ivAlbum);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        RoundedCornerProgressBar customProgressBar = holder.getView(R.id.customProgressBar);
        ViewGroup.LayoutParams lp = linAlbumentranceRoot.getLayoutParams();
        if (myInfoBean.isShow == 1) {
            lp.height = SizeUtils.dp2px(70);
        } else {
            lp.height = 0;
        }
        linAlbumentranceRoot.setLayoutParams(lp);
        // Falls back to an empty URL when there is no entrance bean or image URL, so the
        // transparent placeholder is shown.
        GlideUtils.setImage(ivAlbum.getContext(), ivAlbum, (myInfoBean.mAlbumEntranceBean == null || StringUtils.isEmpty(myInfoBean.mAlbumEntranceBean.imgUrl)) ? "" : myInfoBean.mAlbumEntranceBean.imgUrl, R.drawable.transparent);
        int val = 0;
        if (myInfoBean.mAlbumEntranceBean != null) {
            // Percentage used, truncated toward zero. For example, 3145728 used of 4194304 total
            // gives 0.75 * 100 = 75.
            val = (int) ((double) myInfoBean.mAlbumEntranceBean.getUseSize() / (double) myInfoBean.mAlbumEntranceBean.getTotalSize() * 100d);
            // Sizes are divided by 1048576 with long division and truncated, so 3145728 shows as
            // "3G".
            String gUsedTmpStr = ((int) (myInfoBean.mAlbumEntranceBean.getUseSize() / 1048576)) + "G";
            String gTotalTmpStr = "/" + ((int) (myInfoBean.mAlbumEntranceBean.getTotalSize() / 1048576)) + "G";
            String content = "已存储：" + (((int) (myInfoBean.mAlbumEntranceBean.getUseSize() / 1048576)) + "G" + "/" + ((int) (myInfoBean.mAlbumEntranceBean.getTotalSize() / 1048576)) + "G");
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            int progressColor = Color.parseColor("#4AA3F9");
            // The text turns red from 90% upward, the same threshold the progress bar uses below.
            if (val >= 90) {
                progressColor = Color.parseColor("#FF0060");
            }
            // The span ranges assume the 4-character prefix. For "已存储：3G/4G" (length 9), chars 0–4
            // get the faint white, chars 4–6 ("3G") get the progress colour, and chars 6–9 ("/4G")
            // get the faint white again.
            SpannableStringUtils.getInstance().setString(content)
                    .addForeColorSpan(0, 4, Color.parseColor("#ccffffff")) //前景色
                    .addForeColorSpan(4, gUsedTmpStr.length() + 4, progressColor) //前景色
                    .addForeColorSpan(content.length() - gTotalTmpStr.length(), content.length(), Color.parseColor("#ccffffff"))//前景色
                    .loadView(tvDesc);
        }
        int finalVal = val;
        // The percentage is capped at 100 for the bar; the text above still shows the raw sizes.
        // Without an entrance bean the bar animates to 0.
        if (finalVal > 100) {
            finalVal = 100;
        }
        int finalVal1 = finalVal;
        // Starts one second after binding and animates over 300 ms. The values are captured in
        // effectively final locals because the lambda runs later.
        customProgressBar.postDelayed(() -> {
            customProgressBar.setProgressColor(finalVal1 >= 90 ? ContextCompat.getColor(customProgressBar.getContext(), R.color.colorFF0060) : ContextCompat.getColor(customProgressBar.getContext(), R.color.colorStart));
            customProgressBar.setProgressWithAnimation(finalVal1, 300);
        }, 1_000);

    }

    private void bindCourseView(BaseViewHolder holder, MyInfoBean myInfoBean) {
        RelativeLayout relContent = holder.getView(R.id.relContent);
        ViewGroup.LayoutParams lp = relContent.getLayoutParams();
        // Visibility is keyed on isTeacher == 1: 68dp when it is 1, 0 height otherwise.
        if (myInfoBean.isTeacher == 1) {
            lp.height = SizeUtils.dp2px(68);
        } else {
            lp.height = 0;
        }
        relContent.setLayoutParams(lp);

        holder.setText(R.id.tvContent, myInfoBean.title);
        holder.setVisible(R.id.numContent, myInfoBean.numContent > 0);
        holder.setText(R.id.numContent, myInfoBean.numContent + "");
        holder.setText(R.id.rightContent, "");
    }

    /**
     * Rebinds the first row whose id is 11 so it reads fresh data, and stops at that match.
     * Nothing happens when the list is empty or no row has that id.
     */
    public void updateVipItem() {
        List<MyInfoBean> list = getData();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == 11) {
                notifyItemChanged(i);
                return;
            }
        }

    }

    public boolean isCanCzVip(TestSnResult testSnResultBean) {
        // Uses the expiry entry for level 99. With no such entry, or an expire time of 0, recharge
        // is allowed.
        VipInfoBean.VipExpireListBean vipExpireListBean = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
        if (vipExpireListBean == null || vipExpireListBean.getExpireTime() == 0) {
            return true;
        } else {
            // Days from now until expiry, so a past expiry gives a negative span. For example, an
            // expiry 10 days away with a show-day value of 15 returns true, and with 7 it returns
            // false.
            long days = TimeUtils.getTimeSpanByNow(vipExpireListBean.getExpireTime(), TimeConstants.DAY);
            return days <= testSnResultBean.getShowDay();
        }
    }

    /**
     * Linear search by id, not by item type: returns the first match, or null when the list is
     * empty or no row has the id.
     */
    public MyInfoBean getMyInfoById(int typeId) {
        if (CollectionUtils.isNotEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id == typeId) {
                    return getData().get(i);
                }
            }
        }
        return null;
    }
}

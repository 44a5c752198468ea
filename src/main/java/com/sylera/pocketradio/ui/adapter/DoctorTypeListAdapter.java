/*
 * Binds each service entry to a card with a cover image, a content area scaled to the screen and a
 * price or free-use summary. The card draws on the item's own quota, price, shop flag and url, and
 * on the shared config from UserManager, whose per-type limits decide whether tvDuration is shown.
 * tvDuration's visibility is set first because it then picks which labelling branch runs.
 * getItemByType returns the first loaded entry of a given type.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.OnsiteServiceResult;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class DoctorTypeListAdapter extends BaseQuickAdapter<OnsiteServiceResult.ServiceBean, BaseViewHolder> {

    /**
     * App screen width in pixels; the 500 default is replaced in the constructor and again on
     * every bind.
     */
    int appScreenWidth = 500;

    public DoctorTypeListAdapter() {
        super(R.layout.item_doctortype_layout);
        appScreenWidth = ScreenUtils.getAppScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsiteServiceResult.ServiceBean item) {
        ImageView ivCover = (ImageView) helper.getView(R.id.ivCover);
        if (item != null && !StringUtils.isEmpty((item.imgUrl))) {
            GlideUtils.setImage(ivCover.getContext(), ivCover, item.imgUrl, R.drawable.transparent);
        } else {
            GlideUtils.setImage(ivCover.getContext(), ivCover, "", R.drawable.transparent);
        }
        appScreenWidth = ScreenUtils.getAppScreenWidth();
        RelativeLayout relContent = (RelativeLayout) helper.getView(R.id.relContent);
        ViewGroup.LayoutParams coverParams = relContent.getLayoutParams();
        // The content area is 88% of the width, truncated: a 1080-pixel screen gives (int) 950.4 =
        // 950.
        coverParams.height = (int) (appScreenWidth * 0.88);
        relContent.setLayoutParams(coverParams);

        TextView tvDuration = (TextView) helper.getView(R.id.tvDuration);
        TextView tvQuota = (TextView) helper.getView(R.id.tvQuota);
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);
        TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
        // When the shared config is null, tvDuration is hidden for every item type, which leads to
        // the item-only branch below.
        TestSnResult testSnResult = UserManager.getInstance().getConfigInfo();
        if (testSnResult != null) {
            if (item.type == 2) {
                // tvDuration shows only when the matching limit lies in 1..999998. Type 2 reads
                // the doctor limit, type 3 the consultation limit, and any other type hides it.
                tvDuration.setVisibility(testSnResult.getDoctorLimit() < 999999 && testSnResult.getDoctorLimit() >= 1 ? View.VISIBLE : View.GONE);
            } else if (item.type == 3) {
                tvDuration.setVisibility(testSnResult.getConsultationLimit() < 999999 && testSnResult.getConsultationLimit() >= 1 ? View.VISIBLE : View.GONE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        // Rows are recycled between positions, so every text and visibility is reset here before
        // the branches set only what they need.
        tvContent.setText("立即咨询");
        tvQuota.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvPrice.setText("");
        tvQuota.setText("");
        // With tvDuration visible, a positive quota shows the remaining count in tvPrice.
        // Otherwise tvQuota shows the used-up limit and tvPrice shows the per-use price.
        if (tvDuration.getVisibility() == View.VISIBLE) {
            if (item.getQuota() > 0) {
                tvPrice.setText("还剩" + item.getQuota() + "次免费权益");
                tvQuota.setText("");
                tvPrice.setVisibility(View.VISIBLE);
                tvQuota.setVisibility(View.GONE);
            } else {
                int freeCount = 0;
                if (item.type == 2) {
                    // testSnResult is non-null and the type is 2 or 3 here, because tvDuration is
                    // set GONE whenever the config is null or the type is another.
                    freeCount = testSnResult.getDoctorLimit();
                } else if (item.type == 3) {
                    freeCount = testSnResult.getConsultationLimit();
                }
                // Example: type 2 with a doctor limit of 3 puts 3 and the used-up text in tvQuota,
                // and priceYuan with the per-use unit in tvPrice.
                String freeCountStr = freeCount + "次免费权益已用完";
                String priceStr = item.priceYuan + "元/次";
                tvQuota.setText(freeCountStr);
                tvPrice.setText(priceStr);
                tvPrice.setVisibility(View.VISIBLE);
                tvQuota.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a visible limit, shop items and items with a url both hide price and quota,
            // leaving only the consult label.
            if (item.isShop) {
                tvContent.setText("立即咨询");
                tvPrice.setText("");
                tvQuota.setText("");
                tvPrice.setVisibility(View.GONE);
                tvQuota.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(item.url)) {
                tvContent.setText("立即咨询");
                tvPrice.setText("");
                tvQuota.setText("");
                tvPrice.setVisibility(View.GONE);
                tvQuota.setVisibility(View.GONE);
            } else {
                // A quota in 1..999998 makes tvPrice visible with empty text. A quota of 999999 or
                // more shows the unlimited label, and zero or a negative quota falls through to
                // the per-use price.
                if ((item.getQuota() > 0) && (item.getQuota() < 999999)) {
                    tvContent.setText("立即咨询");
                    tvPrice.setText("");
                    tvQuota.setText("");
                    tvPrice.setVisibility(View.VISIBLE);
                    tvQuota.setVisibility(View.GONE);
                } else if (item.getQuota() >= 999999) {
                    tvContent.setText("立即咨询");
                    tvPrice.setText("不限次");
                    tvQuota.setText("");
                    tvPrice.setVisibility(View.VISIBLE);
                    tvQuota.setVisibility(View.GONE);
                } else {
                    tvContent.setText("立即咨询");
                    tvPrice.setText(item.priceYuan + "元/次");
                    tvQuota.setText("");
                    tvPrice.setVisibility(View.VISIBLE);
                    tvQuota.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Scans the loaded data and returns the first entry whose type equals the argument. An empty
     * list or no match returns null.
     */
    public OnsiteServiceResult.ServiceBean getItemByType(int type) {
        List<OnsiteServiceResult.ServiceBean> mDatas = getData();
        if (!CollectionUtils.isEmpty(mDatas)) {
            for (OnsiteServiceResult.ServiceBean mData1 : mDatas) {
                if (mData1.type == type) {
                    return mData1;
                }
            }
        }
        return null;
    }
}

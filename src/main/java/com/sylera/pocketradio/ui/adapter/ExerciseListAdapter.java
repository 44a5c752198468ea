package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.ExerciseBean;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.king.view.arcseekbar.ArcSeekBar;
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CommonUtils;

import java.util.List;

/**
 * Shows an exercise screen in two row types. Type 0 is a summary card with step progress against a
 * target, time and distance worked out from the steps, a like count and a location line. Type 1
 * rows form a friend ranking. Their rank comes from getItemPosition in the data list, so when the
 * summary card comes first, the first friend row has rank 1. Ranks 1 to 3 show medal images and
 * higher ranks show the number.
 */
public class ExerciseListAdapter extends BaseMultiItemQuickAdapter<ExerciseBean, BaseViewHolder> {

    /**
     * Read from UserManager once, when the adapter is created, so later changes to the user are
     * not seen here.
     */
    UserInfo userInfo = UserManager.getInstance().getUserInfo();

    /**
     * Maps item type 0 to the summary card layout and type 1 to the friend row layout.
     */
    public ExerciseListAdapter(List<ExerciseBean> data) {
        super(data);
        addItemType(0, R.layout.exerciser_top_layout);
        addItemType(1, R.layout.item_exercise1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean item) {
        int itemType = item.getItemType();
        if (itemType == 0) {
            bindView1(helper, item);
        } else if (itemType == 1) {
            bindView2(helper, item);
        }
    }

    private void bindView1(BaseViewHolder helper, ExerciseBean item) {
        ArcSeekBar arcSeekBar = helper.getView(R.id.arcSeekBar);
        // Appending an empty string makes the number a String, so setText does not treat it as a
        // resource ID.
        helper.setText(R.id.tvTargetStep, item.targetStep + "");
        // Zero or negative steps show a 0 in all three fields and an empty progress bar, without
        // calling the CommonUtils helpers. For example, -5 steps shows "0" everywhere.
        if (item.steps <= 0) {
            arcSeekBar.setProgress(0);
            helper.setText(R.id.tvSteps, "0");
            helper.setText(R.id.tvTime, "0");
            helper.setText(R.id.tvcountKm, "0");
        } else {
            // Progress comes from CommonUtils.stepLv using steps and the target. Time and distance
            // are worked out from the step count alone.
            arcSeekBar.setProgress(CommonUtils.stepLv(item.steps, item.targetStep));
            helper.setText(R.id.tvSteps, item.steps + "");
            helper.setText(R.id.tvTime, CommonUtils.countTotalTime(item.steps));
            helper.setText(R.id.tvcountKm, CommonUtils.countTotalKM(item.steps));
        }

        helper.setText(R.id.tvcountLike, item.praiseCount + "");


        // The place name appears only when the location permission is granted and a cached
        // location with a non-null place name exists. Every other case shows the fixed prompt to
        // turn on location services.
        if (PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
            LocationCacheBean lastKnownLocation = LocationUtils.getInstance().getLastKnownLocation();
            if (lastKnownLocation != null) {
                if (lastKnownLocation.getPoiName() != null) {
                    helper.setText(R.id.location_tv, lastKnownLocation.getPoiName());
                } else {
                    helper.setText(R.id.location_tv, "定位服务未开启 去开启");
                }
            } else {
                helper.setText(R.id.location_tv, "定位服务未开启 去开启");
            }
        } else {
            helper.setText(R.id.location_tv, "定位服务未开启 去开启");
        }

    }

    private void bindView2(BaseViewHolder helper, ExerciseBean item) {

        BLRelativeLayout rootView = helper.getView(R.id.root_view);
        View bottomView = helper.getView(R.id.bottom_view);
        ImageView phImg = helper.getView(R.id.ph_img);
        TextView phTv = helper.getView(R.id.ph_tv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView stepTv = helper.getView(R.id.step_tv);
        TextView likeTv = helper.getView(R.id.like_tv);
        ImageView likeImg = helper.getView(R.id.like_img);

        // Only the row at position 1 is marked selected, which changes the state BLRelativeLayout
        // uses to choose its background.
        rootView.setSelected(getItemPosition(item) == 1);

        // Hide the divider under the last entry
        bottomView.setVisibility(getItemPosition(item) == getData().size() - 1 ? View.GONE : View.VISIBLE);

        // Positions 1, 2 and 3 show their medal drawable and hide the text. Any other position
        // shows its number as text, so position 4 shows "4".
        if (getItemPosition(item) == 1) {
            phImg.setVisibility(View.VISIBLE);
            phTv.setVisibility(View.GONE);
            phImg.setImageResource(R.drawable.item_exercise1_layout_item_1);
        } else if (getItemPosition(item) == 2) {
            phImg.setVisibility(View.VISIBLE);
            phTv.setVisibility(View.GONE);
            phImg.setImageResource(R.drawable.item_exercise1_layout_item_2);
        } else if (getItemPosition(item) == 3) {
            phImg.setVisibility(View.VISIBLE);
            phTv.setVisibility(View.GONE);
            phImg.setImageResource(R.drawable.item_exercise1_layout_item_3);
        } else {
            phImg.setVisibility(View.GONE);
            phTv.setVisibility(View.VISIBLE);
            phTv.setText(getItemPosition(item) + "");
        }


        // Friend rows read item.bean directly, so each type 1 entry needs a non-null bean.
        nameTv.setText(item.bean.friendNick);
        stepTv.setText(item.bean.todayStep + "");
        likeTv.setText(item.bean.praiseCount + "");
        // The praise flag picks the filled or the empty heart icon.
        if (item.bean.praise) {
            likeImg.setImageResource(R.drawable.ic_exercise_love);
        } else {
            likeImg.setImageResource(R.drawable.ic_exercise_no_love);
        }

    }


}

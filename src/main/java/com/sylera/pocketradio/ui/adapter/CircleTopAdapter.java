/*
 * Turns a list of step-rank entries into rows whose layout follows each entry's item type: 0 is an
 * empty placeholder, 1 is a shared row with a step count and two navigation buttons, and 2 is a
 * per-user row. The constructor registers the three layouts, and convert picks a binder from the
 * type. Type 0 and any unregistered type get no binding, so those rows show their layout exactly
 * as inflated.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.sylera.pocketradio.ui.activity.AddContactsActivity;
import com.sylera.pocketradio.ui.activity.ExerciseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class CircleTopAdapter extends BaseMultiItemQuickAdapter<StepRankResult.ListBean, BaseViewHolder> {

    public CircleTopAdapter(List<StepRankResult.ListBean> data) {
        super(data);
        // Type 0 is registered for its layout only; convert never binds data into it.
        addItemType(0, R.layout.item_circle_empty_layout);//空占位
        addItemType(1, R.layout.item_circletop_common_layout);//通用
        addItemType(2, R.layout.item_circletop_user_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepRankResult.ListBean item) {
        int type = item.getItemType();
        switch (type) {
            case 1:
                binCommonView(helper, item);
                break;
            case 2:
                bindUserView(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Each bind attaches new click listeners that start the exercise or add-contacts screen,
     * replacing those left by the row's previous item.
     */
    private void binCommonView(BaseViewHolder helper, StepRankResult.ListBean item) {
        View linItemPhb = helper.getView(R.id.linItemPhb);
        View linAddUser = helper.getView(R.id.linAddUser);
        linItemPhb.setOnClickListener(v -> {
            ActivityUtils.startActivity(ExerciseActivity.class);
        });
        linAddUser.setOnClickListener(v -> {
            ActivityUtils.startActivity(AddContactsActivity.class);
        });
        TextView tvMyStep = helper.getView(R.id.tvMyStep);
        ImageView iv_head = helper.getView(R.id.iv_head);
        // Concatenating with an empty string turns the step count into text, so a count of 0 shows
        // as "0".
        tvMyStep.setText(item.todayStep + "");
        GlideUtils.setImage(iv_head.getContext(), iv_head, item.avatar, R.drawable.transparent);
    }

    /**
     * Two states hang on doingBehaviorContent. When it is empty, the doing view and its text are
     * hidden, tvContent shows the step count and tvDesc is shown. When it is set, for example
     * "Running", tvContent shows "Running" and tvDesc is hidden.
     */
    private void bindUserView(BaseViewHolder helper, StepRankResult.ListBean item) {
        View linDoingView = helper.getView(R.id.linDoingView);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        linDoingView.setVisibility(StringUtils.isEmpty(item.doingBehaviorContent) ? View.GONE : View.VISIBLE);
        // A TextView only scrolls a marquee while it is selected, and focus keeps it going if the
        // layout sets that ellipsize mode.
        tvContent.setSelected(true);
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.setText(StringUtils.isEmpty(item.doingBehaviorContent) ? (item.todayStep + "") : item.doingBehaviorContent);
        tvDesc.setVisibility(StringUtils.isEmpty(item.doingBehaviorContent) ? View.VISIBLE : View.GONE);
        GlideUtils.setImage(iv_head.getContext(), iv_head, item.avatar, R.drawable.transparent);
        // The contact remark is preferred. The nickname is used only when the remark is empty.
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.remark) ? (item.nick + "") : item.remark);
    }
}

/*
 * Binds a list of health-metric cards in a multi-type RecyclerView. The constructor maps each item
 * type to a layout, and convert sends each row to one of three binders by getItemType. Each binder
 * fills the title, icon and update time and shows a value, or shows a no-data placeholder when
 * item.data is null. Types 2 to 8 share one layout and one binder, which then picks the value
 * field and unit by item.type. Type 10 adds a heart-rate and HRV readout with mixed text sizes and
 * a risk label from setEcgDes, while updateViewByType and getItemByType let callers refresh or
 * look up a card by its item type.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.HealthNoProblemResult;
import com.sylera.pocketradio.util.CustomUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.BigDecimalUtils;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

public class HealthNoProblemAdapter extends BaseMultiItemQuickAdapter<HealthNoProblemResult, BaseViewHolder> {
    /**
     * Fallback width that is replaced by the real app screen width in the constructor.
     */
    private int screenWidth = 375;
    private int template2Width;

    public HealthNoProblemAdapter(@Nullable List<HealthNoProblemResult> data) {
        super(data);

        // Each type registered here needs a matching case in convert; type 0 has its own layout,
        // but convert binds nothing for it, so that row shows its layout as inflated.
        addItemType(1, R.layout.health_no_problem_main_adapter_1_layout);
        addItemType(2, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(3, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(4, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(5, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(6, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(7, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(8, R.layout.health_no_problem_main_adapter_2_layout);
        addItemType(10, R.layout.health_no_problem_main_adapter_3_layout);
        addItemType(0, R.layout.health_no_problem_main_adapter_0_layout);
        screenWidth = ScreenUtils.getAppScreenWidth();
        // For a 1080 px wide screen this gives (int)(1080 * 0.448) = (int)483.84 = 483.
        template2Width = (int) (screenWidth * 0.448);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HealthNoProblemResult item) {
        // Dispatch uses getItemType, while the binders below branch on the separate item.type
        // field.
        switch (item.getItemType()) {
            case 1:
                bindHolomotionData1(helper, item);
                break;
            case 2:
                bindHolomotionData2(helper, item);
                break;
            case 3:
                bindHolomotionData2(helper, item);
                break;
            case 4:
                bindHolomotionData2(helper, item);
                break;
            case 5:
                bindHolomotionData2(helper, item);
                break;
            case 6:
                bindHolomotionData2(helper, item);
                break;
            case 7:
                bindHolomotionData2(helper, item);
                break;
            case 8:
                bindHolomotionData2(helper, item);
                break;
            case 10: // 心电
                bindHolomotionData3(helper, item);
                break;
            case 0:
                break;
        }
    }

    /**
     * Binds the two-value card: with data it shows the report time as MM/dd HH:mm and writes
     * systolic and diastolic pressure into value_1 and value_2, and without data it switches to
     * the placeholder.
     */
    public void bindHolomotionData1(BaseViewHolder helper, HealthNoProblemResult item) {
        helper.setText(R.id.name_tv, item.title);
        GlideUtils.setImage(getContext(), (ImageView) helper.getView(R.id.img), item.icon, R.drawable.transparent);

        if (item.data != null) {
            // 有数据
            helper.setText(R.id.time_tv, "更新时间：" + TimeUtils.millis2String(item.reportTime, "MM/dd HH:mm"));
            // setVisible(true) shows the data block and setGone(true) removes the placeholder from
            // the layout; the else branch does the reverse, so each branch sets both views on a
            // recycled holder.
            helper.setVisible(R.id.have_data_ly, true);
            helper.setGone(R.id.have_no_data_tv, true);

            helper.setText(R.id.value_1, item.data.systolicPressure + "");
            helper.setText(R.id.value_2, item.data.diastolicPressure + "");
        } else {
            // 无数据
            helper.setVisible(R.id.have_no_data_tv, true);
            helper.setGone(R.id.have_data_ly, true);
        }
    }

    /**
     * Binds the single-value card shared by types 2 to 8: same header and data/no-data switch as
     * bindHolomotionData1, then item.type selects which field of item.data goes into value_1 and
     * which unit goes into danwei_tv.
     */
    public void bindHolomotionData2(BaseViewHolder helper, HealthNoProblemResult item) {
        helper.setText(R.id.name_tv, item.title);
        GlideUtils.setImage(getContext(), (ImageView) helper.getView(R.id.img), item.icon, R.drawable.transparent);

        if (item.data != null) {
            // 有数据
            helper.setText(R.id.time_tv, "更新时间：" + TimeUtils.millis2String(item.reportTime, "MM/dd HH:mm"));
            helper.setVisible(R.id.have_data_ly, true);
            helper.setGone(R.id.have_no_data_tv, true);

            if (item.type == 2) {
                // 血糖
                helper.setText(R.id.value_1, item.data.bloodSugar != null ? (item.data.bloodSugar + "") : "");

                helper.setText(R.id.danwei_tv, "mmol/L");
            } else if (item.type == 3) {
                // 尿酸
                helper.setText(R.id.value_1, item.data.uricAcid != null ? (item.data.uricAcid + "") : "");

                helper.setText(R.id.danwei_tv, "mg/dL");
            } else if (item.type == 4) {
                // 血氧
                helper.setText(R.id.value_1, item.data.bloodOxygen != null ? (item.data.bloodOxygen + "") : "");

                helper.setText(R.id.danwei_tv, "%");
            } else if (item.type == 5) {
                // 体温
                helper.setText(R.id.value_1, item.data.temperature != null ? (item.data.temperature + "") : "");

                helper.setText(R.id.danwei_tv, "°C");
            } else if (item.type == 6) {
                // 脉搏
                helper.setText(R.id.value_1, item.data.pulse != null ? (item.data.pulse + "") : "");

                helper.setText(R.id.danwei_tv, "次/分");
            }else if (item.type == 7) {
                // The score shows "--" when it is empty or exactly the string "0"; any other text,
                // including "0.0", is shown as is.
                helper.setText(R.id.value_1, !StringUtils.isEmpty(item.data.score) && !StringUtils.equals("0", item.data.score)  ? (item.data.score + "") : "--");

                helper.setText(R.id.danwei_tv, "分");
            }else if (item.type == 8) {
                // Type 8 always shows a fixed 0 with no unit, whatever item.data holds.
                helper.setText(R.id.value_1, "0");

                helper.setText(R.id.danwei_tv, "");
            }
        } else {
            // 无数据
            helper.setVisible(R.id.have_no_data_tv, true);
            helper.setGone(R.id.have_data_ly, true);
        }
    }

    /**
     * Binds the ECG card: it hides level_tv first, then with data shows the time, lets setEcgDes
     * show and fill the risk label, and writes average heart rate and HRV with the number larger
     * than its unit. Without data it shows both no-data views.
     */
    public void bindHolomotionData3(BaseViewHolder helper, HealthNoProblemResult item) {
        helper.setText(R.id.name_tv, item.title);
        GlideUtils.setImage(getContext(), (ImageView) helper.getView(R.id.img), item.icon, R.drawable.transparent);

        if (item.data != null) {
            // 有数据
            helper.setVisible(R.id.level_tv, false);
            helper.setText(R.id.time_tv, "更新时间：" + TimeUtils.millis2String(item.reportTime, "MM/dd HH:mm"));
            helper.setVisible(R.id.have_data_ly, true);
            helper.setGone(R.id.have_no_data_tv, true);
            helper.setGone(R.id.have_no_data_rv, true);

            if (item.type == 10) {
                // 心电
                setEcgDes(helper, item);
                TextView danwei2Tv = helper.getView(R.id.danwei2_tv);
                // An empty avgHr gives an empty string, which is shown as "--" below; otherwise
                // the parsed value is turned into an integer and suffixed with bpm.
                String danwei2TvStr = (StringUtils.isEmpty(item.data.avgHr) ? "" :
                        BigDecimalUtils.double2int(CommonUtils.stringToDouble(item.data.avgHr)) + "bpm");
                SpannableString spannableString = new SpannableString(danwei2TvStr);
                if (!StringUtils.isEmpty(danwei2TvStr)) {
                    // The split sits at length minus 3 because the bpm suffix has three
                    // characters: for "72bpm", characters 0 to 2 get 22 dp and 2 to 5 get 18 dp.
                    // If the suffix changes, these offsets must change with it.
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(22)), 0, danwei2TvStr.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(18)), danwei2TvStr.length() - 3, danwei2TvStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Spans are set only on a non-empty string, since length minus 3 would be negative
                // for an empty one.
                danwei2Tv.setText(StringUtils.isEmpty(danwei2TvStr) ? "--" : spannableString);

                TextView danweiTv = helper.getView(R.id.danwei_tv);
                String danweiTvStr = (StringUtils.isEmpty(item.data.hrv) ? "" :
                        CustomUtils.double2int(CommonUtils.stringToDouble(item.data.hrv)) + "ms");
                spannableString = new SpannableString(danweiTvStr);
                if (!StringUtils.isEmpty(danweiTvStr)) {
                    // Same split for the two-character ms suffix: "45ms" gets 22 dp on characters
                    // 0 to 2 and 18 dp on 2 to 4.
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(22)), 0, danweiTvStr.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(18)), danweiTvStr.length() - 2, danweiTvStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                danweiTv.setText(StringUtils.isEmpty(danweiTvStr) ? "--" : spannableString);
            }
        } else {
            // 无数据
            helper.setVisible(R.id.level_tv, false);
            helper.setVisible(R.id.have_no_data_tv, true);
            helper.setGone(R.id.have_data_ly, true);
            helper.setVisible(R.id.have_no_data_rv, true);
        }
    }

    /**
     * Calls notifyItemChanged for every position whose item type equals the given type, so each
     * matching card rebinds; an empty or null list does nothing.
     */
    public void updateViewByType(int type) {
        List<HealthNoProblemResult> data = getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            HealthNoProblemResult healthNoProblemResult = data.get(i);
            if (healthNoProblemResult.getItemType() == type) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Scans the whole list and keeps overwriting resultItem, so with duplicates it returns the
     * last item of the given type; it returns null when the list is empty or nothing matches.
     */
    public HealthNoProblemResult getItemByType(int type) {
        HealthNoProblemResult resultItem = null;
        List<HealthNoProblemResult> data = getData();
        if (CollectionUtils.isEmpty(data)) {
            return resultItem;
        }
        for (int i = 0; i < data.size(); i++) {
            HealthNoProblemResult healthNoProblemResult = data.get(i);
            if (healthNoProblemResult.getItemType() == type) {
                resultItem = healthNoProblemResult;
            }
        }
        return resultItem;
    }

    // 任一项概率大于0.5即视为有风险
    private void setEcgDes(BaseViewHolder helper, HealthNoProblemResult item){
        // hasRisk starts false, and any probMapping value parsed by CommonUtils.stringToDouble
        // that is above 0.5 turns it true; exactly 0.5 does not count. With probMapping null the
        // label still shows, as no risk. item.data is dereferenced directly, so callers must have
        // checked it is non-null.
        TextView study_tv = helper.getView(R.id.level_tv);
        boolean hasRisk = false;//没有风险
        if (item.data.probMapping != null) {
            // The checks are independent and none stops early, so the order of the fields does not
            // change the result.
            if (CommonUtils.stringToDouble(item.data.probMapping.getSn()) > 0.5) {
                hasRisk = true; //有风险
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getAvbi()) > 0.5) {
                hasRisk = true;
            }

            if (CommonUtils.stringToDouble(item.data.probMapping.getAe()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getAf()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getAfl()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getSnb()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getSna()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getPjc()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getN()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getVe()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getSvt()) > 0.5) {
                hasRisk = true;
            }

            if (CommonUtils.stringToDouble(item.data.probMapping.getAvbii()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getPac()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getIvb()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getLbbb()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getRbbb()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getSnt()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getAvbiii()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getJe()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getPvc()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getVt()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getWpw()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getLafb()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getLvh()) > 0.5) {
                hasRisk = true;
            }
            if (CommonUtils.stringToDouble(item.data.probMapping.getPaced()) > 0.5) {
                hasRisk = true;
            }
        }
        // The label is made visible here, undoing the hide done at the start of
        // bindHolomotionData3.
        study_tv.setVisibility(View.VISIBLE);//显示该控件
        // Text and background are set together in both branches, so a recycled view does not keep
        // the other state's background.
        if (hasRisk) {
            study_tv.setText("有风险");
            study_tv.setBackgroundResource(R.drawable.act_ecgstate1_conner8);
        } else {
            study_tv.setBackgroundResource(R.drawable.act_ecgstate_conner8);
            study_tv.setText("无风险");
        }
    }
}

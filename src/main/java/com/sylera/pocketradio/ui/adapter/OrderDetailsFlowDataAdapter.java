/*
 * Binds each order flow record as one step of a vertical timeline. The row's decorations depend on
 * its index: the first row gets the accent color, a transparent top line and the first-style
 * marker, while later rows turn gray and the last row drops its bottom line. The content text is
 * built in a StringBuffer from JSON stored in the record's data field and parsed with GsonUtils
 * into a status-specific bean. Statuses 12, 13 and 17 add labeled lines. Statuses 14, 17 and 100
 * also record SpannBean ranges over placeholder spaces and hand the text and ranges to
 * SpannUtils.setSpan instead of calling setText.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.OrderDetailStatus100Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus12Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus13Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus14Bean;
import com.sylera.pocketradio.model.result.OrderDetailStatus17Bean;
import com.sylera.pocketradio.model.result.OrderRecordsListBean;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.bean.SpannBean;
import com.ixrotec.common.util.SpannUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单流转
 * status 为 12、13、14、17、100 时按对应的 JSON 结构解析 data 字段展示内容，其他只展示 statusName
 */
public class OrderDetailsFlowDataAdapter extends BaseQuickAdapter<OrderRecordsListBean, BaseViewHolder> {

    public OrderDetailsFlowDataAdapter() {
        super(R.layout.order_details_flow_data_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordsListBean item) {
        // Filled only by the 14, 17 and 100 branches. Each entry points at a one-character range
        // in the text built below.
        List<SpannBean> lists = new ArrayList<>();
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView contentTv = helper.getView(R.id.content_tv);
        LinearLayout flowFirstLeftLy = helper.getView(R.id.flow_first_left_ly);

        View flowItemFirstView = helper.getView(R.id.flow_item_first_view);
        View flowItemGrayView = helper.getView(R.id.flow_item_gray_view);
        View flowItemLineView = helper.getView(R.id.flow_item_line_view);
        View flowItemTopLineView = helper.getView(R.id.flow_item_top_line_view);

        if (getData().size() == 1) {//只有一条数据的时候没有第一个样式
            flowFirstLeftLy.setVisibility(View.GONE);
        } else {
            flowFirstLeftLy.setVisibility(View.VISIBLE);
        }
        // The index comes from the item's place in the adapter's data, and every decoration choice
        // below depends on it.
        if (getItemPosition(item) == 0) {
            flowItemLineView.setVisibility(View.VISIBLE);
            flowItemFirstView.setVisibility(View.VISIBLE);
            flowItemGrayView.setVisibility(View.GONE);

            // The first row has nothing above it, so its top connector is transparent.
            flowItemTopLineView.setBackgroundColor(Color.TRANSPARENT);
            flowItemLineView.setBackgroundColor(Color.parseColor("#4AA3F9"));
            titleTv.setTextColor(Color.parseColor("#4AA3F9"));
            contentTv.setTextColor(Color.parseColor("#4AA3F9"));

        } else {
            flowItemFirstView.setVisibility(View.GONE);
            flowItemGrayView.setVisibility(View.VISIBLE);

            // Row 1's top connector uses the first row's color, so the segment joining it to the
            // highlighted first row matches that row.
            if (getItemPosition(item) == 1) {
                flowItemTopLineView.setBackgroundColor(Color.parseColor("#4AA3F9"));
            } else {
                flowItemTopLineView.setBackgroundColor(Color.parseColor("#959697"));
            }

            // The last row hides its bottom connector because there is no next step. Any other row
            // keeps it.
            if (getItemPosition(item) == (getData().size() - 1)) {
                flowItemLineView.setVisibility(View.GONE);
            } else {
                flowItemLineView.setVisibility(View.VISIBLE);
            }
            flowItemLineView.setBackgroundColor(Color.parseColor("#959697"));
            titleTv.setTextColor(Color.parseColor("#959697"));
            contentTv.setTextColor(Color.parseColor("#959697"));
        }
        titleTv.setText(item.statusName);
        if (item.status == 12 || item.status == 13 || item.status == 14 || item.status == 17 || item.status == 100) {
            if (item.status == 12) {
                // The parsed bean is checked for null before any field is read, so a data string
                // that yields no bean still shows the status name line.
                OrderDetailStatus12Bean dataBean = GsonUtils.fromJson(item.data, OrderDetailStatus12Bean.class);
                // Example: statusName "S", hospital "H", one department "D" with one doctor named
                // "N" gives "S。\n医院:H\n科室:D\n\r\r\r\r姓名:N".
                StringBuffer mContent = new StringBuffer();
                mContent.append(item.statusName + "。");
                if (dataBean != null) {
                    if (!StringUtils.isEmpty(dataBean.hospital)) {
                        mContent.append("\n医院:");
                        mContent.append(dataBean.hospital);
                    }
                    if (!CollectionUtils.isEmpty(dataBean.departments)) {
                        // Each department's name line is followed right away by its doctors'
                        // lines, which are indented with four carriage returns.
                        for (int i = 0; i < dataBean.departments.size(); i++) {
                            OrderDetailStatus12Bean.DepartmentsBean departmentsBean = dataBean.departments.get(i);
                            if (!StringUtils.isEmpty(departmentsBean.departmentName)) {
                                mContent.append("\n科室:");
                                mContent.append(departmentsBean.departmentName);
                            }
                            if (!CollectionUtils.isEmpty(departmentsBean.doctors)) {
                                for (int j = 0; j < departmentsBean.doctors.size(); j++) {
                                    OrderDetailStatus12Bean.DepartmentsBean.DoctorsBean doctorsBean = departmentsBean.doctors.get(j);
                                    if (!StringUtils.isEmpty(doctorsBean.name)) {
                                        mContent.append("\n\r\r\r\r姓名:");
                                        mContent.append(doctorsBean.name);
                                    }
                                    if (!StringUtils.isEmpty(doctorsBean.title)) {
                                        mContent.append("\n\r\r\r\r职称:");
                                        mContent.append(doctorsBean.title);
                                    }
                                }
                            }
                        }
                    }
                }
                contentTv.setText(mContent);
            } else if (item.status == 13) {
                OrderDetailStatus13Bean dataBean = GsonUtils.fromJson(item.data, OrderDetailStatus13Bean.class);
                StringBuffer mContent = new StringBuffer();
                mContent.append(item.statusName + "。");
                // Fields are added in a fixed order (department, doctor, location, hospital,
                // notice), and each is skipped when empty.
                if (dataBean != null && !StringUtils.isEmpty(dataBean.departmentName)) {
                    mContent.append("\n科室:");
                    mContent.append(dataBean.departmentName);
                }
                if (dataBean != null && !StringUtils.isEmpty(dataBean.doctor)) {
                    mContent.append("\n医生:");
                    mContent.append(dataBean.doctor);
                }
                if (dataBean != null && !StringUtils.isEmpty(dataBean.location)) {
                    mContent.append("\n地址:");
                    mContent.append(dataBean.location);
                }
                if (dataBean != null && !StringUtils.isEmpty(dataBean.hospital)) {
                    mContent.append("\n医院:");
                    mContent.append(dataBean.hospital);
                }
                if (dataBean != null && !StringUtils.isEmpty(dataBean.notice)) {
                    mContent.append("\n注意事项:");
                    mContent.append(dataBean.notice);
                }
                contentTv.setText(mContent);
            } else if (item.status == 14) {
                OrderDetailStatus14Bean dataBean = GsonUtils.fromJson(item.data, OrderDetailStatus14Bean.class);
                StringBuffer mContent = new StringBuffer();
                // Unlike the other branches, status 14 does not start with statusName. The text is
                // a fixed opening bracket phrase up to the closing " 】".
                mContent.append("已为您安排护士【");
                if (dataBean != null && !TextUtils.isEmpty(dataBean.avatarUrl)) {
                    mContent.append(" ");
                    // The range starts at the length after the first space, so it covers the
                    // second space appended next. The 8-character opening plus one space gives the
                    // range 9 to 10.
                    lists.add(new SpannBean(dataBean.avatarUrl, SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(10), mContent.length(), mContent.length() + 1));
                    mContent.append(" ");
                }
                if (dataBean != null && !TextUtils.isEmpty(dataBean.nurseName)) {
                    mContent.append(" ");
                    mContent.append(dataBean.nurseName);
                }
                if (dataBean != null && !TextUtils.isEmpty(dataBean.phoneNumber)) {
                    // The phone number follows the name with no separator.
                    mContent.append(dataBean.phoneNumber);
                }
                if (dataBean != null && !TextUtils.isEmpty(dataBean.IDPhotoUrl)) {
                    mContent.append(" ");
                    // The ID photo range uses the same offset scheme as the avatar, but with a 40
                    // by 20 dp size and a 5 dp value instead of 20, 20 and 10.
                    lists.add(new SpannBean(dataBean.IDPhotoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), mContent.length(), mContent.length() + 1));
                    mContent.append(" ");
                }
                mContent.append(" 】");
                // The full text and all collected ranges are passed together, because the offsets
                // only match this exact string.
                SpannUtils.setSpan(getContext(), contentTv, mContent.toString(), lists);
            } else if (item.status == 17) {
                OrderDetailStatus17Bean dataBean = GsonUtils.fromJson(item.data, OrderDetailStatus17Bean.class);
                StringBuffer mContent = new StringBuffer();
                mContent.append(item.statusName + "。");
                if (dataBean != null) {
                    if (!StringUtils.isEmpty(dataBean.employeeName)) {
                        mContent.append("\n姓名:");
                        mContent.append(dataBean.employeeName);
                    }
                    if (!StringUtils.isEmpty(dataBean.checkinTime)) {
                        mContent.append("\n时间:");
                        mContent.append(dataBean.checkinTime);
                    }
                    if (!StringUtils.isEmpty(dataBean.signAddress)) {
                        mContent.append("\n地址:");
                        mContent.append(dataBean.signAddress);
                    }
                    if (!StringUtils.isEmpty(dataBean.photoUrl)) {
                        // The newline puts the photo placeholder on its own line. Its range is the
                        // single space appended after it.
                        mContent.append("\n");
                        lists.add(new SpannBean(dataBean.photoUrl, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), mContent.length(), mContent.length() + 1));
                        mContent.append(" ");
                    }

                }
                SpannUtils.setSpan(getContext(), contentTv, mContent.toString(), lists);
            } else {
                // Given the outer condition, only status 100 reaches here, and it adds only a
                // trading photo placeholder after the status name line.
                OrderDetailStatus100Bean dataBean = GsonUtils.fromJson(item.data, OrderDetailStatus100Bean.class);
                StringBuffer mContent = new StringBuffer();
                mContent.append(item.statusName + "。");

                if (dataBean != null) {
                    if (!TextUtils.isEmpty(dataBean.tradingPhoto)) {
                        mContent.append("\n");
                        lists.add(new SpannBean(dataBean.tradingPhoto, SizeUtils.dp2px(40), SizeUtils.dp2px(20), SizeUtils.dp2px(5), mContent.length(), mContent.length() + 1));
                        mContent.append(" ");
                    }
                }
                SpannUtils.setSpan(getContext(), contentTv, mContent.toString(), lists);

            }

        } else {
            // For any other status the content repeats statusName, which the title also shows.
            contentTv.setText(item.statusName);
        }

    }
}

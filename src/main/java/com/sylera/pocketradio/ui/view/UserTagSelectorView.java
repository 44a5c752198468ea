/*
 * Wheel picker that loads role tags from the server and lets the user pick one. Construction
 * inflates the layout and at once requests the role list on an IO thread. The result is handled on
 * the main thread, where a successful, non-empty response replaces dataList and builds the wheel's
 * adapter. getValue returns the entry under the wheel's current position.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.section.SelectItemEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.bean.UserTagRoleBean;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户标签选择控件
 */
public class UserTagSelectorView extends RelativeLayout
        implements View.OnClickListener, OnWheelChangedListener {

    private Context mContext;
    private LayoutInflater inflater;

    private WheelView genderView;

    //数据列表
    List<SelectItemEntity<Integer>> dataList = new ArrayList<>();
    private ArrayWheelAdapter<SelectItemEntity<Integer>> adapter;

    public UserTagSelectorView(Context context) {
        super(context);
        init(context);
    }

    public UserTagSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserTagSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so each instance issues its own role-list request.
     */
    private void init(Context context) {
        this.mContext = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_gender_selector, this);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initView() {

        genderView = (WheelView) findViewById(R.id.id_gender);
        // Failures reach the error handler, which does nothing, so the wheel stays empty.
        ApiUtil.getApiInstance().roleList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // Result code 0 with a non-empty list is the only accepted case; any other
                    // response leaves dataList and the adapter as they were.
                    if (result != null && result.getC() == 0 && result.getD() != null
                            && !CollectionUtils.isEmpty(result.getD().list)
                    ) {
                        dataList.clear();
                        for (int i = 0; i < result.getD().list.size(); i++) {
                            UserTagRoleBean.RoleBean bean = result.getD().list.get(i);
                            // Each role becomes an entry pairing its id with its roleName, in the
                            // order the server sent them.
                            dataList.add(new SelectItemEntity<Integer>(bean.id, bean.roleName));
                        }

                        adapter = new ArrayWheelAdapter<>(mContext, dataList);
                        genderView.setViewAdapter(adapter);
                        // Three rows show at a time, and the separator lines get zero width and a
                        // fully transparent colour.
                        genderView.setVisibleItems(3);
                        genderView.setLineWidth(0);
                        genderView.setLineColorStr("#00000000");
                        // The row layout and the text view id are set on the adapter after it has
                        // been attached to the wheel.
                        adapter.setItemResource(R.layout.item_time_picker);
                        adapter.setItemTextResource(R.id.tv_text);
                        genderView.addChangingListener(this);
                    }

                }, error -> {

                });

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    public SelectItemEntity<Integer> getValue() {
        // adapter is null until a successful response arrives; until then there is no value.
        if (adapter == null) {
            return null;
        }
        // The wheel's current index selects the matching entry in dataList order.
        return adapter.getItems().get(genderView.getCurrentItem());
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }

}

/*
 * Shows a user's equity usage history under two tabs, "视频问诊" with type 1 and "健康咨询" with type 2.
 * The tab strip is a MagicIndicator with no ViewPager: each title click shows a loading dialog,
 * asks the presenter for records of that tab's type, and marks the tab selected through
 * FragmentContainerHelper. userEquityRecordListResult fills the list, or empties it, and hides the
 * loading dialog shortly afterwards. The first tab's records load once at start.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.ui.titles.EqTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityDoctorrecordsBinding;
import com.sylera.pocketradio.model.bean.DoctorEquityBean;
import com.sylera.pocketradio.model.bean.EquityConfigTypeBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.EquityTypeListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
* 健康专家权益 历史记录
*/
public class DoctorEqRecordsActivity extends BaseActivity<OnSiteContract.Presenter>implements OnSiteContract.View{

    ActivityDoctorrecordsBinding binding;
    private EquityTypeListAdapter adapter;

    /**
     * Opens this screen; it needs no extras.
     */
    public static void jumpTo(Context context){
        Intent intent = new Intent(context, DoctorEqRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityDoctorrecordsBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        // The back arrow closes the screen through handleClick.
        binding.tvLeft.setOnClickListener(this::handleClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctorrecords;
    }

    /**
     * The framework calls this overload only for activities whose persistableMode persists across
     * reboots; here it only forwards to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.tvTitle.setText("历史记录");
        // The tab index follows insertion order, and the number is the type sent to the presenter.
        // The list must be filled before initMagicIndicator, because getCount reads it.
        mDataList.add(new EquityConfigTypeBean("视频问诊",1));
        mDataList.add(new EquityConfigTypeBean("健康咨询",2));
        initMagicIndicator();
        initRecyclerView();
        // The first load shows no loading dialog and matches the first tab, type 1.
        getPresenter().userEquityRecordList(1);
    }

    /**
     * Field initializers run before any lifecycle method, so this list exists by the time initData
     * adds to it.
     */
    List<EquityConfigTypeBean> mDataList = new ArrayList<>();
    /**
     * Drives tab selection by hand, since no ViewPager is attached.
     */
    FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    private void initMagicIndicator() {



        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        // Fully transparent background.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selected titles get the selected background with white text, and other titles
                // the normal background with dark text.
                EqTitleView eqTitleView = new EqTitleView(context);
                eqTitleView.setText(mDataList.get(index).desc);
                eqTitleView.setTextSize(18);
                eqTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                eqTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                eqTitleView.setNormalColor(Color.parseColor("#361605"));
                eqTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                eqTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, tapping index 1 shows the loading dialog, requests type 2
                        // and then marks title 1 as selected.
                        showLoading("请稍后");
                        getPresenter().userEquityRecordList(mDataList.get(index).type);

                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return eqTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn, so selection shows only through the title background
                // and colour.
                return null;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Attaching the indicator lets handlePageSelected update which title looks selected.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }


    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(),LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        // Nested scrolling is off and the size is fixed, so list content changes do not resize the
        // view.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new EquityTypeListAdapter();
        // Child clicks on these ids reach the child listener below, which only reads the view id.
        adapter.addChildClickViewIds(R.id.relBtnWz, R.id.tvQuota);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {

        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> view.getId());
    }

    public void handleClick(View view){
        int id = view.getId();
        if(id == R.id.tvLeft){
           finish();
        }
    }

    @Override
    public void userEquityRecordListResult(boolean success, List<DoctorEquityBean> doctorEquityBean) {
        // The loading dialog is hidden 200 ms after any result, success or not, posted on the list
        // view.
        binding.recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        },200);
        // A failure and an empty result both set an empty list, so records from the other tab do
        // not stay on screen.
        if(success){
            if(!CollectionUtils.isEmpty(doctorEquityBean)){
                adapter.setList(doctorEquityBean);
            }else{
                adapter.setList(new ArrayList<DoctorEquityBean>());
            }
        }else{
            adapter.setList(new ArrayList<DoctorEquityBean>());
        }

        // Set after every result; the adapter shows this layout while the list is empty.
        adapter.setEmptyView(R.layout.item_equity_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause, both keyed by the class simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

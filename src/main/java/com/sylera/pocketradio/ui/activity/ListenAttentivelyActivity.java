/*
 * Runs the listening-service screen: it reads a HomeServiceMainBean from the launching intent,
 * builds a header with title, image and an on/off switch, and lists past sessions under a section
 * header. On each resume, the presenter is asked for the remaining daily quota and the session
 * list. Results come back through checkLimitResult and consultListResult. The quota is stored in
 * syCount and gates the call button, and the switch reports its state to the presenter.
 * onNewIntent rebuilds the header from the new extra.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityListenattenivelyBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.result.ConsultListResult;
import com.sylera.pocketradio.model.section.ListenerAttentivelySectionEntity;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.share.OnClickUtils;
import com.sylera.pocketradio.ui.adapter.ListenerAttentivelyListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.CheckLimitResult;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.tencent.calling.liteav.trtccalling.ui.manager.ListenerWaitDataManager;
import com.ixrotec.tencent.utils.TencentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 倾听 主页
 */
public class ListenAttentivelyActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    ActivityListenattenivelyBinding binding;
    HomeServiceMainBean serviceItem;//首页卡片数据
    View empeyView;
    /**
     * Remaining calls for today, taken from checkLimitResult; it stays 0 until the first
     * successful check, so the call button only shows a toast until then.
     */
    long syCount = 0 ;

    /**
     * The item travels as a Serializable extra under "serviceItem", which getInfoById reads back.
     */
    public static void jumpTo(Context context, HomeServiceMainBean item){
        context.startActivity(new Intent(context,ListenAttentivelyActivity.class)
                .putExtra("serviceItem",item));
    }


    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityListenattenivelyBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Refreshes the user's config from the network with no callback.
        UserManager.getInstance().getNetUserConfig(null);

        empeyView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.layout_listenerattentively_empty, null);

        // Must precede getInfoById, which uses mAdapter to swap the header.
        initRecyclerView();
        getInfoById(getIntent());
    }

    @Override
    public void initView() {
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relVoip.setOnClickListener(this::onClick);
    }

    ListenerAttentivelyListAdapter mAdapter;
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.postInvalidate();

        mAdapter = new ListenerAttentivelyListAdapter();
        // Only tvHb is registered, so it is the only child view whose clicks reach the listener
        // below.
        mAdapter.addChildClickViewIds(R.id.tvHb);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListenerAttentivelySectionEntity item = mAdapter.getItem(position);
                // Section header rows hold no bean; only data rows start a callback call using the
                // row's userId.
                if(!item.isHeader) {
                    ConsultListResult.ListBean dataBean = item.t;
                    if(view.getId() == R.id.tvHb) {
                        TencentUtils.callRecover(String.valueOf(dataBean.userId));
                    }
                }
            }
        });



    }

    private TextView openListenTv;
    private SwitchButton switchButton;
    private LinearLayout openListenLy;
    private View headView;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getInfoById(intent);
    }
    public void getInfoById(Intent intent){
        serviceItem = (HomeServiceMainBean) intent.getSerializableExtra("serviceItem");
        // Without the extra, the header and title stay as they are; an empty secondName falls back
        // to a fixed title.
        if(null != serviceItem){
            binding.relTitle.tvTitle.setText(StringUtils.isEmpty(serviceItem.secondName) ? "暖心聆听" : serviceItem.secondName);
            // Clearing headers first means a repeat call from onNewIntent re-adds the reused
            // headView only once.
            mAdapter.removeAllHeaderView();
            if(null == headView)
                headView = LayoutInflater.from(binding.recyclerview.getContext()).inflate(R.layout.layout_service_listenattenively, null);
            openListenLy = headView.findViewById(R.id.open_listen_ly);
            openListenTv = headView.findViewById(R.id.open_listen_tv);
            switchButton = headView.findViewById(R.id.switch_button);
            RelativeLayout relMainView =  headView.findViewById(R.id.relListenView);
            // A toggle sends status 1 or 0 to the presenter and updates the label to match; each
            // call replaces the previous listener.
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        getPresenter().updatePsychicStatus(1);
                        openListenTv.setText("关闭暖心倾听");
                    } else {
                        getPresenter().updatePsychicStatus(0);
                        openListenTv.setText("开启暖心倾听");
                    }
                }

            });
            ViewGroup.LayoutParams lp = relMainView.getLayoutParams();
            // The header card's height is 0.904 times the screen width, e.g. 1080 px wide gives
            // (int) 976.32 = 976 px.
            lp.height = (int) (ScreenUtils.getAppScreenWidth() * 0.904);
            relMainView.setLayoutParams(lp);

            ImageView ivPh = headView.findViewById(R.id.ivListenHead);
            mAdapter.addHeaderView(headView);
            GlideUtils.setImage(this, ivPh, serviceItem.secondImgUrl, R.drawable.transparent);
            ListenerWaitDataManager.getInstance().setWaitBgUrlStr("https://assets.example/v10/camera/psychicImg.png");
        }
    }



    @Override
    public void onClick(View v) {
        // Returns without acting when isFastClick returns false.
        if(!OnClickUtils.isFastClick())
            return;
        int id = v.getId();
        if(id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.relVoip) {
            // A call starts only while quota remains; at 0, a toast reports that today's count is
            // used up.
            if(syCount > 0)
                TencentUtils.callListenerAttentively();
            else
                showToast("今日次数已经用完");
        }
    }

    @Override
    protected void onStop(){
        super.onStop();
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Quota type 4 and the list are refetched on every resume, so both reflect any call made
        // while away.
        getPresenter().checkLimit(4);
        getPresenter().consultList();

    }

    @Override
    public void consultListResult(boolean isSuccess, ConsultListResult result, String msg) {
        if(isSuccess) {
            if(null != result) {
                // A null consultSwitch hides the switch row; 0 shows it off, and any other value
                // shows it on.
                if(null != result.consultSwitch){
                    openListenLy.setVisibility(View.VISIBLE);
                    if(result.consultSwitch == 0) {
                        openListenTv.setText("开启暖心倾听");
                        switchButton.setChecked(false);
                    } else {
                        openListenTv.setText("关闭暖心倾听");
                        switchButton.setChecked(true);
                    }
                } else {
                    openListenLy.setVisibility(View.GONE);
                }

                // A non-empty list becomes one header row plus one row per non-null bean; e.g. 3
                // beans with one null give 3 rows. An empty list leaves the adapter unchanged.
                if (CollectionUtils.isNotEmpty(result.list)) {
                    List<ConsultListResult.ListBean> dataList = result.list;
                    List<ListenerAttentivelySectionEntity> mData = new ArrayList<>();
                    ListenerAttentivelySectionEntity sectionEntity = new ListenerAttentivelySectionEntity(true, "倾听历史");
                    mData.add(sectionEntity);
                    for (ConsultListResult.ListBean bean : dataList) {
                        if (null != bean) {
                            sectionEntity = new ListenerAttentivelySectionEntity(bean, 1);
                            mData.add(sectionEntity);
                        }
                    }
                    mAdapter.setList(mData);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                // A null result or a failure clears the list and ends load-more, showing no
                // further loading footer.
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                mAdapter.setList(new ArrayList<>());
            }
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd(true);
            mAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void checkLimitResult(boolean success, CheckLimitResult limitsResult) {
        if(success) {
            // Stores the quota for onClick and shows it in a fixed phrase, e.g. 3 gives "（今日还剩 3
            // 次）"; on failure, the previous count stays.
            syCount = limitsResult.getQuota();
            binding.tvSyCount.setText(String.format("%s%s%s", "（今日还剩 ", syCount, " 次）"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listenattenively;
    }

}

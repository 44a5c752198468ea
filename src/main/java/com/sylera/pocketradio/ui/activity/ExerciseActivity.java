/*
 * Shows a step leaderboard: a header row for the signed-in user, filled from the local step store,
 * followed by ranked rows from the presenter's stepRank response. initData builds the list with
 * the header, copies the local steps into it, then requests the ranking. stepRankResult appends
 * the ranked rows sorted by steps. Editing the daily target and liking a row go to the presenter
 * and come back through updateUserTargetStepResult and stepLikeResult, which patch the list in
 * place. The header is added first and later rows are only appended, so the result handlers rely
 * on it sitting at index 0.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityExerciserBinding;
import com.sylera.pocketradio.event.StepUpdateEvent;
import com.sylera.pocketradio.manage.ExerciseStepUploadManager;
import com.sylera.pocketradio.model.bean.ExerciseBean;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.sylera.pocketradio.presenter.ExerciseContract;
import com.sylera.pocketradio.presenter.ExercisePresenter;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.sylera.pocketradio.ui.adapter.ExerciseListAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExerciseActivity extends BaseActivity<ExerciseContract.Presenter> implements ExerciseContract.View {
    ActivityExerciserBinding binding;

    @Override
    public ExerciseContract.Presenter createPresenter() {
        return new ExercisePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityExerciserBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * List handed to the adapter; element 0 is the type-0 header for the current user, and type-1
     * ranked rows are appended after it.
     */
    ArrayList<ExerciseBean> dataList = new ArrayList<>();
    UserInfo mUserInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user snapshot is read first because initRecy and syncStepDatas both dereference
        // mUserInfo for the uid and the target step.
        mUserInfo = UserManager.getInstance().getUserInfo();
        // initRecy must run before syncStepDatas, which reads and writes the adapter created
        // there.
        initRecy();
        syncStepDatas();
        getPresenter().stepRank();

        binding.relTitle.tvRight.setText("历史数据");
    }

    private StepDataDao stepDataDao = null;
    /**
     * Computed once when the activity is constructed and reused by every syncStepDatas call.
     */
    private String curSelDate = TimeStepUtil.Companion.getCurrentDate();

    /**
     * Copies the stored step count for curSelDate and the user's target into the first type-0 row,
     * then redraws; with no stored record or an empty adapter the header keeps its previous
     * values.
     */
    private void syncStepDatas() {
        if (stepDataDao == null){
            stepDataDao = new StepDataDao(this);
        }
        StepEntity stepData = stepDataDao.getCurDataByDate(curSelDate);
        if (stepData!=null){
            int todaySteps = stepData.getSteps();
            long targetStep = mUserInfo.getTargetStep();

            if (CollectionUtils.isNotEmpty(adapter.getData())){
                for (int i = 0;i<adapter.getData().size();i++){
                    if (adapter.getData().get(i).type == 0){
                        adapter.getData().get(i).steps = todaySteps;
                        adapter.getData().get(i).targetStep = targetStep;
                        adapter.notifyDataSetChanged();
                        // Only the first header row is updated; the break stops the scan there.
                        break;
                    }
                }

            }

        }
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("排行榜");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    public void onClick(View view) {
        // When checkClick returns false the tap is dropped before any id check.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (view.getId() == R.id.tvLeft) {
            finish();
        } else if (view.getId() == R.id.tvRight) {
            ActivityUtils.startActivity(ExerciseHistoryActivity.class);
        }
    }

    ExerciseListAdapter adapter;

    /**
     * Saves the edited mUserInfo through UserManager and posts UserInfoUpdateEvent.MSGUPDATE on
     * the default EventBus for its subscribers.
     */
    private void updateUserInfo() {
        UserManager.getInstance().setUserInfo(mUserInfo);
        EventBus.getDefault().post(UserInfoUpdateEvent.MSGUPDATE);
    }

    private void initRecy() {
        // The header carries the user's own uid and starts with zero praises; stepRankResult later
        // copies its praise state from the server entry with the same id.
        ExerciseBean exerciseBean = new ExerciseBean();
        exerciseBean.type = 0;
        exerciseBean.friendId = mUserInfo.uid;
        exerciseBean.praiseCount = 0;
        dataList.add(exerciseBean);

        adapter = new ExerciseListAdapter(dataList);
        // Only child views registered here reach the item-child click listener, so tvMbIcon,
        // location_tv and like_img are the handled ids.
        adapter.addChildClickViewIds(R.id.tvMbIcon,R.id.location_tv);
        adapter.addChildClickViewIds(R.id.like_img);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.mRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.postInvalidate();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's current data at the tapped position.
                ExerciseBean clickedBean = ExerciseActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.tvMbIcon) {
                    DialogUtils.intputStepDialog(ExerciseActivity.this, "步数/天", "您的每日步数目标", "确认", "关闭", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String value) {
                            showLoading("");
                            // The dialog text goes through Integer.parseInt, so it must be a
                            // decimal int; the loading indicator shown here is cleared in
                            // updateUserTargetStepResult.
                            getPresenter().updateUserTargetStep(Integer.parseInt(value));
                        }
                    });
                } else if (view.getId() == R.id.like_img) {
                    // Likes are keyed by the friend id of the row's server entry, not by the row
                    // position.
                    getPresenter().stepLike(clickedBean.bean.friendId);
                }else if (view.getId() == R.id.location_tv){
                    // The dialog is shown only while the location permission group is not granted;
                    // once it is granted this tap does nothing.
                    if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)){
                        DialogUtils.generalDialogCommon(ExerciseActivity.this, "为记录您的运动轨迹、获取天气信息，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                            @Override
                            public void onOkClick(String value) {
                                // Confirming opens the app's permission settings from
                                // ActivityManager's forward activity, with request code 0.
                                AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                        .runtime()
                                        .setting()
                                        .start(0);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void updateUserTargetStepResult(boolean success, int targetStep) {
        dismissLoading();
        if(success){
            mUserInfo.setTargetStep(targetStep);
            updateUserInfo();
            syncStepDatas();
        }
    }

    @Override
    public void stepRankResult(boolean success, StepRankResult result) {
        // Turns every server entry into a type-1 row, patches the user's own entry, sorts the rows
        // by steps and appends them after the header; a failed, null or empty response leaves the
        // list unchanged.
        if (success && result != null) {
            if (CollectionUtils.isNotEmpty(result.list)){
                List<ExerciseBean> childlist = new ArrayList<>();
                for (int i = 0;i<result.list.size();i++){
                    // For the user's own entry the header takes its praise state. If the server
                    // step count differs from the local one, a StepUpdateEvent is posted, an
                    // upload is requested and the entry is overwritten with the local count so the
                    // ranking uses it. For example, local 4200 and server 3900 rank the user at
                    // 4200.
                    if (result.list.get(i).friendId == mUserInfo.uid){
                        dataList.get(0).praise = result.list.get(i).praise;
                        dataList.get(0).praiseCount = result.list.get(i).praiseCount;
                        if (dataList.get(0).steps!= result.list.get(i).todayStep){
                            EventBus.getDefault().post(new StepUpdateEvent(dataList.get(0).steps));
                            ExerciseStepUploadManager.getInstance().uploadDataRequest(false,null);
                            result.list.get(i).todayStep = dataList.get(0).steps;
                        }
                    }
                    ExerciseBean exerciseBean = new ExerciseBean();
                    exerciseBean.type = 1;
                    exerciseBean.bean = result.list.get(i);
                    childlist.add(exerciseBean);
                }
                Collections.sort(childlist, new Comparator<ExerciseBean>() {
                    @Override
                    public int compare(ExerciseBean o1, ExerciseBean o2) {
                        // Sorts in descending order: for 1200 against 500 the diff is 700, so
                        // compare returns -1 and 1200 is placed first; equal counts return 0.
                        long diff= o1.bean.todayStep - o2.bean.todayStep;
                        if (diff > 0) {
                            return -1;
                        } else if (diff < 0){
                            return 1;
                        }
                        return 0;
                    }
                });
                // Rows go after the header, so index 0 remains the user's own row.
                dataList.addAll(childlist);
                adapter.setList(dataList);
            }
        }
    }

    @Override
    public void stepLikeResult(boolean success, long friendId) {
        if (success) {
            // The own header entry is toggled once, not once per list item
            if (friendId == mUserInfo.uid && !adapter.getData().isEmpty()){
                adapter.getData().get(0).praise = !adapter.getData().get(0).praise;
                if (adapter.getData().get(0).praise){
                    adapter.getData().get(0).praiseCount += 1 ;
                }else {
                    adapter.getData().get(0).praiseCount -= 1 ;
                }
            }
            for (int i = 0;i<adapter.getData().size();i++){
                if (adapter.getData().get(i).bean != null){
                    if (friendId == adapter.getData().get(i).bean.friendId){
                        if (adapter.getData().get(i).type == 1){
                            adapter.getData().get(i).bean.praise = !adapter.getData().get(i).bean.praise;
                            if (adapter.getData().get(i).bean.praise){
                                adapter.getData().get(i).bean.praiseCount += 1 ;
                            }else {
                                adapter.getData().get(i).bean.praiseCount -= 1 ;
                            }

                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start here pairs with the page end in onPause, both keyed by the
        // class simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exerciser;
    }
}

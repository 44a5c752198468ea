/*
 * Shows the user's photos in a three-column grid, grouped under date headers, with a header image
 * and a storage-usage bar above them, and lets the user select photos and delete them. Paging runs
 * on a cursor, lastId, sent to photoListByPage through the presenter. Each result in
 * photoListByPageResult either replaces the list (cursor 0) or is appended to it, and then moves
 * the cursor to the last returned id. Refresh, a successful delete and a DATA_REFRESH event all
 * reset the cursor to 0 before asking again. pageData keeps the loaded photos without headers, for
 * opening the gallery. selectMap keeps the selected photos by id until they are deleted.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAlbummanageBinding;
import com.sylera.pocketradio.event.FeedUpdateEvent;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.bean.AlbumEntranceBean;
import com.sylera.pocketradio.model.bean.MyAlbumInfoBean;
import com.sylera.pocketradio.model.section.MyAlbumSectionEntity;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.adapter.MyAlbumListAdapter;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrotec.common.event.ActionImEvent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAlbumActivity extends BaseActivity<DynamicContract.Presenter> implements DynamicContract.View, OnRefreshLoadMoreListener {
    private ActivityAlbummanageBinding binding;
    MyAlbumListAdapter dynamicAdapter;

    View empeyView;
    /**
     * Id of the last photo received. A value of 0 asks for the first page and makes the result
     * replace the list instead of being appended to it.
     */
    private long lastId = 0l;

    /**
     * The text of tvEdit also acts as the mode flag. Both the edit button and the item click
     * compare the label against this string to tell whether multi-select is off.
     */
    private static final String editDefaultStr = "批量选择";
    private static final String editIngStr = "取消选择";
    /**
     * Keyed by photo id, so the same photo is never counted twice. Its keys become the id list in
     * the delete request, and its size feeds the counters and the confirm message.
     */
    private Map<Long, MyAlbumInfoBean> selectMap = new ConcurrentHashMap<>();
    /**
     * Set by the app bar offset listener. setEdtColor reads it to choose black or white text for
     * the edit button.
     */
    boolean titleBarIsFold = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. It delivers FeedUpdateEvent and ActionImEvent
        // to the two refreshData subscribers.
        EventBus.getDefault().register(this);

        selectMap.clear();
        lastId = 0l;

        // Inflated once with no parent and reused as the adapter's empty view each time the first
        // page comes back empty.
        empeyView = LayoutInflater.from(this).inflate(R.layout.layout_album_empty, null);
        TextView textView = empeyView.findViewById(R.id.tvToSend);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToCameraCustomDataManager.getInstance().mainToCommonCamera();
            }
        });

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // The adapter must exist before any result arrives, because photoListByPageResult and
        // setEdtColor use dynamicAdapter directly.
        initRecyclerView();

        getAlbumList();
        getPresenter().albumEntrance();
    }

    @Override
    public void initBinding() {
        binding = ActivityAlbummanageBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.tvBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The title bar counts as folded once the bar has scrolled past its scrim trigger. For
            // example, with a height of 600 and a trigger of 200, it folds when |verticalOffset| >
            // 400, and the labels turn black.
            if (Math.abs(verticalOffset) > appBarLayout.getHeight() - binding.toolbarLayout.getScrimVisibleHeightTrigger()) {
                binding.tvBack.setTextColor(Color.parseColor("#000000"));
                binding.tvTitle.setTextColor(Color.parseColor("#000000"));
                titleBarIsFold = true;
                setEdtColor();
            } else {
                binding.tvBack.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                titleBarIsFold = false;
                setEdtColor();
            }
        });
        // Debounced by 400 ms so a double tap does not enter and leave select mode at once.
        ClickUtils.applySingleDebouncing(binding.tvEdit, 400, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.equals(binding.tvEdit.getText().toString(), editDefaultStr)) {
                    toEdit();
                } else {
                    defaultEdit();
                }
            }
        });
        ClickUtils.applySingleDebouncing(binding.tvDelte, 400, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMap == null || selectMap.isEmpty()) {
                    ToastUtils.showShort("请选择");
                    return;
                }
                // The dialog reports how many photos are selected. Nothing is sent until the user
                // confirms, and the loading indicator stays up until deletePhotoResult calls
                // dismissLoading.
                DialogUtils.generalDialogCommon(MyAlbumActivity.this, "删除所选" + selectMap.size() + "项内容后将无法找回确定是否删除", "提示", "确认删除", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String dialog) {
                        showLoading("");
                        Set<Long> keys = selectMap.keySet();
                        // The ids are copied out of the live key set into a list for the request.
                        List<Long> ids = new ArrayList<>(keys);
                        getPresenter().deletePhoto(ids);
                    }

                });
            }
        });
    }

    /**
     * An empty adapter greys out the edit button and disables it, whatever the fold state is.
     * Otherwise the color follows the fold state so it matches the title text.
     */
    private void setEdtColor() {
        if (CollectionUtils.isEmpty(dynamicAdapter.getData())) {
            binding.tvEdit.setTextColor(Color.parseColor("#999999"));
            binding.tvEdit.setClickable(false);
        } else if(titleBarIsFold){
            binding.tvEdit.setTextColor(Color.parseColor("#000000"));
            binding.tvEdit.setClickable(true);
        }else{
            binding.tvEdit.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvEdit.setClickable(true);
        }
    }

    /**
     * Enters select mode with an empty selection and shows the bottom bar with a count of 0.
     */
    private void toEdit() {
        selectMap.clear();
        binding.tvEdit.setText(editIngStr);
        dynamicAdapter.isEdit = true;
        dynamicAdapter.resetEdit();
        binding.relBottomView.setVisibility(View.VISIBLE);
        binding.tvSelectDesc.setText("已经选择 0 个");
    }

    /**
     * Leaves select mode and hides the bottom bar. The adapter is reset before the selection is
     * cleared.
     */
    private void defaultEdit() {
        binding.tvEdit.setText(editDefaultStr);
        dynamicAdapter.isEdit = false;
        dynamicAdapter.resetEdit();
        selectMap.clear();
        binding.relBottomView.setVisibility(View.GONE);
    }

    @Override
    public void deletePhotoResult(boolean isSuccess, String errorMessage) {
        dismissLoading();
        // After a successful delete, the first page and the storage header are reloaded and select
        // mode ends. After a failure, select mode and the selection stay as they were.
        if (isSuccess) {
            lastId = 0l;
            getAlbumList();
            getPresenter().albumEntrance();
            defaultEdit();
        } else {
            ToastUtils.showShort("" + errorMessage);
        }
    }


    private void getAlbumList() {
        getPresenter().photoListByPage(lastId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {

        binding.dynamicRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dynamicAdapter = new MyAlbumListAdapter();
        // Registers the select icon as a child view, so a tap on it goes to onItemChildClick and
        // not onItemClick.
        dynamicAdapter.addChildClickViewIds(R.id.ivIsSelect);
        binding.dynamicRecyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Header entries carry no photo (t is null), so only photo rows can be toggled.
                final MyAlbumInfoBean myAlbumInfoBean = dynamicAdapter.getItem(position).t;
                if (myAlbumInfoBean != null && view.getId() == R.id.ivIsSelect) {
                    itemSele(myAlbumInfoBean, position);
                }
            }
        });
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final MyAlbumInfoBean myAlbumInfoBean = dynamicAdapter.getItem(position).t;
                // In select mode a tap on a photo toggles it. Otherwise the gallery opens at the
                // photo's index in pageData, not its adapter position. For example, with items
                // [header, photoA, photoB], photoB is at adapter position 2 but at pageData index
                // 1.
                if (!StringUtils.equals(binding.tvEdit.getText(), editDefaultStr)) {
                    // section headers carry no photo
                    if (myAlbumInfoBean != null) {
                        itemSele(myAlbumInfoBean, position);
                    }
                } else {
                    if (myAlbumInfoBean != null) {
                        GalleryMyAlbumActivity.actionStart(MyAlbumActivity.this, pageData, getDataPosition(myAlbumInfoBean.id), lastId);
                    }
                }
            }
        });
    }

    /**
     * Reads the photo's current isSelect flag: an unselected photo is added, a selected one is
     * removed. Then the counter label is updated and setSelect(position) is passed to the adapter.
     */
    private void itemSele(MyAlbumInfoBean myAlbumInfoBean, int position) {
        if (selectMap == null) {
            selectMap = new ConcurrentHashMap<>();
        }
        if (!myAlbumInfoBean.isSelect) {
            selectMap.put(myAlbumInfoBean.id, myAlbumInfoBean);
        } else {
            selectMap.remove(myAlbumInfoBean.id);
        }
        binding.tvSelectDesc.setText("已选择 " + selectMap.size() + " 张照片");
        dynamicAdapter.setSelect(position);
    }

    /**
     * Every loaded photo in load order, without headers. It is cleared on a first-page load and
     * extended on later pages.
     */
    List<MyAlbumInfoBean> pageData=new ArrayList<>();

    /**
     * Linear search by id value. Returns -1 for a null id, an empty list, or an id that is not
     * found.
     */
    private int getDataPosition(Long id) {
        if (id == null) {
            return -1;
        }
        if (!CollectionUtils.isEmpty(pageData)) {
            for (int i = 0; i < pageData.size(); i++) {
                if (pageData.get(i).id != null && pageData.get(i).id.longValue() == id.longValue()) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public void photoListByPageResult(boolean isSuccess, List<MyAlbumInfoBean> datas) {
        String currYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年");

        // Ends the pull-to-refresh animation on every response, whether it succeeded or not.
        binding.refreshLayout.finishRefresh();
        if (pageData == null) {
            pageData = new ArrayList<>();
        }

        // On failure or an empty page, a first-page request clears the list and shows the empty
        // view. A later page leaves the loaded items as they are and only stops the load-more
        // animation.
        if (!isSuccess || datas == null || CollectionUtils.isEmpty(datas)) {
            binding.refreshLayout.finishLoadMore();
            if (lastId == 0l) {
                dynamicAdapter.setList(new ArrayList<>());
                dynamicAdapter.setEmptyView(empeyView);
                pageData.clear();
            }
            setEdtColor();
            return;
        }
        if (!CollectionUtils.isEmpty(datas)) {

            // A first page replaces pageData, and later pages append to it, so its indices line up
            // with the photo order shown.
            if (lastId == 0l) {
                pageData.clear();
            }
            pageData.addAll(datas);

            List<MyAlbumSectionEntity> list = new ArrayList<>();
            // lastTime starts empty for each batch, so the first photo of every batch gets a
            // header.
            String lastTime = "";
            for (MyAlbumInfoBean info : datas) {
                if (info != null) {
                    String time = TimeUtils.millis2String(info.createTime, "yyyy年M月d日");
                    String currentTimeYear = TimeUtils.millis2String(info.createTime, "yyyy年");
                    if (StringUtils.equals(currentTimeYear, currYear)) {
                        time = TimeUtils.millis2String(info.createTime, "yyyy年M月d日");
                    }

                    // A header is added whenever the day changes. For example, three photos from
                    // two days give [day1, p1, p2, day2, p3].
                    if (!StringUtils.equals(lastTime, time)) {
                        list.add(new MyAlbumSectionEntity(true, time));
                        lastTime = time;
                    }
                    list.add(new MyAlbumSectionEntity(info, 1));
                }

            }
            // The list is replaced when this is the first page or the adapter holds nothing.
            // Otherwise the items are appended.
            if (lastId == 0l || CollectionUtils.isEmpty(dynamicAdapter.getData())) {
                dynamicAdapter.setList(list);
            } else {
                dynamicAdapter.addData(list);
            }

            // Moves the cursor to the last id in this batch; the next onLoadMore sends it.
            lastId = datas.get(datas.size() - 1).id;
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMore();
            if (lastId == 0l) {
                pageData.clear();
                dynamicAdapter.setList(new ArrayList<>());
                dynamicAdapter.setEmptyView(empeyView);
            }
        }
        setEdtColor();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the current cursor, so the next page follows the last loaded photo.
        getAlbumList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts over from the first page.
        lastId = 0l;
        getAlbumList();
    }

    @Override
    public void albumEntranceResult(boolean isSuccess, AlbumEntranceBean albumEntranceBean) {
        if (albumEntranceBean == null) {
            return;
        }
        GlideUtils.setImage(this, binding.ivBg, albumEntranceBean.imgUrl, R.drawable.bg_grzy);
        int progress = 0;
        if (albumEntranceBean != null) {
            // Used size as a whole percentage of total size. For example, 45 used of 100 total
            // gives 45, which is clamped to 100 further down.
            progress = (int) (((double) albumEntranceBean.getUseSize() / albumEntranceBean.getTotalSize()) * 100);
            // Both sizes are divided by 1024*1024 and truncated. For example, 3145728 gives "3G".
            String use = ((int) (albumEntranceBean.getUseSize() / (1024 * 1024))) + "G";
            String total = "/" + (int) (albumEntranceBean.getTotalSize() / (1024 * 1024)) + "G";
            String result = "已存储：" + use + total;

            int startColor = Color.parseColor("#4AA3F9");

            // At 90% or more, the used figure is drawn in the warning color instead of blue.
            if (progress >= 90) {
                startColor = Color.parseColor("#FF0060");
            }
            binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            // The label and the total are colored translucent white and the used figure gets
            // startColor. The span offsets come from the lengths of the parts that make up result.
            SpannableStringUtils.getInstance()
                    .setString(result)
                    .addForeColorSpan(0, "已存储：".length(), Color.parseColor("#ccffffff"))
                    .addForeColorSpan("已存储：".length(), "已存储：".length() + use.length(), startColor)
                    .addForeColorSpan(result.length() - total.length(), result.length(), Color.parseColor("#ccffffff"))
                    .loadView(binding.tvDesc);
        }

        // The progress is capped at 100. The bar is set after 1000 ms and animates over 300 ms,
        // turning to the warning color at 90 or more.
        int finalProgress = progress > 100 ? 100 : progress;
        binding.customProgressBar.postDelayed(() -> {
            int color = ContextCompat.getColor(binding.customProgressBar.getContext(), R.color.colorStart);
            if (finalProgress >= 90) {
                color = ContextCompat.getColor(binding.customProgressBar.getContext(), R.color.colorFF0060);
            }
            binding.customProgressBar.setProgressColor(color);
            binding.customProgressBar.setProgressWithAnimation(finalProgress, 300L);
        }, 1000l);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FeedUpdateEvent event) {
        // Reloads the first page and the storage header when another screen signals a data
        // refresh.
        if (event == FeedUpdateEvent.DATA_REFRESH) {
            lastId = 0l;
            getAlbumList();
            getPresenter().albumEntrance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ActionImEvent event) {
        // Closes this screen once a publish succeeds.
        if (event.getType() == ActionImEvent.ActionType.TYPE_PUBLISH_SUCC) {
            this.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_albummanage;
    }
}

/*
 * Binds a sectioned list where header rows show a title and each content row holds its own nested
 * RecyclerView, laid out by item type. Types 2, 4, 5 and 6 scroll sideways in one, two, three and
 * one rows inside a DZStickyNavLayouts, and type 3 stacks vertically. Each bind builds a fresh
 * nested adapter, fills it from the entity's contentList, routes its clicks to the single
 * OnAdapterItemClickListener held here, and stores the adapter on the entity.
 * adapterNotifyDataSetChanged later walks the entities and refreshes those stored adapters, so
 * nested lists redraw without rebinding the outer rows.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.MusicNewSectionEntity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.DZStickyNavLayouts;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MoreNewItemListAdapter extends BaseSectionQuickAdapter<MusicNewSectionEntity, BaseViewHolder> {

    private int template2Width;// 模板宽度
    /**
     * Starts at 375, but the constructor replaces it with the app screen width before any row is
     * bound. bindTemplate2, 4, 5 and 6 use it as the width of the sticky layout.
     */
    private int screenWidth = 375;// 屏幕宽度
    /**
     * Read when a click happens, not at bind time, so a listener set after rows are bound still
     * gets their clicks. While it is null, every click is dropped.
     */
    OnAdapterItemClickListener adapterItemClickListener;

    /**
     * Callbacks for three kinds of click: a nested item, the group action raised by the sticky
     * layout, and the iv_albumlist child view of a nested item. Each passes the nested adapter and
     * the owning section entity.
     */
    public interface OnAdapterItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, AudioAlbumInfoBean audioAlbumInfoBean, MusicNewSectionEntity section);

        void onToGroupListClick(BaseQuickAdapter adapter, MusicNewSectionEntity section);

        void onToAlbumListClick(BaseQuickAdapter adapter, AudioAlbumInfoBean audioAlbumInfoBean, MusicNewSectionEntity section);
    }

    /**
     * Header rows use item_moreaudioitem_header. Types 2, 4, 5 and 6 share one layout and differ
     * only in the layout manager and nested adapter chosen at bind time, while type 3 has its own
     * layout. The null passed to super starts the adapter with no data.
     */
    public MoreNewItemListAdapter() {
        super(R.layout.item_moreaudioitem_header, null);
        screenWidth = ScreenUtils.getAppScreenWidth();
        addItemType(2, R.layout.item_newmore_single2_layout);//贴子列表横向布局
        addItemType(3, R.layout.item_newmore_sleep_layout);//贴子列表布局单列单独贴子样式
        addItemType(4, R.layout.item_newmore_single2_layout);//贴子列表2行横向布局
        addItemType(5, R.layout.item_newmore_single2_layout);//贴子列表3行横向布局
        addItemType(6, R.layout.item_newmore_single2_layout);//贴子列表横向1.x布局
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, MusicNewSectionEntity homeHeartSoundSectionEntity) {
        // TextUtils.isEmpty is also true for null, so a null header becomes an empty string before
        // setText. The setGone call then hides the title whenever the header was null or empty,
        // e.g. header "" gives an empty, hidden title view.
        if (TextUtils.isEmpty(homeHeartSoundSectionEntity.header)) {
            homeHeartSoundSectionEntity.header = "";
        }
        baseViewHolder.setText(R.id.tv_header, homeHeartSoundSectionEntity.header);
        baseViewHolder.setGone(R.id.tv_header, TextUtils.isEmpty(homeHeartSoundSectionEntity.header));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MusicNewSectionEntity homeSectionEntity) {
        // Dispatches on item type; a type outside 2 to 6 binds nothing here.
        switch (homeSectionEntity.getItemType()) {
            case 2:
                bindTemplate2(baseViewHolder, homeSectionEntity);
                break;
            case 3:
                bindTemplate3(baseViewHolder, homeSectionEntity);
                break;
            case 4:
                bindTemplate4(baseViewHolder, homeSectionEntity);
                break;
            case 5:
                bindTemplate5(baseViewHolder, homeSectionEntity);
                break;
            case 6:
                bindTemplate6(baseViewHolder, homeSectionEntity);
                break;
        }
    }

    private void bindTemplate2(BaseViewHolder holder, MusicNewSectionEntity model) {

        // The sticky layout is given the full screen width that the constructor read.
        DZStickyNavLayouts headHomeLayout = holder.getView(R.id.head_home_layout);
        ViewGroup.LayoutParams params = headHomeLayout.getLayoutParams();

        int padding = 10;
        template2Width = (int) (screenWidth * 0.448) + SizeUtils.dp2px(padding);
        params.width = screenWidth;
        headHomeLayout.setLayoutParams(params);

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewType2);
        // A horizontal staggered grid with one span keeps every nested item in a single row that
        // scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // A new nested adapter is built on every bind, including rebinds of recycled holders, so
        // the listeners below always close over this row's adapter and model.
        MoreItem2Adapter adapter = new MoreItem2Adapter();
        // Registering iv_albumlist is what lets the child click listener below receive taps on
        // that view; without it only whole-item clicks fire.
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        recyclerView.setAdapter(adapter);
        adapter.setList(model.t.contentList);
        // The position is resolved through the captured nested adapter, so the item passed on is
        // the one tapped in this row's own list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(adapter1, adapter.getItem(position), model);
            }
        });
        // Only iv_albumlist taps are forwarded, as album-list clicks carrying the nested item at
        // that position.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_albumlist) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToAlbumListClick(adapter1, adapter.getItem(position), model);
                }
            }
        });
        // The sticky layout's start callback is forwarded as a group-list click for this section,
        // passing the nested adapter built in this bind.
        headHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToGroupListClick(adapter, model);
                }
            }
        });
        // adapterNotifyDataSetChanged depends on this stored adapter. Each rebind replaces it with
        // the newest one.
        model.setAdapter(adapter);
    }

    /**
     * Vertical variant: the sticky layout is not touched and no group-list callback is wired, so
     * only item and iv_albumlist clicks reach the listener. Storing the adapter before setting the
     * child listener makes no difference, since both refer to the same object.
     */
    private void bindTemplate3(BaseViewHolder holder, MusicNewSectionEntity model) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerViewType2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        MoreItem3Adapter adapter = new MoreItem3Adapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        recyclerView.setAdapter(adapter);
        adapter.setList(model.t.contentList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(adapter1, adapter.getItem(position), model);
            }
        });
        model.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_albumlist) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToAlbumListClick(adapter1, adapter.getItem(position), model);
                }
            }
        });
    }

    /**
     * Same wiring as bindTemplate2, but the horizontal staggered grid has two spans, so nested
     * items are placed across two stacked rows that scroll sideways together.
     */
    private void bindTemplate4(BaseViewHolder holder, MusicNewSectionEntity model) {
        DZStickyNavLayouts headHomeLayout = holder.getView(R.id.head_home_layout);
        ViewGroup.LayoutParams params = headHomeLayout.getLayoutParams();

        int padding = 20;
        template2Width = (int) (screenWidth * 0.896) + SizeUtils.dp2px(padding);
        params.width = screenWidth;
        headHomeLayout.setLayoutParams(params);

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewType2);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        MoreItem2Adapter adapter = new MoreItem2Adapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        recyclerView.setAdapter(adapter);
        adapter.setList(model.t.contentList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(adapter1, adapter.getItem(position), model);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_albumlist) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToAlbumListClick(adapter1, adapter.getItem(position), model);
                }
            }
        });
        headHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToGroupListClick(adapter, model);
                }
            }
        });
        model.setAdapter(adapter);
    }

    /**
     * Three spans and MoreItem5Adapter. Otherwise it matches bindTemplate2, including the
     * group-list callback on the sticky layout.
     */
    private void bindTemplate5(BaseViewHolder holder, MusicNewSectionEntity model) {
        DZStickyNavLayouts headHomeLayout = holder.getView(R.id.head_home_layout);
        ViewGroup.LayoutParams params = headHomeLayout.getLayoutParams();

        int padding = 30;
        template2Width = (int) (screenWidth * 0.705) + SizeUtils.dp2px(padding);
        params.width = screenWidth;
        headHomeLayout.setLayoutParams(params);

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewType2);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        MoreItem5Adapter adapter = new MoreItem5Adapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        recyclerView.setAdapter(adapter);
        adapter.setList(model.t.contentList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(adapter1, adapter.getItem(position), model);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_albumlist) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToAlbumListClick(adapter1, adapter.getItem(position), model);
                }
            }
        });
        headHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToGroupListClick(adapter, model);
                }
            }
        });
        model.setAdapter(adapter);
    }

    /**
     * A single horizontal row like bindTemplate2, differing only in the nested adapter class,
     * MoreItem6Adapter.
     */
    private void bindTemplate6(BaseViewHolder holder, MusicNewSectionEntity model) {
        DZStickyNavLayouts headHomeLayout = holder.getView(R.id.head_home_layout);
        ViewGroup.LayoutParams params = headHomeLayout.getLayoutParams();

        int padding = 10;
        template2Width = (int) (screenWidth * 0.747) + SizeUtils.dp2px(padding);
        params.width = screenWidth;
        headHomeLayout.setLayoutParams(params);

        RecyclerView recyclerView = holder.getView(R.id.recyclerViewType2);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        MoreItem6Adapter adapter = new MoreItem6Adapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        recyclerView.setAdapter(adapter);
        adapter.setList(model.t.contentList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onItemClick(adapter1, adapter.getItem(position), model);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_albumlist) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToAlbumListClick(adapter1, adapter.getItem(position), model);
                }
            }
        });
        headHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onToGroupListClick(adapter, model);
                }
            }
        });
        model.setAdapter(adapter);
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        this.adapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Refreshes nested lists in place: each entity that holds a stored adapter has that adapter
     * told its data changed. Entities with no stored adapter are skipped, and a null or empty data
     * list does nothing.
     */
    public void adapterNotifyDataSetChanged() {
        if (!CollectionUtils.isEmpty(getData())) {
            for (MusicNewSectionEntity musicNewSectionEntity : getData()) {
                if (musicNewSectionEntity.getAdapter() != null && musicNewSectionEntity.getAdapter() instanceof BaseQuickAdapter) {
                    musicNewSectionEntity.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}

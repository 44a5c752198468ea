/*
 * Compound view that inflates a two-column grid list of album entries and fills it through
 * bindData, which hands the list to MusicHistoryAdapter. Tapping an item only shows a toast with
 * its position.
 */
package com.sylera.her.audio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.ViewMusicHistoryBinding;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.ui.adapter.MusicHistoryAdapter;
import com.sylera.her.audio.util.GridSpacingItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class MusicHistoryView extends RelativeLayout {

    private Context mContext;
    private LayoutInflater inflater;

    ViewMusicHistoryBinding binding;
    MusicHistoryAdapter adapter;

    public MusicHistoryView(Context context) {
        super(context);
        init(context);
    }

    public MusicHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MusicHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = ViewMusicHistoryBinding.bind(inflater.inflate(R.layout.view_music_history, this));

        initRecyclerView();
    }

    private void initRecyclerView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        binding.recyclerview.setLayoutManager(gridLayoutManager);

        // With nested scrolling off, the list does not take part in scrolling with an enclosing
        // nested-scrolling parent. A fixed size tells RecyclerView that adapter changes do not
        // change its own size. Turning off focus keeps the list from taking focus.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);

        // A 27 dp spacing, converted to pixels at the current density, is passed to the decoration
        // for the two-column grid.
        binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(27), false));

        adapter = new MusicHistoryAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShortToast("position="+position);
            }
        });
    }

    public void bindData(List<AudioAlbumInfoBean> list){
        // Replaces the shown items with the given list; the adapter is created during
        // construction, so this can be called at any time after the view is built.
        adapter.setList(list);
    }
}

/*
 * Shows a grid of feedback images from a list of PhotoEntity items, where view type 1 is a chosen
 * picture loaded from a path and types 0 and 2 show a resource image with a position counter. Only
 * type 2 reacts to a tap, by calling the registered OnClickListener so the caller can pick a
 * picture. The adapter stores the caller's list itself, not a copy, so removals and re-added
 * entries here also change the list the caller holds and gets back from getDataList. When a
 * picture is removed, the add entity given to the constructor is appended again if fewer than
 * three pictures remain and no type 2 entry is left. getSelectCount, hasAddEntity and
 * getSelectList all read view types from that same list.
 */
package com.sylera.pocketradio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.PhotoEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NewFeedbackImageAdapter extends RecyclerView.Adapter<NewFeedbackImageAdapter.FeedbackViewHolder> {

    private Context mContext;
    private List<PhotoEntity> mDataList;
    /**
     * Appended back to the list after a removal. hasAddEntity only looks for view type 2, so this
     * entity needs that type for the check to find it and stop a second copy being added.
     */
    private PhotoEntity addEntity;

    public NewFeedbackImageAdapter(Context context, List<PhotoEntity> list, PhotoEntity entity) {
        mContext = context;
        mDataList = list;
        addEntity = entity;
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_image, parent, false);
        return new FeedbackViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        // The bound position indexes straight into the shared list, so the list and the adapter
        // must stay in step through notify calls.
        final PhotoEntity photoEntity = mDataList.get(position);
        Object loadObj = null;
        int viewType = photoEntity.getViewType();


        // Stays null unless the item is type 1, so the fallback below covers types 0 and 2 and any
        // other value.
        RequestOptions options = null;
        // 0 and 2: placeholder/add item from a resource; 1: a selected picture path
        switch (viewType) {
            case 0:
            case 2:
                loadObj = photoEntity.getResId();
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                holder.removeView.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.VISIBLE);
                // The counter is the item's own position, e.g. the entry at index 2 shows "2/3".
                holder.tvNum.setText(position + "/3");
                break;
            case 1:
                String path = photoEntity.getPath();
                loadObj = path;
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The corner radius scales with density: 16dp at density 2.0 gives 32 px.
                options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(dp2px(16)));

                holder.removeView.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                break;
        }
        if (options == null) {
            options = new RequestOptions()
                    .fitCenter()
                    .dontAnimate();
        }

        Glide.with(mContext).load(loadObj).apply(options).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read when the tap happens, so only the add tile reacts and picture
                // tiles ignore taps.
                if (photoEntity.getViewType() == 2) {
                    if(null!=listener){
                        listener.onSelectImg();
                    }
                }
            }
        });
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataList.remove(position);
                // Example: with three pictures and no add tile, removing one leaves two type 1
                // items and no type 2, so addEntity is appended at the end.
                if (getSelectCount() < 3 && !hasAddEntity()) {
                    getDataList().add(addEntity);
                }
                // A full refresh rebinds every row, so each counter text and each captured
                // position matches the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items here.
        return null == mDataList ? 0 : mDataList.size();
    }

    public int getSelectCount() {
        int c = 0;
        for (PhotoEntity entity : mDataList) {
            if (entity.getViewType() == 1) {
                c++;
            }
        }
        return c;
    }

    /**
     * Stops at the first type 2 entry. Only presence matters, not how many there are.
     */
    public boolean hasAddEntity() {
        boolean has = false;
        for (PhotoEntity data : mDataList) {
            if (data.getViewType() == 2) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Builds a new list holding only the type 1 entries, in list order, so changing the result
     * does not touch the adapter's data.
     */
    public List<PhotoEntity> getSelectList() {
        ArrayList<PhotoEntity> photos = new ArrayList<>();
        for (PhotoEntity entity : mDataList) {
            if (entity.getViewType() == 1) {
                photos.add(entity);
            }
        }
        return photos;
    }

    public List<PhotoEntity> getDataList() {
        return mDataList;
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, removeView;
        public TextView tvNum;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            removeView = (ImageView) itemView.findViewById(R.id.item_remove);
            tvNum = (TextView) itemView.findViewById(R.id.tv_image_num);
        }
    }

    /**
     * Adds 0.5 before the int cast so the pixel value rounds to the nearest whole number: 3dp at
     * density 1.5 is 4.5, plus 0.5 gives 5.
     */
    protected int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * May be null. The tap handler checks it before calling onSelectImg.
     */
    OnClickListener listener;
    public interface  OnClickListener{
        void onSelectImg();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Chained setters store settings in fields. setUp then installs a horizontal LinearLayoutManager,
 * attaches the PagerSnapHelper and adds a scroll listener; it reads the settings once, so it must
 * run after the adapter and the setters. When scrolling goes idle, or starts settling while
 * callbackInFling is set, the snapped child is found and its adapter position is stored and
 * reported. fling caps the horizontal velocity before scrolling.
 */
package com.ixrotec.common.view.yc.gallerybannerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal gallery that stops on one item at a time and reports the item it stops on.
 * Configure with the setters, then setUp().
 */
public class GalleryRecyclerView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * Snaps scrolling to one child and is also used to find the item the gallery rests on.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Cap on the horizontal fling velocity in either direction, in pixels per second.
     */
    private int flingSpeed = 10000;
    /**
     * The last known position, which is also the item setUp scrolls to first.
     */
    private int selectedPosition;
    private boolean callbackInFling;
    /**
     * Used only in setUp, where the larger of it and the adapter's count bounds selectedPosition.
     */
    private int size;
    private OnItemSelectedListener listener;

    public GalleryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView setFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    public GalleryRecyclerView setDataAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
        return this;
    }

    public GalleryRecyclerView setSelectedPosition(int position) {
        this.selectedPosition = position;
        return this;
    }

    public GalleryRecyclerView setCallbackInFling(boolean callbackInFling) {
        this.callbackInFling = callbackInFling;
        return this;
    }

    public GalleryRecyclerView setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public GalleryRecyclerView setSize(int size) {
        this.size = size;
        return this;
    }

    public GalleryRecyclerView setUp() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A SnapHelper refuses to attach when an OnFlingListener is already set, so any existing
        // one is cleared first.
        setOnFlingListener(null);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                // With callbackInFling, a fling is reported when it starts settling and again when
                // it goes idle.
                if (state == SCROLL_STATE_IDLE || (callbackInFling && state == SCROLL_STATE_SETTLING)) {
                    notifySelected();
                }
            }
        });
        // The position is accepted when it is below either size or the adapter's count. For
        // example, size 5 with an empty adapter still allows position 3.
        if (selectedPosition >= 0 && selectedPosition < Math.max(size, getAdapter() == null ? 0 : getAdapter().getItemCount())) {
            scrollToPosition(selectedPosition);
        }
        return this;
    }

    /** Position of the item the gallery rests on. */
    public int getCurrentItem() {
        // Returns the stored selectedPosition when there is no layout manager or no snapped child.
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return snap == null ? selectedPosition : getChildAdapterPosition(snap);
    }

    private void notifySelected() {
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snap == null) {
            return;
        }
        selectedPosition = getChildAdapterPosition(snap);
        // A child without an adapter position stores NO_POSITION but is not reported.
        if (listener != null && selectedPosition != NO_POSITION) {
            listener.onItemSelected(this, snap, selectedPosition);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With the default of 10000, a fling at -25000 px/s becomes -10000; the vertical velocity
        // passes through unchanged.
        return super.fling(Math.max(-flingSpeed, Math.min(flingSpeed, velocityX)), velocityY);
    }
}

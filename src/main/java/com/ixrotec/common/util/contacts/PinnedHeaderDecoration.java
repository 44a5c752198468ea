/*
 * onDrawOver draws the header of the section that the first visible row belongs to. It first looks
 * at adapter positions above that row for the nearest pinned row and binds it into one cached
 * off-screen holder. Then it walks the visible children: a pinned child at or above the top
 * becomes the header, and the first pinned child below the top pushes the header up when it is
 * closer than the header's height. A row counts as pinned when its view type is registered and its
 * creator returns true.
 */
package com.ixrotec.common.util.contacts;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last header row (a view type registered here) drawn at the top of the list while the
 * rows under it scroll, pushed up by the next header.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * Maps each view type to its creator; registering the same type again replaces the earlier
     * creator.
     */
    private final Map<Integer, PinnedHeaderCreator> creators = new HashMap<>();

    private RecyclerView.Adapter<?> pinnedAdapter;
    /**
     * One holder is cached and reused while the adapter and the view type stay the same.
     */
    private RecyclerView.ViewHolder pinnedHolder;

    public void registerTypePinnedHeader(int type, PinnedHeaderCreator creator) {
        creators.put(type, creator);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View header = null;
        // If the first child has no adapter position (NO_POSITION, -1), the backward search does
        // not run.
        int firstPos = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The search goes backward from the row above the first visible one, so its cost grows
        // with the distance to the previous header.
        for (int p = firstPos - 1; p >= 0; p--) {
            if (isPinned(parent, adapter, p)) {
                header = obtainHeader(parent, adapter, p);
                break;
            }
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !isPinned(parent, adapter, pos)) {
                continue;
            }
            // A pinned row at or above the top edge is drawn itself, in place of the bound copy.
            if (child.getTop() <= 0) {
                header = child;
            } else {
                // The next header pushes this one up: with a header 40 px high and the next
                // header's top at 25, the header is drawn at -15 so its bottom meets the next
                // header.
                if (header != null && child.getTop() < header.getHeight()) {
                    drawAt(c, header, child.getTop() - header.getHeight());
                    return;
                }
                // The first pinned row that lies fully below the header ends the scan.
                break;
            }
        }
        if (header != null) {
            drawAt(c, header, 0);
        }
    }

    private boolean isPinned(RecyclerView parent, RecyclerView.Adapter<?> adapter, int pos) {
        PinnedHeaderCreator creator = creators.get(adapter.getItemViewType(pos));
        return creator != null && creator.create(parent, pos);
    }

    @SuppressWarnings("unchecked")
    private View obtainHeader(RecyclerView parent, RecyclerView.Adapter<?> adapter, int pos) {
        int type = adapter.getItemViewType(pos);
        // A new holder is created when there is none yet, the adapter has changed or the view type
        // differs.
        if (pinnedHolder == null || pinnedAdapter != adapter || pinnedHolder.getItemViewType() != type) {
            pinnedHolder = adapter.createViewHolder(parent, type);
            pinnedAdapter = adapter;
        }
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter).bindViewHolder(pinnedHolder, pos);
        View view = pinnedHolder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width is the list width less its horizontal padding and is measured exactly; the
        // height follows the layout params, or wrap content when there are none.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int heightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // The header is laid out at the left padding, and drawAt translates by getLeft to match.
        view.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static void drawAt(Canvas c, View header, int top) {
        // Saving and restoring the canvas keeps the translation from affecting anything drawn
        // after the header.
        c.save();
        c.translate(header.getLeft(), top);
        header.draw(c);
        c.restore();
    }
}

package com.sylera.pocketradio.ui.view.slides;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Attaches swipe-to-reveal to a RecyclerView whose holders implement
 * WeSwipeHelper.SwipeLayoutTypeCallBack.
 */
public class WeSwipe {

    private final WeSwipeHelper helper;
    private int type;

    private WeSwipe(RecyclerView recyclerView) {
        helper = new WeSwipeHelper(recyclerView);
        recyclerView.addOnItemTouchListener(helper);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /**
     * The swipe style the list asked for; kept for the adapter.
     */
    public WeSwipe setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Closes the open row, e.g. after its item was removed.
     */
    public void recoverAll() {
        helper.recoverAll();
    }
}

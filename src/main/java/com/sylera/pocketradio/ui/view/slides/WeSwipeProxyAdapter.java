/*
 * Adapter base that ties a WeSwipe to the adapter's own change events. Once setWeSwipe has run, a
 * full data change or a removal of items calls recoverAll on the WeSwipe.
 */
package com.sylera.pocketradio.ui.view.slides;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of a swipeable list: a data change first closes any row left open.
 */
public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private WeSwipe weSwipe;

    public void setWeSwipe(WeSwipe weSwipe) {
        this.weSwipe = weSwipe;
        // Each call adds another observer, and every observer reads the current weSwipe field.
        // Inserts, moves and range changes are not overridden, so they never reach recover.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                recover();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                recover();
            }
        });
    }

    public WeSwipe getWeSwipe() {
        return weSwipe;
    }

    private void recover() {
        if (weSwipe != null) {
            weSwipe.recoverAll();
        }
    }
}

package com.sylera.pocketradio.ui.view.star_view;

/**
 * Told which star of a StarView was tapped, counting from 0.
 */
public interface StoreItemOnClickListener {
    void onClick(int position);
}

package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;

/**
 * Album cards of the horizontal "template 6" row: a card 74.7% of the screen wide with a square
 * cover as tall as the card; bound as MoreItem5Adapter binds its bars.
 */
public class MoreItem6Adapter extends MoreItem5Adapter {
    public MoreItem6Adapter() {
        // A 1080px screen gives a 806 x 253 px card (74.7% by 23.5%, truncated).
        super(R.layout.item_more6item_layout, 0.747);
    }
}

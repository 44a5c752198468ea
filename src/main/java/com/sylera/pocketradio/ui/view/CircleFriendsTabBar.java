/*
 * Each tab view carries its key as a view tag, so the click and long-click handlers read the key
 * from the tapped view. The marked tab is kept in currentKey and drawn by navigationChangeUI,
 * which a host can also call directly to move the mark without telling the listener;
 * navigationChangeListener tells the listener without moving the mark. The unread dots are hidden
 * at construction and shown only through their setters.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylera.pocketradio.databinding.ViewCirclefriendsbarBinding;

/**
 * The three-way switch of the family circle: "two" the feed, "one" the album, "three" the
 * contacts. A tap marks the tab (navigationChangeUI) and tells the listener; a long press only
 * tells the listener. Red dots mark unread feed items and contact requests.
 */
public class CircleFriendsTabBar extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    public interface NavigationBarListener {
        void onNavigationBarChange(String menu);

        void onNavigationBarLongClick(String menu);
    }

    private final ViewCirclefriendsbarBinding binding;
    private NavigationBarListener navigationBarListener;
    /**
     * Starts on "two", and the constructor draws that tab as marked before any listener is set.
     */
    private String currentKey = "two";

    public CircleFriendsTabBar(Context context) {
        this(context, null);
    }

    public CircleFriendsTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCirclefriendsbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvDynciatext.setTag("two");
        binding.tvAlbum.setTag("one");
        binding.tvMy.setTag("three");
        for (View v : new View[]{binding.tvDynciatext, binding.tvAlbum, binding.tvMy}) {
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }
        binding.tcDyncUnread.setVisibility(GONE);
        binding.tcContactsUnread.setVisibility(GONE);
        navigationChangeUI(currentKey);
    }

    public void setNavigationBarListener(NavigationBarListener listener) {
        this.navigationBarListener = listener;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        navigationChangeUI(tag);
        navigationChangeListener(tag);
    }

    @Override
    public boolean onLongClick(View v) {
        if (navigationBarListener != null) {
            // Returning true consumes the long press, so no click follows it and the marked tab
            // does not change.
            navigationBarListener.onNavigationBarLongClick((String) v.getTag());
        }
        return true;
    }

    public void navigationChangeListener(String tag) {
        if (navigationBarListener != null) {
            navigationBarListener.onNavigationBarChange(tag);
        }
    }

    /**
     * Marks the tab with this key and its background; an unknown key marks none.
     */
    public void navigationChangeUI(String tag) {
        // Stored as given, even for an unknown key, so getCurrentKey can return a key no tab has.
        currentKey = tag;
        boolean two = "two".equals(tag);
        boolean one = "one".equals(tag);
        boolean three = "three".equals(tag);
        binding.tvDynciatext.setSelected(two);
        binding.tvAlbum.setSelected(one);
        binding.tvMy.setSelected(three);
        // INVISIBLE rather than GONE keeps the backgrounds' space, so the row doesn't shift as the
        // mark moves.
        binding.ivDynciatextBg.setVisibility(two ? VISIBLE : INVISIBLE);
        binding.ivAlbumBg.setVisibility(one ? VISIBLE : INVISIBLE);
        binding.ivMyBg.setVisibility(three ? VISIBLE : INVISIBLE);
    }

    public void setDynciaTextUnreadVisibility(boolean visible) {
        binding.tcDyncUnread.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContactsUnreadVisibility(boolean visible) {
        binding.tcContactsUnread.setVisibility(visible ? VISIBLE : GONE);
    }
}

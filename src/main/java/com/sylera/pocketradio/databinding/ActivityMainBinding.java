/*
 * Binds the activity_main layout, whose RelativeLayout root holds an AppMainBootomBar and a
 * FrameLayout. Either inflate overload builds the tree and passes it to bind, which finds both
 * children by ID and returns a holder for them, or throws a NullPointerException naming the first
 * ID it did not find.
 */
package com.sylera.pocketradio.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.AppMainBootomBar;

/**
 * 主页
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppMainBootomBar appBottomBar;

    @NonNull
    public final FrameLayout mainContainer;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
                                @NonNull AppMainBootomBar appBottomBar,
                                @NonNull FrameLayout mainContainer) {
        this.rootView = rootView;
        this.appBottomBar = appBottomBar;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params while inflating; the view is attached separately and only
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // appBottomBar is checked before main_container, so when both are absent the message
            // names appBottomBar alone.
            id = R.id.appBottomBar;
            AppMainBootomBar appBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (appBottomBar == null) {
                break missingId;
            }

            id = R.id.main_container;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // The RelativeLayout cast holds only if the layout root has that type; any other root
            // class fails here with ClassCastException rather than the missing-view error.
            return new ActivityMainBinding((RelativeLayout) rootView, appBottomBar, mainContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

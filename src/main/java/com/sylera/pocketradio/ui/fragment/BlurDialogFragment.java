package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the full-screen dialogs over a dimmed page. Subclasses name their layout through
 * onCreateView() and style the window in onResume.
 */
public abstract class BlurDialogFragment extends DialogFragment {

    /**
     * The layout the dialog shows.
     */
    public abstract int onCreateView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onCreateView(), container, false);
    }
}

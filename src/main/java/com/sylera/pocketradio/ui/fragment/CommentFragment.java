/*
 * A thin host that places one NoteCommentFragment as its child and forwards calls to it. The
 * container view gets a generated id that is saved with the state, so after recreation the
 * restored child is found by that id and reused instead of added again. The listener is stored in
 * a field so it applies whether it is set before or after the child exists.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The comment list of one feed inside CommentActivity's sheet. The list itself, its loading,
 * deleting and replying are NoteCommentFragment's; this fragment holds it and passes on the
 * activity's listener and its "write a comment" taps (0 text, 1 voice).
 */
public class CommentFragment extends Fragment {

    private static final String FEED_ID = "feedId";
    private static final String CONTAINER_ID = "containerId";

    /**
     * 0 means no id yet; View.generateViewId never returns 0.
     */
    private int containerId;

    private NoteCommentFragment noteCommentFragment;
    private NoteCommentListener noteCommentListener;

    public static CommentFragment newInstance(int feedId) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FEED_ID, feedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The saved id is restored before a new one is generated, so the container matches the one
        // the restored child was saved in.
        if (containerId == 0 && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(CONTAINER_ID);
        }
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager already holds the child in this container; on a fresh
        // start this is null.
        Fragment restored = getChildFragmentManager().findFragmentById(view.getId());
        noteCommentFragment = restored instanceof NoteCommentFragment ? (NoteCommentFragment) restored
                : NoteCommentFragment.Companion.getInstance(requireArguments().getInt(FEED_ID));
        if (noteCommentListener != null) {
            noteCommentFragment.setNoteCommentListener(noteCommentListener);
        }
        // Only a new child is committed; replacing a restored one with a new instance would lose
        // its state.
        if (!(restored instanceof NoteCommentFragment)) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), noteCommentFragment).commitNow();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (containerId != 0) {
            outState.putInt(CONTAINER_ID, containerId);
        }
    }

    /**
     * Can be called before the view exists; onViewCreated then passes the stored listener on.
     */
    public void setNoteCommentListener(NoteCommentListener listener) {
        this.noteCommentListener = listener;
        if (noteCommentFragment != null) {
            noteCommentFragment.setNoteCommentListener(listener);
        }
    }

    /**
     * Ignored until the list is shown.
     */
    public void showCommentDialog(int replayType) {
        if (noteCommentFragment != null && noteCommentFragment.isAdded()) {
            noteCommentFragment.showCommentDialog(replayType);
        }
    }
}

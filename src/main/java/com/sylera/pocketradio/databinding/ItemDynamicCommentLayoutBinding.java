/*
 * Wraps the comment-item layout so callers reach its fifteen named child views through typed
 * fields instead of repeated lookups. Either inflate overload reads the layout resource and hands
 * the new root to bind. bind resolves each child ID once, in a fixed order, and fails fast on the
 * first one that is absent. The resulting object holds view references only, all set once in the
 * private constructor.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemDynamicCommentLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bicAudioCtrlIv;

    @NonNull
    public final BLLinearLayout bicAudioLl;

    @NonNull
    public final TextView bicAudioTime;

    @NonNull
    public final ShapeableImageView bicAvatarIv;

    @NonNull
    public final LinearLayout bicBgLl;

    @NonNull
    public final TextView bicCommentContentTv;

    @NonNull
    public final RelativeLayout bicNickRl;

    @NonNull
    public final TextView bicNickTv;

    @NonNull
    public final TextView bicTimeTv;

    @NonNull
    public final TextView bicTonickTv;

    @NonNull
    public final TextView feedCommentBtnTv1;

    @NonNull
    public final LinearLayout feedCommentLl;

    @NonNull
    public final TextView feedDeleteBtnTv1;

    @NonNull
    public final View vCommentBottomLine;

    @NonNull
    public final View vCommentLeftLine;

    /**
     * Private, so instances come only from inflate or bind, which pass a non-null reference for
     * every argument.
     */
    private ItemDynamicCommentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bicAudioCtrlIv, @NonNull BLLinearLayout bicAudioLl,
            @NonNull TextView bicAudioTime, @NonNull ShapeableImageView bicAvatarIv,
            @NonNull LinearLayout bicBgLl, @NonNull TextView bicCommentContentTv,
            @NonNull RelativeLayout bicNickRl, @NonNull TextView bicNickTv,
            @NonNull TextView bicTimeTv, @NonNull TextView bicTonickTv,
            @NonNull TextView feedCommentBtnTv1, @NonNull LinearLayout feedCommentLl,
            @NonNull TextView feedDeleteBtnTv1, @NonNull View vCommentBottomLine,
            @NonNull View vCommentLeftLine) {
        this.rootView = rootView;
        this.bicAudioCtrlIv = bicAudioCtrlIv;
        this.bicAudioLl = bicAudioLl;
        this.bicAudioTime = bicAudioTime;
        this.bicAvatarIv = bicAvatarIv;
        this.bicBgLl = bicBgLl;
        this.bicCommentContentTv = bicCommentContentTv;
        this.bicNickRl = bicNickRl;
        this.bicNickTv = bicNickTv;
        this.bicTimeTv = bicTimeTv;
        this.bicTonickTv = bicTonickTv;
        this.feedCommentBtnTv1 = feedCommentBtnTv1;
        this.feedCommentLl = feedCommentLl;
        this.feedDeleteBtnTv1 = feedDeleteBtnTv1;
        this.vCommentBottomLine = vCommentBottomLine;
        this.vCommentLeftLine = vCommentLeftLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container; use the three-argument overload when the parent is known.
     */
    @NonNull
    public static ItemDynamicCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false because inflating with attach set to true returns the parent
        // rather than the new view, and bind needs the layout's own root; passing parent still
        // lets the root take layout parameters that match that container.
        View root = inflater.inflate(R.layout.item_dynamic_comment_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicCommentLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being checked, so after a break out of the labeled
        // block it names exactly the view that was not found.
        int id;
        // Each lookup either succeeds and falls through to the next one or breaks out of this
        // block; only reaching the end returns a binding. Example: if bic_avatar_iv is absent, the
        // first three lookups succeed, id is set to R.id.bic_avatar_iv, the null check breaks, and
        // the exception names bic_avatar_iv; the later IDs are never checked.
        missingId: {
            id = R.id.bic_audio_ctrl_iv;
            // findChildViewById searches beneath rootView and returns null, instead of throwing,
            // when nothing matches; the null checks below rely on that.
            ImageView bicAudioCtrlIv = ViewBindings.findChildViewById(rootView, id);
            if (bicAudioCtrlIv == null) {
                break missingId;
            }

            id = R.id.bic_audio_ll;
            BLLinearLayout bicAudioLl = ViewBindings.findChildViewById(rootView, id);
            if (bicAudioLl == null) {
                break missingId;
            }

            id = R.id.bic_audio_time;
            TextView bicAudioTime = ViewBindings.findChildViewById(rootView, id);
            if (bicAudioTime == null) {
                break missingId;
            }

            id = R.id.bic_avatar_iv;
            ShapeableImageView bicAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (bicAvatarIv == null) {
                break missingId;
            }

            id = R.id.bic_bg_ll;
            LinearLayout bicBgLl = ViewBindings.findChildViewById(rootView, id);
            if (bicBgLl == null) {
                break missingId;
            }

            id = R.id.bic_comment_content_tv;
            TextView bicCommentContentTv = ViewBindings.findChildViewById(rootView, id);
            if (bicCommentContentTv == null) {
                break missingId;
            }

            id = R.id.bic_nick_rl;
            RelativeLayout bicNickRl = ViewBindings.findChildViewById(rootView, id);
            if (bicNickRl == null) {
                break missingId;
            }

            id = R.id.bic_nick_tv;
            TextView bicNickTv = ViewBindings.findChildViewById(rootView, id);
            if (bicNickTv == null) {
                break missingId;
            }

            id = R.id.bic_time_tv;
            TextView bicTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bicTimeTv == null) {
                break missingId;
            }

            id = R.id.bic_tonick_tv;
            TextView bicTonickTv = ViewBindings.findChildViewById(rootView, id);
            if (bicTonickTv == null) {
                break missingId;
            }

            id = R.id.feed_comment_btn_tv1;
            TextView feedCommentBtnTv1 = ViewBindings.findChildViewById(rootView, id);
            if (feedCommentBtnTv1 == null) {
                break missingId;
            }

            id = R.id.feed_comment_ll;
            LinearLayout feedCommentLl = ViewBindings.findChildViewById(rootView, id);
            if (feedCommentLl == null) {
                break missingId;
            }

            id = R.id.feed_delete_btn_tv1;
            TextView feedDeleteBtnTv1 = ViewBindings.findChildViewById(rootView, id);
            if (feedDeleteBtnTv1 == null) {
                break missingId;
            }

            id = R.id.vCommentBottomLine;
            View vCommentBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vCommentBottomLine == null) {
                break missingId;
            }

            id = R.id.vCommentLeftLine;
            View vCommentLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (vCommentLeftLine == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other type fails
            // here with ClassCastException, after all children have been found.
            return new ItemDynamicCommentLayoutBinding((LinearLayout) rootView, bicAudioCtrlIv,
                    bicAudioLl, bicAudioTime, bicAvatarIv, bicBgLl, bicCommentContentTv, bicNickRl,
                    bicNickTv, bicTimeTv, bicTonickTv, feedCommentBtnTv1, feedCommentLl,
                    feedDeleteBtnTv1, vCommentBottomLine, vCommentLeftLine);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Replaces the gallery's built-in preview with CustomPreviewFragment. It passes on every position,
 * paging and album value it receives, and injects the fragment into the hosting activity.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.FragmentInjectManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPreviewInterceptListener;
import com.luck.pictureselector.CustomPreviewFragment;

import java.util.ArrayList;

/**
 * Opens picked media in the app's preview page.
 */
public class MeOnPreviewInterceptListener implements OnPreviewInterceptListener {

    @Override
    public void onPreview(Context context, int position, int totalNum, int page, long currentBucketId, String currentAlbumName,
                          boolean isShowCamera, ArrayList<LocalMedia> data, boolean isBottomPreview) {
        CustomPreviewFragment fragment = CustomPreviewFragment.newInstance();
        // The album, paging and position values are passed through unchanged, so the preview opens
        // at the same item and album page.
        fragment.setInternalPreviewData(isBottomPreview, currentAlbumName, isShowCamera, position, totalNum, page,
                currentBucketId, data);
        // The context must be a FragmentActivity, or the cast fails. The fragment is added under
        // CustomPreviewFragment.TAG.
        FragmentInjectManager.injectFragment((FragmentActivity) context, CustomPreviewFragment.TAG, fragment);
    }
}

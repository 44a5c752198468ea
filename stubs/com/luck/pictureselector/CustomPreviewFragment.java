// Stand-in for CustomPreviewFragment of PictureSelector's sample app (com.luck.pictureselector,
// not published as a library): the library's preview page under its own tag.
package com.luck.pictureselector;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public class CustomPreviewFragment extends PictureSelectorPreviewFragment {

    public static final String TAG = CustomPreviewFragment.class.getSimpleName();

    public static CustomPreviewFragment newInstance() {
        return new CustomPreviewFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}

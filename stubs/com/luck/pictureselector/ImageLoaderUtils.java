// Stand-in for ImageLoaderUtils of PictureSelector's sample app (com.luck.pictureselector, not
// published as a library): whether an image may still be loaded for a context.
package com.luck.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /** False for a null context or a finishing/destroyed activity. */
    public static boolean assertValidRequest(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}

// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages, JitPack only): the app
// language is the system language, so attach hands the context back unchanged.
package com.hjq.language;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

public final class MultiLanguages {
    private static Application sApplication;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context attach(Context context) {
        return context;
    }

    public static Locale getAppLanguage() {
        return Locale.getDefault();
    }
}

// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, JitPack only, not served by a
// registry): a small working tab strip with only the members the code calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}

/*
 * Sends the app to a screen chosen by an OpDataChildBean's jumpType. Types 1 and 6 to 9 start an
 * activity in another package. The other listed types call CommonUtils.toLauncher with a section
 * name, an optional sub-page name and, except for types 3 and 4, the bean serialized to JSON. A
 * null bean or an unlisted type falls back to the no-argument toLauncher. The class keeps no
 * state.
 */
package com.ixrotec.common.util;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixrotec.common.bean.OpDataChildBean;

public class OpUtils {

    public static void launcher(OpDataChildBean opDataChildBean) {
        // The bean is logged before dispatch, using its toString, so every call leaves one log
        // line.
        if (opDataChildBean == null)
            Log.d("OpUtils", "launcher ext = data== null");
        else
            Log.d("OpUtils", "launcher ext = " + opDataChildBean.toString());
        if (opDataChildBean == null) {
            CommonUtils.toLauncher();
        } else {
            // Several types share a target: section CALL serves 2, 13, 16, 17 and 20; SERVICE
            // serves 5, 14, 18 and 19; MY serves 12 and 15; CIRCLE with a sub-page name serves 3,
            // 4, 10 and 11. A new type needs its own case or it reaches default.
            switch (opDataChildBean.jumpType) {
                case 1:
                case 6:
                case 7:
                case 8:
                case 9:
                    // Explicit package and class names are used, and no bean data is passed, so
                    // all five types open the same screen the same way.
                    ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.ui.activity.AudioMainActivity");
                    break;
                case 2: //电话
                    CommonUtils.toLauncher("CALL", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 3: //朋友圈
                    // Types 3 and 4 pass null instead of the bean JSON, so the target receives no
                    // item data. Type 11 opens the same CIRCLE_DYNAMIC page as type 3 but with the
                    // bean.
                    CommonUtils.toLauncher("CIRCLE", "CIRCLE_DYNAMIC", -1, 1, null);
                    break;
                case 4: //时光轴
                    CommonUtils.toLauncher("CIRCLE", "CIRCLE_ALBUM", -1, 1, null);
                    break;
                case 5: //服务
                    CommonUtils.toLauncher("SERVICE", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 10: //通讯录
                    CommonUtils.toLauncher("CIRCLE", "my_address_book", -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 11: //优惠
                    CommonUtils.toLauncher("CIRCLE", "CIRCLE_DYNAMIC", -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 12: //会员
                    CommonUtils.toLauncher("MY", "my_vip", -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 13: //立即开通
                    CommonUtils.toLauncher("CALL", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 14: //我的二维码
                    CommonUtils.toLauncher("SERVICE", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 15: //我的club
                    CommonUtils.toLauncher("MY", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 16: //我的录音
                    CommonUtils.toLauncher("CALL", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 17: //通话记录
                    CommonUtils.toLauncher("CALL", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;

                case 18: //更多
                    CommonUtils.toLauncher("SERVICE", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 19: //免费申请
                    CommonUtils.toLauncher("SERVICE", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                case 20: //申请club
                    CommonUtils.toLauncher("CALL", null, -1, 1, GsonUtils.toJson(opDataChildBean));
                    break;
                // Any jumpType not listed above, including 0 or a negative value, ends here, the
                // same as a null bean.
                default:
                    CommonUtils.toLauncher();
                    break;
            }
        }
    }

}

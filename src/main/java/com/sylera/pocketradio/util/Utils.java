package com.sylera.pocketradio.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrotec.common.toast.ToastHelper;
import com.sylera.pocketradio.ui.activity.VipUpgradesActivity;
import com.sylera.pocketradio.ui.activity.WebEquityActivity;

public class Utils {

    /** Equity jump: the VIP purchase page (the uni-app "open VIP" event sends it without a URL). */
    public static final int JUMP_VIP = 3;

    /**
     * Opens what a VIP equity entry points at: JUMP_VIP opens the VIP purchase page; any other
     * type with a URL opens that page in the equity web view; nothing else opens anything. The
     * pages opened keep their own VIP checks.
     */
    public static void vipJumpTo(Integer jumpType, String jumpUrl) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || jumpType == null) {
            return;
        }
        if (jumpType == JUMP_VIP) {
            ActivityUtils.startActivity(VipUpgradesActivity.class);
        } else if (!TextUtils.isEmpty(jumpUrl)) {
            WebEquityActivity.actionStart(top, jumpUrl);
        }
    }

    /** A real name with all but its first (and, from three characters on, last) character hidden. */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name == null ? "" : name;
        }
        int n = name.length();
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < (n == 2 ? 2 : n - 1); i++) {
            sb.append('*');
        }
        if (n > 2) {
            sb.append(name.charAt(n - 1));
        }
        return sb.toString();
    }

    /** Caps the text of the field at max characters and shows tips when input is cut. */
    public static void lengthFilter(Context context, EditText editText, int max, String tips) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence out = super.filter(source, start, end, dest, dstart, dend);
                if (out != null && !TextUtils.isEmpty(tips)) {
                    ToastHelper.getInstance().showToast(tips);
                }
                return out;
            }
        }});
    }
}

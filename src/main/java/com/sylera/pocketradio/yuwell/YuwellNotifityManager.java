/*
 * Shows a single in-app notification view for an ongoing measurement, picked by a type code, and
 * tracks which type is on screen. One instance holds the view, the activity it was built on and
 * curType. showNotification builds or reuses the view and fills in its icon, title and status
 * text, while hideNotification and the view's own callback reset curType to 0. Tapping the look
 * button drops the view and sets curType to -1, which blocks later shows until a reset. If the tap
 * happens on a page other than WebAgentViewActivity, it also opens a web page for the type there.
 */
package com.sylera.pocketradio.yuwell;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.activity.WebAgentViewActivity;
import com.sylera.pocketradio.util.SpannableStringUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.YuwellNotification;

import java.util.Objects;

public class YuwellNotifityManager {
    public static String TAG = "YuwellNotifityManager";

    /**
     * The instance is created when SingletonHolder is first loaded, which happens on the first
     * call here.
     */
    public static YuwellNotifityManager getInstance() {
        return SingletonHolder.instance;
    }

    private YuwellNotifityManager() {
    }

    private static class SingletonHolder {
        private static final YuwellNotifityManager instance = new YuwellNotifityManager();
    }

    private YuwellNotification mYuwellNotification;
    /**
     * Activity the current view was built on; checked on each show so that a view whose activity
     * is going away gets dropped.
     */
    private Activity mNotifyActivity;
    //默认为无
    private int curType = 0;

    /**
     * 显示通知
     *
     * @param type 0-无  1-血压  2-血糖  3-尿酸 4-血氧 5-体温 6-心率 7-睡眠  8-体脂称
     */
    public void showNotification(int type) {
        // A show for the type already showing is ignored, and -1 (set by the look button) blocks
        // every show until hideNotification or the view callback sets 0. So show(1) twice builds
        // the view once, while show(1) then show(2) reuses the view and swaps its icon and title.
        if (curType != type && curType != -1) {
            Activity mActivity = ActivityUtils.getTopActivity();
            // If the owning activity is finishing or destroyed, the old view is hidden and
            // dropped, so the next block builds a new one on the current top activity.
            if (mNotifyActivity != null && (mNotifyActivity.isFinishing() || mNotifyActivity.isDestroyed())) {
                mYuwellNotification.hide(false);
                mYuwellNotification = null;
            }
            if (Objects.isNull(mYuwellNotification)) {
                mNotifyActivity = mActivity;
                // The view is tied to the activity on top at that moment, and built again once
                // that activity is finishing or destroyed. It stays for 15 min (900 000 ms).
                mYuwellNotification = new YuwellNotification(mActivity)
                        .setContentView(R.layout.dialog_yuwell_not)
                        .setCallBack(i -> curType = 0)
                        .setDuration(15 * 60 * 1000L);
            }
            curType = type;
            String title = "";
            ShapeableImageView ivAvatar = (ShapeableImageView) mYuwellNotification.findViewById(R.id.ivAvatar);
            TextView title_tv = (TextView) mYuwellNotification.findViewById(R.id.title_tv);
            TextView content_tv = (TextView) mYuwellNotification.findViewById(R.id.content_tv);
            TextView look_tv = (TextView) mYuwellNotification.findViewById(R.id.look_tv);
            // Types outside 1–8 get the title 标题 and keep whatever icon the view already had.
            if (curType == 1) {
                ivAvatar.setImageResource(R.drawable.ic_bloodpressure);
                title = "血压";
            } else if (curType == 2) {
                ivAvatar.setImageResource(R.drawable.ic_bloodsugar);
                title = "血糖";
            } else if (curType == 3) {
                ivAvatar.setImageResource(R.drawable.ic_uricacid);
                title = "尿酸";
            } else if (curType == 4) {
                ivAvatar.setImageResource(R.drawable.ic_bloodoxygen);
                title = "血氧";
            } else if (curType == 5) {
                ivAvatar.setImageResource(R.drawable.ic_temperature);
                title = "体温";
            } else if (curType == 6) {
                ivAvatar.setImageResource(R.drawable.ic_heartrate);
                title = "心率";
            } else if (curType == 7) {
                ivAvatar.setImageResource(R.drawable.ic_sleep);
                title = "睡眠";
            } else if (curType == 8) {
                ivAvatar.setImageResource(R.drawable.ic_bodyfat);
                title = "体脂";
            } else {
                title = "标题";
            }
            title_tv.setText(title + "");
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setMovementMethod(LinkMovementMethod.getInstance());
            // The status text "状态:测量中" is coloured in two spans: chars 0–3 (the label and colon)
            // and chars 3–6 (the state).
            SpannableStringUtils.getInstance()
                    .setString("状态:测量中")
                    .addForeColorSpan(0, 3, Color.parseColor("#361605"))
                    .addForeColorSpan(3, 6, Color.parseColor("#FF003D"))
                    .loadView(content_tv);
            String finalTitle = title;
            // The listener is replaced on each show and captures that call's type and top
            // activity.
            look_tv.setOnClickListener(v -> {
                mYuwellNotification.hide(false);
                mYuwellNotification = null;
                mNotifyActivity = null;
                // -1 keeps showNotification from reopening the view until hideNotification or the
                // callback resets curType.
                curType = -1;
                //判断是否尚未跳转界面若已跳转界面则不在跳转
                if (!(mActivity instanceof WebAgentViewActivity)) {
                    // connectstatus is 1 when YuwellScanFastManager reports a connection for this
                    // type, else 0. The page also gets this device's id, the access token and the
                    // type, and it opens on whichever activity is on top at tap time.
                    int jkState = YuwellScanFastManager.getInstance().detailConnState(type) ? 1 : 0;
                    String deviceId = CommonUtils.getDeviceUnStr();
                    String token = UserManager.getInstance().getAccessToken();
                    String url = "https://h5.health.example/app/#/yybloodpress" + "?connectstatus=" + jkState + "&deviceId=" + deviceId + "&token=" + token + "&type=" + type;
                    WebAgentViewActivity.actionStart(ActivityUtils.getTopActivity(), finalTitle, "历史记录", url, type + "");
                }
            });
            mYuwellNotification.show();
        }
    }

    /**
     * 隐藏通知
     */
    public void hideNotification() {
        // Resets curType to 0 even when no view exists, which also clears the -1 left by the look
        // button.
        curType = 0;
        if (Objects.nonNull(mYuwellNotification)) {
            mYuwellNotification.hide(false);
            mYuwellNotification = null;
        }
        mNotifyActivity = null;
    }

}

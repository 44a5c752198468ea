/*
 * Shows an in-app popup over the current top activity, keeps the latest popup in a shared static
 * field, and limits each vType to one popup per minute. showPointNotification asks checkShowUi
 * whether that type's last show time is at least a minute old. If so, it replaces any visible
 * popup with a new five-second one and records the time. hidePointNotification dismisses the
 * current popup.
 */
package com.sylera.pocketradio.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.util.DefNotification;

import java.util.concurrent.ConcurrentHashMap;

public class AppNotificationUtils {
    private static DefNotification defNotification;

    /**
     * Last show time in milliseconds for each vType. Entries are only overwritten and never
     * removed.
     */
    private static ConcurrentHashMap<Integer, Long> vTypeShowTime = new ConcurrentHashMap<Integer, Long>();

    public static void showPointNotification(String message, int vType) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            if (checkShowUi(vType)) {
                // The earlier popup is dismissed first, so a new message replaces it instead of
                // stacking on top.
                if (defNotification != null) {
                    defNotification.hide(false);
                    defNotification = null;
                }
                defNotification = new DefNotification(activity)
                        .setContentView(R.layout.dialog_notifition_activity)
                        .setDuration(5000L);
                ShapeableImageView ivAvatar = (ShapeableImageView) defNotification.findViewById(R.id.ivAvatar);
                TextView titleTV = (TextView) defNotification.findViewById(R.id.title_tv);
                TextView contentTV = (TextView) defNotification.findViewById(R.id.content_tv);
                TextView lookTV = (TextView) defNotification.findViewById(R.id.look_tv);
                contentTV.setText("" + message);
                lookTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the popup but leaves the static field set until the next show or
                        // hidePointNotification.
                        defNotification.hide(false);
                    }
                });
                defNotification.show();
                // The time is recorded only after a popup is shown, so suppressed calls do not
                // extend the one-minute window.
                vTypeShowTime.put(vType, TimeUtils.getNowMills());
            }
        }
    }

    public static void hidePointNotification() {
        if (defNotification != null) {
            defNotification.hide(false);
            defNotification = null;
        }
    }

    private static boolean checkShowUi(int vType) {
        if (vTypeShowTime == null)
            vTypeShowTime = new ConcurrentHashMap<Integer, Long>();
        if (!vTypeShowTime.containsKey(vType)) {
            return true;
        }
        // For example, a popup shown at 10000 ms and a call at 50000 ms give a diff of 40000,
        // which is under 60000, so the popup is suppressed. A call at 70000 ms is allowed.
        long diff = TimeUtils.getNowMills() - vTypeShowTime.get(vType);
        if (diff < (1000 * 60))
            return false;
        return true;
    }
}

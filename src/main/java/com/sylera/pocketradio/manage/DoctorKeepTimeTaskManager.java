/*
 * Runs a keep-alive for video calls: entering a call reports state 1, each reply arms a 15-second
 * timer, and each expiry reports state 3 with the id the server last returned, whose reply arms
 * the timer again. Hanging up reports state 2 and arms nothing. The singleton holds the id and the
 * timer is a static field, and timed reports end the loop once the call screen is gone.
 */
package com.sylera.pocketradio.manage;

import com.sylera.pocketradio.http.ApiUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hhmedic.android.sdk.video.chat.RtcVideoAct;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorKeepTimeTaskManager {

  private static final String TAG = DoctorKeepTimeTaskManager.class.getSimpleName();

  // 1进入通话
  // 2挂断
  // 3定时
  public static final int REPORT_STATE1 = 1;
  public static final int REPORT_STATE2 = 2;
  public static final int REPORT_STATE3 = 3;
  // 定时器
  private static CountDownTimerSupport mKeepAliveTimer;
  //服务器返回的id
  private String hId = "0";

  private DoctorKeepTimeTaskManager() {
  }

  private static class SingletonHolder {
    private static final DoctorKeepTimeTaskManager instance = new DoctorKeepTimeTaskManager();
  }

  public static DoctorKeepTimeTaskManager getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * 医生保活接口
   */
  public void startDoctorKeep() {
    hId = "0";
    LogUtils.dTag(TAG, "startDoctorKeep");
    timeReportRequest(REPORT_STATE1, hId);
  }

  /**
   * 医生挂断接口
   */
  public void stopDoctorKeep() {
    LogUtils.dTag(TAG, "stopDoctorKeep");
    startDoctorTimer(true);
    timeReportRequest(REPORT_STATE2, hId);
  }

  /**
   * 只关闭定时器的
   */
  public void cancleDoctorKeep() {
    LogUtils.dTag(TAG, "cancleDoctorKeep()");
    hId = "0";
    startDoctorTimer(true);
  }

  /**
   * 1.定时调用(state = 3)，每隔十五秒一次
   * 2.挂断后调用(state = 2)
   * 3.进入通话页面调用(state = 1)
   */
  private void timeReportRequest(final int state, final String id) {
    LogUtils.dTag(TAG, "timeReportRequest(int state, String id) state=" + state + "id = " + id);
    // Worked case: starting reports state 1, and a reply with c 0 and d "42" sets hId to "42" and
    // arms the timer, so 15 s later state 3 goes out with "42". If the first reply fails, hId
    // stays "0" and the timer still fires, but that state 3 report with "0" falls into this empty
    // branch, so no request and no new timer follow.
    if ((REPORT_STATE2 == state || REPORT_STATE3 == state) && StringUtils.equals("0", id)) {

    } else {
      //当前页面已不是视频通话页面时，取消定时器
      if (ActivityUtils.getTopActivity() != null
              && REPORT_STATE3 == state
              && !(ActivityUtils.getTopActivity() instanceof RtcVideoAct)) {
        // Another screen is on top during a timed report, so the keep-alive ends here and nothing
        // is sent. When no top activity is known, this check is skipped and only the stack scan
        // below decides.
        cancleDoctorKeep();
        return;
      }
      //栈中已没有视频通话页面时（state=3）不需要执行该方法
      boolean isVCRoom = false;
      if (!CollectionUtils.isEmpty(ActivityUtils.getActivityList())) {
        for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
          if (ActivityUtils.getActivityList().get(i) != null
                  && (ActivityUtils.getActivityList().get(i) instanceof RtcVideoAct)) {
            isVCRoom = true;
          }
        }
      }
      if (!isVCRoom && REPORT_STATE3 == state) {
        LogUtils.dTag(TAG, "栈中没有，和缓通话页面。");
        cancleDoctorKeep();
        return;
      }


      // observeOn delivers the reply on the main thread, and both outcomes then run on the UI
      // thread. Except after a hang-up, both re-arm the 15-second timer, so a failed report does
      // not break the loop while hId is not "0".
      ApiUtil.getApiInstance().doctorKeepTime(state, id).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> ThreadUtils.runOnUiThread(() -> {
                // hId changes only on error code 0 with a non-empty id; otherwise the next timed
                // report reuses the previous id.
                if (null != result && result.getC() == 0 && !StringUtils.isEmpty(result.getD())) {
                  hId = result.getD();
                }
                if (REPORT_STATE2 != state) {
                  startDoctorTimer(false);
                }
              }), e -> ThreadUtils.runOnUiThread(() -> {
                if (REPORT_STATE2 != state) {
                  startDoctorTimer(false);
                }
              }));
    }
  }

  /**
   * 开启保活定时器
   *
   * @param isCancle 是否关闭
   */
  private void startDoctorTimer(boolean isCancle) {
    LogUtils.dTag(TAG, "startDoctorTimer(boolean isCancle)" + isCancle);
    if (isCancle) {
      if (null != mKeepAliveTimer) {
        mKeepAliveTimer.reset();
        mKeepAliveTimer.stop();
      }
    } else {
      // An existing timer is reset and stopped and then started again below, so re-arming restarts
      // the full 15 s instead of adding a second timer.
      if (null != mKeepAliveTimer) {
        mKeepAliveTimer.reset();
        mKeepAliveTimer.stop();
      } else {
        mKeepAliveTimer = new CountDownTimerSupport(15 * 1000, 1000);
        mKeepAliveTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
          @Override
          public void onTick(long millisUntilFinished) {
          }

          @Override
          public void onFinish() {
            // Drops the static timer so that the report's reply builds a new one through the else
            // branch above.
            if (null != mKeepAliveTimer) {
              mKeepAliveTimer.stop();
              mKeepAliveTimer = null;
            }
            if (!isCancle) {
              timeReportRequest(REPORT_STATE3, hId);
            }
          }

          @Override
          public void onCancel() {

          }
        });
      }
      mKeepAliveTimer.start();
    }
  }
}

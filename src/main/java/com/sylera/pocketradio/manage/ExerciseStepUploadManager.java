/*
 * Uploads today's step count, a derived distance and the last known location, and skips timed
 * uploads that add little. uploadDataRequest builds the report from the step database and the
 * location cache. When isInterval is set, it compares the report with the last one sent, kept in
 * memory and in SharedPreferences under "reportSportInfoParmCache", and returns early if steps
 * rose by fewer than 500 at the same location. After any server reply the report becomes that
 * stored snapshot, but only error code 0 records the upload time and calls onSuccess.
 */
package com.sylera.pocketradio.manage;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.ReportSportInfoParm;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.util.CommonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExerciseStepUploadManager {

    private static final String TAG = ExerciseStepUploadManager.class.getSimpleName();

    private ReportSportInfoParm reportSportInfoParmCache = null;
    private StepDataDao stepDataDao = null;
    private String curSelDate = "";
    /**
     * 上次上传成功的时间（毫秒）
     */
    public static long uploadStepDataTime = 0;

    private ExerciseStepUploadManager() {
        curSelDate = TimeStepUtil.Companion.getCurrentDate();
    }

    private static class SingletonHolder {
        private static final ExerciseStepUploadManager instance = new ExerciseStepUploadManager();
    }

    public static ExerciseStepUploadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 上传运动数据信息
     */
    public void uploadDataRequest(boolean isInterval, CommonCallBack commonCallBack) {
        if (null == stepDataDao) {
            stepDataDao = new StepDataDao(QApplication.getInstance());
        }
        ReportSportInfoParm reportSportInfoParm = new ReportSportInfoParm();
        //运动数据
        curSelDate = TimeStepUtil.Companion.getCurrentDate();
        // The date is read again on each call, so once the date changes the query reads the new
        // day's row.
        StepEntity queryResultToday = stepDataDao.getCurDataByDate(curSelDate);
        if (null != queryResultToday) {
            int curSteps = queryResultToday.getSteps();
            reportSportInfoParm.step = curSteps;
            // sportTime is filled with the step count as well, not with a separate duration.
            reportSportInfoParm.sportTime = curSteps;
            String totalKmStr = CommonUtils.countTotalM(curSteps);
            // The string from countTotalM is parsed as a whole number, and an empty result gives
            // 0.
            int totalKm = StringUtils.isEmpty(totalKmStr) ? 0 : Integer.parseInt(totalKmStr);
            reportSportInfoParm.sportDistance = totalKm;
        }
        //位置信息
        LocationCacheBean locationCacheBean = LocationUtils.getInstance().getLastKnownLocation();
        if (null != locationCacheBean) {
            reportSportInfoParm.location = locationCacheBean.getPoiName();
            reportSportInfoParm.latitude = String.valueOf(locationCacheBean.getLatitude());
            reportSportInfoParm.longitude = String.valueOf(locationCacheBean.getLongitude());
        }
        if (isInterval) {
            // After a restart the in-memory snapshot is empty, so it is restored from preferences.
            // An empty stored value leaves it null, and the upload goes ahead.
            if (null == reportSportInfoParmCache) {
                String reportSportInfoParmStr = SPUtils.getInstance().getString("reportSportInfoParmCache", "");
                if (!StringUtils.isEmpty(reportSportInfoParmStr)) {
                    ReportSportInfoParm local = GsonUtils.fromJson(reportSportInfoParmStr, ReportSportInfoParm.class);
                    if (null != local) {
                        reportSportInfoParmCache = local;
                    }
                }
            }
            //和上次数据做比较（步数增加不少于500 或者 地址不同时才进行上传）
            if (null != reportSportInfoParmCache &&
                    //步数少于500不进行上传
                    reportSportInfoParm.step - reportSportInfoParmCache.step < 500 &&
                    //地址是同一个地方则不进行上传
                    StringUtils.equals(reportSportInfoParmCache.location, reportSportInfoParm.location)) {
                // Example: the snapshot holds 1,200 steps at A and now there are 1,650 at A, so
                // 450 < 500 at the same location and the method returns here without calling
                // either callback. At 1,700 steps, or at any other location, it uploads.
                return;
            }
        }

        ApiUtil.getApiInstance().reportSportInfo(reportSportInfoParm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Stored before the code is checked, so a report rejected with a non-zero code
                    // still becomes the baseline for the next interval comparison; a network error
                    // leaves the baseline unchanged.
                    reportSportInfoParmCache = reportSportInfoParm;
                    SPUtils.getInstance().put("reportSportInfoParmCache", GsonUtils.toJson(reportSportInfoParm));
                    if (null != result && result.getC() == 0L) {
                        setLastUploadTime();
                        if (null != commonCallBack) {
                            commonCallBack.onSuccess("");
                        }
                    } else {
                        if (null != commonCallBack) {
                            commonCallBack.onError(-1, "");
                        }
                    }
                }, e -> ThreadUtils.runOnUiThread(() -> {
                    if (null != commonCallBack) {
                        commonCallBack.onError(-1, "");
                    }
                }));
    }

    private void setLastUploadTime() {
        // Kept only in this static field, so it reads 0 until the first successful upload of the
        // process.
        uploadStepDataTime = System.currentTimeMillis();
    }

    public long getLastUploadTime() {
        return uploadStepDataTime;
    }

}

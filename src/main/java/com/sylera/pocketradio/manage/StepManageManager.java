/*
 * Reports today's step total. On devices where BrandUtil.isBrandXiaoMi() is true, it reads the
 * system count from FeatureParser, writes it into today's StepDataDao row (creating the row if
 * needed) and returns that system count. On other devices it returns whatever today's row already
 * holds. One lazily created instance keeps the DAO and the date key between calls.
 */
package com.sylera.pocketradio.manage;

import com.sylera.her.audio.utils.FeatureParser;
import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.ixrotec.common.util.BrandUtil;

public class StepManageManager {
    private static final String TAG = "StepManageManager";
    private StepDataDao stepDataDao = null;
    private String curSelDate = "";

    private StepManageManager() {
        curSelDate = TimeStepUtil.Companion.getCurrentDate();
    }

    private static class SingletonHolder {
        private static final StepManageManager instance = new StepManageManager();
    }

    public static StepManageManager getInstance() {
        return StepManageManager.SingletonHolder.instance;
    }

    //获取今日总步数，小米手机同时把系统步数写入数据库
    public int getMyToDayStep() {
        // Refreshed on every call, so a call after midnight looks up the new day's row rather than
        // the date taken when the instance was built.
        curSelDate = TimeStepUtil.Companion.getCurrentDate();

        if (stepDataDao == null) {
            // Created on first use only; later calls reuse the same DAO.
            stepDataDao = new StepDataDao(QApplication.getInstance());
        }
        StepEntity curData = stepDataDao.getCurDataByDate(curSelDate);
        int storedSteps = 0;
        if (curData != null) {
            storedSteps = curData.getSteps();
            if (BrandUtil.isBrandXiaoMi()) {
                curData.setCurDate(curSelDate);
                curData.setSteps(FeatureParser.getTodayStepCount());
                stepDataDao.updateCurData(curData);
            }
        } else {
            if (BrandUtil.isBrandXiaoMi()) {
                StepEntity tempStep = new StepEntity();
                tempStep.setCurDate(curSelDate);
                tempStep.setSteps(FeatureParser.getTodayStepCount());
                stepDataDao.addNewData(tempStep);
            }
        }
        if (BrandUtil.isBrandXiaoMi()) {
            return FeatureParser.getTodayStepCount();
        } else {
            // Zero when no row exists for today, because this method only creates rows on the
            // branch above.
            return storedSteps;
        }
    }
}

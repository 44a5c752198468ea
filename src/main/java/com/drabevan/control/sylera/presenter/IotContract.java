/*
 * Declares the MVP contract between a view and its presenter. The Presenter starts device,
 * resource and position requests. Results come back through View methods, through a CommonCallBack
 * passed with the call, or, in IotPresenter, through both for some methods. Every View method has
 * an empty default body, so an implementing view overrides only the results it handles and
 * silently drops the rest.
 */
package com.drabevan.control.sylera.presenter;

import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.bean.DeviceResourceDataBean;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.http.result.WriteResourceResult;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.PositionInfoChildBean;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

import java.util.ArrayList;
import java.util.List;

public interface IotContract {
    /**
     * The two result methods with a boolean flag also carry the position id or device name that
     * was sent, so one handler can tell which request finished.
     */
    interface View extends IView {
        default void onGetResourceValueResult(List<QueryResourceValueResult> result) {
        }

        default void onWriteResourceDeviceResult(List<WriteResourceResult> result) {
        }

        default void onUnbindDeviceResult(boolean isUnbindSuccess) {
        }

        default void onGetDeviceInfoResult(DeviceInfoDataChildBean result) {
        }

        default void onGetDeviceResourceResult(List<DeviceResourceDataBean> result) {
        }

        default void updateDevicePositionResult(boolean isSuccess, String positionId) {
        }

        default void updataDeviceNameResult(boolean isUpdataSuccess, String deviceName) {
        }

        default void queryPositionDetailResult(boolean isQuerySuccess, List<QueryPositionDetailResult> result) {
        }
    }

    /**
     * Each method returns at once; in IotPresenter the outcome arrives later on the Android main
     * thread, through the View, through the given callback, or through both.
     */
    interface Presenter extends IPresent<View> {
        void getLvmiInitData(DeviceInfoDataChildBean result);

        void getResourceInfo(String model, String resourceId);

        /**
         * One subjectId with several resourceId values is queried in a single request.
         */
        void getResourceValue(String subjectId, List<String> resourceId, CommonCallBack<List<QueryResourceValueResult>> resultCommonCallBack);

        void writeResourceDevice(String subjectId, String resourceId, String value);

        void unbindDevice(String deviceId);

        void getAllRoom(CommonCallBack<List<PositionInfoChildBean>> resultCommonCallBack);

        void getDeviceInfo(String deviceId);

        void getResourceHistory(String subjectId, List<String> resourceIds, String startTime, String endTime, CommonCallBack<QueryResourceHistoryResult> callBack);

        void getResourceHistoryTotal(String subjectId, List<String> resourceIds, String startTime, String endTime, CommonCallBack<QueryResourceHistoryResult> callBack);

        void updateDevicePosition(String positionId, String deviceId);

        void updataDeviceName(String deviceId, String deviceName);

        void queryPositionDetail(ArrayList<String> positionId, CommonCallBack<List<QueryPositionDetailResult>> resultCommonCallBack);

        void upgradeOta(String deviceId);
    }
}

/*
 * Presenter for device screens that runs remote device and position operations. Most methods build
 * a request object that holds an intent string and a data payload. They send it through ApiLmUtil
 * on the io scheduler and handle the reply on the Android main thread. Replies go to the view
 * returned by getView(), always behind a null check, and/or to a per-call CommonCallBack.
 * getLvmiInitData stores fetched user info in LumiUserManager, and getAllRoom later reads that
 * info, so the order of calls matters. getResourceHistoryTotal chains requests page by page,
 * whereas every other method sends exactly one request.
 */
package com.drabevan.control.sylera.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drabevan.control.sylera.http.ApiLmUtil;
import com.drabevan.control.sylera.http.ApiUtil;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.request.DeviceInfoRequst;
import com.drabevan.control.sylera.http.request.DeviceUnbindChildRequest;
import com.drabevan.control.sylera.http.request.DeviceUnbindRequest;
import com.drabevan.control.sylera.http.request.QueryDeviceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryPositionDetailChildRequest;
import com.drabevan.control.sylera.http.request.QueryPositionDetailRequest;
import com.drabevan.control.sylera.http.request.QueryPositionInfoChildRequst;
import com.drabevan.control.sylera.http.request.QueryPositionInfoRequst;
import com.drabevan.control.sylera.http.request.QueryResourceHistoryRequst;
import com.drabevan.control.sylera.http.request.QueryResourceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryResourceValueRequst;
import com.drabevan.control.sylera.http.request.QueryWriteResourceRequst;
import com.drabevan.control.sylera.http.request.ResourceInfoRequst;
import com.drabevan.control.sylera.http.request.UpdataDeviceNameChildRequest;
import com.drabevan.control.sylera.http.request.UpdataDeviceNameRequest;
import com.drabevan.control.sylera.http.request.UpdataDevicePositionChildRequest;
import com.drabevan.control.sylera.http.request.UpdataDevicePositionRequest;
import com.drabevan.control.sylera.http.request.WriteResourceRequst;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.manager.LumiUserManager;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.bean.PositionInfoChildBean;
import com.ixrotec.common.mvp.BasePresent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields of its own; state lives in the request objects captured by each subscription, in
 * LumiUserManager, and in the view returned by getView().
 */
public class IotPresenter extends BasePresent<IotContract.View> implements IotContract.Presenter {

    /**
     * Fetches init data, then starts the SDK helper and, when a device bean is given, opens that
     * device's detail page on whichever activity is on top when the reply arrives. Every outcome
     * can end in the same initlumiSDk-then-jump step: fresh data, a reply without data, a nonzero
     * code, or a transport error. Only code 0 with a non-null getD() stores new user info first.
     * All other paths run the step only if LumiUserManager already holds user info from an earlier
     * call.
     */
    @Override
    public void getLvmiInitData(DeviceInfoDataChildBean deviceInfoDataChildBean) {
        // Unlike the other methods, this goes through ApiUtil, and its reply is read with getC()
        // and getD() rather than code and result.
        ApiUtil.getApiInstance()
                .getLumiInitData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResult -> {
                            if (userResult.getC() == 0) {
                                if (userResult.getD() != null) {
                                    LumiUserManager.getInstance().putUserInfo(userResult.getD());

                                    LumiHelper.getInstance().initlumiSDk();
                                    if (deviceInfoDataChildBean != null) {
                                        // isHasInit() is checked after initlumiSDk(), so
                                        // navigation happens only when the helper reports itself
                                        // initialized; a null bean means init without navigation.
                                        if (LumiHelper.getInstance().isHasInit()) {
                                            LumiHelper.getInstance().jumpDeviceDetails(ActivityUtils.getTopActivity(), deviceInfoDataChildBean.model, deviceInfoDataChildBean.did, deviceInfoDataChildBean.deviceName);
                                        }
                                    }
                                } else {
                                    // With no payload in the reply, the code falls back to user
                                    // info cached earlier; if there is none, nothing is
                                    // initialized.
                                    if (LumiUserManager.getInstance().getUserInfo() != null) {
                                        LumiHelper.getInstance().initlumiSDk();
                                        if (deviceInfoDataChildBean != null) {
                                            if (LumiHelper.getInstance().isHasInit()) {
                                                LumiHelper.getInstance().jumpDeviceDetails(ActivityUtils.getTopActivity(), deviceInfoDataChildBean.model, deviceInfoDataChildBean.did, deviceInfoDataChildBean.deviceName);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (LumiUserManager.getInstance().getUserInfo() != null) {
                                    LumiHelper.getInstance().initlumiSDk();
                                    if (deviceInfoDataChildBean != null) {
                                        if (LumiHelper.getInstance().isHasInit()) {
                                            LumiHelper.getInstance().jumpDeviceDetails(ActivityUtils.getTopActivity(), deviceInfoDataChildBean.model, deviceInfoDataChildBean.did, deviceInfoDataChildBean.deviceName);
                                        }
                                    }
                                }
                            }
                        }
                        , e -> {
                            // A transport error takes the same fallback path as a nonzero code.
                            if (LumiUserManager.getInstance().getUserInfo() != null) {
                                LumiHelper.getInstance().initlumiSDk();
                                if (deviceInfoDataChildBean != null) {
                                    if (LumiHelper.getInstance().isHasInit()) {
                                        LumiHelper.getInstance().jumpDeviceDetails(ActivityUtils.getTopActivity(), deviceInfoDataChildBean.model, deviceInfoDataChildBean.did, deviceInfoDataChildBean.deviceName);
                                    }
                                }
                            }
                        });
    }

    /**
     * Queries one device by wrapping deviceId in a single-element dids list. The view gets the
     * first returned entry on success. It gets null for a nonzero code, a null result, empty data
     * or an error, so onGetDeviceInfoResult must handle null.
     */
    @Override
    public void getDeviceInfo(String deviceId) {
        QueryDeviceInfoRequst request = new QueryDeviceInfoRequst();
        request.intent = "query.device.info";
        request.data = new DeviceInfoRequst();
        request.data.dids = CollectionUtils.newArrayList(deviceId);
        ApiLmUtil.getApiInstance()
                .queryDeviceInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0 && result.result != null && CollectionUtils.isNotEmpty(result.result.data)) {
                        if (getView() != null) {
                            // Index 0 matches the single id that was sent; any further entries are
                            // ignored.
                            getView().onGetDeviceInfoResult(result.result.data.get(0));
                        }
                    } else {
                        if (getView() != null) {
                            getView().onGetDeviceInfoResult(null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onGetDeviceInfoResult(null);
                    }
                });
    }

    /**
     * Looks up resource definitions for a model, with fuctionId sent as the resourceId; the view
     * is called only for code 0 with a non-empty list.
     */
    @Override
    public void getResourceInfo(String deviceModel, String fuctionId) {
        QueryResourceInfoRequst request = new QueryResourceInfoRequst();
        request.intent = "query.resource.info";
        request.data = new ResourceInfoRequst();
        request.data.model = deviceModel;
        request.data.resourceId = fuctionId;
        ApiLmUtil.getApiInstance()
                .queryResourceInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0 && CollectionUtils.isNotEmpty(result.result)) {
                        if (getView() != null) {
                            getView().onGetDeviceResourceResult(result.result);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Reads the current values of several resources on one device in one request, since a single
     * QueryResourceValueBean carries deviceId and the whole fuctionIds list. On success the same
     * list goes to both the view and the callback. A transport error reaches only the callback, as
     * onError with code -1 and the exception message.
     */
    @Override
    public void getResourceValue(String deviceId, List<String> fuctionIds, CommonCallBack<List<QueryResourceValueResult>> resultCommonCallBack) {
        QueryResourceValueRequst request = new QueryResourceValueRequst();
        request.intent = "query.resource.value";
        request.data = new QueryResourceValueRequst.QueryResourceValueData();
        request.data.resources = CollectionUtils.newArrayList(new QueryResourceValueRequst.QueryResourceValueBean(deviceId, fuctionIds));
        ApiLmUtil.getApiInstance()
                .queryResourceValue(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0 && CollectionUtils.isNotEmpty(result.result)) {
                        if (getView() != null) {
                            getView().onGetResourceValueResult(result.result);
                        }
                        if (resultCommonCallBack != null) {
                            resultCommonCallBack.onSuccess(result.result);
                        }
                    }
                }, e -> {
                    if (resultCommonCallBack != null) {
                        resultCommonCallBack.onError(-1, e.getMessage());
                    }
                });
    }

    /**
     * Writes one value to one resource. Example: deviceId d, fuctionId r and downValue "1" become
     * data = [{subjectId d, resources [{resourceId r, value "1"}]}]. Only code 0 with a non-empty
     * result is forwarded to onWriteResourceDeviceResult.
     */
    @Override
    public void writeResourceDevice(String deviceId, String fuctionId, String downValue) {
        QueryWriteResourceRequst request = new QueryWriteResourceRequst();
        request.data = CollectionUtils.newArrayList(new WriteResourceRequst());
        request.intent = "write.resource.device";
        // get(0) is the WriteResourceRequst placed in the list when data was created, so the list
        // must be built before these fields are set.
        request.data.get(0).subjectId = deviceId;
        WriteResourceRequst.ResourceValueBean resourceValueBean = new WriteResourceRequst.ResourceValueBean();
        resourceValueBean.resourceId = fuctionId;
        resourceValueBean.value = downValue;
        request.data.get(0).resources = CollectionUtils.newArrayList(resourceValueBean);
        ApiLmUtil.getApiInstance()
                .writeResourceDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0 && CollectionUtils.isNotEmpty(result.result)) {
                        if (getView() != null) {
                            getView().onWriteResourceDeviceResult(result.result);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Sends an unbind for a single did; onUnbindDeviceResult is called only with true, and only on
     * code 0.
     */
    @Override
    public void unbindDevice(String deviceId) {
        DeviceUnbindRequest request = new DeviceUnbindRequest();
        DeviceUnbindChildRequest childRequest = new DeviceUnbindChildRequest();
        childRequest.did = deviceId;
        request.intent = "write.device.unbind";
        request.data = childRequest;
        ApiLmUtil.getApiInstance()
                .writeDeviceUnbind(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0) {
                        if (getView() != null) {
                            getView().onUnbindDeviceResult(true);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Lists the positions under the user's own position, reading parentPositionId from the user
     * info in LumiUserManager. That info is dereferenced directly, so user info must have been
     * stored, for example by getLvmiInitData, before this runs. Results go only to the callback,
     * never to the view, and only for code 0 with non-empty data.
     */
    @Override
    public void getAllRoom(CommonCallBack<List<PositionInfoChildBean>> resultCommonCallBack) {
        QueryPositionInfoRequst request = new QueryPositionInfoRequst();
        QueryPositionInfoChildRequst childRequest = new QueryPositionInfoChildRequst();
        childRequest.parentPositionId = LumiUserManager.getInstance().getUserInfo().positionId;
        request.intent = "query.position.info";
        request.data = childRequest;
        ApiLmUtil.getApiInstance()
                .queryPositionInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0 && result.result != null && CollectionUtils.isNotEmpty(result.result.data)) {
                        if (resultCommonCallBack != null) {
                            resultCommonCallBack.onSuccess(result.result.data);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Fetches one page of history for the given resources between beginTime and endTime and passes
     * result.result to the callback on code 0. It does not follow scanId, so
     * getResourceHistoryTotal is the method to use when every page is needed.
     */
    @Override
    public void getResourceHistory(String deviceId, List<String> fuctionId, String beginTime, String endTime, CommonCallBack<QueryResourceHistoryResult> callBack) {
        QueryResourceHistoryRequst request = new QueryResourceHistoryRequst();
        request.intent = "fetch.resource.history";
        request.data = new QueryResourceHistoryRequst.QueryResourceValueData();
        request.data.subjectId = deviceId;
        request.data.resourceIds = fuctionId;
        request.data.startTime = beginTime;
        request.data.endTime = endTime;
        ApiLmUtil.getApiInstance()
                .queryResourceHistory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0) {
                        if (callBack != null) {
                            callBack.onSuccess(result.result);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Moves one device to positionId, and positionId is echoed back in every outcome so the view
     * knows which target was attempted.
     */
    @Override
    public void updateDevicePosition(String positionId, String deviceId) {
        UpdataDevicePositionRequest request = new UpdataDevicePositionRequest();
        UpdataDevicePositionChildRequest childRequest = new UpdataDevicePositionChildRequest();
        childRequest.positionId = positionId;
        // dids is appended to directly, so a new UpdataDevicePositionChildRequest must already
        // hold a list.
        childRequest.dids.add(deviceId);
        request.intent = "config.device.position";
        request.data = childRequest;
        ApiLmUtil.getApiInstance()
                .updateDevicePosition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (getView() != null) {
                        if (s.code == 0) {
                            getView().updateDevicePositionResult(true, positionId);
                        } else {
                            // The toast sits inside the getView() check, so the server message
                            // appears only when a view is present, and only for a nonzero code; a
                            // transport error reports false with no toast.
                            ToastUtils.showShort(s.message);
                            getView().updateDevicePositionResult(false, positionId);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().updateDevicePositionResult(false, positionId);
                    }
                });
    }

    /**
     * Renames one device and echoes deviceName back in both outcomes so the view knows which name
     * was requested; unlike updateDevicePosition, a nonzero code shows no toast.
     */
    @Override
    public void updataDeviceName(String deviceId, String deviceName) {
        UpdataDeviceNameRequest request = new UpdataDeviceNameRequest();
        UpdataDeviceNameChildRequest childRequest = new UpdataDeviceNameChildRequest();
        childRequest.name = deviceName;
        childRequest.did = deviceId;
        request.intent = "config.device.name";
        request.data = childRequest;
        ApiLmUtil.getApiInstance()
                .updateDeviceName(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (getView() != null) {
                        if (s.code == 0) {
                            getView().updataDeviceNameResult(true, deviceName);
                        } else {
                            getView().updataDeviceNameResult(false, deviceName);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().updataDeviceNameResult(false, deviceName);
                    }
                });
    }

    /**
     * Fetches details for several position ids in one request. The view gets (true, list) only for
     * code 0 with a non-empty list and (false, null) otherwise. A transport error reaches only the
     * view.
     */
    @Override
    public void queryPositionDetail(ArrayList<String> positionId, CommonCallBack<List<QueryPositionDetailResult>> resultCommonCallBack) {
        QueryPositionDetailRequest request = new QueryPositionDetailRequest();
        QueryPositionDetailChildRequest childRequest = new QueryPositionDetailChildRequest();
        childRequest.positionIds = positionId;
        request.intent = "query.position.detail";
        request.data = childRequest;
        ApiLmUtil.getApiInstance()
                .queryPositionDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (getView() != null) {
                        if (s.code == 0 && CollectionUtils.isNotEmpty(s.result)) {
                            getView().queryPositionDetailResult(true, s.result);
                        } else {
                            getView().queryPositionDetailResult(false, null);
                        }
                    }
                    // This check is independent of the view check, so the callback still fires
                    // when getView() is null; it is called only in the success case.
                    if (resultCommonCallBack != null) {
                        if (s.code == 0 && CollectionUtils.isNotEmpty(s.result)) {
                            resultCommonCallBack.onSuccess(s.result);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().queryPositionDetailResult(false, null);
                    }
                });
    }

    @Override
    public void upgradeOta(String deviceId) {
    }

    /**
     * Builds the same request as getResourceHistory but hands it to getResourceDatas with a fresh
     * result and an empty list, so the callback receives every page merged into one result.
     */
    @Override
    public void getResourceHistoryTotal(String deviceId, List<String> fuctionId, String beginTime, String endTime, CommonCallBack<QueryResourceHistoryResult> callBack) {
        QueryResourceHistoryRequst request = new QueryResourceHistoryRequst();
        request.intent = "fetch.resource.history";
        request.data = new QueryResourceHistoryRequst.QueryResourceValueData();
        request.data.subjectId = deviceId;
        request.data.resourceIds = fuctionId;
        request.data.startTime = beginTime;
        request.data.endTime = endTime;

        // The same request object is reused for every page; getResourceDatas writes each page's
        // scanId into it before asking for the next.
        getResourceDatas(new QueryResourceHistoryResult(), new ArrayList<>(), request, callBack);
    }

    // Pages through the history by scanId and collects all pages before calling back
    private void getResourceDatas(QueryResourceHistoryResult finalResult, List<QueryResourceHistoryResult.DataDTO> finalDatas, QueryResourceHistoryRequst request, CommonCallBack<QueryResourceHistoryResult> callBack) {
        // Null accumulators are replaced with new ones; otherwise datas and objResult are the same
        // instances on every recursive call, so all pages add to one list.
        List<QueryResourceHistoryResult.DataDTO> datas = finalDatas != null ? finalDatas : new ArrayList<>();
        QueryResourceHistoryResult objResult = finalResult != null ? finalResult : new QueryResourceHistoryResult();
        // Example: page 1 returns 3 entries and scanId s1, so datas holds 3, request.data.scanId
        // becomes s1 and page 2 is requested. Page 2 returns 2 entries and an empty scanId, so
        // datas holds 5 and callBack.onSuccess receives objResult with those 5.
        ApiLmUtil.getApiInstance()
                .queryResourceHistory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a code 0 reply with a non-null result is processed; any other reply
                    // ends the chain here.
                    if (result.code == 0 && result.result != null) {
                        if (!CollectionUtils.isEmpty(result.result.data))
                            datas.addAll(result.result.data);
                        // Paging continues only when a page has both a scanId and data, so an
                        // empty page that still returns a scanId cannot trigger another request.
                        if (!StringUtils.isEmpty(result.result.scanId) && !CollectionUtils.isEmpty(result.result.data)) {
                            request.data.scanId = result.result.scanId;
                            // The next request starts from inside this subscriber, so pages are
                            // fetched strictly one after another and the call stack does not grow
                            // with the page count.
                            getResourceDatas(objResult, datas, request, callBack);
                        } else {
                            if (callBack != null) {
                                // Only data is set on objResult; scanId and any other fields of
                                // the page results are not copied, so they stay as a new
                                // QueryResourceHistoryResult holds them.
                                objResult.data = datas;
                                callBack.onSuccess(objResult);
                            }
                        }
                    }
                }, e -> {
                    // An error on any page ends paging and is reported through onError.
                    ThreadUtils.runOnUiThread(() -> {
                        // Entries gathered from earlier pages are dropped; the caller gets only
                        // code -1 and the exception message.
                        if (callBack != null) {
                            callBack.onError(-1, e.getMessage());
                        }
                    });
                });
    }
}

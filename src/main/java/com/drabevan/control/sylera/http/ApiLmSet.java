/*
 * Declares the device cloud's operations as Retrofit calls that all POST a JSON request body to
 * one path. Each returns an RxJava Observable of an AqaraResult, and Gson fills its result field
 * with the type given here. Calls whose reply carries no data they need use Object.
 */
package com.drabevan.control.sylera.http;

import com.drabevan.control.sylera.http.bean.DeviceResourceDataBean;
import com.drabevan.control.sylera.http.request.DeviceUnbindRequest;
import com.drabevan.control.sylera.http.request.QueryDeviceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryPositionDetailRequest;
import com.drabevan.control.sylera.http.request.QueryPositionInfoRequst;
import com.drabevan.control.sylera.http.request.QueryResourceHistoryRequst;
import com.drabevan.control.sylera.http.request.QueryResourceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryResourceValueRequst;
import com.drabevan.control.sylera.http.request.QueryWriteResourceRequst;
import com.drabevan.control.sylera.http.request.UpdataDeviceNameRequest;
import com.drabevan.control.sylera.http.request.UpdataDevicePositionRequest;
import com.drabevan.control.sylera.http.result.AqaraResult;
import com.drabevan.control.sylera.http.result.DeviceInfoDataResult;
import com.drabevan.control.sylera.http.result.PositionInfoResult;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.http.result.WriteResourceResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The device cloud's intent API: every call posts its request, whose intent names the operation
 * ("query.device.info", ...), to the one endpoint.
 */
public interface ApiLmSet {
    /**
     * There is no leading slash, so Retrofit resolves this path under the base URL's own path
     * rather than from the host root.
     */
    String OPEN_API = "v3.0/open/api";

    /**
     * The call is built by the RxJava adapter and sent when the Observable is subscribed; the
     * reply's code must still be checked even when the HTTP request succeeds.
     */
    @POST(OPEN_API)
    Observable<AqaraResult<DeviceInfoDataResult>> queryDeviceInfo(@Body QueryDeviceInfoRequst request);

    @POST(OPEN_API)
    Observable<AqaraResult<List<DeviceResourceDataBean>>> queryResourceInfo(@Body QueryResourceInfoRequst request);

    @POST(OPEN_API)
    Observable<AqaraResult<List<QueryResourceValueResult>>> queryResourceValue(@Body QueryResourceValueRequst request);

    @POST(OPEN_API)
    Observable<AqaraResult<List<WriteResourceResult>>> writeResourceDevice(@Body QueryWriteResourceRequst request);

    /**
     * With Object, Gson leaves result as loosely typed data such as maps or lists, or null when it
     * is absent.
     */
    @POST(OPEN_API)
    Observable<AqaraResult<Object>> writeDeviceUnbind(@Body DeviceUnbindRequest request);

    @POST(OPEN_API)
    Observable<AqaraResult<PositionInfoResult>> queryPositionInfo(@Body QueryPositionInfoRequst request);

    @POST(OPEN_API)
    Observable<AqaraResult<QueryResourceHistoryResult>> queryResourceHistory(@Body QueryResourceHistoryRequst request);

    @POST(OPEN_API)
    Observable<AqaraResult<Object>> updateDevicePosition(@Body UpdataDevicePositionRequest request);

    @POST(OPEN_API)
    Observable<AqaraResult<Object>> updateDeviceName(@Body UpdataDeviceNameRequest request);

    /**
     * This is one of several calls whose result is a list, so result is a JSON array here.
     */
    @POST(OPEN_API)
    Observable<AqaraResult<List<QueryPositionDetailResult>>> queryPositionDetail(@Body QueryPositionDetailRequest request);
}

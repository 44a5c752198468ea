package com.drabevan.control.sylera.http;

import com.drabevan.control.sylera.model.result.AqaraModelListResult;
import com.ixrotec.common.bean.LvmiUserData;
import com.ixrotec.common.http.BaseResult;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The app server's device endpoints.
 */
public interface ApiSet {
    /** The device-cloud user (domain, token, app id and key, home position) of this account. */
    @GET("/iot/lumi/initData")
    Observable<BaseResult<LvmiUserData>> getLumiInitData();

    /** The device models this app can add. */
    @GET("/iot/lumi/modelList")
    Observable<BaseResult<List<AqaraModelListResult>>> getAqaraModelList();
}

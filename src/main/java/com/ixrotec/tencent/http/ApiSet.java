/*
 * Declares a Retrofit service for the backend's HTTP endpoints, each returning an RxJava
 * Observable that emits the server's BaseResult envelope around a typed payload or Void. Retrofit
 * supplies the implementation, and a request is sent when the caller subscribes. GET methods put
 * their arguments in the query string, while the POST methods send either a @Body object through
 * the configured converter or form fields.
 */
package com.ixrotec.tencent.http;

import com.ixrotec.common.bean.AvailableUserIdResult;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactUserResult;
import com.ixrotec.common.bean.UUIDBean;
import com.ixrotec.common.http.BaseResult;
import com.ixrotec.tencent.calling.bean.FindAnswerBean;
import com.ixrotec.tencent.calling.bean.UserInfoParm;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiSet {

    @POST("/cms/club/v2/videoNotConnect")
    Observable<BaseResult<Void>> videoNotConnect(@Body UserInfoParm userInfoParm);

    /**
     * Sends the state, user id and uuid as query parameters; the reply carries a UUIDBean payload.
     */
    @GET("/cms/psychic/reportPsychicState")
    Observable<BaseResult<UUIDBean>> reportPsychicState(@Query("state") int state, @Query("psychicUserId") String psychicUserId, @Query("uuid") String uuid);

    @GET("/cms/psychic/notConnectedReport")
    Observable<BaseResult<Void>> notConnectedReport(@Query("psychicUserId") String psychicUserId);

    @GET("/cms/psychic/getAvailableUserId")
    Observable<BaseResult<AvailableUserIdResult>> getAvailableUserId();


    @GET("/cms/userContacts/getUserContactsByUid")
    Observable<BaseResult<ContactUserResult>> getUserInfoByUid(@Query("friendId") String friendId);

    /**
     * Same path and query name as getUserInfoByUid, so both methods issue an identical request and
     * decode the same result type.
     */
    @GET("/cms/userContacts/getUserContactsByUid")
    Observable<BaseResult<ContactUserResult>> getUserInfoByUid2(@Query("friendId") String friendId);

    @GET("/cms/userContacts/isNoAnswer")
    Observable<BaseResult<FindAnswerBean>> findIsNoAnswer(@Query("friendId") String friendId);

    /**
     * Form-encoded, so the nick argument is sent under the field name "name" and avatar under
     * "avatar".
     */
    @FormUrlEncoded
    @POST("/user/update")
    Observable<BaseResult<Void>> update(@Field("name") String nick, @Field("avatar") String avatar);

    /**
     * Calls the meeting leaveRoom path with the meeting id as a query parameter and decodes the
     * payload as FindAnswerBean.
     */
    @GET("/cms/meeting/leaveRoom")
    Observable<BaseResult<FindAnswerBean>> joinOff(@Query("meetingId") String meetingId);

    @GET("/user/getUserLoginInfoByUid")
    Observable<BaseResult<List<ContactInfoBean>>> getUserLoginInfoByUid(@Query("uid") String uid);
}

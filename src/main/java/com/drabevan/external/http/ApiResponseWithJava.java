/*
 * Holds one server reply of the form code/message/requestId/result, mapped by Gson through the
 * SerializedName keys, together with a client-side Status that is not part of the JSON. The static
 * builders fill in an error code and status for each outcome, and the is* methods let callers
 * branch on that status. copyStatus lets a reply's status be carried over to a reply of another
 * data type.
 */
package com.drabevan.external.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Response;

/**
 * 响应实体
 *
 * @param <Data>
 */
public class ApiResponseWithJava<Data> {


    /**
     * Defaults of -1, empty strings and LOADING remain when the JSON omits a field, because Gson
     * runs this class's no-argument constructor before filling fields.
     */
    @SerializedName("code")
    public int errorCode = -1;
    @SerializedName("message")
    public String message = "";
    @SerializedName("requestId")
    public String requestId = "";
    @SerializedName("result")
    public Data data;
    //状态
    public Status status = Status.LOADING;

    //状态码
    public enum Status {
        LOADING,        //加载中
        SUCCESS,        //加载成功且数据不为空
        API_ERROR,      //api与服务器协商的错误，即网络可达，但是不是我们想要的数据，比如errorCode != 0
        NETWORK_ERROR,  //网络连接错误
        EMPTY,          //加载数据为空
        OTHER_ERROR     //其他类型的错误
    }


    public ApiResponseWithJava() {
    }

    public ApiResponseWithJava(int errCode, String msg, String rid, Data dat, Status sta) {
        this.errorCode = errCode;
        this.message = msg;
        this.requestId = rid;
        this.data = dat;
        this.status = sta;
    }

    //复制状态信息，不复制数据
    public static <T> ApiResponseWithJava<T> copyStatus(ApiResponseWithJava other) {
        ApiResponseWithJava<T> response = new ApiResponseWithJava<>();
        response.errorCode = other.errorCode;
        response.message = other.message;
        response.requestId = other.requestId;
        response.status = other.status;
        return response;
    }

    //~~~~~~~~~~~~~~~~~~~~一 工厂方法 create~~~~~~~~~~~~~~~~~~~

    //retrofit 工厂方法
    public static <Data> void create(Response<Data> response) {
        if (response.isSuccessful() && response.body() != null) {
            response.code();
        }
    }

    //异常 工厂方法
    public static void create(Throwable e) {

    }
    //~~~~~~~~~~~~~~~~~~~~一 工厂方法 create~~~~~~~~~~~~~~~~~~~

    //~~~~~~~~~~~~~~~~~~~~二 静态构建方法~~~~~~~~~~~~~~~~~~~

    //加载中
    public static <Data> ApiResponseWithJava<Data> loading(Data data) {
        return new ApiResponseWithJava<>(-1, "loading", "", data, Status.LOADING);
    }

    //加载成功
    public static <Data> ApiResponseWithJava<Data> success(String message, String requestId, Data data) {
        // Status depends on the payload: null gives EMPTY, an empty List gives EMPTY, a List with
        // two items gives SUCCESS, and any other non-null object gives SUCCESS; errorCode is
        // always 0 here.
        if (data == null) {
            return new ApiResponseWithJava<>(0, message, requestId, null, Status.EMPTY);
        } else if (data instanceof List) {
            return new ApiResponseWithJava<>(0, message, requestId, data, ((List) data).isEmpty() ? Status.EMPTY : Status.SUCCESS);
        } else {
            return new ApiResponseWithJava<>(0, message, requestId, data, Status.SUCCESS);
        }
    }

    //api_error
    public static <Data> ApiResponseWithJava<Data> apiError(int errorCode, String message, Data data) {
        // Error builders leave requestId empty; only apiError keeps the server's error code, while
        // the network and other builders use -1.
        return new ApiResponseWithJava<>(errorCode, message, "", data, Status.API_ERROR);
    }

    //network error
    public static <Data> ApiResponseWithJava<Data> networkError(String message, Data data) {
        return new ApiResponseWithJava<>(-1, message, "", data, Status.NETWORK_ERROR);
    }

    //default error
    public static <Data> ApiResponseWithJava<Data> otherError(String message, Data data) {
        return new ApiResponseWithJava<>(-1, message, "", data, Status.OTHER_ERROR);
    }
    //~~~~~~~~~~~~~~~~~~~~二 静态构建方法~~~~~~~~~~~~~~~~~~~

    //~~~~~~~~~~~~~~~~~~~~三 对外方法~~~~~~~~~~~~~~~~~~~

    //success
    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    //apiError
    public boolean isApiError() {
        return status == Status.API_ERROR;
    }

    //loading
    public boolean isLoading() {
        return status == Status.LOADING;
    }

    //empty
    public boolean isEmpty() {
        return status == Status.EMPTY;
    }

    //otherError
    public boolean isOtherError() {
        return status == Status.OTHER_ERROR;
    }

    //networkError
    public boolean isNetworkError() {
        return status == Status.NETWORK_ERROR;
    }

    //error
    public boolean isError() {
        // LOADING, SUCCESS and EMPTY all give false here, so a reply can be neither successful nor
        // an error.
        return isOtherError() || isApiError() || isNetworkError();
    }


    //~~~~~~~~~~~~~~~~~~~~三 对外方法~~~~~~~~~~~~~~~~~~~


    @Override
    public String toString() {
        return "ApiResponseWithJava{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", requestId='" + requestId + '\'' +
                ", data=" + data +
                ", status=" + status +
                '}';
    }
}

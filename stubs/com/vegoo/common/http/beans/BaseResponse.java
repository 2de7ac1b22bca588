// Stand-in for the maker's common library class com.vegoo.common.http.beans.BaseResponse (not
// available): the result of a service call, with its success flag, message and payload.
package com.vegoo.common.http.beans;

public class BaseResponse<T> {

    private final boolean success;
    private final String message;
    private final T data;

    public BaseResponse(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

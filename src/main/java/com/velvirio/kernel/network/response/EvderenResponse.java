/*
 * Filled in by fastjson from the server's reply, with message also read from a "msg" key.
 * isSuccessful is marked not to serialize, so a response written back out holds only code, message
 * and data.
 */
package com.velvirio.kernel.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's JSON envelope: {"code": ..., "message": ..., "data": ...}. Codes 0 and 1000 mean
 * success.
 */
public class EvderenResponse<T> {

    private int code;

    @JSONField(alternateNames = {"msg"})
    private String message;

    private T data;

    public EvderenResponse() {
    }

    public EvderenResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @JSONField(serialize = false)
    public boolean isSuccessful() {
        // JSON that lacks a code leaves the default 0, so such a response counts as successful.
        return code == 0 || code == 1000;
    }

    @Override
    public String toString() {
        return "EvderenResponse{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}

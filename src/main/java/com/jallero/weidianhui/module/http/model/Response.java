/*
 * Wrapper for a server reply; isSuccess is true only when code equals "200".
 */
package com.jallero.weidianhui.module.http.model;

public class Response<T> {


    public String code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code.equals(Constant.OK + "");
    }
}

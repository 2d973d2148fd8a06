/*
 * Unchecked, so it can be thrown without throws clauses along the way.
 */
package com.jallero.weidianhui.proto_util;

/**
 * 接口返回的错误，message 为服务器给出的提示
 */
public class APIException extends RuntimeException {

    public APIException(String message) {
        super(message);
    }
}

package com.jallero.weidianhui.module.http.model;

/**
 * 常量类
 */
public class Constant {
    /**http请求成功标志*/
    protected static final int OK = 200;
}

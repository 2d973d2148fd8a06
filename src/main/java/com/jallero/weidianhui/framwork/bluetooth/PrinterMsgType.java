/*
 * Integer codes distinguishing state-change messages from toast messages.
 */
package com.jallero.weidianhui.framwork.bluetooth;

/**
 * Function: 打印机消息类型
 */
public class PrinterMsgType {

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_TOAST = 2;
}

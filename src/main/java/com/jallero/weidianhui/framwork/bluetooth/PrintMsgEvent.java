/*
 * Carries a type and text, posted on EventBus by PrintQueue when connecting or sending fails.
 */
package com.jallero.weidianhui.framwork.bluetooth;

/**
 * 打印消息事件, type 取 PrinterMsgType 的值
 */
public class PrintMsgEvent {

    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}

/*
 * Holds bytes read from a Bluetooth printer; message decodes the first bytes entries of buffer
 * with the platform default charset.
 */
package com.jallero.weidianhui.framwork.bluetooth;

/**
 * Function: 从蓝牙打印机接收数据事件
 */
public class BtMsgReadEvent {

    public byte[] buffer;
    public int bytes;
    public String message;

    public BtMsgReadEvent(int bytes, byte[] buffer) {
        this.buffer = buffer;
        this.bytes = bytes;
        message = new String(buffer, 0, bytes);
    }
}

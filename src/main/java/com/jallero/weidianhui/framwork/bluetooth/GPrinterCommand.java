package com.jallero.weidianhui.framwork.bluetooth;

/**
 * ESC/POS 打印机指令
 */
public class GPrinterCommand {

    /** 初始化打印机 ESC @ */
    public static final byte[] reset = {0x1b, 0x40};
    /** 打印并换行 LF */
    public static final byte[] print = {0x0a};
    /** 左对齐 ESC a 0 */
    public static final byte[] left = {0x1b, 0x61, 0x00};
    /** 居中 ESC a 1 */
    public static final byte[] center = {0x1b, 0x61, 0x01};
    /** 右对齐 ESC a 2 */
    public static final byte[] right = {0x1b, 0x61, 0x02};
    /** 加粗 ESC E 1 */
    public static final byte[] bold = {0x1b, 0x45, 0x01};
    /** 取消加粗 ESC E 0 */
    public static final byte[] bold_cancel = {0x1b, 0x45, 0x00};
    /** 正常字号 GS ! 0 */
    public static final byte[] text_normal_size = {0x1d, 0x21, 0x00};
    /** 倍高 GS ! 1 */
    public static final byte[] text_big_height = {0x1d, 0x21, 0x01};
    /** 倍宽倍高 GS ! 0x11 */
    public static final byte[] text_big_size = {0x1d, 0x21, 0x11};
    /** 下划线 ESC - 1 */
    public static final byte[] under_line = {0x1b, 0x2d, 0x01};
    /** 取消下划线 ESC - 0 */
    public static final byte[] under_line_cancel = {0x1b, 0x2d, 0x00};
    /** 默认行间距 ESC 2 */
    public static final byte[] defaul_line_space = {0x1b, 0x32};
}

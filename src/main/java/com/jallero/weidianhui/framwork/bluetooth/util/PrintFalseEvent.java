/*
 * Empty public class with no fields or methods, so instances carry no data.
 */
package com.jallero.weidianhui.framwork.bluetooth.util;

public class PrintFalseEvent {
}

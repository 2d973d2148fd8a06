/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.jallero.weidianhui.product.rxevent;

public class JDOrderEvent {
}

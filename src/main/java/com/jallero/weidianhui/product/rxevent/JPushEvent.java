/*
 * Fieldless event that PollingService posts on the main thread after orders are auto-accepted.
 */
package com.jallero.weidianhui.product.rxevent;

public class JPushEvent {
}

/*
 * Fieldless event that PollingService posts each time it receives a start command.
 */
package com.jallero.weidianhui.product.rxevent;

public class PollingEvent {
}

/*
 * Abstract base whose only requirement is that each subclass supplies a title string.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

@SuppressWarnings("unused")
public abstract class Provider {

    public abstract String getTitle();
}

/*
 * Single-method callback: TitleClick takes no arguments and returns nothing.
 */
package com.jallero.weidianhui.product.base_calss.back_off_interface;

public interface OnTitleNameClick {
    void TitleClick();
}

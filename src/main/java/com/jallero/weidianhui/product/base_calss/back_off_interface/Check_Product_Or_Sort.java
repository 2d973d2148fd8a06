/*
 * Callback base with empty sortIsCheck and productIsCheck hooks, so a subclass overrides only the
 * hooks it needs.
 */
package com.jallero.weidianhui.product.base_calss.back_off_interface;

public abstract class Check_Product_Or_Sort {
    public void sortIsCheck(){}
    public void productIsCheck(){}
}

/*
 * Declares a single callback taking a title string and an int position.
 */
package com.jallero.weidianhui.product.interfacepage;

public interface HomeViewPagerChangeListener {
    public void PageChangeListener(String title,int position);
}

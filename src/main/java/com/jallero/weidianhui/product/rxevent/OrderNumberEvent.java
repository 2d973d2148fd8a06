/*
 * Carries four order counts, set by the constructor in parameter order; the fields are public and
 * can be changed after construction.
 */
package com.jallero.weidianhui.product.rxevent;

public class OrderNumberEvent
{
    public int newOrder;
    public int wait;
    public int exceptionOrder;
    public int remind;

    public OrderNumberEvent(int newOrder, int wait, int exceptionOrder, int remind)
    {
        this.newOrder = newOrder;
        this.wait = wait;
        this.exceptionOrder = exceptionOrder;
        this.remind = remind;
    }
}

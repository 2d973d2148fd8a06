/*
 * Declares three String getters, one per column, that an implementer must supply under exactly
 * these names.
 */
package com.jallero.weidianhui.response;

public interface IHomeBottomListData {
    String getCoulumn1();

    String getCoulumn2();

    String getCoulumn3();
}

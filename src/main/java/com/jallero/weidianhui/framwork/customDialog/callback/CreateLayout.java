package com.jallero.weidianhui.framwork.customDialog.callback;

import android.view.View;

/**
 * Builder contract for the custom dialog: one body step per content mode, find methods return the
 * built bodies, and only buildInputFooter takes a view.
 */
@SuppressWarnings("unused")
public interface CreateLayout {


    /**
     * 创建最外层的view
     */
    View buildView();

    /**
     * 创建输入的Body
     */
    View buildInputBody();

    /**
     * 创建头部
     */
    void buildHead();

    /**
     * 创建单选的Body
     */
    void buildSingleBody();


    /**
     * 创建底部
     */
    void buildSingleFooter();

    /**
     * 创建多选的Body
     */
    void buildMultipleBody();


    /**
     * 创建底部
     */
    void buildMultipleFooter();


    /**
     * 创建等待的Body
     */
    void buildProgressBody();



    /**
     * 获取 body的 View
     *
     * @return View
     */
    View findSingleBody();

    /**
     * 获取 等待的 的View
     *
     * @return View
     */
    View findProgressBody();

    /**
     * 获取多选的 的View
     *
     * @return View
     */
    View findMultipleBody();


    /**
     * 创建底部
     */
    void buildInputFooter(View view);
}
